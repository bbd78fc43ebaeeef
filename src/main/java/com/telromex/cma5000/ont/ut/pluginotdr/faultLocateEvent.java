package com.telromex.cma5000.ont.ut.pluginotdr;

import com.telromex.cma5000.ont.ut.util.WideChar;

import java.util.EventObject;

/**
 * The summary of a fault locate test, from GSFlSummaryData: where the fiber ends or breaks, the event before
 * it and the loss from end to end.
 */
public final class faultLocateEvent extends EventObject
{
  private otdr plugIn;
  private boolean valid;
  private double faultKM;
  private double faultEndKM;
  private double priorKM;
  private String endToEndLoss;
  private boolean outOfRange;
  private boolean outOfDistance;

  faultLocateEvent(otdr plugIn, GSFlSummaryData data)
  {
    super(plugIn);
    this.plugIn = plugIn;
    valid = data.bValid;
    faultKM = data.faultKM;
    faultEndKM = data.faultEndKM;
    priorKM = data.priorKM;
    endToEndLoss = WideChar.byteSeqToString(data.endToEndLoss);
    outOfRange = data.outOfRange;
    outOfDistance = data.outOfDistance;
  }

  public otdr getPlugin()
  {
    return plugIn;
  }

  public boolean isValid()
  {
    return valid;
  }

  public double getFaultKM()
  {
    return faultKM;
  }

  public double getFaultEndKM()
  {
    return faultEndKM;
  }

  public double getPriorKM()
  {
    return priorKM;
  }

  public String getEndToEndLoss()
  {
    return endToEndLoss;
  }

  public boolean isOutOfRange()
  {
    return outOfRange;
  }

  public boolean isOutOfDistance()
  {
    return outOfDistance;
  }
}
