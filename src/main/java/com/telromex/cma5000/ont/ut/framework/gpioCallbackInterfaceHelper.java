/*
 * Converts gpioCallbackInterface references to and from CORBA Any values and portable streams.
 * Every inbound path (extract, read) passes through narrow, so a caller receives null, the same
 * object, or a stub that shares the incoming reference's delegate.
 */
package com.telromex.cma5000.ont.ut.framework;

public class gpioCallbackInterfaceHelper
{
	public static void insert (org.omg.CORBA.Any any, com.telromex.cma5000.ont.ut.framework.gpioCallbackInterface s)
	{
		any.insert_Object (s);
	}

	public static com.telromex.cma5000.ont.ut.framework.gpioCallbackInterface extract (org.omg.CORBA.Any any)
	{
		return narrow (any.extract_Object ());
	}

	public static org.omg.CORBA.TypeCode type ()
	{
		return org.omg.CORBA.ORB.init().create_interface_tc(id(), "gpioCallbackInterface");
	}

	public static String id ()
	{
		return "IDL:com/telromex/cma5000/ont/ut/framework/gpioCallbackInterface:1.0";
	}

	public static gpioCallbackInterface read (org.omg.CORBA.portable.InputStream in)
	{
		return narrow (in.read_Object ());
	}

	public static void write (org.omg.CORBA.portable.OutputStream _out, com.telromex.cma5000.ont.ut.framework.gpioCallbackInterface s)
	{
		_out.write_Object (s);
	}

	/**
	 * A plain cast succeeds for local implementations. Otherwise _is_a checks the repository id
	 * from id() and a new stub adopts the object's delegate; anything else raises BAD_PARAM.
	 */
	public static com.telromex.cma5000.ont.ut.framework.gpioCallbackInterface narrow (org.omg.CORBA.Object obj)
	{
		if (obj == null)
			return null;
		else
			try {
				return (com.telromex.cma5000.ont.ut.framework.gpioCallbackInterface) obj;
			} catch (ClassCastException c) {
				if (obj._is_a (id ())) {
					_gpioCallbackInterfaceStub stub = new _gpioCallbackInterfaceStub();
					stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
					return stub;
				}
				throw new org.omg.CORBA.BAD_PARAM ("Narrow failed");
			}
	}

}
