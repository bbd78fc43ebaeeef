/*
 * Holds the string keys this package passes to Res.getStringResource to fetch localized text. Only
 * the key values matter to the lookup, never the constant names. The keys are package-private, so
 * only classes in this package refer to them.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrAMW;

class ResKeys {
	/**
	 * The private constructor keeps this constant holder from being instantiated.
	 */
	private ResKeys()
	{
	}


	/**
	 * Each value is a lookup key, not the text that is shown. Changing a value changes what
	 * Res.getStringResource is asked for.
	 */
	static final String INSTRUMENT_TITLE = "AA";
	static final String OK_BTN = "AA1";
	static final String CANCEL_BTN = "AA2";

	static final String MAIN_TAB = "A1";
	static final String ANALYSIS_TAB = "A2";
	static final String HELP_TAB = "A3";

	static final String CONN_CHECK_GOOD = "B";
	static final String CONN_CHECK_FAIR = "B1";
	static final String CONN_CHECK_BAD = "B2";

	static final String AUTO_MODE_PARAMETERS = "C";
	static final String AUTO_MODE_DONE = "C1";

	static final String TEST_MESSAGE = "D";
	static final String TEST_DONE = "D1";
	static final String TEST_SUMMARY = "D2";
	static final String TEST_TERMINATING = "D3";
	static final String TEST_TERMINATED = "D4";
	static final String TEST_FAULT_FOUND = "D5";
	static final String TEST_FAULT_ERROR = "D6";
	static final String TEST_END_TO_END = "D7";
	static final String TEST_PRIOR_DISTANCE = "D8";
	static final String TEST_FAS = "D9";
	static final String TEST_FAS_COMPLETE = "D10";

	static final String SOFTKEY_CONTINUE = "E";
	static final String SOFTKEY_CANCEL = "E1";
	static final String VIEW_TRACE1 = "E2";
	static final String VIEW_TRACE2 = "E3";
	static final String PRINT_RESULTS1 = "E4";
	static final String PRINT_RESULTS2 = "E5";

	static final String FIBERCONN_CONNECT_LABELA = "FC2";
	static final String FIBERCONN_CONNECT_LABELB = "FC3";
	static final String FIBERCONN_FILES_FOR_THIS_TEST = "FC4";

	static final String FIBERNUM_DLG_LABEL  = "FD1";
	static final String FIBERNUM_RANGE_MSG  = "FD2";

	static final String ALARM_DLG_FIBER  = "AD1";
	static final String ALARM_DLG_WAVELENGTH  = "AD2";
	static final String ALARM_DLG_TITLE  = "AD3";

	static final String ALARMS_L1 = "ALDRM1";
	static final String ALARMS_L2 = "ALDRM2";
	static final String ALARMS_L3 = "ALDRM3";
	static final String ALARMS_E1 = "ALDRM4";
	static final String ALARMS_E2 = "ALDRM5";
	static final String ALARMS_W1 = "ALDRM6";
	static final String ALARMS_W2 = "ALDRM7";
	static final String ALARMS_LL = "ALDRM8";

	static final String FIBERCONN_STATUS_PANEL_NETWORK = "FCS1";
	static final String FIBERCONN_STATUS_PANEL_SEGMENT = "FCS2";
	static final String FIBERCONN_STATUS_PANEL_CABLE = "FCS3";
	static final String FIBERCONN_STATUS_PANEL_TESTING = "FCS4";

	static final String LONG_DESCRIPTION = "G";

	static final String LASER_SETTINGS_AUTO = "LS";
	static final String LASERTESTSETTINGS_TEST = "LS1";

	static final String SETUP_TITLE_PREFERENCES = "S1";
	/**
	 * SetupAnalysis.getTitle looks up SETUP_TITLE_ANALYSIS for its page title.
	 */
	static final String SETUP_TITLE_ANALYSIS = "S2";
	static final String SETUP_TITLE_LASERSETTINGS = "S3";

	static final String SOFTKEY_LAYER0_CANCEL = "SKL0-0";
	static final String SOFTKEY_LAYER0_CONTINUE = "SKL0-1";
	static final String SOFTKEY_LAYER0_PAUSE = "SKL0-2";
	static final String SOFTKEY_LAYER0_RESETFIBERL1 = "SKL0-3";
	static final String SOFTKEY_LAYER0_RESETFIBERL2 = "SKL0-4";


	static final String WIZARD_TEST_WAVELENGTH = "WZ0";
	static final String WIZARD_CABLE_CONFIGURATION = "WZ1"; 
	static final String WIZARD_CABLE_IDENTIFICATION = "WZ2";
	static final String WIZARD_NETWORK = "WZ3"; 
	static final String WIZARD_SEGMENT = "WZ4"; 
	static final String WIZARD_CABLEID = "WZ5"; 
	static final String WIZARD_SELECT_OPTIONS = "WZ6"; 
	static final String WIZARD_OTDR_PARAMETER_SELECTION = "WZ7"; 
	static final String WIZARD_AUTO = "WZ8"; 
	static final String WIZARD_MANUAL = "WZ9"; 
	static final String WIZARD_MISCELLANEOUS = "WZ10";
	static final String WIZARD_RAPID_SAVE = "WZ11";
	static final String WIZARD_DEFAULT_HEADER = "WZ12"; 
	static final String WIZARD_FUT_CONNECTION = "WZ13"; 
	static final String WIZARD_AT = "WZ14"; 
	static final String WIZARD_KM = "WZ15"; 
	static final String WIZARD_AT_EVENT = "WZ16"; 
	static final String WIZARD_2_POINT = "WZ18"; 
	static final String WIZARD_DB_MAX = "WZ19"; 
	static final String WIZARD_STANDARD = "WZ20"; 
	static final String WIZARD_OFF = "WZ21"; 
	static final String WIZARD_CUSTOM_HEADER = "WZ22";
	static final String WIZARD_STANDARD_HEADER = "WZ23";
	static final String WIZARD_HEADER_OPTION = "WZ24";
	static final String WIZARD_FILE_SAVE_OPTION = "WZ25";
	static final String WIZARD_SET_HEADER = "WZ26"; 
	static final String WIZARD_EXPECTED_LENGTH = "WZ27"; 
	static final String WIZARD_M = "WZ28"; 
	static final String WIZARD_FT = "WZ29"; 
	static final String WIZARD_DB = "WZ30"; 
	static final String WIZARD_EXPECTED_SPLICES = "WZ31"; 
	static final String WIZARD_NM = "WZ32"; 
	static final String WIZARD_FIBERS_TO_TEST = "WZ33"; 
	static final String WIZARD_START_FIBER = "WZ34"; 
	static final String WIZARD_ALL = "WZ35"; 
	static final String WIZARD_ODD = "WZ36"; 
	static final String WIZARD_EVN = "WZ37"; 
	static final String WIZARD_SEQUENCE_OPTION = "WZ38"; 
	static final String WIZARD_SEQUENCE_CONFIGURATION = "WZ39"; 
	static final String WIZARD_CONN_AUTO_ADVANCE = "WZ40"; 
	static final String WIZARD_CONN_GAUGE = "WZ41"; 
	static final String WIZARD_CONN_RT_PREVIEW = "WZ42"; 
	static final String WIZARD_CONN_QUALITY_CHECK = "WZ43"; 

	static final String WIZARD_PAGE1_INSTRUCTION = "WP1"; 
	static final String WIZARD_PAGE1_MSG1 = "WP1-1";

	static final String WIZARD_PAGE2_INSTRUCTION = "WP2";
	static final String WIZARD_PAGE2_MSG1 = "WP2-1";
	static final String WIZARD_PAGE2_MSG2 = "WP2-2";
	static final String WIZARD_PAGE2_MSG3 = "WP2-3";
	static final String WIZARD_PAGE2_MSG4 = "WP2-4";
	static final String WIZARD_PAGE2_MSG5 = "WP2-5";
	static final String WIZARD_PAGE2_MSG6 = "WP2-6";

	static final String WIZARD_PAGE3_INSTRUCTION = "WP3";
	static final String WIZARD_PAGE3_HEADER = "WP3-1";

	static final String WIZARD_PAGE4_INSTRUCTION = "WP4";
	static final String WIZARD_PAGE4_MSG1 = "WP4-1";
	static final String WIZARD_PAGE4_MSG2 = "WP4-2";
	static final String WIZARD_PAGE4_MSG3 = "WP4-3";
	
// Setup Alarms
	static final String SETUP_ALARM_MISSINGEVENTS = "SAL1";
	static final String SETUP_ALARM_EXTRAEVENTS = "SAL2";
	static final String SETUP_ALARM_MAXEVENTLOSS = "SAL3";
	static final String SETUP_ALARM_MAXREFLECTANCE = "SAL4";
	static final String SETUP_ALARM_ENABLED = "SAL5";
	static final String SETUP_ALARM_WAVELENGTH = "SAL6";
	static final String SETUP_ALARM_LENGTH = "SAL7";
	static final String SETUP_ALARM_EVENTS = "SAL8";
	static final String SETUP_ALARM_ENDTOENDLOSS = "SAL9";
	
	static final String SETUP_SELECT_TOLERANCE = "SAL10";
	
// messages for header validation	
	static final String HEADER_VALIDATION_MSG = "HDR1";
	static final String HEADER_VALIDATION_TITLE = "HDR2";
	
	/**
	 * From here on, many keys are spelled like their constant names instead of short codes. Both
	 * kinds are used the same way, as plain keys.
	 */
	static final String PRESS_CANCEL = "PRESS_CANCEL";
	static final String PRESS_CONTINUE = "PRESS_CONTINUE";
	static final String TO_STOP = "TO_STOP";
	static final String TO_TEST = "TO_TEST";
	static final String TO_SAVE = "TO_SAVE";
	static final String PREVIEW = "PREVIEW";
	static final String PREVIEW_ON = "PREVIEW_ON";
	static final String PREVIEW_OFF = "PREVIEW_OFF";
	static final String TEMPLATE = "TEMPLATE";
	
	static final String MSG_POOR_CONNECTION_TITLE = "M3";
	static final String MSG_POOR_CONNECTION_MESSAGE = "M4";
	
	static final String MACRO_LOAD = "MACRO_LOAD";
	static final String MACRO_MACRO = "MACRO_MACRO";

	static final String  STATUS_FIBER = "STATUS_FIBER";
	static final String  STATUS_TEST = "STATUS_TEST";
	static final String  STATUS_WAVE = "STATUS_WAVE";
	static final String  STATUS_PULSE = "STATUS_PULSE";
	/**
	 * The value's spelling differs from the constant's name, and only the value is sent to the
	 * lookup.
	 */
	static final String PARAM_ENABLE_DUAL_PW = "PARAMA_ENABLE_DUALPW";

	static final String SOFTKEY_DUAL_PW = "SOFTKEY_DUAL_PW";
	/**
	 * PopPulsewidth uses SOFTKEY_SELECT_PW for the label above its pulsewidth list.
	 */
	static final String SOFTKEY_SELECT_PW = "SOFTKEY_SELECT_PW";

	/**
	 * Every value in this class is distinct, so no two constants share a key.
	 */
	static final String FILENAME_NO_DUALPW = "FILENAME_NO_DUALPW";
}
