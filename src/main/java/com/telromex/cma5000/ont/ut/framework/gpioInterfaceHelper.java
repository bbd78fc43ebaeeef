/*
 * Marshals gpioInterface references into Any values and streams and narrows generic references.
 * extract and read both end in narrow, whose result is null, the same object, or a fresh stub
 * sharing the source delegate.
 */
package com.telromex.cma5000.ont.ut.framework;

public class gpioInterfaceHelper
{
	public static void insert (org.omg.CORBA.Any any, gpioInterface s)
	{
		any.insert_Object (s);
	}

	public static gpioInterface extract (org.omg.CORBA.Any any)
	{
		return narrow (any.extract_Object ());
	}

	public static org.omg.CORBA.TypeCode type ()
	{
		return org.omg.CORBA.ORB.init().create_interface_tc(id(), "gpioInterface");
	}

	public static String id ()
	{
		return "IDL:com/telromex/cma5000/ont/ut/framework/gpioInterface:1.0";
	}

	public static gpioInterface read (org.omg.CORBA.portable.InputStream in)
	{
		return narrow (in.read_Object ());
	}

	public static void write (org.omg.CORBA.portable.OutputStream _out, gpioInterface s)
	{
		_out.write_Object (s);
	}

	/**
	 * Casts first; if the object is not a local gpioInterface, its _is_a answer for id() decides
	 * between a new stub and BAD_PARAM.
	 */
	public static gpioInterface narrow (org.omg.CORBA.Object obj)
	{
		if (obj == null)
			return null;
		else
			try {
				return (gpioInterface) obj;
			} catch (ClassCastException c) {
				if (obj._is_a (id ())) {
					_gpioInterfaceStub stub = new _gpioInterfaceStub();
					stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
					return stub;
				}
				throw new org.omg.CORBA.BAD_PARAM ("Narrow failed");
			}
	}

}
