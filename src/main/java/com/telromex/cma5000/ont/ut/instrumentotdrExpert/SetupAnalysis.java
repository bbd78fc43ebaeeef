/*
 * Builds the analysis setup page from five property panels laid out in two rows: thresholds and
 * force-end on top, and end-to-end loss, attenuation and auto-analyze below. The panels array
 * inherited from SetupHostPanel holds them in that order, and the layout code picks them out by
 * position. The page keeps a separate reference to the force-end panel so that setPonMode can
 * forward to it. When there is no physical keyboard, an on-screen keypad fills the space below the
 * settings.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrExpert;

import com.telromex.cma5000.ont.ut.framework.Keyboard;
import com.telromex.cma5000.ont.ut.framework.KeypadDPanel;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.OTDRProperties;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.SetupAttenuationPanel;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.SetupAutoAnalyzePanel;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.SetupEndEndLossPanel;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.SetupForceEndPanel;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.SetupHostPanel;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.SetupPropertiesPanel;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.SetupThresholdsPanel;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

public class SetupAnalysis extends SetupHostPanel {
    /**
     * Assigned inside the array initializer and kept apart from panels, so setPonMode reaches the
     * force-end panel without a cast.
     */
    private SetupForceEndPanel setupForceEndPanel;

    public SetupAnalysis(otdrExpert instrument) {
        OTDRProperties properties = instrument.getProperties();

        SetupAutoAnalyzePanel setupAutoAnalyzePanel = new SetupAutoAnalyzePanel(properties);
        // The auto-analyze panel is built before the array, so addVisibleViewSummary runs on it
        // before it is stored last in panels.
        setupAutoAnalyzePanel.addVisibleViewSummary();

        // Order matters: indices 0 and 1 fill the top row and 2 to 4 fill the bottom row, so
        // moving force-end away from index 1 would move it out of the top row.
        panels = new SetupPropertiesPanel[]{new SetupThresholdsPanel(properties),
                setupForceEndPanel = new SetupForceEndPanel(instrument),
                new SetupEndEndLossPanel(properties),
                new SetupAttenuationPanel(properties),
                setupAutoAnalyzePanel};

        // Top row: one row of two equal columns with a 5-pixel horizontal gap and no vertical gap.
        JPanel upPanel = new JPanel(new GridLayout(1, 2, 5, 0));
        upPanel.add(panels[0]);
        upPanel.add(panels[1]);

        // Bottom row: three equal columns with the same 5-pixel horizontal gap.
        JPanel lowPanel = new JPanel(new GridLayout(1, 3, 5, 0));
        lowPanel.add(panels[2]);
        lowPanel.add(panels[3]);
        lowPanel.add(panels[4]);

        JPanel mainPanel = new JPanel(new BorderLayout());

        mainPanel.add(upPanel, BorderLayout.NORTH);
        mainPanel.add(lowPanel, BorderLayout.CENTER);

        setLayout(new BorderLayout());
        // In NORTH the settings keep their preferred height, and any keypad added to CENTER takes
        // the remaining space.
        add(mainPanel, BorderLayout.NORTH);

        if (!Keyboard.hasPhysicalKeyboard()) {
            KeypadDPanel keyPad = new KeypadDPanel();
            keyPad.setLayout(new BoxLayout(keyPad, BoxLayout.X_AXIS));
            // The empty border gives 30 px above and below the keypad and 20 px to its left and
            // right.
            keyPad.setBorder(BorderFactory.createEmptyBorder(30, 20, 30, 20));
            add(keyPad, BorderLayout.CENTER);
        }
    }

    public String getTitle() {
        return Res.getStringResource(ResKeys.SETUP_TITLE_ANALYSIS);
    }

    public void setPonMode(boolean ponMode) {
        // Forwards PON mode to the force-end panel only; the other four panels do not receive it
        // here.
        setupForceEndPanel.setPonMode(ponMode);
    }
}
