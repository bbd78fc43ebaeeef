/*
 * Converts BatteryData to and from CORBA streams and Any values. A single struct TypeCode is built
 * when the class loads and is returned by type(). read and write move the six fields in one fixed
 * order: four booleans, then two ints. insert and extract go through the Any's streams using that
 * same pair. The TypeCode's member list, read and write must all follow one order, or peers will
 * decode the fields into the wrong slots.
 */
package com.telromex.cma5000.ont.ut.framework;

/*
 * IDL:com/telromex/cma5000/ont/ut/framework/BatteryData:1.0
 */
public class BatteryDataHelper
{
	/**
	 * Built once when the class loads, with each member named after a BatteryData field and listed
	 * in the order read and write use, so the description an Any carries matches the bytes that
	 * follow it.
	 */
	private static org.omg.CORBA.TypeCode _type = org.omg.CORBA.ORB.init().create_struct_tc(
			com.telromex.cma5000.ont.ut.framework.BatteryDataHelper.id(), "BatteryData",
			new org.omg.CORBA.StructMember[]
			{
			new org.omg.CORBA.StructMember("bPresent", org.omg.CORBA.ORB.init()
							.get_primitive_tc(org.omg.CORBA.TCKind.from_int(8)), null),
					new org.omg.CORBA.StructMember("bFault", org.omg.CORBA.ORB.init()
							.get_primitive_tc(org.omg.CORBA.TCKind.from_int(8)), null),
					new org.omg.CORBA.StructMember("bDischarge", org.omg.CORBA.ORB.init()
							.get_primitive_tc(org.omg.CORBA.TCKind.from_int(8)), null),
					new org.omg.CORBA.StructMember("bCheckBattery", org.omg.CORBA.ORB.init()
							.get_primitive_tc(org.omg.CORBA.TCKind.from_int(8)), null),
					new org.omg.CORBA.StructMember("voltage", org.omg.CORBA.ORB.init()
							.get_primitive_tc(org.omg.CORBA.TCKind.from_int(3)), null),
					new org.omg.CORBA.StructMember("percentFull", org.omg.CORBA.ORB.init()
							.get_primitive_tc(org.omg.CORBA.TCKind.from_int(3)), null)});

	/**
	 * Sets the Any's type before writing, so a receiver sees the BatteryData type code for the
	 * fields written next.
	 */
	public static void insert(org.omg.CORBA.Any a, com.telromex.cma5000.ont.ut.framework.BatteryData that)
	{
		a.type(type());
		write(a.create_output_stream(), that);
	}
	public static com.telromex.cma5000.ont.ut.framework.BatteryData extract(org.omg.CORBA.Any a)
	{
		return read(a.create_input_stream());
	}
	public static org.omg.CORBA.TypeCode type()
	{
		return _type;
	}
	public static String id()
	{
		return "IDL:com/telromex/cma5000/ont/ut/framework/BatteryData:1.0";
	}
	/**
	 * Reads into a new instance in the exact order write emits them; each read_long takes a 32-bit
	 * value into the int fields.
	 */
	public static com.telromex.cma5000.ont.ut.framework.BatteryData read(org.omg.CORBA.portable.InputStream istream)
	{
		com.telromex.cma5000.ont.ut.framework.BatteryData value = new com.telromex.cma5000.ont.ut.framework.BatteryData();
		value.bPresent = istream.read_boolean();
		value.bFault = istream.read_boolean();
		value.bDischarge = istream.read_boolean();
		value.bCheckBattery = istream.read_boolean();
		value.voltage = istream.read_long();
		value.percentFull = istream.read_long();
		return value;
	}
	/**
	 * Dereferences value for each field, so a null argument throws NullPointerException before
	 * anything is written.
	 */
	public static void write(org.omg.CORBA.portable.OutputStream ostream, com.telromex.cma5000.ont.ut.framework.BatteryData value)
	{
		ostream.write_boolean(value.bPresent);
		ostream.write_boolean(value.bFault);
		ostream.write_boolean(value.bDischarge);
		ostream.write_boolean(value.bCheckBattery);
		ostream.write_long(value.voltage);
		ostream.write_long(value.percentFull);
	}
}
