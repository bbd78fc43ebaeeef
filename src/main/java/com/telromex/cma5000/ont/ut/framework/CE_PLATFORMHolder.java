/*
 * Wraps one CE_PLATFORM value so a CORBA stream can fill or send it in place, with reading,
 * writing and type lookup all handed to CE_PLATFORMHelper.
 */
package com.telromex.cma5000.ont.ut.framework;

public final class CE_PLATFORMHolder implements org.omg.CORBA.portable.Streamable
{
  public CE_PLATFORM value = null;

  public CE_PLATFORMHolder ()
  {
  }

  public CE_PLATFORMHolder (CE_PLATFORM initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = CE_PLATFORMHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    CE_PLATFORMHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return CE_PLATFORMHelper.type ();
  }

}
