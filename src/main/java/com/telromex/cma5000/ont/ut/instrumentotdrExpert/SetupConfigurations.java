/*
 * Builds the configurations setup page: one configurations property panel fills the centre. When
 * no physical keyboard is present, an on-screen keyboard sized by KeyboardPanel.getOptimalSize
 * sits below it. resetKeyboard clears sticky keys only if that keyboard was created.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrExpert;

import com.telromex.cma5000.ont.ut.framework.Keyboard;
import com.telromex.cma5000.ont.ut.framework.KeyboardPanel;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.SetupConfigurationsPanel;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.SetupHostPanel;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.SetupPropertiesPanel;

import java.awt.BorderLayout;

public class SetupConfigurations extends SetupHostPanel {
    private otdrExpert instrument;
    /**
     * Null when a physical keyboard exists; resetKeyboard uses that to skip the sticky-key reset.
     */
    private KeyboardPanel keyboardPanel = null;

    public SetupConfigurations(otdrExpert inst) {
        instrument = inst;
        panels = new SetupPropertiesPanel[]{new SetupConfigurationsPanel(instrument.getProperties())};
        setLayout(new BorderLayout());
        add(panels[0], BorderLayout.CENTER);
        if (!Keyboard.hasPhysicalKeyboard()) {
            add(keyboardPanel = new KeyboardPanel(), BorderLayout.SOUTH);
            keyboardPanel.setPreferredSize(KeyboardPanel.getOptimalSize());
        }
    }

    void resetKeyboard() {
        if (keyboardPanel != null) KeyboardPanel.resetStickyKeys();
    }

    public String getTitle() {
        return Res.getStringResource(ResKeys.SETUP_TITLE_CONFIGURATIONS);
    }
}
