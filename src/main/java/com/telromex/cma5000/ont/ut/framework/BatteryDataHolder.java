/*
 * Streamable wrapper for passing one BatteryData as a CORBA out or inout value. _read replaces the
 * held object with a freshly decoded one and _write sends the current one, both through
 * BatteryDataHelper.
 */
package com.telromex.cma5000.ont.ut.framework;

/*
 * IDL:com/telromex/cma5000/ont/ut/framework/BatteryData:1.0
 */
public final class BatteryDataHolder implements org.omg.CORBA.portable.Streamable
{
	/**
	 * May stay null after the no-arg constructor; _write then fails inside
	 * BatteryDataHelper.write, so set it before marshalling.
	 */
	public com.telromex.cma5000.ont.ut.framework.BatteryData value;
	public BatteryDataHolder()
	{
	}
	public BatteryDataHolder(com.telromex.cma5000.ont.ut.framework.BatteryData initialValue)
	{
		value = initialValue;
	}
	public void _read(org.omg.CORBA.portable.InputStream istream)
	{
		value = com.telromex.cma5000.ont.ut.framework.BatteryDataHelper.read(istream);
	}
	public void _write(org.omg.CORBA.portable.OutputStream ostream)
	{
		com.telromex.cma5000.ont.ut.framework.BatteryDataHelper.write(ostream, value);
	}
	public org.omg.CORBA.TypeCode _type()
	{
		return com.telromex.cma5000.ont.ut.framework.BatteryDataHelper.type();
	}
}
