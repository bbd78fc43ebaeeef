/*
 * Listener contract for receiving instrument state change events through one callback.
 */
package com.telromex.cma5000.ont.ut.framework;

import java.util.EventListener;

public interface InstrumentStateChangeListener extends EventListener {
  public abstract void instrumentStateChange(InstrumentStateChangeEvent changeEvent);
}
