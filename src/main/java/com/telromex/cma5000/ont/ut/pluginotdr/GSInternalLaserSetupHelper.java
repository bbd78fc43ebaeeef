/*
 * Marshals GSInternalLaserSetup, which is ten boolean flags followed by one float multiplier, to
 * and from CORBA streams and Any values. The struct TypeCode built at class load lists the members
 * in the same order that read and write use. Adding, removing or reordering a field therefore
 * needs the same change in the TypeCode, read, write and the peer's definition.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class GSInternalLaserSetupHelper
{
	/**
	 * Kind 8 is the CORBA boolean kind and kind 6 is the float kind, matching the read_boolean and
	 * read_float calls below.
	 */
	private static TypeCode _type = ORB.init().create_struct_tc(GSInternalLaserSetupHelper.id(),
			"GSInternalLaserSetup", new StructMember[]
			{ new StructMember("LO", ORB.init().get_primitive_tc(TCKind.from_int(8)), null),
					new StructMember("M1",  
							ORB.init().get_primitive_tc(TCKind.from_int(8)), null),
					new StructMember("M2",  
							ORB.init().get_primitive_tc(TCKind.from_int(8)), null),
					new StructMember("M3",  
							ORB.init().get_primitive_tc(TCKind.from_int(8)), null),
					new StructMember("HI", 
							ORB.init().get_primitive_tc(TCKind.from_int(8)), null),
					new StructMember("allPW", 
							ORB.init().get_primitive_tc(TCKind.from_int(8)), null),
					new StructMember("autoCorrect", 
							ORB.init().get_primitive_tc(TCKind.from_int(8)), null),
					new StructMember("currentPW",  
							ORB.init().get_primitive_tc(TCKind.from_int(8)), null),
					new StructMember("processLSR", 
							ORB.init().get_primitive_tc(TCKind.from_int(8)), null),
					new StructMember("copyPW",
							ORB.init().get_primitive_tc(TCKind.from_int(8)), null),
					new StructMember("multiplier",  
							ORB.init().get_primitive_tc(TCKind.from_int(6)), null) });

	public static void insert(org.omg.CORBA.Any a,
			com.telromex.cma5000.ont.ut.pluginotdr.GSInternalLaserSetup that)
	{
		// The Any's type is set first, so it describes this struct before the value is marshalled.
		a.type(type());
		write(a.create_output_stream(), that);
	}

	public static com.telromex.cma5000.ont.ut.pluginotdr.GSInternalLaserSetup extract(
			org.omg.CORBA.Any a)
	{
		return read(a.create_input_stream());
	}

	public static TypeCode type()
	{
		return _type;
	}

	public static String id()
	{
		// The struct's repository id, which is also embedded in the TypeCode above.
		return "IDL:com/telromex/cma5000/ont/ut/pluginotdr/GSInternalLaserSetup:1.0";
	}

	public static com.telromex.cma5000.ont.ut.pluginotdr.GSInternalLaserSetup read(
			InputStream istream)
	{
		// Fields are filled in wire order, and every field initializer is overwritten, so no
		// default survives a read.
		com.telromex.cma5000.ont.ut.pluginotdr.GSInternalLaserSetup value = new com.telromex.cma5000.ont.ut.pluginotdr.GSInternalLaserSetup();
		value.LO = istream.read_boolean();
		value.M1 = istream.read_boolean();
		value.M2 = istream.read_boolean();
		value.M3 = istream.read_boolean();
		value.HI = istream.read_boolean();
		value.allPW = istream.read_boolean();
		value.autoCorrect = istream.read_boolean();
		value.currentPW = istream.read_boolean();
		value.processLSR = istream.read_boolean();
		value.copyPW = istream.read_boolean();
		// The multiplier stays last to match write; moving it shifts how every later byte from the
		// peer is read.
		value.multiplier = istream.read_float();
		return value;
	}

	public static void write(OutputStream ostream,
			com.telromex.cma5000.ont.ut.pluginotdr.GSInternalLaserSetup value)
	{
		// A null value throws NullPointerException here before anything is written.
		ostream.write_boolean(value.LO);
		ostream.write_boolean(value.M1);
		ostream.write_boolean(value.M2);
		ostream.write_boolean(value.M3);
		ostream.write_boolean(value.HI);
		ostream.write_boolean(value.allPW);
		ostream.write_boolean(value.autoCorrect);
		ostream.write_boolean(value.currentPW);
		ostream.write_boolean(value.processLSR);
		ostream.write_boolean(value.copyPW);
		ostream.write_float(value.multiplier);
	}
}
