/*
 * Converts discoveryException to and from CORBA streams and Any values. Its TypeCode is built
 * once, when the class loads, and describes a single string member named reason. write sends the
 * repository id first and then the reason, and read expects them in that order.
 */
package com.telromex.cma5000.ont.ut.framework;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class discoveryExceptionHelper
{

    private static TypeCode _type = org.omg.CORBA.ORB.init().create_exception_tc(
        id(),
        "discoveryException",
        new StructMember[]
        {
            new StructMember(
                "reason",
                org.omg.CORBA.ORB.init().create_string_tc(0),
            null)
        });

    public static void insert(Any any, discoveryException s)
    {
        any.type(type());
        write(any.create_output_stream(), s);
    }

    public static discoveryException extract(Any any)
    {
        return read(any.create_input_stream());
    }

    public static TypeCode type()
    {
        return _type;
    }

    public static String id()
    {
        return "IDL:com/telromex/cma5000/ont/ut/framework/discoveryException:1.0";
    }

    public static discoveryException read(InputStream in)
    {
        discoveryException result = new discoveryException();
        // A stream whose first string is not this id is rejected with MARSHAL before the reason is
        // read.
        if (!in.read_string().equals(id()))
            throw new MARSHAL("wrong id");
        result.reason = in.read_string();
        return result;
    }

    public static void write(OutputStream out, discoveryException s)
    {
        out.write_string(id());
        out.write_string(s.reason);
    }

}
