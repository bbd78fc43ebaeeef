/*
 * Marks state changes raised by the LTS instrument, adding nothing to its base event.
 */
package com.telromex.cma5000.ont.ut.instrumentLTS;

import com.telromex.cma5000.ont.ut.framework.InstrumentStateChangeEvent;

public class LTSStateChangeEvent extends InstrumentStateChangeEvent {
  public LTSStateChangeEvent(Object source) {
    super(source);
  }
}
