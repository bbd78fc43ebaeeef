/*
 * Carries a GSLaserSetting for CORBA out and inout parameters, with marshalling and the TypeCode
 * delegated to GSLaserSettingHelper.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

public final class GSLaserSettingHolder implements Streamable
{
	/**
	 * The constructor stores initialValue by reference, so the caller and the holder share the
	 * same arrays.
	 */
	public com.telromex.cma5000.ont.ut.pluginotdr.GSLaserSetting value;

	public GSLaserSettingHolder()
	{
	}

	public GSLaserSettingHolder(com.telromex.cma5000.ont.ut.pluginotdr.GSLaserSetting initialValue)
	{
		value = initialValue;
	}

	public void _read(org.omg.CORBA.portable.InputStream i)
	{
		// Replaces value with a new instance decoded in GSLaserSettingHelper's member order.
		value = com.telromex.cma5000.ont.ut.pluginotdr.GSLaserSettingHelper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o)
	{
		com.telromex.cma5000.ont.ut.pluginotdr.GSLaserSettingHelper.write(o, value);
	}

	public TypeCode _type()
	{
		return com.telromex.cma5000.ont.ut.pluginotdr.GSLaserSettingHelper.type();
	}
}
