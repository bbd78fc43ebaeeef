package com.telromex.cma5000.ont.ut.pluginotdr;

/**
 * This type encapsulates OTDR PlugIn PowerMeter 'present value' reading results.
 */
public class PMReading
{
  // internal private instance variables

  private double dB;
  private double dBr;
  private double watts;
  /**
   * Copied as given from the reading; the no-arg form leaves every value at zero.
   */
  private long gainState;

  // package scoped

  PMReading()
  {
  }

  /**
   * Copies each value from the transport reading, so later changes to gsPMReading do not affect
   * this object.
   */
  PMReading(GSPMReading gsPMReading)
  {
    this.dB = gsPMReading.dB;
    this.dBr = gsPMReading.dBr;
    this.watts = gsPMReading.watts;
    this.gainState = gsPMReading.gainState;
  }

  //
  // gets

  /**
   * @return double in dB measure
   */
  public double getDB() { return dB; }

  /**
   * @return double in dB relative (to the reference) loss measure
   */
  public double getDBR() { return dBr; }

  /**
   * @return double watts absolute measure
   */
  public double getWatts() { return watts; }

  /**
   * @return long power sensor gain state
   */
  public long getGainState() { return gainState; }
}
