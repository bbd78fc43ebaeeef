package com.telromex.cma5000.ont.ut.framework;

import javax.swing.SwingUtilities;

class CMA5000RemoteControlHandler implements remoteControlListener
{
   private Instrument instrument;
   private InstrumentFactory instrumentFactory;
   private String title;
   private InstrumentActivationEvent activationEvent;

   CMA5000RemoteControlHandler(InstrumentFactory instrumentFactory)
   {
      this.instrumentFactory = instrumentFactory;
      title = instrumentFactory.getSafeTitle();

      activationEvent = new InstrumentActivationEvent(instrumentFactory,
                                                      InstrumentActivationEvent.LAUNCH_STANDARD,
                                                      null,
                                                      instrumentFactory.getPluginCandidates(),
                                                      true);
   }

   /**
    * This is called when the session starts. It should result in the instrument being
    * set up and enabled. Upon return an instrument should be either active or not.
    * Exceptions should NOT BE THROWN!!!     
    */
 public final void sessionOpen()
   {

      Runnable runnable = new Runnable()
      {
         public void run()
         {

            SystemMonitor.normal("Remote Control: Session OPEN, activating instrument [" + title + "]...");

            // create a new instrument instance
            try
            {
               instrument = instrumentFactory.getInstrumentInstance(activationEvent);
            }
            catch (Exception e)
            {
               SystemMonitor.throwable(e);
               return;
            }


            instrument.setActiveFlag(true);

            try
            {

               // activate the instrument. Bail if exception thrown or false returned.
               if (instrument.setActive(true, activationEvent) == false)
                  throw new Exception("Instrument launch returned FALSE");

            }
            catch (Throwable t)
            {
               SystemMonitor.throwable(t);

               // launch failed: de-activate the instrument again, only logging any failure
               try
               {
                  instrument.setActive(false, activationEvent);
               }
               catch (Throwable tt)
               {
                  SystemMonitor.throwable(tt);
               }
               instrument.setActiveFlag(false);
            }

            SystemMonitor.normal("Remote Control: Session OPEN, activation success [" + instrument.isActive() + "].");
         }
      };


      try
      {
         SwingUtilities.invokeAndWait(runnable);
      }
      catch (Exception e)
      {
         SystemMonitor.throwable(e);
      }
   }


   /**
    * This is called when the session goes away. It should result in the instrument being
    * shutdown and disabled. Upon return an instrument should be not active.
    * Exceptions should NOT BE THROWN!!!     
    */

   public final void sessionClose()
   {

      Runnable runnable = new Runnable()
      {
         public void run()
         {


            SystemMonitor.normal("Remote Control: Session CLOSE, de-activating instrument [" + title + "]...");

            // no instrument was obtained at session open: nothing to de-activate or return
            if (instrument == null)
               return;

            // de-activate the instrument, only logging any failure
            try
            {
               instrument.setActive(false, activationEvent);
            }
            catch (Throwable t)
            {
               SystemMonitor.throwable(t);
            }
            instrument.setActiveFlag(false);

            // return the instrument
            instrumentFactory.releaseInstrumentInstance(instrument);
            instrument = null;
            SystemMonitor.normal("Remote Control: Session CLOSE, de-activation success [" + true + "]...");


         }
      };


      try
      {
         SwingUtilities.invokeAndWait(runnable);
      }
      catch (Exception e)
      {
         SystemMonitor.throwable(e);
      }

   }


   /**
    * This is called when a remote command is to be forwarded to the active
    * instrument. Upon return an instrument should have all the result data
    * or error information in the response stringbuffer. Exceptions
    * should NOT BE THROWN!!! 
    * @param event The encapsulated scpi command and response 
    */
 public final void requestResponse(remoteControlEvent event)
   {
      try
      {
         SystemMonitor.normal("Remote Control: Forwarding remote command - " + event.getCommand());

         if (instrument != null)
            instrument.requestResponse(event);


         // if no response was set above, set a generic error code
         if (event.isResponse() == false)
            event.setStringResponse("ERR=NO_RESPONSE_PROVIDED_BY_INSTRUMENT");
      }
      catch (Throwable t)
      {
         SystemMonitor.throwable(t);
         event.setStringResponse("ERR=GENERAL_FAULT");
      }
   }
}
