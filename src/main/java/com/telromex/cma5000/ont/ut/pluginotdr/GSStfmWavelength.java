/*
 * Struct of an int wavelength and five doubles, lengthKM, attenuation, ior, bsc and
 * connectorReflDB, all zero by default. GSStfmWavelengthHelper marshals them in this order, and
 * GSStfmData carries an array of them in wlen.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

public final class GSStfmWavelength implements org.omg.CORBA.portable.IDLEntity
{
  public int wavelength = (int)0;
  public double lengthKM = 0.0;
  public double attenuation = 0.0;
  public double ior = 0.0;
  public double bsc = 0.0;
  public double connectorReflDB = 0.0;

  public GSStfmWavelength ()
  {
  } // ctor

  public GSStfmWavelength (int _wavelength, double _lengthKM, double _attenuation, double _ior, double _bsc, double _connectorReflDB)
  {
    wavelength = _wavelength;
    lengthKM = _lengthKM;
    attenuation = _attenuation;
    ior = _ior;
    bsc = _bsc;
    connectorReflDB = _connectorReflDB;
  } // ctor

} // class GSStfmWavelength
