/*
 * Converts discovery object references to and from Any values and CORBA streams, and narrows
 * generic references to the discovery type; extract and read both go through narrow.
 */
package com.telromex.cma5000.ont.ut.framework;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public class discoveryHelper
{
    public static void insert(Any any, discovery s)
    {
        any.insert_Object(s);
    }

    public static discovery extract(Any any)
    {
        return narrow(any.extract_Object());
    }

    public static TypeCode type()
    {
        // Creates a new TypeCode on every call.
        return org.omg.CORBA.ORB.init().create_interface_tc("IDL:com/telromex/cma5000/ont/ut/framework/discovery:1.0", "discovery");
    }

    public static String id()
    {
        return "IDL:com/telromex/cma5000/ont/ut/framework/discovery:1.0";
    }

    public static discovery read(InputStream in)
    {
        return narrow(in.read_Object());
    }

    public static void write(OutputStream _out, discovery s)
    {
        _out.write_Object((org.omg.CORBA.Object)s);
    }

    public static discovery narrow(org.omg.CORBA.Object obj)
    {
		// Null stays null. An object that already implements discovery is cast directly. One whose
		// remote type reports the discovery repository id is wrapped in a new _discoveryStub that
		// shares its delegate. Anything else ends in BAD_PARAM.
		if ( obj == null )
			return null;
        try
        {
            return (discovery)obj;
        }
        catch (ClassCastException c)
        {
            if (obj._is_a("IDL:com/telromex/cma5000/ont/ut/framework/discovery:1.0"))
            {
                _discoveryStub stub = new _discoveryStub();
                stub._set_delegate(((ObjectImpl)obj)._get_delegate());
                return stub;
            }
        }
        throw new BAD_PARAM("Narrow failed");
    }
}
