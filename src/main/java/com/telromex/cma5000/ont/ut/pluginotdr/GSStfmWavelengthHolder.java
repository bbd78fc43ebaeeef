/*
 * Streamable wrapper for a single GSStfmWavelength that forwards _read, _write and _type to
 * GSStfmWavelengthHelper. value starts null with the no-argument constructor.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

public final class GSStfmWavelengthHolder implements org.omg.CORBA.portable.Streamable
{
  public com.telromex.cma5000.ont.ut.pluginotdr.GSStfmWavelength value = null;

  public GSStfmWavelengthHolder ()
  {
  }

  public GSStfmWavelengthHolder (com.telromex.cma5000.ont.ut.pluginotdr.GSStfmWavelength initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Each read swaps in a new GSStfmWavelength rather than updating the one already held.
    value = com.telromex.cma5000.ont.ut.pluginotdr.GSStfmWavelengthHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.telromex.cma5000.ont.ut.pluginotdr.GSStfmWavelengthHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.telromex.cma5000.ont.ut.pluginotdr.GSStfmWavelengthHelper.type ();
  }

}
