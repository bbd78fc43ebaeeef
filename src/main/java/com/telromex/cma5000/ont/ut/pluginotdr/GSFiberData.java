/*
 * Plain data carrier of two doubles, a byte array and an integer id. The array is kept by
 * reference as passed in.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

public final class GSFiberData implements org.omg.CORBA.portable.IDLEntity
{
	public double ior;
	public double bsc;
	public byte fiberType[];
	public int fiberTypeID;
	public GSFiberData()
	{
	}
	public GSFiberData(double ior, double bsc, byte[] fiberType, int fiberTypeID)
	{
		this.ior = ior;
		this.bsc = bsc;
		this.fiberType = fiberType;
		this.fiberTypeID = fiberTypeID;
	}
}
