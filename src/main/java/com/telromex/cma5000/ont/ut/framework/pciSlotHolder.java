/*
 * Streamable holder that lets a pciSlot be passed as an out or inout parameter. _read replaces
 * value with a new struct, and _write marshals the current one.
 */
package com.telromex.cma5000.ont.ut.framework;

public final class pciSlotHolder
	implements org.omg.CORBA.portable.Streamable
{
	public pciSlot value;

	public pciSlotHolder ()
	{
	}

	public pciSlotHolder (pciSlot initial)
	{
		value = initial;
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return pciSlotHelper.type();
	}

	public void _read (org.omg.CORBA.portable.InputStream _in)
	{
		value = pciSlotHelper.read(_in);
	}

	public void _write (org.omg.CORBA.portable.OutputStream _out)
	{
		pciSlotHelper.write(_out, value);
	}

}
