/*
 * Plain CORBA struct holding three double measurements and an int gain state; GSPMReadingHelper
 * sends and receives its fields in declaration order.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

public final class GSPMReading implements org.omg.CORBA.portable.IDLEntity
{
  public GSPMReading() {}
  public double dB;
  public double dBr;
  public double watts;
  public int gainState;

  public GSPMReading(double _dB, double _dBr, double _watts, int _gainState)
  {
    dB = _dB;
    dBr = _dBr;
    watts = _watts;
    gainState = _gainState;
  }
}
