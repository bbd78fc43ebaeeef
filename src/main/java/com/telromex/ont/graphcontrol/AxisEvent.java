package com.telromex.ont.graphcontrol;

import java.util.EventObject;

/**
 * An AxisChanged event is a superclass of all events associated with axis control objects.
 * Currently, the following events are supported:
 * <p>
 * <ul>
 * <li>AxisChanged - AXISCHANGED </li>
 * <li>PrePaint - AXISPREPAINT </li>
 * <li>PostPaint - AXISPOSTPAINT </li>
 * </ul>
 */

public class AxisEvent extends EventObject
{
  protected int id;
  protected int objId;

  /**
   * Event kinds returned by getID(); objId is passed separately and identifies the axis object the
   * event refers to.
   */
  public static final int AXISCHANGED = 1;
  public static final int AXISPREPAINT = 2;
  public static final int AXISPOSTPAINT = 3;

  public AxisEvent(Object source, int id, int objId)
  {
    super(source);
    this.id = id;
    this.objId = objId;
  }

  public int getID()
  {
    return id;
  }

  public int getObjID()
  {
    return objId;
  }
}
