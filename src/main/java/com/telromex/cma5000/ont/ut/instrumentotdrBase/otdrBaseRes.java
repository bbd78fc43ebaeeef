package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import java.util.ResourceBundle;

/**
 * <code>otdrBaseRes</code> Handles accesses to the resource file for strings
 * related to the OTDR instruments.
 */
class otdrBaseRes
{ private static ResourceBundle resources =
      ResourceBundle.getBundle("com.telromex.cma5000.ont.ut.instrumentotdrBase.OTDRBaseResources");

  /**
   * Get String Resource from resources.
   *
   * @param key Key for requested string.
   *
   * @return String for given key; a key the bundle lacks throws
   * <code>MissingResourceException</code>, which callers may catch to show the key itself.
   */
  static String getStringResource
    ( String key )
  { return(resources.getString(key));
  }
}
