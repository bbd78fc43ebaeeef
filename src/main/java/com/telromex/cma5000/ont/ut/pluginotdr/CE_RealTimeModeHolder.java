/*
 * Holds a real-time mode in a mutable field so it can serve as a CORBA out or inout argument,
 * leaving the TypeCode and the marshalling to CE_RealTimeModeHelper.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

import org.omg.CORBA.TypeCode;

public final class CE_RealTimeModeHolder implements org.omg.CORBA.portable.Streamable {
	public CE_RealTimeMode value;

	public CE_RealTimeModeHolder() {
	}

	public CE_RealTimeModeHolder(CE_RealTimeMode initial) {
		value = initial;
	}

	public TypeCode _type() {
		return CE_RealTimeModeHelper.type();
	}

	public void _read(org.omg.CORBA.portable.InputStream in) {
		value = CE_RealTimeModeHelper.read(in);
	}

	public void _write(org.omg.CORBA.portable.OutputStream out) {
		CE_RealTimeModeHelper.write(out, value);
	}
}
