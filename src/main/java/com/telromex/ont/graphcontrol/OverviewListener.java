/*
 * Receives Overview notifications; Overview.fireEvent calls one method per event kind.
 */
package com.telromex.ont.graphcontrol;

import java.util.EventListener;

public interface OverviewListener extends EventListener 
{
  public void viewBoxChanged(OverviewEvent oe);
  public void prePaint(OverviewEvent oe);
  public void postPaint(OverviewEvent oe);
}
