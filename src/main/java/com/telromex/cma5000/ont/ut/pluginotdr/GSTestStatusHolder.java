/*
 * Holder for GSTestStatus, used as an out or inout argument; it passes typing, reading and writing
 * to GSTestStatusHelper.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

public final class GSTestStatusHolder implements org.omg.CORBA.portable.Streamable {
	public com.telromex.cma5000.ont.ut.pluginotdr.GSTestStatus value;
	/**
	 * Leaves value null; it has to be assigned, directly or through _read, before _write is
	 * called.
	 */
	public GSTestStatusHolder() {
	}
	public GSTestStatusHolder(com.telromex.cma5000.ont.ut.pluginotdr.GSTestStatus initialValue) {
		value= initialValue;
	}
	public org.omg.CORBA.TypeCode _type() {
		return GSTestStatusHelper.type();
	}
	public void _read(org.omg.CORBA.portable.InputStream _in) {
		value = GSTestStatusHelper.read(_in);
	}
	public void _write(org.omg.CORBA.portable.OutputStream _out) {
		GSTestStatusHelper.write(_out, value);
	}
}
