/*
 * Event passed to LTSListener callbacks. type holds one of the LTS_* codes, and the optional power
 * meter reading and parameter snapshot are attached afterwards through package-level setters.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

import java.util.EventObject;

public final class LTSEvent extends EventObject
{
  public static final int LTS_PM_START = 0;
  public static final int LTS_PM_DATA_READY = 1;
  public static final int LTS_PM_STOPPED = 2;
  public static final int LTS_PM_WAVELENGTH = 3;
  public static final int LTS_PM_REFERENCE = 4;
  public static final int LTS_LS_WAVELENGTH = 5;
  public static final int LTS_LS_MODE = 6;

  private int type;
  private otdr plugIn;
  private PMReading reading;
  private LTSParameters params;

  /**
   * The plug-in serves both as the EventObject source and as the value returned by getPlugin; type
   * is stored as given, without checking it against the constants.
   */
  LTSEvent(otdr plugIn,int type)
  {
    super(plugIn);

    this.plugIn = plugIn;
    this.type = type;
  }

  /**
   * Until this is called, getPMReading returns null; the same holds for setLTSParameters and
   * getLTSParameters.
   */
  void setPMReading(PMReading reading)
  {
    this.reading = reading;
  }

  void setLTSParameters(LTSParameters params)
  {
    this.params = params;
  }

  //
  // gets

  public int getType()
  {
    return(type);
  }

  public otdr getPlugin()
  {
    return plugIn;
  }

  public PMReading getPMReading()
  {
    return reading;
  }

  public LTSParameters getLTSParameters()
  {
    return params;
  }
}
