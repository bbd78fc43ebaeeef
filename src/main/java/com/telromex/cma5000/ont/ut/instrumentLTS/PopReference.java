/*
 * Modal dialog without a title bar for editing a numeric reference with a spin control. It offers
 * lock, clear, set and cancel buttons. The constructor seeds the spinner and the stored reference
 * with the same value. Every button disposes the dialog and records one of four status codes. Only
 * set copies the spinner's number into the stored reference. Callers show it, then read
 * getStatus() and getValue().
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

public class PopReference extends CMA5000JDialog implements ActionListener {
    /**
     * Status codes returned by getStatus(); the caller decides what lock, clear and set mean.
     */
    static final int REF_CANCEL = 0;
    static final int REF_LOCK = 1;
    static final int REF_CLEAR = 2;
    static final int REF_SET = 3;
    /**
     * Starts as REF_CANCEL, so closing the dialog without a button reports cancel.
     */
    private int       m_status = REF_CANCEL;
    /**
     * Holds the constructor's reference until set replaces it with the spinner's number.
     */
    private double    m_reference;
    private JPanel    panel;
    private JLabel    label;
    CMA5000JSpinControl    spinControlReference; 
    private JButton   lockButton;
    private JButton   clearButton;
    private JButton   setButton;
    private JButton   cancelButton;
    private JPanel    buttonPanel;

    /**
     * PopReference - Create Gui.
     */
    public PopReference(int decimalDigCount, int fracDigCount,
    		double min,double max, double reference, String grplabel) {
    	
    	m_reference = reference;
		
		setResizable(true);
		this.removeTitleBar();
		setModal(true);

		panel = new JPanel(new BorderLayout());
		label = new JLabel(grplabel);
		label.setHorizontalAlignment(SwingConstants.CENTER);  
		label.setFont(LTS.COMMONFONT);
		label.setBorder(BorderFactory.createEtchedBorder());

	    // The spinner starts at the incoming reference and is bounded by min and max.
	    spinControlReference = new CMA5000JSpinControl(decimalDigCount,fracDigCount,
	    		reference, min, max);
	    spinControlReference.setTextFont( new Font("SansSerif", Font.BOLD, 30) );
	    
	    // The four buttons share one flow panel below the spinner, in the order lock, clear, set,
	    // cancel.
	    buttonPanel = new JPanel();
		lockButton = new JButton(Res.getStringResource("PR0"));
		lockButton.setFont(LTS.COMMONFONT);
		clearButton = new JButton(Res.getStringResource("PR1"));
		clearButton.setFont(LTS.COMMONFONT);
		setButton = new JButton(Res.getStringResource("PR2"));
		setButton.setFont(LTS.COMMONFONT);
		cancelButton = new JButton(Res.getStringResource("G08"));
		cancelButton.setFont(LTS.COMMONFONT);
		
		lockButton.addActionListener(this);
		clearButton.addActionListener(this);
		setButton.addActionListener(this);
		cancelButton.addActionListener(this);
		
		buttonPanel.add(lockButton);
		buttonPanel.add(clearButton);
		buttonPanel.add(setButton);
		buttonPanel.add(cancelButton);
		
		panel.add(label, BorderLayout.NORTH);
		panel.add(spinControlReference, BorderLayout.CENTER);
		panel.add(buttonPanel, BorderLayout.SOUTH);
		
		getContentPane().add(panel);
		pack();
    }

    /**
     * actionPerformed - Callback
     * @param ev  ActionEvent
     */
    public void actionPerformed(ActionEvent ev) {
        // Each branch disposes and records its code. Lock and clear leave m_reference unchanged,
        // so getValue() then returns the constructor value.
        if (ev.getSource() == cancelButton) {
            dispose();
            m_status = REF_CANCEL;
        } else if (ev.getSource() == lockButton) {
            dispose();
            m_status = REF_LOCK;
        } else if (ev.getSource() == clearButton) {
            dispose();
            m_status = REF_CLEAR;
        } else if (ev.getSource() == setButton) {
        	dispose();
        	m_status = REF_SET;
        	// Only set reads the spinner, so edits followed by lock, clear or cancel are
        	// discarded.
        	m_reference = spinControlReference.getNumber();
        } 
    }
    
    /**
     * Returns the spinner value chosen with set, otherwise the reference given to the constructor.
     */
    public double getValue() {
    	return m_reference;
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
    	// Example: digit counts 2 and 2, range -50.0 to -20.0, start -35.0. Pressing lock prints
    	// status=1 value=-35.0.
    	PopReference dlg = new PopReference(2,2,-50.0,-20.0,-35.0,"Reference");
        dlg.show();
        Log.log("status=" + dlg.getStatus() + " value=" + dlg.getValue()
               );
    }
}
