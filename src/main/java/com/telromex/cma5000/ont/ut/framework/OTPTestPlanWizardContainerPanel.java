/*
 * Wizard frame with a page area in the center and Back, Next, Finish and Cancel buttons below. All
 * four buttons share one ActionListener from the caller, which tells them apart through the
 * package button fields. setPage swaps the shown page, and setButtonLabel renames a button by its
 * ID constant.
 */
package com.telromex.cma5000.ont.ut.framework;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

class OTPTestPlanWizardContainerPanel extends JPanel {

	static final int BUTTON_ID_CANCEL = 0;
	static final int BUTTON_ID_FINISH = 1;
	static final int BUTTON_ID_NEXT   = 2;
	static final int BUTTON_ID_BACK   = 3;

	private JPanel buttonPanel = new JPanel();
	private JPanel pagePanel = new JPanel();
	OTPWizardButton cancelBtn = new OTPWizardButton();
	OTPWizardButton finishBtn = new OTPWizardButton();
	OTPWizardButton nextBtn = new OTPWizardButton();
	OTPWizardButton backBtn = new OTPWizardButton();

	OTPTestPlanWizardContainerPanel(ActionListener wizardButtonAL) {
		this.setLayout(new BorderLayout());
		cancelBtn.setText(Res.getStringResource("AAAF"));
		finishBtn.setText(Res.getStringResource("AAAG"));
		nextBtn.setText(Res.getStringResource("AAAH"));
		backBtn.setText(Res.getStringResource("AAAI"));

		buttonPanel.setBorder(BorderFactory.createEtchedBorder());

		pagePanel.setLayout(new BorderLayout());
		pagePanel.setBorder(BorderFactory.createEtchedBorder());

		this.add(pagePanel, BorderLayout.CENTER);
		this.add(buttonPanel, BorderLayout.SOUTH);

		// JPanel's default flow layout places the buttons left to right in this order.
		buttonPanel.add(backBtn, null);
		buttonPanel.add(nextBtn, null);
		buttonPanel.add(finishBtn, null);
		buttonPanel.add(cancelBtn, null);

		nextBtn.addActionListener(wizardButtonAL);
		backBtn.addActionListener(wizardButtonAL);
		finishBtn.addActionListener(wizardButtonAL);
		cancelBtn.addActionListener(wizardButtonAL);

		Font font = cancelBtn.getFont();
		font = font.deriveFont(Font.BOLD);
		cancelBtn.setFont(font);
		finishBtn.setFont(font);
		nextBtn.setFont(font);
		backBtn.setFont(font);
	}

	/**
	 * Removes the previous page so only one is shown. Revalidation, repaint and focus are deferred
	 * with invokeLater so they run after the current event is handled.
	 */
	void setPage(JPanel page) {
		pagePanel.removeAll();
		pagePanel.add(page, BorderLayout.CENTER);
		SwingUtilities.invokeLater(new Runnable() { public void run() { 
			pagePanel.revalidate();
			pagePanel.repaint();
			pagePanel.requestDefaultFocus();
		}} );
	}

	/**
	 * An unknown ID leaves all labels unchanged.
	 */
	void setButtonLabel(int id, String label) {
		switch (id) {
			case BUTTON_ID_CANCEL: cancelBtn.setText(label); break;
			case BUTTON_ID_FINISH: finishBtn.setText(label); break;
			case BUTTON_ID_NEXT:     nextBtn.setText(label); break;
			case BUTTON_ID_BACK:     backBtn.setText(label); break;
		}
	}
}
