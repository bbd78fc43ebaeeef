package com.telromex.cma5000.ont.ut.framework;

import org.omg.CORBA.Any;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class PowerOptionsHelper
{
    /**
     * Built once when the class loads. TCKind value 3 is tk_long, the 32-bit CORBA long matching
     * read_long and write_long. Member order here must match read and write.
     */
    private static TypeCode typeCode =
	org.omg.CORBA.ORB.init().create_struct_tc(
	    id(), "PowerOptions",
	    new StructMember[] {
		new StructMember("screenSaverSecsDC",
			org.omg.CORBA.ORB.init().get_primitive_tc(TCKind.from_int(3)),
			null),
		new StructMember("powerDownSecsDC",
			org.omg.CORBA.ORB.init().get_primitive_tc(TCKind.from_int(3)),
			null)	    });
    /**
     * Insert PowerOptions into an any.
     */
    public static void insert( Any any, PowerOptions s)
    {
    // Sets the TypeCode before writing so the Any identifies its content as this struct.
    any.type(type());
    write(any.create_output_stream(), s);
    }
    
    /**
     * Extract a PowerOptions from an any.
     */
    public static PowerOptions extract(Any any)
    {
    return read(any.create_input_stream());
    }
    
    /**
     * Returns the TypeCode of this helper.
     */
    public static TypeCode type()
    {
    return typeCode;
    }

    /**
     * Returns the repositoryId for this type.
     */
    public static String id()
    {
    // Both sides of a call must use this exact repository id for the type to match.
    return "IDL:com/telromex/cma5000/ont/ut/framework/PowerOptions:1.0";
    }

    /**
     * Read a PowerOptions from an InputStream.
     */
    public static PowerOptions read(InputStream in)
    {
    PowerOptions result = new PowerOptions();
    // Fields travel with no tags or lengths, so the read order must mirror write exactly.
    result.screenSaverSecsDC = in.read_long();
    result.powerDownSecsDC = in.read_long();
    return result;
    }

    /**
     * Write a PowerOptions into an OutputStream.
     */
    public static void write(OutputStream out, PowerOptions s)
    {
    out.write_long(s.screenSaverSecsDC);
    out.write_long(s.powerDownSecsDC);
    }
}
