/*
 * Wraps a GSStfmWavelength array as a Streamable. _type, _read and _write delegate to
 * UnboundedGSStfmWavelengthSeqHelper, so the holder and the helper always share one layout.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
* 序列的值的容器。
*/
public final class UnboundedGSStfmWavelengthSeqHolder implements Streamable {

    /**
     * Null until a constructor or _read assigns it; _write on null throws NullPointerException
     * from the helper.
     */
    public GSStfmWavelength[] value;

    public UnboundedGSStfmWavelengthSeqHolder() {
    }


    public UnboundedGSStfmWavelengthSeqHolder(GSStfmWavelength[] initial) {
        value = initial;
    }


    public TypeCode _type() {
        return UnboundedGSStfmWavelengthSeqHelper.type();
    }


    public void _read(InputStream istream) {
        value = UnboundedGSStfmWavelengthSeqHelper.read(istream);
    }


    public void _write(OutputStream ostream) {
        UnboundedGSStfmWavelengthSeqHelper.write(ostream, value);
    }
}
