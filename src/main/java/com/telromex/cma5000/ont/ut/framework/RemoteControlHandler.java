package com.telromex.cma5000.ont.ut.framework;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Remote Control Handler - Handles Requests from remote controllers, generates
 * responses and forwards commands to the active Instrument.
 * 
 * @see Instrument
 * @see RemoteControl
 * @see remoteControlEvent
 */
class RemoteControlHandler
  implements remoteControlListener
{
  private int selectedInstrument   = -1;
  private Vector selectedPlugins   = null;

  private Vector availableInstruments = null;
  private int availablePlugins[][] = null;

  private MainFrame    mainFrame;
  private RemoteControl remoteControl;

  private static final int MAX_TIMEOUT = 60*60*1000;

  static final String REMOTE_CONTROL_LOG_PREFIX = "Remote Control: ";

  private static final String CMDSEP          = "=";
  private static final String DATASEP         = ",";

  private static final String FRAMECMD_PREFIX = "FC_";
  private static final String PING_RESPONSE   = "Alive and well.";
  private static final String ERROR_RESPONSE  = "ERR";
  private static final String INIT_RESPONSE   = "INIT";
  private static final String BUSY_RESPONSE   = "BUSY";
  private static final String READY_RESPONSE  = "READY";
  private static final String OK_RESPONSE     = "OK";
  private static final String ENDLIST_RESPONSE= "ENDLIST";

  private static final String ECHO            = "ECHO";
  private static final String PING            = "PING";
  private static final String REBOOT          = "REBOOT";
  private static final String POWEROFF        = "POWEROFF";
  private static final String STATUS          = "STATUS";
  private static final String RESET           = "STOP";

  private static final String PLUGINS         = "PLUGINS";
  private static final String PLUGINS_INFO    = "PLUGINS_INFO";
  private static final String PLUGINSELECT    = "SET_PLUGIN";

  private static final String LOCALLOCK       = "LOCK";

  private static final String INSTRUMENTS     = "INSTRUMENTS";
  private static final String INSTRUMENTSELECT= "SET_INSTRUMENT";
  private static final String INSTRUMENTLAUNCH= "START";
  private static final String ACTIVEINSTRUMENT= "RUNNING";

  private static final String ROM_JACKBOARD   = "ROM_JACKBOARD";
  private static final String ROM_POWERMODULE = "ROM_POWERMODULE";
  private static final String ROM_BAYADAPTER  = "ROM_BAYADAPTER";

  private static final String TIMEOUT         = "TIMEOUT";

  // Test cmd - returns a fixed binary pattern.
  private static final String BINARYTEST      = "BINARY";

  /**
   * Construct interface between RemoteCntrol and MainFrame.
   * 
   * @param mainFrame Reference to the MainFrame.
   * @param rc Reference to the RemoteCntrol.
   */
  RemoteControlHandler
    ( MainFrame mainFrame
      , RemoteControl rc)
  {
    this.mainFrame     = mainFrame;
    this.remoteControl = rc;
  }

  /**
   * Open the Session. Logs the event, resets the selections and locks local control.
   */
  public void sessionOpen()
  {
    // A new session starts with no instrument or plugin selection and with local control locked.
    SystemMonitor.normal(REMOTE_CONTROL_LOG_PREFIX + "Session OPEN");
    remoteControl.setDefaultInactivityTimeout();
    this.selectedInstrument = -1;
    this.selectedPlugins    = null;
    this.availablePlugins   = null;

    setLocalLockout(true);
  }

  /**
   * Close Session. Logs the event and releases local control.
   */
  public void sessionClose()
  {
    SystemMonitor.normal(REMOTE_CONTROL_LOG_PREFIX + "Session CLOSE");
    // Closing always unlocks local control, whatever LOCK state was set during the session.
    setLocalLockout(false);
  }

  /**
   * Handle Request with appropriate response.
   * Frame Commands are handled here.
   * Instrument Commands are forwarded to appropriate Instrument.
   * 
   * @param rce <code>remoteControlEvent</code> to be converted to a response.
   */
  public void requestResponse
    ( remoteControlEvent rce )
  {
    try { String  response     = "";
          // Upper-casing makes every command case-insensitive. It also means ECHO returns its text
          // upper-cased and LOCK compares against "ON"/"OFF" only.
          String  requestCmd  = rce.getCommand().toUpperCase();
          boolean isFrameCmd  = false;
          int     frameMode   = mainFrame.getFrameMode();

          SystemMonitor.debug(REMOTE_CONTROL_LOG_PREFIX + "Received remote command - " + requestCmd);

          // STATUS and TIMEOUT are answered before the initializing check, so they still work
          // while the frame mode is 0. No other command does.
          if ( isFrameCmd = (requestCmd.startsWith(FRAMECMD_PREFIX)) )   // Frame Command?
          { requestCmd = requestCmd.substring(FRAMECMD_PREFIX.length());

            if (isStatusCmd(requestCmd))
            { rce.setStringResponse(handleStatusCmd(requestCmd, frameMode));
              return;
            }

            if (isTimeoutCmd(requestCmd))
            { rce.setStringResponse(handleTimeoutCmd(requestCmd));
              return;
            }
          }

          // Mode 0 is the initializing state, as handleStatusCmd reports it; every other frame
          // command and all instrument commands are refused until it changes.
          if (frameMode == MainFrame.STARTUP_MODE) // Frame still initializing
          { rce.setStringResponse("ERR=INITIALIZING");
            return;
          }

          // This must run before INSTRUMENTS, SET_INSTRUMENT and START, which read
          // availableInstruments without a null check. It fills the list only once.
          getAvailableInstruments(); // Cache available for future processing.

          if (isFrameCmd)   // Frame Command?
          { SystemMonitor.normal(REMOTE_CONTROL_LOG_PREFIX + "Received Frame Remote Command: [" + requestCmd + "]");

            if (isEchoCmd(requestCmd)) response = handleEchoCmd(requestCmd);
            else if (isPingCmd(requestCmd)) response = handlePingCmd(requestCmd);
            else if (isRebootCmd (requestCmd)) response = handleRebootCmd (requestCmd);
            else if (isPoweroffCmd(requestCmd)) response = handlePoweroffCmd(requestCmd);
            else if (isResetCmd(requestCmd)) response = handleResetCmd(requestCmd);
            else if (isPluginsCmd(requestCmd)) response = handlePluginsCmd(requestCmd);
            else if (isPluginsInfoCmd(requestCmd)) response = handlePluginsInfoCmd(requestCmd);
            else if (isPluginselectCmd(requestCmd)) response = handlePluginselectCmd(requestCmd);
            else if (isLocalLockCmd(requestCmd)) response = handleLocallockCmd(requestCmd);
            else if (isInstrumentsCmd(requestCmd)) response = handleInstrumentsCmd(requestCmd);
            else if (isInstrumentselectCmd(requestCmd)) response = handleInstrumentselectCmd(requestCmd);
            else if (isInstrumentlaunchCmd(requestCmd)) response = handleInstrumentlaunchCmd(requestCmd, frameMode);
            else if (isActiveinstrumentCmd(requestCmd)) response = handleActiveinstrumentCmd(requestCmd);
            else if (isRomJackBoardCmd(requestCmd))
            { byte data[] = handleRomJackBoardCmd(requestCmd);
              rce.setBinaryResponse(data);
              return;
            }
            else if (isRomBayAdapterCmd(requestCmd))
            { byte data[] = handleRomBayAdapterCmd(requestCmd);
              rce.setBinaryResponse(data);
              return;
            }
            else if (isRomPowerModuleCmd(requestCmd))
            { byte data[] = handleRomPowerModuleCmd(requestCmd);
              rce.setBinaryResponse(data);
              return;
            }
            else if (requestCmd.equals(BINARYTEST))
            { byte data[] = { (byte)0x00, (byte)0x01, (byte)0x02, (byte)0x03, (byte)0x04, (byte)0x05, (byte)0x06, (byte)0x07, (byte)0x08, (byte)0x09, (byte)0x0A };
              rce.setBinaryResponse(data);
              return;
            }
            else
            { response = "ERR=INVALID_FRAME_COMMAND";

              SystemMonitor.normal(REMOTE_CONTROL_LOG_PREFIX + "Unexpected Frame Remote Command: [" + requestCmd + "]");
            }
          }
          else
          { Instrument instrument = mainFrame.getActiveInstrument();

            if (instrument != null)
            { if (instrument.isRemoteControlEnabled())
              { SystemMonitor.normal(REMOTE_CONTROL_LOG_PREFIX + "Forwarded remote command [" + requestCmd + "] to instrument [" + instrument.getSafeTitle() + "]");
                instrument.requestResponse(rce);
                // An instrument that sets no response gets an error string sent in its place, so
                // the remote side always receives a reply.
                if (rce.isResponse()) return;
                else response = "ERR=NO_RESPONSE_PROVIDED_BY_INSTRUMENT";
              }
              else response = "ERR=INSTRUMENT_DOES_NOT_SUPPORT_REMOTE_CONTROL";
            }
            else response = "ERR=NO_ACTIVE_INSTRUMENT";
          }

          rce.setStringResponse(response);
        }
    catch (Throwable t)
    { SystemMonitor.throwable(t);
      rce.setStringResponse("ERR=GENERAL_FAULT");
    }
  }

  /**
   * Handle Raw Command Parsing.
   */
  private boolean isTimeoutCmd (String cmd)
  { return((cmd.startsWith(TIMEOUT + CMDSEP)) || (cmd.equals(TIMEOUT)));
  }

  /**
   * The "STATUS=" form is accepted here so that handleStatusCmd can reject it with ERR, instead of
   * it falling through to the invalid-command path.
   */
  private boolean isStatusCmd (String cmd)
  { return((cmd.startsWith(STATUS + CMDSEP)) || (cmd.equals(STATUS)));
  }

  private  boolean isEchoCmd  (String cmd)
  { return(cmd.startsWith(ECHO + CMDSEP));
  }

  private  boolean isPingCmd  (String cmd)
  { return((cmd.startsWith(PING + CMDSEP)) || (cmd.equals(PING)));
  }

  private  boolean isRebootCmd (String cmd)
  { return((cmd.startsWith(REBOOT + CMDSEP)) || (cmd.equals(REBOOT)));
  }

  private  boolean isPoweroffCmd (String cmd)
  { return((cmd.startsWith(POWEROFF + CMDSEP)) || (cmd.equals(POWEROFF)));
  }

  /**
   * STOP, START and SET_* accept only their exact form. SET_* always needs "=". Other commands
   * also accept a bare name or a trailing "=".
   */
  private  boolean isResetCmd (String cmd)
  { return(cmd.equals(RESET));
  }

  private  boolean isPluginsCmd (String cmd)
  { return((cmd.startsWith(PLUGINS + CMDSEP)) || (cmd.equals(PLUGINS)));
  }

  private  boolean isPluginsInfoCmd (String cmd)
  { return((cmd.startsWith(PLUGINS_INFO + CMDSEP)) || (cmd.equals(PLUGINS_INFO)));
  }

  private  boolean isPluginselectCmd (String cmd)
  { return(cmd.startsWith(PLUGINSELECT + CMDSEP));
  }

  private  boolean isLocalLockCmd (String cmd)
  { return((cmd.startsWith(LOCALLOCK + CMDSEP)) || (cmd.equals(LOCALLOCK)));
  }

  private  boolean isInstrumentsCmd (String cmd)
  { return((cmd.startsWith(INSTRUMENTS + CMDSEP)) || (cmd.equals(INSTRUMENTS)));
  }

  private  boolean isInstrumentselectCmd (String cmd)
  { return(cmd.startsWith(INSTRUMENTSELECT + CMDSEP));
  }

  private  boolean isInstrumentlaunchCmd (String cmd)
  { return(cmd.equals(INSTRUMENTLAUNCH));
  }

  private  boolean isActiveinstrumentCmd (String cmd)
  { return((cmd.startsWith(ACTIVEINSTRUMENT + CMDSEP)) || (cmd.equals(ACTIVEINSTRUMENT)));
  }

  private  boolean isRomJackBoardCmd (String cmd)
  { return(cmd.startsWith(ROM_JACKBOARD + CMDSEP) || cmd.equals(ROM_JACKBOARD));
  }

  private  boolean isRomBayAdapterCmd (String cmd)
  { return(cmd.startsWith(ROM_BAYADAPTER + CMDSEP) || cmd.equals(ROM_BAYADAPTER));
  }

  private  boolean isRomPowerModuleCmd (String cmd)
  { return(cmd.startsWith(ROM_POWERMODULE + CMDSEP) || cmd.equals(ROM_POWERMODULE));
  }

  /**
   * Handle Timeout Command.
   * Set current time out or return current timeout value.
   * 
   * @param command Command Value (leading portion stripped off.)
   * 
   * @return OK if the timeout was set, the current timeout if queried, otherwise ERR.
   */
  private String handleTimeoutCmd (String command)
  { String response = ERROR_RESPONSE;

    // A value follows only when the command is longer than "TIMEOUT=". For example, "TIMEOUT=5000"
    // is 12 chars, more than 8, and sets the timeout. "TIMEOUT" and "TIMEOUT=" both query it.
    if (command.length() > TIMEOUT.length()+1) // Set time out value?
    { String timeout = command.substring(TIMEOUT.length()+1);

      try { int t = Integer.parseInt(timeout);

            // Negative values clamp to 0, and 0 is turned into Integer.MAX_VALUE. A non-numeric
            // value is logged and the reply stays ERR.
            if (t < 0) t = 0;               // Lower limit = nill
            else if (t == 0) t = Integer.MAX_VALUE; // Upper limit = INT_MAX

            remoteControl.setInactivityTimeout(t);
            response = OK_RESPONSE;
          }
      catch (Exception e)
      { SystemMonitor.throwable(e);
      }
    }
    else response = "" + remoteControl.getInactivityTimeout();

    return(response);
  }

  /**
   * Handle Status Command.
   * 
   * @param command Command Value (leading portion stripped off.)
   * @param frameMode Mode of MainFrame from which this processor was called.
   * 
   * @return Current frame operating mode.
   */
  private String handleStatusCmd
    ( String command
      , int frameMode )
  { String response = ERROR_RESPONSE;

    // STATUS with a parameter, or a frame mode other than 0, 1 or 2, answers ERR.
    if (command.length() <= STATUS.length()+1) // Query only, no parameter
    { if (frameMode == MainFrame.STARTUP_MODE)      // Initializing
      { response = INIT_RESPONSE;
      }
      else if (frameMode == MainFrame.SELECTION_MODE) // Ready
      { response = READY_RESPONSE;
      }
      else if (frameMode == MainFrame.INSTRUMENT_MODE) // Busy
      { response = BUSY_RESPONSE;
      }
    }

    return(response);
  }

  /**
   * Handle Echo Command
   * 
   * @param command Command Value (leading portion stripped off.)
   * 
   * @return Echoed Command Value
   */
  private String handleEchoCmd (String command)
  { return(command.substring(ECHO.length()+1));
  }

  /**
   * Handle Ping Command
   * 
   * @param command Command Value (leading portion stripped off.)
   * 
   * @return Fixed alive response.
   */
  private String handlePingCmd (String command)
  { return(PING_RESPONSE);
  }

  /**
   * Handle Reboot Command.
   * 
   * @param command Command Value (leading portion stripped off.)
   * 
   * @return OK if valid command.
   */
  private String handleRebootCmd (String command)
  {   // Request local reboot.
    mainFrame.rebootRequest(false);
    return(OK_RESPONSE);
  }

  /**
   * Handle Power Off Command.
   * 
   * @param command Command Value (leading portion stripped off.)
   * 
   * @return OK if valid command.
   */
  private String handlePoweroffCmd (String command)
  { 
	  mainFrame.powerdownRequest(false);
    return(OK_RESPONSE);
  }

  /**
   * Handle Reset Request Commmand.
   * If there is currently an active instrument it will be closed.
   * 
   * @param command Command Value (leading portion stripped off.)
   * 
   * @return OK if an instrument was closed, otherwise ERR.
   */
  private String handleResetCmd (String command)
  { String response = ERROR_RESPONSE;

    // STOP answers ERR when no instrument is active; nothing is closed in that case.
    if (mainFrame.getActiveInstrument() != null)
    { mainFrame.deActivateInstrument(true); // Force close
      response = OK_RESPONSE;
    }

    return(response);
  }

  /**
   * Handle PlugIns Request for the selected Instrument.
   * 
   * @param command Command Value (leading portion stripped off.)
   * 
   * @return The available PlugIn information block, or ERR if no Instrument is selected.
   */
  private String handlePluginsCmd (String command)
  { String response = ERROR_RESPONSE + CMDSEP + "NO_SELECTED_INSTRUMENT";

    // -1 means no instrument is selected. It is set that way by sessionOpen and by any failed
    // SET_INSTRUMENT.
    if (selectedInstrument != -1)
    { response = pluginsResponse();
    }

    return(response);
  }

  /**
   * Handle PlugIn Information Request.
   * 
   * @param command Command Value (leading portion stripped off.)
   * 
   * @return a <code>java.lang.String</code> containing the PlugIn information block.
   */
  private String handlePluginsInfoCmd (String command)
  { return(pluginsInfoResponse());
  }

  /**
   * Handle PlugIn Selection and set selection if valid.
   * 
   * @param command Command Value (leading portion stripped off.)
   * 
   * @return OK if valid command else ERR
   */
  private String handlePluginselectCmd (String command)
  { String response   = OK_RESPONSE;
    // The argument holds one plugin id per required position, comma separated, in position order.
    // StringTokenizer skips empty tokens, so "5,,7" yields two ids.
    String idList     = command.substring(PLUGINSELECT.length()+1);
    selectedPlugins   = new Vector();
    StringTokenizer st = new StringTokenizer(idList, DATASEP);

    while (st.hasMoreElements())
    { String tk = st.nextToken();
      // Any failed step in this method clears selectedPlugins, so a later START reports
      // NO_SELECTED_PLUGIN(S) rather than using a partial list.
      try { selectedPlugins.add(new Integer(tk));
      }
      catch (Exception e)
      { selectedPlugins = null;
        return(ERROR_RESPONSE + CMDSEP + "INVALID_FORMAT");
      }
    }

    // The count must equal the number of positions. With candidates {{3,5},{7}}, "SET_PLUGIN=5,7"
    // is accepted and "SET_PLUGIN=5" gives INCORRECT_NUMBER_OF_PLUGINS.
    if ((availablePlugins == null) || (selectedPlugins.size() != availablePlugins.length))
    { selectedPlugins = null;
      return(ERROR_RESPONSE + CMDSEP + "INCORRECT_NUMBER_OF_PLUGINS");
    }

    boolean legal = true;

    // The id at position i must appear among that position's candidates. With {{3,5},{7}}, "7,5"
    // fails at position 0 with INVALID_ID.
    for (int i = 0; i < availablePlugins.length; i++)
    { legal = false;

      for (int k = 0; k < availablePlugins[i].length; k++)
      { if (availablePlugins[i][k] == ((Integer)selectedPlugins.get(i)).intValue())
        { legal = true;
          break;
        }
      }

      if (!legal)
      { break;
      }
    }

    if (!legal)
    { selectedPlugins = null;
      return(ERROR_RESPONSE + CMDSEP + "INVALID_ID");
    }

    return(response);
  }

  /**
   * Handle Local Lockout Control/Query.
   * 
   * @param command Command Value (leading portion stripped off.)
   * 
   * @return Current lock status.
   */
  private String handleLocallockCmd (String command)
  { String response = OK_RESPONSE;

    // "LOCK" and "LOCK=" query the state and answer ON or OFF. "LOCK=ON" and "LOCK=OFF" set it and
    // answer OK. Any other value answers ERR.
    if ((command.equals(LOCALLOCK)) || (command.equals(LOCALLOCK + CMDSEP)))
    { response = (isLocalLockout()) ? "ON" : "OFF";
    }
    else
    { String state = command.substring(LOCALLOCK.length()+1);

      if (state.equals("ON"))
      { setLocalLockout(true);
      }
      else if (state.equals("OFF"))
      { setLocalLockout(false);
      }
      else response = ERROR_RESPONSE;
    }

    return(response);
  }

  /**
   * Handle Instruments Information Request.
   * 
   * @param command Command Value (leading portion stripped off.)
   * 
   * @return a <code>java.lang.String</code> containing the Instrument information block.
   */
  private String handleInstrumentsCmd (String command)
  { return(availableInstrumentsResponse());
  }

  /**
   * Handle Instrument Selection and set selection if valid.
   * 
   * @param command Command Value (leading portion stripped off.)
   * 
   * @return OK if valid command else ERR
   */
  private String handleInstrumentselectCmd (String command)
  { String response = ERROR_RESPONSE;

    // The previous plugin choice is cleared before parsing. A selection made for one instrument
    // can then never be launched with another, even when the new id is rejected.
    selectedPlugins   = null;
    availablePlugins  = null;

    // The id is a position in the filtered availableInstruments list, as numbered by the
    // INSTRUMENTS reply. It is not a raw Instruments index.
    try { selectedInstrument = Integer.parseInt(command.substring(INSTRUMENTSELECT.length()+1));
        }
    catch (Exception e)
    { selectedInstrument = -1;
      return(response + CMDSEP + "INVALID_ID");
    }

    if ((selectedInstrument >= availableInstruments.size()) || (selectedInstrument < 0))
    { selectedInstrument = -1;
      response += CMDSEP + "INVALID_ID";
    }
    else
    { getAvailablePlugins(getInstrumentFactory(selectedInstrument));
      response = OK_RESPONSE;
    }

    return(response);
  }

  /**
   * Handle Instrument Launch Request.
   * 
   * @param command Command Value (leading portion stripped off.)
   * 
   * @return OK if the instrument was launched, otherwise ERR.
   */
  private String handleInstrumentlaunchCmd
    ( String command
      , int frameMode )
  { String response = ERROR_RESPONSE;

    if (frameMode != MainFrame.SELECTION_MODE) // Not ready
    { response += CMDSEP + "NOT_READY";
    }
    else if (selectedInstrument == -1)
    { response += CMDSEP + "NO_SELECTED_INSTRUMENT";
    }
    else if (selectedPlugins == null)
    { response += CMDSEP + "NO_SELECTED_PLUGIN(S)";
    }
    else
    { int plugInIds[][] = new int[selectedPlugins.size()][];

      // Each chosen id is wrapped as a one-element candidate array for its position. The shape
      // matches getPluginCandidates, with the choice narrowed to one id.
      for (int i = 0; i < plugInIds.length; i++)
      { plugInIds[i] = new int[1];
        plugInIds[i][0] = ((Integer)selectedPlugins.get(i)).intValue();
      }

      mainFrame.launchInstrument(getInstrumentFactory(selectedInstrument), plugInIds, true);

      // Success is judged by the frame mode after launchInstrument returns. Only mode 2 counts as
      // launched.
      if (mainFrame.getFrameMode() == MainFrame.INSTRUMENT_MODE) response = OK_RESPONSE; // Busy = instrument running
      else response += CMDSEP + "FAILED_LAUNCH";
    }

    return(response);
  }

  /**
   * Handle Active Instrument Information Request. This request only returns
   * information on the active Instrument. To determine the remote capabilities of
   * the instrument use <code>handleInstrumentsCmd()</code>.
   * 
   * @param command Command Value (leading portion stripped off.)
   * 
   * @return A <code>java.lang.String</code> containing the active Instrument information block.
   */
  private String handleActiveinstrumentCmd (String command)
  { String    response = READY_RESPONSE;
    Instrument instrument;

    // READY is returned when nothing is running. Otherwise the reply is "technology,title".
    if ((instrument = mainFrame.getActiveInstrument()) != null)
    { response  = instrument.getTechnologyName() + DATASEP;
      response += instrument.getSafeTitle();
    }

    return(response);
  }

  /**
   * Handle Jack Board configuration data command request.
   * 
   * @param command Command Value (leading portion stripped off.)
   * 
   * @return a <code>byte[]</code> the containing Jack Board configuration data packet.
   */
  private byte[] handleRomJackBoardCmd (String command)
  { return(JackBoard.getConfigurationData());
  }

  /**
   * Handle Bay Adapter configuration data command request.
   * 
   * @param command Command Value (leading portion stripped off.)
   * 
   * @return a <code>byte[]</code> the containing Bay Adapter configuration data packet.
   */
  private byte[] handleRomBayAdapterCmd (String command)
  { return(BayAdapter.getConfigurationData());
  }

  /**
   * Handle Power Module configuration data command request.
   * 
   * @param command Command Value (leading portion stripped off.)
   * 
   * @return a <code>byte[]</code> the containing Power Module configuration data packet.
   */
  private byte[] handleRomPowerModuleCmd (String command)
  { return(PowerSupply.getConfigurationData());
  }

  /**
   * Get list of available instruments from InstrumentFactory list.
   * Only populated on first call. Filters out instruments without plugin
   * support, remote control or technology.
   * 
   */
  private void getAvailableInstruments
    ()
  { if (availableInstruments == null)
    { int numInstruments = Instruments.getNumInstruments();
      availableInstruments = new Vector(numInstruments);

      for (int i = 0; i < numInstruments; i++)
      { InstrumentFactory instrument = Instruments.getInstrumentFactory(i);

        // Only instruments with plugin support, remote control and a technology are listed. Their
        // Instruments indexes are stored in their original order.
        if ((instrument.isPluginSupported()) && (instrument.isRemoteControlEnabled()) && (instrument.hasTechnology()))
        { availableInstruments.add(new Integer(i));
        }
      }
    }
  }

  /**
   * Generate string containing all Instrument information.
   * 
   * @return A <code>java.lang.String</code> containing the Instrument information block.
   */
  private String availableInstrumentsResponse
    ()
  { String response = "";

    int numInstruments = availableInstruments.size();

    for (int i = 0; i < numInstruments; i++)
    { int id  = ((Integer)availableInstruments.get(i)).intValue();
      InstrumentFactory instrument = Instruments.getInstrumentFactory(id);

      // The reply is index, technology and title per instrument, each followed by a comma, then
      // ENDLIST. For example, "0,T,Title,1,U,Other,ENDLIST".
      response  = response + i + DATASEP;
      response += instrument.getTechnologyName() + DATASEP;
      response += instrument.getSafeTitle() + DATASEP;
    }

    response += ENDLIST_RESPONSE;

    return(response);
  }

  /**
   * Get list of available PlugIns for selected Instrument.
   * Must be called for each new selected Instrument.
   * 
   * @param instrument Instrument for which to get the available PlugIns.
   * 
   * @see InstrumentFactory
   */
  private void getAvailablePlugins
    ( InstrumentFactory instrument )
  { availablePlugins = instrument.getPluginCandidates();
  }

  /**
   * Generate string containing all available PlugIn information for selected
   * Instrument.
   * 
   * @return A <code>java.lang.String</code> containing the available PlugIn information block.
   */
  private String pluginsResponse
    ()
  { String response;

    // The layout is the position count, then the candidate count per position, then id, two
    // description lines, row and col for every candidate. With {{3,5},{7}} it starts "2,2,1,3,".
    // Without candidates it is "0,ENDLIST".
    if (availablePlugins != null)
    { int numRequired = availablePlugins.length;
      response        = numRequired + DATASEP;

      for (int pos = 0; pos < numRequired; pos++)
      { response = response + availablePlugins[pos].length + DATASEP;
      }

      for (int pos = 0; pos < numRequired; pos++)
      { for (int ndx = 0; ndx < availablePlugins[pos].length; ndx++)
        { int id = availablePlugins[pos][ndx];
          PlugIn plugIn = PlugIns.getPlugIn(id);

          response += id + DATASEP;
          response += plugIn.getDescriptionLine1() + DATASEP;
          response += plugIn.getDescriptionLine2() + DATASEP;
          response += plugIn.getBayAdapterRow() + DATASEP;
          response += plugIn.getBayAdapterCol() + DATASEP;
        }
      }
    }
    else response = "" + 0 + DATASEP;

    response += ENDLIST_RESPONSE;

    return(response);
  }

  /**
   * Generate string containing all PlugIn information.
   * 
   * @return A <code>java.lang.String</code> containing the PlugIn information block.
   */
  private String pluginsInfoResponse
    ()
  { String response;
    int    numPlugins = PlugIns.getNumPlugIns();

    // Plugins are listed in index order from 0 with no id field, so a client must infer each id
    // from its place in the list. With none, the reply is "0,ENDLIST".
    if (numPlugins > 0)
    { response = numPlugins + DATASEP;

      for (int i = 0; i < numPlugins; i++)
      { PlugIn plugIn = PlugIns.getPlugIn(i);

        response = response + plugIn.getBayAdapterDesc1() + DATASEP;
        response = response + plugIn.getBayAdapterDesc2() + DATASEP;
        response = response + plugIn.getPartNoAndRev() + DATASEP;
        response = response + plugIn.getCalibrationDate() + DATASEP;
        response = response + plugIn.getBayAdapterRow() + DATASEP + plugIn.getBayAdapterCol() + DATASEP;
      }
    } 
    else response = "" + 0 + DATASEP;

    response += ENDLIST_RESPONSE;

    return(response);
  }

  /**
   * Set Local Lockout status from remote command.
   * 
   * Interface to MainFrame#setLockedRemote
   * 
   * @param lockStatus Lockout status, true = Locked, false = Unlocked.
   * 
   * @see MainFrame#setLockedRemote
   */
  private void setLocalLockout
    ( boolean lockStatus )
  { mainFrame.setLockedRemote(lockStatus);
  }

  /**
   * Get current Local Lockout status.
   * 
   * Interface to MainFrame#isLocked
   * 
   * @return Current Lockout status, true = Locked, false = Unlocked.
   * 
   * @see MainFrame#isLocked
   */
  private boolean isLocalLockout
    ()
  { return(mainFrame.isLocked());
  }

  /**
   * Getter for InstrumentFactory
   * 
   * Interface to Instruments#getInstrumentFactory
   * 
   * @param ndx Index into the list of available instruments.
   * 
   * @return Reference to selected <code>com.telromex.cma5000.ont.ut.framework.InstrumentFactory</code>.
   * 
   * @see Instruments#getInstrumentFactory
   */
  private InstrumentFactory getInstrumentFactory
    ( int ndx )
  { int id = ((Integer)availableInstruments.get(ndx)).intValue();

    return(Instruments.getInstrumentFactory(id));
  }
}
