package com.telromex.cma5000.ont.ut.pluginotdr;

import java.util.EventObject;

/**
 * The start of a connection check (the extents of its graph, from GSStartConnCheck) or an update (the level of
 * the connection).
 */
public final class connectionCheckEvent extends EventObject
{
  private otdr plugIn;
  private int dynamicRange;
  private double xExtent;
  private double threshold;
  private double division;
  private int advanceSeconds;
  private int level;
  private boolean renderRequired;

  connectionCheckEvent(otdr plugIn, GSStartConnCheck data)
  {
    super(plugIn);
    this.plugIn = plugIn;
    dynamicRange = data.dynamicRange;
    xExtent = data.xExtent;
    threshold = data.threshold;
    division = data.division;
    advanceSeconds = data.autoAdvanceSeconds;
  }

  connectionCheckEvent(otdr plugIn, int level, boolean renderRequired)
  {
    super(plugIn);
    this.plugIn = plugIn;
    this.level = level;
    this.renderRequired = renderRequired;
  }

  public otdr getPlugin()
  {
    return plugIn;
  }

  public int getDynamicRange()
  {
    return dynamicRange;
  }

  /**
   * The distance (km) the graph shows.
   */
  public double getConnCheckX()
  {
    return xExtent;
  }

  public double getThreshold()
  {
    return threshold;
  }

  public double getDivision()
  {
    return division;
  }

  /**
   * The seconds before a good connection advances to the test; 0 when it does not advance by itself.
   */
  public int getAdvanceSeconds()
  {
    return advanceSeconds;
  }

  public int getConnCheckLevel()
  {
    return level;
  }

  public boolean isRenderRequired()
  {
    return renderRequired;
  }
}
