package com.telromex.cma5000.ont.ut.framework;

import org.omg.CORBA.portable.Streamable;

public class pluginInterfaceHolder
implements Streamable {
	/**
	 * Holder class for : pluginInterface
	 */
	public pluginInterface value;
	
	/**
	 * Default constructor
	 */
	public pluginInterfaceHolder() { }
	/**
	 * Constructor with initial value
	 */
	public pluginInterfaceHolder(final pluginInterface initial)
	{
		value = initial;
	}
	/**
	 * Read value from a marshalled stream
	 */
	public void _read(final org.omg.CORBA.portable.InputStream in)
	{
		value = pluginInterfaceHelper.read(in);
	}
	/**
	 * Write value to a marshalled stream
	 */
	public void _write(final org.omg.CORBA.portable.OutputStream _out)
	{
		pluginInterfaceHelper.write(_out,value);
	}
	/**
	 * Return the CORBA TypeCode
	 */
	public org.omg.CORBA.TypeCode _type()
	{
		return pluginInterfaceHelper.type();
	}
}
