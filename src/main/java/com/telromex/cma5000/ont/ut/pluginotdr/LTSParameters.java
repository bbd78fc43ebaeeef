/*
 * Holds light source and power meter settings built from a GSLtsSetup. Parallel arrays keep the
 * per-wavelength data: pmWavelengths, pmOffsets and pmReferences share indices. The selected index
 * chooses the entry that the no-argument convenience getters return. Package-level setters change
 * the selection and the references, and the public getters return the arrays themselves rather
 * than copies made here.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

public class LTSParameters
{
  // constants for light source mode

  public static final int LS_OFF = -1;
  /**
   * lsMode takes LS_OFF, LS_CW, or a modulation value between LS_MOD_MIN and LS_MOD_MAX; setLSMode
   * stores any int without checking this range.
   */
  public static final int LS_CW = 0;
  public static final int LS_MOD_MIN = 1;
  public static final int LS_MOD_MAX = 20000;

  // constants for pm speed

  static final int PM_SPEED_FAST = 0;
  static final int PM_SPEED_SLOW = 1;

  private boolean lightSource = false;
  private boolean powerMeter = false;

  private int[] lsWavelengths = null;

  private int[] pmWavelengths = null;
  private int[] pmOffsets = null;
  private double [] pmReferences = null;

  private int pmWavelengthIndex = 0; // selected pm wavelength
  private int pmSpeed = PM_SPEED_FAST;

  private int lsWavelengthIndex = 0;// selected light source wavelength
  private int lsMode = LS_OFF; // init to off

  // package scoped

  LTSParameters(GSLtsSetup lts)
  {
    lightSource = lts.lightSource;
    powerMeter = lts.powerMeter;

    lsWavelengths = lts.lsWavelengths;

    pmWavelengths = lts.pmWavelengths;
    pmOffsets = lts.pmOffsets;
    // References get one slot per power meter wavelength, so pmWavelengths must be non-null; every
    // slot starts at zero.
    pmReferences = new double[pmWavelengths.length];

    // init references

    for (int i=0;i<pmReferences.length;i++)
      pmReferences[i] = 0;
  }

  void setPMSpeed(int speed)
  {
    pmSpeed = speed;
  }

  void setPMWavelengthIndex(int wlIndex)
  {
    pmWavelengthIndex = wlIndex;
  }

  /**
   * Writes at the current selection; setPMWavelengthIndex does no bounds check, so an index
   * outside the array throws ArrayIndexOutOfBoundsException here.
   */
  void setPMReference(double newReference)
  {
    pmReferences[pmWavelengthIndex] = newReference;
  }

  void setLSWavelengthIndex(int wlIndex)
  {
    lsWavelengthIndex = wlIndex;
  }

  void setLSMode(int lsMode)
  {
    this.lsMode = lsMode;
  }

  /**
   * Updates only the first entry whose wavelength matches. If none matches it changes nothing and
   * returns false; for example, wavelengths {1310, 1550} with 1490 return false.
   */
  boolean setPMReference(int wavelength,double newReference)
  {
    boolean bFlag = false;

    for (int i=0;i<pmWavelengths.length;i++)
    {
      if (pmWavelengths[i] == wavelength)
      {
        pmReferences[i] = newReference;
        bFlag = true;
        break;
      }
    }

    return bFlag;
  }

  //
  // gets

  public boolean isLightSource()
  {
    return lightSource;
  }

  public boolean isPowerMeter()
  {
    return powerMeter;
  }

  public int getPMSpeed()
  {
    return pmSpeed;
  }

  public int[] getLSWavelengths()
  {
    return lsWavelengths;
  }

  public int[] getPMWavelengths()
  {
    return pmWavelengths;
  }

  public int[] getPMOffsets()
  {
    return pmOffsets;
  }

  public double[] getPMReferences()
  {
    return pmReferences;
  }

  public int getPMWavelengthIndex()
  {
    return pmWavelengthIndex;
  }

  public int getLSWavelengthIndex()
  {
    return lsWavelengthIndex;
  }

  public int getLSMode()
  {
    return lsMode;
  }

  //
  // convenience gets

  public int getPMWavelength()
  {
    return getPMWavelength(pmWavelengthIndex);
  }

  public int getPMOffset()
  {
    return getPMOffset(pmWavelengthIndex);
  }

  public double getPMReference()
  {
    return getPMReference(pmWavelengthIndex);
  }

  public int getLSWavelength()
  {
    return getLSWavelength(lsWavelengthIndex);
  }

  public int getPMWavelength(int wlIndex)
  {
    int wavelength = 0;

    // Only the upper bound is tested: an index past the end yields 0, while a negative index still
    // reaches the array access.
    if (wlIndex < pmWavelengths.length)
      wavelength = pmWavelengths[wlIndex];

    return wavelength;
  }

  public int getPMOffset(int wlIndex)
  {
    int offset = 0;

    // The bound is checked against pmWavelengths, not pmOffsets, so pmOffsets is assumed to be at
    // least as long.
    if (wlIndex < pmWavelengths.length)
      offset = pmOffsets[wlIndex];

    return offset;
  }

  public double getPMReference(int wlIndex)
  {
    // -99.9 is the result for an index past the end of the references.
    double reference = -99.9;

    if (wlIndex < pmReferences.length)
      reference = pmReferences[wlIndex];

    return reference;
  }

  public int getLSWavelength(int wlIndex)
  {
    int wavelength = 0;

    if (wlIndex < lsWavelengths.length)
      wavelength = lsWavelengths[wlIndex];

    return wavelength;
  }

  public double getPMWavelengthReference(int wavelength)
  {
    double reference = -99.9;

    // Looks up by wavelength rather than by index. With wavelengths {1310, 1550} and references
    // {0.0, -3.2}, 1550 gives -3.2 and 1490 falls through to -99.9.
    for (int i=0;i<pmWavelengths.length;i++)
    {
      if (pmWavelengths[i] == wavelength)
      {
        reference = pmReferences[i];
        break;
      }
    }

    return reference;
  }
}
