/*
 * Builds the five wizard pages from the plan's stored fields in initWizard and, in completeWizard,
 * reads the pages back into those fields, so the plan state survives between wizard runs. The
 * pages are transient and exist only after initWizard, which also registers the plan as its own
 * wizard listener so that testPlanPage can keep the test-options page's wavelengths in step with
 * the parameters page. The cascadedCoupler choice is serialized with the plan and read through
 * isCascadedCoupler by otdrPON.setActive.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrPON;

import com.telromex.cma5000.ont.ut.framework.Instrument;
import com.telromex.cma5000.ont.ut.framework.OTPTestPlanWizardEvent;
import com.telromex.cma5000.ont.ut.instrumentotdrAMW.otdrAMWTestPlan;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.OTDRProperties;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.SetupAutoFilenamePanel;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.T6;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The PON test plan: the Construction test plan with an introduction page and the PON
 * architecture (single or cascaded couplers) in place of the multiple pulse widths.
 */
public class otdrPONTestPlan extends otdrAMWTestPlan {

    /**
     * A fixed value keeps stored plans readable by this class when they are deserialized.
     */
    static final long serialVersionUID = -2215810735524413904L;

    /**
     * Transient, so after deserialization these are null until initWizard recreates them;
     * testPlanPage, completeWizard and refreshHeader all depend on that.
     */
    private transient TPWizardPageIntro introPage;
    private transient TPWizardPageParameters parametersPage;
    private transient TPWizardPageFilename filenamePage;
    private transient TPWizardPageHeader headerPage;
    private transient TPWizardPageTestOptions testOptionsPage;

    /**
     * Serialized with the plan; false means otdrPON sets the single-coupler architecture.
     */
    private boolean cascadedCoupler = false;

    public otdrPONTestPlan(String desc, Instrument owner) throws Exception {
        super(desc, owner);
    }

    boolean isCascadedCoupler() {
        return cascadedCoupler;
    }

    protected void initWizard() {
        // Without an owner, the active instance is used; the cast throws a ClassCastException if
        // that instance is not an otdrPON.
        if (instrument == null)
            instrument = (otdrPON)otdrPON.getActiveInstance();
        otdrPON pon = (otdrPON)instrument;
        OTDRProperties properties = pon.getProperties();
        SetupAutoFilenamePanel autoFilenamePanel = pon.getSetupAutoFilenamePanel();
        // The settings are applied to the shared filename panel before the filename page is built
        // around that panel.
        applyFilenameSettings(autoFilenamePanel);

        // Pages are added in this order: intro, parameters, filename, header, test options.
        addWizardPage(introPage = new TPWizardPageIntro());
        addWizardPage(parametersPage = new TPWizardPageParameters(pon));
        addWizardPage(filenamePage = new TPWizardPageFilename(this, autoFilenamePanel, pon));
        addWizardPage(headerPage = new TPWizardPageHeader());
        addWizardPage(testOptionsPage = new TPWizardPageTestOptions(getSupportedWavelengths()));

        // step 1
        int[] moduleWavelengths = pon.getWavelengths();
        // The module's wavelengths are enabled first, and then the plan's own are selected; with
        // module {1310, 1550} and plan {1550}, both are enabled and only 1550 is checked.
        for (int i = 0; i < moduleWavelengths.length; i++)
            parametersPage.setWavelengthEnabled(moduleWavelengths[i], true);
        for (int i = 0; i < wavelengths.length; i++)
            parametersPage.setWavelengthSelected(wavelengths[i], true);
        parametersPage.setAutoParameterSelected(autoParameters);
        parametersPage.setConnectionCheckEnabled(connectionCheck);
        parametersPage.setConnectionCheckAutoAdvance(autoAdvance);
        parametersPage.setConnGaugeSelected(connGauge);
        // Real time is the complement of the gauge, so exactly one of the two is selected.
        parametersPage.setRealTimeSelected(!connGauge);
        parametersPage.setCascadedCouplerSelected(cascadedCoupler);
        parametersPage.updateUnits(properties.getDistanceUnit(), properties.getCurrentDistanceShortUnit());
        // One listener serves both the auto and the manual button, and the event reports whether
        // manual is selected at the moment of the click.
        ActionListener parameterListener = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                PONTestPlanEvent event = new PONTestPlanEvent(otdrPONTestPlan.this, PONTestPlanEvent.PARAMETER_SELECTION);
                event.setParameterSelectionManual(parametersPage.isManualParameterSelected());
                fireTestPlanEvent(event);
            }
        };
        parametersPage.getAutoParameterBtn().addActionListener(parameterListener);
        parametersPage.getManualParameterBtn().addActionListener(parameterListener);

        // step 2
        filenamePage.setNumFibers(numFibers);
        filenamePage.setFirstFiber(firstFiber);
        // Exactly one of the three is selected when sequence holds one of the three constants.
        filenamePage.setAllSelected(sequence == SEQUENCE_ALL);
        filenamePage.setOddSelected(sequence == SEQUENCE_ODD);
        filenamePage.setEvenSelected(sequence == SEQUENCE_EVEN);
        filenamePage.setRapidSave(rapidSave);
        filenamePage.setStandardHeader(standardHeader);
        // An empty stored header leaves the page's own custom header in place.
        if (customHeader.length() > 0)
            filenamePage.setCustomHeader(customHeader);

        // step 3
        headerPage.refresh();
        // Null header data keeps the fields that refresh just set.
        if (headerData != null)
            headerPage.setHeaderData(headerData);

        // step 4
        TPWizardPageTestOptions page = testOptionsPage;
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
        // The initial sync; testPlanPage repeats it each time the page changes.
        page.enableWavelengths(parametersPage.getSelectedWavelengths());

        // Needed for testPlanPage and testPlanCanceled to receive this wizard's events.
        addTestPlanWizardListener(this);
    }

    public void testPlanPage(OTPTestPlanWizardEvent e) {
        // Runs on every page change, so wavelength changes made on the parameters page reach the
        // test-options page.
        testOptionsPage.enableWavelengths(parametersPage.getSelectedWavelengths());
    }

    /**
     * Nothing is rolled back because the plan fields are written only in completeWizard.
     */
    public void testPlanCanceled(OTPTestPlanWizardEvent e) {
    }

    protected void completeWizard() {
        // Two passes, the first counting and the second filling: selected {true, false, true}
        // gives wavelengths = {getWavelength(0), getWavelength(2)}.
        boolean[] selected = parametersPage.getSelectedWavelengths();
        int numSelected = 0;
        for (int i = 0; i < selected.length; i++)
            if (selected[i])
                numSelected++;
        wavelengths = new int[numSelected];
        for (int i = 0, j = 0; i < selected.length; i++)
            if (selected[i])
                wavelengths[j++] = getWavelength(i);
        autoParameters = parametersPage.isAutoParameterSelected();
        connectionCheck = parametersPage.isConnectionCheckEnabled();
        autoAdvance = parametersPage.isConnectionCheckAutoAdvance();
        connGauge = parametersPage.isConnGaugeSelected();
        cascadedCoupler = parametersPage.isCascadedCouplerSelected();

        numFibers = filenamePage.getNumFibers();
        firstFiber = filenamePage.getFirstFiber();
        // Odd wins over even, and when neither is selected the sequence is SEQUENCE_ALL.
        sequence = filenamePage.isOddSelected() ? SEQUENCE_ODD : filenamePage.isEvenSelected() ? SEQUENCE_EVEN : SEQUENCE_ALL;
        rapidSave = filenamePage.isRapidSave();
        standardHeader = filenamePage.isStandardHeader();
        // A null header is stored as "" so the length check in initWizard cannot throw.
        customHeader = (filenamePage.getCustomHeader() == null) ? "" : filenamePage.getCustomHeader();
        saveFilenameSettings(instrument.getSetupAutoFilenamePanel());
        // the header page keeps its fields in its header alone
        headerData = T6.getHeaderData(headerPage.getHeader());

        TPWizardPageTestOptions page = testOptionsPage;
        lengthAlarm = page.isLengthEnabled();
        expectedLength = page.isExpectedLength();
        expectedLengthKM = page.getExpectedLengthKM();
        lengthDistance = page.isLengthDistance();
        // On a number format error the previous lengthMeters is kept, and the remaining fields are
        // still read.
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
        // Needs initWizard to have run, because headerPage is transient.
        headerPage.refresh();
    }
}
