/*
 * Connects an instrument's screens to an OTDR module reached over CORBA. Calls from the instrument
 * go straight to the otdrInterface stub that initialize finds. The module's reports arrive on the
 * Callbacks servant and are passed to the listener lists. The laser table is rebuilt from the
 * module's GSLaserSetting array and cached; each laser keeps its own test settings, and startTest
 * copies them into GSOtdrSettings. clientID holds the registration: it is 0 until
 * connectInstrument registers the callback reference, and it is passed back on every mode start
 * and stop. The timedTest flag, set by startTest and by the testStart and advanceToTest reports,
 * decides whether countdown events follow data and end reports.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

import com.telromex.cma5000.ont.ut.framework.ORB;
import com.telromex.cma5000.ont.ut.framework.PlugIn;
import com.telromex.cma5000.ont.ut.framework.plugInListener;
import com.telromex.cma5000.ont.ut.framework.pluginData;
import com.telromex.cma5000.ont.ut.util.WideChar;

import java.util.Vector;

import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;

/**
 * The OTDR plug-in: the framework's view of an OTDR module, created by name with the module's pluginData.
 * It finds the module (otdrInterface) in the name service, keeps the laser table with the test settings
 * chosen for each laser, starts and stops acquisitions, and hands the module's reports on to its listeners:
 * the plugInListeners (otdrListener, connectionCheckListener, faultLocateListener, LTSListener, VFLListener),
 * and the laser status, attenuation, countdown, parameter and auto mode listeners.
 * <p>
 * An instrument calls connectInstrument() and then startOTDR(), startLTS() or startVFL() to take the module
 * into its mode; stopOTDR() (stopLTS(), stopVFL()) and disconnectInstrument() give it back.
 */
public class otdr extends PlugIn
{
  /**
   * Display names of the three module kinds, read from the resource strings once, when the class
   * is loaded.
   */
  public static String MultiModeModule = Res.getStringResource(ResKeys.OTDR_MM_MODULE);
  public static String SingleModeModule = Res.getStringResource(ResKeys.OTDR_SM_MODULE);
  public static String QuadModule = Res.getStringResource(ResKeys.OTDR_QUAD_MODULE);

  /**
   * Stays null until the initialize thread narrows the name service reference; methods that call
   * it directly need initialize to have found the module.
   */
  private otdrInterface module = null;
  private Callbacks callbacks = null;
  private otdrCallbackInterface callbackRef = null;
  /**
   * 0 means not registered. connectInstrument sets it from registerClient, disconnectInstrument
   * puts it back to 0, and the start and stop calls pass it so the module knows which client is
   * acting.
   */
  private int clientID = 0;

  /**
   * Written by the initialize thread and read by the framework's thread. Because it is volatile
   * and written last, a caller that sees true also sees the module, pluginInfo, cdInfo,
   * initSuccess and status written before it.
   */
  private volatile boolean initialized = false;
  private boolean initSuccess = false;
  private String status = "";

  /**
   * Wraps pluginInfo once it is read and supplies the description, model and serial strings that
   * the framework getters return.
   */
  private OTDRPluginInfo info = new OTDRPluginInfo();
  private GSPluginInfo pluginInfo = null;
  private GSCdInfo cdInfo = null;

  /**
   * Null until the first getLaserTable or getCurrentLaserTable call; getLaserTable replaces it,
   * getFullCDLaserTable leaves it alone.
   */
  private laser[] lasers = null;
  /**
   * Index into lasers, used directly by getRangeNominal and autoModeComplete; getLaserTable resets
   * it to 0 when a new, shorter table leaves it out of range.
   */
  private int activeLaserIndex = 0;
  /**
   * True while the running acquisition is timed. It is written from startTest on the caller's
   * thread and from the module's reports, and it gates the countdown events.
   */
  private boolean timedTest = false;

  private ServerT6Strings t6Strings = null;
  private LTSParameters ltsParameters = null;
  private VFLParameters vflParameters = new VFLParameters();

  /**
   * Holds listeners of every plug-in listener interface together; the fire paths pick out one
   * interface with plugInListeners(Class). The other vectors each hold a single listener type.
   */
  private Vector plugInListeners = new Vector();
  private Vector laserStatusListeners = new Vector();
  private Vector rtAttenuationListeners = new Vector();
  private Vector cdListeners = new Vector();
  private Vector parameterListeners = new Vector();
  private Vector autoModeListeners = new Vector();

  public otdr(pluginData data)
  {
    super(data);
  }

  //
  // PlugIn

  public void addplugInListener(plugInListener listener)
  {
    plugInListeners.add(listener);
  }

  public void removeplugInListener(plugInListener listener)
  {
    plugInListeners.remove(listener);
  }

  /**
   * Looks the module up in the name service and reads its description, in a thread of its own; the
   * framework follows it through isInitialized and getStatus.
   */
  protected void initialize()
  {
    // The status moves from PLUGIN_INIT to PLUGIN_BOARD_INFO once the module is found, then to
    // PLUGIN_INIT_COMPLETE. A failure ends in PLUGIN_MISSING or PLUGIN_INIT_FAILED instead.
    status = Res.getStringResource(ResKeys.PLUGIN_INIT);
    new Thread("otdr initialize")
    {
      public void run()
      {
        try
        {
          // Looks the module up through the framework ORB; narrow turns the generic reference into
          // the typed otdrInterface stub, and a failure here leaves module null.
          module = otdrInterfaceHelper.narrow(ORB.getClient(otdrInterface.SERVICE_OBJECT_NAME, "PlatformService"));
          status = Res.getStringResource(ResKeys.PLUGIN_BOARD_INFO);
          pluginInfo = module.getPluginInfo();
          info.setPluginInfo(pluginInfo);
          cdInfo = module.getCdInfo();
          initSuccess = true;
          status = Res.getStringResource(ResKeys.PLUGIN_INIT_COMPLETE);
        }
        catch (Throwable t)
        {
          // module still null means the lookup or narrow failed; a non-null module means a later
          // call to the module threw, which counts as a failed initialization rather than a
          // missing module.
          status = (module == null) ? Res.getStringResource(ResKeys.PLUGIN_MISSING)
                                    : Res.getStringResource(ResKeys.PLUGIN_INIT_FAILED);
          t.printStackTrace();
        }
        // Set on both the success and failure paths, so the framework stops waiting either way;
        // getInitSuccess tells which path was taken.
        initialized = true;
      }
    }.start();
  }

  protected boolean isInitialized()
  {
    return initialized;
  }

  protected String getStatus()
  {
    return status;
  }

  protected boolean getInitSuccess()
  {
    return initSuccess;
  }

  protected void shutdown()
  {
    // Shutdown and power down only close the client registration. That work finishes before this
    // returns, so the matching complete checks can answer true at once.
    disconnectInstrument();
  }

  protected boolean shutdownComplete()
  {
    return true;
  }

  protected void powerdown()
  {
    disconnectInstrument();
  }

  protected boolean powerdownComplete()
  {
    return true;
  }

  protected String getDescriptionLine1()
  {
    return Res.getStringResource(ResKeys.OTDR_TITLE) + " " + info.getDesc4();
  }

  protected String getDescriptionLine2()
  {
    return info.getDesc3();
  }

  protected String getModelNameAndNo()
  {
    return info.getDesc1();
  }

  protected String getPartNoAndRev()
  {
    return info.getPartNoAndRev();
  }

  protected String getSerialNo()
  {
    return info.getDesc2();
  }

  protected String getCalibrationDate()
  {
    return info.getCalibrationDate();
  }

  protected String getBayAdapterCustomDesc1()
  {
    return info.getDesc3();
  }

  protected String getBayAdapterCustomDesc2()
  {
    return info.getDesc4();
  }

  protected int isUpgradeRequired()
  {
    // No upgrade is offered: no revision levels, 0 here, and upgrade reports itself complete at
    // 100 percent.
    return 0;
  }

  protected String[] getRevisionLevel()
  {
    return new String[0];
  }

  protected void upgrade()
  {
  }

  protected int upgradeCompletion()
  {
    return 100;
  }

  protected boolean isUpgradeComplete()
  {
    return true;
  }

  //
  // module

  public boolean isMultiMode()
  {
    // Reads pluginInfo, which stays null unless initialize succeeded; the same holds for the other
    // module kind checks.
    return pluginInfo.moduleType == CE_ModuleType.MULTI_MODE_MODULE;
  }

  public boolean isSingleMode()
  {
    return pluginInfo.moduleType == CE_ModuleType.SINGLE_MODE_MODULE;
  }

  /**
   * A multimode and singlemode module has a port for each.
   */
  public boolean isMultiPortModule()
  {
    return pluginInfo.moduleType == CE_ModuleType.QUAD_MODULE;
  }

  /**
   * The modules reached through the name service are bay modules, not the platform's built-in OTDR.
   */
  public boolean isInternal()
  {
    return false;
  }

  public boolean isCdCapable()
  {
    // cdInfo is read during initialize; a failed initialize leaves it null, so this answers false.
    return cdInfo != null && cdInfo.bCapable;
  }

  /**
   * Model, serial number, wavelengths and module type, comma separated.
   */
  public String getModuleInfo()
  {
    return info.getModelNumberScpi() + "," + info.getSerialNumberScpi() + "," + info.getAvailWavelengths() +
           "," + info.getDesc4();
  }

  /**
   * The module's stored data.
   */
  public byte[] readPlugInModule()
  {
    return module.readModule();
  }

  public String getHeaderFields()
  {
    return module.getHeaderFields();
  }

  public void setHeaderFields(String fields)
  {
    module.setHeaderFields(fields);
  }

  public void setT6Strings(ServerT6Strings strings)
  {
    t6Strings = strings;
    // Kept locally as well, so getRangeNominal can show the module's own distance unit string.
    module.setT6Strings(strings);
  }

  //
  // lasers and test settings

  /**
   * Reads the laser table from the module (with the tunable lasers when includeTunable is set); each laser
   * starts with its default settings.
   */
  public laser[] getLaserTable(boolean includeTunable)
  {
    // Asks the module again on every call and rebuilds every laser, so earlier test settings are
    // replaced by each laser's defaults; the active index survives only while it still fits.
    lasers = buildLasers(module.getLaserSettings(includeTunable));
    if (activeLaserIndex >= lasers.length)
      activeLaserIndex = 0;
    return lasers;
  }

  /**
   * All lasers including the tunable ones; the table in use is not replaced.
   */
  public laser[] getFullCDLaserTable()
  {
    // Built fresh each time and not kept, so settings made on these lasers do not reach startTest
    // through lasers.
    return buildLasers(module.getLaserSettings(true));
  }

  public laser[] getCurrentLaserTable()
  {
    // Loads the table on first use, without tunable lasers, so callers can index it without
    // calling getLaserTable first.
    if (lasers == null)
      getLaserTable(false);
    return lasers;
  }

  /**
   * Selects the port of a multi-port module; the table holds the lasers of all ports.
   */
  public laser[] setActivePort(short port)
  {
    return getCurrentLaserTable();
  }

  public int getActiveLaserIndex()
  {
    return activeLaserIndex;
  }

  public void setActiveLaserIndex(int index)
  {
    // Callers must keep this within the current table, because getRangeNominal and
    // autoModeComplete index lasers with it directly.
    activeLaserIndex = index;
  }

  /**
   * Sets a laser's test settings: range (km), resolution index within the range (0 the finest), pulse width
   * (ns) of the high resolution or long haul kind, averaging mode (0 to 3, 3 timed) and timed test length (s).
   */
  public void initTestSettings(int laserIndex, double rangeKm, int reso, int pulsewidth, boolean highRes,
                               int avgMode, int avgSeconds)
  {
    // The laser itself picks the nearest range it has and falls back to its default pulse width of
    // the chosen kind; a laserIndex outside the table throws ArrayIndexOutOfBoundsException.
    getCurrentLaserTable()[laserIndex].setTestSettings(rangeKm, reso, pulsewidth, highRes, avgMode, avgSeconds);
  }

  /**
   * Sets the boxcar filter and gain splice of a laser's chosen pulse width.
   */
  public void setFilterFlags(int laserIndex, boolean boxcarFilter, boolean gainSplice)
  {
    getCurrentLaserTable()[laserIndex].setFilterFlags(boxcarFilter, gainSplice);
  }

  /**
   * The active laser's range as shown with a live trace.
   */
  public String getRangeNominal()
  {
    laser active = getCurrentLaserTable()[activeLaserIndex];
    // The pattern rounds to at most three decimals and drops trailing zeros. For example, a 1.3f
    // range prints as "1.3 km" and a 20 km range as "20 km". The unit comes from the T6 strings
    // when they have been set.
    return rangeFormat.format(active.getRange()) + " " +
           (t6Strings != null ? WideChar.byteSeqToString(t6Strings.km) : "km");
  }

  private laser[] buildLasers(GSLaserSetting[] settings)
  {
    laser[] table = new laser[settings.length];
    // lowest starts at Float.MAX_VALUE and highest at 0, so without CD information no positive
    // laser wavelength matches either bound. For example, CD wavelengths 1530, 1550 and 1565 give
    // bounds 1530 and 1565.
    float lowest = Float.MAX_VALUE;
    float highest = 0;
    if (isCdCapable())
    {
      for (int i = 0; i < cdInfo.laserInfo.length; i++)
      {
        lowest = Math.min(lowest, cdInfo.laserInfo[i].wavelength);
        highest = Math.max(highest, cdInfo.laserInfo[i].wavelength);
      }
    }
    for (int i = 0; i < settings.length; i++)
    {
      table[i] = new laser(settings[i]);
      // Exact float equality: a laser gets a CD limit only when its wavelength equals the lowest
      // or highest CD wavelength exactly; in the example, a 1550 laser gets false for both.
      table[i].setCdLimits(settings[i].wavelength == lowest, settings[i].wavelength == highest);
    }
    return table;
  }

  private static final java.text.DecimalFormat rangeFormat = new java.text.DecimalFormat("0.###");

  //
  // connection and modes

  /**
   * Registers this plug-in with the module, which then reports to it.
   */
  public void connectInstrument()
  {
    // Already registered, so a second call does nothing; this lets startMode call it before every
    // mode start.
    if (clientID != 0)
      return;
    try
    {
      // The servant is activated once per plug-in and its reference is reused after later
      // reconnections. The RootPOA manager must be activated, or the module's callbacks would be
      // held rather than delivered.
      if (callbacks == null)
      {
        org.omg.CORBA.ORB orb = ORB.getOrb();
        POA root = POAHelper.narrow(orb.resolve_initial_references("RootPOA"));
        callbacks = new Callbacks();
        root.activate_object(callbacks);
        root.the_POAManager().activate();
        callbackRef = otdrCallbackInterfaceHelper.narrow(root.servant_to_reference(callbacks));
      }
    }
    catch (Exception e)
    {
      // Any setup failure is rethrown as the unchecked CORBA INITIALIZE exception, which carries
      // only the cause's text.
      throw new org.omg.CORBA.INITIALIZE(e.toString());
    }
    // Registration happens only after the servant is reachable, so the module can report at once;
    // if registerClient throws, clientID stays 0 and the next call tries again.
    clientID = module.registerClient(callbackRef);
  }

  public void disconnectInstrument()
  {
    // There is nothing to close when not registered or when initialize never found the module;
    // this is what lets shutdown and powerdown call it at any time.
    if (clientID == 0 || module == null)
      return;
    module.closeClient(clientID);
    clientID = 0;
  }

  /**
   * Takes the module into OTDR mode with the laser to test first.
   */
  public StartPlugin startOTDR(int laserIndex)
  {
    // Set before the mode starts, so reports that follow, such as autoModeComplete, apply to this
    // laser.
    activeLaserIndex = laserIndex;
    return startMode(otdrInterface.MODE_OTDR);
  }

  public void stopOTDR()
  {
    // Ends the mode but keeps the registration; clientID stays valid for the next startMode.
    module.stop(clientID);
  }

  private StartPlugin startMode(int mode)
  {
    connectInstrument();
    return new StartPlugin(module.start(clientID, mode));
  }

  //
  // acquisition

  /**
   * Starts an acquisition on the setup's laser with that laser's settings and the setup's test options.
   */
  public void startTest(TestSetup setup)
  {
    laser testLaser = setup.getLaser();
    activeLaserIndex = setup.getLaserIndex();
    timedTest = setup.isTimedTest();
    // For a count test the count goes in the count slot; for a timed test it goes in the seconds
    // slot, and the other slot is 0. For example, a timed setup whose getTestCount is 30 sends 0
    // then 30. Range, resolution, pulse width and filter flags come from the setup's laser.
    GSOtdrSettings settings = new GSOtdrSettings(setup.isLiveFiberCheck(), setup.getConnectionCheckMode(),
      setup.getAutoMode(), setup.getPonMode(), setup.isFaultLocateTest(), setup.getRealTimeMode(),
      setup.isTimedTest(), setup.isContinuousFireTest(), setup.isCDTest(), (short)setup.getLaserIndex(),
      testLaser.getRange(), testLaser.getReso(), testLaser.getResoTableIndex(),
      (short)testLaser.getPulsewidthIndex(), testLaser.isBoxcarFilter(), testLaser.isGainSplice(), (short)0,
      setup.isCurrentGainStateTest(), setup.getAvgModeIndex(), setup.isTimedTest() ? 0 : setup.getTestCount(),
      setup.isTimedTest() ? setup.getTestCount() : 0, setup.getLossThreshold(), setup.getReflectanceThreshold(),
      setup.getEndOfFiberThreshold());

    // Auto mode listeners hear the start before the module is asked to test, so they are ready
    // when autoModeComplete arrives.
    if (setup.getAutoMode() != CE_AutoMode.AutoMode_None)
    {
      Object[] l = autoModeListeners.toArray();
      for (int i = 0; i < l.length; i++)
        ((AutoModeListener)l[i]).autoModeStart();
    }
    module.startTest(settings);
  }

  public void stopTest()
  {
    module.stopTest();
  }

  /**
   * The trace of the last acquisition (the layout is told at otdrInterfaceOperations.getTestResults).
   */
  public byte[] getTestResults()
  {
    return module.getTestResults();
  }

  /**
   * The running trace drawn into a renderer's pixel rectangle.
   */
  public GraphData getLiveData(GSRendererSettings renderer)
  {
    return new GraphData(module.getLiveData(renderer));
  }

  public void setConnCheckAutoAdvance(boolean autoAdvance)
  {
    module.setConnCheckAutoAdvance(autoAdvance);
  }

  public int getConnCheckLevelGood()
  {
    // Fetches the whole level array from the module on every call and keeps the first entry; the
    // fair level is the second entry of a separate fetch.
    return module.getConnCheckLevels()[0];
  }

  public int getConnCheckLevelFair()
  {
    return module.getConnCheckLevels()[1];
  }

  public boolean isAttenuated()
  {
    return module.getAttenuation() > 0;
  }

  public double getAttenuation()
  {
    return module.getAttenuation();
  }

  /**
   * Attenuates the real time trace at or from a distance (km), or the whole trace.
   */
  public void attenuate(CE_Attenuate mode, double km)
  {
    module.attenuate(mode, km);
  }

  public void clearAttenuation()
  {
    // Clearing is an attenuate call with Attenuate_None and distance 0.
    module.attenuate(CE_Attenuate.Attenuate_None, 0);
  }

  //
  // loss test set

  public StartPlugin startLTS()
  {
    StartPlugin results = startMode(otdrInterface.MODE_LTS);
    // LTS_PM_START reaches listeners only when the module accepted the mode.
    if (results.isSuccessful())
      fireLTS(LTSEvent.LTS_PM_START, null);
    return results;
  }

  public void stopLTS()
  {
    module.stop(clientID);
    // The stop event is fired whatever the module did, and listeners get it through testComplete.
    fireLTS(LTSEvent.LTS_PM_STOPPED, null);
  }

  public LTSParameters getLTSParameters()
  {
    // Read from the module once, then kept; every later change updates both this copy and the
    // module.
    if (ltsParameters == null)
      ltsParameters = new LTSParameters(module.getLtsSetup());
    return ltsParameters;
  }

  public void setPMWavelengthIndex(int index)
  {
    getLTSParameters().setPMWavelengthIndex(index);
    // The local parameters are updated first, so the wavelength sent to the module and shown in
    // the event is the new one.
    module.setPMWavelength(ltsParameters.getPMWavelength());
    fireLTS(LTSEvent.LTS_PM_WAVELENGTH, null);
  }

  /**
   * Takes the present reading as the reference of the power meter's wavelength.
   */
  public void setPMReference()
  {
    // The module is read now, so the reference is the power meter's dB reading at this moment.
    setPMReference(getLTSParameters().getPMWavelength(), module.getPMReading().dB);
  }

  /**
   * Sets the reference (dBm) of a power meter wavelength (nm); false when the power meter has no such
   * wavelength.
   */
  public boolean setPMReference(int wavelength, double reference)
  {
    // The local table is checked first, so the module is never sent a wavelength the power meter
    // lacks and listeners hear nothing on false.
    if (!getLTSParameters().setPMReference(wavelength, reference))
      return false;
    module.setPMReference(wavelength, reference);
    fireLTS(LTSEvent.LTS_PM_REFERENCE, null);
    return true;
  }

  public PMReading getPMReading()
  {
    return new PMReading(module.getPMReading());
  }

  public void setLSWavelengthIndex(int index)
  {
    getLTSParameters().setLSWavelengthIndex(index);
    module.setLSWavelength(ltsParameters.getLSWavelength());
    fireLTS(LTSEvent.LTS_LS_WAVELENGTH, null);
  }

  /**
   * LTSParameters.LS_OFF, LS_CW or a modulation (Hz) from LS_MOD_MIN to LS_MOD_MAX.
   */
  public void setLSMode(int mode)
  {
    getLTSParameters().setLSMode(mode);
    module.setLSMode(mode);
    fireLTS(LTSEvent.LTS_LS_MODE, null);
  }

  public boolean startPMAutoZero()
  {
    return module.startPMAutoZero();
  }

  /**
   * One of otdrInterface.PM_AZ_IDLE, PM_AZ_RUNNING, PM_AZ_DONE, PM_AZ_FAILED.
   */
  public int getPMAutoZeroStatus()
  {
    return module.getPMAutoZeroStatus();
  }

  public boolean setPMCalFactor(int wavelength, float factor)
  {
    return module.setPMCalFactor(wavelength, factor);
  }

  public boolean setPMGainFactors(float mid, float high, float x32)
  {
    return module.setPMGainFactors(mid, high, x32);
  }

  public void writePMOptions()
  {
    module.writePMOptions();
  }

  //
  // visual fault locator

  public StartPlugin startVFL()
  {
    return startMode(otdrInterface.MODE_VFL);
  }

  public void stopVFL()
  {
    module.stop(clientID);
  }

  public VFLParameters getVFLParameters()
  {
    // This object changes only when vflStatus reports arrive, not through setVFLMode.
    return vflParameters;
  }

  /**
   * VFLParameters.VFL_OFF, VFL_CW or VFL_MOD, turned off after timeoutSeconds (0: no timeout).
   */
  public void setVFLMode(int mode, int timeoutSeconds)
  {
    // Only the module is told here; vflParameters and the VFL listeners follow when the module's
    // vflStatus report arrives.
    module.setVFL(mode, timeoutSeconds);
  }

  //
  // listeners

  public void addLaserStatusListener(LaserStatusListener listener)
  {
    laserStatusListeners.add(listener);
  }

  public void removeLaserStatusListener(LaserStatusListener listener)
  {
    laserStatusListeners.remove(listener);
  }

  public void addRtAttenuateListener(RtAttenuationListener listener)
  {
    rtAttenuationListeners.add(listener);
  }

  public void removeRtAttenuationListener(RtAttenuationListener listener)
  {
    rtAttenuationListeners.remove(listener);
  }

  public void addCdListener(CdListener listener)
  {
    cdListeners.add(listener);
  }

  public void removeCdListener(CdListener listener)
  {
    cdListeners.remove(listener);
  }

  public void addParameterListener(ParameterListener listener)
  {
    parameterListeners.add(listener);
  }

  public void removeParameterListener(ParameterListener listener)
  {
    parameterListeners.remove(listener);
  }

  public void addAutoModeListener(AutoModeListener listener)
  {
    autoModeListeners.add(listener);
  }

  public void removeAutoModeListener(AutoModeListener listener)
  {
    autoModeListeners.remove(listener);
  }

  private Object[] plugInListeners(Class type)
  {
    Vector matching = new Vector();
    // Works on a snapshot, so a listener may add or remove listeners during dispatch. Matching is
    // by runtime type, so a listener that implements both otdrListener and faultLocateListener is
    // returned for each.
    Object[] all = plugInListeners.toArray();
    for (int i = 0; i < all.length; i++)
    {
      if (type.isInstance(all[i]))
        matching.add(all[i]);
    }
    return matching.toArray();
  }

  private void fireLTS(int type, PMReading reading)
  {
    LTSEvent event = new LTSEvent(this, type);
    // Each event carries the current LTS parameters; the reading is non-null only for
    // LTS_PM_DATA_READY, which is sent from ltsData.
    event.setLTSParameters(getLTSParameters());
    event.setPMReading(reading);
    Object[] l = plugInListeners(LTSListener.class);
    for (int i = 0; i < l.length; i++)
    {
      // LTS_PM_DATA_READY goes to dataReady and LTS_PM_STOPPED to testComplete; every other type,
      // such as a wavelength, mode or reference change, goes to parameterChange.
      if (type == LTSEvent.LTS_PM_DATA_READY)
        ((LTSListener)l[i]).dataReady(event);
      else if (type == LTSEvent.LTS_PM_STOPPED)
        ((LTSListener)l[i]).testComplete(event);
      else
        ((LTSListener)l[i]).parameterChange(event);
    }
  }

  private void fireCountdown(int secondsRemaining, int phase)
  {
    CdEvent event = new CdEvent(this);
    event.setSecondsRemaining(secondsRemaining);
    Object[] l = cdListeners.toArray();
    for (int i = 0; i < l.length; i++)
    {
      // The callers pass -1 to start, 0 to update and 1 to complete the countdown; only the sign
      // of phase matters.
      if (phase < 0)
        ((CdListener)l[i]).cdStart(event);
      else if (phase == 0)
        ((CdListener)l[i]).cdUpdate(event);
      else
        ((CdListener)l[i]).cdComplete(event);
    }
  }

  /**
   * Receives the module's reports and hands them on to the listeners.
   */
  private class Callbacks extends otdrCallbackInterfacePOA
  {
    public void testStart(GSLiveTestParameters params)
    {
      LiveTestParameters liveParams = new LiveTestParameters(params);
      // Takes the timed flag from the module's own parameters before listeners run; the countdown
      // start follows the otdrListener calls.
      timedTest = params.timedTest;
      Object[] l = plugInListeners(otdrListener.class);
      for (int i = 0; i < l.length; i++)
        ((otdrListener)l[i]).testStart(liveParams);
      if (timedTest)
        fireCountdown(params.secondsRemaining, -1);
    }

    public void testStartFail(int errorCode)
    {
      // The error code picks a resource string: code 12 reads the key "T12".
      String message = Res.getStringResource("T" + errorCode);
      Object[] l = plugInListeners(otdrListener.class);
      for (int i = 0; i < l.length; i++)
        ((otdrListener)l[i]).testStartFail(message);
    }

    public void dataReady(GSDataReady data)
    {
      otdrEvent event = new otdrEvent(otdr.this, data);
      Object[] l = plugInListeners(otdrListener.class);
      for (int i = 0; i < l.length; i++)
        ((otdrListener)l[i]).dataReady(event);
      // For a timed test, each data report is followed by a countdown update with the module's
      // seconds remaining.
      if (timedTest)
        fireCountdown(data.secondsRemaining, 0);
    }

    public void advanceToTest(GSAdvanceToTest data)
    {
      timedTest = data.timedTest;
      otdrTestChangeEvent event = new otdrTestChangeEvent(otdr.this, data);
      Object[] l = plugInListeners(otdrListener.class);
      for (int i = 0; i < l.length; i++)
        ((otdrListener)l[i]).testStatusChange(event);
    }

    public void testEnd(GSTestStatus testStatus, GSDataReady data)
    {
      otdrEvent event = new otdrEvent(otdr.this, data);
      Object[] l = plugInListeners(otdrListener.class);
      for (int i = 0; i < l.length; i++)
      {
        // TEST_FAIL goes to testFail, TEST_WARNING to testWarning, and any other status counts as
        // complete.
        if (testStatus.status == otdrCallbackInterface.TEST_FAIL)
          ((otdrListener)l[i]).testFail(event);
        else if (testStatus.status == otdrCallbackInterface.TEST_WARNING)
          ((otdrListener)l[i]).testWarning(event);
        else
          ((otdrListener)l[i]).testComplete(event);
      }
      // A timed test ends its countdown with 0 seconds remaining, after the listeners have heard
      // the end.
      if (timedTest)
        fireCountdown(0, 1);
    }

    public void connCheckStart(GSStartConnCheck data)
    {
      connectionCheckEvent event = new connectionCheckEvent(otdr.this, data);
      Object[] l = plugInListeners(connectionCheckListener.class);
      for (int i = 0; i < l.length; i++)
        ((connectionCheckListener)l[i]).connectionCheckStart(event);
    }

    public void connCheckUpdate(int level, boolean renderRequired)
    {
      connectionCheckEvent event = new connectionCheckEvent(otdr.this, level, renderRequired);
      Object[] l = plugInListeners(connectionCheckListener.class);
      for (int i = 0; i < l.length; i++)
        ((connectionCheckListener)l[i]).connectionCheckUpdate(event);
    }

    public void connCheckComplete()
    {
      Object[] l = plugInListeners(connectionCheckListener.class);
      for (int i = 0; i < l.length; i++)
        ((connectionCheckListener)l[i]).connectionCheckComplete();
    }

    public void faultLocateFasStart()
    {
      Object[] l = plugInListeners(faultLocateListener.class);
      for (int i = 0; i < l.length; i++)
        ((faultLocateListener)l[i]).faultLocateFasStart();
    }

    public void faultLocateFasComplete()
    {
      Object[] l = plugInListeners(faultLocateListener.class);
      for (int i = 0; i < l.length; i++)
        ((faultLocateListener)l[i]).faultLocateFasComplete();
    }

    public void faultLocateSummary(GSFlSummaryData data)
    {
      faultLocateEvent event = new faultLocateEvent(otdr.this, data);
      Object[] l = plugInListeners(faultLocateListener.class);
      for (int i = 0; i < l.length; i++)
        ((faultLocateListener)l[i]).faultLocateSummary(event);
    }

    public void autoModeComplete(GSAutoModeComplete data)
    {
      // The chosen settings go into the active laser before the parameter listeners run, so they
      // read the new values; the table is loaded first if it was never read.
      getCurrentLaserTable()[activeLaserIndex].setAutoModeSettings(data);
      Object[] l = parameterListeners.toArray();
      for (int i = 0; i < l.length; i++)
        ((ParameterListener)l[i]).parameterChange(activeLaserIndex);
      l = autoModeListeners.toArray();
      for (int i = 0; i < l.length; i++)
        ((AutoModeListener)l[i]).autoModeComplete();
    }

    public void laserStatus(boolean laserOn)
    {
      LaserStatusEvent event = new LaserStatusEvent(otdr.this, laserOn);
      Object[] l = laserStatusListeners.toArray();
      for (int i = 0; i < l.length; i++)
        ((LaserStatusListener)l[i]).laserStatus(event);
    }

    public void rtAttenStart()
    {
      RtAttenEvent event = new RtAttenEvent(otdr.this);
      Object[] l = rtAttenuationListeners.toArray();
      for (int i = 0; i < l.length; i++)
        ((RtAttenuationListener)l[i]).rtAttenuationStart(event);
    }

    public void rtAttenUpdate(GSRtAttenUpdate data)
    {
      RtAttenUpdateEvent event = new RtAttenUpdateEvent(otdr.this, data);
      Object[] l = rtAttenuationListeners.toArray();
      for (int i = 0; i < l.length; i++)
        ((RtAttenuationListener)l[i]).rtAttenuationUpdate(event);
    }

    public void rtAttenComplete(GSRtAttenComplete data)
    {
      RtAttenCompleteEvent event = new RtAttenCompleteEvent(otdr.this, data);
      Object[] l = rtAttenuationListeners.toArray();
      for (int i = 0; i < l.length; i++)
        ((RtAttenuationListener)l[i]).rtAttenuationComplete(event);
    }

    public void rtAttenCleared()
    {
      RtAttenEvent event = new RtAttenEvent(otdr.this);
      Object[] l = rtAttenuationListeners.toArray();
      for (int i = 0; i < l.length; i++)
        ((RtAttenuationListener)l[i]).rtAttenuationCleared(event);
    }

    public void ltsData(GSPMReading reading)
    {
      fireLTS(LTSEvent.LTS_PM_DATA_READY, new PMReading(reading));
    }

    public void vflStatus(int mode, int secondsRemaining)
    {
      boolean modeChange = mode != vflParameters.getMode();
      // Compared against the previous report before it is overwritten. A switch to off while a
      // timeout was running, with at most 1 second left last time, counts as a timeout. For
      // example, last report 1 s then off gives VFL_TIMEOUT and testComplete; last report 5 s then
      // off is a mode change and goes to parameterChange.
      boolean timeout = modeChange && mode == VFLParameters.VFL_OFF && vflParameters.isTimeoutActive()
                        && vflParameters.getSecondsRemaining() <= 1;
      vflParameters.setMode(mode);
      vflParameters.setSecondsRemaining(secondsRemaining);
      VFLEvent event = new VFLEvent(otdr.this, timeout ? VFLEvent.VFL_TIMEOUT :
                                    modeChange ? VFLEvent.VFL_MODE_CHANGE : VFLEvent.VFL_DATA_READY, vflParameters);
      Object[] l = plugInListeners(VFLListener.class);
      for (int i = 0; i < l.length; i++)
      {
        if (timeout)
          ((VFLListener)l[i]).testComplete(event);
        else if (modeChange)
          ((VFLListener)l[i]).parameterChange(event);
        else
          ((VFLListener)l[i]).dataReady(event);
      }
    }
  }
}
