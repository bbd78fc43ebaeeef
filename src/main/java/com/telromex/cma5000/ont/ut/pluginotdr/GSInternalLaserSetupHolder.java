/*
 * Carries a GSInternalLaserSetup for CORBA out and inout parameters, forwarding reads, writes and
 * the TypeCode to GSInternalLaserSetupHelper.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

public final class GSInternalLaserSetupHolder implements Streamable
{
	/**
	 * Null after the no-argument constructor; calling _write while it is null fails inside the
	 * helper when it reads value.LO.
	 */
	public com.telromex.cma5000.ont.ut.pluginotdr.GSInternalLaserSetup value;

	public GSInternalLaserSetupHolder()
	{
	}

	public GSInternalLaserSetupHolder(
			com.telromex.cma5000.ont.ut.pluginotdr.GSInternalLaserSetup initialValue)
	{
		value = initialValue;
	}

	public void _read(org.omg.CORBA.portable.InputStream i)
	{
		// Assigns a newly decoded object, so other references to the previous value are left
		// unchanged.
		value = com.telromex.cma5000.ont.ut.pluginotdr.GSInternalLaserSetupHelper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o)
	{
		com.telromex.cma5000.ont.ut.pluginotdr.GSInternalLaserSetupHelper.write(o, value);
	}

	public TypeCode _type()
	{
		return com.telromex.cma5000.ont.ut.pluginotdr.GSInternalLaserSetupHelper.type();
	}
}
