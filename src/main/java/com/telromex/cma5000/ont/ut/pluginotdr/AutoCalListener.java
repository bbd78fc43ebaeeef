/*
 * Extends plugInListener with callbacks for an auto-calibration test. They cover the test start,
 * trace updates carrying a message and a numeric value, each new gain state described by
 * AutoCalParameters, trace completion, and the final result as a pass flag plus result and detail
 * strings.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

import com.telromex.cma5000.ont.ut.framework.plugInListener;

public abstract interface AutoCalListener
  extends plugInListener
{
  public abstract void autoCalTestStart();
  
  public abstract void autoCalTraceUpdate(String message, double value);
  
  public abstract void autoCalTraceNewGainState(AutoCalParameters parameters);
  
  public abstract void autoCalTraceComplete();
  
  public abstract void autoCalTestComplete(boolean passed, String result, String details);
}
