package com.telromex.cma5000.ont.ut.framework;

import javax.help.HelpSet;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * This is the InstrumentHost class. Its purpose is to coordinate the
 * functionality of several Instruments which are about to be addressed
 * as one.
 */
abstract class InstrumentHost extends Instrument implements EmbeddedAppSwapListener
{
   /**
    * The instruments array is kept as passed, not copied, and its length is fixed at construction.
    */
   private int numEmbeddedApps;
   private Instrument[] instruments;
   private int activeApp = 0;

   /** The panel containing the application. */
   private JPanel appPanel;

   private Log log;
   private boolean appShown = false;

   /**
    * Creates an Instrument Host, utilizing the passed-in Instruments,
    * which this Host will swap between.
    * @param	instruments Instruments Host will swap between.
    * @param	filename Base name of the log file.
    */
   protected InstrumentHost(Instrument[] instruments, String filename)
   {
      // The log file name is the given base name plus ".log".
      log = new Log(filename + ".log");
      this.instruments = instruments;
      this.numEmbeddedApps = instruments.length;
      // A host disables the softkey layer, file launch, test plans and remote control for itself.
      this.setSoftkeyLayerVisible(false);
      this.setFileLaunchSupported(false);
      this.setTestPlanSupported(false);
      this.setRemoteControlEnabled(false);
   }

   /**
    * Returns null.
    * @return null.
    */
   protected ImageIcon getIcon()
   {
      return null;
   }

   /**
    * Returns null.
    * @return null.
    */
   protected HelpSet getHelpSet()
   {
      return null;
   }

   /**
    * Returns an empty String.
    * @return Empty String.
    */
   protected String getExtension()
   {
      return "";
   }

   /**
    * Remote Control is not supported in InstrumentHost.
    * @param event Ignored.
    */
   public final void requestResponse(remoteControlEvent event)
   {
   }

   /**
    * Sets this instance active, passing the event to each embedded app.
    * @param active   True for activation; false for de-activation.
    * @param event    Event containing supported states.
    */
   protected boolean setActive(boolean active, InstrumentActivationEvent event)
   {
      if (active == true) // activation
      {
         // set activeApp to 0, and active flag to false.
         activeApp = 0;
         // appShown becomes true only after the deferred show succeeds, so de-activation restores
         // the host panel only when an embedded app was actually shown.
         appShown = false;

         log.log("ACTIVATION... number of embedded apps [" + numEmbeddedApps + "]");
         for (int i = 0; i < numEmbeddedApps; ++i)
         {
            try
            {
               String title = instruments[i].getTitle();

               // parse the event based on what the embedded app wants to see.
               InstrumentActivationEvent instrumentActivationEvent = getActivationEvent(event, i);

               //
               // first, activate the embeddedApp
               //
               log.log("Calling setActive(true...) for embedded instrument [" +
                  title + "] with the following plugin candidates...");

               log.log(instrumentActivationEvent.getFormattedCandidates());

               // Activation stops at the first app that refuses or throws, and the host reports
               // failure.
               if (instruments[i].setActive(active, instrumentActivationEvent) == false)
               {
                  log.log("setActive() returned false for [" + title + "]");
                  log.log("ACTIVATION FAILED");
                  return false;
               }

               log.log("setActive() returned true for [" + title + "]");
            }
            catch (Exception exception)
            {
               log.log(exception);
               log.log("ACTIVATION FAILED");
               return false;
            }
         }

         // define a Runnable method used to show the target app.
         Runnable completeActivation = new Runnable()
         {
            public void run()
            {
               try
               {
                  // show the Application
                  showApp(instruments[activeApp]);
                  appShown = true;
               }
               catch (Throwable throwable)
               {
                  log.log(throwable);
                  log.log("Requesting de-activation...");

                  // if failure, de-activate.
                  requestDeActivation();
               }
            }
         };

         // add us as an Embedded App Swap Listener
         addSwapListener();

         // The panel is shown later on the Swing event thread, after this method has already
         // returned true. If showing fails there, the host asks to be de-activated.
         SwingUtilities.invokeLater(completeActivation);

         log.log("ACTIVATION SUCCEEDED");
         return true;
      }
      else // de-activation
      {
         // De-activation always returns true. Per-app failures are logged, and the loop goes on to
         // the next app.
         boolean success;

         log.log("DE-ACTIVATION... number of embedded apps [" + numEmbeddedApps + "]");

         try
         {
            // send de-activation to the embedded apps
            for (int i = 0; i < numEmbeddedApps; ++i)
            {
               String title = instruments[i].getTitle();
               try
               {
                  log.log("Calling setActive(false...) for embedded instrument [" + title + "]");
                  success = instruments[i].setActive(active, event);
                  log.log("setActive() returned " + success + " for [" + title + "]");
               }
               catch (Exception exception)
               {
                  log.log(exception);
               }
            }

            // if an embedded app was shown, show this instrument's panel again
            if (appShown)
            {
               // Puts the host's own panel back in place of the embedded app's panel.
               showApp(this);
               appShown = false;
            }

         }
         catch (Throwable throwable)
         {
            log.log(throwable);
         }
         // remove the Swap Listener.
         removeSwapListener();

         log.log("DE-ACTIVATION SUCCEEDED");
         return true;
      }
   }

   /**
    * Sets up embedded app.
    *
    * @param setup    Setup command.
    */
   protected final void setup(Setup setup)
   {
      // setup, OK, cancel, defaults and frame requests all go only to the embedded app that is
      // currently shown.
      instruments[activeApp].setup(setup);
   }

   /**
    * Send OK command to active embedded app.
    *
    * @throws SetupConfirmationException  Exception.
    */
   protected final void setupOk()
   throws SetupConfirmationException
   {
      instruments[activeApp].setupOk();
   }

   /**
    * Cancel to active embedded app.
    */
   protected final void setupCancel()
   {
      instruments[activeApp].setupCancel();
   }

   /**
    * Send restore defaults command to active embedded app.
    */
   protected final void setupRestoreFactoryDefaults()
   {
      instruments[activeApp].setupRestoreFactoryDefaults();
   }

   /**
    * Returns an empty String.
    * @return Empty String.
    */
   protected String getTitle()
   {
      return "";
   }

   /**
    * Returns an empty String.
    *
    * @return Empty String.
    */
   protected String getLongDescription()
   {
      return "";
   }

   /**
    * Sends the request to the active embedded app.
    *
    * @param event    Frame event.
    */
   public final void request(frameEvent event)
   {
      instruments[activeApp].request(event);
   }

   /**
    * Asks if this instance can be de-activated, by asking each embedded app.
    *
    * @return True if every embedded app can be de-activated; false otherwise.
    */
   protected boolean queryDeActivation()
   {
      // Stops at the first embedded app that refuses de-activation.
      for (int i = 0; i < this.numEmbeddedApps; ++i)
      {
         if (instruments[i].queryDeActivation() == false)
            return false;
      }

      return true;
   }

   /**
    * Shows the User Interface (App Panel) for the passed in application.
    *
    * @param app      Instrument to display.
    */
   private void showApp(Instrument app)
   {
      log.log("Showing User Interface for Instrument [" + app.getTitle() + "]");
      CMA5000.getMainFrame().setCENTERPanel(app.getPanel(), true);
      log.log("...done Showing User Interface for Instrument [" + app.getTitle() + "]");
   }

   /**
    * Adds the current instance as an EmbeddedAppSwapListener.
    */
   private void addSwapListener()
   {
      MainFrame mainFrame = CMA5000.getMainFrame();

      log.log("Adding Instrument [" + getTitle() + "] as an EmbeddedAppSwapListener.");
      mainFrame.addEmbeddedAppSwapListener(this);

      log.log("...done Adding Instrument [" + getTitle() + "] as an EmbeddedAppSwapListener.");
   }

   /**
    * Removes the current instance as an EmbeddedAppSwapListener.
    */
   private void removeSwapListener()
   {
      log.log("Removing Instrument [" + getTitle() + "] as an EmbeddedAppSwapListener.");
      CMA5000.getMainFrame().removeEmbeddedAppSwapListener(this);
      log.log("...done Removing Instrument [" + getTitle() + "] as an EmbeddedAppSwapListener.");
   }

   /**
    * Invoked when MainFrame is notified of an embedded application swap request.
    */
   public final void swapRequest()
   {
      log.log("Received swapRequest()... handling.");
      // Cycles through the embedded apps in order; with 3 apps, index 2 wraps to 0.
      activeApp = (activeApp + 1) % numEmbeddedApps;

      showApp(instruments[activeApp]);
      log.log("...done handling swap request.");
   }

   /**
    * Builds the activation event passed to the given embedded app.
    * @param event                The host's activation event.
    * @param embeddedAppNumber    Index of the embedded app.
    * @return The activation event for the embedded app.
    */
   protected abstract InstrumentActivationEvent getActivationEvent(InstrumentActivationEvent event, int embeddedAppNumber);
}
