package com.telromex.cma5000.ont.ut.instrumentotdrFaultLocate;

import com.telromex.cma5000.ont.ut.framework.InstrumentActivationEvent;
import com.telromex.cma5000.ont.ut.framework.Setup;
import com.telromex.cma5000.ont.ut.framework.SetupConfirmationException;
import com.telromex.cma5000.ont.ut.framework.SoftkeyLayerNotValidException;
import com.telromex.cma5000.ont.ut.framework.SoftkeyNotFoundException;
import com.telromex.cma5000.ont.ut.framework.frameEvent;
import com.telromex.cma5000.ont.ut.framework.remoteControlEvent;
import com.telromex.cma5000.ont.ut.framework.softkeyEvent;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.InstructionStartPanel;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.InstructionStopPanel;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.OTDRMainTabbedPane;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.SetupHostPanel;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.TraceAnalysisPanel;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.TracePanel;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.otdrBase;
import com.telromex.cma5000.ont.ut.pluginotdr.CE_AutoMode;
import com.telromex.cma5000.ont.ut.pluginotdr.CE_ConnectionCheck;
import com.telromex.cma5000.ont.ut.pluginotdr.LiveTestParameters;
import com.telromex.cma5000.ont.ut.pluginotdr.TestSetup;
import com.telromex.cma5000.ont.ut.pluginotdr.connectionCheckEvent;
import com.telromex.cma5000.ont.ut.pluginotdr.connectionCheckListener;
import com.telromex.cma5000.ont.ut.pluginotdr.faultLocateEvent;
import com.telromex.cma5000.ont.ut.pluginotdr.faultLocateListener;
import com.telromex.cma5000.ont.ut.pluginotdr.otdr;
import com.telromex.cma5000.ont.ut.pluginotdr.otdrEvent;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Point;

import javax.help.HelpSet;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The Fault Locate instrument: one key runs a connection check, an automatic test and its
 * analysis, and the General tab shows where the fiber ends or breaks. The Trace tab shows the
 * trace of the test.
 */
public class otdrFaultLocate extends otdrBase
  implements connectionCheckListener, faultLocateListener
{
  /** No test runs. */
  static final int STATE_IDLE        = 0;
  /** A new test started: the connection is checked. */
  static final int STATE_NEW_TEST    = 1;
  /** The test averages. */
  static final int STATE_IN_PROGRESS = 3;
  /** The test ended; the module analyses the trace and sends the summary. */
  static final int STATE_ANALYSING   = 4;
  /** The test starts again, without the connection check. */
  static final int STATE_RESTARTING  = 5;
  /** The summary arrived. */
  static final int STATE_COMPLETE    = 6;
  /** The user stopped the test. */
  static final int STATE_STOPPING    = 7;

  private static final String INSTRUMENT_NAME = "ont.ut.instrumentotdrFaultLocate";

  private int state = STATE_IDLE;
  private int previousState = STATE_IDLE;
  private boolean faultLocateTraceAvailable = false;
  private int connCheckLevel = 0;

  private OTDRMainTabbedPane tabbedPane;
  GeneralPanel generalPanel;
  private TraceAnalysisPanel tracePanel;
  private JPanel instructionPanel;
  private FaultLocateSoftkeyLayer softkeyLayer;
  private int softkeyLayerID;

  private SetupHostPanel[] setupPages;

  public otdrFaultLocate()
  {
    super(INSTRUMENT_NAME, null);

    generalPanel = new GeneralPanel(this);
    addInstrumentStateChangeListener(generalPanel);
    getProperties().addOtdrPropertyListener(generalPanel);

    // The instructions above the General tab: how to start a test, and while it runs how to
    // stop it.
    instructionPanel = new JPanel(new CardLayout());
    instructionPanel.add(new InstructionStartPanel(), "start");
    instructionPanel.add(new InstructionStopPanel(), "stop");
    JPanel generalTab = new JPanel(new BorderLayout());
    generalTab.add(instructionPanel, BorderLayout.NORTH);
    generalTab.add(generalPanel, BorderLayout.CENTER);

    tracePanel = new TraceAnalysisPanel(this);

    tabbedPane = new OTDRMainTabbedPane();
    tabbedPane.addTab(Res.getStringResource(ResKeys.FL_GENERAL_TAB), generalTab);
    tabbedPane.addTab(Res.getStringResource(ResKeys.FL_GRAPH_TAB), tracePanel);
    tabbedPane.setToolTipTextAt(0, Res.getStringResource(ResKeys.FL_GENERAL_TOOLTIP));
    tabbedPane.setToolTipTextAt(1, Res.getStringResource(ResKeys.FL_GRAPH_TOOLTIP));
    tabbedPane.setEnabledAt(1, false);
    tabbedPane.addChangeListener(new ChangeListener() {
      public void stateChanged(ChangeEvent e)
      {
        softkeyLayer.refresh();
      }
    });
    getInstrumentPanel().setLayout(new BorderLayout());
    getInstrumentPanel().add(tabbedPane, BorderLayout.CENTER);

    softkeyLayer = new FaultLocateSoftkeyLayer(this);
    softkeyLayerID = addSoftkeyLayer(softkeyLayer);
  }

  public static ImageIcon getStartupIcon()
  {
    return null;
  }

  //--------------------------------------------------------------------------
  // framework.Instrument
  //--------------------------------------------------------------------------

  protected boolean setActive(boolean active, InstrumentActivationEvent event)
  {
    if (!super.setActive(active, event))
      return false;
    if (active)
    {
      try
      {
        setSoftkeyLayer(softkeyLayerID);
      }
      catch (SoftkeyLayerNotValidException e)
      {
        log(e.toString());
      }
    }
    return true;
  }

  protected boolean activatePlugIn(otdr plugIn, int plugInID)
  {
    if (!super.activatePlugIn(plugIn, plugInID))
      return false;
    // The panel hears the module before the instrument does: it keeps the summary only while
    // the instrument analyses (state 4), which the instrument leaves on that same summary.
    plugIn.removeplugInListener(this);
    plugIn.addplugInListener(generalPanel);
    plugIn.addplugInListener(generalPanel.connCheckPanel);
    plugIn.addplugInListener(this);
    return true;
  }

  /**
   * The module's trace goes with it: the next activation starts without a result.
   */
  protected void deactivatePlugIn()
  {
    getPlugIn().removeplugInListener(generalPanel);
    getPlugIn().removeplugInListener(generalPanel.connCheckPanel);
    super.deactivatePlugIn();
    faultLocateTraceAvailable = false;
    generalPanel.removeAll();
    setState(STATE_IDLE);
  }

  public HelpSet getHelpSet()
  {
    return null;
  }

  protected void setup(Setup setup)
  {
    setupPages = new SetupHostPanel[] {
      new SetupAnalysis(getProperties()),
      new SetupPreferences(getProperties()) };
    for (int i = 0; i < setupPages.length; i++)
      setup.addInstrumentTab(setupPages[i], setupPages[i].getTitle());
  }

  protected void setupOk() throws SetupConfirmationException
  {
    for (int i = 0; i < setupPages.length; i++)
      setupPages[i].validateSettings();
    for (int i = 0; i < setupPages.length; i++)
      setupPages[i].updateProperties();
    getProperties().save();
    setupCancel();
  }

  protected void setupCancel()
  {
    for (int i = 0; i < setupPages.length; i++)
      setupPages[i].destroy();
    setupPages = null;
  }

  /**
   * Restores the page shown.
   */
  protected void setupRestoreFactoryDefaults()
  {
    for (int i = 0; i < setupPages.length; i++)
      if (setupPages[i].isShowing())
        setupPages[i].restoreFactoryDefaults();
  }

  /**
   * Fault Locate has no remote control.
   */
  public void requestResponse(remoteControlEvent event)
  {
  }

  /**
   * The unit's Test and Stop keys, as the instructions name them; Print as in every instrument.
   */
  public void request(frameEvent event)
  {
    if (event.isTestRequest() && (state == STATE_IDLE))
      test();
    else if (event.isStopRequest() && ((state == STATE_NEW_TEST) || (state == STATE_IN_PROGRESS)))
      cancel();
    else
      super.request(event);
  }

  public void keyClicked(softkeyEvent evt)
  {
    try
    {
      handleKey(evt.getKeyId());
    }
    catch (SoftkeyNotFoundException e)
    {
      log(e.toString());
    }
  }

  protected Point getSoftkeyHotSpot(int id) throws SoftkeyNotFoundException
  {
    return super.getSoftkeyHotSpot(id);
  }

  //--------------------------------------------------------------------------
  // states (read by GeneralPanel and the softkeys)
  //--------------------------------------------------------------------------

  /**
   * The state of the fault locate test (the STATE_ constants).
   */
  public int getState()
  {
    return state;
  }

  public int getPreviousState()
  {
    return previousState;
  }

  /**
   * Whether the last test gave a trace.
   */
  public boolean isFaultLocateTraceAvailable()
  {
    return faultLocateTraceAvailable;
  }

  /**
   * Enters a state; the listeners hear of it on the event thread, in the order of the changes.
   */
  private synchronized void setState(final int newState)
  {
    previousState = state;
    state = newState;
    SwingUtilities.invokeLater(new Runnable() {
      public void run()
      {
        boolean testing = (newState != STATE_IDLE) && (newState != STATE_COMPLETE);
        ((CardLayout)instructionPanel.getLayout()).show(instructionPanel, testing ? "stop" : "start");
        boolean result = !testing && faultLocateTraceAvailable;
        if (!result)
          tabbedPane.setSelectedIndex(0);
        tabbedPane.setEnabledAt(1, result);
        fireStateChange(new otdrFaultLocateStateChangeEvent(otdrFaultLocate.this, newState));
      }
    });
  }

  //--------------------------------------------------------------------------
  // the test (softkeys)
  //--------------------------------------------------------------------------

  /**
   * The Test key: starts a test, or stops the one running.
   */
  void test()
  {
    if (state == STATE_IDLE)
    {
      faultLocateTraceAvailable = false;
      connCheckLevel = 0;
      setState(STATE_NEW_TEST);
      startFaultLocateTest(true);
    }
    else if ((state == STATE_NEW_TEST) || (state == STATE_IN_PROGRESS))
      cancel();
  }

  /**
   * The Cancel key of the connection check, and the stop of a running test.
   */
  void cancel()
  {
    setState(STATE_STOPPING);
    stopTest(true);
  }

  /**
   * The Continue key of the connection check: the test starts again without the check. A poor
   * connection is only passed when the user confirms it.
   */
  void continueTest()
  {
    if (state != STATE_NEW_TEST)
      return;
    if (connCheckLevel <= getPlugIn().getConnCheckLevelFair())
    {
      Object[] options = { Res.getStringResource(ResKeys.SOFTKEY_CONTINUE),
                           Res.getStringResource(ResKeys.SOFTKEY_CANCEL) };
      int answer = JOptionPane.showOptionDialog(tabbedPane,
          Res.getStringResource(ResKeys.MSG_POOR_CONNECTION_MESSAGE),
          Res.getStringResource(ResKeys.MSG_POOR_CONNECTION_TITLE), JOptionPane.DEFAULT_OPTION,
          JOptionPane.WARNING_MESSAGE, null, options, options[1]);
      if ((answer != 0) || (state != STATE_NEW_TEST))
        return;
    }
    setState(STATE_RESTARTING);
    stopTest(true);
  }

  /**
   * Starts the module's fault locate test: automatic settings, with or without the connection
   * check first.
   */
  private void startFaultLocateTest(boolean connectionCheck)
  {
    otdr plugIn = getPlugIn();
    plugIn.setConnCheckAutoAdvance(getProperties().isConnCheckAutoAdvance());
    TestSetup setup = new TestSetup(plugIn);
    setup.setFaultLocateTest(true);
    setup.setAutoMode(CE_AutoMode.AutoMode_End);
    setup.setLiveFiberCheck(getProperties().isSMTrafficCheck());
    setup.setConnectionCheckMode(connectionCheck ? CE_ConnectionCheck.ConnectionCheck_Normal
                                                 : CE_ConnectionCheck.ConnectionCheck_None);
    startTest(setup);
  }

  /**
   * The View key: the trace of the test, or back to its summary.
   */
  void view()
  {
    if (tabbedPane.getSelectedIndex() == 0)
      showTrace();
    else
      tabbedPane.setSelectedIndex(0);
  }

  /**
   * Shows the Trace tab with the A cursor at the fault.
   */
  void showTrace()
  {
    tabbedPane.setSelectedIndex(1);
    tracePanel.setAMarkerKM(generalPanel.getFaultKM());
    setMarkerB(generalPanel.getFaultEndKM());
  }

  boolean isTraceShown()
  {
    return tabbedPane.getSelectedIndex() == 1;
  }

  public TracePanel getDialIORTracePanel()
  {
    return tracePanel;
  }

  //--------------------------------------------------------------------------
  // the module's events
  //--------------------------------------------------------------------------

  public void testStart(LiveTestParameters params)
  {
    super.testStart(params);
    faultLocateTraceAvailable = true;
    setState(STATE_IN_PROGRESS);
  }

  public void testStartFail(String message)
  {
    super.testStartFail(message);
    setState(STATE_IDLE);
  }

  public void testComplete(otdrEvent event)
  {
    super.testComplete(event);
    switch (state)
    {
      case STATE_RESTARTING:
        // Not from within the module's report: the module takes the next test once it is back.
        SwingUtilities.invokeLater(new Runnable() {
          public void run()
          {
            startFaultLocateTest(false);
          }
        });
        break;
      case STATE_IN_PROGRESS:
        setState(event.getAverages() > 0 ? STATE_ANALYSING : STATE_IDLE);
        break;
      default:
        setState(STATE_IDLE);
        break;
    }
  }

  public void testFail(otdrEvent event)
  {
    super.testComplete(event);
    setState(STATE_IDLE);
  }

  public void connectionCheckStart(connectionCheckEvent event)
  {
  }

  public void connectionCheckUpdate(connectionCheckEvent event)
  {
    connCheckLevel = event.getConnCheckLevel();
  }

  public void connectionCheckComplete()
  {
  }

  public void faultLocateFasStart()
  {
  }

  public void faultLocateFasComplete()
  {
  }

  public void faultLocateSummary(faultLocateEvent event)
  {
    if (state != STATE_ANALYSING)
      return;
    setState(STATE_COMPLETE);
    setState(STATE_IDLE);
  }
}
