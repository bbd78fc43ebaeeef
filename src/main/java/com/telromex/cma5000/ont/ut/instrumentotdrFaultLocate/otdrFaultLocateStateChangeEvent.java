package com.telromex.cma5000.ont.ut.instrumentotdrFaultLocate;

import com.telromex.cma5000.ont.ut.framework.InstrumentStateChangeEvent;

/**
 * State change event for the Fault Locate instrument. It carries the state the instrument
 * entered (see the STATE_ constants of otdrFaultLocate).
 */
public class otdrFaultLocateStateChangeEvent extends InstrumentStateChangeEvent {
  private int state;

  public otdrFaultLocateStateChangeEvent(Object source, int state) {
    super(source);
    this.state = state;
  }

  public int getState() {
    return state;
  }
}
