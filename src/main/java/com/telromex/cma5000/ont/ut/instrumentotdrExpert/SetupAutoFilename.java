/*
 * Builds the auto-filename setup page from two property panels: an auto-save panel on the left and
 * a filename panel filling the rest. An on-screen keyboard runs along the bottom when there is no
 * physical keyboard. The filename panel sits at index 0 of panels and the auto-save panel at index
 * 1, and refresh relies on that order for its casts. The extension methods forward straight to the
 * filename panel.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrExpert;

import com.telromex.cma5000.ont.ut.framework.Keyboard;
import com.telromex.cma5000.ont.ut.framework.KeyboardPanel;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.SetupAutoFilenamePanel;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.SetupAutoSavePanel;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.SetupHostPanel;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.SetupPropertiesPanel;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.otdrBase;

import java.awt.BorderLayout;

import javax.swing.JPanel;

class SetupAutoFilename extends SetupHostPanel {
    /**
     * Package-private, unlike the other fields; the three extension methods below all go through
     * it.
     */
    SetupAutoFilenamePanel setupAutoFilenamePanel;
    private SetupAutoSavePanel setupAutoSavePanel;
    private otdrBase instrument;
    /**
     * Stays null when a physical keyboard exists, and resetKeyboard checks that before resetting.
     */
    private KeyboardPanel keyboardPanel = null;

    public SetupAutoFilename(otdrExpert instrument) {
        this.instrument = instrument;

        // 1550 and the two true flags go to the filename panel's constructor as given; refresh
        // later passes it the instrument's current wavelength.
        panels = new SetupPropertiesPanel[]{setupAutoFilenamePanel = new SetupAutoFilenamePanel(instrument, 1550, true, true),
                setupAutoSavePanel = new SetupAutoSavePanel(instrument.getProperties())};
        setLayout(new BorderLayout());
        JPanel mainPanel = new JPanel();
        mainPanel.setLayout(new BorderLayout());
        // WEST gives the auto-save panel its preferred width, and the filename panel in CENTER
        // takes the remaining width.
        mainPanel.add(panels[1], BorderLayout.WEST);
        mainPanel.add(panels[0], BorderLayout.CENTER);

        add(mainPanel, BorderLayout.CENTER);
        if (!Keyboard.hasPhysicalKeyboard()) {
            add(keyboardPanel = new KeyboardPanel(), BorderLayout.SOUTH);
            keyboardPanel.setPreferredSize(KeyboardPanel.getOptimalSize());
        }
    }

    public String getTitle() {
        return Res.getStringResource(ResKeys.SETUP_TITLE_AUTO_FILENAME);
    }

    void setExtension(String extension) {
        setupAutoFilenamePanel.setExtension(extension);
    }

    void setExtensionSelected(boolean selected) {
        setupAutoFilenamePanel.setExtensionValid(selected);
    }

    void setExtensionEnabled(boolean enabled) {
        setupAutoFilenamePanel.setExtensionEnabled(enabled);
    }

    void resetKeyboard() {
        // resetStickyKeys is static, so the null check serves only to skip the reset when no
        // on-screen keyboard was created.
        if (keyboardPanel != null) KeyboardPanel.resetStickyKeys();
    }

    /**
     * The casts depend on panels[0] being the filename panel and panels[1] the auto-save panel.
     * The int cast drops the fraction, so a wavelength of 1550.7 reaches the filename panel as
     * 1550.
     */
    public void refresh() {
        ((SetupAutoFilenamePanel) panels[0]).refresh((int) instrument.getWavelength());
        ((SetupAutoSavePanel) panels[1]).refresh();
    }
}
