/*
 * Holds one GSFiberData so it can be passed as a CORBA out or inout argument. Type, read and write
 * are delegated to GSFiberDataHelper.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

public final class GSFiberDataHolder implements org.omg.CORBA.portable.Streamable
{
	public com.telromex.cma5000.ont.ut.pluginotdr.GSFiberData value;
	public GSFiberDataHolder()
	{
	}
	public GSFiberDataHolder(com.telromex.cma5000.ont.ut.pluginotdr.GSFiberData initial)
	{
		value = initial;
	}
	public org.omg.CORBA.TypeCode _type()
	{
		return com.telromex.cma5000.ont.ut.pluginotdr.GSFiberDataHelper.type();
	}
	public void _read(org.omg.CORBA.portable.InputStream $in)
	{
		// Assigns a fresh object each time rather than filling the old one.
		value = com.telromex.cma5000.ont.ut.pluginotdr.GSFiberDataHelper.read($in);
	}
	public void _write(org.omg.CORBA.portable.OutputStream $out)
	{
		com.telromex.cma5000.ont.ut.pluginotdr.GSFiberDataHelper.write($out, value);
	}
}
