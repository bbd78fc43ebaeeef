/*
 * Streamable holder for one GSStfmFut, whose reading, writing and TypeCode all come from
 * GSStfmFutHelper. value is null unless a constructor or _read sets it.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

public final class GSStfmFutHolder implements org.omg.CORBA.portable.Streamable
{
  public com.telromex.cma5000.ont.ut.pluginotdr.GSStfmFut value = null;

  public GSStfmFutHolder ()
  {
  }

  public GSStfmFutHolder (com.telromex.cma5000.ont.ut.pluginotdr.GSStfmFut initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // A new GSStfmFut replaces value on each call rather than being filled in place.
    value = com.telromex.cma5000.ont.ut.pluginotdr.GSStfmFutHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.telromex.cma5000.ont.ut.pluginotdr.GSStfmFutHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.telromex.cma5000.ont.ut.pluginotdr.GSStfmFutHelper.type ();
  }

}
