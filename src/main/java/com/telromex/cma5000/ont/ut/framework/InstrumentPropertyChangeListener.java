package com.telromex.cma5000.ont.ut.framework;

import java.util.EventListener;

/**
 * Defines an object capable of listening to changes in an Instrument.
 */
public interface InstrumentPropertyChangeListener
   extends EventListener
{
   /**
    * Invoked on change in an Instrument Property.
    * @param event    Contains details on the event and Instrument.
    */
   public void instrumentPropertyChange(InstrumentPropertyChangeEvent event);
}
