/*
 * Converts GST6Constants to and from CORBA streams and Any values. One TypeCode is built when the
 * class loads and is shared by type, insert and the holder class. read and write walk the five
 * shorts and then the factor sequence in one fixed order, and the TypeCode's member list mirrors
 * that order. insert and extract both route through write and read, so this field order is the
 * wire format.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;

public class GST6ConstantsHelper {
	/**
	 * Built once in the static initializer; each no-argument ORB.init() returns the singleton ORB,
	 * so no full ORB is started. A sequence bound of 0 means unbounded, and the alias ties this
	 * member to UnboundedDoubleSeqHelper's repository id.
	 */
	private static TypeCode _type = ORB.init().create_struct_tc(id(), "GST6Constants", 
		new StructMember[] {
			new StructMember(
				"unitMiles",
				ORB.init().get_primitive_tc(TCKind.from_int(2)),
				null),
			new StructMember(
				"unitFeet",
				ORB.init().get_primitive_tc(TCKind.from_int(2)),
				null),
			new StructMember(
				"unitKfeet",
				ORB.init().get_primitive_tc(TCKind.from_int(2)),
				null),
			new StructMember(
				"unitMeters",
				ORB.init().get_primitive_tc(TCKind.from_int(2)),
				null),
			new StructMember(
				"unitKilometers",
				ORB.init().get_primitive_tc(TCKind.from_int(2)),
				null),
			new StructMember(
				"conversionFactors",
				ORB.init().create_alias_tc(
				UnboundedDoubleSeqHelper.id(),
				"UnboundedDoubleSeq",
				ORB.init().create_sequence_tc(0, ORB.init().get_primitive_tc(TCKind.from_int(7)))),
				null)
		});
	
	public GST6ConstantsHelper() {}
	/**
	 * Sets the Any's type before writing so that a receiver can match it against id(); the struct
	 * is then streamed straight into the Any's output stream.
	 */
	public static void insert(org.omg.CORBA.Any any, com.telromex.cma5000.ont.ut.pluginotdr.GST6Constants s) {
		any.type(type());
		write(any.create_output_stream(), s);
	}
	/**
	 * Reads the fields in write order without checking the Any's type, so an Any holding a
	 * different type gives misread values or a stream error.
	 */
	public static com.telromex.cma5000.ont.ut.pluginotdr.GST6Constants extract(org.omg.CORBA.Any any) {
		return read(any.create_input_stream());
	}
	public static org.omg.CORBA.TypeCode type() {
		return _type;
	}
	/**
	 * Repository id that identifies this struct inside an Any; the peer must use the same string
	 * for insert and extract to line up.
	 */
	public static String id() {
		return "IDL:com/telromex/cma5000/ont/ut/pluginotdr/GST6Constants:1.0";
	}
	/**
	 * Reads the fields in exactly the order write emits them; changing the order in only one of
	 * the two methods breaks interoperability.
	 */
	public static com.telromex.cma5000.ont.ut.pluginotdr.GST6Constants read(org.omg.CORBA.portable.InputStream in) {
		com.telromex.cma5000.ont.ut.pluginotdr.GST6Constants result = new com.telromex.cma5000.ont.ut.pluginotdr.GST6Constants();
		result.unitMiles = in.read_short();
		result.unitFeet = in.read_short();
		result.unitKfeet = in.read_short();
		result.unitMeters = in.read_short();
		result.unitKilometers = in.read_short();
		result.conversionFactors = UnboundedDoubleSeqHelper.read(in);
		return result;
	}
	public static void write(org.omg.CORBA.portable.OutputStream out, com.telromex.cma5000.ont.ut.pluginotdr.GST6Constants s) {
		out.write_short(s.unitMiles);
		out.write_short(s.unitFeet);
		out.write_short(s.unitKfeet);
		out.write_short(s.unitMeters);
		out.write_short(s.unitKilometers);
		UnboundedDoubleSeqHelper.write(out, s.conversionFactors);
	}
}
