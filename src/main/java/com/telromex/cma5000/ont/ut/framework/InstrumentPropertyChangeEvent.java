package com.telromex.cma5000.ont.ut.framework;

/**
 * Generic EventObject representing a Change Property Event within an Instrument.
 */
public abstract class InstrumentPropertyChangeEvent
   extends InstrumentChangeEvent
{
   /**
    * Inherits the consume flag, so listeners can stop further processing of this event.
    */
   protected InstrumentPropertyChangeEvent(Object source)
   {
      super(source);
   }
}
