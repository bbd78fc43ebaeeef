package com.telromex.cma5000.ont.ut.framework;

import java.util.ResourceBundle;

/**
 * <code>Res</code> Handles accesses to the resource file for strings
 * related to the Instruments Framework.
 */
class Res
{ private static ResourceBundle resources;

  private static final String BUNDLE_BASENAME = "com.telromex.cma5000.ont.ut.framework.FrameworkResources";

  // Read resource file on load.
  static
  { try {
          // If loading fails, resources stays null. Both getters then catch the resulting
          // exception and fall back to their defaults.
          resources = ResourceBundle.getBundle(BUNDLE_BASENAME);
        }
    catch (Exception e)
    { resources = null;
      SystemMonitor.throwable(e);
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

    // Any failure, a missing key or an unloaded bundle, yields "" rather than null.
    try { value = resources.getString(key);
        }
    catch (Exception e)
    { SystemMonitor.normal(e.getMessage());
      value = "";
    }

    return(value);
  }

  /**
   * Get Object Resource from resources.
   * 
   * @param key Key for requested Object.
   * 
   * @return Object for given key. null if not found.
   */
  static Object getResource
    ( String key )
  { Object value = null;

    // Any failure here yields null, so callers must handle a null result.
    try { value = resources.getObject(key);
        }
    catch (Exception e)
    { value = null; // Null return value.
      SystemMonitor.throwable(e);
    }

    return(value);
  }
}
