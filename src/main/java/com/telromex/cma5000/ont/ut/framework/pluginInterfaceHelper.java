/*
 * Converts pluginInterface references to and from Any values and streams, and supplies the
 * interface's repository ID and TypeCode; read and extract both route through narrow.
 */
package com.telromex.cma5000.ont.ut.framework;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public class pluginInterfaceHelper
{
	public static void insert(final Any any, final pluginInterface s)
	{
		any.insert_Object(s);
	}
	public static pluginInterface extract(final Any any)
	{
		return narrow(any.extract_Object());
	}
	
	/**
	 * Creates a new TypeCode from the ORB singleton on each call, using the same ID as id() and
	 * narrow.
	 */
	public static TypeCode type()
	{
		return org.omg.CORBA.ORB.init().create_interface_tc
				(
						"IDL:com/telromex/cma5000/ont/ut/framework/pluginInterface:1.0",
						"pluginInterface"
				);
	}
	
	public static String id()
	{
		return "IDL:com/telromex/cma5000/ont/ut/framework/pluginInterface:1.0";
	}
	
	public static pluginInterface read(InputStream in)
	{
		return narrow(in.read_Object());
	}
	
	public static void write(OutputStream _out,
			final pluginInterface s)
	{
		_out.write_Object(s);
	}
	
	/**
	 * Returns null for null, and the object itself when it already implements pluginInterface.
	 * Otherwise, if _is_a confirms the repository ID, it returns a new _pluginInterfaceStub
	 * sharing the object's delegate; anything else raises BAD_PARAM.
	 */
	public static pluginInterface narrow(final org.omg.CORBA.Object obj)
	{
		pluginInterface result = null;
		if (obj == null)
		{
			return result;
		}
		
		try
		{
			result = (pluginInterface) obj;
		} catch (final ClassCastException c)
				{
			if (obj._is_a("IDL:com/telromex/cma5000/ont/ut/framework/pluginInterface:1.0"))
			{
				final _pluginInterfaceStub stub =
						new _pluginInterfaceStub ();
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
