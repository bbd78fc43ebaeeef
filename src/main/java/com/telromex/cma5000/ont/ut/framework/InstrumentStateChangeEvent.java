/*
 * Abstract state-change event type whose protected constructor passes the source up.
 */
package com.telromex.cma5000.ont.ut.framework;

public abstract class InstrumentStateChangeEvent extends InstrumentChangeEvent {
  protected InstrumentStateChangeEvent(Object source){
    super(source);
  }
}
