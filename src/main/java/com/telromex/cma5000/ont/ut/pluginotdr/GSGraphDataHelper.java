/*
 * Converts GSGraphData between its Java object and its CORBA stream form. One struct TypeCode is
 * built at class load and returned by type(); read and write handle min then max, each an
 * unbounded short sequence passed to UnboundedShortSeqHelper. The TypeCode, read, write and the
 * peer's definition must all keep that same order.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class GSGraphDataHelper
{
	/**
	 * Sequence bound 0 means unbounded, and kind 2 is the CORBA short kind that the short sequence
	 * helper matches. ORB.init() with no arguments returns the singleton ORB, which is used here
	 * only to build TypeCodes.
	 */
	private static TypeCode _type = ORB.init().create_struct_tc(GSGraphDataHelper.id(),
			"GSGraphData", new StructMember[]
			{
			new StructMember("min",
					ORB.init().create_alias_tc(UnboundedShortSeqHelper.id(), "UnboundedShortSeq",
							ORB.init().create_sequence_tc(0, 
									ORB.init().get_primitive_tc(TCKind.from_int(2)))),
					null),
			new StructMember("max", 
					ORB.init().create_alias_tc(
							UnboundedShortSeqHelper.id(), "UnboundedShortSeq", ORB.init()
									.create_sequence_tc(0, ORB.init().get_primitive_tc(
											TCKind.from_int(2)))),
											null) });

	public static void insert(org.omg.CORBA.Any a, com.telromex.cma5000.ont.ut.pluginotdr.GSGraphData that)
	{
		// The Any's type is set to this struct's TypeCode before the value is marshalled, so the
		// Any describes a GSGraphData.
		a.type(type());
		write(a.create_output_stream(), that);
	}

	public static com.telromex.cma5000.ont.ut.pluginotdr.GSGraphData extract(org.omg.CORBA.Any a)
	{
		return read(a.create_input_stream());
	}

	public static TypeCode type()
	{
		return _type;
	}

	public static String id()
	{
		return "IDL:com/telromex/cma5000/ont/ut/pluginotdr/GSGraphData:1.0";
	}

	public static com.telromex.cma5000.ont.ut.pluginotdr.GSGraphData read(InputStream istream)
	{
		com.telromex.cma5000.ont.ut.pluginotdr.GSGraphData value = new com.telromex.cma5000.ont.ut.pluginotdr.GSGraphData();
		value.min = UnboundedShortSeqHelper.read(istream);
		value.max = UnboundedShortSeqHelper.read(istream);
		return value;
	}

	public static void write(OutputStream ostream, com.telromex.cma5000.ont.ut.pluginotdr.GSGraphData value)
	{
		// A null value throws NullPointerException at value.min before anything is written.
		UnboundedShortSeqHelper.write(ostream, value.min);
		UnboundedShortSeqHelper.write(ostream, value.max);
	}
}
