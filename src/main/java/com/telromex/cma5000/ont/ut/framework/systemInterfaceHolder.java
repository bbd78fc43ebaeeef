/*
 * Holds a systemInterface reference for out and inout arguments. _read sets value from
 * systemInterfaceHelper.read, which narrows the incoming reference; _write writes value as an
 * object reference; and _type returns a new interface TypeCode on each call.
 */
package com.telromex.cma5000.ont.ut.framework;

public class systemInterfaceHolder implements org.omg.CORBA.portable.Streamable
{
  public com.telromex.cma5000.ont.ut.framework.systemInterface value = null;

  public systemInterfaceHolder ()
  {
  }

  public systemInterfaceHolder (com.telromex.cma5000.ont.ut.framework.systemInterface initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = com.telromex.cma5000.ont.ut.framework.systemInterfaceHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.telromex.cma5000.ont.ut.framework.systemInterfaceHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.telromex.cma5000.ont.ut.framework.systemInterfaceHelper.type ();
  }

}
