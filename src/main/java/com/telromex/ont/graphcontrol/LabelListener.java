/*
 * Callback contract for label notifications, one method per label event kind, each taking a
 * LabelEvent.
 */
package com.telromex.ont.graphcontrol;

import java.util.EventListener;

public interface LabelListener extends EventListener
{
  public void labelChanged(LabelEvent lc);
  public void labelPrePaint(LabelEvent lc);
  public void labelPostPaint(LabelEvent lc);
  public void labelSelected(LabelEvent lc);
  public void labelMoved(LabelEvent lc);
}
