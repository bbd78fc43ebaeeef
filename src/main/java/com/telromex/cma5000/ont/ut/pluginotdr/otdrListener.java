package com.telromex.cma5000.ont.ut.pluginotdr;

import com.telromex.cma5000.ont.ut.framework.plugInListener;

/**
 * Follows an acquisition of the OTDR plug-in: its start (or failure to start), the averages as they add up,
 * the change from the connection check to the test proper, and its end.
 */
public interface otdrListener extends plugInListener
{
  public void testStart(LiveTestParameters liveTestParameters);

  public void testStartFail(String errMsg);

  public void testStatusChange(otdrTestChangeEvent event);

  public void dataReady(otdrEvent event);

  public void testComplete(otdrEvent event);

  public void testFail(otdrEvent event);

  public void testWarning(otdrEvent event);
}
