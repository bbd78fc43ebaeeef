/*
 * Holds one GSStartConnCheck for Streamable use, and reading, writing and the TypeCode all come
 * from GSStartConnCheckHelper. The field is null after the no-argument constructor.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

public final class GSStartConnCheckHolder implements org.omg.CORBA.portable.Streamable
{
  public com.telromex.cma5000.ont.ut.pluginotdr.GSStartConnCheck value = null;

  public GSStartConnCheckHolder ()
  {
  }

  public GSStartConnCheckHolder (com.telromex.cma5000.ont.ut.pluginotdr.GSStartConnCheck initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // A fresh struct is built on each call, so references taken from value earlier keep their old
    // contents.
    value = com.telromex.cma5000.ont.ut.pluginotdr.GSStartConnCheckHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.telromex.cma5000.ont.ut.pluginotdr.GSStartConnCheckHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.telromex.cma5000.ont.ut.pluginotdr.GSStartConnCheckHelper.type ();
  }

}
