/*
 * Setup panel that hands updateProperties, refresh and validateSettings on to each subpanel in the
 * panels array, in array order. The panels array must be assigned before any of these three calls.
 * validateSettings stops at the first subpanel that throws, so later subpanels are not checked.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrPON;

import com.telromex.cma5000.ont.ut.framework.CMA5000JSetupPanel;
import com.telromex.cma5000.ont.ut.framework.SetupConfirmationException;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.SetupPropertiesPanel;

public class PONSetupPanel extends CMA5000JSetupPanel {
    SetupPropertiesPanel[] panels;

    public PONSetupPanel() {
        super(true);
    }

    void updateProperties() {
        for (int i = 0; i < panels.length; i++) {
            panels[i].updateProperties();
        }
    }

    void refresh() {
        for (int i = 0; i < panels.length; i++) {
            panels[i].refresh();
        }
    }

    void validateSettings() throws SetupConfirmationException {
        for (int i = 0; i < panels.length; i++) {
            panels[i].validateSettings();
        }
    }
}
