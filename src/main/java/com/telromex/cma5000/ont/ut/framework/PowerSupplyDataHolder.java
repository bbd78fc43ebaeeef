/*
 * Wraps a PowerSupplyData for CORBA out and inout parameters, delegating its type code and
 * streaming to PowerSupplyDataHelper.
 */
package com.telromex.cma5000.ont.ut.framework;

/** 
 * CORBA holder for <code>PowerSupplyData</code>.
 *
 */

public final class PowerSupplyDataHolder
	implements org.omg.CORBA.portable.Streamable
{
	/**
	 * Null after the no-argument constructor until set or read from a stream.
	 */
	public PowerSupplyData value;

	public PowerSupplyDataHolder ()
	{
	}

	public PowerSupplyDataHolder (PowerSupplyData initial)
	{
		value = initial;
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return PowerSupplyDataHelper.type();
	}

	public void _read(org.omg.CORBA.portable.InputStream _in)
	{
		value = PowerSupplyDataHelper.read(_in);
	}

	public void _write(org.omg.CORBA.portable.OutputStream _out)
	{
		PowerSupplyDataHelper.write(_out,value);
	}
}
