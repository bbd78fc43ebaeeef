package com.telromex.cma5000.ont.ut.pluginotdr;

import java.util.EventObject;

/**
 * The connection check is over and the test proper begins, from GSAdvanceToTest.
 */
public final class otdrTestChangeEvent extends EventObject
{
  private otdr plugIn;
  private boolean success;
  private boolean timedTest;

  otdrTestChangeEvent(otdr plugIn, GSAdvanceToTest data)
  {
    super(plugIn);
    this.plugIn = plugIn;
    success = data.success;
    timedTest = data.timedTest;
  }

  public otdr getPlugin()
  {
    return plugIn;
  }

  public boolean isSuccess()
  {
    return success;
  }

  public boolean isTimedTest()
  {
    return timedTest;
  }
}
