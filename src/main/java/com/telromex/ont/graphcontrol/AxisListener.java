package com.telromex.ont.graphcontrol;

import java.util.EventListener;

/**
 * The AxisListener interface is used to register handlers for axis events.
 * Listeners are notified when an axis state has been changed and around axis painting.
 */

public interface AxisListener extends EventListener
{
  /**
   * Specifies a procedure to call when an axis has changed.
   *
   * @param event   An object representing the event that occurred, containing the
   *                AXISCHANGED event id and the connected axis object id.
   */
  void axisChanged(AxisEvent event);

  /**
   * Specifies a procedure to call before painting the axis.
   *
   * @param evt   An object representing the event that occurred.
   */
  void axisPrePaint(AxisEvent evt);

  /**
   * Specifies a procedure to call after painting the axis.
   *
   * @param evt   An object representing the event that occurred.
   */
  void axisPostPaint(AxisEvent evt);
}
