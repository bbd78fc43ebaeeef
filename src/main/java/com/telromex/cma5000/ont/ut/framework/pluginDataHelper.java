/*
 * Marshals pluginData structs and describes them to the ORB. The static TypeCode lists twenty
 * members in the exact order read and write process them: three ints, a boolean, seven strings,
 * then nine ints. The streams carry values only, not member names, so sender and receiver stay in
 * step only because every position agrees. insert and extract reuse the same read and write
 * through streams taken from an Any, and pluginDataHolder calls them too.
 */
package com.telromex.cma5000.ont.ut.framework;

import org.omg.CORBA.Any;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class pluginDataHelper
{
	/**
	 * Built once when the class loads and returned by every type() call; member order, names and
	 * kinds must mirror read and write, so an edit to one needs the same edit in all three.
	 */
	private static TypeCode _type = org.omg.CORBA.ORB.init().
			create_struct_tc
			(
					id(),
					"pluginData",
					new StructMember[]{
							new StructMember
							(
									"SBDF",
									org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(3)),
									null
							)
							,
							new StructMember
							(
									"SubPluginCount",
									org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(3)),
									null
							)
							,
							new StructMember
							(
									"SubPluginId",
									org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(3)),
									null
							)
							,
							new StructMember
							(
									"bSimultaneous",
									org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(8)),
									null
							)
							,
							new StructMember
							(
									"Class",
									org.omg.CORBA.ORB.init().create_string_tc (0),
									null
							)
							,
							new StructMember
							(
									"BU",
									org.omg.CORBA.ORB.init().create_string_tc(0),
									null
							)
							,
							new StructMember
							(
									"Site",
									org.omg.CORBA.ORB.init().create_string_tc(0),
									null
							)
							,
							new StructMember
							(
									"Tech",
									org.omg.CORBA.ORB.init().create_string_tc(0),
									null
							)
							,
							new StructMember
							(
									"Family",
									org.omg.CORBA.ORB.init().create_string_tc(0),
									null
							)
							,
							new StructMember
							(
									"Model",
									org.omg.CORBA.ORB.init().create_string_tc(0),
									null
							)
							,
							new StructMember
							(
									"GUID",
									org.omg.CORBA.ORB.init().create_string_tc(0),
									null
							)
							,
							new StructMember
							(
									"mAmps3_3Volts",
									org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(3)),
									null
							)
							,
							new StructMember
							(
									"mAmps5_0Volts",
									org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(3)),
									null
							)
							,
							new StructMember
							(
									"mAmpsPlus12Volts",
									org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(3)),
									null
							)
							,
							new StructMember
							(
									"mAmpsNeg12Volts",
									org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(3)),
									null
							)
							,
							new StructMember
							(
									"stability12Volts",
									org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(3)),
									null
							)
							,
							new StructMember
							(
									"pluginLeft",
									org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(3)),
									null
							)
							,
							new StructMember
							(
									"pluginRight",
									org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(3)),
									null
							)
							,
							new StructMember
							(
									"pluginFront",
									org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(3)),
									null
							)
							,
							new StructMember
							(
									"pluginBack",
									org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(3)),
									null
							)}
			);
	
	/**
	 * Sets the Any's TypeCode to this struct before marshalling s into a stream obtained from the
	 * Any; s must be non-null, since write reads its fields directly.
	 */
	public static void insert(final Any any, final pluginData s)
	{
		any.type(type());
		write(any.create_output_stream(), s);
	}
	
	/**
	 * Reads from the Any's input stream, so the Any must hold data laid out in write's order.
	 */
	public static pluginData extract(final Any any)
	{
		return read(any.create_input_stream());
	}
	
	public static TypeCode type()
	{
		return _type;
	}
	
	public static String id()
	{
		return "IDL:com/telromex/cma5000/ont/ut/framework/pluginData:1.0";
	}
	
	/**
	 * Builds a fresh pluginData and fills it strictly by position; nothing on the stream
	 * identifies a member, so data in another layout would land in the wrong fields without
	 * detection.
	 */
	public static pluginData read(final InputStream in)
	{
		final pluginData result = new pluginData();
		// The first four reads match the first four TypeCode members: three ints, then the flag.
		result.SBDF = in.read_long();
		result.SubPluginCount = in.read_long();
		result.SubPluginId = in.read_long();
		result.bSimultaneous = in.read_boolean();
		
		// The seven strings follow in the order Class, BU, Site, Tech, Family, Model, GUID.
		result.Class = in.read_string();
		result.BU = in.read_string();
		result.Site = in.read_string();
		result.Tech = in.read_string();
		result.Family = in.read_string();
		result.Model = in.read_string();
		result.GUID = in.read_string();
		
		// The nine trailing ints close the struct, bringing the total to twenty members.
		result.mAmps3_3Volts = in.read_long();
		result.mAmps5_0Volts = in.read_long();
		result.mAmpsPlus12Volts = in.read_long();
		result.mAmpsNeg12Volts = in.read_long();
		result.stability12Volts = in.read_long();
		result.pluginLeft = in.read_long();
		result.pluginRight = in.read_long();
		result.pluginFront = in.read_long();
		result.pluginBack = in.read_long();
		
		return result;
	}
	
	/**
	 * Mirror of read, with the same twenty members in the same order; a null s raises
	 * NullPointerException on the first field access.
	 */
	public static void write(final OutputStream out, final pluginData s)
	{
		out.write_long ( s.SBDF );
		out.write_long(s.SubPluginCount);
		out.write_long(s.SubPluginId);
		out.write_boolean(s.bSimultaneous);
		
		out.write_string( s.Class );
		out.write_string( s.BU );
		out.write_string(s.Site);
		out.write_string(s.Tech);
		out.write_string(s.Family);
		out.write_string(s.Model);
		out.write_string(s.GUID);
		
		out.write_long ( s.mAmps3_3Volts );
		out.write_long(s.mAmps5_0Volts);
		out.write_long(s.mAmpsPlus12Volts);
		out.write_long(s.mAmpsNeg12Volts);
		out.write_long(s.stability12Volts);
		out.write_long(s.pluginLeft);
		out.write_long(s.pluginRight);
		out.write_long(s.pluginFront);
		out.write_long(s.pluginBack);
	}
}
