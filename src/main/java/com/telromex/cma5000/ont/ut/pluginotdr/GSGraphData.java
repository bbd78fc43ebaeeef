/*
 * Plain data carrier for two short arrays, min and max, kept by reference exactly as passed in.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

public final class GSGraphData implements org.omg.CORBA.portable.IDLEntity
{
	public short min[];
	public short max[];
	public GSGraphData()
	{
	}
	public GSGraphData(short[] min, short[] max)
	{
		this.min = min;
		this.max = max;
	}
}
