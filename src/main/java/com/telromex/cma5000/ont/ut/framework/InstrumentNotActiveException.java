package com.telromex.cma5000.ont.ut.framework;

/*!
 * Exception thrown when an active instrument-related method
 * is invoked and the instrument isn't the active app.
 *
 * @see  Instrument
 */
public class InstrumentNotActiveException
   extends Exception
{
   /**
    * Package-private constructors, so only framework classes can create this exception.
    */
   InstrumentNotActiveException()
   {
      super();
   }

   InstrumentNotActiveException(String message)
   {
      super(message);
   }

} // end InstrumentNotActiveException
