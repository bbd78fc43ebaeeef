/*
 * Gathers the keys under which the expert OTDR screens look up their display text. Each constant
 * is passed to Res.getStringResource, as the setup pages in this package do for their titles. Each
 * value must therefore match an entry known to that lookup and must differ from every other key
 * here. The class holds only static final strings and no state, and its package-private access
 * limits its users to this package.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrExpert;

class ResKeys {
    /**
     * Private and empty, so no other class can create an instance; the class is used only through
     * its static constants.
     */
    private ResKeys() {
    }

    // Instrument
    static final String INSTRUMENT_TITLE = "IN1";
    static final String INSTRUMENT_LONG_DESCRIPTION = "IN2";

    // Tabs
    static final String TAB_TRACE = "T1";
    static final String TAB_ANALYSIS = "T2";
    static final String TAB_FILE_MANAGER = "T3";
    static final String TAB_HELP = "T4";
    /**
     * Each tooltip key carries the digit of its tab key above, so TT1 pairs with T1 and TT4 with
     * T4. Adding a tab means adding a matching pair here.
     */
    static final String TAB_TOOLTIP_TRACE = "TT1";
    static final String TAB_TOOLTIP_ANALYSIS = "TT2";
    static final String TAB_TOOLTIP_FILE_MANAGER = "TT3";
    static final String TAB_TOOLTIP_HELP = "TT4";


    // Instructions
    static final String INSTRUCTION_PRESS = "I1";
    static final String INSTRUCTION_FOR_AUTO_TEST = "I2";
    static final String INSTRUCTION_TO_USE_CUR_SETTINGS = "I3";
    static final String INSTRUCTION_TO_STOP = "I4";


    // Softkeys
    static final String SK_LAYER_1_SHIFT = "SL11";

    static final String SK_LAYER_2_ANALYZE = "SL21";
    static final String SK_LAYER_2_PREVIOUS = "SL22";
    static final String SK_LAYER_2_NEXT = "SL23";
    static final String SK_LAYER_2_EVENT = "SL24";
    static final String SK_LAYER_2_CYCLE = "SL25";
    static final String SK_LAYER_2_PRIMARY = "SL26";
    /**
     * The keys from SUMMARY to TEMPLATE extend SL26 with a dash and a two-digit number. Each one
     * is still a separate string from SL26, so each needs its own resource entry.
     */
    static final String SK_LAYER_2_SUMMARY = "SL26-01";
    static final String SK_LAYER_2_DIALIOR = "SL26-02";
    static final String SK_LAYER_2_EVENTS = "SL26-03";
    static final String SK_LAYER_2_APPLY = "SL26-04";
    static final String SK_LAYER_2_TEMPLATE = "SL26-05";

    static final String SK_LAYER_EVENTS_PREVIOUS = "SL27";
    static final String SK_LAYER_EVENTS_NEXT = "SL28";
    static final String SK_LAYER_EVENTS_EXIT = "SL29";
    static final String SK_LAYER_EVENTS_EVENT = "SL30";

    static final String SK_LAYER_SHFT_SHIFT = "SLS1";
    static final String SK_LAYER_SHFT_RESET = "SLS2";
    static final String SK_LAYER_SHFT_CANCEL = "SLS3";
    static final String SK_LAYER_SHFT_EXIT = "SLS4";
    static final String SK_LAYER_SHFT_HORIZONTAL = "SLS5";
    static final String SK_LAYER_SHFT_VERTICAL = "SLS6";
    static final String SK_LAYER_SHFT_BOTH = "SLS7";

    static final String SK_LAYER_ATTEN_CALC = "SLA1";
    static final String SK_LAYER_ATTEN_ATTENUATE = "SLA2";
    static final String SK_LAYER_ATTEN_ATA = "SLA3";
    static final String SK_LAYER_ATTEN_TRACE = "SLA4";
    static final String SK_LAYER_ATTEN_CLEAR = "SLA5";
    static final String SK_LAYER_ATTEN_RTGAIN = "SLA6";
    static final String SK_LAYER_ATTEN_HI = "SLA7";
    static final String SK_LAYER_ATTEN_LO = "SLA8";


    /**
     * SL2 differs from SL21 through SL30 only in length, so a key lookup must match the whole
     * string to keep these keys apart.
     */
    static final String SK_LAYER_MORE = "SL1";
    static final String SK_LAYER_ON = "SL2";
    static final String SK_LAYER_OFF = "SL3";
    static final String SK_LAYER_BACK = "SL4";


    // Mass Storage Tab
    static final String MASS_STORAGE_LOAD = "MS3";
    static final String MASS_STORAGE_OVERLAYS = "MS4";
    static final String MASS_STORAGE_CUSTOM_HDR = "MS6";
    static final String MASS_STORAGE_LOAD_OVERLAY = "MS7";
    static final String MASS_STORAGE_WSETUPS = "MS8";
    static final String MASS_STORAGE_PRIMARY = "MS9";
    static final String MASS_STORAGE_STANDARD = "MS10";
    static final String MASS_STORAGE_HEADER = "MS11";
    /**
     * The MSM keys form their own series beside the MS labels above, so a new mass storage message
     * takes the next MSM number and leaves the MS numbering untouched.
     */
    static final String MS_MESSAGE_SELECT_A_TRACE = "MSM1";
    static final String MS_MESSAGE_SORRY_CANT_LOAD_A_DIRECTORY = "MSM2";
    static final String MS_MESSAGE_SELECT_ONE_TRACE_TO_BE_PRIMARY = "MSM3";
    static final String MS_MESSAGE_SELECT_CUSTOM_HDR = "MSM4";
    static final String MS_MESSAGE_SELECT_JUST_ONE_CUSTOM_HDR = "MSM5";

    // Setup Tabs
    static final String SETUP_TITLE_PREFERENCES = "SU1";
    /**
     * SetupPreferences, SetupAutoFilename, SetupAnalysis, SetupLaserSettings and
     * SetupConfigurations each return one of these keys' texts from getTitle.
     */
    static final String SETUP_TITLE_AUTO_FUNCTIONS = "SU2";
    static final String SETUP_TITLE_AUTO_FILENAME = "SU3";
    static final String SETUP_TITLE_ANALYSIS = "SU4";
    static final String SETUP_TITLE_LASER_SETTINGS = "SU5";
    static final String SETUP_TITLE_CONFIGURATIONS = "SU6";


    // Messages
    static final String MSG_ERROR = "M1";
    static final String MSG_TEST_FUNCTION_NOT_SUPPORTED = "M2";
    static final String MSG_PREVIEW_NOT_SUPPORTED = "M3";
    static final String STFM_MSG_USE_TITLE = "STFM1";
    static final String STFM_MSG_USE_MESSAGE = "STFM2";
    static final String STFM_MSG_OPTIMAL_TITLE = "STFM3";
    static final String STFM_MSG_OPTIMAL_MESSAGE = "STFM4";
    /**
     * Unlike the other keys, these two use their own constant names as their values.
     */
    static final String PON_TEST_RUNNING_TITLE = "PON_TEST_RUNNING_TITLE";
    static final String PON_TEST_RUNNING_MSG = "PON_TEST_RUNNING_MSG";
}
