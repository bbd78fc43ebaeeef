/*
 * Streamable holder for one GSStartResults that forwards every stream and type call to
 * GSStartResultsHelper. value is null until a constructor or _read assigns it.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

public final class GSStartResultsHolder implements org.omg.CORBA.portable.Streamable
{
  public com.telromex.cma5000.ont.ut.pluginotdr.GSStartResults value = null;

  public GSStartResultsHolder ()
  {
  }

  public GSStartResultsHolder (com.telromex.cma5000.ont.ut.pluginotdr.GSStartResults initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Overwrites value with a newly read instance each time, so an object held before is not
    // changed.
    value = com.telromex.cma5000.ont.ut.pluginotdr.GSStartResultsHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.telromex.cma5000.ont.ut.pluginotdr.GSStartResultsHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.telromex.cma5000.ont.ut.pluginotdr.GSStartResultsHelper.type ();
  }

}
