/*
 * Modal spin-box dialog for editing one numeric threshold between a minimum and a maximum. OK and
 * OK-to-all both read the spin value and close the dialog, and they differ only in the status they
 * report. Cancel closes it and keeps the value passed to the constructor. After show returns, the
 * caller reads getStatus and getValue.
 */
package com.telromex.cma5000.ont.ut.instrumentLTS;

import com.telromex.cma5000.ont.ut.framework.CMA5000JDialog;
import com.telromex.cma5000.ont.ut.framework.CMA5000JSpinControl;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class PopThreshold extends CMA5000JDialog implements ActionListener {

    // status constants
    static final int TH_CANCEL = 0;
    static final int TH_OK = 1;
    static final int TH_OK_TO_ALL = 2;
   
    private int m_status = TH_CANCEL;
    private double m_threshold;
    private JPanel panel;
    private JLabel label;
    CMA5000JSpinControl spinControlThreshold;
    private JButton okButton;
    private JButton okAllButton;
    private JButton cancelButton;
    private JPanel buttonPanel;


    // constructor
    public PopThreshold(int decimalDigCount, int fracDigCount,double min,double max, double threshold, String name) {
        // Preloaded so that getValue after a cancel returns the original threshold.
        m_threshold = threshold;

        setResizable(true);
        removeTitleBar();
        this.setModal(true);

        panel = new JPanel(new BorderLayout());
        label = new JLabel(name);
        label.setHorizontalAlignment(SwingConstants.CENTER);
        label.setFont(LTS.COMMONFONT);
        label.setBorder(BorderFactory.createEtchedBorder());
        // The spin control takes the initial value before the limits, unlike this constructor's
        // order of min, max, threshold.
        spinControlThreshold = new CMA5000JSpinControl(decimalDigCount, fracDigCount, threshold, min, max);
        spinControlThreshold.setTextFont(new Font("SansSerif", Font.BOLD, 30));
        
        buttonPanel = new JPanel();
        okButton = new JButton(Res.getStringResource("PCP0"));
        okButton.setFont(LTS.COMMONFONT);
        okAllButton = new JButton(Res.getStringResource("PCP1"));
        okAllButton.setFont(LTS.COMMONFONT);
        cancelButton = new JButton(Res.getStringResource("G08"));
        cancelButton.setFont(LTS.COMMONFONT);

        okButton.addActionListener(this);
        okAllButton.addActionListener(this);
        cancelButton.addActionListener(this);

        buttonPanel.add(okButton);
        buttonPanel.add(okAllButton);
        buttonPanel.add(cancelButton);

        panel.add(label,BorderLayout.NORTH);
        panel.add(spinControlThreshold,BorderLayout.CENTER);
        panel.add(buttonPanel,BorderLayout.SOUTH);

        getContentPane().add(panel);
        this.pack();
    }

    // event Listener
    public void actionPerformed(ActionEvent e) {
        // Each branch disposes first and then records its status; only the two OK branches read
        // the spin control.
        if (e.getSource() == cancelButton) {
            dispose();
            m_status = TH_CANCEL;
        } else if (e.getSource() == okButton) {
            dispose();
            m_status = TH_OK;
            m_threshold = spinControlThreshold.getNumber();
        } else if (e.getSource() == okAllButton) {
            dispose();
            m_status = TH_OK_TO_ALL;
            m_threshold = spinControlThreshold.getNumber();
        }
    }

    // return threshold value
    public double getValue() {
        return m_threshold;
    }

    // return enum as the status of the dialog
    public int getStatus() {
        return m_status;
    }

    public static void main(String[] args) {
        // Demo with range -50 to -20 starting at -35; a cancel logs status=0 value=-35.0.
        PopThreshold dlg = new PopThreshold(2,2,-50,-20,-35,"Threshold");
        dlg.show();
        Log.log("status="+dlg.getStatus()+" value="+dlg.getValue());
    }
}
