/*
 * Streamable wrapper that carries a MainBoardData in the public value field. It delegates the type
 * code, reading and writing to MainBoardDataHelper, and _read replaces value with a newly read
 * instance.
 */
package com.telromex.cma5000.ont.ut.framework;

public final class MainBoardDataHolder	implements org.omg.CORBA.portable.Streamable
{
	public MainBoardData value;

	public MainBoardDataHolder ()
	{
	}
	public MainBoardDataHolder (final MainBoardData initial)
	{
		value = initial;
	}
	public org.omg.CORBA.TypeCode _type ()
	{
		return MainBoardDataHelper.type ();
	}
	public void _read (final org.omg.CORBA.portable.InputStream in)
	{
		value = MainBoardDataHelper.read (in);
	}
	public void _write (final org.omg.CORBA.portable.OutputStream out)
	{
		MainBoardDataHelper.write (out,value);
	}
}
