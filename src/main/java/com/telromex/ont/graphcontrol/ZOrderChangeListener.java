/*
 * A single callback with no event object, so it reports only that an order change happened.
 */
package com.telromex.ont.graphcontrol;

import java.util.EventListener;

public interface ZOrderChangeListener extends EventListener 
{
  public void orderChanged();
}
