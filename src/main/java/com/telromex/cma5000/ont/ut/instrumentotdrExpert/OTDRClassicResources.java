/*
 * Supplies the English text of the classic OTDR screens as a ListResourceBundle, mapping short
 * keys such as T1, SL21 or MSM3 to tab names, soft labels, panel messages and dialog text. As the
 * base of its bundle family, it is the parent that ResourceBundle.getBundle falls back to when a
 * locale subclass such as _de, _es or _fr lacks a key. It is also the last candidate when no
 * locale bundle matches.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrExpert;

import java.util.ListResourceBundle;

/****************************************************************************/
// Package: com.telromex.cma5000.ont.ut.instrumentotdrExpert *//
// File: OTDRClassicResources.java *//
//                                                                          //
// Description:This is a resource file for Classic Instrument otdr UI
/****************************************************************************/


public  class OTDRClassicResources extends ListResourceBundle
{
    /**
     * Each inner array is one {key, text} pair. The table is created as String[][] although it is
     * declared Object[][], so storing a non-String value would throw ArrayStoreException at run
     * time. Keys must be unique, because the bundle keeps one value per key. The multi-line
     * PON_TEST_RUNNING_MSG text is joined at compile time into one string, with an embedded
     * newline between the warning and the question.
     */
    private static final Object[][] contents = new String[][]
    {
        // Mode
        {"IN1", "Standard"},
        {"IN2", "Classic OTDR Testing"},
        // Tabs...
        {"T1",  "Trace"},

        {"T2",  "Analysis"},
        {"T3",  "File Manager"},
        {"T4",  "Help"},
        {"TT1", "Main graph"},
        {"TT2", "Graph with Event table"},
        {"TT3", "Save, hide, show, drop, make primary trace(s)"},
        {"TT4", "Help on OTDR"},
        // Instructions
        {"I1",  "Press"},
        {"I2",  "for auto test"},
        {"I3",  "to use current settings"},
        {"I4",  "to stop"},


        // Analysis tab: Soft labels
        {"SL11", "Shift"},
        {"SL21", "Analyze"},
        {"SL22", "Previous"},
        {"SL23", "Next"},
        {"SL24", "Event"},
        {"SL26-01", "Summary"},
        {"SL26-02", "Dial IOR"},
        {"SL26-03", "Events"},
        {"SL25", "Cycle"},
        {"SL26", "Primary"},
        {"SL26-04", "Apply"},
        {"SL26-05", "Template"},
        {"SL27", "Previous"},
        {"SL28", "Next"},
        {"SL29", "Exit"},
        {"SL30", "Event"},

        // Shift softlabels
        {"SLS1", "Shift"},
        {"SLS2", "Reset"},
        {"SLS3", "Cancel"},
        {"SLS4", "Exit"},
        {"SLS5", "Horizontal"},
        {"SLS6", "Vertical"},
        {"SLS7", "Both"},

        // Analyze softlabels
        {"SLA1", "Calc ORL"},
        {"SLA2", "Attenuate"},
        {"SLA3", "At A"},
        {"SLA4", "Trace"},
        {"SLA5", "Clear Atten"},
        {"SLA6", "RT Gain"},
        {"SLA7", "HI"},
        {"SLA8", "LOW"},

        // More and Back softlabels
        {"SL1", "More..."},
        {"SL4", "Back..."},
        {"SL2", "On"},
        {"SL3", "Off"},

        // File Manager tab: Soft labels
        {"MS3", "Load"},
        {"MS7", "Overlay"},
        {"MS8", "W/Setups"},
        {"MS4", "Overlays"},
        {"MS6", "Custom Hdr"},
        {"MS9", "Primary"},
        {"MS10", "Standard"},
        {"MS11", "Header"},

        // File Manager tab: Panel messages
        {"MSM1", "Please select a trace"},
        {"MSM2", "Sorry! Can't load a directory"},
        {"MSM3", "Please select just one trace to be primary. You can load multiple overlays."},
        {"MSM4", "Please select a custom header to load"},
        {"MSM5", "Please select just one custom header"},

        // Setup tab: Soft labels
        {"SU1", "Preferences"},
        {"SU2", "Auto Functions"},
        {"SU3", "Auto Filename"},
        {"SU4", "Analysis"},
        {"SU5", "Laser Settings"},
        {"SU6", "Configurations"},

        {"M1",        "Error"},
        {"M2",        "Test function not supported"},
        {"M3",        "Preview not supported"},

        // Smart Test Fiber Modules
        {"STFM1",   "Suitable STFM detected"},
        {"STFM2",   "Use Smart Test Fiber Module"},
        {"STFM3",   "Optimal ORL Calculation settings"},
        {"STFM4",   "Recommend: 5 usec, hi-res pulse with full trace attenuation"},

        {"PON_TEST_RUNNING_TITLE", "Test not complete"},
        {"PON_TEST_RUNNING_MSG",
        "Warning! Test results will be lost if you stop the test in progress.\n" +
        "Do you want to Stop Test(OK) or Cancel"},

    };


    /**
     * ListResourceBundle calls this to build its key lookup; it returns the one static array, so
     * every instance reads the same table.
     */
    public Object[][] getContents()
    {
        // No copy is made, so a write into the returned array would change the table shared by all
        // instances.
        return contents;
    }

}
