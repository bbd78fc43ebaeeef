/*
 * Builds the analysis setup screen: a thresholds panel stacked above a force-end panel. The
 * force-end panel is switched into PON mode at construction. Both subpanels are stored in the
 * inherited panels array, thresholds first. An on-screen keypad is added below the settings only
 * when Keyboard reports no physical keyboard.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrPON;

import com.telromex.cma5000.ont.ut.framework.Keyboard;
import com.telromex.cma5000.ont.ut.framework.KeypadDPanel;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.OTDRProperties;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.SetupForceEndPanel;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.SetupHostPanel;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.SetupPropertiesPanel;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.SetupThresholdsPanel;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

class SetupAnalysis extends SetupHostPanel {

    public SetupAnalysis(otdrPON instr, int[] wavelengths) {
        OTDRProperties p = instr.getProperties();
        SetupThresholdsPanel thp;
        SetupForceEndPanel fep;

        // The assignments inside the array initializer keep typed references thp and fep for the
        // layout and mode calls below. The array itself holds them as SetupPropertiesPanel.
        super.panels = new SetupPropertiesPanel[] {
                                thp = new SetupThresholdsPanel(p),
                                fep = new SetupForceEndPanel(instr)
                            };
        fep.setPonMode(true);

        super.gbLayout = new GridBagLayout();
        super.gbc = new GridBagConstraints();
        super.gbc.fill = GridBagConstraints.BOTH;
        // Each cell gets 20 extra pixels of internal height with a physical keyboard and 10
        // without.
        super.gbc.ipady = (Keyboard.hasPhysicalKeyboard() ? 20 : 10);
        super.gbc.insets = new Insets(5,5,5,5);

        JPanel mainPanel = new JPanel(super.gbLayout);
        mainPanel.setLayout(super.gbLayout);
        // Both panels go in column 0, in rows 0 and 1, each one cell wide and high, so thresholds
        // sits above force end.
        super.addGridBag(mainPanel, thp, 0, 0, 1, 1);
        super.addGridBag(mainPanel, fep, 0, 1, 1, 1);

        KeypadDPanel keypadPanel = new KeypadDPanel();
        keypadPanel.setLayout(new BoxLayout(keypadPanel, BoxLayout.X_AXIS));

        // The vertical box adds mainPanel first, then the keypad when present, so the keypad
        // always appears below the settings.
        this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        this.add(mainPanel);
        if (!Keyboard.hasPhysicalKeyboard())
            this.add(keypadPanel);
    }

    public String getTitle() {
        return Res.getStringResource(ResKeys.SETUP_TITLE_ANALYSIS);
    }
}
