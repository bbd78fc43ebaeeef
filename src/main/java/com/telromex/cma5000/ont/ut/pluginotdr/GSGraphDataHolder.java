/*
 * Carries a GSGraphData for CORBA out and inout parameters, handing all marshalling and the
 * TypeCode to GSGraphDataHelper.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

public final class GSGraphDataHolder implements Streamable
{
	/**
	 * Null after the no-argument constructor until it is assigned or read.
	 */
	public com.telromex.cma5000.ont.ut.pluginotdr.GSGraphData value;

	public GSGraphDataHolder()
	{
	}

	public GSGraphDataHolder(com.telromex.cma5000.ont.ut.pluginotdr.GSGraphData initialValue)
	{
		value = initialValue;
	}

	public void _read(org.omg.CORBA.portable.InputStream i)
	{
		// Replaces value with a newly decoded instance instead of filling the old one.
		value = com.telromex.cma5000.ont.ut.pluginotdr.GSGraphDataHelper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o)
	{
		com.telromex.cma5000.ont.ut.pluginotdr.GSGraphDataHelper.write(o, value);
	}

	public TypeCode _type()
	{
		return com.telromex.cma5000.ont.ut.pluginotdr.GSGraphDataHelper.type();
	}
}
