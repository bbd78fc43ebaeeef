/*
 * Streamable holder for a systemUSBBusDev array; _type, _read and _write each delegate to
 * UnboundedSystemUSBBusDevSeqHelper, so the holder and the helper share one wire encoding.
 */
package com.telromex.cma5000.ont.ut.framework;

public final class UnboundedSystemUSBBusDevSeqHolder implements org.omg.CORBA.portable.Streamable {
    public com.telromex.cma5000.ont.ut.framework.systemUSBBusDev[] value;

    public UnboundedSystemUSBBusDevSeqHolder() {
    }

    public UnboundedSystemUSBBusDevSeqHolder(com.telromex.cma5000.ont.ut.framework.systemUSBBusDev[] initial) {
        value = initial;
    }

    public org.omg.CORBA.TypeCode _type() {
        return com.telromex.cma5000.ont.ut.framework.UnboundedSystemUSBBusDevSeqHelper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream in) {
        value = com.telromex.cma5000.ont.ut.framework.UnboundedSystemUSBBusDevSeqHelper.read(in);
    }

    /**
     * value must be non-null, since the helper dereferences value.length first.
     */
    public void _write(org.omg.CORBA.portable.OutputStream out) {
        com.telromex.cma5000.ont.ut.framework.UnboundedSystemUSBBusDevSeqHelper.write(out, value);
    }
}
