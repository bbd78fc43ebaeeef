/*
 * Streamable holder for gpioInterface out and inout parameters. _read and _write move the public
 * value through gpioInterfaceHelper, so _read stores a narrowed reference or null.
 */
package com.telromex.cma5000.ont.ut.framework;

public class gpioInterfaceHolder implements org.omg.CORBA.portable.Streamable
{
  public gpioInterface value;
  public gpioInterfaceHolder ()
  {
  }
  public gpioInterfaceHolder (gpioInterface initial)
  {
    value = initial;
  }
  public org.omg.CORBA.TypeCode _type ()
  {
    return gpioInterfaceHelper.type ();
  }
  public void _read (org.omg.CORBA.portable.InputStream in)
  {
    value = gpioInterfaceHelper.read (in);
  }
  public void _write (org.omg.CORBA.portable.OutputStream _out)
  {
    gpioInterfaceHelper.write (_out,value);
  }
}
