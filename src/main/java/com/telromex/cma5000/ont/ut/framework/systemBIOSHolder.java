/*
 * Wraps one systemBIOS in a Streamable so it can be passed as an out or inout argument. _read,
 * _write and _type hand off to systemBIOSHelper, and _read replaces value with a newly decoded
 * object.
 */
package com.telromex.cma5000.ont.ut.framework;

public final class systemBIOSHolder implements org.omg.CORBA.portable.Streamable
{
  public com.telromex.cma5000.ont.ut.framework.systemBIOS value = null;

  public systemBIOSHolder ()
  {
  }

  public systemBIOSHolder (com.telromex.cma5000.ont.ut.framework.systemBIOS initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = com.telromex.cma5000.ont.ut.framework.systemBIOSHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.telromex.cma5000.ont.ut.framework.systemBIOSHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.telromex.cma5000.ont.ut.framework.systemBIOSHelper.type ();
  }

}
