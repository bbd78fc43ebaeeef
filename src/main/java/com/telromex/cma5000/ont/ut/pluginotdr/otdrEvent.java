package com.telromex.cma5000.ont.ut.pluginotdr;

import java.util.EventObject;

/**
 * Progress or end of an acquisition, from GSDataReady: the averages done, the seconds left in a timed test,
 * whether the trace should be drawn again and, at the end, whether there is a trace to fetch.
 */
public final class otdrEvent extends EventObject
{
  private otdr plugIn;
  private int averages;
  private int secondsRemaining;
  private boolean renderRequired;
  private boolean traceDataAvailable;

  otdrEvent(otdr plugIn, GSDataReady data)
  {
    super(plugIn);
    this.plugIn = plugIn;
    averages = data.averages;
    secondsRemaining = data.secondsRemaining;
    renderRequired = data.renderRequired;
    traceDataAvailable = data.averages > 0;
  }

  public otdr getPlugin()
  {
    return plugIn;
  }

  public int getAverages()
  {
    return averages;
  }

  public int getSecondsRemaining()
  {
    return secondsRemaining;
  }

  public boolean isRenderRequired()
  {
    return renderRequired;
  }

  public boolean getTraceDataAvailable()
  {
    return traceDataAvailable;
  }
}
