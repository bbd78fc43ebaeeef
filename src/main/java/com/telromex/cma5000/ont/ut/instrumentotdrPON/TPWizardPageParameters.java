/*
 * Collects the test parameters, meaning which wavelengths to test, automatic or manual parameter
 * selection, connection-check options and single or cascaded coupler architecture, from four
 * sub-panels. The page lays the panels out in fixed fractions of its area. Its accessors only
 * forward to the sub-panel that owns each setting. checkPage lets the wizard advance only when at
 * least one wavelength is selected.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrPON;

import com.telromex.cma5000.ont.ut.framework.components.BigRadioButton;
import com.telromex.cma5000.ont.ut.instrumentotdrAMW.SetupConnectionCheckPanel;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.OTDROptionPane;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.SetupPanel;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Rectangle;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class TPWizardPageParameters extends PONTestPlanWizardPage {
	// GUI components
	private SetupTestWavelengthPanel      wavelengthPanel;
	private SetupParameterSelectionPanel  selectionPanel;
	private SetupArchitecturePanel        architecturePanel;
	private SetupConnectionCheckPanel     connectionCheckPanel;

	public TPWizardPageParameters(otdrPON instrument) {
		super("WP1");
		add(wavelengthPanel = new SetupTestWavelengthPanel(this));
		add(selectionPanel = new SetupParameterSelectionPanel(this));
		// The selection panel has enable(false) applied right after it is created, before any
		// caller changes it.
		selectionPanel.enable(false);
		add(connectionCheckPanel = new SetupConnectionCheckPanel());
		add(architecturePanel = new SetupArchitecturePanel(this));
	}

	public void doLayout() {
		// The usable area is the page minus the space above the step label offset, the bottom
		// border and the side borders.
		int h = getHeight() - STEP_LABEL_Y_OFFSET - BOTTOM_BORDER;
		int w = getWidth() - LEFT_BORDER - RIGHT_BORDER;
		
		// Left third holds the wavelengths (9/20 of the height). The right two thirds stack the
		// selection panel (3/20) over the connection-check panel (6/20), and the architecture
		// panel fills the bottom 11/20 across the full width. Example: with w=600 and h=400, the
		// wavelengths panel is 200x180, selection is (400-PANEL_SEP)x60, connection check starts
		// 60 lower and is 120 high, and architecture starts 180 down and is 600x220.
		wavelengthPanel.setBounds(new Rectangle(LEFT_BORDER,STEP_LABEL_Y_OFFSET,w/3, h*9/20));
		selectionPanel.setBounds(new Rectangle(LEFT_BORDER+w/3+PANEL_SEP, STEP_LABEL_Y_OFFSET,w/3*2-PANEL_SEP, h*3/20));
		connectionCheckPanel.setBounds(new Rectangle(LEFT_BORDER+w/3+PANEL_SEP, STEP_LABEL_Y_OFFSET+h*3/20,w/3*2-PANEL_SEP, h*6/20));
		architecturePanel.setBounds(new Rectangle(LEFT_BORDER,STEP_LABEL_Y_OFFSET+h*9/20,w, h*11/20));
	}

	public boolean checkPage() {
		// With no wavelength selected, the user sees message WP1-1 and the page refuses to
		// advance.
		boolean canAdvance = wavelengthPanel.getNumSelected() > 0;
		if (!canAdvance) {
			OTDROptionPane.showMessageDialog(null, Res.getStringResource("WP1-1"));
		}
		return canAdvance;
	}
	
	// Interface to update from the application
	void refresh() {  
	}

	void refresh(boolean isenabled) {
	}

	// Trap for SetupParameterSelectionPanel
	JRadioButton getAutoParameterBtn() {
		// Hands out the selection panel's radio button objects themselves, so callers can change
		// them directly.
		return selectionPanel.autoRadioBtn;
	}

	JRadioButton getManualParameterBtn() {
		return selectionPanel.manualRadioBtn;
	}
	
	boolean isParameterSelectionAuto() {
		// Returns the same value as isAutoParameterSelected(); both read the selection panel.
		return selectionPanel.isAutoParameterSelected();
	}
	
	void setParameterSelectionAuto(boolean value) {
		selectionPanel.setAutoParameterSelected(value);
	}
	
	// Trap for SetupTestWavelengthPanel
	boolean[] getSelectedWavelengths() {
		return wavelengthPanel.getSelectedWavelengths();
	}
	
	public void setWavelengthEnabled(int wavelength, boolean value) {
		wavelengthPanel.setWavelengthEnabled(wavelength, value);
	}
	
	public boolean getWavelengthSelected(int wavelength) {
		return wavelengthPanel.getWavelengthSelected(wavelength);
	}
	
	public void setWavelengthSelected(int wavelength, boolean value) {
		wavelengthPanel.setWavelengthSelected(wavelength, value);
	}
	
	// Trap for SetupParameterSelectionPanel
	public boolean isAutoParameterSelected() {
		return selectionPanel.isAutoParameterSelected();
	}

	void setAutoParameterSelected(boolean value) {
		selectionPanel.setAutoParameterSelected(value);
	}

	public boolean isManualParameterSelected() {
		return selectionPanel.isManualParameterSelected();
	}

	void setManualParameterSelected(boolean value) {
		selectionPanel.setManualParameterSelected(value);
	}

	// Trap for SetupConnectionCheckPanel
	boolean isConnectionCheckEnabled() {
		return connectionCheckPanel.isConnectionCheckEnabled();
	}
	
	void setConnectionCheckEnabled(boolean value) {
		connectionCheckPanel.setConnectionCheckEnabled(value);
	}
	
	boolean isConnectionCheckAutoAdvance() {
		return connectionCheckPanel.isAutoAdvanceEnabled();
	}
	
	void setConnectionCheckAutoAdvance(boolean value) {
		connectionCheckPanel.setAutoAdvanceEnabled(value);
	}

	boolean isConnGaugeSelected(){
		return connectionCheckPanel.isConnGaugeSelected();	
	}

	void setConnGaugeSelected(boolean value){
		connectionCheckPanel.setConnGaugeSelected(value);
	}

	
	boolean isRealTimeSelected(){
		return connectionCheckPanel.isRealTimeSelected();	
	}

	void setRealTimeSelected(boolean value){
		connectionCheckPanel.setRealTimeSelected(value);
	}
	
	void updateUnits(int units, String unitsText) {
		connectionCheckPanel.setUnits(units, unitsText);
	}
	

	// Trap for SetupArchitecturePanel
	public boolean isCascadedCouplerSelected() {
		return architecturePanel.isCascadedCouplerSelected();
	}

	void setCascadedCouplerSelected(boolean value) {
		architecturePanel.setCascadedCouplerSelected(value);
	}
	

	
	/**
	 * Offers single versus cascaded coupler as two radio buttons in one group. Each button sits
	 * under its diagram in one of two equal columns, and single coupler starts selected.
	 */
	static class SetupArchitecturePanel extends SetupPanel {
		
		private BigRadioButton		btnA;
		private BigRadioButton		btnB;

		private final TPWizardPageParameters owner;

		SetupArchitecturePanel(TPWizardPageParameters owner) {
			this.owner = owner;
		
			try {
				this.setLayout(new GridLayout(1, 2));
				JLabel labelA = new JLabel( new ImageIcon( SetupArchitecturePanel.class.getResource("Single-PON-Couplers.gif")) );
				JLabel labelB = new JLabel( new ImageIcon( SetupArchitecturePanel.class.getResource("Cascade-PON-Couplers.gif")) );
				// The second constructor argument true makes single coupler the initial choice, so
				// one of the pair is selected from the start.
				btnA = new BigRadioButton(Res.getStringResource("SINGLE_COUPLER"), true);
				btnA.setHorizontalAlignment(JButton.CENTER);
				btnB = new BigRadioButton(Res.getStringResource("CACADED_COUPLER"));
				btnB.setHorizontalAlignment(JButton.CENTER);
				// Grouping makes the two buttons mutually exclusive, so selecting one clears the
				// other.
				ButtonGroup bg = new javax.swing.ButtonGroup();
				bg.add(btnA);
				bg.add(btnB);
				JPanel aPanel = new JPanel(new BorderLayout());
				JPanel bPanel = new JPanel(new BorderLayout());
		
				aPanel.add(labelA, "Center");
				aPanel.add(btnA, "South");
			
				bPanel.add(labelB, "Center");
				bPanel.add(btnB, "South");
		
				this.add(aPanel);
				this.add(bPanel);
				
			} catch(Exception e) {  }	
		}
		
		public boolean isCascadedCouplerSelected() {
			// Cascaded is reported only when btnB is selected; otherwise single coupler is
			// assumed.
			return btnB.isSelected();
		}
			
		void setCascadedCouplerSelected(boolean value) {
			// Passing false selects btnA instead of clearing btnB, so the group keeps exactly one
			// choice selected.
			if (value) {
				btnB.setSelected(true);
			} else {
				btnA.setSelected(true);
			}
		}
				
		public void enable(boolean enable) {
			
		}
		
		public void validateSettings() {
			
		}
		
		public void refresh() {
						
		}
		
		public String getTitle() {
			return Res.getStringResource( "SELECT_ARCHITECTURE");
		}
	}
}
