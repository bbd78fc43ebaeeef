package com.telromex.cma5000.ont.ut.instrumentotdrFaultLocate;

import com.telromex.cma5000.ont.ut.instrumentotdrBase.OTDRProperties;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.SetupFileFormatPanel;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.SetupHostPanel;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.SetupPreTestLiveFiberPanel;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.SetupPropertiesPanel;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.SetupReflCalculationPanel;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.SetupReportPanel;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.SetupUnitPanel;

import java.awt.GridLayout;

/**
 * The container for all of the Fault Locate setup preference panels.
 */
class SetupPreferences extends SetupHostPanel {

    // The Report panel, to be specially enabled/disabled for Auto-Print
    private SetupReportPanel reportPanel;

    /**
     * Constructor for the Setup Preferences host panel. It will create all of the
     * individual preference panels that will be added to this host panel.
     *
     * @param properties  Current test properties
     */
    public SetupPreferences(OTDRProperties properties) {
        // Create an array of preferences panels
        panels = new SetupPropertiesPanel[]{
            new SetupUnitPanel(properties),
            new SetupFileFormatPanel(properties),
            (reportPanel = new SetupReportPanel(properties)),
            new SetupReflCalculationPanel(properties),
            new SetupPreTestLiveFiberPanel(properties),
        };
        // Fault Locate doesn't use Auto-Print
        reportPanel.enableAutoPrint(false);

        // Specify the panel layout for the host container
        this.setLayout(new GridLayout(3, 2));
        // Then add the panels to the host container
        for (int index = 0; index < panels.length; index++) {
            // GridLayout fills cells row by row in array order: Unit and FileFormat, then Report
            // and ReflCalculation, then PreTestLiveFiber beside an empty sixth cell. With rows
            // fixed at 3, the column count comes from the panel count, (5+2)/3 = 2, so a seventh
            // panel would make three columns.
            this.add(panels[index]);
        }
    }

    /**
     * Provide a descriptive String title for this setup panel.
     * @return Title of setup options panel
     */
    public String getTitle() {
        // Resolved under key S2, so every locale bundle needs that entry.
        return Res.getStringResource(ResKeys.SETUP_PREFERENCES_TITLE);
    }

}
