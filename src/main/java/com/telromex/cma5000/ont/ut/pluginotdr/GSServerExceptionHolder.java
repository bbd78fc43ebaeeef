/*
 * Wraps one GSServerException as a Streamable, so ORB streams can read or write it through a
 * single object. Each of its methods delegates to GSServerExceptionHelper.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

public final class GSServerExceptionHolder implements org.omg.CORBA.portable.Streamable
{
  public com.telromex.cma5000.ont.ut.pluginotdr.GSServerException value = null;

  public GSServerExceptionHolder ()
  {
  }

  public GSServerExceptionHolder (com.telromex.cma5000.ont.ut.pluginotdr.GSServerException initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Replaces value with a new instance instead of filling the old one, and the helper's id check
    // can throw MARSHAL here.
    value = com.telromex.cma5000.ont.ut.pluginotdr.GSServerExceptionHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.telromex.cma5000.ont.ut.pluginotdr.GSServerExceptionHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.telromex.cma5000.ont.ut.pluginotdr.GSServerExceptionHelper.type ();
  }

}
