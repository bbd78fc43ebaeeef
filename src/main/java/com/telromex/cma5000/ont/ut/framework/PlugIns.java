/*
 * Keeps the registry of hardware modules reported by a remote discovery service reached over
 * CORBA, builds a PlugIn object for each by reflection, and drives their startup through state
 * machines advanced by Swing timers. discoveryComplete is called once per tick of the caller's
 * timer and runs one step per call. One path connects, waits for discovery, creates all modules,
 * offers upgrade and downgrade with user confirmation, then initializes and polls them; a serial
 * path instead creates and initializes one module at a time. The plugIns vector, the numPlugIns
 * counter and the initTimers vector are shared static state kept index-aligned, so a module's id
 * is its position and any removal shifts later ids. restartGroupServer starts a second machine,
 * restartComplete, chained through one-shot timers, which restarts a module's group server and
 * swaps in fresh PlugIn objects for the associated modules, while instance methods let instruments
 * allocate, release and query modules by id.
 */
package com.telromex.cma5000.ont.ut.framework;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingConstants;
import javax.swing.Timer;

/**
 * All module state is static, so every instance works on the same registry; instances only carry
 * the public allocation and query methods.
 */
public class PlugIns{
	
	/**
	 * Ordered list of live PlugIn objects; a module's id throughout this class is its index here,
	 * so removing one moves every later module down by one id.
	 */
	private static Vector plugIns = new Vector(2);
	/**
	 * Counter kept in step with plugIns by hand; the all-at-once path sets it from the vector size
	 * after creation, and the serial path resynchronises it when instantiation ends.
	 */
	private static int numPlugIns = 0;
	/**
	 * One Swing Timer per module, index-aligned with plugIns; created lazily and dropped at the
	 * COMPLETE step.
	 */
	private static Vector initTimers = null;
	/**
	 * Shared by every init timer; it finds the module from the firing timer's index.
	 */
	private static ActionListener plugInInitTimeoutlistener = null;
	private static final int PLUGIN_TIMEOUT = 60000;
	private static discovery discoveryInterface = null;
	private static final String SERVICE_OBJECT_NAME = "ont-ut-frameworkDiscovery";
	private static PlugInsStartupPanel startupPanel;
	/**
	 * Chosen by installation type during class initialisation; it must stay declared above the
	 * static block, because static initialisers run in textual order and the panel built there
	 * reads this name.
	 */
	private static final String STARTUP_ICON = Installation.isMW90010A() ?
	                                               "PlugIn_Discovery_mw90010a.gif" :
												   Installation.isCMA5000A() ?
												   "PlugIn_Discovery_cma5000a.gif" :
												   Installation.isMW90012A() ?
												   "Discovery_mw90012a.gif" :
												   "PlugIn_Discovery.gif";

	private static String UPGRADE_STATUS = "upgrade";
	private static String UPGRADE_TITLE = "Upgrade";
	private static String DOWNGRADE_STATUS = "downgrade";
	private static String DOWNGRADE_TITLE = "Downgrade";
	private static int currentInitID;
	private static PlugIn currentInitPlugin;
    
    static
    {
        // Built once per class load; discoveryComplete and getStartupPanel both rely on it being
        // present.
        startupPanel = new PlugInsStartupPanel();
		startupPanel.setLine1(Res.getStringResource("AC"));
		startupPanel.setLine2(Res.getStringResource("AD"));
	}
	
	/**
	 * Package-private; every instance operates on the same static registry.
	 */
	PlugIns(){}
	
	static void addPlugIn(PlugIn plugIn)
	{
		// Appends and counts together, so getNumPlugIns and the vector size stay equal.
		plugIns.add(plugIn);
		numPlugIns++;
	}

	private static void removePlugIn(PlugIn plugIn)
	{
		// Removes by position, so the matching init timer goes too; a module not in the list gives
		// indexOf -1, and removeElementAt then throws.
		removePlugIn(plugIns.indexOf(plugIn));
	}

	private static void replacePlugIn(PlugIn plugIn, PlugIn replacement)
	{
		// Swapped in place, so the replacement keeps the old id and its init timer slot.
		plugIns.setElementAt(replacement, plugIns.indexOf(plugIn));
	}

	private static void removePlugIn(int index)
	{
		// The parallel init timer is removed at the same index to keep both vectors aligned, and
		// currentInitPlugin is cleared whichever module went.
		plugIns.removeElementAt(index);
		numPlugIns--;
		removePlugInInitTimer(index);
		currentInitPlugin = null;
	}

	static int[] getAvailablePlugins()
	{
		// Ids are just 0..numPlugIns-1; three modules give {0, 1, 2}.
		int[] pluginIds = new int[numPlugIns];
		for(int i = 0; i < pluginIds.length; i++ ) pluginIds[i] = i;
		return pluginIds;
	}

	static int getPluginId(Instrument inst)
	{
			// Scans an array snapshot and returns the first module whose owner equals the
			// instrument, or -1 when none is owned by it.
			PlugIn[] plugInsArray = (PlugIn[]) plugIns.toArray(new PlugIn[0]);
			for(int i=0;i<plugInsArray.length;i++)
			{
				if(plugInsArray[i].getOwner()!=null && plugInsArray[i].getOwner().equals(inst))
					return i;
			}
			return -1;
	}
	static Instrument getPluginInstrument(int id)
	{
			// getPlugIn returns null for an id at or above numPlugIns, so such an id throws
			// NullPointerException here.
			return getPlugIn(id).getOwner();
	}

	static int getNumPlugIns()
	{
		return numPlugIns;
	}

	static PlugIn getPlugIn(int id)
	{
		// Only the upper bound is tested: ids at or above numPlugIns give null, and a negative id
		// reaches Vector.get and throws there.
		if(id < numPlugIns)
			return (PlugIn) plugIns.get(id);
		else
			return null;
	}

	static PlugIn getPlugInBySBDF(int SBDF)
	{
		PlugIn plugIn;
		// Linear scan in id order; the first module with that SBDF is returned, null if none.
		for(int i=0;i<numPlugIns;i++)
		{
			if((plugIn = (PlugIn) plugIns.get(i)).getSBDF() == SBDF)
				return plugIn;
		}
		return null;
	}

	static int getBayAdapterRow(int id)
	{
		// -1 signals an id outside 0..numPlugIns-1; getBayAdapterCol follows the same rule.
		if(id < numPlugIns && id >= 0)
			return ((PlugIn) plugIns.get(id)).getBayAdapterRow();
		else
			return -1;
	}

	static int getBayAdapterCol(int id)
	{
		if(id < numPlugIns && id >= 0)
			return ((PlugIn) plugIns.get(id)).getBayAdapterCol();
		else
			return -1;
	}

	static float getReqdPowerTotalWattage(int id) throws PluginNotFoundException
	{
		PluginNotFoundException plugEx;
		if(id < numPlugIns && id >= 0)
		{
			PlugIn plugIn = (PlugIn) plugIns.get(id);
			// Combines the module's four required-power figures through Util.getTotalWattage; an
			// out-of-range id is logged and then thrown.
			return Util.getTotalWattage(plugIn.getReqdPower3Volts(), plugIn.getReqdPower5Volts(),
										plugIn.getReqdPowerPlus12Volts(), plugIn.getReqdPowerNeg12Volts());

		}
		else
		{
			plugEx = new PluginNotFoundException();
			SystemMonitor.throwable(plugEx);
			throw plugEx;
		}
	}

	/**
	 * Runs one step of the discovery machine per call and returns true only on the call whose
	 * COMPLETE step clears state. States waiting on the service or on modules keep their state and
	 * are retried on the caller's next tick. The timer is passed in so steps that open modal
	 * dialogs can stop it and restart it afterwards.
	 */
	static boolean discoveryComplete(Timer timer)
	{
		PluginDiscovery pluginDiscovery;
		int newState;

		// Created lazily, so a call after COMPLETE has cleared state begins a new run.
		if(state == null)
			state = new DiscoveryState();

		switch(state.getState())
		{

			case DiscoveryState.ORB_CONNECT:
				startupPanel.setStatus(Res.getStringResource("AE"));
				// Without a local jack or a remote name service the connection is skipped and
				// discoveryInterface keeps its old value, null on a first run; the remote wrappers
				// below then log the failure and return null or 0, so discovery ends with no
				// modules.
				if(JackBoard.isJackLocal() || ORB.hasRemoteNameService())
				{
					try
					{
						org.omg.CORBA.Object clientObj =
							ORB.getClient(SERVICE_OBJECT_NAME, "PlatformService");
						discoveryInterface = discoveryHelper.narrow(clientObj);

						/* Ensure the IDL revision number of the client and server
						 * are identical.
						 */
						int IDLRevision_server, IDLRevision_client;

						IDLRevision_server = discoveryInterface.getIDLRevision();
						IDLRevision_client = IDL_REVISION.value;

						// A revision mismatch is handled like a connection failure: the catch logs
						// it and nulls the interface.
						if (IDLRevision_server != IDLRevision_client)
						{
							throw new Exception("IDL Version mismatch: " +
												SERVICE_OBJECT_NAME + "- expected [" +
												IDLRevision_client +
												"], " +
												"received [" +IDLRevision_server + "]");
						}
					}
					catch(Exception exception)
					{
						SystemMonitor.throwable(exception);
						discoveryInterface = null;
					}
				}
				// Moves on whether or not the connection succeeded.
				state.setState(DiscoveryState.QUERY_STATUS);
			break;

			case DiscoveryState.QUERY_STATUS:

				int seconds, minutes;

				// A null answer, from a remote failure or a missing interface, is treated as
				// finished rather than waited on.
				if((pluginDiscovery = isComplete()) == null ||
					pluginDiscovery.bComplete == true)
				{
					// Any earlier registry is discarded before creation starts, and the serial
					// cursor is reset to -1 so create() begins at slot 0.
					plugIns = new Vector(2);
					numPlugIns = 0;
					currentInitID = -1;
					currentInitPlugin = null;
					// Timer i belongs to module i: the firing timer's index locates the module,
					// which is marked and removed together with that timer.
					plugInInitTimeoutlistener = new ActionListener()
					{
						public void actionPerformed(ActionEvent event)
						{
							PlugIn plugIn = (PlugIn) plugIns.get(initTimers.indexOf(event.getSource()));
							plugIn.setStatus(Res.getStringResource("AM1"));
							removePlugIn(plugIn);
						}
					};
			        // Serial mode creates and initializes one module at a time and skips the
			        // upgrade and downgrade steps; otherwise all modules are created first.
			        if(CMA5000Properties.isSerialPluginInit())
					       state.setState(DiscoveryState.INSTANTIATE);
					else
					{
						  state.setState(DiscoveryState.INSTANTIATE_ALL);
					}
				}
				else
				{
					// Formats the remaining time as mm:ss; 125 seconds gives minutes 2 and seconds
					// 5, shown as 02:05 by the two-digit format.
					minutes = pluginDiscovery.secondsRemaining / 60;
					seconds = pluginDiscovery.secondsRemaining - (minutes * 60);
					DecimalFormat decimalFormat = new DecimalFormat();
					decimalFormat.setMaximumIntegerDigits(2);
					decimalFormat.setMinimumIntegerDigits(2);

					startupPanel.setStatus(MessageFormat.format(Res.getStringResource("AF"),
								new String[]{ decimalFormat.format(minutes)+":"+
								decimalFormat.format(seconds)}));
				}
			break;

			case DiscoveryState.INSTANTIATE_ALL:
				startupPanel.setStatus(Res.getStringResource("AG"));
				// createAll always returns true, so this state lasts a single tick.
				if(createAll())
				{
					state.setState(DiscoveryState.UPGRADE_ALL);
				}
			break;

			case DiscoveryState.UPGRADE_ALL:
				startupPanel.setStatus(Res.getStringResource("AM2"));

				// The timer is stopped around updateAll because it can open modal dialogs, whose
				// nested event loop would otherwise let this timer fire and re-enter the machine.
				timer.stop();
				// true means at least one module accepted an upgrade and is running it; false goes
				// straight to the downgrade check.
				newState = updateAll(true) ? DiscoveryState.UPGRADE_STATUS_ALL: DiscoveryState.DOWNGRADE_ALL;
				state.setState(newState);
				timer.start();
			break;

			case DiscoveryState.UPGRADE_STATUS_ALL:
				startupPanel.setStatus(Res.getStringResource("AM3"));
				timer.stop();
				// isUpdateAll turns true once every remaining module has finished, or after it has
				// started a reboot on timeout; the flag then forces a reboot after the downgrade
				// pass.
				if(isUpdateAll(true))
				{
					bSystemReboot = true;
					state.setState(DiscoveryState.DOWNGRADE_ALL);
				}
				timer.start();
			break;

			case DiscoveryState.DOWNGRADE_ALL:
				startupPanel.setStatus(Res.getStringResource("AM2"));
				timer.stop();
				// Same sequence as the upgrade pass; a downgrade that starts always leads to
				// SYSTEM_REBOOT through DOWNGRADE_STATUS_ALL.
				if(updateAll(false))
				{
					newState = DiscoveryState.DOWNGRADE_STATUS_ALL;
				}
				else
				{
					/*
					** If upgrades and subsequent downgrades have been completed
					** then sufficient information has been provided via prompts
					** to infer that both/either upgrade/downgrade actions were
					** selected.  Therefore the system should be rebooted, and
					** should not be rebooted if neither update action was performed.
					*/
					newState = bSystemReboot ? DiscoveryState.SYSTEM_REBOOT :
											   DiscoveryState.INITIALIZE_ALL;
				}
				state.setState(newState);
				timer.start();
			break;

			case DiscoveryState.DOWNGRADE_STATUS_ALL:
				startupPanel.setStatus(Res.getStringResource("AM7"));
				timer.stop();
				if(isUpdateAll(false))
				{
					state.setState(DiscoveryState.SYSTEM_REBOOT);
				}
				timer.start();
			break;

			case DiscoveryState.SYSTEM_REBOOT:
				// The timer is not restarted; Desktop.reboot ends this run.
				timer.stop();

			    /*
				** Reboot
				*/
				JOptionPane.showMessageDialog(CMA5000.getMainFrame(),
					"Module updates have completed.  System will now reboot",
					"Reboot", JOptionPane.INFORMATION_MESSAGE);

				Desktop.reboot();
			break;

			case DiscoveryState.INITIALIZE_ALL:
				startupPanel.setStatus(Res.getStringResource("AH"));

				// Starts each module's initialization and its init timer; a module that does not
				// report before its timer fires is removed by the timeout listener.
				initializeAll();
				state.setState(DiscoveryState.INIT_STATUS_ALL);
			break;

			case DiscoveryState.INIT_STATUS_ALL:
				startupPanel.setStatus(Res.getStringResource("AI"));
				// Polled every tick until every module still in the list has finished with
				// success.
				if(isInitializedAll())
					state.setState(DiscoveryState.COMPLETE);
			break;

			case DiscoveryState.COMPLETE:
				startupPanel.setStatus(Res.getStringResource("AJ"));
				// Once every module has reported, the init timers and their listener are dropped;
				// a later run builds new ones.
				destroyPlugInInitTimers();
				Update.reset();
				state = null;
			break;

			case DiscoveryState.INSTANTIATE:
				// End of the serial path: the cursor sits on the last slot the service reports,
				// e.g. with 3 slots currentInitID 2 gives 3 == 3; with none, -1 + 1 == 0 ends at
				// once.
				if((currentInitID + 1) == getCount())
				{
					state.setState(DiscoveryState.COMPLETE);
					// create() adds to the vector without counting, so the counter is
					// resynchronised from the vector here.
					numPlugIns = plugIns.size();
					break;
				}
				startupPanel.setStatus(Res.getStringResource("AG"));
				// false means the slot at currentInitID gave no module and was not the last, so
				// the next tick tries the following slot.
				if(create())
					state.setState(DiscoveryState.INITIALIZE);
			break;

			case DiscoveryState.INITIALIZE:
				startupPanel.setStatus(Res.getStringResource("AH"));
				// Does nothing when the last create() made no module; isInitialized then returns
				// true and the cursor moves on.
				initialize();
				state.setState(DiscoveryState.INIT_STATUS);
			break;

			case DiscoveryState.INIT_STATUS:
				startupPanel.setStatus(Res.getStringResource("AI"));
				if(isInitialized())
					state.setState(DiscoveryState.INSTANTIATE);
				break;
		}
		return state == null;
	}

    /**
     * Runs one step of the group-server restart per call, each call coming from a one-shot timer;
     * while unfinished, the last lines restart restartTimer, either a new timer with a
     * step-specific delay or the previous one reused. Any failure sets restartFailed and jumps to
     * COMPLETE, and true is returned only on the call that ran COMPLETE.
     */
    static boolean restartComplete()
    {
		PlugIn plugIn;
	    boolean restartComplete;
		int numToInit, numToReplace, numToRestart;
		int numToCreate;
		pluginData data;
		String plugInClassName, pluginStr, associations;
		PlugIn replacement;
		int restartSBDF;
		boolean allInitialized, initSuccess;

		if(restartState == null)
		   restartState = new RestartState();

		switch(restartState.getState())
		{
			case RestartState.INIT:
				SystemMonitor.normal("Restart State [RestartState.INIT]");
				restartFailed = false;
				// Nothing to restart; COMPLETE runs on the next tick of the same timer.
				if(restartPlugin == null)
				{
					SystemMonitor.normal("<null> plugIn provided for restart");
					restartState.setState(RestartState.COMPLETE);
					break;
				}
				GroupServerRestartBusy.popup("Re-starting " +
				                             restartPlugin.getTechnology() + " GroupServer.");
				restartState.setState(RestartState.GROUPSERVER_RESTART);
			break;

			case RestartState.GROUPSERVER_RESTART:
				SystemMonitor.normal("Restart State [RestartState.GROUPSERVER_RESTART]");
				try
				{
					restartSBDF = restartPlugin.getSBDF();
					SystemMonitor.normal("Requesting restart from platform service, SBDF [" +
										Integer.toHexString(restartSBDF) +
										"]");
					// The service answers with the SBDFs of every module tied to that group
					// server, and these drive all later steps; a null answer becomes an empty
					// array so the loops below do nothing.
					restartSBDFs = discoveryInterface.restartGroupServer(restartSBDF);
					SystemMonitor.normal("Restart complete");
					if(restartSBDFs == null)
						restartSBDFs = new int[0];
					SystemMonitor.normal("Platform service has [" +
					                     restartSBDFs.length +
										 "] associated modules");
				}
				catch (Throwable throwable)
				{
					SystemMonitor.throwable(throwable);
					restartFailed = true;
				}
				if(!restartFailed)
    		        restartTimer = createRestartTimer(10000);
				restartState.setState(restartFailed ?
				                      RestartState.COMPLETE : RestartState.PLUGIN_ASSOCIATIONS);
			break;

			case RestartState.PLUGIN_ASSOCIATIONS:
				SystemMonitor.normal("Restart State [RestartState.PLUGIN_ASSOCIATIONS]");
				try
				{
					associations = "\tAssociated SBDFs... ";

					numToReplace = restartSBDFs.length;
					for(int i=0;i<numToReplace;i++)
					{
						// -1 entries are left out of this log line only; later steps still look
						// each entry up by SBDF.
						if(restartSBDFs[i] != -1)
							associations += "[" + Integer.toHexString(restartSBDFs[i]) + "], ";
					}

					SystemMonitor.normal(associations);
				}
				catch(Throwable throwable)
				{
					SystemMonitor.throwable(throwable);
					restartFailed = true;
				}
				if(!restartFailed)
				{
					GroupServerRestartBusy.setMessage("Re-initializing " +
					                                  restartPlugin.getTechnology() +
					                                  " module(s).");
					// Zero delay: the following steps run back to back, each reusing this timer.
					restartTimer = createRestartTimer(0);
				}
				restartState.setState(restartFailed ?
				                      RestartState.COMPLETE : RestartState.PLUGIN_PRERESTART);
			break;

			case RestartState.PLUGIN_PRERESTART:
				SystemMonitor.normal("Restart State [RestartState.PRERESTART]");

				numToRestart = restartSBDFs.length;
				for(int i=0;i<numToRestart;i++)
				{
					// SBDFs with no matching module are skipped; the first preRestart failure ends
					// the loop and aborts the restart.
					if((plugIn = getPlugInBySBDF(restartSBDFs[i])) == null)
						continue;
					try
					{
						SystemMonitor.normal("Calling preRestart() for module at [" +
							 Integer.toHexString(plugIn.getSBDF()) + "]");
						plugIn.preRestart();
						SystemMonitor.normal("\t...returned");
					}
					catch(Throwable throwable)
					{
						SystemMonitor.throwable(throwable);
						restartFailed = true;
						break;
					}
				}
				restartState.setState(restartFailed ?
				                      RestartState.COMPLETE : RestartState.PLUGIN_INSTANTIATE_ALL);
			break;

			case RestartState.PLUGIN_INSTANTIATE_ALL:
				SystemMonitor.normal("Restart State [RestartState.PLUGIN_INSTANTIATE_ALL]");
				try
				{
					numToCreate = restartSBDFs.length;

					for(int i=0;i<numToCreate;i++)
					{
						if((plugIn = getPlugInBySBDF(restartSBDFs[i])) == null)
							continue;
						data = plugIn.getPluginData();
						// The replacement is built from the old module's own pluginData and class
						// name, then swapped in at the same index so its id and init timer slot
						// stay unchanged.
						plugInClassName = "com.telromex.cma5000." + data.Class;
						pluginStr = "[" +
						            Integer.toHexString(restartSBDFs[i]) +
									"], class [" +
						            plugInClassName + "]";
						SystemMonitor.normal("Creating replacement plugin object for module " +
						                      pluginStr);
						if((replacement = createPlugInObject(plugInClassName, data)) == null)
						{
							restartFailed = true;
							SystemMonitor.normal("\tFailed to create replacement plugin object for module " +
						                      pluginStr);
							break;
						}
						else
							replacePlugIn(plugIn, replacement);
					}
				}
				catch(Throwable throwable)
				{
					SystemMonitor.throwable(throwable);
					restartFailed = true;
				}

				restartState.setState(restartFailed ?
				                      RestartState.COMPLETE : RestartState.PLUGIN_POSTRESTART);
			break;

			case RestartState.PLUGIN_POSTRESTART:
				SystemMonitor.normal("Restart State [RestartState.POSTRESTART]");

				numToRestart = restartSBDFs.length;
				for(int i=0;i<numToRestart;i++)
				{
					// Looked up by SBDF again after the swap, so postRestart goes to whichever
					// object now holds that SBDF in the list.
					if((plugIn = getPlugInBySBDF(restartSBDFs[i])) == null) continue;
					try
					{
						SystemMonitor.normal("Calling postRestart() for module at [" +
						                     Integer.toHexString(plugIn.getSBDF()) + "]");
						plugIn.postRestart();
						SystemMonitor.normal("\t...returned");
					}
					catch(Throwable throwable)
					{
						SystemMonitor.throwable(throwable);
						restartFailed = true;
						break;
					}
				}
				restartState.setState(restartFailed ?
				                      RestartState.COMPLETE : RestartState.PLUGIN_RESTART_STATUS);
			break;

			case RestartState.PLUGIN_RESTART_STATUS:
				SystemMonitor.normal("Restart State [RestartState.PLUGIN_RESTART_STATUS]");
				try
				{
					numToInit = restartSBDFs.length;
					allInitialized = true;
					SystemMonitor.normal("Checking initialization status of replacement modules");
					for(int i=0;i<numToInit;i++)
					{
						if((plugIn = getPlugInBySBDF(restartSBDFs[i])) == null)
							continue;
						// The first module still initializing ends the scan and re-polls after 1
						// second with state unchanged; a module that finished without success
						// aborts.
						if(!plugIn.isInitialized())
						{
							allInitialized = false;
							restartTimer = createRestartTimer(1000);
							break;
						}
						else
						{
							initSuccess = plugIn.getInitSuccess();
							if(initSuccess == false)
							{
								SystemMonitor.normal("Failed initialization");
								restartFailed = true;
								break;
							}
						}
					}
					// Also reached when the loop broke on a failed module, since only the
					// still-initializing branch clears allInitialized.
					if(allInitialized)
					{
						restartTimer = createRestartTimer(0);
						restartState.setState(RestartState.COMPLETE);
					}
				}
				catch (Throwable throwable)
				{
					SystemMonitor.throwable(throwable);
					restartFailed = true;
					restartState.setState(RestartState.COMPLETE);
				}
			break;


			case RestartState.COMPLETE:
				SystemMonitor.normal("Restart State [RestartState.COMPLETE]");
				// Clears every field of this run so restartGroupServer can start another.
				restartPlugin = null;
				restartState = null;
				restartTimer = null;
				restartSBDFs = null;
				GroupServerRestartBusy.popdown();
			break;
		}

		// While state is still set, the current timer is re-armed with the delay fixed by the step
		// that created it, e.g. 300 ms after INIT or 1000 ms while polling.
		if(!(restartComplete = restartState == null))
			restartTimer.start();
		return restartComplete;
    }


    static hwStartupPanel getStartupPanel(){
    	return startupPanel;
    }

	/**
	 * Loads the class by name and calls the first constructor reported by reflection with the
	 * single pluginData argument; any Exception on the way, including one from setStartupIcon, is
	 * logged and yields null, which callers treat as no module.
	 */
	private static PlugIn createPlugInObject(String plugInClass, pluginData data)
	{
		PlugIn plugIn;
		try{
			Object[] params = {data};

			Class currentClass = Class.forName(plugInClass);
			plugIn = (PlugIn)currentClass.getConstructors()[0].newInstance(params);
			plugIn.setStartupIcon();
		}catch(Exception e){	SystemMonitor.throwable(e);plugIn = null;}

        return plugIn;
	}

	/**
	 * Discovery run in progress, or null between runs.
	 */
	static private DiscoveryState state = null;
	/**
	 * Set when an upgrade pass completes, so the end of the downgrade pass reboots.
	 */
	static private boolean bSystemReboot = false;

	/**
	 * Restart run in progress, or null between runs; restartTimer is the timer re-armed for its
	 * next step.
	 */
	static private RestartState restartState = null;
	static private Timer restartTimer = null;
	static private PlugIn restartPlugin = null;
	/**
	 * SBDFs returned by the service for the group server being restarted.
	 */
	static private int[] restartSBDFs = null;
	static private boolean restartFailed  = false;

	/**
	 * State codes for discoveryComplete: INSTANTIATE, INITIALIZE and INIT_STATUS form the serial
	 * path, the rest the all-at-once path, and both end at COMPLETE.
	 */
	static class DiscoveryState extends DiscoveryStateMachine{

		private static final int ORB_CONNECT = 0;
		private static final int QUERY_STATUS = 1;
		private static final int INSTANTIATE_ALL = 2;
		private static final int UPGRADE_ALL = 3;
		private static final int UPGRADE_STATUS_ALL = 4;
		private static final int DOWNGRADE_ALL = 5;
		private static final int DOWNGRADE_STATUS_ALL = 6;
		private static final int SYSTEM_REBOOT = 7;
		private static final int INITIALIZE_ALL = 8;
		private static final int INIT_STATUS_ALL = 9;
		private static final int COMPLETE = 10;
		private static final int INSTANTIATE = 11;
		private static final int INITIALIZE = 12;
		private static final int INIT_STATUS = 13;
	}

	/**
	 * State codes for restartComplete, stepped in numeric order from INIT unless a failure jumps
	 * to COMPLETE.
	 */
	static class RestartState extends DiscoveryStateMachine{
		private static final int INIT = 0;
		private static final int GROUPSERVER_RESTART = 1;
		private static final int PLUGIN_ASSOCIATIONS = 2;
		private static final int PLUGIN_PRERESTART = 3;
		private static final int PLUGIN_INSTANTIATE_ALL = 4;
		private static final int PLUGIN_POSTRESTART = 5;
		private static final int PLUGIN_RESTART_STATUS = 6;
		private static final int COMPLETE = 7;
	}

	/**
	 * Any Exception, including the NullPointerException from a missing interface, is logged and
	 * turned into null, which the caller reads as discovery finished.
	 */
	private static PluginDiscovery isComplete(){
		try
		{
			return discoveryInterface.isComplete();
		}
		catch(Exception exception)
		{
			SystemMonitor.throwable(exception);
			return null;
		}
	}

	/**
	 * 0 on failure, so both creation paths then see no modules.
	 */
	private static long getCount(){
		try
		{
			return discoveryInterface.getCount();
		}
		catch(Exception exception)
		{
			SystemMonitor.throwable(exception);
			return 0;
		}
	}

	/**
	 * null on failure; both creation paths skip that slot.
	 */
	private static pluginData getPluginData(int id){
		try
		{
			return discoveryInterface.getPluginData(id);
		}
		catch(Exception exception)
		{
			SystemMonitor.throwable(exception);
			return null;
		}
	}

	/**
	 * First step runs 300 ms later on a one-shot timer, and restartComplete keeps scheduling
	 * itself from there.
	 */
	static void restartGroupServer(PlugIn plugIn)
	{
		restartPlugin = plugIn;
		restartTimer = createRestartTimer(300);
		restartTimer.start();
	}

	private static Timer createRestartTimer(int delay)
	{
		// One-shot so each step fires once; the listener re-enables the frame controls only when a
		// step reports the restart finished.
		Timer timer = new Timer(delay,
            new java.awt.event.ActionListener(){
				public void actionPerformed(java.awt.event.ActionEvent event){
                    if(PlugIns.restartComplete())
						CMA5000FocusManager.setFrameControlsEnabled(true);
				}
			});
		timer.setRepeats(false);
		return timer;
	}

	/**
	 * Asks each module whether it needs an upgrade or downgrade, collects those that do in Update,
	 * asks the user to confirm, then starts them. Returns true only if at least one module is left
	 * running an update, in which case the main frame switches to the update status panel.
	 */
	private static boolean updateAll(boolean bUpgrade)
	{
		PlugIn plugIn;
		int updateReport;
		Vector pluginsRemoved;
		int ret;
		String statusString;
		String updateStatus;
		String updateTitle;

		pluginsRemoved = new Vector(1, 1);
		if(bUpgrade)
		{
			updateStatus = UPGRADE_STATUS;
			updateTitle = UPGRADE_TITLE;
		}
		else
		{
			updateStatus = DOWNGRADE_STATUS;
			updateTitle = DOWNGRADE_TITLE;
		}

		Update.reset();

		SystemMonitor.normal("Plugin version validation started...");
		for(int i = 0; i < numPlugIns; i++)
		{
			plugIn = (PlugIn) plugIns.get(i);
			SystemMonitor.normal("Checking " + updateStatus + " for plugin [" +
				plugIn.getClassName() + "]");

			plugIn.setStatus(Res.getStringResource("AM4"));
			try
			{
				if(bUpgrade)
					updateReport = plugIn.isUpgradeRequired();
				else
                    updateReport = plugIn.isDowngradeRequired();
			}
			catch(AbstractMethodError error)
			{
				/*
				** assume that the module does not implement the
				** update entry points
				*/
				updateReport = 0;
				SystemMonitor.throwable(error);
			}
			catch(Throwable throwable)
			{
				/*
				** Instantiation of the plugIn has succeeded, but an indeterminate
				** failure has occured that must be accommodated.  Remove the plugIn
				** and report the event but do not sabotage the remaining frame initialization
				*/
				SystemMonitor.throwable(throwable);
				// i-- re-examines the same index, which now holds the next module; both the module
				// and its init timer are removed.
				removePlugIn(i--);
				if(bUpgrade)
					statusString = Res.getStringResource("AM5");
				else
					statusString = Res.getStringResource("AM6");
				plugIn.setStatus(statusString);
				continue;
			}
			// A positive report means an update is needed and is passed to Update with the
			// module's index; 0 or less means none.
			if(updateReport > 0)
				Update.add(plugIn, i, updateReport);
		}

		int numRequiringUpdate = Update.getNumPlugIns();
		if(numRequiringUpdate > 0)
		{
			ret = JOptionPane.showConfirmDialog(CMA5000.getMainFrame(),
				"" + updateTitle + " is indicated - Estimated Time [" +
				Update.getFormattedTotalRequiredUpdateTime() + "]\n\nProceed with " +
				updateTitle + "?\n\n",
				"Proceed with " + updateTitle + "?",
				JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
			// Only an explicit No cancels; closing the dialog returns CLOSED_OPTION and the update
			// goes ahead.
			if(ret == JOptionPane.NO_OPTION)
				numRequiringUpdate = 0;
		}

		if(numRequiringUpdate > 0)
		{
			for(int i = 0 ; i < numRequiringUpdate; i++)
			{
				plugIn = Update.getPlugIn(i);
				try
				{
					if(bUpgrade)
						plugIn.upgrade();
					else
						plugIn.downgrade();
				}
				catch (Throwable throwable)
				{
					/*
					** Instantiation of the plugIn has succeeded, but an indeterminate
					** failure has occured that must be accommodated.  Remove the plugIn
					** and report the event but do not sabotage the remaining frame initialization
					*/
					SystemMonitor.throwable(throwable);
					// Same index trick on the Update list: with 3 requested and the second
					// failing, it is removed, i returns to 0, and the loop ends after index 1,
					// which now holds the former third.
					Update.remove(i--);
					numRequiringUpdate--;
				}
			}
			if(numRequiringUpdate == 0)
			{
				JOptionPane.showMessageDialog(CMA5000.getMainFrame(),
					updateTitle + " unable to proceed",
					updateTitle + " Failure", JOptionPane.INFORMATION_MESSAGE);
			}
		}

		if(numRequiringUpdate > 0)
		{

			CMA5000.getMainFrame().setUpdateMode(Update.getUpdateStatusPanel(),
				bUpgrade ? "Upgrading..." : "Downgrading...");
			// Recorded just before isUpdateAll starts polling.
			Update.setStartTime();

			SystemMonitor.normal("Plugin version validation complete.");
			return true;
		}

		SystemMonitor.normal("Plugin version validation complete.");
		return false;
	}

	/**
	 * Polls each module in Update for completion and percentage and returns true when every module
	 * still listed is done; a module that throws is dropped and counts neither way. Example: 3
	 * listed, one throws and two report done gives 2 == 2, so true.
	 */
	private static boolean isUpdateAll(boolean bUpgrade)
	{
		PlugIn plugIn;
		boolean updateComplete;
		String updateStatus;
		String updateTitle;
		int percentComplete;
		int numComplete = 0;

		int numRequiringUpdate = Update.getNumPlugIns();
		if(bUpgrade)
		{
			updateStatus = UPGRADE_STATUS;
			updateTitle = UPGRADE_TITLE;
		}
		else
		{
			updateStatus = DOWNGRADE_STATUS;
			updateTitle = DOWNGRADE_TITLE;
		}

		Update.setElapsedTime();

		for(int i=0;i<numRequiringUpdate;i++)
		{
			plugIn = Update.getPlugIn(i);
			try
			{
				if(bUpgrade)
				{
					updateComplete = plugIn.isUpgradeComplete();
					percentComplete = plugIn.upgradeCompletion();
				}
				else
				{
					updateComplete = plugIn.isDowngradeComplete();
					percentComplete = plugIn.downgradeCompletion();
				}

				Update.setPercentComplete(i, percentComplete);
			}
			catch(Throwable throwable)
			{
				/*
				** Instantiation of the plugIn has succeeded, but an indeterminate
				** failure has occured that must be accommodated.  Remove the plugIn
				** and report the event but do not sabotage the remaining frame initialization
				*/
				SystemMonitor.throwable(throwable);
				updateComplete = false;
				Update.remove(i--);
				numRequiringUpdate--;
			}

			if(updateComplete)
				numComplete++;
		}
		if(numRequiringUpdate == numComplete)
			return true;
		else
		{
			// Not finished: if the update time limit has run out the user is told and the system
			// reboots, and true is returned so the caller leaves the polling state.
			if(Update.isUpdateExpired())
			{
				JOptionPane.showMessageDialog(CMA5000.getMainFrame(),
					updateTitle + " has timed out.  System will now reboot",
					updateTitle + " Timeout",
					JOptionPane.INFORMATION_MESSAGE);

				Desktop.reboot();
				return true;
			}
			return false;
		}
	}

    /**
     * Starts every module's initialization and its init timer; a module whose initialize() throws
     * is removed with its timer, and i-- keeps the loop on the index the next module moved into.
     */
    private static void initializeAll(){
		SystemMonitor.normal("Plugin initialization start started...");
		SystemMonitor.normal("" + numPlugIns + " plugin to initialize.");
		for(int i = 0;i < numPlugIns;i++){
			PlugIn plugIn = (PlugIn)plugIns.get(i);
			SystemMonitor.normal("Initializing plugin [" + plugIn.getClassName() + "]");
			plugIn.setStatus(Res.getStringResource("AK"));
			try{
				plugIn.initialize();
			}catch(Throwable throwable){
				/*
				** Instantiation of the plugIn has succeeded, but an indeterminate
				** failure has occured that must be accommodated.  Remove the plugIn
				** and report the event but do not sabotage the remaining frame initialization
				*/
				SystemMonitor.throwable(throwable);
				removePlugIn(i--);
				plugIn.setStatus(Res.getStringResource("AL"));
				continue;
			}
			// Timer i still matches module i here because removals take the timer too.
			startPlugInInitTimer(i);
        }
		SystemMonitor.normal("Plugin initialization start complete.");
	}

	/**
	 * Serial counterpart of initializeAll, working on currentInitPlugin only.
	 */
	private static void initialize()
    {
		if(currentInitPlugin == null)
			return;

        PlugIn plugIn = currentInitPlugin;
        plugIn.setStatus(Res.getStringResource("AK"));
        try{
            plugIn.initialize();
            // The timer index is the module's current position; in serial mode one timer is added
            // per created module, in the same order.
            startPlugInInitTimer(plugIns.indexOf(plugIn));
        }catch(Throwable throwable){
            /*
            ** Instantiation of the plugIn has succeeded, but an indeterminate
            ** failure has occured that must be accommodated.  Remove the plugIn
            ** and report the event but do not sabotage the remaining frame initialization
            */
            SystemMonitor.throwable(throwable);
            removePlugIn(currentInitPlugin);
            plugIn.setStatus(Res.getStringResource("AL"));
			currentInitPlugin = null;
        }
       }

	/**
	 * Polls every module once: finished ones have their timer stopped and stay only if
	 * getInitSuccess is true, while unfinished ones have their own status passed back through
	 * setStatus. Returns true when every module still present has succeeded, e.g. 4 modules with 1
	 * failed leaves numPlugIns 3, and 3 successes give 3 == 3; with no modules 0 == 0 is true.
	 */
	private static boolean isInitializedAll()
    {
		PlugIn plugIn;
		String status;
		boolean initialized;
		boolean initSuccess;
		int numComplete = 0;

		SystemMonitor.normal("Entered isInitializedAll()..., numPlugIns to test = " + numPlugIns);

		for(int i = 0;i < numPlugIns;i++)
        {
			// Reset per module so an unfinished one never counts as complete.
			initSuccess = false;
			plugIn = (PlugIn)plugIns.get(i);
			try{
                SystemMonitor.normal("initialized = plugIn.isInitialized(), " + plugIn.getClassName());
				initialized = plugIn.isInitialized();
                SystemMonitor.normal("\t\t...returned [" + initialized +"]" );
			}catch(Throwable throwable){
				/*
				** Instantiation of the plugIn has succeeded, but an indeterminate
				** failure has occured that must be accommodated.  Remove the plugIn
				** and report the event but do not sabotage the remaining frame initialization
				*/
				SystemMonitor.throwable(throwable);
				removePlugIn(i--);
				plugIn.setStatus(Res.getStringResource("AL"));
				continue;
			}

			if(initialized)
            {
				// Stopped first so the timeout listener cannot remove a module that has already
				// reported.
				stopPlugInInitTimer(i);
				plugIn.setStatus(Res.getStringResource("AM"));
				try{
                	SystemMonitor.normal("initSuccess = plugIn.getInitSuccess(), " + plugIn.getClassName());
                	initSuccess = plugIn.getInitSuccess();
                    SystemMonitor.normal("\t\t...returned [" + initSuccess + "]");
				}catch(Throwable throwable){
					SystemMonitor.throwable(throwable);
				}
				plugIn.setDescriptionLine1();
				plugIn.setDescriptionLine2();
				// A getInitSuccess that throws leaves initSuccess false, so that module is removed
				// as well.
				if(!initSuccess){
					removePlugIn(i--);
					plugIn.setStatus(Res.getStringResource("AL"));
					continue;
				}
			}
            else
            {
				try{
                	SystemMonitor.normal("status = plugIn.getStatus();, " + plugIn.getClassName());
					status = plugIn.getStatus();
                    SystemMonitor.normal("\t\t...returned [" + status + "]");
				}catch(Throwable throwable){
					/*
					** Instantiation of the plugIn has succeeded, but an indeterminate
					** failure has occured that must be accommodated.  Remove the plugIn
					** and report the event but do not sabotage the remaining frame initialization
					*/
					SystemMonitor.throwable(throwable);
					removePlugIn(i--);
					plugIn.setStatus(Res.getStringResource("AL"));
					continue;
				}
				plugIn.setStatus(status);
				}
			if(initSuccess)
				numComplete++;
		}
		SystemMonitor.normal("numPlugIns remaining = " + numPlugIns);
		SystemMonitor.normal("numComplete [" + numComplete + "], numPlugIns [" + numPlugIns + "]");
		SystemMonitor.normal("Returing from isInitializedAll() with " + (numComplete == numPlugIns) + "]");
		return numComplete == numPlugIns;
    }

	/**
	 * Returns true once the current module is settled, either successful or removed, and false
	 * while it is still initializing; a null current module counts as settled.
	 */
	private static boolean isInitialized()
    {
		PlugIn plugIn;
		String status;
		boolean initialized, initSuccess = false;

		if(currentInitPlugin == null)
			return true;

		plugIn = currentInitPlugin;

		try{
            initialized = plugIn.isInitialized();
		}catch(Throwable throwable){
			/*
			** Instantiation of the plugIn has succeeded, but an indeterminate
			** failure has occured that must be accommodated.  Remove the plugIn
			** and report the event but do not sabotage the remaining frame initialization
			*/
			SystemMonitor.throwable(throwable);
			removePlugIn(currentInitPlugin);
			plugIn.setStatus(Res.getStringResource("AL"));
			currentInitPlugin = null;
			return true;
		}
		if(initialized){
			// Timer located through the module's current index.
			stopPlugInInitTimer(plugIn);
			plugIn.setStatus(Res.getStringResource("AM"));
			try{
                initSuccess = plugIn.getInitSuccess();
			}catch(Throwable throwable){
				SystemMonitor.throwable(throwable);
			}
			plugIn.setDescriptionLine1();
			plugIn.setDescriptionLine2();
			if(!initSuccess){
				removePlugIn(currentInitPlugin);
				plugIn.setStatus(Res.getStringResource("AL"));
				currentInitPlugin = null;
			}
			return true;
        }else{
			try{
				status = plugIn.getStatus();
			}catch(Throwable throwable){
				/*
				** Instantiation of the plugIn has succeeded, but an indeterminate
				** failure has occured that must be accommodated.  Remove the plugIn
				** and report the event but do not sabotage the remaining frame initialization
				*/
				SystemMonitor.throwable(throwable);
				removePlugIn(currentInitPlugin);
				plugIn.setStatus(Res.getStringResource("AL"));
				currentInitPlugin = null;
				return true;
			}
			plugIn.setStatus(status);
		}
       return false;
    }

	/**
	 * Creates a module for every slot the service reports, skipping slots whose data or object
	 * cannot be made, then gives each created module one init timer; always returns true.
	 */
	private static boolean createAll(){
		PlugIn plugIn;
		pluginData data;
		String plugInClassName;
		long count = getCount();

		// A service slot is not a module id: failed slots are skipped, so ids stay dense while
		// slots may have gaps.
		for(int i=0;i<count;i++){
			try{
				data = getPluginData(i);
			}catch(Exception e){ SystemMonitor.throwable(e);data = null;}
			if(data != null){

                plugInClassName = "com.telromex.cma5000." + data.Class;
				if((plugIn = createPlugInObject(plugInClassName, data)) != null){
					plugIns.add(plugIn);
        			CMA5000.getMainFrame().addStartupPanel(plugIn.getStartupPanel());
				}
			}
		}
		numPlugIns = plugIns.size();
		for(int i = 0; i < numPlugIns; i++)
		{
        	// Timers are added after the list is final, so timer i belongs to module i.
        	addPlugInInitTimer(plugInInitTimeoutlistener);
		}
		return true;
	}

	/**
	 * Moves the serial cursor on by one and creates that slot's module, which becomes
	 * currentInitPlugin with its own init timer. Returns true when a module was made or when the
	 * cursor is on the last slot, so a failed final slot still lets the machine finish.
	 */
	private static boolean create(){
		PlugIn plugIn;
		pluginData data;
		String plugInClassName;
		long count = getCount();
		currentInitPlugin = null;
		try{
		   // Pre-increment: the first call after the reset to -1 reads slot 0.
		   data = getPluginData(++currentInitID);
		}catch(Exception e){ SystemMonitor.throwable(e);data = null;}
		if(data != null){
			plugInClassName = "com.telromex.cma5000." + data.Class;
			if((plugIn = createPlugInObject(plugInClassName, data)) != null){
				plugIns.add(plugIn);
				CMA5000.getMainFrame().addStartupPanel(plugIn.getStartupPanel());
				currentInitPlugin = plugIn;
				addPlugInInitTimer(plugInInitTimeoutlistener);
				return true;
			}
		}
		// E.g. count 3: a failure at slot 1 returns false and the next tick tries slot 2, while a
		// failure at slot 2 returns true.
		return (currentInitID == count - 1) ? true : false;
	}

	private static void addPlugInInitTimer(ActionListener listener){
		if(initTimers == null)
			initTimers = new Vector(1,1);
		// Appended but not started; initializeAll or initialize starts it.
		initTimers.add(new javax.swing.Timer(PLUGIN_TIMEOUT, listener));
	}
	private static void removePlugInInitTimer(int id){
		// Removes and stops the timer at the same index as the module being removed.
		Timer plugInTimer = (Timer)initTimers.remove(id);
		plugInTimer.stop();
	}
	private static void startPlugInInitTimer(int id){
		Timer plugInTimer = (Timer)initTimers.get(id);
		plugInTimer.start();
	}
    private static void stopPlugInInitTimer(int id)
    {
		Timer plugInTimer = (Timer)initTimers.get(id);
		plugInTimer.stop();
	}

	private static void stopPlugInInitTimer(PlugIn plugIn)
	{
		// Resolves the module to its current index first.
		stopPlugInInitTimer(plugIns.indexOf(plugIn));
	}

	private static void destroyPlugInInitTimers(){
		// Drops both references; a later run builds a new listener in QUERY_STATUS and a new
		// vector on the first addPlugInInitTimer.
		initTimers = null;
		plugInInitTimeoutlistener = null;
	}

	/**
	 * Frees a module only for the instrument that holds it, compared by reference, then detaches
	 * that instrument as listener, so a listener failure is thrown after free() has run. A wrong
	 * owner gives PluginNotAllocatedException and a bad id PluginNotFoundException, each logged
	 * before it is thrown.
	 */
	public synchronized void releasePlugIn(Instrument instrument, int id)
								throws PluginNotAllocatedException, PluginNotFoundException, PluginListenerException
	{
		if(id < numPlugIns && id >= 0)
        {
			PlugIn plugIn = (PlugIn) plugIns.get(id);
			if(plugIn.getOwner() == instrument)
            {
				plugIn.free();
				try{
                    plugIn.removeplugInListener((plugInListener) instrument);
				}catch(Throwable throwable){
					PluginListenerException plugEx = new PluginListenerException(throwable.getMessage());
					SystemMonitor.throwable(plugEx);
					throw (plugEx);
				}
			}
			else
			{
				PluginNotAllocatedException plugEx = new PluginNotAllocatedException(instrument.getClass().getName());
				SystemMonitor.throwable(plugEx);
				throw (plugEx);
			}
		}
		else
		{
			PluginNotFoundException plugEx = new PluginNotFoundException(instrument.getClass().getName());
			SystemMonitor.throwable(plugEx);
			throw (plugEx);
		}
	}

	/**
	 * Hands a free module to an instrument: the instrument is registered as listener first and the
	 * module is allocated only if that succeeds, so a failure leaves it free. An instrument that
	 * is not a plugInListener fails the cast and is reported as PluginNotSupportedException; a
	 * busy module gives PluginNotAvailableException and a bad id PluginNotFoundException.
	 */
	public synchronized PlugIn allocatePlugIn(Instrument instrument, int id)
				throws PluginNotSupportedException, PluginNotAvailableException,
							PluginNotFoundException, PluginListenerException, InstrumentNotActiveException
	{
		if(id < numPlugIns && id >= 0)
		{

			PlugIn plugIn = (PlugIn) plugIns.get(id);

			if(plugIn.isFree())
            {
				try
                {
                    plugIn.addplugInListener((plugInListener) instrument);
				}catch(ClassCastException exception){
					PluginNotSupportedException plugEx = new PluginNotSupportedException(exception.getMessage());
					SystemMonitor.throwable(plugEx);
					throw (plugEx);
				}catch(Throwable throwable){
					PluginListenerException plugEx = new PluginListenerException(throwable.getMessage());
					SystemMonitor.throwable(plugEx);
					throw (plugEx);
				}
				plugIn.allocate(instrument);
				return plugIn;
			}
			else
			{
				PluginNotAvailableException plugEx = new PluginNotAvailableException(instrument.getClass().getName());
				SystemMonitor.throwable(plugEx);
				throw (plugEx);
			}
		}
		else
		{
			PluginNotFoundException plugEx = new PluginNotFoundException(instrument.getClass().getName());
			SystemMonitor.throwable(plugEx);
			throw (plugEx);
		}
	}

    /**
     * Each per-id getter from here on forwards to the module at that index and, for an id outside
     * 0..numPlugIns-1, logs and throws PluginNotFoundException.
     */
    public String getBusinessUnit(int id) throws PluginNotFoundException {

		if(id < numPlugIns && id >= 0){
			PlugIn plugIn = (PlugIn) plugIns.get(id);
            return plugIn.getBusinessUnit();
		}
		else{
			PluginNotFoundException plugEx = new PluginNotFoundException();
			SystemMonitor.throwable(plugEx);
			throw (plugEx);
		}
    }

    public String getSite(int id) throws PluginNotFoundException {
        if(id < numPlugIns && id >= 0){
            PlugIn plugIn = (PlugIn) plugIns.get(id);
            return plugIn.getSite();
        }
        else{
            PluginNotFoundException plugEx = new PluginNotFoundException();
            SystemMonitor.throwable(plugEx);
            throw (plugEx);
        }
    }

    public String getFamily(int id) throws PluginNotFoundException{
		if(id < numPlugIns && id >= 0)
		{
			PlugIn plugIn = (PlugIn) plugIns.get(id);
			return plugIn.getFamily();
		}
		else
		{
			PluginNotFoundException plugEx = new PluginNotFoundException();
			SystemMonitor.throwable(plugEx);
			throw (plugEx);
		}
    }

    public String getModel(int id) throws PluginNotFoundException
                                                    {
		if(id < numPlugIns && id >= 0){
			PlugIn plugIn = (PlugIn) plugIns.get(id);
			return plugIn.getModel();
		}
		else{
			PluginNotFoundException plugEx = new PluginNotFoundException();
			SystemMonitor.throwable(plugEx);
			throw (plugEx);
		}
    }
	public int getReqdPower3Volts(int id) throws PluginNotFoundException
	{
		if(id < numPlugIns && id >= 0){
			PlugIn plugIn = (PlugIn) plugIns.get(id);
			return plugIn.getReqdPower3Volts();
		}else{
			PluginNotFoundException plugEx = new PluginNotFoundException();
			SystemMonitor.throwable(plugEx);
			throw (plugEx);
		}

	}

	public int getReqdPower5Volts(int id) throws PluginNotFoundException
                                                    {
		if(id < numPlugIns && id >= 0){
			PlugIn plugIn = (PlugIn) plugIns.get(id);
			return plugIn.getReqdPower5Volts();
		}
		else{
			PluginNotFoundException plugEx = new PluginNotFoundException();
			SystemMonitor.throwable(plugEx);
			throw (plugEx);
		}

	}

	public int getReqdPowerPlus12Volts(int id) throws PluginNotFoundException
	{
		if(id < numPlugIns && id >= 0){
			PlugIn plugIn = (PlugIn) plugIns.get(id);
			return plugIn.getReqdPowerPlus12Volts();
		}
		else{
			PluginNotFoundException plugEx = new PluginNotFoundException();
			SystemMonitor.throwable(plugEx);
			throw (plugEx);
		}

	}

	public int getReqdPowerNeg12Volts(int id) throws PluginNotFoundException
	{
		if(id < numPlugIns && id >= 0){
			PlugIn plugIn = (PlugIn) plugIns.get(id);
			return plugIn.getReqdPowerNeg12Volts();
		}
		else{
			PluginNotFoundException plugEx = new PluginNotFoundException();
			SystemMonitor.throwable(plugEx);
			throw (plugEx);
		}

	}

	public int getQuality12Volts(int id) throws PluginNotFoundException
	{
		if(id < numPlugIns && id >= 0){
			PlugIn plugIn = (PlugIn) plugIns.get(id);
			return plugIn.getQuality12Volts();
		}
		else{
			PluginNotFoundException plugEx = new PluginNotFoundException();
			SystemMonitor.throwable(plugEx);
			throw (plugEx);
		}
	}
	/**
	 * Returns the ids, in ascending order, of the modules the parsed requirement accepts; a null
	 * or empty spec, an empty registry or a spec that fails to parse all give an empty array.
	 */
	public int[] getCandidates(String requirementSpec)
	{
		InstrumentRequirements.PluginRequirement pluginRequirement;
		int[] candidates = {};

		if (requirementSpec == null
			|| requirementSpec.length() == 0
			|| numPlugIns == 0)
		{
			return candidates;
		}

		try
		{
			pluginRequirement =
				new InstrumentRequirements.PluginRequirement(requirementSpec);
		}
		catch(Exception exception)
		{
			SystemMonitor.throwable(exception);
			return candidates;
		}

		Vector pluginIDs = new Vector(1);
		int numCandidates;
		for(int j=0;j<numPlugIns;j++)
		{
			if(pluginRequirement.isSupported(getPlugIn(j)))
				pluginIDs.add(new Integer(j));
		}
		numCandidates = pluginIDs.size();
        candidates = new int[numCandidates];
		for(int i=0;i<numCandidates;i++)
			candidates[i] = ((Integer) pluginIDs.get(i)).intValue();

		return candidates;

	}
	public boolean hasSufficientPower(int[] plugInIDs) throws PluginNotFoundException
	{
		// The power check for the given ids is left entirely to PowerSupply.
		return PowerSupply.isSufficient(plugInIDs);
	}

	/**
	 * Startup panel showing an icon above two large text lines and a small status line, placed
	 * with absolute bounds once in the constructor.
	 */
	static class PlugInsStartupPanel extends hwStartupPanel{

		private JLabel line1Label = new JLabel();
		private JLabel line2Label = new JLabel();
		private JLabel line3Label = new JLabel();
		private int line1Y;

		PlugInsStartupPanel(){
			this("","","",null);
		}

        PlugInsStartupPanel(String line1, String line2, String status, ImageIcon icon){
			super(icon);

            // Without an icon argument the installation-specific image is loaded as a resource
            // relative to this class; if that fails the error is only logged.
            if(icon == null)
	            try{
						setIcon(new ImageIcon(PlugIns.class.getResource(STARTUP_ICON)));
            }catch(Exception e){SystemMonitor.throwable(e);}
				line1Label.setFont(largeFont);
				line2Label.setFont(largeFont);
				line3Label.setFont(smallFont);

				// Placeholder X text gives each label a non-zero preferred height even when its
				// text is empty; the real text is put back once the bounds are set.
				line1Label.setText(line1.length() == 0 ? "X" : line1);
				line2Label.setText(line2.length() == 0 ? "X" : line2);
				line3Label.setText(status.length() == 0 ? "X" : status);

				line1Label.setHorizontalAlignment(SwingConstants.CENTER);
				line2Label.setHorizontalAlignment(SwingConstants.CENTER);
				line3Label.setHorizontalAlignment(SwingConstants.CENTER);

				this.add(line3Label, null);
				this.add(line1Label, null);
				this.add(line2Label, null);


				Dimension preferredSize1 = line1Label.getPreferredSize();
				Dimension preferredSize2 = line2Label.getPreferredSize();
				Dimension preferredSize3 = line3Label.getPreferredSize();

				int statusY = PANEL_PREFERRED_HEIGHT - ((int) (preferredSize3.height * 1.5));
				line1Y = statusY - 2 * preferredSize1.height - preferredSize2.height;

				Rectangle bounds = new Rectangle(0, line1Y, PANEL_PREFERRED_WIDTH, preferredSize1.height);
				line1Label.setBounds(bounds);
				bounds = new Rectangle(0, statusY - 2 * preferredSize1.height, PANEL_PREFERRED_WIDTH,
									preferredSize2.height);
				line2Label.setBounds(bounds);
				bounds = new Rectangle(0, statusY, PANEL_PREFERRED_WIDTH, preferredSize3.height);
				line3Label.setBounds(bounds);

				line1Label.setText(line1);
				line2Label.setText(line2);
				line3Label.setText(status);
		}

		public void paintComponent(Graphics g){
			super.paintComponent(g);
			icon.paintIcon(this, g, PANEL_PREFERRED_WIDTH / 2 - (icon.getIconWidth()/2), (line1Y / 2) - (icon.getIconHeight()/2));
		}

		protected void setLine1(String line){
			line1Label.setText(line);
			// paintImmediately repaints synchronously instead of queueing a repaint, so the text
			// shows even while the event thread is busy in a long step; setLine2 and setStatus do
			// the same.
			line1Label.paintImmediately(new Rectangle(0,0,line1Label.getWidth(),
				line1Label.getHeight()));
		}
		protected void setLine2(String line){
			line2Label.setText(line);
			line2Label.paintImmediately(new Rectangle(0,0,line2Label.getWidth(),
				line2Label.getHeight()));
		}
        protected void setStatus(String status){
			line3Label.setText(status);
			line3Label.paintImmediately(new Rectangle(0,0,line3Label.getWidth(),
				line3Label.getHeight()));
		}
	}
}
