/*
 * Streamable holder for a systemSerialPort array whose _type, _read and _write all delegate to
 * UnboundedSystemSerialPortSeqHelper, so the holder and the helper always use one encoding.
 */
package com.telromex.cma5000.ont.ut.framework;

public final class UnboundedSystemSerialPortSeqHolder implements org.omg.CORBA.portable.Streamable {
    public com.telromex.cma5000.ont.ut.framework.systemSerialPort[] value;

    public UnboundedSystemSerialPortSeqHolder() {
    }

    public UnboundedSystemSerialPortSeqHolder(com.telromex.cma5000.ont.ut.framework.systemSerialPort[] initial) {
        value = initial;
    }

    public org.omg.CORBA.TypeCode _type() {
        return com.telromex.cma5000.ont.ut.framework.UnboundedSystemSerialPortSeqHelper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream in) {
        value = com.telromex.cma5000.ont.ut.framework.UnboundedSystemSerialPortSeqHelper.read(in);
    }

    /**
     * value must be non-null here, because the helper reads value.length before writing anything.
     */
    public void _write(org.omg.CORBA.portable.OutputStream out) {
        com.telromex.cma5000.ont.ut.framework.UnboundedSystemSerialPortSeqHelper.write(out, value);
    }
}
