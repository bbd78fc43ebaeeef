/*
 * Receives renderer notifications, one method per RendererEvent kind.
 */
package com.telromex.ont.graphcontrol;

import java.util.EventListener;

public interface RendererListener extends EventListener 
{
  public void dataChanged(RendererEvent we);
  public void renderComplete(RendererEvent we);
}
