/*
 * Status strip of four equal-width bevelled cells in one row, where only the right-aligned
 * fiber-testing cell is given non-empty text, showing the current fiber out of the total.
 * setTestPlan resets that cell to fiber 1 of the plan's fiber count, and setTestingFiber sets any
 * other position.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrPON;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class FiberConnectStatusPanel extends JPanel {
    JPanel networkPanel = new JPanel();
    JLabel networkText = new JLabel();
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel segmentPanel = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    JLabel segmentText = new JLabel();
    JPanel cablePanel = new JPanel();
    BorderLayout borderLayout3 = new BorderLayout();
    JLabel cableText = new JLabel();
    JPanel fibertestingPanel = new JPanel();
    JLabel fibertestingText = new JLabel();
    BorderLayout borderLayout4 = new BorderLayout();

    public FiberConnectStatusPanel() {
        try
        {
            jbInit();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        // A preferred height of 30 pixels keeps the strip thin; the zero width does not limit it
        // when a BorderLayout edge, as in FiberConnectPanel, stretches it to the full width.
        Dimension pref = new Dimension(0, 30);
        setPreferredSize(pref);
        setMinimumSize(pref);
    }

    private void jbInit() throws Exception
    {
        // The no-argument GridLayout has one row and as many columns as components, so the four
        // panels added below get equal widths.
        this.setLayout(new GridLayout());
        networkPanel.setBorder(BorderFactory.createLoweredBevelBorder());
        networkPanel.setLayout(borderLayout1);
        networkText.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 16));
        segmentPanel.setBorder(BorderFactory.createLoweredBevelBorder());
        segmentPanel.setLayout(borderLayout2);
        cablePanel.setBorder(BorderFactory.createLoweredBevelBorder());
        cablePanel.setLayout(borderLayout3);
        fibertestingPanel.setBorder(BorderFactory.createLoweredBevelBorder());
        fibertestingPanel.setLayout(borderLayout4);
        fibertestingText.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 16));
        fibertestingText.setHorizontalAlignment(SwingConstants.TRAILING);
        segmentText.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 16));
        cableText.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 16));
        borderLayout1.setHgap(5);
        borderLayout2.setHgap(5);
        borderLayout3.setHgap(5);
        this.add(networkPanel, null);
        networkPanel.add(networkText, BorderLayout.CENTER);
        this.add(segmentPanel, null);
        segmentPanel.add(segmentText, BorderLayout.CENTER);
        this.add(cablePanel, null);
        cablePanel.add(cableText, BorderLayout.CENTER);
        this.add(fibertestingPanel, null);
        fibertestingPanel.add(fibertestingText, BorderLayout.CENTER);
    }

    /**
     * set the status panel using a test plan
     */
    void setTestPlan(otdrPONTestPlan testPlan) {
        // Any earlier position is replaced by fiber 1 of the plan's total.
        setTestingFiber(1, testPlan.getNumFibers());
    }

    private void setNetwork(String network) {
        networkText.setText("");
    }

    private void setSegment(String segment) {
        segmentText.setText("");
    }

    private void setCable(String cable) {
        cableText.setText("");
    }

    /**
     * Set the fibertesting status indicator
     */
    void setTestingFiber(int fiber, int numFibers) {
        // MessageFormat groups both numbers by locale, so 1200 of 2000 fibers shows as 1,200 and
        // 2,000 in an English locale.
        fibertestingText.setText(MessageFormat.format(Res.getStringResource("FCS4"), new Integer(fiber), new Integer(numFibers)));
    }
}
