package com.telromex.cma5000.ont.ut.instrumentotdrFaultLocate;

/**
 * This file contains all of the references to the Localized Strings for this
 * particular library.
 */

class ResKeys {

    /** Main title of Fault Locate Test */
    static final String FL_TITLE = "A";

    /** Fault Locate long description (for use in button tooltips, menu hints, etc) */
    static final String FL_LONG_DESCRIPTION = "A1";

    /** Fault Locate General tab title */
    static final String FL_GENERAL_TAB = "A2";

    /** General tab tooltip */
    static final String FL_GENERAL_TOOLTIP = "A3";

    /** Fault Locate Graph tab title */
    static final String FL_GRAPH_TAB = "A4";

    /** Graph tab tooltip */
    static final String FL_GRAPH_TOOLTIP = "A5";

    /** Fault Locate Help tab title */
    static final String FL_HELP_TAB = "A6";

    /** Help tab tooltip */
    static final String FL_HELP_TOOLTIP = "A7";

    /** Automatic mode, copy label when testing */
    static final String AUTO_MODE_PARAMETERS = "C";

    /** Test - "Searching for faults ..." */
    static final String TEST_SEARCHING_FAULT = "D";

    /** Test - summary label */
    static final String TEST_SUMMARY = "D2";

    /** Test - "Terminating..." */
    static final String TEST_TERMINATING = "D3";

    /** Test - "Restarting..." */
    static final String TEST_RESTARTING = "D4";

    /** Test - "Fault found at:" */
    static final String TEST_FAULT_FOUND = "D5";

    /** Test - "Out of dynamic range" */
    static final String TEST_DR_FAULT_ERROR = "D6";

    /** Test - "Out of distance range" */
    static final String TEST_DIST_FAULT_ERROR = "D7";

    /** Test - "End to End loss:" */
    static final String TEST_END_TO_END = "D8";

    /** Test - "Prior distance:" */
    static final String TEST_PRIOR_DISTANCE = "D9";

    /** Test - "Analyzing..." */
    static final String TEST_FAS = "D10";

    /** Test - "A Test is being performed" */
    static final String TEST_IN_PROGRESS = "D11";

    /** Test - "Test complete" */
    static final String TEST_COMPLETE = "D12";

    /** Test - "Test terminated" */
    static final String TEST_TERMINATED = "D13";

    /** Soft key - Continue (Terminate) the test */
    static final String SOFTKEY_CONTINUE = "E";

    /** Soft key - Cancel the test */
    static final String SOFTKEY_CANCEL = "E1";

    /** Soft key - View the results */
    static final String SOFTKEY_VIEW = "E2";

    /** Soft key - Show trace */
    static final String SOFTKEY_TRACE = "E3";

    /** Soft key - Show summary */
    static final String SOFTKEY_SUMMARY = "E4";

    /** Soft key - Dial test IOR */
    static final String SOFTKEY_DIALIOR = "E5";

    /** Setup dialog title, Analysis */
    static final String SETUP_ANALYSIS_TITLE = "S1";

    /** Setup Dialog title, Preferences */
    static final String SETUP_PREFERENCES_TITLE = "S2";

    /** Message title, when connection is poor */
    static final String MSG_POOR_CONNECTION_TITLE = "M3";

    /** Message, when connection is poor */
    static final String MSG_POOR_CONNECTION_MESSAGE = "M4";

    /**
     * Private constructor, so this file can't be instantiated into a (fake) object
     */
    private ResKeys() {
    }
}
