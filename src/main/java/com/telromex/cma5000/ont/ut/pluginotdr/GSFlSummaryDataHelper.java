/*
 * Streams a GSFlSummaryData as a boolean, three doubles, a byte sequence and two booleans. read
 * rebuilds a new object in exactly that order, and insert and extract apply the pair to an Any.
 * The static _type records the same seven-member layout, so any change to write or read must be
 * repeated there.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;

public class GSFlSummaryDataHelper
{
	/**
	 * Built once from the default ORB. endToEndLoss is an unbounded byte sequence aliased under
	 * UnboundedOctetSeqHelper's id, and member order follows write.
	 */
	private static TypeCode _type = ORB.init().create_struct_tc(id(), "GSFlSummaryData", new StructMember[]{new StructMember("bValid", ORB.init().get_primitive_tc(TCKind.from_int(8)), null), new StructMember("faultKM", ORB.init().get_primitive_tc(TCKind.from_int(7)), null), new StructMember("faultEndKM", ORB.init().get_primitive_tc(TCKind.from_int(7)), null), new StructMember("priorKM", ORB.init().get_primitive_tc(TCKind.from_int(7)), null), new StructMember("endToEndLoss", ORB.init().create_alias_tc(UnboundedOctetSeqHelper.id(), "UnboundedOctetSeq", ORB.init().create_sequence_tc(0, ORB.init().get_primitive_tc(TCKind.from_int(10)))), null), new StructMember("outOfRange", ORB.init().get_primitive_tc(TCKind.from_int(8)), null), new StructMember("outOfDistance", ORB.init().get_primitive_tc(TCKind.from_int(8)), null)});
	public static void insert(org.omg.CORBA.Any any, GSFlSummaryData that)
	{
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, that);
	}
	public static GSFlSummaryData extract(org.omg.CORBA.Any any)
	{
		return read(any.create_input_stream());
	}
	public static TypeCode type()
	{
		return _type;
	}
	public GSFlSummaryDataHelper()
	{
	}
	public static void write(org.omg.CORBA.portable.OutputStream out, GSFlSummaryData that)
	{
		out.write_boolean(that.bValid);
		out.write_double(that.faultKM);
		out.write_double(that.faultEndKM);
		out.write_double(that.priorKM);
		// The byte array is encoded by UnboundedOctetSeqHelper. A null array or a null that fails
		// before the trailing flags are written.
		UnboundedOctetSeqHelper.write(out, that.endToEndLoss);
		out.write_boolean(that.outOfRange);
		out.write_boolean(that.outOfDistance);
	}
	public static GSFlSummaryData read(org.omg.CORBA.portable.InputStream in)
	{
		GSFlSummaryData that = new GSFlSummaryData();
		// Order must mirror write exactly. Swapping outOfRange and outOfDistance in only one
		// method would give a record written as true, false back as false, true.
		that.bValid = in.read_boolean();
		that.faultKM = in.read_double();
		that.faultEndKM = in.read_double();
		that.priorKM = in.read_double();
		that.endToEndLoss = UnboundedOctetSeqHelper.read(in);
		that.outOfRange = in.read_boolean();
		that.outOfDistance = in.read_boolean();
		return that;
	}
	public static String id()
	{
		return "IDL:com/telromex/cma5000/ont/ut/pluginotdr/GSFlSummaryData:1.0";
	}
}
