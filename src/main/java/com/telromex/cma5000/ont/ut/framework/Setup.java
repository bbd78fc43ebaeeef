/*
 * Runs one process-wide setup dialog. A static initializer builds the dialog and its built-in
 * frame tabs, then loads every setting it manages from CMA5000Properties into matching static
 * current fields. show copies those fields into the panels before displaying the dialog; ok
 * compares the panels with the fields and writes back only what changed. A small state machine
 * guarded by setState (inactive, active, deactivating) lets only one caller open or close the
 * dialog. An optional Instrument gets setup, tab-change, restore, ok and cancel callbacks and owns
 * every tab placed after the built-in ones.
 */
package com.telromex.cma5000.ont.ut.framework;

import java.awt.Cursor;
import java.lang.ref.SoftReference;
import java.util.Iterator;

import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalTheme;

/**
 * Holds only static state. The private constructor is used in show to hand the instrument a Setup
 * object, and that object's only use here is addInstrumentTab.
 */
public class Setup
{
   /**
    * Counts the built-in tabs as the static initializer adds them, so dialog indexes below it are
    * frame tabs and indexes from it on belong to the instrument. For example, with frame1, frame3
    * and the technology tab but no engineering tab it ends at 3.
    */
   private static int         numFrameTabs = 0;
   private static SetupDlg    dlg;
   /**
    * Set from the argument of the latest show and may be null, so each callback checks it first.
    */
   private static Instrument  instrument;

   static frameSetupPanel     frame1Panel;
   static frameSetupPanelMore frame3Panel;
   static technologySetupPanel  frame2Panel;
   /**
    * Always built, but its tab is added only in engineering mode. ok still reads it, so when the
    * tab is hidden it returns the values show put in and nothing changes.
    */
   private static frameSetupPanelSpecial frame1PanelSpecial;

   /**
    * State moves only through setState, except for the direct reset to inactive at the end of
    * show.
    */
   private static final short STATE_INACTIVE = 0;
   private static final short STATE_ACTIVE = 1;
   private static final short STATE_DEACTIVATING = 2;
   private static short       state = STATE_INACTIVE;

   /**
    * The current fields hold the last applied values. ok compares Object fields with the panel
    * selections using != (by reference), so only a different object returned by the panel counts
    * as a change.
    */
   private static int         currentSoftkeyOrientation;
   private static int         currentPrinterOrientation;
   private static Object      currentComParity;
   private static Object      currentAutoPowerDown;
   private static Object      currentComBaudRate;
   private static Object      currentComDataBit;
   private static Object      currentComStopBit;
   private static Object      currentComFlowControl;
   private static Object      currentScreenSaverDelay;
   private static Object      currentDateFormat;
   private static Object      currentAutoLaunch;

    static Object currentPrinter;
   private static Object      currentPrinterPaper;

   private static boolean     currentAutoLaunchEnable;
   private static boolean     currentAutoRestoreEnable;
   private static boolean     currentMultiAppSupportEnable;
   private static boolean     currentIRDAEnable;

   private static MetalTheme  currentTheme;
   /**
    * The network fields are not set by the static initializer. show reads them from JackBoard, and
    * only on a local jack board; ok compares the panel's network values against them.
    */
   private static boolean     currentAutomaticIP;
   private static String      currentIP;
   private static String      currentSubnetMask;
   private static String      currentDefaultGateway;
   private static boolean     currentDebug;
   private static boolean     currentHelp;
   private static boolean     currentAutoPause;
   private static boolean     currentRemoteControl;
   private static boolean     currentShowActiveBattery;
   private static boolean     currentSerialPluginInit;
   private static boolean     currentOTPDisabled;
   private static boolean     currentWindowsDesktopDisabled;

   static 
   {
      // If any step throws, SystemMonitor records it and the steps after it are skipped. Later
      // fields keep their Java defaults and setNumFrameTabs is never called.
      try 
      {
         /* create dialog box */
         dlg = new SetupDlg("", true);
         dlg.setResizable(false);

         /* Add the Frame 1 (Main Frame) tabbed pane. */
         dlg.addTab(frame1Panel = new frameSetupPanel(),
                    Res.getStringResource("AA"));
         // numFrameTabs is raised right after each addTab so that it always equals the number of
         // built-in tabs added so far, in order.
         numFrameTabs++;

         // On MW90010A or MW90012A installations the frame3 tab is never built, so frame3Panel
         // stays null. ok and show test for null before using it.
         if (!Installation.isMW90010A() && !Installation.isMW90012A())
         {
            /* Add the Frame 3 (Main Frame more...) tabbed panel. */
            dlg.addTab(frame3Panel = new frameSetupPanelMore(frame1Panel),  
                       new StringBuffer().append(Res.getStringResource("AA"))
                                         .append(" 2").toString());
            numFrameTabs++;
         }

         /* Add the technology frame tabbed panel. */
         frame2Panel = new technologySetupPanel(Instruments.getInstalledViewerTechnologies(), CMA5000Properties.getViewers());
     
         if (!Installation.isMW90010A() && !Installation.isMW90012A())
         {
            dlg.addTab(frame2Panel, Res.getStringResource("AA1"));
            numFrameTabs++;
         }

         /* enable power and IRDA management only on a local jack board */
         boolean isJackLocal = JackBoard.isJackLocal();
         // Power management needs both a local jack board and DC capability. IRDA needs only the
         // local jack board.
         frame1Panel.enablePowerManagement(isJackLocal && Power.isDCCapable());
         frame1Panel.enableIRDAManagement(isJackLocal);

         /* Add the Special frame tabbed panel if it is enabled. */
         frame1PanelSpecial = new frameSetupPanelSpecial();

         if (CMA5000Properties.isEngineering())
         {
            dlg.addTab(frame1PanelSpecial, Res.getStringResource("AB"));
            numFrameTabs++;
         }
      
         /* initialize our current settings */
         currentTheme = Themes.getTheme(CMA5000Properties.getTheme());
         currentSoftkeyOrientation = CMA5000Properties.getSoftkeyOrientation();

         currentAutoPowerDown = CMA5000Properties.getAutoPowerDownItem();

         // Auto-launch is kept as one factory object built from a class name and a title. ok
         // splits it back into both parts with getClassName and getTitle.
         currentAutoLaunch =
            InstrumentAutoLaunch.getInstrumentFactory(CMA5000Properties.getAutoLaunch(),
                                                      CMA5000Properties.getAutoLaunchTitle());
         currentAutoLaunchEnable = CMA5000Properties.isAutoLaunchEnabled();
         currentAutoRestoreEnable = CMA5000Properties.isAutoRestoreEnabled();
         currentMultiAppSupportEnable = CMA5000Properties.isMultiAppSupportEnable();
         currentIRDAEnable = CMA5000Properties.isIRDAEnabled();

         currentComBaudRate = CMA5000Properties.getComBaudRateItem();
         currentComDataBit = CMA5000Properties.getComDataBitItem();
         currentComStopBit = CMA5000Properties.getComStopBitItem();
         currentComFlowControl = CMA5000Properties.getComFlowControlItem();
         currentComParity = CMA5000Properties.getComParityItem();

         currentScreenSaverDelay = CMA5000Properties.getScreenSaverDelayItem();
         currentDateFormat = CMA5000Properties.getDateFormatItem();

         currentPrinterOrientation = CMA5000Properties.getPrinterOrientation();

          currentPrinter = CMA5000Properties.getPrinterItem();
         currentPrinterPaper = CMA5000Properties.getPrinterPaper();

         currentDebug = CMA5000Properties.isDebugEnabled();
         currentHelp = CMA5000Properties.isHelpEnabled();
         currentAutoPause = CMA5000Properties.isAutoPause();
         currentRemoteControl = CMA5000Properties.isRemoteControlEnabled();
         currentSerialPluginInit = CMA5000Properties.isSerialPluginInit();
         currentShowActiveBattery = CMA5000Properties.isShowActiveBattery();
         currentOTPDisabled = CMA5000Properties.isOTPDisabled();

         currentWindowsDesktopDisabled =
            CMA5000Properties.isWindowsOptionDisabled();

         /* Register a listener with the UIManager, that causes the
          * entire component hierarchy of this dialog box to
          * respond to L&F changes.
          */
         UIManager.addPropertyChangeListener(new UISwitchListener(dlg.getRootPane()));
      
         // Runs only if every earlier step succeeded, and passes the final built-in tab count to
         // the dialog.
         dlg.setNumFrameTabs(numFrameTabs);
      } 
      catch (Exception exception) 
      {
         SystemMonitor.throwable(exception);
      }
   }
   
   /**
    * The most recent regional-settings worker. regionalSettings starts a new one only when none
    * exists or the previous one has finished.
    */
   private static RegionalSettingsThread rst = null;
   
   private Setup()  { }

   /** 
    * Adds instrument specific tab for setup page 
    *
    * @param p    the panel to add to the setup tabbed pane.
    * @param text the name of this panel page.
    */
   public void addInstrumentTab(JPanel p, String text)
   {
      dlg.addTab(p, text);
   }

   /**
    * Returns true both while active and while deactivating, so a dialog that is part-way through
    * closing still reports as active.
    */
   static boolean isActive()
   {
      return (state != STATE_INACTIVE);
   }      

   /**
    * Resets the controls of the selected tab to factory defaults without applying anything; the
    * values take effect only if ok runs next. A frame-tab index is handled here, and any higher
    * index is passed on to the instrument.
    */
   static void restore()
   {
      int setupTabIndex = dlg.getSelectedIndex();
      
        /* Are we on the Frame1 tab panel? */
      if (setupTabIndex < numFrameTabs)
      {
         // Only indexes 0 and 2 are handled. Any other frame tab index matches no case and
         // restores nothing.
         switch (setupTabIndex)
         {
         case 0:
            /***********************************************************
             * Restore Main factory settings to selected index tab panel
             *
             * Set each drop list and radio selection to the factory
             * defaults. The settings are NOT actually applied to the
             * system. The settings will be changed to the factory
             * defaults IF the user then selects ok.  
             ***********************************************************/
            CMA5000PropertySettings defaultSettings =
               CMA5000Properties.getDefaultSettings();

            frame1Panel.setSelectedSoftkeyOrientation(
               defaultSettings.getSoftkeyOrientation());

            frame1Panel.setSelectedTheme(
               Themes.getTheme(defaultSettings.getTheme()));

            frame1Panel.setSelectedAutoPowerDown(
               defaultSettings.getAutoPowerDownItem());

            frame1Panel.setSelectedComBaudRate(
               defaultSettings.getComBaudRateItem());
            frame1Panel.setSelectedComDataBit(
               defaultSettings.getComDataBitItem());
            frame1Panel.setSelectedComStopBit(
               defaultSettings.getComStopBitItem());
            frame1Panel.setSelectedComFlowControl(
               defaultSettings.getComFlowControlItem());
            frame1Panel.setSelectedComParity(
               defaultSettings.getComParityItem());

            frame1Panel.setSelectedScreenSaverDelay(
               defaultSettings.getScreenSaverDelayItem());

            frame1Panel.setSelectedDateFormat(
               defaultSettings.getDateFormatItem());

            frame1Panel.setSelectedAutoLaunch(
               InstrumentAutoLaunch.getInstrumentFactory(
                  defaultSettings.getAutoLaunch(),
                  defaultSettings.getAutoLaunchTitle()));

            frame1Panel.setAutoLaunchEnable(
               defaultSettings.isAutoLaunchEnabled());

            frame1Panel.setAutoRestoreEnable(
               defaultSettings.isAutoRestoreEnabled());

            frame1Panel.setMultiAppSupportEnable(
               defaultSettings.isMultiAppSupportEnable());

            /* restore the default language */
            frame1Panel.setSelectedLanguage(WinUtility.defaultLanguage);

            /* restore the default keyboard layout */
            frame1Panel.setUseUSKeyboardLayout(false);
            // The language and keyboard layout are reset from WinUtility defaults rather than from
            // defaultSettings. The IRDA value still comes from the defaults.
            frame1Panel.setIRDAEnable(defaultSettings.isIRDAEnabled());
            break;
                  
         // Index 2 resets frame2Panel, the technology panel, to its own defaults.
         case 2:
            frame2Panel.setDefaults();
            break;
         }
      } 
      else
      {
         /* send the callback to the instrument on which setup button was pressed.
          * This callback has a selected instrument tab to it. */
         if(instrument != null)
            try
            {
               // Exceptions from the instrument are recorded and not rethrown, so the dialog stays
               // usable.
               instrument.setupRestoreFactoryDefaults();
            }
            catch(Throwable t)
            {
               SystemMonitor.throwable(t);
            }
      }
   }

   /**
    * Only the caller that wins the active-to-deactivating change in setState goes on; a second
    * cancel or ok finds the state deactivating and does nothing. The state stays deactivating
    * until show resets it once dlg.show() returns.
    */
   static void cancel()
   {
      /* we find out if we are really the ones closing down. */
      if (setState(STATE_DEACTIVATING)) 
      {
         /* send the callback to the instrument on which setup button was pressed.
          * This callback has a selected instrument tab to it. */
         if(instrument != null)
            try
            {
               instrument.setupCancel();
            }
            catch(Throwable t)
            {
               SystemMonitor.throwable(t);
            }

         /* remove all the task bar tabs */
         dlg.removeTabs(numFrameTabs);
         // The instrument is told first, then its tabs are removed, so the callback still sees its
         // own tabs in the dialog.
         dlg.hide();
      }
   }

   /* only digits and dots, so the value is safe to pass to the shell */
   private static boolean isNumericAddress(String address)
   {
      return address.matches("[0-9.]*");
   }

   /**
    * Checks the network inputs before touching state, so a rejected value returns with the dialog
    * open and the state still active. Then it wins the change to deactivating, lets the instrument
    * confirm, and writes each changed setting to the fields and CMA5000Properties before closing.
    */
   static void ok()
   {
      String cmd = null;
      // check if there are any problems with input values 
      boolean isLocalJack = (JackBoard.isJack() && JackBoard.isJackLocal());
      // Network fields are checked only on a local jack board, the only case in which show loaded
      // the current network values.
      if (isLocalJack)
      {
         boolean newAutomaticIP = frame1Panel.isAutomaticIPEnabled();
         String newIP =  frame1Panel.getSelectedIP();
         String newSubnetMask = frame1Panel.getSelectedSubnetMask();
         String newDefaultGateway = frame1Panel.getSelectedDefaultGateway();
         
         // The checks run only when at least one network value differs from what show read, so an
         // unchanged invalid address is let through.
         if((newAutomaticIP != currentAutomaticIP)||
            !newIP.equals(currentIP)||
            !newSubnetMask.equals(currentSubnetMask)||
            !newDefaultGateway.equals(currentDefaultGateway))
         {
            if ((!newAutomaticIP) && newIP.startsWith("0."))
            {
               JOptionPane.showMessageDialog(dlg,"Invalid IP Address!","Error",
                                       JOptionPane.ERROR_MESSAGE);
               return;
            }
            if ((!newAutomaticIP) && newSubnetMask.startsWith("0."))
            {
                JOptionPane.showMessageDialog(dlg,"Invalid Subnet Mask!","Error",
                                       JOptionPane.ERROR_MESSAGE);
               return ;
            }
            if ((!newAutomaticIP) &&
                (!isNumericAddress(newIP) ||
                 !isNumericAddress(newSubnetMask) ||
                 !isNumericAddress(newDefaultGateway)))
            {
               JOptionPane.showMessageDialog(dlg,"Invalid IP Address!","Error",
                                       JOptionPane.ERROR_MESSAGE);
               return;
            }
         }      
      }
      
      /* we know if we're closing down or not */
      if (setState(STATE_DEACTIVATING))
      {
         /* send the callback to the instrument on which setup button was pressed.
          * This callback has a selected instrument tab to it. */
         if (instrument != null)
         {
            try
            {
               // If the instrument rejects its settings, nothing below runs, so no frame setting
               // is applied either.
               instrument.setupOk();
            }
            catch (SetupConfirmationException setupConfirmationException)
            {
               // The instrument's tab index is moved by numFrameTabs to find the dialog tab; for
               // example, instrument tab 1 with 3 frame tabs selects dialog tab 4. setState allows
               // deactivating back to active, so the user stays in setup and can press ok again.
               SystemMonitor.throwable(setupConfirmationException);

               /* Select the tab and component that are in error. */
               dlg.setSelectedIndex(setupConfirmationException.getTab() +
                                    numFrameTabs);

               JComponent component = setupConfirmationException.getComponent();

               if (component != null)
               {
                  component.requestFocus();
               }

               JOptionPane.showConfirmDialog(dlg,
                                             setupConfirmationException.getMessage(),
                                             "Setup confirmation",
                                             JOptionPane.DEFAULT_OPTION,
                                             JOptionPane.ERROR_MESSAGE);

               /* Remain in setup. */
               setState(STATE_ACTIVE);
               return;
            }
            catch(Throwable t)
            {
               // Any other failure from the instrument is only recorded, and the frame settings
               // are applied as usual.
               SystemMonitor.throwable(t);
            }
         }

         // Three change flags: a general one, one for the COM port, and one for power management.
         // The power flag also drives the Power refresh at the end.
         boolean propertyChange = false;
         boolean comPropertyChange = false;
         boolean powerManagementPropertyChange = false;

         /* set theme */
         MetalTheme newTheme = (MetalTheme)frame1Panel.getSelectedTheme();

         // The themes are compared by reference. A change sets the theme live and also stores its
         // name in the properties.
         if (newTheme != currentTheme)
         { 
            propertyChange = true;
            currentTheme = newTheme;
            Themes.setCurrentTheme(currentTheme);
            CMA5000Properties.setTheme(currentTheme.getName());
         }

         /* set softkey orientation */
         int newSoftkeyOrientation = frame1Panel.getSelectedSoftkeyOrientation();

         if (newSoftkeyOrientation != currentSoftkeyOrientation)
         {
            propertyChange =  true;
            currentSoftkeyOrientation = newSoftkeyOrientation;
            CMA5000Properties.setSoftkeyOrientation(currentSoftkeyOrientation);
            // The new orientation is saved to the properties first, so
            // Instruments.setSoftkeyOrientation can read it from there.
            Instruments.setSoftkeyOrientation();
         }

         /* set autolaunch instrument */
         Object newAutoLaunch = frame1Panel.getSelectedAutoLaunch();
         // Auto-launch is written back on every ok, with no comparison, and always raises
         // propertyChange.
         propertyChange =  true;
         currentAutoLaunch = newAutoLaunch;
         CMA5000Properties.setAutoLaunch(
            InstrumentAutoLaunch.getClassName(currentAutoLaunch));
         CMA5000Properties.setAutoLaunchTitle(
            InstrumentAutoLaunch.getTitle(currentAutoLaunch));

         /* set autolaunch enable */
         boolean newAutoLaunchEnable = frame1Panel.isAutoLaunchEnable();

         if (newAutoLaunchEnable != currentAutoLaunchEnable)
         {
            propertyChange = true;
            currentAutoLaunchEnable = newAutoLaunchEnable;
            CMA5000Properties.setAutoLaunchEnable(currentAutoLaunchEnable);
         }

         /* set the new language and keyboard layout */

         /* check for language changes. */
         Object newLanguage = frame1Panel.getSelectedLanguage();
         boolean changeLanguage = false;

         // Language is compared by reference with WinUtility's current language. The keyboard
         // layout is compared with the system value, not with a stored field.
         if (newLanguage != WinUtility.getLanguage())
         {
            propertyChange = true;
            changeLanguage = true;
         }

         boolean newUseUSKeyboardLayout = frame1Panel.isUseUSKeyboardLayout();

         if (newUseUSKeyboardLayout != WinUtility.isKeyboardUS())
         {
            propertyChange = true;
            changeLanguage = true;
         }

         // On MW90010A or MW90012A installations a changed language or layout is ignored and the
         // system language is left as it was.
         if (changeLanguage && !Installation.isMW90010A() && !Installation.isMW90012A())
         {
            /* Change the language and ask the user to confirm a reboot. */
            Runnable run = new Runnable()
            {
               // Runs off the calling thread, so the dialog can close while the language is being
               // switched. The lock and Busy popup, then the unlock and popdown, are queued on the
               // event thread.
               public void run()
               {
                  /* lock the screen and pop-up "Busy" indicator */
                  SwingUtilities.invokeLater(new Runnable()
                  {
                     public void run()
                     {
                        CMA5000.getMainFrame().setLocked(true,false);
                        Busy.popup(Res.getStringResource("AAAJ34"));
                     }
                  });

                  // setLanguage runs on the worker thread, between the two tasks queued on the
                  // event thread. This keeps the event thread free to paint the Busy popup while
                  // the switch runs.
                  WinUtility.setLanguage(((WinUtility.Language) newLanguage).getIndex(),
                                         newUseUSKeyboardLayout);

                  /* unlock the screen and pop-down "Busy" indicator, queued after the pop-up, as
                     the language may be set before the pop-up has shown */
                  SwingUtilities.invokeLater(new Runnable()
                  {
                     public void run()
                     {
                        CMA5000.getMainFrame().setLocked(false,false);
                        Busy.popdown();
                     }
                  });

                  // The prompt has a null parent because it is shown from the worker thread after
                  // the setup dialog may already have closed. Only a Yes answer reboots.
                  int answer = JOptionPane.showConfirmDialog(
                     null,
                     new StringBuffer().append(Res.getStringResource("AAAJ35"))
                                       .append("\n")
                                       .append(Res.getStringResource("AAAJ36"))
                                       .toString(),
                     Res.getStringResource("MSG1"), JOptionPane.YES_NO_OPTION);

                  if (answer == JOptionPane.YES_OPTION)
                  {
                     /* reboot the computer, only if user confirmed */
                     Desktop.reboot();
                  }
               }
            };

            /* run on a separate thread */
            new Thread(run).start();
         }

         /* set the IRDA enabled. */
         boolean newIRDAEnable = frame1Panel.isIRDAEnable();

         if (newIRDAEnable != currentIRDAEnable)
         {
            propertyChange = true;
            currentIRDAEnable = newIRDAEnable;
            CMA5000Properties.setIRDAEnable(currentIRDAEnable);
         }
        
         /* set autolaunch restore enabled */
         boolean newAutoRestoreEnable = frame1Panel.isAutoRestoreEnable();

         if (newAutoRestoreEnable != currentAutoRestoreEnable)
         { 
            propertyChange = true;
            currentAutoRestoreEnable = newAutoRestoreEnable;
            CMA5000Properties.setAutoRestoreEnable(currentAutoRestoreEnable);
         }

         /* set Multi application support enabled */
         boolean newMultiAppSupportEnable = frame1Panel.isMultiAppSupportEnable();

         if (newMultiAppSupportEnable != currentMultiAppSupportEnable)
         { 
            propertyChange = true;
            currentMultiAppSupportEnable = newMultiAppSupportEnable;

            CMA5000Properties.setMultiAppSupportEnable(
               currentMultiAppSupportEnable);
         }

         /* power-auto down setting */
         Object newAutoPowerDown = frame1Panel.getSelectedAutoPowerDown();

         // Auto power-down and screen-saver delay raise the power-management flag rather than the
         // general one. This leads to Power.setDCPowerOptions and refreshPowerSchemeAC at the end.
         if (newAutoPowerDown != currentAutoPowerDown)
         {
            /* indicate a power management change. */
            powerManagementPropertyChange = true;
            currentAutoPowerDown = newAutoPowerDown;
            CMA5000Properties.setAutoPowerDown(currentAutoPowerDown);
         }

         /* com port settings */
         Object newComBaudRate = frame1Panel.getSelectedComBaudRate();

         // Each COM setting raises only comPropertyChange. That flag matters only through the
         // final combined propertyChange value.
         if (newComBaudRate != currentComBaudRate)
         { 
            comPropertyChange = true;
            currentComBaudRate = newComBaudRate;
            CMA5000Properties.setComBaudRate(currentComBaudRate);
         }
         
         Object newComDataBit = frame1Panel.getSelectedComDataBit();

         if (newComDataBit != currentComDataBit)
         { 
            comPropertyChange = true;
            currentComDataBit = newComDataBit;
            CMA5000Properties.setComDataBit(currentComDataBit);
         }

         Object newComStopBit = frame1Panel.getSelectedComStopBit();

         if (newComStopBit != currentComStopBit)
         { 
            comPropertyChange = true;
            currentComStopBit = newComStopBit;
            CMA5000Properties.setComStopBit(currentComStopBit);
         }

         Object newComFlowControl = frame1Panel.getSelectedComFlowControl();

         if (newComFlowControl != currentComFlowControl)
         { 
            comPropertyChange = true;
            currentComFlowControl = newComFlowControl;
            CMA5000Properties.setComFlowControl(currentComFlowControl);
         }

         Object newComParity = frame1Panel.getSelectedComParity();

         if (newComParity != currentComParity)
         {
            comPropertyChange = true;
            currentComParity = newComParity;
            CMA5000Properties.setComParity(currentComParity);
         }

         /* screen saver settings */
         Object newScreenSaverDelay = frame1Panel.getSelectedScreenSaverDelay();

         if (newScreenSaverDelay !=  currentScreenSaverDelay)
         {
            /* indicate a power management change. */
            powerManagementPropertyChange = true;
            currentScreenSaverDelay = newScreenSaverDelay;
            CMA5000Properties.setScreenSaverDelay(currentScreenSaverDelay);
         }

         /* date format settings */
         Object newDateFormat = frame1Panel.getSelectedDateFormat();

         if (newDateFormat != currentDateFormat)
         { 
            propertyChange = true;
            currentDateFormat = newDateFormat;
            CMA5000Properties.setDateFormat(currentDateFormat);
         }
        
         /* set debug enable */
         boolean newDebug = frame1PanelSpecial.isDebug();

         // The flags from the special panel follow the same compare, store and save pattern.
         // Because show loads them every time, a hidden engineering tab yields no changes.
         if (newDebug != currentDebug)
         { 
            propertyChange = true;
            currentDebug = newDebug;
            CMA5000Properties.setDebugEnabled(currentDebug);
         }
        
         /* set help enable */
         boolean newHelp = frame1PanelSpecial.isHelp();

         if (newHelp != currentHelp)
         { 
            propertyChange = true;
            currentHelp = newHelp;
            CMA5000Properties.setHelpEnabled(currentHelp);
         }
        
         /* set remote control enable */
         boolean newRemoteControl = frame1PanelSpecial.isRemoteControl();

         if (newRemoteControl != currentRemoteControl)
         { 
            propertyChange = true;
            currentRemoteControl = newRemoteControl;
            CMA5000Properties.setRemoteControlEnabled(currentRemoteControl);
         }
        
         /* set showactive battery */
         boolean newShowActiveBattery = frame1PanelSpecial.isShowActiveBattery();

         if (newShowActiveBattery != currentShowActiveBattery)
         { 
            propertyChange = true;
            currentShowActiveBattery = newShowActiveBattery;
            CMA5000Properties.setShowActiveBattery(currentShowActiveBattery);
            
            /* so our Power Status widget can tell we changed it. */
            PowerStatus.refresh(true); 
         }
        
         /* set OTP disabled  */
         boolean newOTPDisabled = frame1PanelSpecial.isOTPDisabled();

         if (newOTPDisabled != currentOTPDisabled)
         {
            propertyChange = true;
            currentOTPDisabled = newOTPDisabled;
            CMA5000Properties.setOTPDisabled(currentOTPDisabled);
         }

         /* set Windows desktop disabled */
         boolean newWindowsDesktopDisabled =
            frame1PanelSpecial.isWindowsDesktopDisabled();

         if (newWindowsDesktopDisabled != currentWindowsDesktopDisabled)
         {
            propertyChange = true;
            currentWindowsDesktopDisabled = newWindowsDesktopDisabled;

            CMA5000Properties.setWindowsOptionDisabled(
               currentWindowsDesktopDisabled);
         }
                  
         /* set serial plugin init enable  */
         boolean newSerialPluginInit = frame1PanelSpecial.isSerialPluginInit();

         if (newSerialPluginInit != currentSerialPluginInit)
         {
            propertyChange = true;
            currentSerialPluginInit = newSerialPluginInit;
            CMA5000Properties.setSerialPlugInit(currentSerialPluginInit);
         }
        
         /* set autopause */
         boolean newAutoPause = frame1PanelSpecial.isAutoPause();

         if (newAutoPause != currentAutoPause)
         {
            propertyChange = true;
            currentAutoPause = newAutoPause;
            CMA5000Properties.setAutoPause(currentAutoPause);
         }
        
         /* set printer orientation */
         int newPrinterOrientation = frame1Panel.getSelectedPrinterOrientation();

         // Printer orientation is an int and is compared by value; the printer and paper below are
         // compared by reference.
         if (newPrinterOrientation != currentPrinterOrientation)
         { 
            propertyChange = true;
            currentPrinterOrientation = newPrinterOrientation;
            CMA5000Properties.setPrinterOrientation(currentPrinterOrientation);
         }

         /* set printer */
         Object newPrinter = frame1Panel.getSelectedPrinter();

         if (newPrinter !=  currentPrinter)
         { 
            propertyChange = true;
            currentPrinter = newPrinter;
            CMA5000Properties.setPrinter(currentPrinter);
            // The selected printer object must be a Printer for this cast; it also becomes the
            // system default printer.
            WinUtility.setDefaultPrinter((Printer)currentPrinter);
         }

         /* set printer paper */
         Object newPrinterPaper = frame1Panel.getSelectedPrinterPaper();

         if (newPrinterPaper != currentPrinterPaper)
         { 
            propertyChange = true;
            currentPrinterPaper = newPrinterPaper;
            CMA5000Properties.setPrinterPaper(currentPrinterPaper);
         }

         // This block applies network changes. The validation at the top of ok has already passed
         // for these same values.
         if (JackBoard.isJack() && JackBoard.isJackLocal())
         {
            boolean newAutomaticIP = frame1Panel.isAutomaticIPEnabled();
            String newIP =  frame1Panel.getSelectedIP();
            String newSubnetMask = frame1Panel.getSelectedSubnetMask();
            String newDefaultGateway = frame1Panel.getSelectedDefaultGateway();
            String adapterName = JackBoard.getNetworkAdapterName();
            
            /* check whether the network settings changed */
            if((newAutomaticIP != currentAutomaticIP)||
               !newIP.equals(currentIP)||
               !newSubnetMask.equals(currentSubnetMask)||
               !newDefaultGateway.equals(currentDefaultGateway))
            {
               // Only a No answer puts the current values back, which makes the next comparison
               // find no change and skips the command. Closing the prompt returns a different
               // value and goes ahead.
               int ret = JOptionPane.showConfirmDialog(dlg, 
                  new StringBuffer().append("Changing Networking Settings requires reboot. ")
                                    .append(Res.getStringResource("AS"))
                                    .toString(),
                  Res.getStringResource("AT"),
                  JOptionPane.YES_NO_OPTION,
                  JOptionPane.QUESTION_MESSAGE
               );
                  
               if (ret == JOptionPane.NO_OPTION)
               {
                  newAutomaticIP = currentAutomaticIP;
                  newIP = currentIP;
                  newSubnetMask = currentSubnetMask;
                  newDefaultGateway = currentDefaultGateway;           
               }     
            }
                                                      
            if((newAutomaticIP != currentAutomaticIP)||
               !newIP.equals(currentIP)||
               !newSubnetMask.equals(currentSubnetMask)||
               !newDefaultGateway.equals(currentDefaultGateway))
            {
               try
               {
                  if(newAutomaticIP)
                     cmd = new StringBuffer().append("cmd.exe /c netsh interface ip set address name=\"")
                                             .append(adapterName)
                                             .append("\" source=dhcp")
                                             .toString();
                  else if(newDefaultGateway.startsWith("0."))
                     cmd = new StringBuffer().append("cmd.exe /c netsh interface ip set address name=\"")
                                             .append(adapterName)
                                             .append("\" source=static ")
                                             .append(newIP)
                                             .append(" ")
                                             .append(newSubnetMask)
                                             .toString();
                  else
                     cmd = new StringBuffer().append("cmd.exe /c netsh interface ip set address name=\"")
                                             .append(adapterName)
                                             .append("\" source=static ")
                                             .append(newIP)
                                             .append(" ")
                                             .append(newSubnetMask)
                                             .append(" ")
                                             .append(newDefaultGateway)
                                             .append(" 1")
                                             .toString();
           
                  // The completion hook first lets AppRunner pop down Busy and unlock the frame.
                  // It then reads the network values again from the panel into the current fields
                  // and reboots.
                  final AppRunner ar = new AppRunner(cmd)
                  {
                     public void onCompletion()
                     {
                        super.onCompletion();

		     			/* set current values */
		     			currentAutomaticIP = frame1Panel.isAutomaticIPEnabled();
		        	    currentIP =  frame1Panel.getSelectedIP();
		            	currentSubnetMask = frame1Panel.getSelectedSubnetMask();
		            	currentDefaultGateway = frame1Panel.getSelectedDefaultGateway();
		            	System.out.println("REBOOTING!");
		            	Desktop.reboot(); //reboot system for IP change to take effect.
                     }
                  };
        	            
                  ar.setBusyText("Applying Network Settings...");
                  ar.invoke();
               }
               catch(Exception e)
               {
                  // If building or starting the command throws, the current network fields fall
                  // back to DHCP with empty strings. The next ok then sees any static entry as a
                  // change.
                  currentAutomaticIP = true;
                  currentIP = "";
                  currentSubnetMask = "";
                  currentDefaultGateway = "";
               }
            }
         }

         /* apply IP to ORB here */
         if(frame3Panel!= null)
            if(!JackBoard.isJackLocal())
               ORB.setIPAddress(frame3Panel.getRemoteIp());
   
         // On a remote jack board the remote IP from frame3 was pushed to the ORB just above, when
         // that panel exists. The enabled viewers from the technology panel are saved on every ok,
         // changed or not.
         CMA5000Properties.setEnabledViewers(frame2Panel.getEnabledViewers());   
  
         // refresh the colors of each status instrument
         if (Instruments.getStatusInstrumentFactory() != null)
         {
            // The factory hands out SoftReferences. get() returns null for an instrument already
            // collected, and such entries are skipped.
            Iterator iter = Instruments.getStatusInstrumentFactory().getAllocatedInstences();
         
            while(iter.hasNext())
            {
               StatusInstrument statusInstrument = (StatusInstrument)((SoftReference)iter.next()).get();
               if (statusInstrument != null)
                  statusInstrument.refreshColors();
            }
         }

         /* we always propagate property change */
         propertyChange = true;
         
         /* one of these things changed? */
         propertyChange = (propertyChange || comPropertyChange ||
                           powerManagementPropertyChange);

         /* notify that the properties changed */
         CMA5000Properties.propertyChange(propertyChange);

         // The power options are refreshed after properties listeners have been told of the
         // change, so they see the saved power values.
         if (powerManagementPropertyChange)
         {
            Power.setDCPowerOptions();
            Power.refreshPowerSchemeAC();
         }

         /* remove all the task bar tabs */
         dlg.removeTabs(numFrameTabs);
         // Instrument tabs are removed before hiding, so the next show starts with only the
         // built-in tabs. The state stays deactivating until show resets it.
         dlg.hide();
      }
   }
    
    /* Notifies instrument when its setup tab is selected */
    static void setupTabChanged(int index)
    {
       if(instrument != null)
       {
          // Maps a dialog tab index to the instrument's own index by subtracting the frame tabs
          // the dialog holds. For example, with three frame tabs dialog index 4 becomes instrument
          // tab 1. Negative results are frame tabs and are not forwarded.
          index -= numFrameTabs;
          if(index >= 0)
            instrument.setupTabChanged(index);
       }
    }
   
   /* Fills the setup dialog with the current settings and shows it. */
   private static void show(Instrument inst)
   {
      /* we find out if we are really the ones doing setup. */
      if (setState(STATE_ACTIVE))
      {
         /* set mouse busy. */
         CMA5000.getMainFrame().setCursor(Cursor.getPredefinedCursor(
            Cursor.WAIT_CURSOR));

         // The instrument is stored before its setup callback, so tab-change and other callbacks
         // made while it builds its tabs can already reach it.
         instrument = inst;

         /* send the callback to the instrument on which setup button was pressed.
          * This callback has a selected instrument tab to it. */
         if(instrument != null)
         {
            try
            {
               instrument.setup(new Setup());
            }
            catch(Throwable t)
            {
               SystemMonitor.throwable(t);
            }

            // If the instrument added at least one tab, the first instrument tab is selected.
            // Otherwise the last selection stays.
            if(dlg.getTabCount() > numFrameTabs)
               dlg.setSelectedIndex(numFrameTabs);
         }

         // With no instrument the restore-defaults button is always enabled; otherwise the
         // instrument decides.
         dlg.setRestoreDefaultsEnabled(instrument == null ?
                                       true :
                                       instrument.isFactoryDefaultsSupported());
      
         // Every panel is reloaded from the current fields on each show, so selections abandoned
         // by a cancel do not carry over.
         frame1Panel.setSelectedSoftkeyOrientation(currentSoftkeyOrientation);
         frame1Panel.refreshBrightness();
         frame1Panel.refreshVolume();
         frame1Panel.setSelectedTheme(currentTheme);
         frame1Panel.setSelectedAutoPowerDown(currentAutoPowerDown);
         frame1Panel.setSelectedComBaudRate(currentComBaudRate);
         frame1Panel.setSelectedComDataBit(currentComDataBit);
         frame1Panel.setSelectedComStopBit(currentComStopBit);
         frame1Panel.setSelectedComFlowControl(currentComFlowControl);
         frame1Panel.setSelectedComParity(currentComParity);
         frame1Panel.setSelectedScreenSaverDelay(currentScreenSaverDelay);
         frame1Panel.setSelectedDateFormat(currentDateFormat);
         frame1Panel.setSelectedAutoLaunch(currentAutoLaunch);
         frame1Panel.setAutoLaunchEnable(currentAutoLaunchEnable);
         frame1Panel.setAutoRestoreEnable(currentAutoRestoreEnable);
         frame1Panel.setMultiAppSupportEnable(currentMultiAppSupportEnable);
         frame1Panel.setSelectedLanguage(WinUtility.getLanguage());
         frame1Panel.setUseUSKeyboardLayout(WinUtility.isKeyboardUS());
         frame1Panel.setIRDAEnable(currentIRDAEnable);
         frame1Panel.setSelectedPrinter(currentPrinter);
         frame1Panel.setSelectedPrinterPaper(currentPrinterPaper);
         frame1Panel.setSelectedPrinterOrientation(currentPrinterOrientation);

        
         boolean isLocalJack = (JackBoard.isJack() && JackBoard.isJackLocal());

         if(isLocalJack)
         {
            // Network values are read from JackBoard on every show, not cached, so changes made
            // outside the dialog are picked up before ok compares against them.
            currentAutomaticIP = JackBoard.isDhcpEnabled();
            currentIP = JackBoard.getIpAddress();
            currentSubnetMask = JackBoard.getSubnetMask();
            currentDefaultGateway = JackBoard.getDefaultGateway();

            System.out.println(new StringBuffer().append(currentAutomaticIP)
                                                 .append(", ")
                                                 .append(currentIP)
                                                 .append(", ")
                                                 .append(currentSubnetMask)
                                                 .append(", ")
                                                 .append(currentDefaultGateway)
                                                 .toString());
            frame1Panel.setSelectedIP(currentAutomaticIP, currentIP,
                                      currentSubnetMask,currentDefaultGateway);
         }
        
         // The remote IP field shows whatever the ORB holds now. ok pushes it back only on a
         // remote jack board.
         if(frame3Panel != null)
            frame3Panel.setRemoteIp(ORB.getIPAddress());
       
         frame1PanelSpecial.setDebug(currentDebug);
         frame1PanelSpecial.setAutoPause(currentAutoPause);
         frame1PanelSpecial.setHelp(currentHelp);
         frame1PanelSpecial.setRemoteControl(currentRemoteControl);
         frame1PanelSpecial.setSerialPluginInit(currentSerialPluginInit);
         frame1PanelSpecial.setShowActiveBattery(currentShowActiveBattery);
         frame1PanelSpecial.setOTPDisabled(currentOTPDisabled);
         frame1PanelSpecial.setWindowsDesktopDisabled(
            currentWindowsDesktopDisabled);

         // Viewers are loaded from the properties rather than from a current field, matching ok,
         // which saves them straight to the properties.
         frame2Panel.setEnabledViewers(CMA5000Properties.getViewers());
 
         /* set mouse free. */
         CMA5000.getMainFrame().setCursor(null);

         // show resets the state to inactive directly, without going through setState, once
         // dlg.show() returns. That reset is what lets the next setup call open the dialog again.
         dlg.show();
         
         /* reset state of our dialog */
         state = STATE_INACTIVE;
      }
   }

   /*
    * Lock or unlock the Setup dialog. If the Setup dialog was
    * locked and is being unlocked; bring it to the top.
    */
   static void setLocked(boolean lockDialog)
   {
      // Disabling the dialog blocks its input while a helper thread runs. Unlocking also brings it
      // to the foreground through WinUtility.
      dlg.setEnabled(!lockDialog);

      if (!lockDialog)
      {
         /* Bring this window to the top. */
         WinUtility.setForegroundWindow(dlg); 
      }
   }

   /* Opens the setup dialog if it is inactive, cancels it if it is active. */
   static void setup(Instrument inst)
   {
      // While deactivating, a setup call does nothing. Calling setup again on an open dialog acts
      // like cancel.
      if (state == STATE_INACTIVE)
      {
         show(inst);
      } 
      else if (state == STATE_ACTIVE)
      {
         cancel();
      }
   }

   /* this model is used on our setup state var to make sure that if 
    * more than one thread calls the cancel or ok button one correctly 
    * performs its tasks. */
   private static synchronized boolean setState(short setupState)
   {
      // Only four changes are allowed: inactive to active, active to deactivating, and
      // deactivating to active or to inactive. Anything else, such as active to active from a
      // second show, returns false. It is synchronized on the class, so two callers cannot both
      // win the same change.
      if (state == STATE_INACTIVE && setupState == STATE_ACTIVE)
      {
         state = setupState;
         return true;
      }

      if (state == STATE_ACTIVE && setupState == STATE_DEACTIVATING)
      {
         state = setupState;
         return true;
      }

      if (state == STATE_DEACTIVATING && 
         (setupState == STATE_ACTIVE || 
          setupState == STATE_INACTIVE))
      {
         state = setupState;
         return true;
      }

      return false;
   }

   static MetalTheme getCurrentTheme()
   {
      return currentTheme;
   }

    
   static void regionalSettings()
   {
      // The first call starts a worker. Later calls start a new one only after the previous worker
      // has finished, and a call made while one is running does nothing.
      if (rst == null)
      {
         rst = new RegionalSettingsThread();
         CMA5000.getMainFrame().setLocked(true,false);
         setLocked(true);
         rst.start();
      }
      else if (!rst.isAlive())
      {
         /* Sleep for 2 seconds. */
         try
         {
            // Before starting the next worker, the calling thread sleeps for 2000 ms, two seconds.
            Thread.sleep(2000);
         }
         catch (Exception exception)
         {
            SystemMonitor.throwable(exception);
         }

         rst = new RegionalSettingsThread();
         CMA5000.getMainFrame().setLocked(true,false);
         setLocked(true);
         rst.start();
      }
   }

   static void touchscreenCalibration()
   {
      /* lock the screen */
      CMA5000.getMainFrame().setLocked(true,false);

      /* lock the setup dialog */
      setLocked(true);

      // The main frame and the dialog are locked before the calibration thread starts. Each call
      // starts a new thread.
      new TouchscreenCalibrationThread().start();
   }

   static void addPrinters()
   {
      /* lock the screen */
      CMA5000.getMainFrame().setLocked(true,false);

      /* lock the setup dialog */
      setLocked(true);

      // Same lock-then-start order as calibration, with the printer-adding thread.
      new AddPrinterThread().start();
   }

   static SetupDlg getDialog()
   {
      return dlg;
   }

   /**
    * A NativeCommand that locks the main frame and shows a Busy popup for as long as the command
    * runs. A subclass that overrides onCompletion must call super to undo both, as the network
    * command in ok does.
    */
   static class AppRunner extends NativeCommand
   {
      /**
       * The popup shows an empty text unless setBusyText is called before invoke.
       */
      private String busyText = "";
        
      AppRunner(final String cmd)
      {
        super(cmd);
          System.out.println(cmd);
         // Only this one-argument constructor sets silent mode. The folder constructor leaves
         // NativeCommand's default.
         setSilent(true);
      }
      
     AppRunner(final String cmd, final String folder)
      {
         super(cmd, folder);
         System.err.println(new StringBuffer().append(cmd)
                                              .append(" ")
                                              .append(folder)
                                              .toString());
      }
      
      public void setBusyText(final String text)
      {
         // A null text is ignored and the previous text is kept.
         if (text != null)
         {
            busyText = text;
         }
      }
      
      public void invoke()
      {
         // The lock and popup come first, so they are in place before super.invoke starts the
         // command.
         CMA5000.getMainFrame().setLocked(true,false);
         Busy.popup(busyText);
         super.invoke();
      }  
      
      public void onCompletion()
      {
         Busy.popdown();
         CMA5000.getMainFrame().setLocked(false,false);
      }
   }
}
