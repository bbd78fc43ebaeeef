/*
 * Marshals PowerSupplyData for CORBA. A struct type code is built once at class load, read and
 * write stream the two strings and five ints in a fixed order, and insert and extract move a value
 * into and out of an Any.
 */
package com.telromex.cma5000.ont.ut.framework;

/**
 * CORBA helper for <code>PowerSupplyData</code>.
 *
 */
public class PowerSupplyDataHelper
{

	/**
	 * Member names and order here must match read and write. Strings use bound 0, which CORBA
	 * treats as unbounded, and all five int members share one primitive kind.
	 */
	private static org.omg.CORBA.TypeCode _type	=
		org.omg.CORBA.ORB.init(
			).create_struct_tc(
				com.telromex.cma5000.ont.ut.framework.PowerSupplyDataHelper.id(),
				"PowerSupplyData",
				new org.omg.CORBA.StructMember[]{
					new org.omg.CORBA.StructMember(
						"partNumber",
						org.omg.CORBA.ORB.init().create_string_tc( 0 ),
						null
					),
					new org.omg.CORBA.StructMember(
						"serialNumber",
						org.omg.CORBA.ORB.init().create_string_tc( 0 ),
						null
					),
					new org.omg.CORBA.StructMember(
						"watts",
						org.omg.CORBA.ORB.init(
							).get_primitive_tc(
								org.omg.CORBA.TCKind.from_int(3)
							),
						null
					),
					new org.omg.CORBA.StructMember(
						"mAmps3_3Volts",
						org.omg.CORBA.ORB.init(
							).get_primitive_tc(
								org.omg.CORBA.TCKind.from_int(3)
							),
						null
					),
					new org.omg.CORBA.StructMember(
						"mAmps5_0Volts",
						org.omg.CORBA.ORB.init(
							).get_primitive_tc(
								org.omg.CORBA.TCKind.from_int(3)
							),
						null
					),
					new org.omg.CORBA.StructMember(
						"mAmpsPlus12Volts",
						org.omg.CORBA.ORB.init(
							).get_primitive_tc(
								org.omg.CORBA.TCKind.from_int(3)
							),
						null
					),
					new org.omg.CORBA.StructMember(
						"mAmpsNeg12Volts",
						org.omg.CORBA.ORB.init(
							).get_primitive_tc(
								org.omg.CORBA.TCKind.from_int(3)
							),
						null
					)
				}
			);

	/**
	 * Sets the Any's type before writing so extract can read it back as this struct.
	 */
	public static void insert(org.omg.CORBA.Any any, com.telromex.cma5000.ont.ut.framework.PowerSupplyData s)
	{
		any.type(type());
		write(any.create_output_stream(),s);
	}

	public static com.telromex.cma5000.ont.ut.framework.PowerSupplyData extract(org.omg.CORBA.Any any)
	{
		return read(any.create_input_stream());
	}

	public static org.omg.CORBA.TypeCode type()
	{
		return _type;
	}

	public static String id()
	{
		// Repository ID that identifies the struct type; the type code is built with it.
		return "IDL:com/telromex/cma5000/ont/ut/framework/PowerSupplyData:1.0";
	}

	/**
	 * Fields are read in exactly the order write sends them; changing either order alone assigns
	 * values to the wrong fields on the other side.
	 */
	public static com.telromex.cma5000.ont.ut.framework.PowerSupplyData read(org.omg.CORBA.portable.InputStream in)
	{
		com.telromex.cma5000.ont.ut.framework.PowerSupplyData result = new com.telromex.cma5000.ont.ut.framework.PowerSupplyData();
		result.partNumber = in.read_string();
		result.serialNumber = in.read_string();
		result.watts = in.read_long();
		result.mAmps3_3Volts = in.read_long();
		result.mAmps5_0Volts = in.read_long();
		result.mAmpsPlus12Volts = in.read_long();
		result.mAmpsNeg12Volts = in.read_long();
		return result;
	}

	public static void write(org.omg.CORBA.portable.OutputStream out, com.telromex.cma5000.ont.ut.framework.PowerSupplyData s)
	{
		out.write_string(s.partNumber);
		out.write_string(s.serialNumber);
		out.write_long(s.watts);
		out.write_long(s.mAmps3_3Volts);
		out.write_long(s.mAmps5_0Volts);
		out.write_long(s.mAmpsPlus12Volts);
		out.write_long(s.mAmpsNeg12Volts);
	}
}
