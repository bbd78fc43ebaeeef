/*
 * Converts pluginCallbackInterface references to and from CORBA Any values and marshalled streams,
 * and supplies the interface's repository ID and TypeCode. read and extract both pass the raw
 * object through narrow, so callers get either the local implementation or a
 * _pluginCallbackInterfaceStub.
 */
package com.telromex.cma5000.ont.ut.framework;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public class pluginCallbackInterfaceHelper
{
	public static void insert(Any any, pluginCallbackInterface s)
	{
		any.insert_Object(s);
	}
	
	public static pluginCallbackInterface extract(Any any)
	{
		return narrow(any.extract_Object());
	}

	/**
	 * Builds a new interface TypeCode from the ORB singleton on every call; its ID must stay
	 * identical to id() and to the ID checked in narrow.
	 */
	public static TypeCode type()
	{
		return org.omg.CORBA.ORB.init().
			create_interface_tc
			(
					"IDL:com/telromex/cma5000/ont/ut/framework/pluginCallbackInterface:1.0",
					"pluginCallbackInterface"
			);
	}

	public static String id()
	{
		return "IDL:com/telromex/cma5000/ont/ut/framework/pluginCallbackInterface:1.0";
	}

	public static pluginCallbackInterface read(InputStream in)
	{
		return narrow(in.read_Object());
	}

	public static void write(OutputStream out,
			final pluginCallbackInterface s)
	{
		out.write_Object(s);
	}

	/**
	 * Null in gives null out. Otherwise a direct cast is tried first, and only if it fails is the
	 * object asked through _is_a whether it supports this repository ID. A match is wrapped in a
	 * new stub that shares the object's delegate; a mismatch raises BAD_PARAM.
	 */
	public static pluginCallbackInterface narrow(final org.omg.CORBA.Object obj)
	{
		pluginCallbackInterface result = null;
		if (obj == null)
		{
			return result;
		}

		try
		{
			result = (pluginCallbackInterface) obj;
		} catch (final ClassCastException c)
		{
			if (obj._is_a("IDL:com/telromex/cma5000/ont/ut/framework/pluginCallbackInterface:1.0"))
			{
				final _pluginCallbackInterfaceStub stub =
					new _pluginCallbackInterfaceStub();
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
