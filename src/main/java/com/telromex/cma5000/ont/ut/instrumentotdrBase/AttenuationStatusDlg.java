package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import com.telromex.cma5000.ont.ut.framework.CMA5000JDialog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Modal status dialog without a title bar, shown while the instrument attenuates. It cannot be
 * dismissed until enableDismiss(true) is called.
 */
public class AttenuationStatusDlg extends CMA5000JDialog
{
	private otdrBase instrument;

	/** Dismiss button - enabled when the attenuation is complete */
	JButton dismissBtn = new JButton();
	
	private JTextField msgLabel = new JTextField();
	
	/**
	 * Creates a modal attenuation status dialog.
	 * @param instrument - instrument requesting change.
	 */
	public AttenuationStatusDlg(otdrBase instrument) {
		this.instrument = instrument;

		// Set dialog attributes
		setResizable(false); 
		setModal(true);
		
		// Get dialog content pane
		Container cp = getContentPane();
		cp.setLayout(new BorderLayout());
		
		// Prevent Dismissal until the attenuation is complete
		//  (When the test is complete, the dismiss button will be enabled.)
		dismissBtn.setEnabled(false);
		
		// Dismiss button
		dismissBtn.setFont(new Font("Dialog", Font.BOLD, 20));
		dismissBtn.setPreferredSize(new Dimension(115,50));
		
		// Error messages
		msgLabel.setFont(new Font("Dialog", Font.PLAIN, 20));
		msgLabel.setBorder(BorderFactory.createCompoundBorder(
				BorderFactory.createEtchedBorder(Color.white,
						                         new Color(134,134,134)),
				BorderFactory.createEmptyBorder(5,5,5,5)));
		// Read-only field used as a centered message display; setErrorMsg replaces its initial
		// text.
		msgLabel.setEditable(false);
		msgLabel.setHorizontalAlignment(JTextField.CENTER);
		
		JPanel msgPanel = new JPanel(new BorderLayout());
		msgPanel.add(msgLabel, BorderLayout.CENTER);
		cp.add(dismissBtn, BorderLayout.SOUTH);
		cp.add(msgPanel, BorderLayout.CENTER);

		dismissBtn.setText(otdrBaseRes.getStringResource("ATT4"));
		// Set initial message text
		msgLabel.setText(otdrBaseRes.getStringResource("ATT5"));

		// Remove the title bar around the attenuation status dialog
		removeTitleBar();

		// Place the dialog at the bottom of the screen
		Dimension cdSize = new Dimension(580,168);
		setSize(cdSize);
		Dimension screenDim = Toolkit.getDefaultToolkit().getScreenSize();
		// Pinned at x = 337 and flush with the screen bottom: on a 768-pixel-high screen, y = 768
		// - 168 = 600.
		setLocation(337,
				screenDim.height- cdSize.height);
		
		addComponentListener(new ComponentAdapter() {
			public void componentShown(ComponentEvent e)	{
				// Give the Dismiss button the initial focus
				dismissBtn.requestFocus();
				// Removes itself so focus is only forced on the first showing.
				removeComponentListener(this);
			}});
	}
	
	/**
	 * Activate ability to dismiss the dialog
	 */
	public void enableDismiss(boolean enabled) {
		dismissBtn.setEnabled(enabled);
		// Focus only moves when enabling; disabling leaves focus where it is.
		if (enabled) dismissBtn.requestFocus();
	}
	
	/**
	 * Set error message to display text
	 * @param errorMessage - text to appear in the EditField
	 */
	public void setErrorMsg(String errorMessage) {
		msgLabel.setText(errorMessage);
	}
	
		
	/**
	 * A stop request is passed to the instrument's stopAttenuate; the dialog is not closed here.
	 */
	protected void handleStopRequest() {
		instrument.stopAttenuate();
	}
}
