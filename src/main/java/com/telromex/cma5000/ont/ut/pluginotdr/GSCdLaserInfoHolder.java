/*
 * Holds one GSCdLaserInfo so it can be passed as a CORBA out or inout argument. Type code, reading
 * and writing are delegated to GSCdLaserInfoHelper.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

public final class GSCdLaserInfoHolder implements org.omg.CORBA.portable.Streamable
{
	public com.telromex.cma5000.ont.ut.pluginotdr.GSCdLaserInfo value;
	public GSCdLaserInfoHolder()
	{
	}
	public GSCdLaserInfoHolder(com.telromex.cma5000.ont.ut.pluginotdr.GSCdLaserInfo initial)
	{
		value = initial;
	}
	public org.omg.CORBA.TypeCode _type()
	{
		return com.telromex.cma5000.ont.ut.pluginotdr.GSCdLaserInfoHelper.type();
	}
	public void _read(org.omg.CORBA.portable.InputStream $in)
	{
		// Assigns a newly read object rather than updating the existing one, so earlier references
		// to value are left unchanged.
		value = com.telromex.cma5000.ont.ut.pluginotdr.GSCdLaserInfoHelper.read($in);
	}
	public void _write(org.omg.CORBA.portable.OutputStream $out)
	{
		com.telromex.cma5000.ont.ut.pluginotdr.GSCdLaserInfoHelper.write($out, value);
	}
}
