package com.telromex.cma5000.ont.ut.framework;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.Date;
import java.util.NoSuchElementException;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.Vector;

/**
 * This class holds various CMA 5000 properties.
 */
class CMA5000PropertySettings {
    
    /**
     * Enum type contains abstract method definition.
     */
    static abstract class EnumProperty {
        
        /**
         * Gets property string.
         *
         * @return the property string
         */
        abstract String getPropertyString();
    }

    /**
     * Screen lock or auto power down delay.
     */
    static class AutoPowerDown extends EnumProperty {
        /**
         * Minutes of inactivity. The only values loaded from the file are those in
         * powerDownOptions: 0, 1, 2, 5, 15, 30 and 60.
         */
        private int minutes;

        /**
         * Constructs the auto power down object.
         * 
         * @param delay Amount of inactivity time in minutes.
         */
        AutoPowerDown(int delay) {
            this.minutes = delay;
        }

        /**
         * Determine if auto power down or screen locking is enabled or not.
         * 
         * @return TRUE if delay value is not 0, FALSE otherwise.
         */
        boolean isAutoPowerDown() {
            // Zero means disabled. powerDownOptions starts with the 0 entry, so disabled is also
            // the default.
            return (minutes != 0);
        }

        /**
         * Gets the delay.
         *
         * @return the delay
         */
        int getDelay() {
            return (minutes);
        }

        /**
         * Gets property string.
         *
         * @return the property string
         * @see CMA5000PropertySettings.EnumProperty#getPropertyString()
         */
        String getPropertyString() {
            // save() writes the plain minute count. loadEnumeratedProperty() finds an option only
            // when the stored text equals this string, for example "15".
            return (Integer.toString(minutes));
        }

        /**
         * To string.
         *
         * @return the string
         * @see java.lang.Object#toString()
         */
        public String toString() {
            // With zero minutes this shows the OFF resource. Otherwise the minute count, for
            // example "5", is passed as argument {0} to the pattern in the AAAA resource.
            return (isAutoPowerDown()) ? MessageFormat.format(Res.getStringResource("AAAA"), new Object[] {getPropertyString()}) :Res.getStringResource("OFF");
        }
    }

    /** Allowed baud rates for communication port. */
    static class ComBaudRate extends EnumProperty {
        private int baudRate;

        /**
         * Constructs the ComBaudRate object.
         * 
         * @param baudRate New baud rate 
         */
        ComBaudRate(int baudRate) {
            this.baudRate = baudRate;
        }

        /**
         * Gets the com baud rate.
         *
         * @return the com baud rate
         */
        int getComBaudRate() {
            return (baudRate);
        }

        /**
         * Gets property string.
         *
         * @return the property string
         * @see CMA5000PropertySettings.EnumProperty#getPropertyString()
         */
        String getPropertyString() {
            return (Integer.toString(baudRate));
        }

        /**
         * To string.
         *
         * @return the string
         * @see java.lang.Object#toString()
         */
        public String toString() {
            return (getPropertyString());
        }
    }

    /**
     * Defines the allowed stop bit options for com port.
     */
    static class ComStopBit extends EnumProperty {
        
        /** The com stop bit. */
        private int comStopBit;

        /**
         * Constructs the ComStopBit object.
         * 
         * @param comStopBit New stop bit setting.
         */
        ComStopBit(int comStopBit) {
            this.comStopBit = comStopBit;
        }

        /**
         * Gets the com stop bits.
         *
         * @return the com stop bits
         */
        int getComStopBits() {
            return (comStopBit);
        }

        /**
         * Gets property string.
         *
         * @return the property string
         * @see CMA5000PropertySettings.EnumProperty#getPropertyString()
         */
        String getPropertyString() {
            // Any value other than 2 is written as "1", so an unexpected stop bit count saves as
            // one stop bit.
            switch (comStopBit) {
                case 2:
                    return ("2");
                default:
                    return ("1");
            }
        }

        /**
         * To string.
         *
         * @return the string
         * @see java.lang.Object#toString()
         */
        public String toString() {
            return (getPropertyString());
        }
    }

    /**
     * Defines the allowed data bit options.
     */
    static class ComDataBit extends EnumProperty {
        
        /** The com data bit. */
        private int comDataBit;

        /**
         * Constructs the ComDataBit object.
         * 
         * @param dataBit Number of data bits.
         */
        ComDataBit(int dataBit) {
            this.comDataBit = dataBit;
        }

        /**
         * Gets the com data bits.
         *
         * @return the com data bits
         */
        int getComDataBits() {
            return (comDataBit);
        }

        /**
         * Gets property string.
         *
         * @return the property string
         * @see CMA5000PropertySettings.EnumProperty#getPropertyString()
         */
        String getPropertyString() {
            // Values outside 5..7 are written as "8", which is also the first and default entry of
            // comDataBitOptions.
            switch (comDataBit) {
                case 5:
                    return ("5");
                case 6:
                    return ("6");
                case 7:
                    return ("7");
                default:
                    return ("8");
            }
        }

        /**
         * To string.
         *
         * @return the string
         * @see java.lang.Object#toString()
         */
        public String toString() {
            return (getPropertyString());
        }
    }

    /** Allowed communication port flow control options. */
    static class ComFlowControl extends EnumProperty {
        private int flowControl;

        /**
         * Constructs the ComFlowControl object.
         * 
         * @param flowControl The desired flow control setting.
         */
        ComFlowControl(int flowControl) {
            this.flowControl = flowControl;
        }

        /**
         * Checks if is flow control.
         *
         * @return true, if is flow control
         */
        private boolean isFlowControl() {
            return (flowControl != FLOWCONTROL_NONE);
        }

        /**
         * Checks if is flow control sw.
         *
         * @return true, if is flow control sw
         */
        private boolean isFlowControlSW() {
            return (flowControl == FLOWCONTROL_SOFTWARE);
        }

        /**
         * Checks if is flow control hw.
         *
         * @return true, if is flow control hw
         */
        private boolean isFlowControlHW() {
            return (flowControl == FLOWCONTROL_HARDWARE);
        }

        /**
         * Gets the flow control in.
         *
         * @return the flow control in
         */
        int getFlowControlIn() {
            // Any value other than FLOWCONTROL_NONE that is not software flow control counts as
            // hardware. For example, software gives 4 here, hardware gives 1 and none gives 0.
            if (isFlowControl()) {
                // software (XON/XOFF) in : hardware (RTS/CTS) in
                return (isFlowControlSW() ? 4
                                          : 1);
            }
            return (0);
        }

        /**
         * Gets the flow control out.
         *
         * @return the flow control out
         */
        int getFlowControlOut() {
            // This pairs with getFlowControlIn(): a setting always yields 0/0, 1/2 or 4/8 as
            // in/out values.
            if (isFlowControl()) {
                // software (XON/XOFF) out : hardware (RTS/CTS) out
                return (isFlowControlSW() ? 8
                                          : 2);
            }
            return (0);
        }

        /**
         * Gets property string.
         *
         * @return the property string
         * @see CMA5000PropertySettings.EnumProperty#getPropertyString()
         */
        String getPropertyString() {
            // save() writes these strings, loadEnumeratedProperty() matches them after
            // uppercasing, and toString() uses them as resource keys. Renaming one affects stored
            // files and display text alike.
            switch (flowControl) {
                case FLOWCONTROL_SOFTWARE:
                    return ("FLOWCONTROL_SOFTWARE");
                case FLOWCONTROL_HARDWARE:
                    return ("FLOWCONTROL_HARDWARE");
                default:
                    return ("FLOWCONTROL_NONE");
            }
        }

        /**
         * To string.
         *
         * @return the string
         * @see java.lang.Object#toString()
         */
        public String toString() {
            return (Res.getStringResource(getPropertyString()));
        }
    }

    /** Defines allowed options for com port parity control. */
    static class ComParity extends EnumProperty {
        private int comParity;

        /**
         * Constructs the ComParity object.
         * 
         * @param parity The desired parity setting.
         */
        ComParity(int parity) {
            this.comParity = parity;
        }

        /**
         * Gets the com parity.
         *
         * @return the com parity
         */
        int getComParity() {
            return (comParity);
        }

        /**
         * Gets property string.
         *
         * @return the property string
         * @see CMA5000PropertySettings.EnumProperty#getPropertyString()
         */
        String getPropertyString() {
            // Any value other than 0, 1, 3 or 4 is reported as EVEN, so the option built with 2
            // reads and writes "EVEN". MARK and SPACE have strings but no entry in
            // comParityOptions, so a stored MARK or SPACE loads as the default NONE.
            switch (comParity) {
                case 0:
                    return ("NONE");
                case 1:
                    return ("ODD");
                case 3:
                    return ("MARK");
                case 4:
                    return ("SPACE");
                default:
                    return ("EVEN");
            }
        }

        /**
         * To string.
         *
         * @return the string
         * @see java.lang.Object#toString()
         */
        public String toString() {
            return (Res.getStringResource(getPropertyString()));
        }
    }

    /** Defines allowed options for the screen saver timeout. */
    static class ScreenSaverDelay extends EnumProperty {
        /**
         * Minutes before the screen saver starts. The only values loaded from the file are those
         * in screenSaverDelays: 0, 1, 2, 5, 10 and 15.
         */
        private int minutes;

        /**
         * Constructs the ScreenSaverDelay object.
         * 
         * @param delay New delay value 
         */
        ScreenSaverDelay(int delay) {
            this.minutes = delay;
        }

        /**
         * Determines if the screen saver delay is set or not.
         * 
         * @return TRUE if delay is not 0, FALSE otherwise.
         */
        boolean isScreenSaver() {
            // Zero means no screen saver; it is the first entry of screenSaverDelays and therefore
            // the default.
            return (minutes != 0);
        }

        /**
         * Gets the delay.
         *
         * @return the delay
         */
        int getDelay() {
            return (minutes);
        }

        /**
         * Gets property string.
         *
         * @return the property string
         * @see CMA5000PropertySettings.EnumProperty#getPropertyString()
         */
        String getPropertyString() {
            return (Integer.toString(minutes));
        }

        /**
         * To string.
         *
         * @return the string
         * @see java.lang.Object#toString()
         */
        public String toString() {
            // With zero minutes this shows the OFF resource. Otherwise the minute count is
            // argument {0} of the AAAA resource pattern.
            return (isScreenSaver()) ? MessageFormat.format(Res.getStringResource("AAAA"), new Object[] {getPropertyString()}) : Res.getStringResource("OFF");
        }
    }

    /** Defines the date format options. */
    static class TypedDateFormat {
        /**
         * format holds one of DateFormat's style constants FULL, LONG, MEDIUM or SHORT. This type
         * does not extend EnumProperty, and the constructor loads it with its own loop.
         */
        private int format;
        private DateFormat dateFormat = null;

        /**
         * Constructs the TypedDateFormat object.
         * 
         * @param df DateFormat style constant.
         */
        TypedDateFormat(int df) {
            this.format = df;
        }

        /**
         * Gets the date format type.
         *
         * @return the date format type
         */
        int getDateFormatType() {
            return (format);
        }

        /**
         * Gets the date format.
         *
         * @return the date format
         */
        DateFormat getDateFormat() {
            if (dateFormat == null) {
                // The formatter is built on first use and cached per instance. The time part is
                // SHORT only when the date style is SHORT; every other date style pairs with a
                // MEDIUM time, so FULL gives a full date with a medium time. getDateTimeInstance()
                // takes the default time zone at creation, which is why setTimeZone() updates
                // cached instances.
                dateFormat = DateFormat.getDateTimeInstance(format, (format == DateFormat.SHORT) ? format : DateFormat.MEDIUM);
            }
            return (dateFormat);
        }

        /**
         * Update time zone.
         */
        void updateTimeZone() {
            // Going through getDateFormat() creates the formatter if it is still null. After
            // setTimeZone(), every entry of dateFormats therefore holds a formatter in the new
            // default zone.
            getDateFormat().setTimeZone(TimeZone.getDefault());
        }

        /**
         * Gets property string.
         *
         * @return the property string
         */
        String getPropertyString() {
            // Unknown style values report as SHORT. The constructor matches these strings
            // case-sensitively, unlike the EnumProperty settings.
            switch (format) {
                case DateFormat.FULL:
                    return ("FULL");
                case DateFormat.LONG:
                    return ("LONG");
                case DateFormat.MEDIUM:
                    return ("MEDIUM");
                default:
                    return ("SHORT");
            }
        }

        /**
         * To string.
         *
         * @return the string
         * @see java.lang.Object#toString()
         */
        public String toString() {
            return (Res.getStringResource(getPropertyString()));
        }
    }

    /**
     * Defines the allowed paper sizes used for printing.
     */
    static class PrinterPaper extends EnumProperty {
        
        /** The paper type. */
        private int paperType;

        /**
         * Constructs the PrinterPaper object.
         * 
         * @param pt Desired paper size.
         */
        PrinterPaper(int pt) {
            this.paperType = pt;
        }

        /**
         * Gets the paper type.
         *
         * @return the paper type
         */
        int getPaperType() {
            return (paperType);
        }

        /**
         * Gets property string.
         *
         * @return the property string
         * @see CMA5000PropertySettings.EnumProperty#getPropertyString()
         */
        String getPropertyString() {
            // "Letter" is mixed case. It is matched ignoring case by the constructor's own loop
            // and never goes through loadEnumeratedProperty().
            switch (paperType) {
                case 0:
                    return ("A4");
                default:
                    return ("Letter");
            }
        }

        /**
         * To string.
         *
         * @return the string
         * @see java.lang.Object#toString()
         */
        public String toString() {
            return (Res.getStringResource(getPropertyString()));
        }
    }

    /** No flow control. */
    private static final int FLOWCONTROL_NONE = 0;
    
    /** Software flow control. */
    private static final int FLOWCONTROL_SOFTWARE = 1;
    
    /** Hardware flow control. */
    private static final int FLOWCONTROL_HARDWARE = 2;

    /** Default path for folder containing help files. */
    private static final String DEFAULT_HELPSET = "com/nettest/cma5000/ont/ut/framework/help/HelpSet";

    /** Amount of delay before powering down the CMA. */
    private static AutoPowerDown[] powerDownOptions = {new AutoPowerDown(0), new AutoPowerDown(1), new AutoPowerDown(2), new AutoPowerDown(5), new AutoPowerDown(15), new AutoPowerDown(30), new AutoPowerDown(60)};
    
    /** List of supported com baud rates. */
    private static ComBaudRate[] comBaudRates = {new ComBaudRate(4800), new ComBaudRate(9600), new ComBaudRate(19200), new ComBaudRate(38400)};
    
    /** Supported stop bit options for the comm port. */
    private static ComStopBit[] comStopBitOptions = {new ComStopBit(1), new ComStopBit(2)};
    
    /** Supported data bits for the comm port. */
    private static ComDataBit[] comDataBitOptions = {new ComDataBit(8), new ComDataBit(7), new ComDataBit(6), new ComDataBit(5)};
    
    /** Supported parity settings for the comm port (none, even, odd). */
    private static ComParity[] comParityOptions = {new ComParity(0), new ComParity(2), new ComParity(1)};
    
    /** Supported flow control settings for the comm port. */
    private static ComFlowControl[] comFlowControlOptions = {new ComFlowControl(FLOWCONTROL_NONE), new ComFlowControl(FLOWCONTROL_SOFTWARE), new ComFlowControl(FLOWCONTROL_HARDWARE)};
    
    /** Supported values for the screen saver auto lock option. */
    private static ScreenSaverDelay[] screenSaverDelays = {new ScreenSaverDelay(0), new ScreenSaverDelay(1), new ScreenSaverDelay(2), new ScreenSaverDelay(5), new ScreenSaverDelay(10), new ScreenSaverDelay(15)};
    
    /** Supported date formats to be displayed on the unit. */
    private static TypedDateFormat[] dateFormats = {new TypedDateFormat(DateFormat.SHORT), new TypedDateFormat(DateFormat.MEDIUM), new TypedDateFormat(DateFormat.LONG), new TypedDateFormat(DateFormat.FULL)};
    
    /** Supported number of date formats. */
    private static final int NUM_DATEFORMATS = dateFormats.length;
    
    /** Supported paper sizes for printing (A4, Letter). */
    private static PrinterPaper[] printerPapers = {new PrinterPaper(0), new PrinterPaper(1)};
    
    /** Supported number of different paper sizes. */
    private static final int NUM_PRINTERPAPER_TYPES = printerPapers.length;

    /** To be used along with AutoPowerDown object. */
	private static final String TAG_AUTOPOWERDOWN = "autopowerdown";
    
    /** To be used along with baud rate configuration. */
	private static final String TAG_COMBAUDRATE = "combaudrate";
    
    /** To be used along with comparity configuration. */
	private static final String TAG_COMPARITY = "comparity";
    
    /** To be used along with com port data bit configuration. */
	private static final String TAG_COMDATABIT = "comdatabit";
    
    /** To be used along with com port stop bit configuration. */
	private static final String TAG_COMSTOPBIT = "comstopbit";
    
    /** To be used along with com port flow control configuration. */
	private static final String TAG_COMFLOWCONTROL = "comflowcontrol";
    
    /** To be used along with screen saver delay. */
	private static final String TAG_SCREENSAVERDELAY = "screensaverdelay";
    
    /** To be used when storing the GUI theme selection. */
	private static final String TAG_THEME = "theme";
    
    /** To be used when storing the softkey orientation. */
	private static final String TAG_SOFTKEYORIENTATION = "softkeyorientation";
    
    /** To be used when enabling/disabling the remote control. */
	private static final String TAG_REMOTECONTROL = "remotecontrol";
    
    /** To be used when storing the remote control SCPI. */
	private static final String TAG_REMOTECONTROL_SCPI = "remotecontrolSCPI";
    
    /** To be used when enabling/disabling serial plug in initialization. */
	private static final String TAG_SERIALPLUGININIT = "serialplugininit";
    
    /** To be used when enabling/disabling windows option. */
	private static final String TAG_WINDOWSOPTIONDISABLED = "windowsdisabled";
    
    /** To be used when storing date and time format. */
	private static final String TAG_DATEFORMAT = "datedisplayformat";
    
    /** To be used when enabling/disabling debug. */
	private static final String TAG_DEBUG = "debug";

    /** To be used when enabling/disabling the help button. */
	private static final String TAG_HELP = "help";
    
    /** To be used when storing the autopause status. */
	private static final String TAG_AUTOPAUSE = "autopause";
    
    /** To be used along with auto launch. */
	private static final String TAG_AUTOLAUNCH = "autolaunch";
    
    /** To be used for auto launch instrument title. */
	private static final String TAG_AUTOLAUNCH_TITLE = "autolaunchTitle";
    
    /** To be used when enabling/disabling auto launch. */
	private static final String TAG_AUTOLAUNCH_ENABLE = "autolaunchenable";
    
    /** To be used when enabling/disabling auto restore. */
	private static final String TAG_AUTORESTORE = "autorestore";

    /** To be used when storing the default printer name. */
	private static final String TAG_PRINTER = "printer";
    
    /** To be used when storing the default printer's paper type selection. */
	private static final String TAG_PRINTERPAPER = "printerpaper";
    
    /** To be used when storing the default printer's page orientation. */
	private static final String TAG_PRINTERORIENTATION = "printerorientation";

    /** To be used when enabling/disabling OTP. */
	private static final String TAG_OTP_DISABLED = "otpdisabled";
    
    /** To be used when enabling/disabling OTP test project. */
	private static final String TAG_OTP_ACTIVE = "otpactive";
    
    /** To be used when storing OTP test project. */
	private static final String TAG_OTP_PROJECTNAME = "otpprojectname";

    /** To be used when storing the framework helpset. */
	private static final String TAG_HELPSET = "helpset";
    
    /** To be used when engineering option is chosen. */
	private static final String TAG_ENGINEERING = "engineering";
    
    /** To be used when enabling/disabling multi app support. */
	private static final String TAG_MULTIAPPSUPPORTENABLE = "multiappsupportenable";
    
    /** To be used when showing the active battery. */
	private static final String TAG_ACTIVEBATTERY = "activebattery";
    
    /** To be used when enabling/disabling the IrDA option. */
	private static final String TAG_IRDA_ENABLE = "irdaenable";
	
	/** To be used when enabling/disabling broadband light source option. */
	private static final String TAG_BBLS_ENABLE = "lightsourceenable";

    /** To be used to store enabled viewers in the explorer screen. */
	private static final String TAG_VIEWERS = "viewers";

    /** To be used when enabling/disabling status instrument. */
	private static final String TAG_STATUS_RUNNING = "statusRunning";
    
    /** To be used along with passing status instrument. */
	private static final String TAG_STATUS_OK_FG = "OKstatusForeground";
    
    /** To be used along with passing status instrument. */
	private static final String TAG_STATUS_OK_BG = "OKstatusBackground";
    
    /** To be used along with failing status instrument. */
	private static final String TAG_STATUS_FAILURE_FG = "FailureStatusForeground";
    
    /** To be used along with failing status instrument. */
	private static final String TAG_STATUS_FAILURE_BG = "FailureStatusBackground";
    
    /** To be used with status instrument. */
	private static final String TAG_STATUS_HISTORY_FG = "HistoryStatusForeground";
    
    /** To be used with status instrument. */
	private static final String TAG_STATUS_HISTORY_BG = "HistoryStatusBackground";

    /** To be used when setting explorer screen's column width. */
	private static final String TAG_EXPLORERNAMECOLUMNWIDTH = "explorernamecolumnwidth";

    /** To be defined for "OFF" enum type. */
	private static final String OFF = "OFF";
    
    /** To be defined for "ON" enum type. */
	private static final String ON = "ON";

    /** The property file. */
    private String propertyFile;

    /** Debug is enabled/disabled. */
    private boolean debugEnabled;

    /** Help option is visible or invisible. */
    private boolean helpEnabled;

    /** autopause option is ON or OFF. */
    private boolean autoPause;

    /** Define if softkey orientation is left or right. */
    private int softkeyOrientation;

    /** Remote control enabled/disabled. */
    private boolean remoteControlEnabled;
    
    /** Remote control version is SCPI. */
    private boolean remoteControlSCPI;

    /** Serial plug in init is on/off. */
    private boolean serialPluginInit;

    /** Windows option is expected to be disabled or enabled. */
    private boolean windowsOptionDisabled;

    /** CMA theme. */
    private String theme;

    /** AutoPowerdown delay. */
    private AutoPowerDown autoPowerDown;

    /** Comport baud rate selection. */
    private ComBaudRate comBaudRate;

    /** Number of data bits selected. */
    private ComDataBit comDataBit;

    /** Number of stop bits selected. */
    private ComStopBit comStopBit;

    /** Comport flow control setting. */
    private ComFlowControl comFlowControl;

    /** Selected AutoLaunch. */
    private String autoLaunch;

    /** Selected AutoLaunch screen's name. */
    private String autoLaunchTitle;

    /** AutoLaunch is enabled/disabled. */
    private boolean autoLaunchEnable;

    /** Auto Restore option (together with AutoLaunch) is enabled/disabled. */
    private boolean autoRestoreEnable;

    /** Comport parity setting. */
    private ComParity comParity;

    /** Screen lock/saver delay. */
    private ScreenSaverDelay screenSaverDelay;

    /** Selected format of date on CMA. */
    private TypedDateFormat dateFormat;

    /** IRDA option is enabled/disabled. */
    private boolean IRDAEnable;

    /** Default printer selection. */
    private Printer printer;
    
    /** Default printer's page orientation. */
    private int printerOrientation;
    
    /** Default printer's printing page size. */
    private PrinterPaper printerPaper;

    /** OTP is disabled or enabled. */
    private boolean OTPDisabled;
    
    /** OTP test project is enabled or disabled. */
    private boolean OTPActive;
    
    /** OTP test project name. */
    private String OTPTestProjectName;

    /** Framework helpset. */
    private String helpSet;

    /** CMA is set to "engineering" state. */
    private boolean engineering;

    /** Active battery is shown. */
    private boolean showActiveBattery;

    /** Multi app/instrument support is enabled/disabled. */
    private boolean multiAppSupportEnable;

    /** The talkset enabled. */
    private boolean talksetEnabled = true;

    /** The broadband light source enabled. */
    private boolean lightsourceEnable = false;
    
    /** Stores the enabled technology and instrument set. */
    private Vector viewers = new Vector(5, 1);

    /** Status instrument is running. */
    private boolean statusRunning;

    /** Color specification. */
    private String statusOKFg;
    
    /** Color specification. */
    private String statusOKBg;
    
    /** Color specification. */
    private String statusFailureFg;
    
    /** Color specification. */
    private String statusFailureBg;
    
    /** Color specification. */
    private String statusHistoryFg;
    
    /** Color specification. */
    private String statusHistoryBg;

    /** The explorer name column width. */
    private int explorerNameColumnWidth;

    /** Switch using/disabling additional New Network option. */
    private static boolean addNetworks = false;

    static {
        // This runs once, when the class is first loaded. The marker file is deleted as soon as it
        // is seen, so addNetworks is true only for the run that finds it.
        File file = new File(Installation.getPropertiesFolder() + File.separator +
                "ont.ut.addNetworks" + ".properties");
        if (file.exists()) {
            addNetworks = true;
            file.delete();
        }
    }

    /**
     * Construct from application property file.
     * 
     * @param properties Properties defining the framework's settings.
     * @param propertyFile the property file
     */
    CMA5000PropertySettings(Properties properties, String propertyFile) {
        // Only the file path is kept, as the target for save(). The Properties object is read here
        // and not retained.
        this.propertyFile = propertyFile;
        // Debug is loaded first and handed to SystemMonitor before any other setting, so it is
        // already in effect when the later loads log failures.
        debugEnabled = loadBooleanProperty(properties, TAG_DEBUG, false);
        SystemMonitor.debug(debugEnabled);

        helpEnabled = loadBooleanProperty(properties, TAG_HELP, true);
        autoLaunch = loadStringProperty(properties, TAG_AUTOLAUNCH, "");
        autoLaunchTitle = loadStringProperty(properties, TAG_AUTOLAUNCH_TITLE, "");
        autoLaunchEnable = loadBooleanProperty(properties, TAG_AUTOLAUNCH_ENABLE, false);
        autoRestoreEnable = loadBooleanProperty(properties, TAG_AUTORESTORE, false);
        autoPause = loadBooleanProperty(properties, TAG_AUTOPAUSE, false);
        autoPowerDown = (AutoPowerDown)loadEnumeratedProperty(properties, TAG_AUTOPOWERDOWN, powerDownOptions);

        IRDAEnable = loadBooleanProperty(properties, TAG_IRDA_ENABLE, false);

        lightsourceEnable = loadBooleanProperty(properties, TAG_BBLS_ENABLE, false);

        String value;
        try {
            // Only "LEFT", in any case, selects the left side. Any other text selects the right side, and
            // save() writes back LEFT or RIGHT from this value.
            value = properties.getProperty(TAG_SOFTKEYORIENTATION, "RIGHT");
            softkeyOrientation = (value.toUpperCase().equals("LEFT")) ? Instrument.SOFTKEY_LEFT : Instrument.SOFTKEY_RIGHT;
        }
        catch (Exception exception) {
            SystemMonitor.throwable(exception);
            // default softkey location on the right side
            softkeyOrientation = Instrument.SOFTKEY_RIGHT;
        }

        try {
            // Only "PORTRAIT", in any case, gives portrait; any other value gives landscape. save()
            // writes PORTRAIT only for Printer.PORTRAIT, so any other orientation value persists as LANDSCAPE.
            value = properties.getProperty(TAG_PRINTERORIENTATION, "PORTRAIT");
            printerOrientation = (value.toUpperCase().equals("PORTRAIT"))
                                  ? Printer.PORTRAIT : Printer.LANDSCAPE;
        }
        catch (Exception exception) {
            SystemMonitor.throwable(exception);
            printerOrientation = Printer.PORTRAIT;
        }

        try {
            // A4, the first entry, is the default. The value is compared ignoring case here
            // because "Letter" is mixed case and could never match in loadEnumeratedProperty(),
            // which uppercases the stored value.
            printerPaper = printerPapers[0];
            value = properties.getProperty(TAG_PRINTERPAPER, printerPaper.getPropertyString());
            // NUM_PRINTERPAPER_TYPES is read from printerPapers during static initialisation, so
            // it must be declared after that array.
            for (int i = 0; i < NUM_PRINTERPAPER_TYPES; i++) {
                if (printerPapers[i].getPropertyString().equalsIgnoreCase(value)) {
                    printerPaper = printerPapers[i];
                    break;
                }
            }
        }
        catch (Exception exception) {
            SystemMonitor.throwable(exception);
            printerPaper = printerPapers[0];
        }

        try {
            value = properties.getProperty(TAG_PRINTER, "");
            // An empty or unknown printer string falls back to printer 0. getPrinter() and
            // getPrinterPropertyString() still handle a null printer.
            printer = Printer.getPrinter(value);
            if (printer == null) {
                printer = Printer.getPrinter(0);    // Default printer
            }
        }
        catch (Exception exception) {
            SystemMonitor.throwable(exception);
            printer = Printer.getPrinter(0);    // Default printer
        }

        comDataBit = (ComDataBit)loadEnumeratedProperty(properties, TAG_COMDATABIT, comDataBitOptions);
        comStopBit = (ComStopBit)loadEnumeratedProperty(properties, TAG_COMSTOPBIT, comStopBitOptions);
        comFlowControl = (ComFlowControl)loadEnumeratedProperty(properties, TAG_COMFLOWCONTROL, comFlowControlOptions);
        comParity = (ComParity)loadEnumeratedProperty(properties, TAG_COMPARITY, comParityOptions);
        // Baud rate is the one setting with a default at index 1, so a missing or unrecognised
        // value gives 9600.
        comBaudRate = (ComBaudRate)loadEnumeratedProperty(properties, TAG_COMBAUDRATE, comBaudRates, 1);
        screenSaverDelay = (ScreenSaverDelay)loadEnumeratedProperty(properties, TAG_SCREENSAVERDELAY, screenSaverDelays);

        try {
            // The last entry of dateFormats, FULL, is the default, so reordering that array
            // changes the default. The comparison below is case-sensitive: a stored "short" does
            // not match and yields FULL.
            dateFormat = dateFormats[NUM_DATEFORMATS - 1];
            value = properties.getProperty(TAG_DATEFORMAT, dateFormat.getPropertyString());
            // NUM_DATEFORMATS is computed from dateFormats during static initialisation, so its
            // declaration must stay after the array.
            for (int i = 0; i < NUM_DATEFORMATS; i++) {
                if (dateFormats[i].getPropertyString().equals(value)) {
                    dateFormat = dateFormats[i];
                    break;
                }
            }
        }
        catch (Exception exception) {
            SystemMonitor.throwable(exception);
            dateFormat = dateFormats[NUM_DATEFORMATS - 1];
        }

        remoteControlEnabled = loadBooleanProperty(properties, TAG_REMOTECONTROL, true);
        remoteControlSCPI = loadBooleanProperty(properties, TAG_REMOTECONTROL_SCPI, true);
        serialPluginInit = loadBooleanProperty(properties, TAG_SERIALPLUGININIT, false);
        windowsOptionDisabled = loadBooleanProperty(properties, TAG_WINDOWSOPTIONDISABLED, false);

        String defaultTheme = "Default.theme";
        try {
            // A name that Themes.getTheme() does not recognise is replaced by Default.theme.
            theme = properties.getProperty(TAG_THEME, defaultTheme);
            if (Themes.getTheme(theme) == null) {
                theme = defaultTheme;
            }
        }
        catch (Exception exception) {
            SystemMonitor.throwable(exception);
            theme = defaultTheme;
        }

        OTPDisabled = loadBooleanProperty(properties, TAG_OTP_DISABLED, true);
        OTPActive = loadBooleanProperty(properties, TAG_OTP_ACTIVE, false);
        OTPTestProjectName = loadStringProperty(properties, TAG_OTP_PROJECTNAME, "");

        helpSet = loadStringProperty(properties, TAG_HELPSET, DEFAULT_HELPSET);

        engineering = loadBooleanProperty(properties, TAG_ENGINEERING, false);
        showActiveBattery = loadBooleanProperty(properties, TAG_ACTIVEBATTERY, false);
        // On the lite model the stored value is ignored and multi-app support is off; a later
        // save() then writes OFF for it.
        if (CMA5000.isLite()) {
            multiAppSupportEnable = false;
        }
        else {
            multiAppSupportEnable = loadBooleanProperty(properties, TAG_MULTIAPPSUPPORTENABLE, true);
        }

        try {
            value = properties.getProperty(TAG_VIEWERS, "");
        }
        catch (Exception exception) {
            SystemMonitor.throwable(exception);
            value = "";
        }

        // Parse the viewers technology-app list in the format: "Technology:App,App;Technology:App" 
        StringTokenizer tok = new StringTokenizer(value, ";");
        // An empty or absent viewers value yields no tokens and leaves viewers empty. Each entry
        // is split at its first colon: the trimmed text before it names the technology, and the
        // rest is split on commas into viewer names, which are not trimmed.
        while (tok.hasMoreTokens()) {
            try {
                String st_technology = tok.nextToken().trim();
                int indexColon = st_technology.indexOf(":");
                Technology technology = new Technology(st_technology.substring(0, indexColon));
                StringTokenizer tok2 = new StringTokenizer(st_technology.substring(indexColon + 1, st_technology.length()), ",");
                while (tok2.hasMoreTokens()) {
                    String t = tok2.nextToken();
                    technology.addViewerInstrument(new ViewerInstrument(t));
                }
                // Add New NETWORKS option if "ont.ut.addNetworks.properties" exists.
                if (addNetworks && technology.getName().equals("UTILITIES")) {
                    // The extra viewer is appended only to a technology whose name equals
                    // "UTILITIES" exactly. Once added, save() writes it into the viewers value, so
                    // later loads keep it even though addNetworks is then false.
                    technology.addViewerInstrument(new ViewerInstrument("ont.ut.NetWorks"));
                }

                viewers.add(technology);
            }
            catch (NoSuchElementException exception) {
                // Only this entry is skipped; the remaining entries are still parsed.
                SystemMonitor.throwable(exception);
            }
            catch (IndexOutOfBoundsException exception) {
                // An entry without a colon is skipped in the same way.
                SystemMonitor.throwable(exception);
            }
        }

        // The status settings are not read from the properties. Every construction starts from
        // these values, even though save() writes all seven keys.
        statusRunning = true;
        statusOKFg = "Green";
        statusOKBg = "Default";
        statusFailureFg = "Red";
        statusFailureBg = "Default";
        statusHistoryFg = "Yellow";
        statusHistoryBg = "Default";

        try {
            // A non-numeric width such as "wide" is logged and replaced by 200.
            value = properties.getProperty(TAG_EXPLORERNAMECOLUMNWIDTH, "200");
            explorerNameColumnWidth = Integer.parseInt(value);
        }
        catch (Exception exception) {
            SystemMonitor.throwable(exception);
            explorerNameColumnWidth = 200;
        }
    }

    /**
     * debug setting.
     *
     * @return true, if debug enabled
     */
    boolean isDebugEnabled() {
        return (debugEnabled);
    }

    /**
     * help setting.
     *
     * @return TRUE if help is enabled, FALSE otherwise.
     */
    boolean isHelpEnabled() {
        return (helpEnabled);
    }

    /**
     * autopause setting.
     *
     * @return TRUE if auto pause is enabled, FALSE otherwise.
     */
    boolean isAutoPause() {
        return (autoPause);
    }

    /**
     * autolaunch setting.
     *
     * @return TRUE if auto launch is enabled, FALSE otherwise.
     */
    boolean isAutoLaunchEnabled() {
        return (autoLaunchEnable);
    }

    /**
     * autorestore setting.
     *
     * @return TRUE if auto restore is enabled, FALSE otherwise.
     */
    boolean isAutoRestoreEnabled() {
        return (autoRestoreEnable);
    }

    /**
     * irdaenable setting.
     *
     * @return TRUE if IR command interface is to be enabled, FALSE otherwise.
     */
    boolean isIRDAEnabled() {
        return (IRDAEnable);
    }

    /**
     * softkeyorientation setting.
     *
     * @return LEFT or RIGHT value.
     */
    int getSoftkeyOrientation() {
        return (softkeyOrientation);
    }

    /**
     * comparity setting.
     *
     * @return Defined comparity setting.
     */
    int getComParity() {
        return (comParity.getComParity());
    }

    /**
     * comparity setting.
     *
     * @return Defined comparity setting.
     */
    Object getComParityItem() {
        return (comParity);
    }

    /**
     * combaudrate setting.
     *
     * @return comm port baud rate.
     */
    int getComBaudRate() {
        return (comBaudRate.getComBaudRate());
    }

    /**
     * combaudrate setting.
     *
     * @return comm port baud rate.
     */
    Object getComBaudRateItem() {
        return (comBaudRate);
    }

    /**
     * comdatabit setting.
     *
     * @return Number of defined data bits.
     */
    int getComDataBits() {
        return (comDataBit.getComDataBits());
    }

    /**
     * comdatabit setting.
     *
     * @return Number of defined data bits.
     */
    Object getComDataBitItem() {
        return (comDataBit);
    }

    /**
     * comstopbit setting.
     *
     * @return Defined amount of stop bits.
     */
    int getComStopBits() {
        return (comStopBit.getComStopBits());
    }

    /**
     * comstopbit setting.
     *
     * @return Defined amount of stop bits.
     */
    Object getComStopBitItem() {
        return (comStopBit);
    }

    /**
     * comflowcontrol setting.
     *
     * @return Defined incoming data flow control method.
     */
    int getComFlowControlIn() {
        return (comFlowControl.getFlowControlIn());
    }

    /**
     * comflowcontrol setting.
     *
     * @return Defined outgoing data flow control method.
     */
    int getComFlowControlOut() {
        return (comFlowControl.getFlowControlOut());
    }

    /**
     * comflowcontrol setting.
     *
     * @return Defined comm port flow control method.
     */
    Object getComFlowControlItem() {
        return (comFlowControl);
    }

    /**
     * autopowerdown setting.
     *
     * @return Defined auto power down delay in minutes.
     */
    int getAutoPowerDown() {
        return (autoPowerDown.getDelay());
    }

    /**
     * autopowerdown setting.
     *
     * @return Defined auto power down delay.
     */
    Object getAutoPowerDownItem() {
        return (autoPowerDown);
    }

    /**
     * screensaverdelay setting.
     *
     * @return Defined screen saver delay in minutes.
     */
    int getScreenSaverDelay() {
        return (screenSaverDelay.getDelay());
    }

    /**
     * screensaverdelay setting.
     *
     * @return Defined screen saver delay in minutes.
     */
    Object getScreenSaverDelayItem() {
        return (screenSaverDelay);
    }

    /**
     * datedisplayformat setting.
     *
     * @return Defined date/time display format to be used in the CMA.
     */
    int getDateFormatType() {
        return (dateFormat.getDateFormatType());
    }

    /**
     * datedisplayformat setting.
     *
     * @return Defined date/time display format to be used in the CMA.
     */
    DateFormat getDateFormat() {
        return (dateFormat.getDateFormat());
    }

    /**
     * datedisplayformat setting.
     *
     * @return Defined date/time display format to be used in the CMA.
     */
    Object getDateFormatItem() {
        return (dateFormat);
    }

    /**
     * remotecontrol setting.
     *
     * @return TRUE if remote control is enabled, FALSE otherwise.
     */
    boolean isRemoteControlEnabled() {
        return (remoteControlEnabled);
    }

    /**
     * Query remote control version.
     *
     * @return the remote control SCPI
     */
    boolean isRemoteControlSCPI() {
        return (remoteControlSCPI);
    }

    /**
     * theme setting.
     *
     * @return Theme name. This is the file name defining a particular GUI set.
     */
    String getTheme() {
        return (theme);
    }

    /**
     * autolaunch setting.
     *
     * @return Selected AutoLaunch instrument.
     */
    String getAutoLaunch() {
        return (autoLaunch);
    }

    /**
     * autoLaunchTitle setting.
     *
     * @return Selected AutoLaunch screen's title.
     */
    String getAutoLaunchTitle() {
        return (autoLaunchTitle);
    }

    /**
     * printer setting.
     *
     * @return Defined default printer to be used in the CMA.
     */
    String getPrinter() {
        // This returns null when no printer is set.
        return (printer == null) ? null : printer.getName();
    }

    /**
     * printer setting.
     *
     * @return Defined default printer to be used in the CMA.
     */
    Printer getPrinterItem() {
        return (printer);
    }

    /**
     * printer setting.
     *
     * @return Defined default printer to be used in the CMA.
     */
    String getPrinterPropertyString() {
        // '\' chars to be replaced with '"/"'
        return (printer == null) ? "" : Util.replaceBackslash(printer.getPropertyString());
    }

    /**
     * printerorientation setting.
     *
     * @return Defined default printer page orientation.
     */
    int getPrinterOrientation() {
        return (printerOrientation);
    }

    /**
     * printerpaper setting.
     *
     * @return Defined default printer paper type.
     */
    PrinterPaper getPrinterPaper() {
        return (printerPaper);
    }

    /**
     * serialplugininit setting.
     *
     * @return TRUE if serial plug in initialization is enabled, FALSE otherwise.
     */
    boolean isSerialPluginInit() {
        return (serialPluginInit);
    }

    /**
     * windowsoptiondisabled setting.
     *
     * @return TRUE if windows option is disabled, FALSE otherwise.
     */
    boolean isWindowsOptionDisabled() {
        return (windowsOptionDisabled);
    }

    /**
     * otpdisabled setting.
     *
     * @return TRUE if OTP is disabled, FALSE otherwise.
     */
    boolean isOTPDisabled() {
        return (OTPDisabled);
    }

    /**
     * otpactive setting.
     *
     * @return TRUE if OTP test project is enabled, FALSE otherwise.
     */
    boolean isOTPActive() {
        return (OTPActive);
    }

    /**
     * otpprojectname setting.
     *
     * @return Currently selected OTP test project name.
     */
    String getOTPProjectName() {
        return (OTPTestProjectName);
    }

    /**
     * helpset setting.
     *
     * @return name of the selected help set.
     */
    String getHelpSet() {
        return (helpSet);
    }

    /**
     * engineering setting.
     *
     * @return TRUE if engineering settings are enabled, FALSE otherwise.
     */
    boolean isEngineering() {
        return (engineering);
    }

    /**
     * isShowActiveBattery setting.
     *
     * @return TRUE if active battery is enabled, FALSE otherwise
     */
    boolean isShowActiveBattery() {
        return (showActiveBattery);
    }

    /**
     * multiappsupportenable setting.
     *
     * @return TRUE if multiple applications to run in the system, FALSE otherwise.
     */
    boolean isMultiAppSupportEnable() {
        return (multiAppSupportEnable);
    }

    /**
     * isTalkset Enabled.
     *
     * @return the talkset enabled
     */
    boolean isTalksetEnabled() {
        return (talksetEnabled);
    }

    /**
     * Checks if is lightsource enabled.
     *
     * @return the lightsource enabled
     */
    boolean isLightsourceEnabled() {
        return (lightsourceEnable);
    }

    /**
     * Returns the application enabled state.
     * 
     * @param technology the technology name.
     * @param app the application name.
     * @return TRUE if the application is enabled for the given technology; else FALSE.
     */
    boolean isViewerEnabled(String technology, String app) {
        ViewerInstrument viewer = findViewerInstrument(technology, app);
        return (viewer != null);
    }

    /**
     * return the list of viewer Technology objects.
     *
     * @return all the viewers found under all technologies
     */
    Vector getViewers() {
        // This returns the live Vector, so changes made through it are what save() writes.
        return (viewers);
    }

    /**
     * statusrunning setting.
     *
     * @return TRUE if status instrument is enabled, FALSE otherwise.
     */
    boolean getStatusRunning() {
        return (statusRunning);
    }

    /**
     * OKstatusForeground setting.
     *
     * @return Defined color specification.
     */
    String getStatusOKFg() {
        return (statusOKFg);
    }

    /**
     * OKstatusBackground setting.
     *
     * @return Defined color specification.
     */
    String getStatusOKBg() {
        return (statusOKBg);
    }

    /**
     * FailureStatusForeground setting.
     *
     * @return Defined color specification.
     */
    String getStatusFailureFg() {
        return (statusFailureFg);
    }

    /**
     * FailureStatusBackground setting.
     *
     * @return Defined color specification.
     */
    String getStatusFailureBg() {
        return (statusFailureBg);
    }

    /**
     * HistoryStatusForeground setting.
     *
     * @return Defined color specification.
     */
    String getStatusHistoryFg() {
        return (statusHistoryFg);
    }

    /**
     * HistoryStatusBackground setting.
     *
     * @return Defined color specification.
     */
    String getStatusHistoryBg() {
        return (statusHistoryBg);
    }

    /**
     * explorernamecolumnwidth setting.
     *
     * @return Explorer screen's column width.
     */
    int getExplorerNameColumnWidth() {
        return (explorerNameColumnWidth);
    }

    /**
     * Sets the softkey orientation.
     *
     * @param orientation new softkeyOrientation
     */
    void setSoftkeyOrientation(int orientation) {
        softkeyOrientation = orientation;
    }

    /**
     * Set new landscape or portrait printing page orientation.
     * 
     * @param orientation The new printer orientation.
     */
    void setPrinterOrientation(int orientation) {
        printerOrientation = orientation;
    }

    /**
     * Set a new theme.
     * 
     * @param t New theme to be set 
     */
    void setTheme(String t) {
        theme = t;
    }

    /**
     * Sets the printer.
     *
     * @param printer The printer
     */
    void setPrinter(Object printer) {
        this.printer = (Printer)printer;
    }

    /**
     * Re-read the printer's properties, falling back to the default printer.
     *
     * @return the printer
     */
    Printer refreshPrinter() {
        // The printer is looked up again by its stored string. If it is no longer found, or none
        // was set, printer 0 is used.
        if (printer != null) {
            printer = Printer.getPrinter(printer.getPropertyString());
        }
        if (printer == null) {
            printer = Printer.getPrinter(0);    // Set default printer
        }
        return printer;
    }

    /**
     * Set new printer page size type.
     * 
     * @param paperType the paper type
     */
    void setPrinterPaper(Object paperType) {
        printerPaper = (PrinterPaper)paperType;
    }

    /**
     * Checks if is printer paper.
     *
     * @param paperType the paper type
     * @return true, if is printer paper
     */
    boolean isPrinterPaper(int paperType) {
        // This compares paper type codes. getPropertyString() treats 0 as A4 and any other code as
        // Letter.
        return (paperType == printerPaper.getPaperType());
    }

    /**
     * Set new comm port parity.
     * 
     * @param parity the parity
     */
    void setComParity(Object parity) {
        comParity = (ComParity)parity;
    }

    /**
     * Sets the auto launch.
     *
     * @param al the new auto launch
     */
    void setAutoLaunch(String al) {
        autoLaunch = al;
    }

    /**
     * Sets the auto launch title.
     *
     * @param value the new auto launch title
     */
    void setAutoLaunchTitle(String value) {
        autoLaunchTitle = value;
    }

    /**
     * Sets the auto launch enable.
     *
     * @param al the new auto launch enable
     */
    void setAutoLaunchEnable(boolean al) {
        autoLaunchEnable = al;
    }

    /**
     * Sets the auto restore enable.
     *
     * @param al the new auto restore enable
     */
    void setAutoRestoreEnable(boolean al) {
        autoRestoreEnable = al;
    }

    /**
     * Sets the IRDA enable.
     *
     * @param ie the new IRDA enable
     */
    void setIRDAEnable(boolean ie) {
        IRDAEnable = ie;
        // The new state is also pushed to Power immediately; the other setters only store their
        // value.
        Power.setIRDAEnabled(IRDAEnable);
    }

    /**
     * Sets the com baud rate.
     *
     * @param baudRate the new com baud rate
     */
    void setComBaudRate(Object baudRate) {
        comBaudRate = (ComBaudRate)baudRate;
    }

    /**
     * Sets the com data bit.
     *
     * @param dataBit the new com data bit
     */
    void setComDataBit(Object dataBit) {
        comDataBit = (ComDataBit)dataBit;
    }

    /**
     * Sets the com stop bit.
     *
     * @param stopBit the new com stop bit
     */
    void setComStopBit(Object stopBit) {
        comStopBit = (ComStopBit)stopBit;
    }

    /**
     * Sets the com flow control.
     *
     * @param flowControl the new com flow control
     */
    void setComFlowControl(Object flowControl) {
        comFlowControl = (ComFlowControl)flowControl;
    }

    /**
     * Sets the auto power down.
     *
     * @param delay the new auto power down
     */
    void setAutoPowerDown(Object delay) {
        autoPowerDown = (AutoPowerDown)delay;
    }

    /**
     * Sets the screen saver delay.
     *
     * @param delay the new screen saver delay
     */
    void setScreenSaverDelay(Object delay) {
        screenSaverDelay = (ScreenSaverDelay)delay;
    }

    /**
     * New date/time format to be used in the CMA.
     *
     * @param format the format
     */
    void setDateFormat(Object format) {
        dateFormat = (TypedDateFormat)format;
    }

    /**
     * Set OTP disabled on/off.
     * 
     * @param disabled OTP disabled on/off
     */
    void setOTPDisabled(boolean disabled) {
        OTPDisabled = disabled;
    }

    /**
     * Set OTP active on/off.
     * 
     * @param active OTP active on/off
     */
    void setOTPActive(boolean active) {
        // The file is saved only when the value actually changes, so repeated calls with the same
        // value do not rewrite it.
        if (OTPActive != active) {
            OTPActive = active;
            propertyChange(true);
        }
    }

    /**
     * Set OTP's new test project name.
     * 
     * @param projectName New project name to be used
     */
    void setOTPTestProjectName(String projectName) {
        // The file is saved only on a change. The comparison is case-sensitive, so "Proj" and
        // "proj" count as different names.
        if (!OTPTestProjectName.equals(projectName)) {
            OTPTestProjectName = projectName;
            propertyChange(true);
        }
    }

    /**
     * Set debug on/off.
     * 
     * @param debug Debug on/off
     */
    void setDebugEnabled(boolean debug) {
        debugEnabled = debug;
    }

    /**
     * Set help on/off.
     * 
     * @param help Help on/off
     */
    void setHelpEnabled(boolean help) {
        helpEnabled = help;
    }

    /**
     * Set autopause on/off.
     * 
     * @param pause Autopause on/off
     */
    void setAutoPause(boolean pause) {
        autoPause = pause;
    }

    /**
     * Set remote control on/off.
     * 
     * @param remoteControl Remote control on/off
     */
    void setRemoteControlEnabled(boolean remoteControl) {
        remoteControlEnabled = remoteControl;
    }

    /**
     * Sets the remote control SCPI.
     *
     * @param value the new remote control SCPI
     */
    void setRemoteControlSCPI(boolean value) {
        remoteControlSCPI = value;
    }

    /**
     * Set serial plug initialization On/Off.
     * 
     * @param init New setting 
     */
    void setSerialPlugInit(boolean init) {
        serialPluginInit = init;
    }

    /**
     * Set windows option to on/off.
     * 
     * @param disabled New windows option to on/off.
     */
    void setWindowsOptionDisabled(boolean disabled) {
        windowsOptionDisabled = disabled;
    }

    /**
     * Sets the show active battery.
     *
     * @param showActiveBattery the new show active battery
     */
    void setShowActiveBattery(boolean showActiveBattery) {
        this.showActiveBattery = showActiveBattery;
    }

    /**
     * Sets the multi app support enable.
     *
     * @param enable the new multi app support enable
     */
    void setMultiAppSupportEnable(boolean enable) {
        multiAppSupportEnable = enable;
    }

    /**
     * Set new list of enabled viewers.
     * 
     * @param enabledViewers Set of viewers enabled
     */
    void setEnabledViewers(Vector enabledViewers) {
        // Vector.clone() is shallow. Later adds or removals on the caller's Vector do not affect
        // this list, but the Technology objects are shared.
        viewers = (Vector)enabledViewers.clone();
    }

    /**
     * Enable/disable status instrument.
     * 
     * @param running Status running or not
     */
    void setStatusRunning(boolean running) {
        statusRunning = running;
    }

    /**
     * Set the color for OK status foreground.
     * 
     * @param fg Color specification.
     */
    void setStatusOKFg(String fg) {
        statusOKFg = fg;
    }

    /**
     * Set the color for OK status background.
     * 
     * @param bg Color specification.
     */
    void setStatusOKBg(String bg) {
        statusOKBg = bg;
    }

    /**
     * Set the color for failure status foreground.
     * 
     * @param fg Color specification.
     */
    void setStatusFailureFg(String fg) {
        statusFailureFg = fg;
    }

    /**
     * Set the color for failure status background.
     * 
     * @param bg Color specification.
     */
    void setStatusFailureBg(String bg) {
        statusFailureBg = bg;
    }

    /**
     * Set the color for history status foreground.
     * 
     * @param fg Color specification.
     */
    void setStatusHistoryFg(String fg) {
        statusHistoryFg = fg;
    }

    /**
     * Set the color for history status background.
     * 
     * @param bg Color specification.
     */
    void setStatusHistoryBg(String bg) {
        statusHistoryBg = bg;
    }

    /**
     * Sets the explorer name column width.
     *
     * @param width the new explorer name column width
     */
    void setExplorerNameColumnWidth(int width) {
        explorerNameColumnWidth = width;
        // The file is saved on every call, even when the width is unchanged.
        propertyChange(true);
    }

    /**
     * Called when a setting changes to force storing the newly set values.
     * 
     * @param propertyChange TRUE to save the settings; FALSE to save only if the property file does not exist.
     */
    void propertyChange(boolean propertyChange) {
        // With false, the file is written only if propertyFile does not exist yet; with true, it
        // is always written. Only setOTPActive(), setOTPTestProjectName() and
        // setExplorerNameColumnWidth() call this themselves. The other setters change the
        // in-memory value only.
        if (propertyChange || (!(new File(propertyFile).exists()))) {
            save();
        }
    }

    /**
     * Helper method to locate the viewer.
     * 
     * @param name Name of the technology being checked.
     * @param app Name of the application being checked.
     * @return the first occurrence of the viewer name found in a matching technology.
     */
    private ViewerInstrument findViewerInstrument(String name, String app) {
        // This returns the first viewer named app inside a technology that matches name, or null
        // if there is none; isViewerEnabled() turns null into false. Viewer names are compared
        // case-sensitively.
        int numTechnologies = viewers.size();
        for (int i = 0; i < numTechnologies; i++) {
            Technology t = (Technology)viewers.get(i);
            if (t.equals(name)) {
                Vector vi = t.getViewerInstruments();
                int numViewers = vi.size();
                for (int j = 0; j < numViewers; j++) {
                    ViewerInstrument v = (ViewerInstrument)vi.get(j);
                    if (v.getName().equals(app)) {
                        return (v);
                    }
                }
            }
        }
        return (null);
    }

    /**
     * Load boolean property.
     *
     * @param properties the properties
     * @param tag the tag
     * @param defaultVal the default val
     * @return true, if the property is ON
     */
    private static boolean loadBooleanProperty(Properties properties, String tag, boolean defaultVal) {
        try {
            String value = properties.getProperty(tag, (defaultVal) ? ON : OFF);
            // Only "ON", in any case, reads as true. Any other text, such as "yes" or "true",
            // reads as false even when the default is true. The default applies only to a missing
            // key or an exception.
            return (value.toUpperCase().equals(ON));
        }
        catch (Exception exception) {
            SystemMonitor.throwable(exception);
        }
        return (defaultVal);
    }

    /**
     * Load int property.
     *
     * @param properties the properties
     * @param tag the tag
     * @param defaultVal the default val
     * @return the int
     */
    private static int loadIntProperty(Properties properties, String tag, int defaultVal) {
        try {
            String value = properties.getProperty(tag, defaultVal + "");
            // A non-integer value such as "12a" is logged, and the default is returned.
            return (Integer.parseInt(value));
        }
        catch (Exception exception) {
            SystemMonitor.throwable(exception);
        }
        return (defaultVal);
    }

    /**
     * Load string property.
     *
     * @param properties the properties
     * @param tag the tag
     * @param defaultVal the default val
     * @return the string
     */
    private static String loadStringProperty(Properties properties, String tag, String defaultVal) {
        try {
            String value = properties.getProperty(tag, defaultVal);
            // A key that is present with an empty value returns "", not the default.
            return (value);
        }
        catch (Exception exception) {
            SystemMonitor.throwable(exception);
        }
        return (defaultVal);
    }

    /**
     * Load a property that is defined through an element of EnumProperty
     *
     * @param properties property set to be searched for a tag setting
     * @param tag name of the setting like "tag=setting" (setting is not part of this method's argument)
     * @param enumeration allowed items; the first one is the default
     * @return the matching item, or the default one if none matches
     */
    private static EnumProperty loadEnumeratedProperty(Properties properties, String tag, EnumProperty[] enumeration) {
        // The first element of each options array is the default: power down 0 (off), 8 data bits,
        // 1 stop bit, no flow control, NONE parity and screen saver 0.
        return loadEnumeratedProperty(properties, tag, enumeration, 0);
    }

    /**
     * Load enumerated property.
     *
     * @param properties the properties
     * @param tag the tag
     * @param enumeration the enumeration
     * @param defaultNdx the default ndx
     * @return the enum property
     */
    private static EnumProperty loadEnumeratedProperty(Properties properties, String tag, EnumProperty[] enumeration, int defaultNdx) {
        try {
            int len = enumeration.length;
            // The stored value is uppercased before comparison, so a match needs a
            // getPropertyString() that is all uppercase or numeric. For example, "none" in the
            // file matches "NONE". A missing key resolves to the default item's own string and so
            // matches it. Any exception, including one from a null Properties, is logged and the
            // default item is returned.
            String value = properties.getProperty(tag, enumeration[defaultNdx].getPropertyString()).toUpperCase();
            for (int i = 0; i < len; i++) {
                if (enumeration[i].getPropertyString().equals(value)) {
                    return (enumeration[i]);
                }
            }
        }
        catch (Exception exception) {
            SystemMonitor.throwable(exception);
        }
        // This line is outside the try, so defaultNdx must be a valid index of enumeration; an
        // out-of-range index throws to the caller instead of falling back.
        return (enumeration[defaultNdx]);
    }

	/**
	 * Gets the viewers property string.
	 *
	 * @return the viewers property string
	 */
	private String getViewersPropertyString() {
		// Each technology is written as "Name:App,App,;", with a trailing comma and semicolon. For
		// example, UTILITIES with viewers A and B gives "UTILITIES:A,B,;". StringTokenizer skips
		// the empty tokens these leave, so the constructor reads the same list back.
		StringBuffer result = new StringBuffer();
		int numTechnologies = viewers.size();

		for (int i = 0; i < numTechnologies; i++) {
			Technology t = (Technology)viewers.get(i);
			result.append(t.getName()).append(":");
			Vector vi = t.getViewerInstruments();
			int numViewers = vi.size();
			for (int j = 0; j < numViewers; j++) {
				ViewerInstrument v = (ViewerInstrument)vi.get(j);
				result.append(v.getName()).append(",");
			}
			result.append(";");
		}
		return (result.toString());
	}

    /**
     * Save the settings to disk.
     */
    private void save() {
        // The whole file is rewritten from the in-memory values. Every value written must be
        // accepted by the constructor: combaudrate=9600 matches ComBaudRate "9600", and
        // printerpaper=Letter matches ignoring case.
        File propFile = new File(propertyFile);
        File bakFile = new File(propertyFile + ".bak");

        // Lines end in CR LF; Properties.load() accepts either line ending.
        FileWriter out = null;
        // end of line used in the property file
        String separator = "\r\n";

        // The file in use is kept as propertyFile + ".bak" until the new one is fully written.
        bakFile.delete();
        propFile.renameTo(bakFile);

        try {
            // On an IOException, the catch block deletes the new propertyFile and renames
            // propertyFile + ".bak" into its place.
            out = new FileWriter(propFile); // save as text file

            Date date = new Date();
            out.write("#" + separator);
			// Date.toString() uses the default time zone, so this header line follows the zone
			// last set by setTimeZone(). Lines starting with '#' are ignored on load.
			out.write("# CMA5000 Properties, " + date + separator);
            out.write("#" + separator);
            out.write(separator);
            out.write("#" + separator);
            out.write("# Debug enabled" + separator);
            out.write("#" + separator);
			out.write(TAG_DEBUG + "=" + ((isDebugEnabled()) ? ON : OFF) + separator);
			out.write(separator);
            out.write("#" + separator);
            out.write("# Remote control enabled" + separator);
            out.write("#" + separator);
			out.write(TAG_REMOTECONTROL + "=" + ((isRemoteControlEnabled()) ? ON : OFF) + separator);
			out.write(separator);
			out.write("#" + separator);
			out.write("# Remote control SCPI" + separator);
			out.write("#" + separator);
			out.write(TAG_REMOTECONTROL_SCPI + "=" + (isRemoteControlSCPI() ? ON : OFF) + separator);
			out.write(separator);
			out.write("#" + separator);
            out.write("# Serial plugin initialization" + separator);
            out.write("#" + separator);
			out.write(TAG_SERIALPLUGININIT + "=" + ((isSerialPluginInit()) ? ON : OFF) + separator);
			out.write(separator);
            out.write("#" + separator);
            out.write("# Windows option" + separator);
            out.write("#" + separator);
			out.write(TAG_WINDOWSOPTIONDISABLED + "=" + ((isWindowsOptionDisabled()) ? ON : OFF) + separator);
			out.write(separator);
			out.write("#" + separator);
            out.write("# Help enabled" + separator);
            out.write("#" + separator);
			out.write(TAG_HELP + "=" + ((isHelpEnabled()) ? ON : OFF) + separator);
			out.write(separator);
			out.write("#" + separator);
            out.write("# Startup auto pause" + separator);
            out.write("#" + separator);
			out.write(TAG_AUTOPAUSE + "=" + ((isAutoPause()) ? ON : OFF) + separator);
			out.write(separator);
			out.write("#" + separator);
			out.write("# Softkey orientation" + separator);
			out.write("#" + separator);
			out.write(TAG_SOFTKEYORIENTATION + "=" + ((getSoftkeyOrientation() ==
                      Instrument.SOFTKEY_LEFT) ? "LEFT" : "RIGHT") + separator);
			out.write(separator);
			out.write("#" + separator);
			out.write("# Theme" + separator);
			out.write("#" + separator);
			out.write(TAG_THEME + "=" + getTheme() + separator);
			out.write(separator);
            out.write("#" + separator);
            out.write("# Auto launch enable" + separator);
            out.write("#" + separator);
			out.write(TAG_AUTOLAUNCH_ENABLE + "=" + ((isAutoLaunchEnabled()) ? ON : OFF) + separator);
			out.write(separator);
            out.write("#" + separator);
            out.write("# IrDA enable" + separator);
            out.write("#" + separator);
			out.write(TAG_IRDA_ENABLE + "=" + ((isIRDAEnabled()) ? ON : OFF) + separator);
			out.write(separator);
			out.write("#" + separator);
            out.write("# Auto launch" + separator);
            out.write("#" + separator);
			out.write(TAG_AUTOLAUNCH + "=" + getAutoLaunch() + separator);
			out.write(TAG_AUTOLAUNCH_TITLE + "=" + getAutoLaunchTitle() + separator);
            out.write(separator);
            out.write("#" + separator);
            out.write("# Auto restore" + separator);
            out.write("#" + separator);
			out.write(TAG_AUTORESTORE + "=" + ((isAutoRestoreEnabled()) ? ON : OFF) + separator);
			out.write(separator);
			out.write("#" + separator);
			out.write("# Auto power down" + separator);
			out.write("#" + separator);
			out.write(TAG_AUTOPOWERDOWN + "=" + getAutoPowerDown() + separator);
			out.write(separator);
			out.write("#" + separator);
			out.write("# Printer configuration..." + separator);
			out.write("#" + separator);
			// Properties.load() reads '\' as an escape character, which is why the printer string
			// must be written without raw backslashes.
			out.write(TAG_PRINTER + "=" + getPrinterPropertyString() + separator);
			out.write(TAG_PRINTERPAPER + "=" + printerPaper.getPropertyString() + separator);
			out.write(TAG_PRINTERORIENTATION + "=" + ((getPrinterOrientation() ==
                                                       Printer.PORTRAIT) ? "PORTRAIT" : "LANDSCAPE") +
                      separator);
            out.write(separator);
            out.write("#" + separator);
            out.write("# COM configuration..." + separator);
            out.write("#" + separator);
			// Baud rate, power-down delay and screen saver delay are written as plain integers.
			// Each equals the getPropertyString() of the matching option, so it loads back to the
			// same entry.
			out.write(TAG_COMBAUDRATE + "=" + getComBaudRate() + separator);
			out.write(TAG_COMPARITY + "=" + comParity.getPropertyString() + separator);
			out.write(TAG_COMDATABIT + "=" + comDataBit.getPropertyString() + separator);
			out.write(TAG_COMSTOPBIT + "=" + comStopBit.getPropertyString() + separator);
			out.write(TAG_COMFLOWCONTROL + "=" + comFlowControl.getPropertyString() + separator);
			out.write(separator);
			out.write("#" + separator);
			out.write("# Screen saver delay (minutes)" + separator);
			out.write("#" + separator);
			out.write(TAG_SCREENSAVERDELAY + "=" + getScreenSaverDelay() + separator); // in minutes
			out.write(separator);
			out.write("#" + separator);
			out.write("# Date/Time display format" + separator);
			out.write("#" + separator);
			// This writes FULL, LONG, MEDIUM or SHORT in uppercase, which the constructor's
			// case-sensitive loop accepts.
			out.write(TAG_DATEFORMAT + "=" + dateFormat.getPropertyString() + separator);
			out.write(separator);
			out.write("#" + separator);
			out.write("# Optical Test Project..." + separator);
			out.write("#" + separator);
            out.write(TAG_OTP_ACTIVE + "=" + ((isOTPActive()) ? ON : OFF) + separator);
			out.write(TAG_OTP_DISABLED + "=" + ((isOTPDisabled()) ? ON : OFF) +
                      separator);
			out.write(TAG_OTP_PROJECTNAME + "=" + getOTPProjectName() + separator);
			out.write(separator);
			out.write("#" + separator);
			out.write("# Framework helpset" + separator);
			out.write("#    default = " + DEFAULT_HELPSET + separator);
			out.write("#" + separator);
			out.write(TAG_HELPSET + "=" + getHelpSet() + separator);
			out.write(separator);
			out.write("#" + separator);
			out.write("# Special engineering flag" + separator);
			out.write("#" + separator);
			out.write(TAG_ENGINEERING + "=" + (isEngineering() ? ON : OFF) + separator);
			out.write(separator);
			out.write("#" + separator);
			out.write("# Auto launch of instrument upon tab selection if only one instrument for technology" + separator);
			out.write("#" + separator);
			out.write("#" + separator);
			out.write("# Enable framework that will allow to run multiple instruments." + separator);
			out.write("#" + separator);
			out.write(TAG_MULTIAPPSUPPORTENABLE + "=" + ((isMultiAppSupportEnable()) ? ON : OFF) + separator);
			out.write(separator);
			out.write("#" + separator);
			out.write("# Show active battery" + separator);
			out.write("#" + separator);
			out.write(TAG_ACTIVEBATTERY + "=" + ((isShowActiveBattery()) ? ON : OFF) + separator);
			out.write(separator);
			out.write("#" + separator);
			out.write("# BroadBand Light Source enable" + separator);
			out.write("#" + separator);
			out.write(TAG_BBLS_ENABLE + "=" + ((isLightsourceEnabled()) ? ON : OFF) + separator);
			out.write(separator);
			out.write("#" + separator);
			out.write("# Enabled Technologies" + separator);
			out.write("#" + separator);
			out.write(TAG_VIEWERS + "=" + getViewersPropertyString() + separator);
			out.write(separator);
			out.write("#" + separator);
			out.write("# Status Instrument settings" + separator);
			out.write("#" + separator);
			out.write(TAG_STATUS_RUNNING + "=" + ((getStatusRunning()) ? ON : OFF) + separator);
			out.write(TAG_STATUS_OK_FG + "=" + getStatusOKFg() + separator);
			out.write(TAG_STATUS_OK_BG + "=" + getStatusOKBg() + separator);
			out.write(TAG_STATUS_FAILURE_FG + "=" + getStatusFailureFg() + separator);
			out.write(TAG_STATUS_FAILURE_BG + "=" + getStatusFailureBg() + separator);
			out.write(TAG_STATUS_HISTORY_FG + "=" + getStatusHistoryFg() + separator);
			out.write(TAG_STATUS_HISTORY_BG + "=" + getStatusHistoryBg() + separator);
			out.write(TAG_EXPLORERNAMECOLUMNWIDTH + "=" + getExplorerNameColumnWidth() + separator);
			out.write(separator);

            out.close();
            bakFile.delete();
        }
        catch (IOException ioException) {
            SystemMonitor.throwable(ioException);
            try {
                if (out != null) out.close();

				// file save failed so replace the properties file with the bak file
				propFile.delete();
				bakFile.renameTo(propFile);
            }
            catch (Exception exception) {
                exception.printStackTrace();	// dump exception to stderr
                SystemMonitor.throwable(exception);
            }
        }
    }

    /**
     * Get list of supported AutoPowerDown options.
     * 
     * @return List of supported options.
     */
    static Object[] getPowerDownOptions() {
        // This returns the shared static array itself. After loading, each selected item is one of
        // these instances. The setters cast their argument to the matching type, so passing any
        // other type throws ClassCastException.
        return (powerDownOptions);
    }

    /**
     * Gets the com baud rates.
     *
     * @return the com baud rates
     */
    static Object[] getComBaudRates() {
        return (comBaudRates);
    }

    /**
     * Gets the com parity options.
     *
     * @return the com parity options
     */
    static Object[] getComParityOptions() {
        return (comParityOptions);
    }

    /**
     * Gets the com data bit options.
     *
     * @return the com data bit options
     */
    static Object[] getComDataBitOptions() {
        return (comDataBitOptions);
    }

    /**
     * Gets the com stop bit options.
     *
     * @return the com stop bit options
     */
    static Object[] getComStopBitOptions() {
        return (comStopBitOptions);
    }

    /**
     * Gets the com flow control options.
     *
     * @return the com flow control options
     */
    static Object[] getComFlowControlOptions() {
        return (comFlowControlOptions);
    }

    /**
     * Gets the screen saver delays.
     *
     * @return the screen saver delays
     */
    static Object[] getScreenSaverDelays() {
        return (screenSaverDelays);
    }

    /**
     * Gets the date formats.
     *
     * @return the date formats
     */
    static Object[] getDateFormats() {
        return (dateFormats);
    }

    /**
     * Gets the printer paper options.
     *
     * @return the printer paper options
     */
    static Object[] getPrinterPaperOptions() {
        return (printerPapers);
    }

    /**
     * Set device's timezone.
     * 
     * @param timeZoneID Time zone string representing the time zone to be used.
     */
    static void setTimeZone(String timeZoneID) {
        // TimeZone.getTimeZone() returns GMT for an unrecognised ID, so the log shows the zone
        // actually applied next to the one requested.
        TimeZone.setDefault(TimeZone.getTimeZone(timeZoneID));
        SystemMonitor.normal("Attempting to set TimeZone to [" + timeZoneID + "]" +
                             ", new TimeZone [" + TimeZone.getDefault().getID() +
                             "]");
        int numDateFormats = dateFormats.length;
        // Cached DateFormat instances keep the zone they were created with. Each entry is updated
        // so that all four formats follow the new default.
        for (int i = 0; i < numDateFormats; i++) {
            dateFormats[i].updateTimeZone();
        }
    }

}
