/*
 * Wraps a byte array as a Streamable. _type, _read and _write delegate to UnboundedOctetSeqHelper.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
* 序列的值的容器。
*/
public final class UnboundedOctetSeqHolder implements Streamable {

    /**
     * Null until set; writing it while null throws NullPointerException inside the helper.
     */
    public byte[] value;

    public UnboundedOctetSeqHolder() {
    }


    public UnboundedOctetSeqHolder(byte[] initial) {
        value = initial;
    }


    public TypeCode _type() {
        return UnboundedOctetSeqHelper.type();
    }


    public void _read(InputStream istream) {
        value = UnboundedOctetSeqHelper.read(istream);
    }


    public void _write(OutputStream ostream) {
        UnboundedOctetSeqHelper.write(ostream, value);
    }
}
