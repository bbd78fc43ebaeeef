/*
 * Streamable wrapper around one GSServerStatus. _read, _write and _type forward to
 * GSServerStatusHelper, and value stays null until a constructor or _read sets it.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

public final class GSServerStatusHolder implements org.omg.CORBA.portable.Streamable
{
  public com.telromex.cma5000.ont.ut.pluginotdr.GSServerStatus value = null;

  public GSServerStatusHolder ()
  {
  }

  public GSServerStatusHolder (com.telromex.cma5000.ont.ut.pluginotdr.GSServerStatus initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Each read allocates a new GSServerStatus and drops the reference held before.
    value = com.telromex.cma5000.ont.ut.pluginotdr.GSServerStatusHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.telromex.cma5000.ont.ut.pluginotdr.GSServerStatusHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.telromex.cma5000.ont.ut.pluginotdr.GSServerStatusHelper.type ();
  }

}
