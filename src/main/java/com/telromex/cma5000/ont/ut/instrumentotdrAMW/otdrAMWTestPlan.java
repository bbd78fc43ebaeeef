/*
 * Holds one OTDR test plan: wavelengths and pulse widths, fiber range, file naming, trace header
 * and alarm thresholds, which are edited through a four-page wizard and read back by the
 * instrument that runs the plan. initWizard builds the pages and pushes the stored fields into
 * them. completeWizard reads the pages back into the fields, and the package-level getters at the
 * end hand those fields to the running instrument. The page fields and the instrument are
 * transient, so a deserialized plan has neither until initWizard runs, and every method that
 * touches a page needs initWizard first. While the wizard is open, the instrument's current test
 * plan is this object; cancelling or completing clears it.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrAMW;

import com.telromex.cma5000.ont.ut.framework.CMA5000JDialog;
import com.telromex.cma5000.ont.ut.framework.Instrument;
import com.telromex.cma5000.ont.ut.framework.OTPTestPlan;
import com.telromex.cma5000.ont.ut.framework.OTPTestPlanWizardEvent;
import com.telromex.cma5000.ont.ut.framework.OTPTestPlanWizardListener;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.OTDRProperties;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.SetupAutoFilenamePanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.Serializable;

/**
 * The Construction test plan: what its four wizard steps set (wavelengths and test parameters,
 * file naming and fibers, trace header, alarm thresholds), kept with the plan when it is saved,
 * and read by the instrument when the plan is launched.
 */
public class otdrAMWTestPlan extends OTPTestPlan implements Serializable, OTPTestPlanWizardListener {

    /**
     * Serialization compares this value with the one stored in a saved plan, so changing it makes
     * earlier saved plans unreadable.
     */
    static final long serialVersionUID = 4307355096325432471L;

    /** The test plan wavelengths, in the index order of the wizard's wavelength table. */
    private static final int[] WAVELENGTHS = {850, 1244, 1300, 1310, 1380, 1383, 1410, 1490, 1550, 1625};

    /** Fiber sequence options of step 2. */
    public static final int SEQUENCE_ALL = 0;
    public static final int SEQUENCE_ODD = 1;
    public static final int SEQUENCE_EVEN = 2;

    /** The instrument that edits or runs the plan; a loaded plan takes the active one. */
    protected transient otdrAMW instrument;
    /**
     * These stay null until initWizard builds the pages, and they are never serialized.
     */
    private transient TPWizardPageParameters parametersPage;
    private transient TPWizardPageFilename filenamePage;
    private transient TPWizardPageHeader headerPage;
    private transient TPWizardPageTestOptions testOptionsPage;

    /**
     * Null means no name has been made yet; once getTestPlanName fills it, the name is serialized
     * with the plan.
     */
    private String name = null;

    // step 1: wavelengths and test parameters
    protected int[] wavelengths = new int[0];
    /**
     * Defaults for a new plan; completeParameters overwrites them from step 1.
     */
    protected boolean autoParameters = true;
    /**
     * Kept true only when manual parameters are chosen and at least one pulse width is stored (see
     * completeParameters).
     */
    private boolean multiPw = false;
    private int[] pulsewidths = new int[0];
    protected boolean connectionCheck = true;
    protected boolean autoAdvance = true;
    protected boolean connGauge = true;

    // step 2: file naming, fibers and header option
    private String path = null;
    private boolean dosFilename;
    private String baseFileName;
    private String company;
    private boolean companyEnabled;
    private String extension;
    private boolean extensionEnabled;
    private int sequenceDigits;
    private String siteA;
    private String[] siteAList;
    private String siteB;
    private String[] siteBList;
    private boolean directionAB;
    /**
     * May stay null, in which case the panel's chooser order is not changed.
     */
    private int[] filenameOrder;
    protected int numFibers = 1;
    protected int firstFiber = 1;
    protected int sequence = SEQUENCE_ALL;
    protected boolean rapidSave = false;
    protected boolean standardHeader = true;
    protected String customHeader = "";

    // step 3: header
    protected String headerData = null;

    // step 4: alarms
    protected boolean lengthAlarm = true;
    protected boolean expectedLength = false;
    protected double expectedLengthKM = 0;
    protected boolean lengthDistance = false;
    protected int lengthMeters = 100;
    protected int lengthPercent = 1;
    protected boolean maxEventLossEnabled = true;
    protected double maxEventLoss = 0.1;
    protected boolean maxReflectanceEnabled = true;
    protected int maxReflectance = -40;
    protected boolean numSplicesSet = false;
    protected int numSplices = 0;
    protected boolean missingEvents = true;
    protected boolean extraEvents = false;
    protected boolean endToEndLossEnabled = false;
    /**
     * Ten values, as many as the wavelength table, each defaulting to 30.
     */
    protected double[] endToEndLoss = new double[] {30, 30, 30, 30, 30, 30, 30, 30, 30, 30};

    /**
     * The owner is cast to otdrAMW, so any other Instrument type fails with ClassCastException.
     */
    public otdrAMWTestPlan(String desc, Instrument owner) throws Exception {
        super(desc, owner);
        instrument = (otdrAMW)owner;
    }

    /**
     * The plan is named after its technology and application, and after its description, or else
     * after its fibers and wavelengths; the name stays what it was at the first save.
     */
    protected String getTestPlanName() {
        // Example: with an empty description, firstFiber 1, four odd fibers and wavelengths {1310,
        // 1550}, getLastFiber gives 1 + 3 * 2 = 7 and the id becomes "F1-7_1310-1550".
        if (name == null) {
            String id = getDesc();
            if (id.length() == 0) {
                id = "F" + firstFiber + "-" + getLastFiber();
                for (int i = 0; i < wavelengths.length; i++)
                    id += (i == 0 ? "_" : "-") + wavelengths[i];
            }
            // The prefix comes from getTestPlanNamePrefix and is joined to the id with a dot.
            name = getTestPlanNamePrefix() + "." + id;
        }
        return name;
    }

    /**
     * Gets the wavelength (nm) of a test plan wavelength index (0..9).
     */
    public static int getWavelength(int index) {
        // An index outside 0..9 throws ArrayIndexOutOfBoundsException.
        return WAVELENGTHS[index];
    }

    public static String getWavelengthName(int index) {
        return String.valueOf(WAVELENGTHS[index]);
    }

    /**
     * The index of a wavelength in the test plan table, -1 if it has none.
     */
    static int getWavelengthIndex(int wavelength) {
        // Linear search over the ten entries; for example, 1550 gives 8 and 1270 gives -1.
        for (int i = 0; i < WAVELENGTHS.length; i++)
            if (WAVELENGTHS[i] == wavelength)
                return i;
        return -1;
    }

    /**
     * Which test plan wavelengths the instrument's module has.
     */
    protected boolean[] getSupportedWavelengths() {
        boolean[] supported = new boolean[WAVELENGTHS.length];
        int[] moduleWavelengths = instrument.getWavelengths();
        // Module wavelengths missing from the table are skipped, and a repeated one only sets the
        // same flag again.
        for (int i = 0; i < moduleWavelengths.length; i++) {
            int index = getWavelengthIndex(moduleWavelengths[i]);
            if (index >= 0)
                supported[index] = true;
        }
        return supported;
    }

    //--------------------------------------------------------------------------
    // wizard
    //--------------------------------------------------------------------------

    protected void initWizard() {
        super.initWizard();
        // A deserialized plan has no instrument, because the field is transient.
        if (instrument == null)
            instrument = otdrAMW.getActiveInstance();
        // The instrument points at this plan while it is edited; testPlanCanceled and
        // completeWizard set it back to null.
        instrument.setTestPlan(this);
        SetupAutoFilenamePanel autoFilenamePanel = instrument.getSetupAutoFilenamePanel();
        // The stored file naming goes onto the instrument's panel before the filename page is
        // built on that same panel.
        applyFilenameSettings(autoFilenamePanel);
        // the header page is built on the custom header data of the properties: the plan's header
        if (headerData != null)
            instrument.getProperties().setCustomHeaderData(headerData);

        // The order of addWizardPage calls is the step order, and the alarm page is limited to the
        // wavelengths the module supports.
        addWizardPage(parametersPage = new TPWizardPageParameters(instrument));
        addWizardPage(filenamePage = new TPWizardPageFilename(this, autoFilenamePanel, instrument));
        addWizardPage(headerPage = new TPWizardPageHeader(instrument));
        addWizardPage(testOptionsPage = new TPWizardPageTestOptions(getSupportedWavelengths()));

        // step 1
        int[] moduleWavelengths = instrument.getWavelengths();
        // Module wavelengths are enabled first; the stored ones are then ordered and selected, so
        // a stored wavelength the module lacks stays disabled.
        for (int i = 0; i < moduleWavelengths.length; i++)
            parametersPage.setWavelengthEnabled(moduleWavelengths[i], true);
        parametersPage.setWavelengthOrdered(wavelengths);
        for (int i = 0; i < wavelengths.length; i++)
            parametersPage.setWavelengthSelected(wavelengths[i], true);
        parametersPage.setAutoParameterSelected(autoParameters);
        parametersPage.setMultiPwEnabled(multiPw);
        parametersPage.setConnectionCheckEnabled(connectionCheck);
        parametersPage.setConnectionCheckAutoAdvance(autoAdvance);
        parametersPage.setConnGaugeSelected(connGauge);
        // Connection gauge and real time are opposite choices, both driven by connGauge.
        parametersPage.setRealTimeSelected(!connGauge);
        OTDRProperties properties = instrument.getProperties();
        parametersPage.updateUnits(properties.getDistanceUnit(), properties.getCurrentDistanceShortUnit());
        // The auto and manual buttons share this listener, which tells the listeners added below
        // whether manual selection is now on.
        ActionListener parameterListener = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                AMWTestPlanEvent event = new AMWTestPlanEvent(otdrAMWTestPlan.this, AMWTestPlanEvent.PARAMETER_SELECTION);
                event.setParameterSelectionManual(parametersPage.isManualParameterSelected());
                fireTestPlanEvent(event);
            }
        };
        parametersPage.getAutoParameterBtn().addActionListener(parameterListener);
        parametersPage.getManualParameterBtn().addActionListener(parameterListener);
        // Toggling the multiple pulse width box opens the pulse width popup (see
        // selectPulsewidths).
        parametersPage.getMultiPwCheckBox().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                selectPulsewidths();
            }
        });

        // step 2
        filenamePage.setNumFibers(numFibers);
        filenamePage.setFirstFiber(firstFiber);
        filenamePage.setAllSelected(sequence == SEQUENCE_ALL);
        filenamePage.setOddSelected(sequence == SEQUENCE_ODD);
        filenamePage.setEvenSelected(sequence == SEQUENCE_EVEN);
        filenamePage.setRapidSave(rapidSave);
        filenamePage.setStandardHeader(standardHeader);
        // An empty stored header leaves whatever the page shows by default.
        if (customHeader.length() > 0)
            filenamePage.setCustomHeader(customHeader);

        // step 3
        headerPage.refresh();

        // step 4
        loadTestOptions(testOptionsPage, properties);

        // The instrument receives the AMWTestPlanEvents fired above, and the plan receives its own
        // wizard's page, finish and cancel events.
        addOTPTestPlanListener(instrument);
        addTestPlanWizardListener(this);
        parametersPage.refresh();
    }

    /**
     * Shows the alarm settings of the plan on the alarm page.
     */
    private void loadTestOptions(TPWizardPageTestOptions page, OTDRProperties properties) {
        page.updateUnits(properties.getDistanceUnit(), properties.getCurrentDistanceShortUnit());
        page.setLengthEnabled(lengthAlarm);
        page.setExpectedLengthKM(expectedLengthKM, expectedLength);
        page.setLengthDistance(lengthDistance);
        page.setLengthDistanceMeters(lengthMeters);
        page.setLengthPercent(lengthPercent);
        page.setMaxEventLossEnabled(maxEventLossEnabled);
        page.setMaxEventLoss(maxEventLoss);
        page.setMaxReflectanceEnabled(maxReflectanceEnabled);
        page.setMaxReflectance(maxReflectance);
        page.setNumSplices(numSplices, numSplicesSet);
        page.setMissingEventsEnabled(missingEvents);
        page.setExtraEventsEnabled(extraEvents);
        page.setEndToEndLossEnabled(endToEndLossEnabled);
        page.setEndToEndLoss(endToEndLoss);
        // Alarm wavelengths follow the step 1 selection, so parametersPage must already be built
        // and filled.
        page.enableWavelengths(parametersPage.getSelectedWavelengths());
    }

    /**
     * The dual (multiple) pulse width choice of step 1: the pulse widths are chosen in a popup and
     * used at each test wavelength.
     */
    private void selectPulsewidths() {
        // The popup opens only when the box is now checked; unchecking just clears multiPw and
        // keeps the stored pulse widths.
        if (parametersPage.isMultiPwEnabled()) {
            PopPulsewidth pop = new PopPulsewidth(instrument);
            pop.setSelectedPulsewidths(pulsewidths);
            pop.center(CMA5000JDialog.CENTERED_SCREEN);
            pop.show();
            int[] selected = pop.getSelectedPulsewidths();
            // On cancel or an empty choice, the box goes back to checked only if the plan already
            // had multiple pulse widths with values, and the stored widths are kept.
            if (pop.isCancel || selected.length == 0) {
                parametersPage.setMultiPwEnabled(multiPw && pulsewidths.length > 0);
            } else {
                pulsewidths = selected;
            }
        }
        // Read from the box after any rollback above, so the event reports the final state.
        multiPw = parametersPage.isMultiPwEnabled();
        AMWTestPlanEvent event = new AMWTestPlanEvent(this, AMWTestPlanEvent.MULTIPW_SELECTION);
        event.setMultiPwEnabled(multiPw);
        fireTestPlanEvent(event);
        parametersPage.refresh();
    }

    /**
     * Each page shows what the pages before it set.
     */
    public void testPlanPage(OTPTestPlanWizardEvent e) {
        // Runs on each page change, so the alarm page follows wavelength changes made on step 1.
        parametersPage.refresh();
        testOptionsPage.enableWavelengths(parametersPage.getSelectedWavelengths());
    }

    public void testPlanFinished(OTPTestPlanWizardEvent e) {
    }

    public void testPlanCanceled(OTPTestPlanWizardEvent e) {
        // Cancelling leaves every stored field as it was and only detaches the plan from the
        // instrument.
        instrument.setTestPlan(null);
    }

    protected void completeWizard() {
        super.completeWizard();
        // Steps are read in page order: parameters, fibers, file naming, header, then alarms.
        completeParameters();
        numFibers = filenamePage.getNumFibers();
        firstFiber = filenamePage.getFirstFiber();
        // Odd takes precedence over even; when neither is selected the plan tests all fibers.
        sequence = filenamePage.isOddSelected() ? SEQUENCE_ODD : filenamePage.isEvenSelected() ? SEQUENCE_EVEN : SEQUENCE_ALL;
        rapidSave = filenamePage.isRapidSave();
        standardHeader = filenamePage.isStandardHeader();
        // A null header is stored as "", which initWizard treats as no custom header.
        customHeader = (filenamePage.getCustomHeader() == null) ? "" : filenamePage.getCustomHeader();
        saveFilenameSettings(instrument.getSetupAutoFilenamePanel());
        // The header page edits the instrument properties' custom header data, so the plan copies
        // it from there.
        headerData = instrument.getProperties().getCustomHeaderData();
        completeTestOptions(testOptionsPage);
        instrument.setTestPlan(null);
    }

    private void completeParameters() {
        wavelengths = parametersPage.getWavelengths();
        autoParameters = parametersPage.isAutoParameterSelected();
        // Example: with auto parameters selected, multiPw is false even when the box is checked
        // and pulse widths are stored.
        multiPw = !autoParameters && parametersPage.isMultiPwEnabled() && pulsewidths.length > 0;
        connectionCheck = parametersPage.isConnectionCheckEnabled();
        autoAdvance = parametersPage.isConnectionCheckAutoAdvance();
        connGauge = parametersPage.isConnGaugeSelected();
    }

    private void completeTestOptions(TPWizardPageTestOptions page) {
        lengthAlarm = page.isLengthEnabled();
        expectedLength = page.isExpectedLength();
        expectedLengthKM = page.getExpectedLengthKM();
        lengthDistance = page.isLengthDistance();
        // Text that is not a number keeps the previous value, 100 for a new plan.
        try {
            lengthMeters = page.getLengthDistanceMeters();
        } catch (NumberFormatException e) {
        }
        lengthPercent = page.getLengthPercent();
        maxEventLossEnabled = page.isMaxEventLossEnabled();
        maxEventLoss = page.getMaxEventLoss();
        maxReflectanceEnabled = page.isMaxReflectanceEnabled();
        maxReflectance = page.getMaxReflectance();
        numSplicesSet = page.isNumSplices();
        numSplices = page.getNumSplices();
        missingEvents = page.isMissingEventsEnabled();
        extraEvents = page.isExtraEventsEnabled();
        endToEndLossEnabled = page.isEndToEndLossEnabled();
        endToEndLoss = page.getEndToEndLoss();
    }

    /**
     * Shows the header set on the file page (standard or custom) on the header page.
     */
    void refreshHeader() {
        // Needs initWizard to have built the header page.
        headerPage.refresh();
    }

    /**
     * The relay of the wizard's save (ModePanel saves the plan when its wizard finishes).
     */
    protected void save() throws Exception {
        // Only delegates to OTPTestPlan.save.
        super.save();
    }

    //--------------------------------------------------------------------------
    // file names
    //--------------------------------------------------------------------------

    protected void saveFilenameSettings(SetupAutoFilenamePanel panel) {
        // Copies the panel's whole file naming state, and the non-null path lets
        // applyFilenameSettings restore it later.
        path = panel.getPath();
        dosFilename = panel.isDOSFilenameEnabled();
        baseFileName = panel.getBaseFileName();
        company = panel.getCompany();
        companyEnabled = panel.isCompanyValid();
        extension = panel.getExtension();
        extensionEnabled = panel.isExtensionValid();
        sequenceDigits = panel.getSequenceDigits();
        siteA = panel.getSiteA();
        siteAList = panel.getSiteAList();
        siteB = panel.getSiteB();
        siteBList = panel.getSiteBList();
        directionAB = panel.isDirectionAB();
        filenameOrder = panel.getOrder();
    }

    /**
     * Sets the file naming of the plan on an auto filename panel; a new plan leaves it as the
     * instrument's properties set it.
     */
    protected void applyFilenameSettings(SetupAutoFilenamePanel panel) {
        if (path == null)
            return;
        // The panel is enabled before the stored values are set on it.
        panel.setEnabled(true);
        panel.setPath(path);
        panel.setDOSFilenameEnabled(dosFilename);
        panel.setBaseFileName(baseFileName);
        // The company and extension flags are passed both with the value and to the separate
        // validity setter.
        panel.setCompany(company, companyEnabled);
        panel.setCompanyValid(companyEnabled);
        panel.setExtension(extension, extensionEnabled);
        panel.setExtensionValid(extensionEnabled);
        panel.setSequenceDigits(sequenceDigits);
        panel.setSiteA(siteA, siteAList);
        panel.setSiteB(siteB, siteBList);
        panel.setAB(directionAB);
        if (filenameOrder != null)
            panel.setChooserOrder(filenameOrder);
    }

    //--------------------------------------------------------------------------
    // what the instrument runs
    //--------------------------------------------------------------------------

    int[] getWavelengths() {
        return wavelengths;
    }

    boolean isMultiPw() {
        return multiPw;
    }

    int[] getPulsewidths() {
        return pulsewidths;
    }

    public int getNumFibers() {
        return numFibers;
    }

    int getFirstFiber() {
        return firstFiber;
    }

    /**
     * The step from one fiber number to the next: 1 for all fibers, 2 for odd or even ones.
     */
    int getFiberStep() {
        // Odd or even sequences skip every other fiber number.
        return (sequence == SEQUENCE_ALL) ? 1 : 2;
    }

    int getLastFiber() {
        // Example: firstFiber 2 and numFibers 5 give 2 + 4 * 2 = 10 for even fibers and 2 + 4 * 1
        // = 6 for all fibers.
        return firstFiber + (numFibers - 1) * getFiberStep();
    }

    int getSequence() {
        return sequence;
    }
}
