/*
 * Converts between CORBA object references and otdrInterface: Any insertion and extraction, stream
 * reading and writing, and the repository ID and TypeCode. extract and read both route the raw
 * reference through narrow.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public class otdrInterfaceHelper
{
	public static void insert(final Any any, final otdrInterface s)
	{
		any.insert_Object(s);
	}

	public static otdrInterface extract(final Any any)
	{
		return narrow(any.extract_Object());
	}

	public static TypeCode type()
	{
		return org.omg.CORBA.ORB.init().create_interface_tc
				(
						"IDL:com/telromex/cma5000/ont/ut/pluginotdr/otdrInterface:1.0",
						"otdrInterface"
				);
	}

	public static String id()
	{
		return "IDL:com/telromex/cma5000/ont/ut/pluginotdr/otdrInterface:1.0";
	}

	public static otdrInterface read(InputStream in)
	{
		return narrow(in.read_Object());
	}

	public static void write(OutputStream _out, final otdrInterface s)
	{
		_out.write_Object(s);
	}

	public static otdrInterface narrow(final org.omg.CORBA.Object obj)
	{
		otdrInterface result = null;
		// A nil reference narrows to null rather than failing.
		if (obj == null)
		{
			return result;
		}

		try
		{
			result = (otdrInterface) obj;
		} catch (final ClassCastException c)
		{
			// If the cast fails, the object is asked, possibly remotely, whether it supports
			// exactly this repository ID.
			if (obj._is_a("IDL:com/telromex/cma5000/ont/ut/pluginotdr/otdrInterface:1.0"))
			{
				final _otdrInterfaceStub stub = new _otdrInterfaceStub();
				// The stub shares the reference's delegate, so its calls go to the same module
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
