/*
 * Wraps a GSRangeReso array as a Streamable. _type, _read and _write each hand the work to
 * UnboundedGSRangeResoSeqHelper.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
* 序列的值的容器。
*/
public final class UnboundedGSRangeResoSeqHolder implements Streamable {

    /**
     * Null until a constructor or _read sets it; writing while it is null throws
     * NullPointerException in the helper.
     */
    public GSRangeReso[] value;

    public UnboundedGSRangeResoSeqHolder() {
    }


    public UnboundedGSRangeResoSeqHolder(GSRangeReso[] initial) {
        value = initial;
    }


    public TypeCode _type() {
        return UnboundedGSRangeResoSeqHelper.type();
    }


    public void _read(InputStream istream) {
        value = UnboundedGSRangeResoSeqHelper.read(istream);
    }


    public void _write(OutputStream ostream) {
        UnboundedGSRangeResoSeqHelper.write(ostream, value);
    }
}
