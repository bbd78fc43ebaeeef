/*
 * Streamable wrapper holding one GSStfmData, whose three methods call GSStfmDataHelper, so the
 * wlen array travels with it. value is null after the no-argument constructor.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

public final class GSStfmDataHolder implements org.omg.CORBA.portable.Streamable
{
  public com.telromex.cma5000.ont.ut.pluginotdr.GSStfmData value = null;

  public GSStfmDataHolder ()
  {
  }

  public GSStfmDataHolder (com.telromex.cma5000.ont.ut.pluginotdr.GSStfmData initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Each call replaces value with a new GSStfmData whose wlen array is built by the sequence
    // helper.
    value = com.telromex.cma5000.ont.ut.pluginotdr.GSStfmDataHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.telromex.cma5000.ont.ut.pluginotdr.GSStfmDataHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.telromex.cma5000.ont.ut.pluginotdr.GSStfmDataHelper.type ();
  }

}
