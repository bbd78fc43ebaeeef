/*
 * Streams a GSCdLaserInfo as three integers in field order. read returns a new object, and insert
 * and extract apply the same calls to an Any. _type holds the matching layout.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;

public class GSCdLaserInfoHelper
{
	/**
	 * This same three-member layout is repeated inline inside GSCdInfoHelper's type code, so the
	 * two must be kept identical.
	 */
	private static TypeCode _type = ORB.init().create_struct_tc(id(), "GSCdLaserInfo", new StructMember[]{new StructMember("wavelength", ORB.init().get_primitive_tc(TCKind.from_int(3)), null), new StructMember("temperature", ORB.init().get_primitive_tc(TCKind.from_int(3)), null), new StructMember("refIndex", ORB.init().get_primitive_tc(TCKind.from_int(3)), null)});
	public static void insert(org.omg.CORBA.Any any, GSCdLaserInfo that)
	{
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, that);
	}
	public static GSCdLaserInfo extract(org.omg.CORBA.Any any)
	{
		return read(any.create_input_stream());
	}
	public static TypeCode type()
	{
		return _type;
	}
	public GSCdLaserInfoHelper()
	{
	}
	public static void write(org.omg.CORBA.portable.OutputStream out, GSCdLaserInfo that)
	{
		out.write_long(that.wavelength);
		out.write_long(that.temperature);
		out.write_long(that.refIndex);
	}
	public static GSCdLaserInfo read(org.omg.CORBA.portable.InputStream in)
	{
		GSCdLaserInfo that = new GSCdLaserInfo();
		// The stream has no tags, so swapping temperature and refIndex here alone would break the
		// match with write. A record written with temperature 25 and refIndex 3 would come back as
		// 3 and 25.
		that.wavelength = in.read_long();
		that.temperature = in.read_long();
		that.refIndex = in.read_long();
		return that;
	}
	public static String id()
	{
		return "IDL:com/telromex/cma5000/ont/ut/pluginotdr/GSCdLaserInfo:1.0";
	}
}
