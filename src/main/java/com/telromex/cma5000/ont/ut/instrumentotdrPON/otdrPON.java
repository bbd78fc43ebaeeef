/*
 * Specialises the Construction instrument for PON testing: it names its own property files, builds
 * otdrPONTestPlan plans, reports PON mode and turns PON mode on in every test setup. On activation
 * with a PON plan, the plan's coupler choice is copied into the properties before the superclass
 * activates. createRunScreen builds the FiberConnectPanel that showFiber and
 * getConnectionCheckPanel use, so it must run before either of them. A multimode module is refused
 * with a message dialog.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrPON;

import com.telromex.cma5000.ont.ut.framework.InstrumentActivationEvent;
import com.telromex.cma5000.ont.ut.framework.OTPTestPlan;
import com.telromex.cma5000.ont.ut.instrumentotdrAMW.otdrAMW;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.OTDROptionPane;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.OTDRProperties;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.SetupHostPanel;
import com.telromex.cma5000.ont.ut.pluginotdr.CE_PONMode;
import com.telromex.cma5000.ont.ut.pluginotdr.TestSetup;
import com.telromex.cma5000.ont.ut.pluginotdr.connectionCheckListener;

import javax.swing.ImageIcon;
import javax.swing.JComponent;

/**
 * The PON instrument: the Construction instrument's automated multi-fiber testing through a PON
 * coupler, with the PON test plan and run screen. It does not run with a multimode module.
 */
public class otdrPON extends otdrAMW {

    /** The name of the instrument's property files. */
    static final String INSTRUMENT_FILE_NAME = "ont.ut.instrumentotdrPON";

    /**
     * Set only by createRunScreen; until then it is null, and showFiber or getConnectionCheckPanel
     * would throw a NullPointerException.
     */
    private FiberConnectPanel fiberConnectPanel;

    public otdrPON() {
        super(INSTRUMENT_FILE_NAME);
    }

    public static ImageIcon getStartupIcon() {
        return null;
    }

    protected OTPTestPlan createTestPlan(String description) throws Exception {
        return new otdrPONTestPlan(description, this);
    }

    public boolean isPonMode() {
        return true;
    }

    /**
     * Takes the PON architecture of a launched plan.
     */
    protected boolean setActive(boolean active, InstrumentActivationEvent event) {
        // Deactivation, or activation with any other plan type, leaves the stored architecture
        // unchanged; the property is written before super.setActive is called.
        if (active && (event.getTestPlan() instanceof otdrPONTestPlan))
            getProperties().setPonArchitecture(((otdrPONTestPlan)event.getTestPlan()).isCascadedCoupler() ? OTDRProperties.PON_ARCHITECTURE_CASCADED : OTDRProperties.PON_ARCHITECTURE_SINGLE);
        return super.setActive(active, event);
    }

    protected boolean isModuleSupported() {
        // A single-mode module is accepted silently; a multimode one shows the message with no
        // parent and returns false.
        if (!getPlugIn().isMultiMode())
            return true;
        OTDROptionPane.showMessageDialog(null, Res.getStringResource(ResKeys.NO_MM_OTDR));
        return false;
    }

    protected void setTestOptions(TestSetup setup) {
        // Only the PON mode is set here; the other options in the setup are left as they are.
        setup.setPonMode(CE_PONMode.PON_Mode_On);
    }

    protected JComponent createRunScreen() {
        // Keeps the panel in the field and returns that same panel as the run screen.
        return fiberConnectPanel = new FiberConnectPanel();
    }

    protected connectionCheckListener getConnectionCheckPanel() {
        return fiberConnectPanel.connectionCheckPanel;
    }

    protected void showFiber(int fiber, int position, int numFibers, boolean connectionCheck) {
        // Updates the fiber, its files and the connection-check visibility, then passes the
        // fiber's position in the sequence and the fiber count to the status panel; revalidate and
        // repaint redo the layout after these changes.
        fiberConnectPanel.setFiber(fiber);
        fiberConnectPanel.setFilesForThisTest(this);
        fiberConnectPanel.setConnectionCheckVisible(connectionCheck);
        fiberConnectPanel.fiberConnectStatusPanel.setTestingFiber(position, numFibers);
        fiberConnectPanel.revalidate();
        fiberConnectPanel.repaint();
    }

    /**
     * The run screen shows no per-test progress, so the test, wavelength and pulse width counters
     * are ignored.
     */
    protected void showTestStatus(int test, int numTests, int wavelength, int numWavelengths,
                                  int pulsewidth, int numPulsewidths) {
    }

    /**
     * Preferences, Analysis and Laser Settings.
     */
    protected SetupHostPanel[] createSetupPages() {
        // The pages are returned in this order: preferences, analysis, laser settings.
        return new SetupHostPanel[] {new SetupPreferences(getProperties()),
                                     new SetupAnalysis(this, getWavelengths()),
                                     new SetupLaserSettings(this)};
    }
}
