/*
 * Modal dialog without a title bar that lets the user edit a numeric threshold with a spin
 * control, or choose undo, delete or cancel. The caller builds it with digit counts, a range, a
 * starting value and a label. The caller then shows it and, once it closes, reads getStatus() and
 * getValue(). Every button disposes the dialog and records one of the five status codes. Only the
 * two OK buttons copy the spinner's number into the stored threshold.
 */
package com.telromex.cma5000.ont.ut.instrumentLTS;

import com.telromex.cma5000.ont.ut.framework.CMA5000JDialog;
import com.telromex.cma5000.ont.ut.framework.CMA5000JSpinControl;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class PopColumnProps extends CMA5000JDialog implements ActionListener {
    /**
     * Status codes returned by getStatus(); callers compare against these package-level constants.
     */
    static final int CANCEL = 0;
    static final int TH_OK = 1;
    static final int TH_OK_TO_ALL = 2;
    static final int UNDO = 3;
    static final int DELETE = 4;

    /**
     * Starts as CANCEL, so a dialog closed without any of the five buttons reports CANCEL.
     */
    private int       m_status = CANCEL;
    /**
     * Holds the constructor's threshold until an OK button replaces it with the spinner's number.
     */
    private double    m_threshold;
    private JPanel    panel;
    private JLabel    label;
    /**
     * Package-private, unlike the other widgets, so classes in this package can reach the spin
     * control directly.
     */
    CMA5000JSpinControl   spinControlThreshold; 
    private JButton   okThButton;
    private JButton   okAllThButton;
    private JButton   cancelButton;
    private JButton   undoButton;
    private JButton   deleteButton;
    private JPanel    thresholdPanel;

    /**
     * PopColumnProps - Create Gui.
     */
    public PopColumnProps(int decimalDigCount, int fracDigCount,
    		double min,double max, double threshold, String grplabel) {
    	
    	m_threshold = threshold;
		
		setResizable(true);
		this.removeTitleBar();
		// Modal, so show() blocks the caller until the dialog is disposed, and only then are
		// getStatus() and getValue() meaningful.
		setModal(true);

		panel = new JPanel(new GridBagLayout());
		label = new JLabel(grplabel);
		label.setHorizontalAlignment(SwingConstants.CENTER);
		label.setFont(LTS.COMMONFONT);
		label.setBorder(BorderFactory.createEtchedBorder());

	    // The spinner is seeded with the incoming threshold and bounded by min and max, so its
	    // number starts equal to m_threshold.
	    spinControlThreshold = new CMA5000JSpinControl(decimalDigCount,fracDigCount,
	    		threshold, min, max);
		
	    spinControlThreshold.setTextFont( new Font("SansSerif", Font.BOLD, 30) );
	    
		okThButton = new JButton(Res.getStringResource("PCP0"));
		okThButton.setFont(LTS.COMMONFONT);
		okAllThButton = new JButton(Res.getStringResource("PCP1"));
		okAllThButton.setFont(LTS.COMMONFONT);		
		cancelButton = new JButton(Res.getStringResource("G08"));
		cancelButton.setFont(LTS.COMMONFONT);
		undoButton = new JButton(Res.getStringResource("PCP2"));
		undoButton.setFont(LTS.COMMONFONT);
		deleteButton = new JButton(Res.getStringResource("PCP3"));
		deleteButton.setFont(LTS.COMMONFONT);
		
		okThButton.addActionListener(this);
		okAllThButton.addActionListener(this);
		cancelButton.addActionListener(this);
		undoButton.addActionListener(this);
		deleteButton.addActionListener(this);

		thresholdPanel = new JPanel(new GridBagLayout());
		thresholdPanel.setBorder(BorderFactory.createEtchedBorder());
		// Inside the etched threshold box the spinner spans both columns of row 0, and the two OK
		// buttons split row 1 beneath it.
		thresholdPanel.add(spinControlThreshold,
				new GridBagConstraints(0, 0, 2, 1, 1.0, 0.0, GridBagConstraints.CENTER, 
					GridBagConstraints.HORIZONTAL, new Insets(0, 0, 5, 0), 0, 0));
		thresholdPanel.add(okThButton,
				new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, 
					GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		thresholdPanel.add(okAllThButton,
				new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, 
					GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));

		
		// The outer panel is a single column: label, undo, delete, the threshold box, then cancel
		// in rows 0 to 4.
		panel.add(label,
				new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, 
					GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));  
		panel.add(undoButton,
				new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, 
					GridBagConstraints.HORIZONTAL, new Insets(20, 10, 0, 10), 0, 0));
		panel.add(deleteButton,
				new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, 
					GridBagConstraints.HORIZONTAL, new Insets(20, 10, 0, 10), 0, 0));
		panel.add(thresholdPanel,
				new GridBagConstraints(0, 3, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, 
					GridBagConstraints.HORIZONTAL, new Insets(20, 10, 20, 10), 0, 0));
		panel.add(cancelButton,
				new GridBagConstraints(0, 4, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, 
					GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));  
		
		getContentPane().add(panel);
		pack();
    }

    /**
     * actionPerformed - Callback
     * @param ev  ActionEvent
     */
    public void actionPerformed(ActionEvent ev) {
        // Each branch disposes first and then sets the status. Undo, delete and cancel leave
        // m_threshold at the constructor value.
        if (ev.getSource() == deleteButton) {
            dispose();
            m_status = DELETE;
        } else if (ev.getSource() == undoButton) {
            dispose();
            m_status = UNDO;
        } else if (ev.getSource() == okThButton) {
        	dispose();
        	m_status = TH_OK;
        	// Only the two OK paths read the spinner, so an edited but cancelled value never
        	// reaches getValue().
        	m_threshold = spinControlThreshold.getNumber();

        } else if (ev.getSource() == okAllThButton) {
            dispose();
            m_status = TH_OK_TO_ALL;
            m_threshold = spinControlThreshold.getNumber();
        } else if (ev.getSource() == cancelButton) {
            dispose();
            m_status = CANCEL;
        }
    }
    
    /**
     * Returns the spinner value chosen with an OK button, otherwise the threshold passed to the
     * constructor.
     */
    public double getValue() {
    	return m_threshold;
    }

    /**
     * getStatus
     * @return  	  return last status
     */
    public int getStatus() {
        return m_status;
    }

    /**
     * main - test instantiation
     */
    public static void main(String args[]) {
    	// Example: digit counts 2 and 2, range -50.0 to -20.0, start -35.0. Cancelling prints
    	// status=0 value=-35.0.
    	PopColumnProps dlg = new PopColumnProps(2,2,-50.0,-20.0,-35.0,"1310nm A->B");
        dlg.show();
        Log.log("status=" + dlg.getStatus() + " value=" + dlg.getValue()
               );
    }
}
