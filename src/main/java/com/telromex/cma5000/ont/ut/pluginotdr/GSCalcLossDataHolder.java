/*
 * Wraps one GSCalcLossData in a mutable holder so it can be passed as a CORBA out or inout
 * argument. Type code, reading and writing are all delegated to GSCalcLossDataHelper.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

public final class GSCalcLossDataHolder implements org.omg.CORBA.portable.Streamable
{
	public com.telromex.cma5000.ont.ut.pluginotdr.GSCalcLossData value;
	public GSCalcLossDataHolder()
	{
	}
	public GSCalcLossDataHolder(com.telromex.cma5000.ont.ut.pluginotdr.GSCalcLossData initial)
	{
		value = initial;
	}
	public org.omg.CORBA.TypeCode _type()
	{
		return com.telromex.cma5000.ont.ut.pluginotdr.GSCalcLossDataHelper.type();
	}
	public void _read(org.omg.CORBA.portable.InputStream $in)
	{
		// Replaces value with a freshly built object rather than filling the old one, so earlier
		// references keep the previous data.
		value = com.telromex.cma5000.ont.ut.pluginotdr.GSCalcLossDataHelper.read($in);
	}
	public void _write(org.omg.CORBA.portable.OutputStream $out)
	{
		com.telromex.cma5000.ont.ut.pluginotdr.GSCalcLossDataHelper.write($out, value);
	}
}
