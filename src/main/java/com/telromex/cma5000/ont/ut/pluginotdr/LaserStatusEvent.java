/*
 * Event that carries the plug-in as its source and whether its laser is on; it is delivered to
 * LaserStatusListener.laserStatus.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

import java.util.EventObject;

public final class LaserStatusEvent extends EventObject
{
  private otdr plugIn = null;

  private boolean bLaserOn = false;

  /**
   * Package-level constructor, so only code in this package creates these events; neither value
   * can change after construction.
   */
  LaserStatusEvent(otdr plugIn, boolean bLaserOn)
  {
    super(plugIn);
    this.plugIn = plugIn;
    this.bLaserOn = bLaserOn;
  }

  //
  // gets

  public otdr getPlugin()
  {
    return plugIn;
  }

  public boolean isLaserOn()
  {
    return bLaserOn;
  }
}
