/*
 * Carries a waveform notification: a kind id, one of the six WFM constants, and the waveform's
 * object id. Each constant matches one WaveformListener method by name.
 */
package com.telromex.ont.graphcontrol;

import java.util.EventObject;

public class WaveformEvent extends EventObject 
{
  protected int id;
  protected int objId;
 
  public static final int  WFMCHANGED = 1;
  public static final int  WFMPREPAINT = 2;
  public static final int  WFMPOSTPAINT = 3;
  public static final int  WFMSELECTED = 4;
  public static final int  WFMDATACHANGED = 5;
  public static final int  WFMRENDERED = 6;

  public WaveformEvent(Object source, int id, int objId)
  {
    super(source);
    this.id = id;
    this.objId = objId;
  }
  
  public int getID() {return id;}
  public int getObjID() { return objId;}
}
