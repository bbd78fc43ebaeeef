package com.telromex.cma5000.ont.ut.instrumentotdrExpert;

import java.util.ResourceBundle;

/**
 * <code>Res</code> Handles accesses to the resource file for strings
 * related to the Classic (Expert) OTDR instrument.
 */
class Res
{ private static ResourceBundle resources;

  private static final String BUNDLE_BASENAME = "com.telromex.cma5000.ont.ut.instrumentotdrExpert.OTDRClassicResources";

  // Read resource file on load.
  static
  { try {
          resources = ResourceBundle.getBundle(BUNDLE_BASENAME);
        }
    catch (Exception e)
    { resources = null;
      e.printStackTrace();
    }
  }

  /**
   * Get String Resource from resources.
   *
   * @param key Key for requested string.
   *
   * @return String for given key. Empty string if not found.
   */
  static String getStringResource
    ( String key )
  { String value = "";

    try { value = resources.getString(key);
        }
    catch (Exception e)
    { value = "";
    }

    return(value);
  }
}
