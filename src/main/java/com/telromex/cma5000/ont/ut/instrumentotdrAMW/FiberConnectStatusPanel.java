/*
 * Shows a 30-pixel-high status strip of four equal cells, left to right fiber, test, wave and
 * pulse, each a bevelled panel holding one centred bold label. The constructor builds the layout
 * through jbInit and then fixes the height. Each setter only replaces one label's text, either
 * with a string given by the caller or with a resource pattern filled with a current value and a
 * total.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrAMW;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class FiberConnectStatusPanel extends JPanel {

    JPanel testPanel = new JPanel();

    JLabel testText = new JLabel();

    BorderLayout borderLayout1 = new BorderLayout();

    JPanel fiberPanel = new JPanel();

    JLabel fiberText = new JLabel();

    BorderLayout borderLayout2 = new BorderLayout();

    JPanel wavePanel = new JPanel();

    JLabel waveText = new JLabel();

    BorderLayout borderLayout3 = new BorderLayout();

    JPanel pulsePanel = new JPanel();

    JLabel pulseText = new JLabel();

    BorderLayout borderLayout4 = new BorderLayout();

    /**
     * A failure inside jbInit is only printed, so the panel is still constructed, possibly only
     * partly built.
     */
    public FiberConnectStatusPanel() {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Fixed height; no maximum size is set.
        Dimension d = new Dimension(0, 30);
        // A width of 0 leaves the width to the parent's layout, while the height is pinned to 30
        // pixels.
        setPreferredSize(d);
        setMinimumSize(d);
    }

    /**
     * Configure attributes of an instance
     * @exception Exception If serious config problem occurs
     */
    private void jbInit() throws Exception {
        // GridLayout with no arguments puts every added component in one row of equal-width
        // columns. The cell order therefore comes from the add calls below, not from the order of
        // the setup steps.
        this.setLayout(new GridLayout());
        
        fiberPanel.setBorder(BorderFactory.createLoweredBevelBorder());
        fiberPanel.setLayout(borderLayout2);
        fiberText.setFont(new java.awt.Font("Dialog", Font.BOLD, 16));
        fiberText.setHorizontalAlignment(SwingConstants.CENTER);
        
        testPanel.setBorder(BorderFactory.createLoweredBevelBorder());
        testPanel.setLayout(borderLayout1);
        testText.setFont(new java.awt.Font("Dialog", Font.BOLD, 16));
        testText.setHorizontalAlignment(SwingConstants.CENTER);
        
        wavePanel.setBorder(BorderFactory.createLoweredBevelBorder());
        wavePanel.setLayout(borderLayout3);
        waveText.setFont(new java.awt.Font("Dialog", Font.BOLD, 16));
        waveText.setHorizontalAlignment(SwingConstants.CENTER);
        
        pulsePanel.setBorder(BorderFactory.createLoweredBevelBorder());
        pulsePanel.setLayout(borderLayout4);
        pulseText.setFont(new java.awt.Font("Dialog", Font.BOLD, 16));
        pulseText.setHorizontalAlignment(SwingConstants.CENTER);

        borderLayout1.setHgap(5);
        borderLayout2.setHgap(5);
        borderLayout3.setHgap(5);

        // Fiber is added first, so it is the leftmost cell even though the test cell is configured
        // first.
        this.add(fiberPanel, null);
        fiberPanel.add(fiberText, BorderLayout.CENTER);

        this.add(testPanel, null);
        testPanel.add(testText, BorderLayout.CENTER);

        this.add(wavePanel, null);
        wavePanel.add(waveText, BorderLayout.CENTER);

        this.add(pulsePanel, null);
        pulsePanel.add(pulseText, BorderLayout.CENTER);
    }

    /**
     * Shows the given text unchanged, bypassing the resource pattern.
     */
    void setFiberNumber(String txt) {
        fiberText.setText(txt);
    }

    void setFiberNumber(int fiber, int numFibers) {
        // The STATUS_FIBER pattern gets the current fiber as argument 0 and the total as argument
        // 1. For example, with a pattern such as "Fiber {0}/{1}", fiber 3 of 12 shows as "Fiber
        // 3/12".
        fiberText.setText(MessageFormat.format(Res.getStringResource("STATUS_FIBER"),
                new Integer(fiber), new Integer(numFibers)));
    }

    void setTestNumber(String txt) {
        testText.setText(txt);
    }

    void setTestNumber(int test, int numTests) {
        // Uses the same two-argument formatting as setFiberNumber, with the STATUS_TEST pattern.
        testText.setText(MessageFormat.format(Res.getStringResource("STATUS_TEST"),
                new Integer(test), new Integer(numTests)));
    }

    void setWaveNumber(String txt) {
        waveText.setText(txt);
    }

    void setWaveNumber(int num, int nums) {
        // Uses the same two-argument formatting, with the STATUS_WAVE pattern.
        waveText.setText(MessageFormat.format(Res.getStringResource("STATUS_WAVE"),
                new Integer(num), new Integer(nums)));
    }

    void setPulseNumber(String txt) {
        pulseText.setText(txt);
    }

    void setPulseNumber(int num, int nums) {

        // Uses the same two-argument formatting, with the STATUS_PULSE pattern.
        pulseText.setText(MessageFormat.format(Res.getStringResource("STATUS_PULSE"),
                new Integer(num), new Integer(nums)));
    }
}
