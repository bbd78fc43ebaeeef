/*
 * Converts between CORBA object references and otdrCallbackInterface. insert and extract move a
 * reference into or out of an Any, read and write move it over a stream, and type and id describe
 * it by repository ID. extract and read both pass the raw reference through narrow.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public class otdrCallbackInterfaceHelper
{
	public static void insert(final Any any, final otdrCallbackInterface s)
	{
		any.insert_Object(s);
	}

	public static otdrCallbackInterface extract(final Any any)
	{
		return narrow(any.extract_Object());
	}

	public static TypeCode type()
	{
		return org.omg.CORBA.ORB.init().create_interface_tc
				(
						"IDL:com/telromex/cma5000/ont/ut/pluginotdr/otdrCallbackInterface:1.0",
						"otdrCallbackInterface"
				);
	}

	public static String id()
	{
		return "IDL:com/telromex/cma5000/ont/ut/pluginotdr/otdrCallbackInterface:1.0";
	}

	public static otdrCallbackInterface read(InputStream in)
	{
		return narrow(in.read_Object());
	}

	public static void write(OutputStream _out, final otdrCallbackInterface s)
	{
		_out.write_Object(s);
	}

	public static otdrCallbackInterface narrow(final org.omg.CORBA.Object obj)
	{
		otdrCallbackInterface result = null;
		// A nil reference narrows to null rather than failing.
		if (obj == null)
		{
			return result;
		}

		try
		{
			result = (otdrCallbackInterface) obj;
		} catch (final ClassCastException c)
		{
			// If the cast fails, the object itself is asked, possibly by a remote call, whether it
			// supports exactly this repository ID.
			if (obj._is_a("IDL:com/telromex/cma5000/ont/ut/pluginotdr/otdrCallbackInterface:1.0"))
			{
				final _otdrCallbackInterfaceStub stub = new _otdrCallbackInterfaceStub();
				// The new stub shares the reference's delegate, so its calls reach the same remote
				// object.
				stub._set_delegate(((ObjectImpl)obj)._get_delegate());
				result = stub;
			}
			else
			{
				throw new BAD_PARAM("Narrow failed");
			}
		}

		return result;
	}
}
