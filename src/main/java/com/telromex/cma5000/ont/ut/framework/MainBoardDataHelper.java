/*
 * Static marshalling support for MainBoardData. The type code describes the struct's members, and
 * read and write move the fields through CORBA streams in one fixed order. insert and extract move
 * a value into and out of an org.omg.CORBA.Any. The member list in _type, the field order in read
 * and the field order in write must all agree. Adding or reordering a field means changing all
 * three together, or values will be read into the wrong fields.
 */
package com.telromex.cma5000.ont.ut.framework;

import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;

public class MainBoardDataHelper
{
	/**
	 * Built once when the class is initialized, using id() as the repository id. The kind codes
	 * for the boolean and int members match the read_boolean and read_long calls in read.
	 * create_string_tc(0) declares unbounded strings. The enum labels are listed inline, so a
	 * change to CE_PLATFORM must be mirrored here.
	 */
	private static TypeCode _type = org.omg.CORBA.ORB.init().create_struct_tc(id(), "MainBoardData", new StructMember[]
	{	new StructMember("bJack", org.omg.CORBA.ORB.init().get_primitive_tc(TCKind.from_int(8)), null),
		new StructMember("ePlatform", org.omg.CORBA.ORB.init().create_enum_tc(CE_PLATFORMHelper.id(), "CE_PLATFORM", new String[]{"PLATFORM_UNKNOWN","PLATFORM_CMA4500","PLATFORM_CMA5000","PLATFORM_CMA5000A","PLATFORM_MW90010A","PLATFORM_CABLE_MONITOR",}), null),
		new StructMember("bWindowsOption", org.omg.CORBA.ORB.init().get_primitive_tc(TCKind.from_int(8)), null),
		new StructMember("bOTPOption", org.omg.CORBA.ORB.init().get_primitive_tc(TCKind.from_int(8)), null),
		new StructMember("bNetConfigOption", org.omg.CORBA.ORB.init().get_primitive_tc(TCKind.from_int(8)), null),
		new StructMember("oem", org.omg.CORBA.ORB.init().create_string_tc(0), null),
		new StructMember("date", org.omg.CORBA.ORB.init().get_primitive_tc(TCKind.from_int(3)), null),
		new StructMember("partNumber", org.omg.CORBA.ORB.init().create_string_tc(0), null),
		new StructMember("serialNumber", org.omg.CORBA.ORB.init().create_string_tc(0), null),
		new StructMember("hostName", org.omg.CORBA.ORB.init().create_string_tc(0), null),
		new StructMember("networkName", org.omg.CORBA.ORB.init().create_string_tc(0), null),
		new StructMember("macAddress", org.omg.CORBA.ORB.init().create_string_tc(0), null),
		new StructMember("ipAddress", org.omg.CORBA.ORB.init().create_string_tc(0), null),
		new StructMember("netmask", org.omg.CORBA.ORB.init().create_string_tc(0), null),
		new StructMember("gateway", org.omg.CORBA.ORB.init().create_string_tc(0), null),
		new StructMember("dchpEnabled", org.omg.CORBA.ORB.init().get_primitive_tc(TCKind.from_int(8)), null),
		new StructMember("mAmps3_3Volts", org.omg.CORBA.ORB.init().get_primitive_tc(TCKind.from_int(3)), null),
		new StructMember("mAmps5_0Volts", org.omg.CORBA.ORB.init().get_primitive_tc(TCKind.from_int(3)), null),
		new StructMember("mAmpsPlus12Volts", org.omg.CORBA.ORB.init().get_primitive_tc(TCKind.from_int(3)), null),
		new StructMember("mAmpsNeg12Volts", org.omg.CORBA.ORB.init().get_primitive_tc(TCKind.from_int(3)), null),
	});


	/**
	 * Sets the Any's type code to this struct's type, then marshals s into an output stream
	 * obtained from the same Any.
	 */
	public static void insert(org.omg.CORBA.Any any, MainBoardData s)
	{
		any.type(type());
		write (any.create_output_stream(), s);
	}

	/**
	 * Unmarshals from the Any's input stream with read. The Any's type code is not checked against
	 * type() first.
	 */
	public static MainBoardData extract(org.omg.CORBA.Any any)
	{
		return read(any.create_input_stream());
	}

	public static org.omg.CORBA.TypeCode type()
	{
		return _type;
	}

	/**
	 * Repository id string; _type embeds it when the class is initialized.
	 */
	public static String id()
	{
		return "IDL:com/telromex/cma5000/ont/ut/framework/MainBoardData:1.0";
	}

	/**
	 * Starts from the no-arg constructor and overwrites every field in turn. The order here must
	 * match write exactly, because the stream carries no field names.
	 */
	public static MainBoardData read(org.omg.CORBA.portable.InputStream in)
	{
		MainBoardData result = new MainBoardData();
		result.bJack = in.read_boolean();
		result.ePlatform = com.telromex.cma5000.ont.ut.framework.CE_PLATFORMHelper.read(in);
		result.bWindowsOption = in.read_boolean();
		result.bOTPOption = in.read_boolean();
		result.bNetConfigOption = in.read_boolean();
		result.oem = in.read_string();
		result.date = in.read_long();
		result.partNumber = in.read_string();
		result.serialNumber = in.read_string();
		result.hostName = in.read_string();
		result.networkName = in.read_string();
		result.macAddress = in.read_string();
		result.ipAddress = in.read_string();
		result.netmask = in.read_string();
		result.gateway = in.read_string();
		result.dchpEnabled = in.read_boolean();
		result.mAmps3_3Volts = in.read_long();
		result.mAmps5_0Volts = in.read_long();
		result.mAmpsPlus12Volts = in.read_long();
		result.mAmpsNeg12Volts = in.read_long();
		return result;
	}

	/**
	 * Dereferences s for every field, so s must not be null. The sequence mirrors read one for
	 * one: booleans, platform, booleans, strings, then the int values.
	 */
	public static void write(org.omg.CORBA.portable.OutputStream out, MainBoardData s)
	{
		out.write_boolean(s.bJack);
		com.telromex.cma5000.ont.ut.framework.CE_PLATFORMHelper.write(out, s.ePlatform);
		out.write_boolean(s.bWindowsOption);
		out.write_boolean(s.bOTPOption);
		out.write_boolean(s.bNetConfigOption);
		out.write_string(s.oem);
		out.write_long(s.date);
		out.write_string(s.partNumber);
		out.write_string(s.serialNumber);
		out.write_string(s.hostName);
		out.write_string(s.networkName);
		out.write_string(s.macAddress);
		out.write_string(s.ipAddress);
		out.write_string(s.netmask);
		out.write_string(s.gateway);
		out.write_boolean(s.dchpEnabled);
		out.write_long(s.mAmps3_3Volts);
		out.write_long(s.mAmps5_0Volts);
		out.write_long(s.mAmpsPlus12Volts);
		out.write_long(s.mAmpsNeg12Volts);
	}

}
