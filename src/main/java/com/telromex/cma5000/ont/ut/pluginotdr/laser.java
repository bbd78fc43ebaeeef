package com.telromex.cma5000.ont.ut.pluginotdr;

/**
 * One laser of the OTDR module: its tables, from the module's GSLaserSetting, and the test settings chosen
 * for it (range/resolution, pulse width, averaging). The otdr plug-in keeps one per laser; the settings are
 * sent with each test.
 */
public class laser
{
  /** fiber mode values of GSLaserSetting.fiberMode */
  static final short FIBER_MODE_MM = 0;
  static final short FIBER_MODE_SM = 1;

  private GSLaserSetting setting;
  private Pulsewidth[] pulsewidthTable;
  private AverageSetting[] averageModeTable;

  private int rangeResoIndex = 0;
  private int pulsewidthIndex = 0;
  private boolean boxcarFilter = false;
  private boolean gainSplice = false;
  private int averageModeIndex = 0;
  private int timedTestLength = 0;
  private boolean cdLower = false;
  private boolean cdUpper = false;

  laser(GSLaserSetting setting)
  {
    this.setting = setting;

    pulsewidthTable = new Pulsewidth[setting.pulsewidths.length];
    for (int i = 0; i < pulsewidthTable.length; i++)
    {
      pulsewidthTable[i] = new Pulsewidth((short)i, setting.pulsewidths[i], setting.dynamicRanges[i],
        setting.numGainSwitches[i]);
    }

    // the count modes come first, then the timed ones (Fast, Medium, Slow, Timed)
    averageModeTable = new AverageSetting[setting.countAvg.length + setting.timedAvg.length];
    for (int i = 0; i < setting.countAvg.length; i++)
      averageModeTable[i] = new AverageSetting(setting.countAvg[i]);
    for (int i = 0; i < setting.timedAvg.length; i++)
      averageModeTable[setting.countAvg.length + i] = new AverageSetting(setting.timedAvg[i]);

    setPulsewidth(setting.longHaulTestIndex);
    if (setting.timedAvg.length > 0)
      timedTestLength = setting.timedAvg[0].count;
  }

  /**
   * Chooses the test settings the way the instrument keeps them: the range nearest rangeKm (the smallest one
   * not shorter, else the longest), the reso-th resolution of that range, the pulse width pw (ns) of the high
   * resolution or long haul kind (the laser's default one of that kind when it has no such pulse width), and
   * the averaging mode with the length (s) of a timed test.
   */
  void setTestSettings(double rangeKm, int reso, int pw, boolean highRes, int avgMode, int avgSeconds)
  {
    GSRangeReso[] table = setting.rangeResoKM;
    float range = -1;
    float longest = 0;
    for (int i = 0; i < table.length; i++)
    {
      longest = Math.max(longest, table[i].range);
      if (table[i].range >= rangeKm * 0.999 && (range < 0 || table[i].range < range))
        range = table[i].range;
    }
    if (range < 0)
      range = longest;
    int count = 0;
    for (int i = 0; i < table.length; i++)
    {
      if (table[i].range == range)
      {
        rangeResoIndex = i;
        if (count++ == Math.max(0, reso))
          break;
      }
    }

    int index = getPulsewidthIndex(pw, highRes ? 0 : Pulsewidth.LONG_HAUL);
    if (index < 0)
    {
      index = highRes ? setting.hiResTestIndex : setting.longHaulTestIndex;
      for (int i = 0; i < pulsewidthTable.length; i++)
      {
        if (pulsewidthTable[i].getPulsewidth() == pw)
        {
          index = i;
          break;
        }
      }
    }
    if (index != pulsewidthIndex)
      setPulsewidth(index);

    averageModeIndex = Math.max(0, Math.min(avgMode, averageModeTable.length - 1));
    timedTestLength = avgSeconds;
    for (int i = 0; i < averageModeTable.length; i++)
      averageModeTable[i].setTimeLength(avgSeconds);
  }

  /**
   * Sets the boxcar filter and gain splice of the chosen pulse width.
   */
  void setFilterFlags(boolean boxcarFilter, boolean gainSplice)
  {
    this.boxcarFilter = boxcarFilter;
    this.gainSplice = gainSplice;
  }

  /**
   * Takes the settings auto mode has chosen.
   */
  void setAutoModeSettings(GSAutoModeComplete data)
  {
    rangeResoIndex = data.rangeResoIndex;
    setPulsewidth(data.pulsewidthIndex);
    averageModeIndex = data.averageMode;
    if (averageModeTable[averageModeIndex].isTimedTest())
    {
      timedTestLength = data.seconds;
      averageModeTable[averageModeIndex].setTimeLength(data.seconds);
    }
  }

  void setCdLimits(boolean lower, boolean upper)
  {
    cdLower = lower;
    cdUpper = upper;
  }

  private void setPulsewidth(int index)
  {
    pulsewidthIndex = index;
    boxcarFilter = pulsewidthTable[index].isFilter();
    gainSplice = pulsewidthTable[index].isGainSplice();
  }

  //
  // gets

  public float getWavelength()
  {
    return setting.wavelength;
  }

  public short getPortNumber()
  {
    return setting.portNumber;
  }

  public boolean isMultiMode()
  {
    return setting.fiberMode == FIBER_MODE_MM;
  }

  public boolean isSingleMode()
  {
    return setting.fiberMode == FIBER_MODE_SM;
  }

  public boolean isPonCapable()
  {
    return setting.bPonCapable;
  }

  public double getDefaultIOR()
  {
    return setting.defaultIOR;
  }

  public double getDefaultBSC()
  {
    return setting.defaultBSC;
  }

  int getMaxDataPoints()
  {
    return setting.maxDataPoints;
  }

  /**
   * The dynamic range (dB) of the chosen pulse width.
   */
  public double getDynamicRangeDB()
  {
    return pulsewidthTable[pulsewidthIndex].getDynamicRange();
  }

  /**
   * The chosen range (km).
   */
  public float getRange()
  {
    return setting.rangeResoKM[rangeResoIndex].range;
  }

  public double getRangeKM()
  {
    return getRange();
  }

  /**
   * The chosen resolution (m).
   */
  public float getReso()
  {
    return setting.rangeResoKM[rangeResoIndex].reso;
  }

  /**
   * The index of the chosen range/resolution in the range/resolution tables.
   */
  public int getRangeResoIndex()
  {
    return rangeResoIndex;
  }

  short getResoTableIndex()
  {
    return setting.rangeResoKM[rangeResoIndex].resoTableIndex;
  }

  /**
   * The range/resolution table in a distance unit: 0 miles, 1 feet, 2 kilofeet, 3 meters, 4 kilometers (feet
   * and kilofeet share the kilofeet table, meters and kilometers the kilometer one).
   */
  public RangeResoTable getRangeResoTable(short distanceUnit)
  {
    switch (distanceUnit)
    {
      case 0:
        return new RangeResoTable(setting.rangeResoMi, setting.wavelength);

      case 1:
      case 2:
        return new RangeResoTable(setting.rangeResoKft, setting.wavelength);

      default:
        return getRangeResoTableKm();
    }
  }

  public RangeResoTable getRangeResoTableKm()
  {
    return new RangeResoTable(setting.rangeResoKM, setting.wavelength);
  }

  public Pulsewidth[] getPulsewidthTable()
  {
    return pulsewidthTable;
  }

  public int getPulsewidthIndex()
  {
    return pulsewidthIndex;
  }

  /**
   * The index of the pulse width pw (ns) whose long haul bit matches type's (Pulsewidth.LONG_HAUL), -1 when
   * the laser has none.
   */
  public short getPulsewidthIndex(int pw, int type)
  {
    for (int i = 0; i < pulsewidthTable.length; i++)
    {
      if (pulsewidthTable[i].getPulsewidth() == pw &&
          (pulsewidthTable[i].getType() & Pulsewidth.LONG_HAUL) == (type & Pulsewidth.LONG_HAUL))
        return (short)i;
    }
    return -1;
  }

  public boolean isHiRes()
  {
    return pulsewidthTable[pulsewidthIndex].isHiRes();
  }

  public boolean isLongHaul()
  {
    return pulsewidthTable[pulsewidthIndex].isLongHaul();
  }

  public boolean isBoxcarFilter()
  {
    return boxcarFilter;
  }

  public boolean isGainSplice()
  {
    return gainSplice;
  }

  public boolean isCdUpper()
  {
    return cdUpper;
  }

  public boolean isCdLower()
  {
    return cdLower;
  }

  public int getHiResTestIndex()
  {
    return setting.hiResTestIndex;
  }

  public int getLongHaulTestIndex()
  {
    return setting.longHaulTestIndex;
  }

  public int getAverageModeIndex()
  {
    return averageModeIndex;
  }

  /**
   * The length (s) of a timed test.
   */
  public int getTimedTestLength()
  {
    return timedTestLength;
  }

  AverageSetting[] getAverageModeTable()
  {
    return averageModeTable;
  }
}
