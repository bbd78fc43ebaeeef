/*
 * Carries an averaging setting as a timed-test flag paired with an int count.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

import org.omg.CORBA.portable.IDLEntity;

public final class GSAverageSetting implements IDLEntity
{
  public boolean timeTest;
  public int count;

  public GSAverageSetting()
  {
  }

  public GSAverageSetting(boolean timeTest, int count)
  {
    this.timeTest = timeTest;
    this.count = count;
  }
}
