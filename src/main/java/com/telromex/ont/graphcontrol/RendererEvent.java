/*
 * Carries a renderer notification: a kind id, DATACHANGED or RENDERCOMPLETE, and the waveform id
 * concerned.
 */
package com.telromex.ont.graphcontrol;

import java.util.EventObject;

public class RendererEvent extends EventObject 
{
  protected int id;
  protected int wfmId;
 
  public static final int  DATACHANGED = 1;
  public static final int  RENDERCOMPLETE = 2;

  public RendererEvent(Object source, int id, int wfmId)
  {
    super(source);
    this.id = id;
    this.wfmId = wfmId;
  }
  
  public int getID() {return id;}
  public int getWfmId() {return wfmId;}
}
