/*
 * Out and inout wrapper for GST6Constants that hands typing, reading and writing to
 * GST6ConstantsHelper.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

public final class GST6ConstantsHolder implements org.omg.CORBA.portable.Streamable {
	public com.telromex.cma5000.ont.ut.pluginotdr.GST6Constants value;
	/**
	 * value stays null until it is assigned or filled by _read, and it must be non-null before
	 * _write, because the helper reads every field of it.
	 */
	public GST6ConstantsHolder() {
	}
	public GST6ConstantsHolder(com.telromex.cma5000.ont.ut.pluginotdr.GST6Constants initialValue) {
		value= initialValue;
	}
	public org.omg.CORBA.TypeCode _type() {
		return GST6ConstantsHelper.type();
	}
	/**
	 * Replaces value with a freshly read struct instead of updating the existing one.
	 */
	public void _read(org.omg.CORBA.portable.InputStream _in) {
		value = GST6ConstantsHelper.read(_in);
	}
	public void _write(org.omg.CORBA.portable.OutputStream _out) {
		GST6ConstantsHelper.write(_out, value);
	}
}
