/*
 * Marshals GSTestStatus through a single static TypeCode that describes the int status and the
 * string message. read and write stream those two fields in that order, and insert and extract
 * reuse them through the Any's streams.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;

public class GSTestStatusHelper {
	/**
	 * create_string_tc(0) makes the message an unbounded string; the member order here must match
	 * the order used by read and write.
	 */
	private static TypeCode _type = ORB.init().create_struct_tc(id(), "GSTestStatus", 
		new StructMember[] {
			new StructMember(
				"status",
				ORB.init().get_primitive_tc(TCKind.from_int(3)),
				null),
			new StructMember(
				"errorMsg",
				ORB.init().create_string_tc(0),
				null)
		});
	
	public GSTestStatusHelper() {}
	public static void insert(org.omg.CORBA.Any any, com.telromex.cma5000.ont.ut.pluginotdr.GSTestStatus s) {
		any.type(type());
		write(any.create_output_stream(), s);
	}
	public static com.telromex.cma5000.ont.ut.pluginotdr.GSTestStatus extract(org.omg.CORBA.Any any) {
		return read(any.create_input_stream());
	}
	public static org.omg.CORBA.TypeCode type() {
		return _type;
	}
	public static String id() {
		return "IDL:com/telromex/cma5000/ont/ut/pluginotdr/GSTestStatus:1.0";
	}
	/**
	 * The Java int travels as a 32-bit CORBA long, so read_long here must stay paired with
	 * write_long below.
	 */
	public static com.telromex.cma5000.ont.ut.pluginotdr.GSTestStatus read(org.omg.CORBA.portable.InputStream in) {
		com.telromex.cma5000.ont.ut.pluginotdr.GSTestStatus result = new com.telromex.cma5000.ont.ut.pluginotdr.GSTestStatus();
		result.status = in.read_long();
		result.errorMsg = in.read_string();
		return result;
	}
	/**
	 * Writes status before errorMsg, which is the order read expects.
	 */
	public static void write(org.omg.CORBA.portable.OutputStream out, com.telromex.cma5000.ont.ut.pluginotdr.GSTestStatus s) {
		out.write_long(s.status);
		out.write_string(s.errorMsg);
	}
}
