/*
 * Streams a GSCdInfo through CORBA. write emits the two booleans and then the laser array via
 * UnboundedGSCdInfoSeqHelper, and read rebuilds a new object in that same order. insert and
 * extract apply the pair to an Any. _type records the matching layout and must change whenever
 * write or read does.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;

public class GSCdInfoHelper
{
	/**
	 * The laserInfo element struct is spelled out again inline here with its three integer
	 * members. Any change to GSCdLaserInfoHelper's layout must be copied into this type code as
	 * well.
	 */
	private static TypeCode _type = ORB.init().create_struct_tc(id(), "GSCdInfo", new StructMember[]{new StructMember("bCapable", ORB.init().get_primitive_tc(TCKind.from_int(8)), null), new StructMember("bOptFileBad", ORB.init().get_primitive_tc(TCKind.from_int(8)), null), new StructMember("laserInfo", ORB.init().create_alias_tc(UnboundedGSCdInfoSeqHelper.id(), "UnboundedGSCdInfoSeq", ORB.init().create_sequence_tc(0, ORB.init().create_struct_tc(GSCdLaserInfoHelper.id(), "GSCdLaserInfo", new StructMember[]{new StructMember("wavelength", ORB.init().get_primitive_tc(TCKind.from_int(3)), null), new StructMember("temperature", ORB.init().get_primitive_tc(TCKind.from_int(3)), null), new StructMember("refIndex", ORB.init().get_primitive_tc(TCKind.from_int(3)), null)}))), null)});
	public static void insert(org.omg.CORBA.Any any, GSCdInfo that)
	{
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, that);
	}
	public static GSCdInfo extract(org.omg.CORBA.Any any)
	{
		return read(any.create_input_stream());
	}
	public static TypeCode type()
	{
		return _type;
	}
	public GSCdInfoHelper()
	{
	}
	public static void write(org.omg.CORBA.portable.OutputStream out, GSCdInfo that)
	{
		out.write_boolean(that.bCapable);
		out.write_boolean(that.bOptFileBad);
		// The array's length prefix and element encoding are handled by
		// UnboundedGSCdInfoSeqHelper.
		UnboundedGSCdInfoSeqHelper.write(out, that.laserInfo);
	}
	public static GSCdInfo read(org.omg.CORBA.portable.InputStream in)
	{
		GSCdInfo that = new GSCdInfo();
		that.bCapable = in.read_boolean();
		// Order matters here: reading laserInfo before the flags would take the flag bytes as the
		// start of the sequence.
		that.bOptFileBad = in.read_boolean();
		that.laserInfo = UnboundedGSCdInfoSeqHelper.read(in);
		return that;
	}
	public static String id()
	{
		return "IDL:com/telromex/cma5000/ont/ut/pluginotdr/GSCdInfo:1.0";
	}
}
