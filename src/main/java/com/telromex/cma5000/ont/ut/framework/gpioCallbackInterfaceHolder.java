/*
 * Streamable out/inout container for a gpioCallbackInterface reference. _read and _write marshal
 * the public value field through gpioCallbackInterfaceHelper, so a value read in arrives already
 * narrowed or null.
 */
package com.telromex.cma5000.ont.ut.framework;

public class gpioCallbackInterfaceHolder implements org.omg.CORBA.portable.Streamable
{
  public com.telromex.cma5000.ont.ut.framework.gpioCallbackInterface value;
  public gpioCallbackInterfaceHolder ()
  {
  }
  public gpioCallbackInterfaceHolder (com.telromex.cma5000.ont.ut.framework.gpioCallbackInterface initial)
  {
    value = initial;
  }
  public org.omg.CORBA.TypeCode _type ()
  {
    return gpioCallbackInterfaceHelper.type ();
  }
  public void _read (org.omg.CORBA.portable.InputStream in)
  {
    value = gpioCallbackInterfaceHelper.read (in);
  }
  public void _write (org.omg.CORBA.portable.OutputStream _out)
  {
    gpioCallbackInterfaceHelper.write (_out,value);
  }
}
