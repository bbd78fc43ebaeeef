/*
 * Carries a pluginData through out and inout parameters: _read fills value and _write sends it,
 * both through pluginDataHelper, and _type reports the helper's shared struct TypeCode.
 */
package com.telromex.cma5000.ont.ut.framework;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class pluginDataHolder implements Streamable
{
	/**
	 * Null until set; _write with a null value raises NullPointerException inside
	 * pluginDataHelper.write.
	 */
	public pluginData value;
	
	public pluginDataHolder()
	{
	}
	
	public pluginDataHolder(final pluginData initial)
	{
		value = initial;
	}
	
	public TypeCode _type()
	{
		return pluginDataHelper.type();
	}
	
	public void _read(final InputStream in)
	{
		value = pluginDataHelper.read(in);
	}
	
	public void _write(final OutputStream out)
	{
		pluginDataHelper.write(out, value);
	}
}
