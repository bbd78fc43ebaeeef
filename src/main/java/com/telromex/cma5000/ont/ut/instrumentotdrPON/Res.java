package com.telromex.cma5000.ont.ut.instrumentotdrPON;

import java.util.ResourceBundle;

/**
 * <code>Res</code> Handles accesses to the resource files for strings
 * related to the PON instrument. Its strings are those of the Construction
 * instrument and of the OTDR base; the PON bundle holds the few that neither has.
 */
class Res
{ private static ResourceBundle[] resources;

  private static final String[] BUNDLE_BASENAMES = {
      "com.telromex.cma5000.ont.ut.instrumentotdrPON.OTDRPONResources",
      "com.telromex.cma5000.ont.ut.instrumentotdrAMW.OTDRConstructionResources",
      "com.telromex.cma5000.ont.ut.instrumentotdrBase.OTDRBaseResources" };

  // Read resource files on load.
  static
  { resources = new ResourceBundle[BUNDLE_BASENAMES.length];
    for (int i = 0; i < BUNDLE_BASENAMES.length; i++)
    { try {
            resources[i] = ResourceBundle.getBundle(BUNDLE_BASENAMES[i]);
          }
      catch (Exception e)
      { resources[i] = null;
      }
    }
  }

  /**
   * Get String Resource from resources, the first bundle that holds the key.
   *
   * @param key Key for requested string.
   *
   * @return String for given key. Empty string if not found.
   */
  static String getStringResource
    ( String key )
  { for (int i = 0; i < resources.length; i++)
    { try { return(resources[i].getString(key));
          }
      catch (Exception e)
      {
      }
    }

    return("");
  }
}
