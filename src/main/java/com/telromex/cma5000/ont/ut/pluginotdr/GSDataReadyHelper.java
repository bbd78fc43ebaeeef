/*
 * Streams a GSDataReady as two integers followed by a boolean. read builds a new object in the
 * same order, and insert and extract apply these calls to an Any. The static _type describes that
 * same layout and must track any reordering of write or read.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;

public class GSDataReadyHelper
{
	/**
	 * Created once from the default ORB when the class loads. The member order here must match the
	 * stream order below.
	 */
	private static TypeCode _type = ORB.init().create_struct_tc(id(), "GSDataReady", new StructMember[]{new StructMember("averages", ORB.init().get_primitive_tc(TCKind.from_int(3)), null), new StructMember("secondsRemaining", ORB.init().get_primitive_tc(TCKind.from_int(3)), null), new StructMember("renderRequired", ORB.init().get_primitive_tc(TCKind.from_int(8)), null)});
	public static void insert(org.omg.CORBA.Any any, GSDataReady that)
	{
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, that);
	}
	public static GSDataReady extract(org.omg.CORBA.Any any)
	{
		return read(any.create_input_stream());
	}
	public static TypeCode type()
	{
		return _type;
	}
	public GSDataReadyHelper()
	{
	}
	public static void write(org.omg.CORBA.portable.OutputStream out, GSDataReady that)
	{
		out.write_long(that.averages);
		out.write_long(that.secondsRemaining);
		out.write_boolean(that.renderRequired);
	}
	public static GSDataReady read(org.omg.CORBA.portable.InputStream in)
	{
		GSDataReady that = new GSDataReady();
		// Reading renderRequired before the integers would misplace every following value, because
		// the encoding is purely positional.
		that.averages = in.read_long();
		that.secondsRemaining = in.read_long();
		that.renderRequired = in.read_boolean();
		return that;
	}
	public static String id()
	{
		return "IDL:com/telromex/cma5000/ont/ut/pluginotdr/GSDataReady:1.0";
	}
}
