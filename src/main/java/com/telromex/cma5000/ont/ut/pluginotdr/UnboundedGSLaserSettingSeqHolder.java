/*
 * Wraps a GSLaserSetting array as a Streamable, so the ORB can marshal it through _read and
 * _write. Each of _type, _read and _write delegates to UnboundedGSLaserSettingSeqHelper.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
* 序列的值的容器。
*/
public final class UnboundedGSLaserSettingSeqHolder implements Streamable {

    /**
     * Null until a constructor or _read assigns it; _write with a null value throws
     * NullPointerException from the helper.
     */
    public GSLaserSetting[] value;

    public UnboundedGSLaserSettingSeqHolder() {
    }


    public UnboundedGSLaserSettingSeqHolder(GSLaserSetting[] initial) {
        value = initial;
    }


    public TypeCode _type() {
        return UnboundedGSLaserSettingSeqHelper.type();
    }


    public void _read(InputStream istream) {
        // Replaces the field with a newly allocated array rather than filling the existing one.
        value = UnboundedGSLaserSettingSeqHelper.read(istream);
    }


    public void _write(OutputStream ostream) {
        UnboundedGSLaserSettingSeqHelper.write(ostream, value);
    }
}
