package com.telromex.cma5000.ont.ut.pluginotdr;

/**
 * The outcome of putting the module into a mode (OTDR, LTS or VFL), built from GSStartResults. When the module
 * is busy in another mode, the message names that mode.
 */
public class StartPlugin
{
  private boolean success;
  private String message;
  private int mode;

  StartPlugin(GSStartResults results)
  {
    success = results.success;
    mode = results.mode;
    message = results.message;

    if (!success)
    {
      switch (mode)
      {
        case otdrInterface.MODE_OTDR:
          message = Res.getStringResource(ResKeys.PLUGIN_MODE_OTDR);
          break;

        case otdrInterface.MODE_LTS:
          message = Res.getStringResource(ResKeys.PLUGIN_MODE_LTS);
          break;

        case otdrInterface.MODE_VFL:
          message = Res.getStringResource(ResKeys.PLUGIN_MODE_VFL);
          break;

        default:
          message = Res.getStringResource(ResKeys.PLUGIN_MODE_UNKNOWN);
          break;
      }
    }
  }

  public boolean isSuccessful()
  {
    return success;
  }

  public String getMessage()
  {
    return message;
  }

  /**
   * The module's mode after the start, one of the otdrInterface MODE_ values.
   */
  public int getMode()
  {
    return mode;
  }
}
