/*
 * Converts a GSCalcLossData between object form and a CORBA stream. write emits the loss byte
 * sequence followed by six doubles, and read builds a new object from that same order. insert and
 * extract run those calls against an Any. The static _type describes the same member layout, so
 * the member list there, write and read must always change together.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;

public class GSCalcLossDataHelper
{
	/**
	 * Built once at class load from the default ORB. The sequence bound of 0 makes loss an
	 * unbounded byte sequence, aliased under UnboundedOctetSeqHelper's id. The member order here
	 * mirrors the stream order in write and read.
	 */
	private static TypeCode _type = ORB.init().create_struct_tc(id(), "GSCalcLossData", new StructMember[]{new StructMember("loss", ORB.init().create_alias_tc(UnboundedOctetSeqHelper.id(), "UnboundedOctetSeq", ORB.init().create_sequence_tc(0, ORB.init().get_primitive_tc(TCKind.from_int(10)))), null), new StructMember("dACursorDB", ORB.init().get_primitive_tc(TCKind.from_int(7)), null), new StructMember("dLSALftLftOffDB", ORB.init().get_primitive_tc(TCKind.from_int(7)), null), new StructMember("dLSALftRgtOffDB", ORB.init().get_primitive_tc(TCKind.from_int(7)), null), new StructMember("dBCursorDB", ORB.init().get_primitive_tc(TCKind.from_int(7)), null), new StructMember("dLSARgtLftOffDB", ORB.init().get_primitive_tc(TCKind.from_int(7)), null), new StructMember("dLSARgtRgtOffDB", ORB.init().get_primitive_tc(TCKind.from_int(7)), null)});
	public static void insert(org.omg.CORBA.Any any, GSCalcLossData that)
	{
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, that);
	}
	public static GSCalcLossData extract(org.omg.CORBA.Any any)
	{
		return read(any.create_input_stream());
	}
	public static TypeCode type()
	{
		return _type;
	}
	public GSCalcLossDataHelper()
	{
	}
	public static void write(org.omg.CORBA.portable.OutputStream out, GSCalcLossData that)
	{
		// The byte array's encoding is left to UnboundedOctetSeqHelper. A null that fails on this
		// field access before anything is written.
		UnboundedOctetSeqHelper.write(out, that.loss);
		out.write_double(that.dACursorDB);
		out.write_double(that.dLSALftLftOffDB);
		out.write_double(that.dLSALftRgtOffDB);
		out.write_double(that.dBCursorDB);
		out.write_double(that.dLSARgtLftOffDB);
		out.write_double(that.dLSARgtRgtOffDB);
	}
	public static GSCalcLossData read(org.omg.CORBA.portable.InputStream in)
	{
		GSCalcLossData that = new GSCalcLossData();
		// Fields must be read in exactly write's order because the stream carries no field names.
		// Swapping dACursorDB and dBCursorDB in only one of the two methods would silently
		// exchange the two values.
		that.loss = UnboundedOctetSeqHelper.read(in);
		that.dACursorDB = in.read_double();
		that.dLSALftLftOffDB = in.read_double();
		that.dLSALftRgtOffDB = in.read_double();
		that.dBCursorDB = in.read_double();
		that.dLSARgtLftOffDB = in.read_double();
		that.dLSARgtRgtOffDB = in.read_double();
		return that;
	}
	public static String id()
	{
		return "IDL:com/telromex/cma5000/ont/ut/pluginotdr/GSCalcLossData:1.0";
	}
}
