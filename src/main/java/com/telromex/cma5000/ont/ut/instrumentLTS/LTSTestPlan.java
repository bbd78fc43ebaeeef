package com.telromex.cma5000.ont.ut.instrumentLTS;

import com.telromex.cma5000.ont.ut.framework.Instrument;
import com.telromex.cma5000.ont.ut.framework.OTPTestPlan;

import java.io.Serializable;

public class LTSTestPlan extends OTPTestPlan implements Serializable {
    private Instrument instrument = null;
    private LTSProps properties = null;
    private LTSSiteInfo header = null;
    /**
     * Transient, so this page is not serialized; after deserialization it is null until
     * initWizard() runs again.
     */
    private transient TestPlanWizardPage1 page1;

    // ctor
    LTSTestPlan(String planName, Instrument instrument) throws Exception {
        super(planName, instrument);

        this.instrument = instrument;
    }

    protected String getTestPlanName() {
        String nam = getTechnology() + "." + getApplication();
        // you must put something here that identifies this specific test plan
        // base the name on test properties. Example: ser no, fiber type, distance or cable id
        // base on Technology and Application
        nam += ".whatever else you want to identify this specific test plan";
        return nam;
    }

    // do it as a wizard
    // you must override initWizard & completeWizard & addWizard pages
    protected void initWizard() {
        super.initWizard();

        // create wizard pages
        page1 = new TestPlanWizardPage1();

        addWizardPage(page1);
    }

    protected void completeWizard() {
        super.completeWizard();
    }

    /**
     * Any exception from the base save is rethrown unchecked here, so callers of save() see a
     * save failure.
     */
    protected void save() {
        try {
            super.save();
        }

        catch (Exception ftpE) {
            throw new RuntimeException(ftpE);
        }
    } // save()

    // a relay function for the panel
    void initHeaderPage(P6 p6, LTSSiteInfo headerPanel) {
        page1.initPage(p6, headerPanel);
    }

    /**
     * Same precondition as initHeaderPage: page1 must already exist.
     */
    void setFocus() {
        page1.setFocus();
    }
}
