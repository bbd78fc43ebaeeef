package com.telromex.cma5000.ont.ut.instrumentotdrFaultLocate;

import com.telromex.cma5000.ont.ut.instrumentotdrBase.OTDRProperties;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.SetupHostPanel;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.SetupPropertiesPanel;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.SetupThresholdsPanel;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

/**
 * Setup dialog for fault location analysis testing
 */
class SetupAnalysis extends SetupHostPanel {

    /** Constructor */
    SetupAnalysis(OTDRProperties properties) {
        // Specify the panels to add to this host panel
        panels = new SetupPropertiesPanel[]{
            new SetupThresholdsPanel(properties),
        };

        // Create the grid-bag layout
        gbLayout = new GridBagLayout();
        gbc = new GridBagConstraints();
        // Specify individual panel size and allow panels to be resized in dialog
        gbc.fill = GridBagConstraints.BOTH;  // allow resizing
        // The panel is made at least 200 pixels wider and taller than its minimum size, so it
        // opens at a usable size, while fill BOTH lets it grow with the dialog.
        gbc.ipadx = 200;  // size
        gbc.ipady = 200;
        // Make sure to specify the panel layout for the host container
        this.setLayout(gbLayout);

        // The panels array holds a single entry, so index 0 is the thresholds panel.
        this.addGridBag(this, panels[0], 0, 0, 1, 1);
    }

    /**
     * Get a descriptive String title for this setup panel.
     * @return Title of setup options panel
     */
    public String getTitle() {
        // Resolved through the locale bundle under key S1.
        return Res.getStringResource(ResKeys.SETUP_ANALYSIS_TITLE);
    }
}
