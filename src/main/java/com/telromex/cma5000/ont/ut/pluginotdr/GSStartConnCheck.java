/*
 * Struct of five numeric fields sent as one unit, all zero by default. dynamicRange and
 * autoAdvanceSeconds are ints, and xExtent, threshold and division are doubles.
 * GSStartConnCheckHelper marshals them in declaration order.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

public final class GSStartConnCheck implements org.omg.CORBA.portable.IDLEntity
{
  public int dynamicRange = (int)0;
  public double xExtent = 0.0;
  public double threshold = 0.0;
  public double division = 0.0;
  public int autoAdvanceSeconds = (int)0;

  public GSStartConnCheck ()
  {
  } // ctor

  public GSStartConnCheck (int _dynamicRange, double _xExtent, double _threshold, double _division, int _autoAdvanceSeconds)
  {
    dynamicRange = _dynamicRange;
    xExtent = _xExtent;
    threshold = _threshold;
    division = _division;
    autoAdvanceSeconds = _autoAdvanceSeconds;
  } // ctor

} // class GSStartConnCheck
