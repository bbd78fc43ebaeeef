/*
 * Holds one GSFlSummaryData so it can be passed as a CORBA out or inout argument. Type, read and
 * write are forwarded to GSFlSummaryDataHelper.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

public final class GSFlSummaryDataHolder implements org.omg.CORBA.portable.Streamable
{
	public com.telromex.cma5000.ont.ut.pluginotdr.GSFlSummaryData value;
	public GSFlSummaryDataHolder()
	{
	}
	public GSFlSummaryDataHolder(com.telromex.cma5000.ont.ut.pluginotdr.GSFlSummaryData initial)
	{
		value = initial;
	}
	public org.omg.CORBA.TypeCode _type()
	{
		return com.telromex.cma5000.ont.ut.pluginotdr.GSFlSummaryDataHelper.type();
	}
	public void _read(org.omg.CORBA.portable.InputStream $in)
	{
		// Replaces value with a new object, so references taken before the read keep the old data.
		value = com.telromex.cma5000.ont.ut.pluginotdr.GSFlSummaryDataHelper.read($in);
	}
	public void _write(org.omg.CORBA.portable.OutputStream $out)
	{
		com.telromex.cma5000.ont.ut.pluginotdr.GSFlSummaryDataHelper.write($out, value);
	}
}
