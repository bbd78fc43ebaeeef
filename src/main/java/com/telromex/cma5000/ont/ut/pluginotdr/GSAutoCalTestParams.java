/*
 * Carries the auto-calibration test parameters: a distance value, a minimum and maximum loss, and
 * a gain state string that starts empty.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

import org.omg.CORBA.portable.IDLEntity;

public final class GSAutoCalTestParams implements IDLEntity
{
  public double dKm;
  public double dMinLoss;
  public double dMaxLoss;
  public String gainState = "";

  public GSAutoCalTestParams()
  {
  }

  public GSAutoCalTestParams(double dKm, double dMinLoss, double dMaxLoss, String gainState)
  {
    this.dKm = dKm;
    this.dMinLoss = dMinLoss;
    this.dMaxLoss = dMaxLoss;
    this.gainState = gainState;
  }
}
