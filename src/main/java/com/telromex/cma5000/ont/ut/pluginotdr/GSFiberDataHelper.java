/*
 * Streams a GSFiberData as two doubles, a byte sequence and then an integer. read rebuilds a new
 * object in that order, and insert and extract apply the pair to an Any. _type mirrors the layout,
 * with fiberType aliased to the unbounded byte sequence.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;

public class GSFiberDataHelper
{
	/**
	 * The bound of 0 in create_sequence_tc marks fiberType as unbounded. Member order must stay in
	 * step with write and read.
	 */
	private static TypeCode _type = ORB.init().create_struct_tc(id(), "GSFiberData", new StructMember[]{new StructMember("ior", ORB.init().get_primitive_tc(TCKind.from_int(7)), null), new StructMember("bsc", ORB.init().get_primitive_tc(TCKind.from_int(7)), null), new StructMember("fiberType", ORB.init().create_alias_tc(UnboundedOctetSeqHelper.id(), "UnboundedOctetSeq", ORB.init().create_sequence_tc(0, ORB.init().get_primitive_tc(TCKind.from_int(10)))), null), new StructMember("fiberTypeID", ORB.init().get_primitive_tc(TCKind.from_int(3)), null)});
	public static void insert(org.omg.CORBA.Any any, GSFiberData that)
	{
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, that);
	}
	public static GSFiberData extract(org.omg.CORBA.Any any)
	{
		return read(any.create_input_stream());
	}
	public static TypeCode type()
	{
		return _type;
	}
	public GSFiberDataHelper()
	{
	}
	public static void write(org.omg.CORBA.portable.OutputStream out, GSFiberData that)
	{
		out.write_double(that.ior);
		out.write_double(that.bsc);
		// Encoding of the byte array, including its length, is left to UnboundedOctetSeqHelper.
		UnboundedOctetSeqHelper.write(out, that.fiberType);
		out.write_long(that.fiberTypeID);
	}
	public static GSFiberData read(org.omg.CORBA.portable.InputStream in)
	{
		GSFiberData that = new GSFiberData();
		// Values are read in write's order. Swapping ior and bsc in only one method would silently
		// exchange them, since both are doubles.
		that.ior = in.read_double();
		that.bsc = in.read_double();
		that.fiberType = UnboundedOctetSeqHelper.read(in);
		that.fiberTypeID = in.read_long();
		return that;
	}
	public static String id()
	{
		return "IDL:com/telromex/cma5000/ont/ut/pluginotdr/GSFiberData:1.0";
	}
}
