/*
 * Hosts a wizard page above an optional soft keyboard and a row of Back, Next, Finish and Cancel
 * buttons, all positioned by hand in doLayout. The buttons are package-visible fields, so the
 * wizard enables them and compares event sources against them, and all four report to the single
 * action listener given to the constructor. setPage swaps the displayed page.
 */
package com.telromex.cma5000.ont.ut.framework;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

class OTPProjectWizardContainerPanel extends JPanel {
    
	/**
	 * Identifiers accepted by setButtonLabel; any other value is ignored.
	 */
	static final int BUTTON_ID_CANCEL = 0;
	static final int BUTTON_ID_FINISH = 1;
	static final int BUTTON_ID_NEXT = 2;
	static final int BUTTON_ID_BACK = 3;
	
	/**
	 * This band is reserved in doLayout even when no keyboard panel exists.
	 */
	static final int KEYBOARDPANEL_HEIGHT = 200;
    
    OTPWizardButton nextBtn = new OTPWizardButton();		
	OTPWizardButton backBtn = new OTPWizardButton();	    	
	OTPWizardButton finishBtn = new OTPWizardButton();
	OTPWizardButton cancelBtn = new OTPWizardButton();
    
    JPanel pagePanel = new JPanel();
	KeyboardPanel keyboardPanel = null;
	JPanel buttonPanel = new JPanel();


	OTPProjectWizardContainerPanel(ActionListener actionListener) {
        // With a null layout, children get their bounds only from doLayout.
        setLayout(null);
        
		cancelBtn.setText(Res.getStringResource("AAAF"));
        finishBtn.setText(Res.getStringResource("AAAG"));
        nextBtn.setText(Res.getStringResource("AAAH"));
        backBtn.setText(Res.getStringResource("AAAI"));


	    buttonPanel.setBorder(BorderFactory.createEtchedBorder());
	    buttonPanel.add(backBtn, null);
	    buttonPanel.add(nextBtn, null);		
	    buttonPanel.add(finishBtn, null);		
	    buttonPanel.add(cancelBtn, null);
	    
	    pagePanel.setLayout(new BorderLayout());
		
	    add(pagePanel, null);
	    add(buttonPanel, null);
	    if (Keyboard.isSoftkeyEnabled()) {
	    	keyboardPanel = new KeyboardPanel();
	    	add(keyboardPanel, null);
		}
		
		nextBtn.addActionListener(actionListener);
		backBtn.addActionListener(actionListener);		
		finishBtn.addActionListener(actionListener);		
		cancelBtn.addActionListener(actionListener);
		
		Font boldFont = nextBtn.getFont().deriveFont(Font.BOLD);
		nextBtn.setFont(boldFont);
		backBtn.setFont(boldFont);
		finishBtn.setFont(boldFont);
		cancelBtn.setFont(boldFont);

	}


	void setPage(OTPTestProjectWizardPage page) {
	    pagePanel.removeAll();
	    pagePanel.add(page, BorderLayout.CENTER);
	    // Focus is set on the page before the panel is revalidated and repainted.
	    page.setFocus();
	    // Revalidation lays out the newly added page, and repaint clears what the previous page
	    // drew.
	    pagePanel.revalidate();
		pagePanel.repaint();
	}
	
	
	void setButtonLabel(int buttonId, String label) {
		switch (buttonId) {
		    case (BUTTON_ID_CANCEL):
		        cancelBtn.setText(label);
		        break;
		    case (BUTTON_ID_FINISH):
		        finishBtn.setText(label);
		        break;
		    case (BUTTON_ID_NEXT):
		        nextBtn.setText(label);
		        break;
		    case (BUTTON_ID_BACK):
		        backBtn.setText(label);
		        break;
		}
	}


	public void doLayout() {
    	//
    	// Positional information
    	//
        super.doLayout();

    	int width = getWidth();
    	int height = getHeight();

		int buttonPanelHeight  = buttonPanel.getPreferredSize().height;
		
		// For example, height 600 with a 40-pixel button panel gives a 360-pixel page, the
		// keyboard band from 360 to 560, and the buttons at 560.
		int pagePanelHeight = height - KEYBOARDPANEL_HEIGHT - buttonPanelHeight;
		pagePanel.setBounds(0, 0, width, pagePanelHeight);
		
		if (keyboardPanel != null) {
			keyboardPanel.setBounds(0, pagePanelHeight, width, KEYBOARDPANEL_HEIGHT);
		}
				
		buttonPanel.setBounds(0, (pagePanelHeight + KEYBOARDPANEL_HEIGHT), width, buttonPanelHeight);
    }
}
