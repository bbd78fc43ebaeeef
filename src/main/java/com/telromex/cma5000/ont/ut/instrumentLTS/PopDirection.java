/*
 * Modal dialog without a title bar that asks the user to pick one of two directions between two
 * named sites with a pair of radio buttons. The constructor normalizes the incoming direction and
 * preselects the matching button. OK records DIR_OK and reads the selection back as 0 or 1. Cancel
 * records DIR_CANCEL and keeps the normalized starting value. Callers show it, then read
 * getStatus() and getValue().
 */
package com.telromex.cma5000.ont.ut.instrumentLTS;

import com.telromex.cma5000.ont.ut.framework.CMA5000JDialog;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;

public class PopDirection extends CMA5000JDialog implements ActionListener {
    static final int DIR_CANCEL = 0;
    static final int DIR_OK = 1;
    /**
     * Defaults to DIR_CANCEL, so closing the dialog without either button reports cancel.
     */
    private int       m_status = DIR_CANCEL;
    private int       m_direction;
    private JPanel    panel;
    private JLabel    label;
    private JRadioButton   atobRadioButton;
    private JRadioButton   btoaRadioButton;
    private ButtonGroup dirGroup;
    private JPanel    radioButtonPanel;
    private JButton   okButton;
    private JButton   cancelButton;
    private JPanel    buttonPanel;

    /**
     * PopDirection - Create Gui.
     * Direction values: 0 = A to B, 1 = B to A.
     */
    public PopDirection(int direction, String siteA, String siteB, String grplabel) {
    	// Any value other than 1 is treated as 0. For example, 5 or -1 becomes 0 and selects the
    	// first button.
    	if(direction == 1)
    		m_direction = 1;
    	else
    		m_direction = 0;
		
		setResizable(true);
		this.removeTitleBar();
		setModal(true);

		panel = new JPanel(new BorderLayout());
		label = new JLabel(grplabel);
		label.setHorizontalAlignment(SwingConstants.CENTER);
		label.setFont(LTS.COMMONFONT);
		label.setBorder(BorderFactory.createEtchedBorder());

		radioButtonPanel = new JPanel();
		radioButtonPanel.setBorder(BorderFactory.createEtchedBorder());
		   // The ButtonGroup keeps the two radio buttons mutually exclusive, so reading only
		   // btoaRadioButton is enough to know the choice.
		   dirGroup = new ButtonGroup();
		   // Both labels put siteA before siteB. Only the joining resource differs: G13 for the
		   // first button, G14 for the second.
		   atobRadioButton = new JRadioButton(siteA + Res.getStringResource("G13") + siteB);
		   atobRadioButton.setFont(LTS.COMMONFONT);
		   btoaRadioButton = new JRadioButton(siteA + Res.getStringResource("G14") + siteB);
		   btoaRadioButton.setFont(LTS.COMMONFONT);
		   dirGroup.add(atobRadioButton);
		   dirGroup.add(btoaRadioButton);
		   radioButtonPanel.add(atobRadioButton);
		   radioButtonPanel.add(btoaRadioButton);
		buttonPanel = new JPanel();
	      okButton = new JButton(Res.getStringResource("G07"));
	      okButton.setFont(LTS.COMMONFONT);
	      cancelButton = new JButton(Res.getStringResource("G08"));
	      cancelButton.setFont(LTS.COMMONFONT);
	      okButton.addActionListener(this);
	      cancelButton.addActionListener(this);
	      buttonPanel.add(okButton);
	      buttonPanel.add(cancelButton);
      
      panel.add(label, BorderLayout.NORTH);
      panel.add(radioButtonPanel, BorderLayout.CENTER);
      panel.add(buttonPanel, BorderLayout.SOUTH);
		
		getContentPane().add(panel);
		// Preselects the button after normalization, so exactly one button is selected when the
		// dialog opens.
		if(m_direction == 0)
			atobRadioButton.setSelected(true);
		else
			btoaRadioButton.setSelected(true);
		pack();
    }

    /**
     * actionPerformed - Callback
     * @param ev  ActionEvent
     */
    public void actionPerformed(ActionEvent ev) {
        // Cancel leaves m_direction at its constructor value, so getValue() still returns the
        // normalized starting direction.
        if (ev.getSource() == cancelButton) {
            dispose();
            m_status = DIR_CANCEL;
        } else if (ev.getSource() == okButton) {
            dispose();
            m_status = DIR_OK;
            // The selection is read only on OK: the second button gives 1, anything else gives 0.
            if(btoaRadioButton.isSelected())
            	m_direction = 1;
            else
            	m_direction = 0;
        } 
    }
    
    /**
     * Always 0 or 1, because both the constructor and the OK path reduce to those two values.
     */
    public int getValue() {
    	return m_direction;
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
    	// Example: starting direction 0 preselects the first button. Pressing OK without changing
    	// it prints status=1 value=0.
    	PopDirection dlg = new PopDirection(0,"Utica","Syracuse","Direction");
        dlg.show();
        Log.log("status=" + dlg.getStatus() + " value=" + dlg.getValue()
               );
    }
}
