/*
 * Receives waveform notifications, one method per WaveformEvent kind; Overview uses them to
 * re-render or repaint its copies.
 */
package com.telromex.ont.graphcontrol;

import java.util.EventListener;

public interface WaveformListener extends EventListener 
{
  public void wfmChanged(WaveformEvent wc);
  public void wfmPrePaint(WaveformEvent wc);
  public void wfmPostPaint(WaveformEvent wc);
  public void wfmSelected(WaveformEvent wc);
  public void wfmDataChanged(WaveformEvent wc);
  public void wfmRendered(WaveformEvent wc);
}
