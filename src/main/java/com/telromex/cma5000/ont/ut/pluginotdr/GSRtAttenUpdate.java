/*
 * Struct of six int fields, apd through flags, that GSRtAttenUpdateHelper marshals one after
 * another in declaration order.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

public final class GSRtAttenUpdate implements org.omg.CORBA.portable.IDLEntity
{
  public GSRtAttenUpdate() {}
  public int apd;
  public int laserPower;
  public int initialLaserPower;
  public int maxDV;
  public int satLevel;
  public int flags;

  public GSRtAttenUpdate(int _apd, int _laserPower, int _initialLaserPower, int _maxDV, int _satLevel, int _flags)
  {
    apd = _apd;
    laserPower = _laserPower;
    initialLaserPower = _initialLaserPower;
    maxDV = _maxDV;
    satLevel = _satLevel;
    flags = _flags;
  }
}
