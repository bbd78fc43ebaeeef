/*
 * Carries two flags from advancing to a test: whether the step succeeded and whether the test is
 * timed.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

import org.omg.CORBA.portable.IDLEntity;

public final class GSAdvanceToTest implements IDLEntity
{
  public boolean success;
  public boolean timedTest;

  public GSAdvanceToTest()
  {
  }

  public GSAdvanceToTest(boolean success, boolean timedTest)
  {
    this.success = success;
    this.timedTest = timedTest;
  }
}
