/*
 * Receives marker notifications; each of the seven methods pairs with one MarkerEvent kind
 * constant, and Overview implements them by repainting.
 */
package com.telromex.ont.graphcontrol;

import java.util.EventListener;

public interface MarkerListener extends EventListener 
{
  public void markerChanged(MarkerEvent me);
  public void markerPrePaint(MarkerEvent me);
  public void markerPostPaint(MarkerEvent me);
  public void markerSelected(MarkerEvent me);
  public void markerMoved(MarkerEvent me);
  public void markerMovedTo(MarkerEvent me);
  public void markerActivated(MarkerEvent me);
}
