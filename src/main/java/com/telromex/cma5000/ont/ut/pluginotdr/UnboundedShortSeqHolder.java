/*
 * Wraps a short array as a Streamable. _type, _read and _write delegate to
 * UnboundedShortSeqHelper.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
* 序列的值的容器。
*/
public final class UnboundedShortSeqHolder implements Streamable {

    /**
     * Null until set; _write with a null value throws NullPointerException from the helper.
     */
    public short[] value;

    public UnboundedShortSeqHolder() {
    }


    public UnboundedShortSeqHolder(short[] initial) {
        value = initial;
    }


    public TypeCode _type() {
        return UnboundedShortSeqHelper.type();
    }


    public void _read(InputStream istream) {
        value = UnboundedShortSeqHelper.read(istream);
    }


    public void _write(OutputStream ostream) {
        UnboundedShortSeqHelper.write(ostream, value);
    }
}
