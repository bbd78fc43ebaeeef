/*
 * Holds the string keys passed to Res.getStringResource to fetch display text for screens,
 * dialogs, soft keys and wizard pages. A panel passes one of these constants, and the string Res
 * returns is what appears on screen. Changing a value changes which entry is fetched, so each
 * value must keep matching its resource entry. Every value here differs from every other, so no
 * two constants fetch the same entry.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrPON;

/**
 * Summary of the resource key constants used in the application.
 */
class ResKeys {
    // Tab and Main Title
    static final String INSTRUMENT_TITLE = "AA";
    /**
     * Related keys share a prefix and differ by a suffix. The suffix only tells entries apart;
     * none of the code shown compares or orders keys by it.
     */
    static final String OK_BTN = "AA1";
    static final String CANCEL_BTN = "AA2";
    /**
     * A tab's label is whatever Res returns for its key, so changing the label's wording is a
     * resource change, not a code change.
     */
    static final String MAIN_TAB = "A1";
    static final String ANALYSIS_TAB = "A2";
    static final String HELP_TAB = "A3";

    /**
     * These three keys share the B prefix, with no suffix, 1 and 2 to tell them apart.
     */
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
    /**
     * SOFTKEY_CONTINUE and SOFTKEY_CANCEL are separate keys from the later SOFTKEY_LAYER0 ones;
     * changing one group's text leaves the other group unchanged.
     */
    static final String SOFTKEY_CONTINUE = "E";
    static final String SOFTKEY_CANCEL = "E1";
    static final String VIEW_TRACE1 = "E2";
    static final String VIEW_TRACE2 = "E3";
    static final String PRINT_RESULTS1 = "E4";
    static final String PRINT_RESULTS2 = "E5";
    static final String FIBERCONN_CONNECT_LABELA = "FC2";
    static final String FIBERCONN_CONNECT_LABELB = "FC3";
    static final String FIBERCONN_FILES_FOR_THIS_TEST = "FC4";
    static final String FIBERNUM_DLG_LABEL = "FD1";
    static final String FIBERNUM_RANGE_MSG = "FD2";
    /**
     * The alarm dialog keys and the ALARMS keys below are independent entries; they share no
     * value.
     */
    static final String ALARM_DLG_FIBER = "AD1";
    static final String ALARM_DLG_WAVELENGTH = "AD2";
    static final String ALARM_DLG_TITLE = "AD3";
    /**
     * These eight keys all use the ALDRM prefix with suffixes 1 to 8, while the constant names use
     * other suffixes. Go by the value when matching resource entries.
     */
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

    /**
     * Single-letter values such as "G" are full keys in their own right, not prefixes to be
     * combined with others.
     */
    static final String LONG_DESCRIPTION = "G";
    static final String LASER_SETTINGS_AUTO = "LS";
    /**
     * PONSetupLaserSettingsPanel.setInUse wraps this text in square brackets and appends it to the
     * border title only while the panel is in use.
     */
    static final String LASERTESTSETTINGS_TEST = "LS1";
    static final String SETUP_TITLE_PREFERENCES = "S1";
    /**
     * SetupAnalysis.getTitle looks this up on every call rather than caching it.
     */
    static final String SETUP_TITLE_ANALYSIS = "S2";
    static final String SETUP_TITLE_LASERSETTINGS = "S3";

    /**
     * The hyphen is part of the key string and must be matched exactly.
     */
    static final String SOFTKEY_LAYER0_CANCEL = "SKL0-0";
    static final String SOFTKEY_LAYER0_CONTINUE = "SKL0-1";
    static final String SOFTKEY_LAYER0_PAUSE = "SKL0-2";
    static final String SOFTKEY_LAYER0_RESETFIBERL1 = "SKL0-3";
    static final String SOFTKEY_LAYER0_RESETFIBERL2 = "SKL0-4";

    /**
     * Wizard keys use the WZ prefix with a number; resolving any of them goes through the same Res
     * lookup.
     */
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
    /**
     * Placed after the wavelength number and a space in the laser settings border title, for
     * example "1310 " followed by this text.
     */
    static final String WIZARD_NM = "WZ32";
    /**
     * This key and WIZARD_START_FIBER label the two numeric fields in SetupCableConfigPanel,
     * right-aligned beside them.
     */
    static final String WIZARD_FIBERS_TO_TEST = "WZ33";
    static final String WIZARD_START_FIBER = "WZ34";
    /**
     * This key and the next two label the radio buttons SetupCableConfigPanel puts in one
     * ButtonGroup, so selecting one deselects the others.
     */
    static final String WIZARD_ALL = "WZ35";
    static final String WIZARD_ODD = "WZ36";
    static final String WIZARD_EVN = "WZ37";
    /**
     * Used as the titled border around those three radio buttons. WIZARD_SEQUENCE_CONFIGURATION is
     * what the whole panel returns from getTitle.
     */
    static final String WIZARD_SEQUENCE_OPTION = "WZ38";
    static final String WIZARD_SEQUENCE_CONFIGURATION = "WZ39";
    static final String WIZARD_CONN_AUTO_ADVANCE = "WZ40";
    static final String WIZARD_CONN_GAUGE = "WZ41";
    static final String WIZARD_CONN_RT_PREVIEW = "WZ42";
    static final String WIZARD_CONN_QUALITY_CHECK = "WZ43";
    /**
     * PONTestPlanWizardPage resolves the key it is given in its constructor. A page must therefore
     * receive the key itself; passing already fetched text would make it look that text up as a
     * key.
     */
    static final String WIZARD_PAGE0_INSTRUCTION = "WP0";
    static final String WIZARD_PAGE0_MSG1 = "WP0-1";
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
    /**
     * The SAL keys share one prefix with suffixes 1 to 9, each a separate lookup.
     */
    static final String SETUP_ALARM_MISSINGEVENTS = "SAL1";
    static final String SETUP_ALARM_EXTRAEVENTS = "SAL2";
    static final String SETUP_ALARM_MAXEVENTLOSS = "SAL3";
    static final String SETUP_ALARM_MAXREFLECTANCE = "SAL4";
    static final String SETUP_ALARM_ENABLED = "SAL5";
    static final String SETUP_ALARM_WAVELENGTH = "SAL6";
    static final String SETUP_ALARM_LENGTH = "SAL7";
    static final String SETUP_ALARM_EVENTS = "SAL8";
    static final String SETUP_ALARM_ENDTOENDLOSS = "SAL9";
    static final String HEADER_VALIDATION_MSG = "HDR1";
    static final String HEADER_VALIDATION_TITLE = "HDR2";
    /**
     * From here on each value equals its constant's name, but it is still looked up through Res
     * the same way as the short codes.
     */
    static final String SELECT_TOLERANCE = "SELECT_TOLERANCE";
    static final String PRESS_CANCEL = "PRESS_CANCEL";
    static final String PRESS_CONTINUE = "PRESS_CONTINUE";
    static final String TO_STOP = "TO_STOP";
    static final String TO_TEST = "TO_TEST";
    static final String TO_SAVE = "TO_SAVE";
    static final String PREVIEW = "PREVIEW";
    static final String PREVIEW_ON = "PREVIEW_ON";
    static final String PREVIEW_OFF = "PREVIEW_OFF";
    static final String INSTRUCTION = "INSTRUCTION";
    static final String TEST_INSTRUCTION = "TEST_INSTRUCTION";
    static final String SELECT_ARCHITECTURE = "SELECT_ARCHITECTURE";
    static final String SINGLE_COUPLER = "SINGLE_COUPLER";
    static final String CACADED_COUPLER = "CACADED_COUPLER";
    static final String NO_MM_OTDR = "NO_MM_OTDR";

    /**
     * The private constructor stops instances being made outside this class; only the static
     * constants are used.
     */
    private ResKeys() {}
}
