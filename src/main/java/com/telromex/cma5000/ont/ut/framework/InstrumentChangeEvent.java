package com.telromex.cma5000.ont.ut.framework;

import java.util.EventObject;

/**
 * Generic EventObject representing a Change Event (Configuration, Results, etc)
 * within an Instrument.<br>
 * The event may be consumed to indicate no further processing should
 * take place either in the stacked listeners or the hierarchy of Instruments.
 */
public abstract class InstrumentChangeEvent
   extends EventObject
{
   /**
    * Once set, the flag cannot be cleared, so a consumed event stays consumed for every later
    * listener.
    */
   private boolean consumed = false;

   protected InstrumentChangeEvent(Object source)
   {
      super(source);
   }

   /**
    * Indicates whether this event was consumed by its recipient.
    * @return True if this event was consumed; false otherwise.
    */
   public final boolean isConsumed()
   {
      return consumed;
   }

   /**
    * Allows a recipient to consume this event by a listener.
    */
   public void consume()
   {
      // Not final, so subclasses may add behaviour on consume; isConsumed() cannot be overridden.
      consumed = true;
   }
}
