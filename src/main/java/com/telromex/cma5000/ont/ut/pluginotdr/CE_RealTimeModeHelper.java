/*
 * Moves a real-time mode to and from CORBA streams and Any values by sending only its int code,
 * and supplies the enum TypeCode and repository id.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class CE_RealTimeModeHelper {
	/**
	 * A CORBA enum travels as its position, so these names must stay in the same order as the int
	 * codes 0 to 5.
	 */
	private static TypeCode _type = ORB.init().create_enum_tc(id(), "CE_RealTimeMode",
			new String[]{"RealTimeMode_None", "RealTimeMode_GAIN_LO", "RealTimeMode_GAIN_M1", "RealTimeMode_GAIN_M2",
					"RealTimeMode_GAIN_M3", "RealTimeMode_GAIN_HI"});

	public static void insert(Any any, CE_RealTimeMode s) {
		any.type(type());
		write(any.create_output_stream(), s);
	}

	public static CE_RealTimeMode extract(Any any) {
		return read(any.create_input_stream());
	}

	public static TypeCode type() {
		return _type;
	}

	public static String id() {
		return "IDL:com/telromex/cma5000/ont/ut/pluginotdr/CE_RealTimeMode:1.0";
	}

	public static CE_RealTimeMode read(InputStream in) {
		// A code from the stream that is not 0 to 5 makes from_int throw BAD_PARAM.
		return CE_RealTimeMode.from_int(in.read_long());
	}

	public static void write(OutputStream out, CE_RealTimeMode s) {
		out.write_long(s.value());
	}
}
