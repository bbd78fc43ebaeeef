package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * A button showing its text on two lines. The second line may show a state (e.g. "On"/"Off"),
 * which <code>setText</code> changes; such a state line is shown in bold.
 */
class twoLinedButton extends JButton {

    private JLabel line1Label;
    private JLabel line2Label;

    /**
     * @param line1 text of the first line
     * @param line2 text of the second line
     * @param stateLine true if the second line shows a state, drawn in bold
     */
    twoLinedButton(String line1, String line2, boolean stateLine) {
        super();
        line1Label = new JLabel(line1, SwingConstants.CENTER);
        line2Label = new JLabel(line2, SwingConstants.CENTER);
        line1Label.setFont(getFont());
        line2Label.setFont(stateLine ? getFont().deriveFont(Font.BOLD) : getFont());

        // A 2 x 1 grid inside the button stacks the two lines, as a JButton shows one line only.
        JPanel twoLinePanel = new JPanel(new GridLayout(2, 1));
        twoLinePanel.setOpaque(false);
        twoLinePanel.add(line1Label);
        twoLinePanel.add(line2Label);
        add(twoLinePanel);
    }

    /**
     * Replaces the text of the second line; the button itself paints no text.
     */
    public void setText(String text) {
        if (line2Label != null)
            line2Label.setText(text);
    }

    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (line2Label != null) {
            line1Label.setEnabled(enabled);
            line2Label.setEnabled(enabled);
        }
    }
}
