/*
 * Marshals pciSlot structs to and from streams and Any values, describing them with one struct
 * type code. read and write handle the three ints in the fixed order slot, row, column; for
 * example, pciSlot(4, 1, 2) travels as the longs 4, 1, 2.
 */
package com.telromex.cma5000.ont.ut.framework;

import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;

public class pciSlotHelper
{
	/**
	 * Built once when the class loads and returned by type(); member names and order must stay in
	 * step with read and write.
	 */
	private static TypeCode _type = org.omg.CORBA.ORB.init().create_struct_tc(id(),"pciSlot", new StructMember[]{
  new StructMember("slot", org.omg.CORBA.ORB.init().get_primitive_tc(TCKind.from_int(3)), null),
  new StructMember("row", org.omg.CORBA.ORB.init().get_primitive_tc(TCKind.from_int(3)), null),
  new StructMember("column", org.omg.CORBA.ORB.init().get_primitive_tc(TCKind.from_int(3)), null)});
	public static void insert (org.omg.CORBA.Any any, com.telromex.cma5000.ont.ut.framework.pciSlot s)
	{
		any.type(type());
		write(any.create_output_stream(), s);
	}

	public static com.telromex.cma5000.ont.ut.framework.pciSlot extract (org.omg.CORBA.Any any)
	{
		return read(any.create_input_stream());
	}

	public static org.omg.CORBA.TypeCode type ()
	{
		return _type;
	}

	public static String id ()
	{
		return "IDL:com/telromex/cma5000/ont/ut/framework/pciSlot:1.0";
	}

	public static pciSlot read (org.omg.CORBA.portable.InputStream in)
	{
		pciSlot result = new pciSlot();
		result.slot = in.read_long();
		result.row = in.read_long();
		result.column = in.read_long();
		return result;
	}

	/**
	 * s must be non-null, since its fields are read directly.
	 */
	public static void write (org.omg.CORBA.portable.OutputStream out, com.telromex.cma5000.ont.ut.framework.pciSlot s)
	{
		out.write_long(s.slot);
		out.write_long(s.row);
		out.write_long(s.column);
	}

}
