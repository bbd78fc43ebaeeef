/*
 * Loads two property files once, on first use of the class, and serves them through static
 * pass-through methods. The default file is read into a Properties object, which is wrapped as
 * defaultSettings. The user file is then read into that same object, so its keys overwrite
 * matching defaults, and the result is wrapped as userSettings. Apart from getDefaultSettings and
 * the option-list methods, every getter and setter forwards to userSettings. After loading, the
 * user debug flag goes to SystemMonitor and the user printer is set as the Windows default.
 */
package com.telromex.cma5000.ont.ut.framework;

import java.io.FileInputStream;
import java.text.DateFormat;
import java.util.Properties;
import java.util.Vector;

/**
 * CMA5000Properties loads the framework property file and provides access
 * to the properties defined therein.
 * There are two property files: default and user.
 * 
 */
 
class CMA5000Properties
{
   /**
    * Base name only: it is passed to both Installation.getPropertyFile and
    * Installation.getUserPropertiesFile, so the default and user copies share this name.
    */
   private static final String PROPERTY_FILE = "ont.ut.framework.properties";
   
   /**
    * Runs once, when the class is first initialized, before any static method below can return.
    * Each load has its own catch, so a bad file is logged instead of escaping the initializer,
    * where it would leave the class unusable.
    */
   static
   {
      // One Properties object serves both loads, and that reuse is what layers user values over
      // defaults. If the default file has A=1 and B=2 and the user file has only A=3, props ends
      // up with A=3 and B=2.
      Properties props = new Properties();
      String propertyFile = null;
      
      propertyFile = Installation.getPropertyFile(PROPERTY_FILE);
      try
      {
         // If the default file is missing or unreadable, the error is logged and construction goes
         // on, so defaultSettings may be built from an empty set.
         loadProperties(props, propertyFile);
      }
      catch (Exception e)
      {
         SystemMonitor.throwable(e);
      }
   
      // Built after the first load, but it is handed the same props instance that the second load
      // goes on filling.
      defaultSettings = new CMA5000PropertySettings(props, propertyFile);
      
      propertyFile = Installation.getUserPropertiesFile(PROPERTY_FILE);
      try
      {
         // A missing user file is logged like the default one and leaves props with only the
         // default values, so userSettings then carries the defaults.
         loadProperties(props, propertyFile);
      }
      catch (Exception e)
      {
         SystemMonitor.throwable(e);
      }
   
      // Built from defaults plus user overrides; all getters and setters below, except
      // getDefaultSettings, act on this object.
      userSettings = new CMA5000PropertySettings(props, propertyFile);
                  
      // The qualified name is needed because userSettings is declared after this block; a
      // simple-name read here would be an illegal forward reference. This runs after both loads,
      // so the flag reflects the user file.
      SystemMonitor.debug(CMA5000Properties.userSettings.isDebugEnabled());
      
      // set the default windows printer
      WinUtility.setDefaultPrinter(CMA5000Properties.userSettings.getPrinterItem());
      
   } // static
   
   // constructor not permitted
   private CMA5000Properties()
   {
   }
   
   /**
    * The stream is opened before the try, so a missing file throws FileNotFoundException with
    * nothing to close. Once the stream is open, the finally closes it even when load fails, and
    * the load's exception still reaches the static block.
    */
   private static void loadProperties(Properties props, String file) throws Exception
   {
      FileInputStream in = new FileInputStream(file);
      try
      {
         // Properties.load adds or replaces only the keys present in this file and keeps the
         // others, which gives the default-then-user layering.
         props.load(in);
      }
      finally
      {
         in.close();
      }
   }
   
// get methods

   static CMA5000PropertySettings getDefaultSettings()
   {
      // The only accessor for the object built after the first load; every other instance-level
      // read goes to userSettings.
      return defaultSettings;
   }
   
   static boolean isDebugEnabled()
   {
      // userSettings already holds the user value merged over the default, so this needs no
      // fallback to defaultSettings.
      return userSettings.isDebugEnabled();
   }
   
   static boolean isHelpEnabled()
   {
      return userSettings.isHelpEnabled();
   }
   
   static boolean isAutoPause()
   {
      return userSettings.isAutoPause();
   }
   
   static boolean isAutoLaunchEnabled()
   {
      return userSettings.isAutoLaunchEnabled();
   }

   static boolean isAutoRestoreEnabled()
   {
      return userSettings.isAutoRestoreEnabled();
   }

   static boolean isIRDAEnabled()
   {
      return userSettings.isIRDAEnabled();      
   }
   
   static int getSoftkeyOrientation()
   {
      return userSettings.getSoftkeyOrientation(); 
   }

   static int getComParity()
   {
      return userSettings.getComParity();
   }

   /**
    * Shares its source with getComParity: the int form and the Object form both come from
    * userSettings, and the Object form has the same type that setComParity accepts.
    */
   static Object getComParityItem()
   {
      return userSettings.getComParityItem();
   }

   static int getComBaudRate()
   {
      return userSettings.getComBaudRate();
   }

   static Object getComBaudRateItem()
   {
      return userSettings.getComBaudRateItem();
   }

   static int getComDataBits()
   {
      return userSettings.getComDataBits();
   }

   static Object getComDataBitItem()
   {
      return userSettings.getComDataBitItem();
   }

   static int getComStopBits()
   {
      return userSettings.getComStopBits();
   }

   static Object getComStopBitItem()
   {
      return userSettings.getComStopBitItem();
   }
   
   static int getComFlowControlIn()
   {
      return userSettings.getComFlowControlIn();
   }
   
   static int getComFlowControlOut()
   {
      return userSettings.getComFlowControlOut();
   }
   
   static Object getComFlowControlItem()
   {
      return userSettings.getComFlowControlItem();
   }

   static int getAutoPowerDown()
   {
      return userSettings.getAutoPowerDown();
   }
   
   static Object getAutoPowerDownItem()
   {
      return userSettings.getAutoPowerDownItem();
   }

   static int getScreenSaverDelay()
   {
      return userSettings.getScreenSaverDelay();
   }
   
   static Object getScreenSaverDelayItem()
   {
      return userSettings.getScreenSaverDelayItem();
   }

   static int getDateFormatType()
   {
      return userSettings.getDateFormatType();
   }
   
   static DateFormat getDateFormat()
   {
      return userSettings.getDateFormat();
   } 
   
   static Object getDateFormatItem()
   {
      return userSettings.getDateFormatItem();
   }
   
   static boolean isRemoteControlEnabled()
   {
      return userSettings.isRemoteControlEnabled();
   }
 
   static boolean isRemoteControlSCPI()
   {	
	   return userSettings.isRemoteControlSCPI();
   }

  
   static String getTheme()
   {
      return userSettings.getTheme();
   }
   
   static String getAutoLaunch()
   {
      return userSettings.getAutoLaunch();
   }

   static String getAutoLaunchTitle()
   {
   		return userSettings.getAutoLaunchTitle();   
   }
   
   static String getPrinter()
   {
      return userSettings.getPrinter();
   }
   
   static Printer getPrinterItem()
   {
      return userSettings.getPrinterItem();
   }
   
   static String getPrinterPropertyString()
   {
      return userSettings.getPrinterPropertyString();
   }
   
   static int getPrinterOrientation()
   {
      return userSettings.getPrinterOrientation();
   }
   
   /**
    * The return type is a nested type of CMA5000PropertySettings, so callers depend on that class
    * directly.
    */
   static CMA5000PropertySettings.PrinterPaper getPrinterPaper()
   {
      return userSettings.getPrinterPaper();
   }

   static boolean isSerialPluginInit()
   {
      return userSettings.isSerialPluginInit();
   }

   static boolean isWindowsOptionDisabled()
   {
      return userSettings.isWindowsOptionDisabled();
   }
   
   static boolean isOTPDisabled()
   {
      // The disabled and active OTP flags are read separately, and each has its own setter; this
      // class does not tie one to the other.
      return userSettings.isOTPDisabled();
   }
   
   static boolean isOTPActive()
   {
      return userSettings.isOTPActive();
   }

   static String getOTPProjectName()
   {
      return userSettings.getOTPProjectName();
   }

   static String getHelpSet()
   {
      return userSettings.getHelpSet();
   }

   static boolean isEngineering()
   {
      return userSettings.isEngineering();
   }

   static boolean isShowActiveBattery()
   {
      return userSettings.isShowActiveBattery();
   }

   static boolean isMultiAppSupportEnable()
   {
      return userSettings.isMultiAppSupportEnable();
   }

   static boolean isTalksetEnabled()
   {
      return userSettings.isTalksetEnabled();
   }
   
   static boolean isLightsourceEnabled()
   {
      return userSettings.isLightsourceEnabled();
   }
   
   static boolean isViewerEnabled(String technology, String app)
   {
   		// Both arguments are passed through unchanged; how a technology and app pair is matched is
   		// decided inside userSettings.
   		return userSettings.isViewerEnabled(technology, app);
   }

   static Vector getViewers()
   {
      // Returns a raw Vector, with elements of whatever type userSettings stores.
      return userSettings.getViewers();
   }

   static boolean getStatusRunning()
   {
      return userSettings.getStatusRunning();
   }

   static String getStatusOKFg()
   {
      return userSettings.getStatusOKFg();
   }

   static String getStatusOKBg()
   {
      return userSettings.getStatusOKBg();
   }

   static String getStatusFailureFg()
   {
      return userSettings.getStatusFailureFg();
   }

   static String getStatusFailureBg()
   {
      return userSettings.getStatusFailureBg();
   }

   static String getStatusHistoryFg()
   {
      return userSettings.getStatusHistoryFg();
   }

   static String getStatusHistoryBg()
   {
      return userSettings.getStatusHistoryBg();
   }


// set methods

   static void setSoftkeyOrientation(int value)
   {
      // Setters write only userSettings and never defaultSettings, and this class opens no output
      // stream, so it does not itself save a change to either file.
      userSettings.setSoftkeyOrientation(value);
   }
   
   
   static void setPrinterOrientation(int value)
   {
      userSettings.setPrinterOrientation(value);
   }
   
   
   static void setTheme(String value)
   {
      userSettings.setTheme(value);
   }
   
   static void setPrinter(Object value)
   {
      // Takes Object while getPrinterItem returns Printer; the argument is forwarded as is. The
      // Windows default printer was set once in the static block, and this method does not set it
      // again.
      userSettings.setPrinter(value);
   }

   static Printer refreshPrinter()
   {
      return userSettings.refreshPrinter();
   }

   static void setPrinterPaper(Object value)
   {
      userSettings.setPrinterPaper(value);
   }
   
   /**
    * The index is forwarded unchanged; this method adds no range check.
    */
   static boolean isPrinterPaper(int index)
   {
      return userSettings.isPrinterPaper(index);
   }
   
   static void setComParity(Object value)
   {
      userSettings.setComParity(value);
   }

   static void setAutoLaunch(String value)
   {
      userSettings.setAutoLaunch(value);
   }

   static void setAutoLaunchTitle(String value)
   {
      userSettings.setAutoLaunchTitle(value);
   }

   static void setAutoLaunchEnable(boolean value)
   {
      userSettings.setAutoLaunchEnable(value);
   }

   static void setAutoRestoreEnable(boolean value)
   {
      userSettings.setAutoRestoreEnable(value);
   }


   static void setIRDAEnable(boolean value)
   {
       userSettings.setIRDAEnable(value);
   }
      
   static void setComBaudRate(Object value)
   {
      userSettings.setComBaudRate(value);
   }
   
   static void setComDataBit(Object value)
   {
      userSettings.setComDataBit(value);
   }
   
   static void setComStopBit(Object value)
   {
      userSettings.setComStopBit(value);
   }

   static void setComFlowControl(Object value)
   {
      userSettings.setComFlowControl(value);
   }
   
   static void setAutoPowerDown(Object value)
   {
      userSettings.setAutoPowerDown(value);
   }
   
   static void setScreenSaverDelay(Object value)
   {
      userSettings.setScreenSaverDelay(value);
   }
   
   static void setDateFormat(Object value)
   {
      userSettings.setDateFormat(value);
   }
   
   static void setOTPDisabled(boolean flag)
   {
      userSettings.setOTPDisabled(flag);
   }

   static void setOTPActive(boolean flag)
   {
      userSettings.setOTPActive(flag);
   }

   static void setOTPTestProjectName(String value)
   {
      userSettings.setOTPTestProjectName(value);
   }

   static void setDebugEnabled(boolean flag)
   {
      userSettings.setDebugEnabled(flag);
   }

   static void setHelpEnabled(boolean flag)
   {
      userSettings.setHelpEnabled(flag);
   }

   static void setAutoPause(boolean value)
   {
      userSettings.setAutoPause(value);
   }

   static void setRemoteControlEnabled(boolean flag)
   {
      userSettings.setRemoteControlEnabled(flag);
   }

   static void setRemoteControlSCPI(boolean flag)
   {
	   userSettings.setRemoteControlSCPI(flag);
   }

   static void setSerialPlugInit(boolean flag)
   {
      userSettings.setSerialPlugInit(flag);
   }
   
   static void setWindowsOptionDisabled(boolean disabled)
   {
      userSettings.setWindowsOptionDisabled(disabled);
   }
      
   
   static void setShowActiveBattery(boolean flag)
   {
      userSettings.setShowActiveBattery(flag);
   }

   static void setMultiAppSupportEnable(boolean value)
   {
      userSettings.setMultiAppSupportEnable(value);
   }

   static void setEnabledViewers(Vector viewers)
   {
      userSettings.setEnabledViewers(viewers);
   }

   static void setStatusRunning(boolean flag)
   {
      userSettings.setStatusRunning(flag);
   }

   static void setStatusOKFg(String value)
   {
      userSettings.setStatusOKFg(value);
   }

   static void setStatusOKBg(String value)
   {
      userSettings.setStatusOKBg(value);
   }

   static void setStatusFailureFg(String value)
   {
      userSettings.setStatusFailureFg(value);
   }

   static void setStatusFailureBg(String value)
   {
      userSettings.setStatusFailureBg(value);
   }

   static void setStatusHistoryFg(String value)
   {
      userSettings.setStatusHistoryFg(value);
   }

   static void setStatusHistoryBg(String value)
   {
      userSettings.setStatusHistoryBg(value);
   }

   static void propertyChange(boolean flag)
   {
      userSettings.propertyChange(flag);
   }

   
   // static option lists
   
   static Object[] getPowerDownOptions()
   {
      // The option lists are static on CMA5000PropertySettings, so they do not depend on either
      // loaded file or on whether loading failed. Calling one still runs the static block if the
      // class is not yet initialized.
      return CMA5000PropertySettings.getPowerDownOptions();
   }
   
   static Object[] getComBaudRates()
   {
      return CMA5000PropertySettings.getComBaudRates();
   }   
   
   static Object[] getComParityOptions()
   {
      return CMA5000PropertySettings.getComParityOptions();
   }
   
   static Object[] getComDataBitOptions()
   {
      return CMA5000PropertySettings.getComDataBitOptions();
   }
   
   static Object[] getComStopBitOptions()
   {
      return CMA5000PropertySettings.getComStopBitOptions();
   }
   
   static Object[] getComFlowControlOptions()
   {
      return CMA5000PropertySettings.getComFlowControlOptions();
   }
   
   static Object[] getScreenSaverDelays()
   {
      return CMA5000PropertySettings.getScreenSaverDelays();
   }
   
   static Object[] getDateFormats()
   {
      return CMA5000PropertySettings.getDateFormats();
   }
   
   static Object[] getPrinterPaperOptions()
   {
      return CMA5000PropertySettings.getPrinterPaperOptions();
   }
   
   
   static int getExplorerNameColumnWidth()
   {
      return userSettings.getExplorerNameColumnWidth();
   }
   
   static void setExplorerNameColumnWidth(int readNameColumnWidth)
   {
      // The width is forwarded unchanged; no bound is applied here, so zero or a negative value
      // reaches userSettings as given.
      userSettings.setExplorerNameColumnWidth(readNameColumnWidth);
   }
   
   
/* DATA MEMBERS */

   private static CMA5000PropertySettings defaultSettings;
   /**
    * Neither field has an initializer, and none may be added: initializers run in source order
    * after the static block and would overwrite the loaded settings.
    */
   private static CMA5000PropertySettings userSettings;

} // CMA5000Properties
