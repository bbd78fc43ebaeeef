/*
 * Read-only snapshot of one auto-calibration step: distance in km, a loss window in dB and a
 * gain-state name. Each value is copied from a GSAutoCalTestParams when the object is built, so
 * later changes to that object's numeric fields do not appear here.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

public class AutoCalParameters
{
  private double dDistanceKm;
  private double dMinLoss;
  private double dMaxLoss;
  private String gainState;
  
  /**
   * Package-private, so only this package creates instances; gs must not be null, or the first
   * field read throws NullPointerException.
   */
  AutoCalParameters(GSAutoCalTestParams gs)
  {
    dDistanceKm = gs.dKm;
    dMinLoss = gs.dMinLoss;
    dMaxLoss = gs.dMaxLoss;
    gainState = gs.gainState;
  }
  
  public double getDistanceKM()
  {
    return dDistanceKm;
  }
  
  public double getMinLossDB()
  {
    return dMinLoss;
  }
  
  public double getMaxLossDB()
  {
    return dMaxLoss;
  }
  
  public String getGainState()
  {
    return gainState;
  }
}
