/*
 * A wizard page that shows the active trace header in an editable panel and stores the edits as
 * the custom header data in the instrument properties. The nested SetupHeaderPanel builds the
 * TraceHeaderPanel and assigns it, together with the header, into the enclosing page's fields.
 * Those fields are therefore set only once the constructor has added that panel. refresh reloads
 * the panel from the currently active header, and checkPage saves the edits and always passes.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrAMW;

import com.telromex.cma5000.ont.ut.instrumentotdrBase.OTDRProperties;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.SetupPanel;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.T6;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.TraceHeader;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.TraceHeaderPanel;

import java.awt.BorderLayout;
import java.awt.Rectangle;

public class TPWizardPageHeader extends AMWTestPlanWizardPage {
    private TraceHeaderPanel traceHeaderPanel;
    private SetupHeaderPanel setupHeaderPanel;
    private TraceHeader traceHeader;
    private otdrAMW instrument;

    public TPWizardPageHeader(otdrAMW instrument) {
        super("WP3");
        this.instrument = instrument;
        // The header panel's constructor fills traceHeaderPanel and traceHeader, which checkPage
        // and getHeader depend on.
        add(setupHeaderPanel = new SetupHeaderPanel(this, instrument));
    }

    public void doLayout() {
        int workingHeight = getHeight() - STEP_LABEL_Y_OFFSET - BOTTOM_BORDER;
        int workingWidth = getWidth() - LEFT_BORDER - RIGHT_BORDER;

        setupHeaderPanel.setBounds(new Rectangle(LEFT_BORDER,
                                                 STEP_LABEL_Y_OFFSET,
                                                 workingWidth,
                                                 workingHeight));
    }

    TraceHeader getHeader() {
        return traceHeader;
    }
    void refresh() {
        setupHeaderPanel.refresh();
    }

    /**
     * stores the edited header data as custom header data; the page always checks out
     */
    public boolean checkPage() {
        // The edits are saved into the panel's data before the data is read, so the stored custom
        // data includes them.
        traceHeaderPanel.saveTraceHeaderData();
        OTDRProperties properties = instrument.getProperties();
        properties.setCustomHeaderData(traceHeaderPanel.getTraceHeaderData());
        return true;
    }


// =================== class for the header panel ====================
    static class SetupHeaderPanel extends SetupPanel {
        private final TPWizardPageHeader wizardPage;
        SetupHeaderPanel(TPWizardPageHeader wp, otdrAMW instrument) {
            wizardPage = wp;
            try {
                setLayout(new BorderLayout());
                // The panel starts with the active header, and then the saved custom header data
                // from the properties is loaded into it.
                wizardPage.traceHeader = T6.getActiveHeaderData();
                wizardPage.traceHeaderPanel = new TraceHeaderPanel(wizardPage.traceHeader, false, false);
                add(wizardPage.traceHeaderPanel, BorderLayout.CENTER);

                OTDRProperties properties = instrument.getProperties();
                wizardPage.traceHeaderPanel.setTraceHeaderData(properties.getCustomHeaderData());
                wizardPage.traceHeaderPanel.loadTraceHeaderData();
            } catch (Exception e) {
                // Any setup failure is rethrown unchecked, so constructing the page fails instead
                // of leaving the panel fields unset.
                throw new IllegalStateException("header page could not be set up", e);
            }
        }

        public String getTitle() {
            return Res.getStringResource("WP3-1");
        }

        public void enable(boolean enable) {
            // nothing
        }

        public void validateSettings() {
            // nothing
        }

        public void refresh() {
            // Replaces the page's header with the one now active and reloads the panel, so edits
            // not yet saved through checkPage are overwritten.
            wizardPage.traceHeader = T6.getActiveHeaderData();
            wizardPage.traceHeaderPanel.replaceTraceHeader(wizardPage.traceHeader);
            wizardPage.traceHeaderPanel.loadTraceHeaderData();
        }       
    }
}
