/*
 * Holds one GSDataReady so it can be passed as a CORBA out or inout argument. Type, read and write
 * are forwarded to GSDataReadyHelper.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

public final class GSDataReadyHolder implements org.omg.CORBA.portable.Streamable
{
	public com.telromex.cma5000.ont.ut.pluginotdr.GSDataReady value;
	public GSDataReadyHolder()
	{
	}
	public GSDataReadyHolder(com.telromex.cma5000.ont.ut.pluginotdr.GSDataReady initial)
	{
		value = initial;
	}
	public org.omg.CORBA.TypeCode _type()
	{
		return com.telromex.cma5000.ont.ut.pluginotdr.GSDataReadyHelper.type();
	}
	public void _read(org.omg.CORBA.portable.InputStream $in)
	{
		value = com.telromex.cma5000.ont.ut.pluginotdr.GSDataReadyHelper.read($in);
	}
	public void _write(org.omg.CORBA.portable.OutputStream $out)
	{
		// A null value fails inside the helper when it reads the first field.
		com.telromex.cma5000.ont.ut.pluginotdr.GSDataReadyHelper.write($out, value);
	}
}
