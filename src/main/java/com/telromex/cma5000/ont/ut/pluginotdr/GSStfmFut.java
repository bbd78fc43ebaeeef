/*
 * Pair of doubles, startKM and endKM, both zero by default and sent in that order by
 * GSStfmFutHelper.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

public final class GSStfmFut implements org.omg.CORBA.portable.IDLEntity
{
  public double startKM = 0.0;
  public double endKM = 0.0;

  public GSStfmFut ()
  {
  } // ctor

  public GSStfmFut (double _startKM, double _endKM)
  {
    startKM = _startKM;
    endKM = _endKM;
  } // ctor

} // class GSStfmFut
