/*
 * Reports the settings chosen when automatic mode completes: range-resolution and pulse-width
 * indexes, an average mode, a time in seconds and an averages count.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

import org.omg.CORBA.portable.IDLEntity;

public final class GSAutoModeComplete implements IDLEntity
{
  public short rangeResoIndex;
  public short pulsewidthIndex;
  public short averageMode;
  public int seconds;
  public int averages;

  public GSAutoModeComplete()
  {
  }

  public GSAutoModeComplete(short rangeResoIndex, short pulsewidthIndex, short averageMode, int seconds, int averages)
  {
    this.rangeResoIndex = rangeResoIndex;
    this.pulsewidthIndex = pulsewidthIndex;
    this.averageMode = averageMode;
    this.seconds = seconds;
    this.averages = averages;
  }
}
