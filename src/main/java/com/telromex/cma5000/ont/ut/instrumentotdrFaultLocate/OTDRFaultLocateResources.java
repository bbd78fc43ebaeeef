/*
 * Default text table for the fault-locate screens, kept as key and text pairs. ResourceBundle
 * falls back to it for locales without their own bundle and for any key a locale bundle lacks.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrFaultLocate;

import java.util.ListResourceBundle;

public class OTDRFaultLocateResources extends ListResourceBundle
{
  /**
   * Returns the shared static table itself; ListResourceBundle reads its pairs to build the key
   * lookup.
   */
  public Object[][] getContents()
  {

    return contents;
  }

  /**
   * Entry order does not matter because lookup is by key, so placing D11 to D13 before D5 changes
   * nothing. The \n in M4 separates the problem sentence from the remedy.
   */
  static final Object[][] contents = new String[][]
  {
    {"A", "Fault Locate"},
    {"A1", "One Button Automated Testing"},
    {"A2", "General"},
    {"A3", "tooltip for general tab"}, 
    {"A4", "Trace"},
    {"A5", "tooltip for trace tab"},
    {"A6", "Help"},
    {"A7", "tooltip for help tab"},
    {"C", "Setting Parameters"},
    {"D", "Searching For Fault ... " },
    {"D2", "SUMMARY"},
    {"D3", "Test Terminating ... " },
    {"D4", "Test Restarting ..." },
    {"D11", "Test In Progress"},
    {"D12", "Test Complete"},
    {"D13", "Test Terminated"},
    {"D5", "Fault Found At:"},
    {"D6", "Dynamic Range Exceeded"},
    {"D7", "Distance Range Exceeded"},
    {"D8", "End To End Loss:"},
    {"D9", "Distance To Prior:"},
    {"D10", "Analyzing ..."},
    {"E", "Continue" },
    {"E1", "Cancel" },
    {"E2", "View" },
    {"E3", "Trace"},
    {"E4",  "Summary"},
    {"E5", "Dial IOR"},
    {"S1", "Analysis"},
    {"S2", "Preferences"},
    {"M3", "Connection Check"},
    {"M4", "Fiber connection is POOR which could cause invalid results. \nClean and reconnect fiber to retry."}
  };
  }
