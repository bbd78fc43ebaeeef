/*
 * Read-only snapshot of a live test's settings, built from a GSLiveTestParameters. The constructor
 * copies the numeric fields straight across and decodes each byte-sequence text field with
 * WideChar.byteSeqToString. It does so only when the source is flagged valid; otherwise every
 * field keeps its Java default. Getters return the stored values with no further conversion,
 * except getDynamicRange, which widens the int to double.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

import com.telromex.cma5000.ont.ut.util.WideChar;

public class LiveTestParameters
{
  /**
   * This is the only field set from an invalid source; callers should check isValid before using
   * the rest, which are false, zero or null in that case.
   */
  private boolean valid;
  private boolean timedTest;
  private int secondsRemaining;
  private int testAverages;
  private String fileName;
  private String opticalModuleSN;
  private int year;
  private int month;
  private int date;
  private int hour;
  private int minute;
  private int second;
  private int minutesFromGMT;
  private String wavelengthNominalString;
  private int wavelengthNominal;
  private double wavelengthActual;
  private String props;
  private String reso;
  private String pulsewidth;
  private int dynamicRange;
  private double rangeKM;
  private double resoM;
  private double rangeMaxKM;
  private int pwNS;
  private boolean bHiRes;
  private int averageMode;
  private int fiberMode;
  private String fiberType;
  private double ior;
  private double bsc;
  private double horzShiftKM;
  private double vertShift;
  private double lsaLengthKM;
  private double lsaIntervalKM;
  private int gainState;
  private boolean fiberFill;
  private boolean boxcarFilter;

  /**
   * Builds an instance with valid false and every other field at its default, the same state an
   * invalid source produces.
   */
  public LiveTestParameters() { }

  public LiveTestParameters(GSLiveTestParameters params)
  {
    valid = params.bValid;

    // When the copy is skipped, String fields stay null rather than empty, so getters such as
    // getFileName return null for invalid data.
    if (valid)
    {
      timedTest = params.timedTest;
      secondsRemaining = params.secondsRemaining;
      testAverages = params.testAverages;
      // The file name comes from a resource string, not from params, so every valid instance gets
      // the same name.
      fileName = Res.getStringResource("A1");

      // Each byte sequence is decoded once here, so the getters can return ready-made strings.
      opticalModuleSN = WideChar.byteSeqToString(params.opticalModuleSN);

      year = params.year;
      month = params.month;
      date = params.date;
      hour = params.hour;
      minute = params.minute;
      second = params.second;
      // The GMT offset is kept exactly as received, next to the date and time fields; no time zone
      // adjustment is applied here.
      minutesFromGMT = params.minutesFromGMT;

      // The nominal wavelength is kept both as an int and as decoded text, alongside
      // wavelengthActual as a double.
      wavelengthNominal = params.wavelengthNominal;
      wavelengthActual = params.wavelengthActual;
      wavelengthNominalString = WideChar.byteSeqToString(params.wavelengthNominalString);

      props = WideChar.byteSeqToString(params.props);

      reso = WideChar.byteSeqToString(params.reso);
      pulsewidth = WideChar.byteSeqToString(params.pulsewidth);
      // dynamicRange is stored as an int but returned as a double by getDynamicRange.
      dynamicRange = params.dynamicRange;
      rangeKM = params.rangeKM;
      resoM = params.resoM;
      rangeMaxKM = params.rangeMaxKM;
      pwNS = params.pwNS;

      bHiRes = params.bHiRes;
      averageMode = params.averageMode;
      fiberMode = params.fiberMode;

      fiberType = WideChar.byteSeqToString(params.fiberType);

      ior = params.ior;
      bsc = params.bsc;
      horzShiftKM = params.horzShiftKM;
      vertShift = params.vertShift;
      lsaLengthKM = params.lsaLengthKM;
      lsaIntervalKM = params.lsaIntervalKM;
      gainState = params.gainState;
      fiberFill = params.fiberFill;
      boxcarFilter = params.boxcarFilter;
    }
  }

  public boolean isValid()
  {
    return valid;
  }

  public boolean isTimedTest()
  {
    return timedTest;
  }

  /**
   * Returns the value copied at construction; it is not updated as time passes.
   */
  public int getSecondsRemaing()
  {
    return secondsRemaining;
  }

  public int getTestAverages()
  {
    return testAverages;
  }

  public String getFileName()
  {
    return fileName;
  }

  public String getOpticalModuleSN()
  {
    return opticalModuleSN;
  }

  public int getYear()
  {
    return year;
  }

  public int getMonth()
  {
    return month;
  }

  public int getDate()
  {
    return date;
  }

  public int getHour()
  {
    return hour;
  }

  public int getMinute()
  {
    return minute;
  }

  public int getSecond()
  {
    return second;
  }

  public int getMinutesFromGMT()
  {
    return minutesFromGMT;
  }

  public int getWavelengthNominal()
  {
    return wavelengthNominal;
  }

  public double getWavelengthActual()
  {
    return wavelengthActual;
  }

  public String getWavelengthNominalString()
  {
    return wavelengthNominalString;
  }

  public String getProperties()
  {
    return props;
  }

  public String getReso()
  {
    return reso;
  }

  public String getPulsewidth()
  {
    return pulsewidth;
  }

  /**
   * Widens the stored int, so the result never has a fractional part.
   */
  public double getDynamicRange()
  {
    return dynamicRange;
  }

  public double getRangeKM()
  {
    return rangeKM;
  }

  public double getResoM()
  {
    return resoM;
  }

  public double getRangeMaxKM()
  {
    return rangeMaxKM;
  }

  public int getPwNS()
  {
    return pwNS;
  }

  public boolean isHiRes()
  {
    return bHiRes;
  }

  public int getAverageMode()
  {
    return averageMode;
  }

  public int getFiberMode()
  {
    return fiberMode;
  }

  public String getFiberType()
  {
    return fiberType;
  }

  public double getIOR()
  {
    return ior;
  }

  public double getBSC()
  {
    return bsc;
  }

  public double getHorzShiftKM()
  {
    return horzShiftKM;
  }

  public double getVertShift()
  {
    return vertShift;
  }

  public double getLsaLengthKM()
  {
    return lsaLengthKM;
  }

  public double getLsaIntervalKM()
  {
    return lsaIntervalKM;
  }

  public int getGainState()
  {
    return gainState;
  }

  public boolean getFiberFill()
  {
    return fiberFill;
  }

  public boolean getBoxcarFilter()
  {
    return boxcarFilter;
  }
}
