/*
 * Holds one GSCdInfo so it can be passed as a CORBA out or inout argument. Type, read and write
 * are passed straight through to GSCdInfoHelper.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

public final class GSCdInfoHolder implements org.omg.CORBA.portable.Streamable
{
	public com.telromex.cma5000.ont.ut.pluginotdr.GSCdInfo value;
	public GSCdInfoHolder()
	{
	}
	public GSCdInfoHolder(com.telromex.cma5000.ont.ut.pluginotdr.GSCdInfo initial)
	{
		value = initial;
	}
	public org.omg.CORBA.TypeCode _type()
	{
		return com.telromex.cma5000.ont.ut.pluginotdr.GSCdInfoHelper.type();
	}
	public void _read(org.omg.CORBA.portable.InputStream $in)
	{
		value = com.telromex.cma5000.ont.ut.pluginotdr.GSCdInfoHelper.read($in);
	}
	/**
	 * value must be set before this call, because the helper reads its fields directly.
	 */
	public void _write(org.omg.CORBA.portable.OutputStream $out)
	{
		com.telromex.cma5000.ont.ut.pluginotdr.GSCdInfoHelper.write($out, value);
	}
}
