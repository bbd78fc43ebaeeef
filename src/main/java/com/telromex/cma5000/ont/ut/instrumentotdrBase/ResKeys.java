/*
 * Holds the package's resource-string keys as String constants, grouped under headings that follow
 * the field names. Each field's value, not its name, is the text other code in the package passes
 * to a resource lookup, so renaming a field changes nothing at run time while editing a value
 * changes which resource entry is read. The class and its fields are package-private and the
 * constructor is private, so only code in this package can read the keys and nothing outside the
 * class can create an instance. Every value is a literal, which makes each field a compile-time
 * constant that Java copies into each class using it, so a changed value takes effect there only
 * after that class is recompiled.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrBase;

/**
 * The keys used to fetch the resource string.
 */
class ResKeys {
    // Connection check keys
    static final String CONNCHK_TEST_WILL_AUTO_ADVANCE = "CC1";
    /**
     * The CC series runs from CC1 on the first key of this group to CC12 in declaration order. A
     * new key needs a value that no other field in the class uses, or two fields would fetch the
     * same entry.
     */
    static final String CONNCHK_CONNECTION_IS_FAIR = "CC2";
    static final String CONNCHK_CONTINUE = "CC3";
    static final String CONNCHK_CONNECTION_IS_POOR = "CC4";
    static final String CONNCHK_CLEAN_CONNECTORS = "CC5";
    static final String CONNCHK_CHG_PATCH_CORD = "CC6";
    static final String CONNCHK_CONNECTION_CHECK = "CC7";
    static final String CONNCHK_GOOD = "CC8";
    static final String CONNCHK_FAIR = "CC9";
    static final String CONNCHK_POOR = "CC10";
    static final String CONNCHK_CONNECTION_TESTING = "CC11";
    static final String CONNCHK_CONNECTION_SHORT_FIBER = "CC12";

    // Data Collection keys
    static final String GRAPH_REFL = "GR1";
    static final String LABEL_A_MARKER = "L1";
    static final String LABEL_B_MARKER = "L2";
    static final String LABEL_AB_MARKER = "L3";
    static final String LABEL_LOSS_MODE = "L4";
    /**
     * L4A is a separate string from L4. The letter suffix puts the key next to L4 in the series
     * without shifting L5 through L18, and the two keys share nothing at lookup time.
     */
    static final String LABEL_LOSS_MODE_BUTTON = "L4A";
    static final String LABEL_FILE = "L5";
    static final String LABEL_TIME = "L6";
    static final String LABEL_FIBER = "L7";
    static final String LABEL_PROPS = "L8";
    static final String LABEL_RANGE = "L9";
    static final String LABEL_PULSE = "L10";
    static final String LABEL_AVGS = "L11";
    static final String LABEL_IOR = "L12";
    static final String LABEL_BSC = "L13";
    static final String LABEL_DB = "L14";
    static final String LABEL_OK = "L15";
    static final String LABEL_CANCEL = "L16";
    static final String LABEL_TIMEREMAINING = "L17";
    static final String LABEL_AVG = "L18";

    // label keys - IOR/BSC Popup dialog
    static final String IOR_OUT_OF_LIMIT_ERR = "IOR1";
    static final String BSC_OUT_OF_LIMIT_ERR = "BSC1";

    // label keys - PopRangeReso Popup dialog
    static final String POPRANGERESO_SPEED = "PRR1";
    static final String POPRANGERESO_FASTEST = "PRR2";
    static final String POPRANGERESO_FAST = "PRR3";
    static final String POPRANGERESO_MEDIUM = "PRR4";
    static final String POPRANGERESO_FILE_SIZE = "PRR5";
    static final String POPRANGERESO_SMALL = "PRR6";
    static final String POPRANGERESO_LARGE = "PRR7";
    static final String POPRANGERESO_ACCURACY = "PRR8";
    static final String POPRANGERESO_DETECTION = "PRR9";
    static final String POPRANGERESO_LEAST = "PRR10";
    static final String POPRANGERESO_AVERAGE = "PRR11";
    static final String POPRANGERESO_MOST = "PRR12";

    // label keys - PopIORBSC Popup dialog
    static final String POPIORBSC_OTHER_LABEL = "IORBSC01";
    static final String POPIORBSC_FIBERTYPE_LABEL = "IORBSC02";

    // label keys - PopEditEvent popup dialog
    static final String POPEDITEVT_TYPE = "PEE1";
    static final String POPEDITEVT_DISTANCE = "PEE2";
    static final String POPEDITEVT_TO = "PEE3";
    static final String POPEDITEVT_LOSS = "PEE4";
    static final String POPEDITEVT_SATURATED = "PEE5";
    static final String POPEDITEVT_REFLECTANCE = "PEE6";
    static final String POPEDITEVT_COMMENT = "PEE7";
    static final String POPEDITEVT_PASTE = "PEE8";
    static final String POPEDITEVT_USER_CREATED = "PEE9";
    static final String POPEDITEVT_USER_EDITED = "PEE10";
    static final String POPEDITEVT_END_LT_START = "PEE11";
    static final String POPEDITEVT_START_LE_0 = "PEE12";
    static final String POPEDITEVT_END_TOO_FAR = "PEE13";
    static final String POPEDITEVT_OVERLAP = "PEE14";

    // label keys - PopEditEvent popup dialog
    static final String POPEDITEVT_DEFAULT_ERR_MSG = "PEE15";
    static final String POPEDITEVT_REFLECTANCE_LIMIT = "PEE16";

    // label keys - Data Collection Error dialog
    static final String DATA_COLLECT_ERROR_TITLE = "DC00";
    static final String MSG_LIVE_TRAFFIC_FAILURE = "DC02";
    static final String MSG_DATA_COLLECT_FAILURE = "DC03";

    // label keys - PON Errors dialog
    static final String MSG_PON_MODE_NO_FIBER = "DC04";
    static final String MSG_PON_MODE_NO_SPLITTER = "DC05";

    // label keys - PrintSetup PopUp dialog
    static final String PRINT_HEADER_LINES = "PRT1";
    static final String PRINT_WAVEFORM_INCOLOR = "PRT2";
    static final String PRINT_TOP_MARGINOFFSET = "PRT3";
    static final String PRINT_LEFT_MARGINOFFSET = "PRT4";
    static final String PRINT_INCHES = "PRT5";
    static final String PRINT_PRINT = "PRT6";
    /**
     * PRINT_PRINTING uses PRT77 even though it sits between PRT6 and PRT7. Its value is not the
     * next number in the series, so adding a key as PRT9 or later does not clash with it. The
     * number 77 is still taken, though.
     */
    static final String PRINT_PRINTING = "PRT77";
    static final String PRINT_PRINT_CURVIEW = "PRT7";
    static final String PRINT_CURRENT_SCREEN = "PRT8";
    /**
     * The series jumps from PRT8 to PRT10 here; no field in this class uses PRT9.
     */
    static final String PRINT_NO_PRINTER_FOUND = "PRT10";
    static final String PRINT_ERROR_WHILE_PRINTING = "PRT11";

    // label keys - SaveTrace PopUp dialog
    static final String POPSAVETRACE_SAVEBTN_LABEL = "PST01";
    static final String POPSAVETRACE_FILENAME_LABEL = "PST02";
    static final String POPSAVETRACE_TIMESTAMP_LABEL = "PST03";
    static final String POPSAVETRACE_RANGERESO_LABEL = "PST04";
    static final String POPSAVETRACE_PW_LABEL = "PST05";
    static final String POPSAVETRACE_PROPERTIES_LABEL = "PST06";
    static final String POPSAVETRACE_AVGMODE_LABEL = "PST07";
    static final String POPSAVETRACE_FIBERTYPE_LABEL = "PST08";
    static final String POPSAVETRACE_SELECTFOLDER_MSG = "PST09";
    static final String POPSAVETRACE_ENTERFILENAME_MSG = "PST10";

    static final String POPSAVETRACE_LOAD_LABEL = "PST11";
    static final String POPSAVETRACE_CUSTOM_HDR_LABEL = "PST13";
    static final String POPSAVETRACE_SELECT_CUSTOM_HDR_MSG = "PST14";
    static final String POPSAVETRACE_SELECT_JUST_ONE_CUSTOM_HDR_MSG = "PST15";
    static final String POPSAVETRACE_PARAMETERS_TAB = "PST16";
    static final String POPSAVETRACE_PARAMETERS_TIP = "PST17";
    static final String POPSAVETRACE_HEADER_TAB = "PST20";
    static final String POPSAVETRACE_HEADER_TIP = "PST21";
    static final String POPSAVETRACE_HEADER_REPLACE_MSG = "PST22";
    static final String POPSAVETRACE_HEADER_REPLACE_TITLE = "PST23";

    /**
     * The field POPSAVETRACE_LOAD (PST26) is a separate key from POPSAVETRACE_LOAD_LABEL (PST11)
     * above, despite the similar names.
     */
    static final String POPSAVETRACE_LOAD = "PST26";
    static final String POPSAVETRACE_OVERLAYS = "PST27";

    /**
     * This block continues the PST series from PST30 to PST39 in declaration order.
     */
    static final String POPSAVETRACE_CUSTOM_HDR = "PST30";
    static final String POPSAVETRACE_SELECT_A_TRACE = "PST31";
    static final String POPSAVETRACE_SORRY_CANT_LOAD_A_DIRECTORY = "PST32";
    static final String POPSAVETRACE_SELECT_ONE_TRACE_TO_BE_PRIMARY = "PST33";
    static final String POPSAVETRACE_SELECT_ONE_TRACE_TO_BE_OVERLAY_WSETUPS = "PST34";
    static final String POPSAVETRACE_LOAD_OVERLAY = "PST35";
    static final String POPSAVETRACE_WSETUPS = "PST36";
    static final String POPSAVETRACE_PRIMARY_LABEL = "PST37";
    static final String POPSAVETRACE_STANDARD_LABEL = "PST38";
    static final String POPSAVETRACE_HEADER_LABEL = "PST39";

    // label keys - OTDR Trace Save pop up dialog
    static final String SAVE_TRACE_LABEL = "ST1";
    static final String SAVE_TRACE_OVERWRITE = "ST2";
    static final String SAVE_TRACE_EXISTS = "ST3";
    static final String SAVE_T6_FILE_CONVERT_TITLE = "ST4";
    static final String NETTEST_SAVE_T6_FILE_CONVERT  = "ST5";
    static final String CORNING_SAVE_T6_FILE_CONVERT  = "ST6";

    // label keys - Auto attenuate dialog
    static final String ATTENUATE_NOTSATURATED = "ATT1";
    static final String ATTENUATE_NOTSATURATED_AT_A = "ATT2";
    static final String ATTENUATE_FAILED_AT_A = "ATT3";
    static final String ATTENUATION_STATUS_DISMISS_LABEL = "ATT4";
    static final String ATTENUATION_STATUS_PROGRESS = "ATT5";

    // label keys - Header Load Errors dialog
    static final String HEADER_ERRMSG_FAILED_LOADING_CUSTOM_HDR = "HDR1";
    static final String HEADER_ERRMSG_LINE_TOO_LONG = "HDR2";
    static final String HEADER_ERRMSG_TOO_MANY_PAGES = "HDR3";
    static final String HEADER_ERRMSG_TOO_MANY_FIELDS = "HDR4";
    static final String HEADER_ERRMSG_NO_FIELDS = "HDR5";
    static final String HEADER_PANEL_PAGE = "HDRP";

    // label keys - IOR dialog from File Manager
    static final String POPDIALIOR_TITLE = "PDI1";
    static final String POPDIALIOR_IOR = "PDI2";

    // label keys - Popup dialogs
    static final String POPUP_OK = "P1";
    static final String POPUP_CANCEL = "P2";
    static final String POPUP_WAVELENGTH = "P3";
    static final String POPUP_HI_RES_NS = "P4";
    static final String POPUP_LONG_HAUL_NS = "P5";
    static final String POPUP_AVERAGING_MODE = "P6";
    static final String POPUP_RANGE = "P7";
    static final String POPUP_RESOLUTION = "P8";
    static final String POPUP_FINE = "P9";
    static final String POPUP_MEDIUM = "P10";
    static final String POPUP_COARSE = "P11";
    static final String POPUP_FAST = "P12";
    static final String POPUP_SLOW = "P14";
    static final String POPUP_NM = "P15";
    static final String POPUP_SEL_PARAMETERS = "P16";
    static final String POPUP_PULSEWIDTH_NS = "P17";
    static final String POPUP_FILTER = "P18";
    static final String POPUP_GAIN_SPLICE = "P19";

    // label keys - loss modes
    static final String SPLICE_LOSS = "SL";
    static final String TWO_POINT_LOSS = "2PL";
    static final String TWO_POINT_LSA_LOSS = "2PLL";
    static final String DB_PER_KM_LOSS = "dBkmL";
    static final String DB_PER_KM_LSA_LOSS = "dBkmLL";
    static final String ORL_LOSS = "ORL";
    static final String OFF_LOSS = "OFF";
    static final String TWO_POINT_AC = "2PAC";
    static final String TWOPT_AND_DBPERKM = "2PdBKm";
    static final String TWOPT_AND_DBPERKM_LSA = "2PdBKmL";
    /**
     * DUAL_SPLICELOSS and SPLICE_LABEL use the lower-case words dualSplice and splice. These
     * differ from SPLICE_LOSS's value SL, so the three fields read three separate entries.
     */
    static final String DUAL_SPLICELOSS = "dualSplice";
    static final String SPLICE_LABEL = "splice";

    // label keys - units
    static final String UNIT_MILE_LONG = "mi_long";
    static final String UNIT_FT_LONG = "ft_long";
    static final String UNIT_KFT_LONG = "kft_long";
    static final String UNIT_M_LONG = "m_long";
    static final String UNIT_KM_LONG = "km_long";
    static final String UNIT_MILE_SHORT = "mi_short";
    static final String UNIT_FT_SHORT = "ft_short";
    static final String UNIT_KFT_SHORT = "kft_short";
    static final String UNIT_M_SHORT = "m_short";
    static final String UNIT_KM_SHORT = "km_short";
    static final String UNIT_MIN_SHORT = "min_short";
    static final String UNIT_SEC_SHORT = "sec_short";

    // label keys - file formats
    static final String ANRITSU_FILE_FORMAT_GR196 = "ANRITSU_GR196";
    static final String ANRITSU_FILE_FORMAT_T6 = "ANRITSU_T6";
    static final String ANRITSU_FILE_FORMAT_T5 = "ANRITSU_T5";
    static final String ANRITSU_FILE_FORMAT_SR4731 = "ANRITSU_SR4731";
    static final String ANRITSU_FILE_FORMAT_TEKWFM = "ANRITSU_TEKWFM";
    static final String CORNING_FILE_FORMAT_GR196 = "CORNING_GR196";
    static final String CORNING_FILE_FORMAT_T6 = "CORNING_T6";
    static final String CORNING_FILE_FORMAT_T5 = "CORNING_T5";
    static final String CORNING_FILE_FORMAT_SR4731 = "CORNING_SR4731";
    static final String CORNING_FILE_FORMAT_TEKWFM = "CORNING_TEKWFM";

    // label keys - auto placement on graph
    static final String DISPLAY_FROM_ORIGIN = "DFOrigin";
    static final String DISPLAY_FROM_A = "DFA";
    static final String DISPLAY_FROM_B = "DFB";
    static final String DISPLAY_FROM_ANY = "DFAny";

    // label keys - fiber type
    static final String OTHER_FIBER_TYPE = "FBO";

    // label keys - unsaved filename
    static final String UNSAVED_FILE = "Unsaved";

    // label keys - Overlay Manager dialog
    static final String OVERLAY_MGR_SAVE_BTN = "OLM1";
    static final String OVERLAY_MGR_KEEP_BTN = "OLM2";
    static final String OVERLAY_MGR_MAKE_BTN = "OLM3";
    static final String OVERLAY_MGR_PRIMARY_BTN = "OLM4";
    static final String OVERLAY_MGR_HIDE_BTN = "OLM5";
    static final String OVERLAY_MGR_SHOW_BTN = "OLM6";
    static final String OVERLAY_MGR_DROP_BTN = "OLM7";
    static final String OVERLAY_MGR_VIEW_BTN = "OLM8";
    static final String OVERLAY_MGR_LOAD_BTN = "OLM9";

    static final String OVERLAY_MGR_FILENAME = "OLM10";
    static final String OVERLAY_MGR_WAVELENGTH = "OLM11";
    static final String OVERLAY_MGR_PULSEWIDTH = "OLM12";
    static final String OVERLAY_MGR_RANGE = "OLM13";
    static final String OVERLAY_MGR_RESOLUTION = "OLM14";
    static final String OVERLAY_MGR_IOR = "OLM15";
    static final String OVERLAY_MGR_BSC = "OLM16";

    // label keys - Trace Event dialog
    static final String TRACEEVENT_NOSHORT = "TEVNT0";
    static final String TRACEEVENT_TYPE = "TEVNT1";
    static final String TRACEEVENT_NO = "TEVNT2";
    static final String TRACEEVENT_DIST = "TEVNT3";
    static final String TRACEEVENT_LOSS = "TEVNT4";
    static final String TRACEEVENT_REFL = "TEVNT5";
    static final String TRACEEVENT_SPANDBKM = "TEVNT6";
    static final String TRACEEVENT_SPANLOSS = "TEVNT7";
    static final String TRACEEVENT_COMMENTS = "TEVNT8";
    static final String TRACEEVENT_CUMLOSS = "TEVNT9";

    // Calibration Dialog strings
    static final String CALIBRATION_DLG_TITLE = "CAL1";
    static final String CALIBRATION_DLG_PROGRESS = "CAL2";

    // Laser Status Strings
    static final String LASER_ON = "LS0";
    static final String LASER_OFF = "LS1";

    // ORL CD calibration messages
    static final String ORL_CAC_FAIL = "ORL01";
    static final String ORL_MOD_SAVE_MSG = "ORL02";
    static final String ORL_MOD_SAVE_TITLE = "ORL03";

    // Trace save and load failure strings
    static final String SAVE_TRACE_FAIL_MSG = "TF1";
    static final String SAVE_TRACE_FAIL_TITLE = "TF2";
    static final String LOAD_TRACE_FAIL_MSG = "TF3";
    static final String LOAD_TRACE_FAIL_TITLE = "TF4";

    // FS dialog strings
    static final String FS_TITLE = "FS1";
    static final String FS_END_FAULT_LABEL = "FS2";
    static final String FS_PRIOR_EVENT_LABEL = "FS3";
    static final String FS_PRIOR_TO_END_LABEL = "FS4";
    static final String FS_END_TO_END_LABEL = "FS5";
    static final String FS_NOT_ANALYZED = "FS6";
    static final String FS_OUT_OF_RANGE = "FS7";
    static final String FS_OUT_OF_DISTANCE = "FS8";

    // Automated test strings
    static final String INSTRUCTION_PRESS = "I1";
    static final String INSTRUCTION_FOR_AUTO_TEST = "I2";
    static final String INSTRUCTION_TO_STOP = "I4";

    /**
     * The SKL series runs from SKL1 to SKL20 in declaration order across two blocks.
     */
    static final String SOFTKEY_LABEL_ACTIVE = "SKL1";
    static final String SOFTKEY_LABEL_TEST = "SKL2";
    static final String SOFTKEY_LABEL_REALTIME = "SKL3";
    static final String SOFTKEY_LABEL_CURSORS = "SKL4";
    static final String SOFTKEY_LABEL_CURSORSLOCKED = "SKL5";
    static final String SOFTKEY_LABEL_CURSORSUNLOCKED = "SKL6";
    static final String SOFTKEY_LABEL_FAS_NEWEVENT = "SKL7";
    static final String SOFTKEY_LABEL_FAS_DELETEEVENT = "SKL8";
    static final String SOFTKEY_LABEL_FAS_EDITEVENT = "SKL9";
    static final String SOFTKEY_LABEL_FAS_EVENT = "SKL10";
    static final String SOFTKEY_LABEL_LABEL_LSA = "SKL11";
    static final String SOFTKEY_LABEL_LABEL_LSA_ON = "SKL12";
    static final String SOFTKEY_LABEL_LABEL_LSA_OFF = "SKL13";
    static final String SOFTKEY_LABEL_LABEL_LSA_DEFAULT = "SKL14";
    static final String SOFTKEY_LABEL_STACK = "SKL15";
    static final String SOFTKEY_LABEL_FLIP = "SKL16";
    static final String SOFTKEY_LABEL_ALIGN = "SKL17";

    static final String SOFTKEY_LABEL_FSA_ACTIVE = "SKL18";
    static final String SOFTKEY_LABEL_FSA_INACTIVE = "SKL19";
    static final String SOFTKEY_LABEL_FSA_OFF = "SKL20";




    /**
     * The SUTTL prefix keeps these title keys apart from the plain SU series that follows, even
     * where the numbers overlap, as SUTTL1 and SU1 do.
     */
    static final String SU_TITLE_DISTUNITS = "SUTTL1";
    static final String SU_TITLE_FILEFORMAT = "SUTTL2";
    static final String SU_TITLE_WAVSETTINGS = "SUTTL3";
    static final String SU_TITLE_PRETEST = "SUTTL4";
    static final String SU_TITLE_REFLCALCULATION = "SUTTL5";
    static final String SU_TITLE_REPORT = "SUTTL6";
    static final String SU_TITLE_AUTOPARAMETER = "SUTTL7";
    static final String SU_TITLE_AUTOEXECUTE = "SUTTL8";
    static final String SU_TITLE_THRESHOLDS = "SUTTL9";
    static final String SU_TITLE_ALARM_LIMITS = "SUTTL10";
    static final String SU_TITLE_FORCE_END_REFL = "SUTTL11";
    static final String SU_TITLE_END_END_LOSS = "SUTTL12";
    static final String SU_TITLE_2PT_ATTN_LOSS_MSR = "SUTTL13";
    static final String SU_TITLE_AUTOFILENAME = "SUTTL14";
    static final String SU_TITLE_ORLAUTOEXECUTE = "SUTTL15";
    static final String SU_TITLE_ORLRELATIVETO = "SUTTL16";

    /**
     * The plain SU series is mostly numbered in declaration order. No field here uses SU3 or SU4,
     * and several values carry letter or hyphen suffixes.
     */
    static final String SU_WAVSETTINGS_SAMEFORALL = "SU1";
    static final String SU_WAVSETTINGS_WAVELENGTHS = "SU2";

    static final String SU_PRETEST_CONNCHK = "SU5";
    static final String SU_PRETEST_SMTRAFFICCHK = "SU6";

    static final String SU_REFLCALC_AUTO_ACURSOR = "SU7";
    static final String SU_REFLCALC_MANUAL_ATOB = "SU8";

    static final String SU_REPORT_EVENT_TABLE = "SU9";
    static final String SU_REPORT_TRACE_PARAMS = "SU10";
    static final String SU_REPORT_TRACE_HEADER = "SU11";
    /**
     * SU11A is a separate key from SU11, which belongs to SU_REPORT_TRACE_HEADER on the line
     * above.
     */
    static final String SU_REPORT_AUTO_PRINT = "SU11A";

    static final String SU_AUTOPARAM_DISABLE = "SU12";
    static final String SU_AUTOPARAM_OPTIM_FOR_SPEED = "SU13";
    static final String SU_AUTOPARAM_OPTIM_ALL_SETTINGS = "SU14";
    static final String SU_AUTOPARAM_30_SECS_MINIMUM = "SU15";
    static final String SU_AUTOPARAM_EXECUTE_ONCE = "SU16";
    static final String SU_AUTOPARAM_EXEC_FOR_EACH_TEST = "SU17";

    static final String SU_AUTOEXEC_SMOOTHING = "SU18";
    static final String SU_AUTOEXEC_ANALYSIS = "SU19";
    static final String SU_AUTOEXEC_SAVE = "SU20";
    static final String SU_AUTOEXEC_PRINT = "SU21";

    static final String SU_THOLDS_END_OF_FIBER = "SU22";
    static final String SU_THOLDS_REPORT_EVT_WHEN = "SU23";
    static final String SU_THOLDS_LOSS_EXCEEDS = "SU24";
    static final String SU_THOLDS_OR = "SU25";
    static final String SU_THOLDS_REFL_EXCEEDS = "SU26";
    static final String SU_THOLDS_SECONDARY = "SU27";
    /**
     * SU28 here and SU28A two lines below are distinct strings, as are SU27 above and SU27A below.
     * Placing a lettered key next to its unlettered neighbour links them in no way.
     */
    static final String SU_THOLDS_PASS_FAIL ="SU28";

    static final String SU_ALARMS_LENGTH = "SU27A";
    static final String SU_ALARMS_END_END_LOSS = "SU28A";
    static final String SU_ALARMS_MAX_EVT_LOSS = "SU29";
    static final String SU_ALARMS_MAX_REFLECTANCE = "SU30";
    static final String SU_ALARMS_MAX_LIMITS = "SU31";
    /**
     * The hyphenated SU31-1 is its own key and does not share an entry with SU31.
     */
    static final String SU_ALARMS_WAVELENGTH = "SU31-1";

    static final String SU_FORCEREFL_N = "SU32";
    static final String SU_FORCEREFL_REFLECTANCE = "SU33";

    static final String SU_ENDLOSS_INCLUDE_STRT_CONNECTOR = "SU34";
    static final String SU_ENDLOSS_INCLUDE_END_CONNECTOR = "SU35";

    static final String SU_ATTENUATION_CALCULATE = "SU36";
    static final String SU_ATTENUATION_DB_KM = "SU37";

    static final String SU_AUTOFILENAME_PREFIX = "SU38";
    static final String SU_AUTOFILENAME_EXTENSION = "SU39";
    static final String SU_AUTOFILENAME_START = "SU40";
    static final String SU_AUTOFILENAME_DIGITS = "SU41";
    static final String SU_AUTOFILENAME_SITEFROMTO = "SU42";
    static final String SU_AUTOFILENAME_WAVELENGTH = "SU43";
    static final String SU_AUTOFILENAME_SEQUENCE = "SU44";
    static final String SU_AUTOFILENAME_FILENAME = "SU45";
    static final String SU_AUTOFILENAME_PATH = "SU46";
    static final String SU_AUTOFILENAME_SITE_A = "SU47";
    static final String SU_AUTOFILENAME_SITE_B = "SU48";
    static final String SU_AUTOFILENAME_SEQUENCE_NUM = "SU49";
    static final String SU_AUTOFILENAME_OPTIONAL_FIELDS = "SU50";
    static final String SU_AUTOFILENAME_ARR_COL_FORMAT_FILENAME = "SU51";
    /**
     * SU51-01 and SU51-02 extend SU51 with hyphenated, zero-padded suffixes. They are three
     * separate keys.
     */
    static final String SU_AUTOFILENAME_DOS_FILENAME_ENABLE = "SU51-01";
    static final String SU_AUTO_SAVE = "SU51-02";
    static final String SU_GRAPH_OVERVIEW = "SU52";

    static final String SU_ORLAUTO_CALC_A_TO_B = "SU53";
	static final String SU_ORLAUTO_CALC_FULL_TRACE = "SU54";

    static final String SU_ORLREL_A_CURSOR = "SU55";
    static final String SU_ORLREL_ORIGIN = "SU56";

    /**
     * The numbering resumes at SU57 after SU56 above and continues through SU71 at the end of this
     * run of SU keys.
     */
    static final String SU_LASERSETTINGS_RANGE = "SU57";
    static final String SU_LASERSETTINGS_RESO = "SU58";
    static final String SU_LASERSETTINGS_PW = "SU59";
    static final String SU_LASERSETTINGS_AVGMODE = "SU60";
    static final String SU_LASERSETTINGS_IOR = "SU61";
    static final String SU_LASERSETTINGS_BSC = "SU62";
    static final String SU_AUTOFILENAME_AB = "SU63";
    static final String SU_AUTOFILENAME_BA = "SU64";
    static final String SU_AUTOFILENAME_ACTIVE = "SU65";
    static final String SU_AUTOFILENAME_DIRECTION = "SU66";
    static final String SU_AUTOFILENAME_DOS83 = "SU67";
    static final String SU_AUTOFILENAME_COMPATIBLE="SU68";

    /**
     * The last three plain SU keys, SU69 to SU71. The last two carry vendor prefixes in their
     * names.
     */
    static final String SU_FORCE_FILE_EXT ="SU69";
    static final String  NETTEST_SU_4000_MODE= "SU70";
	static final String  CORNING_SU_340_MODE= "SU71";


    /**
     * The SUC and SUM prefixes below are separate from SU and SUMMARY, so SUC1, SUM1 and SU1 are
     * three different keys.
     */
    static final String SETUP_ENABLED = "SUC1";
    static final String SETUP_DB = "SUC2";
    static final String SETUP_ON = "SUC3";
    static final String SETUP_OFF = "SUC4";
    static final String SETUP_VIEW_SYNC = "SUC5";
    static final String SETUP_VIEW_SUMMARY = "SUC6";


    static final String SU_MSG_LENGTH_IS_LIMITED_TO = "SUM1";
    static final String SU_MSG_END_END_LOSS_IS_LIMITED_TO = "SUM2";
    static final String SU_MSG_PLZ_ENTER_A_NUM_BETWEEN = "SUM3";
    static final String SU_MSG_REFLECTANCE_SHOULD_BE_BETWEEN = "SUM4";
    static final String SU_MSG_PLZ_ENTER_A_VALUE_BETWEEN = "SUM5";

//  T6 file format strings
    final static String T6_STR_NM ="T601";
    final static String T6_STR_US ="T602";
    final static String T6_STR_NS ="T603";
    final static String T6_STR_MI ="T604";
    final static String T6_STR_FT ="T605";
    final static String T6_STR_KFT ="T606";
    final static String T6_STR_M ="T607";
    final static String T6_STR_KM ="T608";
    final static String T6_STR_DB ="T609";
    final static String T6_STR_DBM ="T610";
    final static String T6_STR_DBKM ="T611";
    final static String T6_STR_NA ="T612";
    final static String T6_STR_2WAYAVERAGE ="T613";
    final static String T6_STR_DELTACOMPARE ="T614";
    final static String T6_STR_ATTEN ="T615";
    final static String T6_STR_ABORT ="T616";
    final static String T6_STR_TEMPLATE ="T617";
    final static String T6_STR_FAS ="T618";
    final static String T6_STR_SMOOTH ="T619";
    final static String T6_STR_KEY ="T620";
    final static String T6_STR_2P ="T621";
    final static String T6_STR_L ="T622";
    final static String T6_STR_H ="T623";
    final static String T6_STR_SINGLEMODE ="T624";
    final static String T6_STR_MULTIMODE ="T625";
    final static String T6_STR_SM ="T626";
    final static String T6_STR_MM ="T627";
    final static String T6_STR_FAST ="T628";
    final static String T6_STR_MEDIUM ="T629";
    final static String T6_STR_SLOW ="T630";
    final static String T6_STR_TIMED ="T631";
    final static String T6_STR_AUTOMODE ="T632";
    final static String T6_STR_OUTOFRANGE ="T633";
    final static String T6_STR_OUTOFDIST ="T634";
    final static String T6_STR_FSTAH2D ="T635";
    final static String T6_STR_JUNK ="T636";
    final static String T6_STR_LAUNCH ="T637";
    final static String T6_STR_REFLECTIVE ="T638";
    final static String T6_STR_NONREFLECTIVE ="T639";
    final static String T6_STR_GROUP ="T640";
    final static String T6_STR_ENDEVENT ="T641";
    final static String T6_STR_QUESTIONABLEEVENT ="T642";
    final static String T6_STR_FJLRNGE = "T643";
    final static String T6_STR_A = "T644";
    final static String T6_STR_O = "T645";

    // warnings in connection check dialog
    final static String WARNING_CD_TITLE = "W00";
    final static String WARNING_CD_FIBER_TOO_SHORT = "W01";
    final static String WARNING_CD_FIBER_TOO_LONG= "W02";
    
    // Report strings
    static final String TPP_PRODUCT_TYPE = "TPP00";
    static final String TPP_OPT_MOD = "TPP01";
    static final String TPP_OPT_MOD_SN = "TPP02";
    static final String TPP_FIBER_TYPE = "TPP03";
    static final String TPP_TRACE_TYPE = "TPP04";
    static final String TPP_FLAGS = "TPP05";
    static final String TPP_LOSS = "TPP06";
    static final String TPP_REFLECTANCE = "TPP07";
    static final String TPP_FIBER_BREAK = "TPP08";
    static final String TPP_RANGE = "TPP09";
    static final String TPP_RESO = "TPP10";
    static final String TPP_PW = "TPP11";
    static final String TPP_WAVELENGTH = "TPP12";
    static final String TPP_NO_AVERAGES = "TPP13";
    static final String TPP_IOR = "TPP14";
    static final String TPP_BSC = "TPP15";
    static final String TPP_HORZ_SHIFT = "TPP16";
    static final String TPP_VERT_SHIFT = "TPP17";
    static final String TPP_VIEW_HEADER = "TPP18";
    static final String TPP_ANALYSIS_THRESHOLDS = "TPP19";
    static final String TPP_EDIT_HEADER = "TPP20";
    
    /**
     * The PS and FS keys here use three-digit zero padding, which keeps FS001 distinct from the
     * FS1 series above.
     */
    static final String PORT_SELECT = "PS001";
    static final String PORT_1_SM = "PS002";
    static final String PORT_2_MM = "PS003";
    
    static final String FIBER_SELECT = "FS001";

    // label keys - Summary tab
    static final String SUMMARY_ACCEPT = "SUMMARY_ACCEPT";
    static final String SUMMARY_REVIEW = "SUMMARY_REVIEW";

 // label keys - configuration
    static final String CONFIG_USER_CONFIG = "CONFIG_USER_CONFIG";
    static final String CONFIG_LOAD = "CONFIG_LOAD";
    static final String CONFIG_DELETE = "CONFIG_DELETE";
    static final String CONFIG_SAVEAS = "CONFIG_SAVEAS";
    static final String CONFIG_CONF_NAME = "CONFIG_CONF_NAME";
    static final String CONFIG_CONF_OVERWRITE = "CONFIG_CONF_OVERWRITE";
    static final String CONFIG_CONF_OVERWRITE_MSG = "CONFIG_CONF_OVERWRITE_MSG";
    static final String CONFIG_SETUP_OVERWRITE = "CONFIG_SETUP_OVERWRITE";
    /**
     * The two values drop the MSG part of the field names: CONFIG_SETUP_OVERWRITE_MSG_1 reads the
     * entry CONFIG_SETUP_OVERWRITE_1. An entry named after the field would never be read.
     */
    static final String CONFIG_SETUP_OVERWRITE_MSG_1 = "CONFIG_SETUP_OVERWRITE_1";
    static final String CONFIG_SETUP_OVERWRITE_MSG_2 = "CONFIG_SETUP_OVERWRITE_2";
    static final String CONFIG_CONF_DELETE = "CONFIG_CONF_DELETE";
    static final String CONFIG_CONF_DELETE_MSG = "CONFIG_CONF_DELETE_MSG";

    // Trace save popup dialog strings
    static final String POPSAVETRACE_FILTER = "POPSAVETRACE_FILTER";
    static final String POPSAVETRACE_TRACE = "POPSAVETRACE_TRACE";
    static final String POPSAVETRACE_SETTINGS = "POPSAVETRACE_SETTINGS";
    static final String POPSAVETRACE_SELECT_FILE= "POPSAVETRACE_SELECT_FILE";
    static final String POPSAVETRACE_SELECT_VALID_FILE = "POPSAVETRACE_SELECT_VALID_FILE";
    static final String POPSAVETRACE_EXPLORER = "POPSAVETRACE_EXPLORER";

    static final String CONFIG_RT_MODE = "CONFIG_RT_MODE";

 // label keys - template
    static final String TEMPLATE_TEMPLATE = "TEMPLATE_TEMPLATE";
    static final String TEMPLATE_TRACE_SETUP = "TEMPLATE_TRACE_SETUP";
    static final String TEMPLATE_ONLY_TEMPLATE = "TEMPLATE_ONLY_TEMPLATE";
    static final String TEMPLATE_MERGE_EVENTS = "TEMPLATE_MERGE_EVENTS";
    static final String TEMPLATE_PRIORITY = "TEMPLATE_PRIORITY";
    static final String TEMPLATE_PCT_DISTANCE = "TEMPLATE_PCT_DISTANCE";
    static final String TEMPLATE_ABS_DISTANCE = "TEMPLATE_ABS_DISTANCE";
    static final String TEMPLATE_DETERMINATION = "TEMPLATE_DETERMINATION";
    static final String TEMPLATE_NO_ADJUSTMENT = "TEMPLATE_NO_ADJUSTMENT";
    static final String TEMPLATE_TEMLATE_END = "TEMPLATE_TEMLATE_END";
    static final String TEMPLATE_TRACE_END = "TEMPLATE_TRACE_END";
    static final String TEMPLATE_NELIX_ADJUSTMENT = "TEMPLATE_NELIX_ADJUSTMENT";
    static final String TEMPLATE_NO_TEMPLATE = "TEMPLATE_NO_TEMPLATE";
    static final String TEMPLATE_EXTRA_EVENT = "TEMPLATE_EXTRA_EVENT";
    static final String TEMPLATE_EXTRA_KEEP = "TEMPLATE_EXTRA_KEEP";
    static final String TEMPLATE_EXTRA_EVENT_OPT = "TEMPLATE_EXTRA_EVENT_OPT";
    static final String TEMPLATE_APPLY_PARAMS = "TEMPLATE_APPLY_PARAMS";
    static final String TEMPLATE_SELECT = "TEMPLATE_SELECT";
    static final String TEMPLATE_DROP = "TEMPLATE_DROP";




    //Trace summary strings
    static final String POPSAVETRACE_TRACE_SUMMARY_TAB = "POPSAVETRACE_TRACE_SUMMARY_TAB";
    static final String POPSAVETRACE_TRACE_SUMMARY_TIP = "POPSAVETRACE_TRACE_SUMMARY_TIP";
    static final String TRACE_SUMMARY_FORMAT = "TRACE_SUMMARY_FORMAT";
    static final String TRACE_SUMMARY_CURRENT_PATH = "TRACE_SUMMARY_CURRENT_PATH";
    static final String TRACE_SUMMARY_TRACES_COUNT = "TRACE_SUMMARY_TRACES_COUNT";
    static final String TRACE_SUMMARY_EXIT = "TRACE_SUMMARY_EXIT";
    static final String TRACE_SUMMARY_MULTI_SELECT = "TRACE_SUMMARY_MULTI_SELECT";
    static final String TRACE_SUMMARY_SELECT = "TRACE_SUMMARY_SELECT";
    static final String TRACE_SUMMARY_ALL = "TRACE_SUMMARY_ALL";
    static final String TRACE_SUMMARY_ASCII = "TRACE_SUMMARY_ASCII";
    static final String TRACE_SUMMARY_REPORT = "TRACE_SUMMARY_REPORT";
    static final String TRACE_SUMMARY_ERROR_WRITING = "TRACE_SUMMARY_ERROR_WRITING";
    static final String TRACE_SUMMARY_DATE = "TRACE_SUMMARY_DATE";
    static final String TRACE_SUMMARY_TIME = "TRACE_SUMMARY_TIME";
    static final String TRACE_SUMMARY_START = "TRACE_SUMMARY_START";
    static final String TRACE_SUMMARY_END = "TRACE_SUMMARY_END";
    static final String TRACE_SUMMARY_ATTEN_LOSS = "TRACE_SUMMARY_ATTEN_LOSS";
    static final String TRACE_SUMMARY_ATTEN_LOSS_DB_KM = "TRACE_SUMMARY_ATTEN_LOSS_DB_KM";
    static final String TRACE_SUMMARY_CUM_LOSS = "TRACE_SUMMARY_CUM_LOSS";
    static final String TRACE_SUMMARY_FLAGS = "TRACE_SUMMARY_FLAGS";
    static final String TRACE_SUMMARY_COMMENTS = "TRACE_SUMMARY_COMMENTS";
    static final String TRACE_SUMMARY_AVERAGES = "TRACE_SUMMARY_AVERAGES";
    static final String TRACE_SUMMARY_TRACE_ERROR = "TRACE_SUMMARY_TRACE_ERROR";
    static final String TRACE_SUMMARY_REPORT_NAME = "TRACE_SUMMARY_REPORT_NAME";
    static final String TRACE_SUMMARY_REPORT_MSG1 = "TRACE_SUMMARY_REPORT_MSG1";
    static final String TRACE_SUMMARY_REPORT_MSG2 = "TRACE_SUMMARY_REPORT_MSG2";

    static final String HEADER_ERRMSG_WRONG_EXTENSION = "HEADER_ERRMSG_WRONG_EXTENSION";


    // label keys - Instruction Dialog
    static final String INSTRUCTION = "INSTRUCTION";
    static final String TEST_INSTRUCTION = "TEST_INSTRUCTION";
    static final String SELECT_ARCHITECTURE = "SELECT_ARCHITECTURE";
    static final String SINGLE_COUPLER = "SINGLE_COUPLER";
    static final String DISTRIBUTED_COUPLER = "DISTRIBUTED_COUPLER";
    static final String NO_MM_OTDR = "NO_MM_OTDR";
    /**
     * These two values reverse the word order of their field names: PON_SINGLE reads SINGLE_PON
     * and PON_DISTRIBUTED reads DISTRIBUTED_PON. The neighbouring PON fields keep name and value
     * identical.
     */
    static final String PON_SINGLE = "SINGLE_PON";
    static final String PON_DISTRIBUTED = "DISTRIBUTED_PON";
    static final String PON_PON = "PON_PON";
    static final String PON_CONTINUE = "PON_CONTINUE";
    static final String PON_CENTRAL_OFFICE = "PON_CENTRAL_OFFICE";
    static final String PON_PON_COUPLER = "PON_PON_COUPLER";
    static final String PON_PREMISE = "PON_PREMISE";

    //MACRO STRINGS
    static final String MACRO_LOAD = "MACRO_LOAD";
    static final String MACRO_MACRO = "MACRO_MACRO";
    static final String MACRO_CURRENT = "MACRO_CURRENT";
    static final String MACRO_ENTER_NEW_NAME = "MACRO_ENTER_NEW_NAME";
    static final String MACRO_NEW = "MACRO_NEW";
    static final String MACRO_NEW_NAME = "MACRO_NEW_NAME";
    static final String MACRO_LOCK = "MACRO_LOCK";
    static final String MACRO_VIEW_CURRENT = "MACRO_VIEW_CURRENT";
    static final String MACRO_OVERWRITE = "MACRO_OVERWRITE";
    static final String MACRO_OVERWRITE_OK = "MACRO_OVERWRITE_OK";
    static final String MACRO_LOAD_SAVE = "MACRO_LOAD_SAVE";
    static final String MACRO_CONF_DELETE = "MACRO_CONF_DELETE";
    static final String MACRO_CONF_DELETE_MSG = "MACRO_CONF_DELETE_MSG";
    static final String MACRO_RESTORE = "MACRO_RESTORE";
    static final String MACRO_DEFAULT_MACROS = "MACRO_DEFAULT_MACROS";
    static final String MACRO_DEFAULT_HDR = "MACRO_DEFAULT_HDR";
    static final String MACRO_DEFAULT_MSG = "MACRO_DEFAULT_MSG";
    /**
     * Being private, the constructor lets nothing outside the class create an instance, and the
     * class itself never does, so ResKeys is used only through its static fields.
     */
    private ResKeys() {
    }
}
