/*
 * Builds the preferences page from eight property panels in a grid of two rows by four columns.
 * The panels are added in array order. Other methods reach single panels by fixed index: 0 for
 * units, 1 for file format and 2 for wavelength settings. Reordering the array therefore changes
 * which panel those methods touch.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrExpert;

import com.telromex.cma5000.ont.ut.instrumentotdrBase.OTDRProperties;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.SetupFileFormatPanel;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.SetupHostPanel;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.SetupORLRelativePanel;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.SetupOverviewPanel;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.SetupPreTestLiveFiberPanel;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.SetupPropertiesPanel;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.SetupReflCalculationPanel;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.SetupReportPanel;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.SetupUnitPanel;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.SetupWavSettingsPanel;

import java.awt.GridLayout;

class SetupPreferences extends SetupHostPanel {
    SetupPreferences(OTDRProperties properties, boolean bPonMode) {
        panels = new SetupPropertiesPanel[8];

        panels[0] = new SetupUnitPanel(properties);
        panels[1] = new SetupFileFormatPanel(properties);
        panels[2] = new SetupWavSettingsPanel(properties);
        panels[3] = new SetupOverviewPanel(properties);
        panels[4] = new SetupPreTestLiveFiberPanel(properties);
        panels[5] = new SetupReflCalculationPanel(properties);
        panels[6] = new SetupORLRelativePanel(properties);
        panels[7] = new SetupReportPanel(properties);

        // GridLayout fills left to right and then top to bottom, so indices 0 to 3 form the top
        // row and 4 to 7 the bottom row.
        setLayout(new GridLayout(2, 4));

        for (int i = 0; i < 8; i++) {
            add(panels[i]);
        }
    }

    void disableUnitSelection() {
        // Disables only index 0, and no method in this class turns it back on.
        panels[0].enable(false);
    }

    void setViewOnly(boolean viewOnly) {
        // Inverts the flag: viewOnly true disables the wavelength settings panel at index 2, and
        // false enables it again.
        panels[2].enable(!viewOnly);
    }

    int getFileFormat() {
        // Reads the file format panel at index 1; this method and isFileExtensionForced both
        // depend on that position for their cast.
        return ((SetupFileFormatPanel) panels[1]).getFileFormat();
    }

    boolean isFileExtensionForced() {
        return ((SetupFileFormatPanel) panels[1]).isForceFileExtension();
    }

    public String getTitle() {
        return Res.getStringResource(ResKeys.SETUP_TITLE_PREFERENCES);
    }
}
