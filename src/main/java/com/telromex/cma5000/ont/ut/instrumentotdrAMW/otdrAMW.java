package com.telromex.cma5000.ont.ut.instrumentotdrAMW;

import com.telromex.cma5000.ont.ut.framework.CMA5000JDialog;
import com.telromex.cma5000.ont.ut.framework.InstrumentActivationEvent;
import com.telromex.cma5000.ont.ut.framework.OTPTestPlan;
import com.telromex.cma5000.ont.ut.framework.OTPTestPlanEvent;
import com.telromex.cma5000.ont.ut.framework.OTPTestPlanListener;
import com.telromex.cma5000.ont.ut.framework.Setup;
import com.telromex.cma5000.ont.ut.framework.SetupConfirmationException;
import com.telromex.cma5000.ont.ut.framework.SoftkeyLayerNotValidException;
import com.telromex.cma5000.ont.ut.framework.SoftkeyNotFoundException;
import com.telromex.cma5000.ont.ut.framework.remoteControlEvent;
import com.telromex.cma5000.ont.ut.framework.softkeyEnabler;
import com.telromex.cma5000.ont.ut.framework.softkeyEvent;
import com.telromex.cma5000.ont.ut.framework.softkeyHandler;
import com.telromex.cma5000.ont.ut.framework.softkeyLabeler;
import com.telromex.cma5000.ont.ut.framework.InstrumentPropertyChangeEvent;
import com.telromex.cma5000.ont.ut.framework.InstrumentStateChangeEvent;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.FasEvent;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.OTDRSoftkeyLayer;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.SetupAutoFilenamePanel;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.SetupHostPanel;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.T6;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.otdrBase;
import com.telromex.cma5000.ont.ut.pluginotdr.CE_AutoMode;
import com.telromex.cma5000.ont.ut.pluginotdr.CE_ConnectionCheck;
import com.telromex.cma5000.ont.ut.pluginotdr.LiveTestParameters;
import com.telromex.cma5000.ont.ut.pluginotdr.Pulsewidth;
import com.telromex.cma5000.ont.ut.pluginotdr.TestSetup;
import com.telromex.cma5000.ont.ut.pluginotdr.connectionCheckListener;
import com.telromex.cma5000.ont.ut.pluginotdr.otdrEvent;

import java.awt.BorderLayout;
import java.io.File;
import java.util.Vector;

import javax.help.HelpSet;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * The Construction instrument: automated multi-wavelength, multi-fiber testing. Its test plan
 * (otdrAMWTestPlan) is made in the test plan wizard; launched, the instrument asks for each fiber
 * of the plan in turn, tests it at each wavelength (and pulse width) of the plan, saves each trace
 * under its automatic file name and shows the analysis alarms of the plan's thresholds.
 */
public class otdrAMW extends otdrBase implements OTPTestPlanListener {

    /** The name of the instrument's property files. */
    static final String INSTRUMENT_FILE_NAME = "ont.ut.instrumentotdrAMW";

    /** Run states of a launched plan. */
    static final int RUN_CONNECT = 0;
    static final int RUN_TESTING = 1;
    static final int RUN_PAUSED = 2;
    static final int RUN_CANCELLING = 3;
    static final int RUN_COMPLETE = 4;

    /** Softkeys of the run screen. */
    static final int SOFTKEY_CONTINUE = 0;
    static final int SOFTKEY_PAUSE = 1;
    static final int SOFTKEY_CANCEL = 2;
    static final int SOFTKEY_NUMBER = 3;

    /** The instance active on its module; a loaded test plan is edited with it. */
    private static otdrAMW activeInstance = null;

    private otdrAMWTestPlan testPlan = null;
    private boolean multiPwMode = false;
    private SetupAutoFilenamePanel setupAutoFilenamePanel = null;
    private SetupHostPanel[] setupPages = new SetupHostPanel[0];

    private JComponent runScreen = null;
    private FiberConnectPanel fiberConnectPanel;
    private FiberConnectStatusPanel statusPanel;
    private RunSoftkeyLayer softkeys = null;
    private int softkeyLayerID = -1;

    private int runState = RUN_CONNECT;
    private int fiber;
    private int wavelengthIndex;
    private int pulsewidthIndex;
    private boolean connectionChecked;
    private boolean inConnectionCheck;
    private boolean continueRequested;

    public otdrAMW() {
        this(INSTRUMENT_FILE_NAME);
    }

    protected otdrAMW(String instrumentFileName) {
        super(instrumentFileName, null);
    }

    public static ImageIcon getStartupIcon() {
        return null;
    }

    public static otdrAMW getActiveInstance() {
        return activeInstance;
    }

    public HelpSet getHelpSet() {
        return null;
    }

    public void requestResponse(remoteControlEvent event) {
    }

    protected OTPTestPlan createTestPlan(String description) throws Exception {
        return new otdrAMWTestPlan(description, this);
    }

    //--------------------------------------------------------------------------
    // activation
    //--------------------------------------------------------------------------

    /**
     * Takes the module; a plan launched from the test plan list is run, otherwise the module
     * serves the test plan wizard and the setup pages.
     */
    protected boolean setActive(boolean active, InstrumentActivationEvent event) {
        if (!active) {
            if (runScreen != null) {
                getPlugIn().removeplugInListener(getConnectionCheckPanel());
                getInstrumentPanel().remove(runScreen);
                runScreen = null;
            }
            if (activeInstance == this)
                activeInstance = null;
            testPlan = null;
            return super.setActive(false, event);
        }
        if (!super.setActive(true, event))
            return false;
        if (!isModuleSupported())
            return false;
        activeInstance = this;
        OTPTestPlan plan = event.getTestPlan();
        if ((plan instanceof otdrAMWTestPlan) && (plan.getMode() == OTPTestPlan.LAUNCH))
            launch((otdrAMWTestPlan)plan);
        else
            refreshSoftkeys();
        return true;
    }

    /**
     * Whether the instrument runs with the module it was given.
     */
    protected boolean isModuleSupported() {
        return true;
    }

    /**
     * Sets the instrument up to run a plan: file naming and header of the plan, the run screen
     * and its softkeys, the first fiber.
     */
    void launch(otdrAMWTestPlan plan) {
        testPlan = plan;
        plan.instrument = this;
        multiPwMode = plan.isMultiPw();
        SetupAutoFilenamePanel autoFilenamePanel = getSetupAutoFilenamePanel();
        plan.applyFilenameSettings(autoFilenamePanel);
        autoFilenamePanel.updateProperties();
        if (plan.headerData != null)
            getProperties().setCustomHeaderData(plan.headerData);
        if (plan.standardHeader || (getTraceManager().setCustomHdrActive(this, plan.customHeader) != 0))
            getTraceManager().setStandardHdrActive(this, getProperties().getFileFormat());

        runScreen = createRunScreen();
        getInstrumentPanel().setLayout(new BorderLayout());
        getInstrumentPanel().add(runScreen, BorderLayout.CENTER);
        getPlugIn().addplugInListener(getConnectionCheckPanel());
        if (softkeys == null) {
            softkeys = new RunSoftkeyLayer(this);
            softkeyLayerID = addSoftkeyLayer(softkeys);
        }
        try {
            setSoftkeyLayer(softkeyLayerID);
        } catch (SoftkeyLayerNotValidException e) {
            log(e.toString());
        }
        setFiber(plan.getFirstFiber());
    }

    //--------------------------------------------------------------------------
    // the test plan being made or run
    //--------------------------------------------------------------------------

    void setTestPlan(otdrAMWTestPlan plan) {
        testPlan = plan;
        multiPwMode = (plan != null) && plan.isMultiPw();
    }

    /**
     * Follows the dual pulse width choice of the wizard.
     */
    public void notify(OTPTestPlanEvent e) {
        if ((e instanceof AMWTestPlanEvent) && (((AMWTestPlanEvent)e).getType() == AMWTestPlanEvent.MULTIPW_SELECTION))
            multiPwMode = ((AMWTestPlanEvent)e).isMultiPwEnabled();
    }

    boolean isMultiPwMode() {
        return multiPwMode;
    }

    /**
     * The pulse widths (indexes of the pulse width table) tested at a test plan wavelength: those
     * of the plan in multiple pulse width mode, else the laser's own.
     */
    int[] getTestPlanPulsewidths(int wlIndex) {
        return multiPwMode ? testPlan.getPulsewidths() : new int[] {getPulsewidthIndex()};
    }

    String[] getTestPlanPulsewidthsStr(int wlIndex) {
        int[] pulsewidths = getTestPlanPulsewidths(wlIndex);
        Pulsewidth[] table = getPulsewidthTable();
        String[] names = new String[pulsewidths.length];
        for (int i = 0; i < pulsewidths.length; i++)
            names[i] = table[pulsewidths[i]].toString() + (table[pulsewidths[i]].isHiRes() ? " HR" : " LH");
        return names;
    }

    public int[] getTestPlanWavelengths() {
        return testPlan.getWavelengths();
    }

    public SetupAutoFilenamePanel getSetupAutoFilenamePanel() {
        if (setupAutoFilenamePanel == null)
            setupAutoFilenamePanel = new SetupAutoFilenamePanel(this, (int)getWavelength(), false, false);
        return setupAutoFilenamePanel;
    }

    //--------------------------------------------------------------------------
    // run screen (the PON instrument shows its own)
    //--------------------------------------------------------------------------

    protected JComponent createRunScreen() {
        fiberConnectPanel = new FiberConnectPanel();
        statusPanel = new FiberConnectStatusPanel();
        JPanel screen = new JPanel(new BorderLayout());
        screen.add(statusPanel, BorderLayout.NORTH);
        screen.add(fiberConnectPanel, BorderLayout.CENTER);
        return screen;
    }

    protected connectionCheckListener getConnectionCheckPanel() {
        return fiberConnectPanel.connectionCheckPanel;
    }

    /**
     * Asks for the fiber to connect, with the files its tests are saved in.
     * @param position the place of the fiber in the plan's sequence, from 1
     */
    protected void showFiber(int fiber, int position, int numFibers, boolean connectionCheck) {
        fiberConnectPanel.setFiber(fiber);
        fiberConnectPanel.setFilesForThisTest(this);
        fiberConnectPanel.setConnectionCheckVisible(connectionCheck);
        fiberConnectPanel.revalidate();
        fiberConnectPanel.repaint();
    }

    /**
     * Shows the fiber, test (of the fiber), wavelength and pulse width under way, each "n of m".
     */
    protected void showTestStatus(int test, int numTests, int wavelength, int numWavelengths,
                                  int pulsewidth, int numPulsewidths) {
        statusPanel.setFiberNumber(fiber, testPlan.getLastFiber());
        statusPanel.setTestNumber(test, numTests);
        statusPanel.setWaveNumber(wavelength, numWavelengths);
        statusPanel.setPulseNumber(pulsewidth, numPulsewidths);
    }

    private void showTestStatus() {
        int numPulsewidths = getTestPlanPulsewidths(wavelengthIndex).length;
        int numWavelengths = testPlan.getWavelengths().length;
        showTestStatus(wavelengthIndex * numPulsewidths + pulsewidthIndex + 1, numWavelengths * numPulsewidths,
                       wavelengthIndex + 1, numWavelengths, pulsewidthIndex + 1, numPulsewidths);
    }

    //--------------------------------------------------------------------------
    // running the plan
    //--------------------------------------------------------------------------

    int getRunState() {
        return runState;
    }

    int getFiber() {
        return fiber;
    }

    /**
     * Makes a fiber the next one to test: its files are numbered with it.
     */
    void setFiber(int fiberNumber) {
        fiber = fiberNumber;
        wavelengthIndex = 0;
        pulsewidthIndex = 0;
        connectionChecked = false;
        runState = RUN_CONNECT;
        int[] wavelengths = testPlan.getWavelengths();
        for (int i = 0; i < wavelengths.length; i++)
            getProperties().setAutoFilenameSequence(wavelengths[i], fiber);
        showFiber(fiber, (fiber - testPlan.getFirstFiber()) / testPlan.getFiberStep() + 1, testPlan.getNumFibers(),
                  testPlan.connectionCheck);
        showTestStatus();
        refreshSoftkeys();
    }

    /**
     * The file a test of the current fiber is saved in: the automatic file name at the test's
     * wavelength, with the pulse width in multiple pulse width mode, in the plan's folder.
     */
    String getTestFileName(int wlIndex, int pwIndex) {
        SetupAutoFilenamePanel autoFilenamePanel = getSetupAutoFilenamePanel();
        autoFilenamePanel.setWavelength(testPlan.getWavelengths()[wlIndex]);
        String name = autoFilenamePanel.getFilename();
        if (multiPwMode) {
            String extension = autoFilenamePanel.getExtension();
            Pulsewidth pulsewidth = getPulsewidthTable()[getTestPlanPulsewidths(wlIndex)[pwIndex]];
            name = (name.endsWith("." + extension) ? name.substring(0, name.length() - extension.length()) : name)
                   + pulsewidth.getPulsewidth()
                   + (pulsewidth.isHiRes() ? "H" : "L") + "." + extension;
        }
        return getProperties().getAutoFilenamePath() + File.separator + name;
    }

    void softkeyPressed(int key) {
        switch (key) {
            case SOFTKEY_CONTINUE:
                if (runState == RUN_TESTING) {
                    // ends the connection check: the test follows without it
                    continueRequested = true;
                    stopTest(true);
                } else {
                    runState = RUN_TESTING;
                    startCurrentTest();
                }
                break;
            case SOFTKEY_PAUSE:
                runState = RUN_PAUSED;
                stopTest(true);
                break;
            case SOFTKEY_CANCEL:
                if (runState == RUN_PAUSED) {
                    setFiber(fiber);
                    return;
                }
                runState = RUN_CANCELLING;
                stopTest(true);
                break;
            case SOFTKEY_NUMBER:
                FiberNumberDlg dlg = new FiberNumberDlg(fiber, testPlan.getFirstFiber(), testPlan.getNumFibers(),
                        testPlan.getSequence() == otdrAMWTestPlan.SEQUENCE_ALL,
                        testPlan.getSequence() == otdrAMWTestPlan.SEQUENCE_ODD,
                        testPlan.getSequence() == otdrAMWTestPlan.SEQUENCE_EVEN);
                dlg.center(CMA5000JDialog.CENTERED_SCREEN);
                dlg.show();
                if (!dlg.isCanceled())
                    setFiber(dlg.getFiberNum());
                break;
        }
        refreshSoftkeys();
    }

    /**
     * Starts the current test of the fiber: its wavelength and pulse width, automatic or the
     * laser's parameters, the connection check before the fiber's first test.
     */
    private void startCurrentTest() {
        int[] moduleWavelengths = getWavelengths();
        int wavelength = testPlan.getWavelengths()[wavelengthIndex];
        for (int i = 0; i < moduleWavelengths.length; i++)
            if (moduleWavelengths[i] == wavelength)
                setWavelength(i);
        if (multiPwMode)
            setPulsewidth(getTestPlanPulsewidths(wavelengthIndex)[pulsewidthIndex]);
        TestSetup setup = new TestSetup(getPlugIn());
        if (testPlan.autoParameters)
            setup.setAutoMode(CE_AutoMode.AutoMode_End);
        inConnectionCheck = testPlan.connectionCheck && !connectionChecked;
        if (inConnectionCheck) {
            getPlugIn().setConnCheckAutoAdvance(testPlan.autoAdvance && testPlan.connGauge);
            setup.setConnectionCheckMode(CE_ConnectionCheck.ConnectionCheck_Normal);
        }
        setTestOptions(setup);
        continueRequested = false;
        showTestStatus();
        startTest(setup);
    }

    /**
     * Test options of the instrument beyond those of the plan.
     */
    protected void setTestOptions(TestSetup setup) {
    }

    public void testStart(LiveTestParameters params) {
        super.testStart(params);
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                inConnectionCheck = false;
                connectionChecked = true;
                refreshSoftkeys();
            }
        });
    }

    public void testStartFail(String errMsg) {
        super.testStartFail(errMsg);
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                if (runState != RUN_COMPLETE)
                    setFiber(fiber);
            }
        });
    }

    public void testComplete(final otdrEvent event) {
        super.testComplete(event);
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                testDone(event.getTraceDataAvailable() && !inConnectionCheck);
            }
        });
    }

    /**
     * A test ended: its trace is saved and checked, and the next test, fiber or the end of the
     * plan follows. A paused test is taken again on Continue; a cancelled fiber is asked again.
     */
    private void testDone(boolean traceAcquired) {
        if (testPlan == null)
            return;
        if (runState == RUN_CANCELLING) {
            setFiber(fiber);
            return;
        }
        if (runState != RUN_TESTING) {
            refreshSoftkeys();
            return;
        }
        if (!traceAcquired) {
            if (continueRequested) {
                connectionChecked = true;
                startCurrentTest();
            } else
                setFiber(fiber);
            return;
        }
        saveTrace();
        if (++pulsewidthIndex >= getTestPlanPulsewidths(wavelengthIndex).length) {
            pulsewidthIndex = 0;
            wavelengthIndex++;
        }
        if (wavelengthIndex < testPlan.getWavelengths().length) {
            startCurrentTest();
        } else if (fiber + testPlan.getFiberStep() <= testPlan.getLastFiber()) {
            setFiber(fiber + testPlan.getFiberStep());
        } else {
            runState = RUN_COMPLETE;
            wavelengthIndex = testPlan.getWavelengths().length - 1;
            pulsewidthIndex = getTestPlanPulsewidths(wavelengthIndex).length - 1;
            showTestStatus();
        }
        refreshSoftkeys();
    }

    /**
     * Saves the trace of the current test under its file name and shows its alarms.
     */
    private void saveTrace() {
        T6 t6 = getTraceManager().getPrimaryT6();
        if (t6 == null)
            return;
        File file = new File(getTestFileName(wavelengthIndex, pulsewidthIndex));
        if (file.getParentFile() != null)
            file.getParentFile().mkdirs();
        if (t6.saveFile(file.getPath(), getProperties().getFileFormat(), null) != 0)
            log("Trace not saved: " + file.getPath());
        int wavelength = testPlan.getWavelengths()[wavelengthIndex];
        Alarms alarms = checkAlarms(t6, wavelength);
        if (alarms.hasAlarms()) {
            AlarmDlg dlg = new AlarmDlg(fiber, testPlan.getLastFiber(), wavelength);
            dlg.setAlarms(alarms);
            dlg.show();
        }
    }

    /**
     * The alarms of a trace: its events (between the launch and the end) and its end-to-end loss
     * against the thresholds of the plan.
     */
    Alarms checkAlarms(T6 t6, int wavelength) {
        FasEvent[] events = t6.getFasEvents();
        Vector found = new Vector();
        double endKM = -1;
        for (int i = 1; i < events.length; i++) {
            if (events[i].isEnd()) {
                endKM = events[i].getDistanceKM();
                break;
            }
            found.add(events[i]);
        }
        double[] loss = new double[found.size()];
        double[] reflectance = new double[found.size()];
        for (int i = 0; i < loss.length; i++) {
            loss[i] = ((FasEvent)found.get(i)).getLossValue();
            reflectance[i] = ((FasEvent)found.get(i)).getReflectanceValue();
        }
        String endToEnd = t6.getEndToEndLoss();
        return checkAlarms(loss, reflectance, endKM, t6.getRangeKM(),
                           Double.parseDouble(endToEnd.substring(0, endToEnd.indexOf(' '))), wavelength);
    }

    /**
     * The alarm rules of the plan.
     * @param loss the loss (dB) of each event between launch and end
     * @param reflectance the reflectance (dB, 0 for none) of each event between launch and end
     * @param endKM where the fiber ends, -1 when the trace does not show its end
     * @param rangeKM the distance range of the trace
     * @param endToEndLoss the loss of the fiber (dB)
     */
    Alarms checkAlarms(double[] loss, double[] reflectance, double endKM, double rangeKM,
                       double endToEndLoss, int wavelength) {
        otdrAMWTestPlan p = testPlan;
        Alarms alarms = new Alarms(getProperties());
        if (endKM < 0) {
            if (p.expectedLength && (rangeKM < p.expectedLengthKM))
                alarms.addAlarm(alarms.new L2());
            else
                alarms.addAlarm(alarms.new L3());
        } else if (p.lengthAlarm && p.expectedLength) {
            double toleranceKM = p.lengthDistance ? p.lengthMeters / 1000.0
                                                  : p.expectedLengthKM * p.lengthPercent / 100.0;
            if (p.expectedLengthKM - endKM > toleranceKM)
                alarms.addAlarm(alarms.new L1(p.expectedLengthKM - endKM));
        }
        for (int i = 0; i < loss.length; i++) {
            if (p.maxEventLossEnabled && (loss[i] > p.maxEventLoss))
                alarms.addAlarm(alarms.new E1(i + 1));
            if (p.maxReflectanceEnabled && (reflectance[i] != 0) && (reflectance[i] > p.maxReflectance))
                alarms.addAlarm(alarms.new E2(i + 1));
        }
        if (p.numSplicesSet) {
            if (p.missingEvents && (loss.length < p.numSplices))
                alarms.addAlarm(alarms.new W1(p.numSplices, loss.length));
            if (p.extraEvents && (loss.length > p.numSplices))
                alarms.addAlarm(alarms.new W2(p.numSplices, loss.length));
        }
        int index = otdrAMWTestPlan.getWavelengthIndex(wavelength);
        if (p.endToEndLossEnabled && (index >= 0) && (endToEndLoss > p.endToEndLoss[index]))
            alarms.addAlarm(alarms.new LL(endToEndLoss, p.endToEndLoss[index]));
        return alarms;
    }

    //--------------------------------------------------------------------------
    // softkeys
    //--------------------------------------------------------------------------

    public void keyClicked(softkeyEvent evt) {
        try {
            handleKey(evt.getKeyId());
        } catch (SoftkeyNotFoundException e) {
            log(e.toString());
        }
    }

    private void refreshSoftkeys() {
        if ((softkeys != null) && isCurrentSoftkeyLayer(softkeys))
            softkeys.refresh();
    }

    /**
     * Whether a softkey of the run screen may be pressed in the current run state (none without a
     * plan, e.g. when the instrument is opened again from the OTDR tab after a run).
     */
    boolean isSoftkeyEnabled(int key) {
        if (testPlan == null)
            return false;
        switch (key) {
            case SOFTKEY_CONTINUE:
                return (runState == RUN_CONNECT) || (runState == RUN_PAUSED)
                       || ((runState == RUN_TESTING) && inConnectionCheck);
            case SOFTKEY_PAUSE:
                return runState == RUN_TESTING;
            case SOFTKEY_CANCEL:
                return (runState == RUN_TESTING) || (runState == RUN_PAUSED);
            case SOFTKEY_NUMBER:
                return (runState == RUN_CONNECT) || (runState == RUN_COMPLETE);
            default:
                return false;
        }
    }

    /**
     * The softkeys of a running plan: Continue, Pause, Cancel and Start Number (resets the fiber
     * number).
     */
    static class RunSoftkeyLayer extends OTDRSoftkeyLayer {
        private final otdrAMW instrument;

        RunSoftkeyLayer(otdrAMW owner) {
            super(owner);
            instrument = owner;
            setLabeler(new softkeyLabeler() {
                public void refresh() {
                    label();
                }

                public void label() {
                    for (int i = 0; i < NUM_SOFTKEYS; i++)
                        label(i);
                }

                public void label(int key) {
                    switch (key) {
                        case SOFTKEY_CONTINUE:
                            instrument.setSoftkeyLabel(key, Res.getStringResource(ResKeys.SOFTKEY_LAYER0_CONTINUE));
                            break;
                        case SOFTKEY_PAUSE:
                            instrument.setSoftkeyLabel(key, Res.getStringResource(ResKeys.SOFTKEY_LAYER0_PAUSE));
                            break;
                        case SOFTKEY_CANCEL:
                            instrument.setSoftkeyLabel(key, Res.getStringResource(ResKeys.SOFTKEY_LAYER0_CANCEL));
                            break;
                        case SOFTKEY_NUMBER:
                            instrument.setSoftkeyLabel(key, Res.getStringResource(ResKeys.SOFTKEY_LAYER0_RESETFIBERL1),
                                                       Res.getStringResource(ResKeys.SOFTKEY_LAYER0_RESETFIBERL2), false);
                            break;
                        default:
                            instrument.setSoftkeyLabel(key, "");
                            break;
                    }
                }
            });
            setEnabler(new softkeyEnabler() {
                public void refresh() {
                    enable();
                }

                public void enable() {
                    for (int i = 0; i < NUM_SOFTKEYS; i++)
                        enable(i);
                }

                public void enable(int key) {
                    instrument.setSoftkeyEnabled(key, instrument.isSoftkeyEnabled(key));
                }
            });
            setHandler(new softkeyHandler() {
                public void handleKey(int key) {
                    if (instrument.isSoftkeyEnabled(key))
                        instrument.softkeyPressed(key);
                }
            });
        }

        public void instrumentStateChange(InstrumentStateChangeEvent evt) {
            refresh();
        }

        public void instrumentPropertyChange(InstrumentPropertyChangeEvent evt) {
        }
    }

    //--------------------------------------------------------------------------
    // setup
    //--------------------------------------------------------------------------

    protected void setup(Setup setup) {
        setupPages = createSetupPages();
        for (int i = 0; i < setupPages.length; i++) {
            setupPages[i].refresh();
            setup.addInstrumentTab(setupPages[i], setupPages[i].getTitle());
        }
    }

    /**
     * Preferences, Analysis and Laser Settings.
     */
    protected SetupHostPanel[] createSetupPages() {
        return new SetupHostPanel[] {new SetupPreferences(getProperties()),
                                     new SetupAnalysis(this, getWavelengths()),
                                     new SetupLaserSettings(this)};
    }

    protected void setupOk() throws SetupConfirmationException {
        validateSetupPages(setupPages);
        for (int i = 0; i < setupPages.length; i++)
            setupPages[i].updateProperties();
        getProperties().save();
    }

    protected void setupCancel() {
    }

    protected void setupRestoreFactoryDefaults() {
        for (int i = 0; i < setupPages.length; i++)
            setupPages[i].restoreFactoryDefaults();
    }
}
