/*
 * Wraps a pluginCallbackInterface reference in a mutable value field so it can travel as an out or
 * inout argument; _read, _write and _type all delegate to pluginCallbackInterfaceHelper.
 */
package com.telromex.cma5000.ont.ut.framework;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public class pluginCallbackInterfaceHolder implements Streamable
{
	/**
	 * Null until set by the second constructor or by _read; _write hands it to the helper
	 * unchanged.
	 */
	public pluginCallbackInterface value;

	public pluginCallbackInterfaceHolder()
	{
	}
	
	public pluginCallbackInterfaceHolder(final pluginCallbackInterface initial)
	{
		value = initial;
	}
	
	public TypeCode _type()
	{
		return pluginCallbackInterfaceHelper.type();
	}
	
	public void _read(final InputStream in)
	{
		value = pluginCallbackInterfaceHelper.read(in);
	}
	
	public void _write(final OutputStream out)
	{
		pluginCallbackInterfaceHelper.write(out, value);
	}
}
