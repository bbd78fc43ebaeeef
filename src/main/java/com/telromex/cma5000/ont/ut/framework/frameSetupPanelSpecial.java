/*
 * Lays out a setup page of eight titled panels at fixed positions. Six of them hold an on/off
 * radio-button pair tied together by a ButtonGroup, and two hold a single disable checkbox. The
 * is-methods read each setting from the on button or the checkbox. The set-methods write a boolean
 * back into the same controls, so the settings exist only as the selection state of these
 * components.
 */
package com.telromex.cma5000.ont.ut.framework;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

class frameSetupPanelSpecial extends JPanel {
	/**
	 * Each setting uses two buttons: the on one is read by the getters, and the off one exists so
	 * the group can show the false state.
	 */
	private JRadioButton remoteControlOffBtn         = 
		new frameSetupPanel.BigLabelRadioButton       ("off");
	private JRadioButton remoteControlOnBtn          = 
		new frameSetupPanel.BigLabelRadioButton       ("on");
		
	private JRadioButton helpOnBtn                   = 
		new frameSetupPanel.BigLabelRadioButton       ("on");
	private JRadioButton helpOffBtn                  = 
		new frameSetupPanel.BigLabelRadioButton       ("off");
		
	private JRadioButton autoPauseOnBtn              = 
		new frameSetupPanel.BigLabelRadioButton       ("on");
	private JRadioButton autoPauseOffBtn             = 
		new frameSetupPanel.BigLabelRadioButton       ("off");

	private JRadioButton debugOnBtn                  = 
		new frameSetupPanel.BigLabelRadioButton       ("on");
	private JRadioButton debugOffBtn                 = 
		new frameSetupPanel.BigLabelRadioButton       ("off");

	private JRadioButton activeBatteryOnBtn          =
		new frameSetupPanel.BigLabelRadioButton       ("on");
	private JRadioButton activeBatteryOffBtn         =
		new frameSetupPanel.BigLabelRadioButton       ("off");

	private JRadioButton serialPluginInitOnBtn       =
		new frameSetupPanel.BigLabelRadioButton       ("on");
	private JRadioButton serialPluginInitOffBtn      =
		new frameSetupPanel.BigLabelRadioButton       ("off");

	/**
	 * The checkboxes belong to no group and toggle on their own.
	 */
	private JCheckBox    desktopDisableCheckBox      = 
		new frameSetupPanel.BigLabelCheckBox          ("disable");
	private JCheckBox    otpDisableCheckBox          =
		new frameSetupPanel.BigLabelCheckBox          ("disable");

	/**
	 *	Constructor.
	 */
	frameSetupPanelSpecial() {
		// The panels are local because only their buttons are needed after construction.
		JPanel remoteControlPanel    = null;
		JPanel helpPanel             = null;
		JPanel autoPausePanel        = null;
		JPanel debugPanel            = null;
		JPanel activeBatteryPanel    = null;
		JPanel serialPluginInitPanel = null;
		JPanel desktopDisablePanel   = null;
		JPanel otpDisablePanel       = null;

		setLayout(null);

		// Passed as the first argument of every TitledPanel here, whereas frameSetupPanelMore
		// passes 0.
		int TITLED_PANEL_TYPE        = 1;
		// Two columns at x 37 and 216 with rows at y 9, 131, 256 and 378, each panel 156 by 117.
		// The rectangles never overlap: for example, 37 + 156 = 193 ends before 216, and 9 + 117 =
		// 126 ends before 131.
		remoteControlPanel    = new frameSetupPanel.TitledPanel(TITLED_PANEL_TYPE, "AAAJ40",
			new Rectangle( 37,  9,156,117));
		helpPanel             = new frameSetupPanel.TitledPanel(TITLED_PANEL_TYPE, "AAAJ41",
			new Rectangle( 37,131,156,117));
		autoPausePanel        = new frameSetupPanel.TitledPanel(TITLED_PANEL_TYPE, "AAAJ42",
			new Rectangle( 37,256,156,117));
		debugPanel            = new frameSetupPanel.TitledPanel(TITLED_PANEL_TYPE, "AAAJ43",
		    new Rectangle( 37,378,156,117));
		activeBatteryPanel    = new frameSetupPanel.TitledPanel(TITLED_PANEL_TYPE, "AAAJ44",
			new Rectangle(216,  9,156,117));
		serialPluginInitPanel = new frameSetupPanel.TitledPanel(TITLED_PANEL_TYPE, "AAAJ45",
			new Rectangle(216,131,156,117));
		desktopDisablePanel   = new frameSetupPanel.TitledPanel(TITLED_PANEL_TYPE, "AAAJ46",
			new Rectangle(216,256,156,117));
		otpDisablePanel       = new frameSetupPanel.TitledPanel(TITLED_PANEL_TYPE, "AAAJ47",
			new Rectangle(216,378,156,117));

	    // Since no panels overlap, the order in which they are added does not change what is
	    // drawn.
	    add(debugPanel, null);                          	
		debugPanel.add(debugOffBtn, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
			,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 77, 0));
		// Within each pair, gridy 0 puts on above off, and ipadx widens each button by 77 pixels.
		debugPanel.add(debugOnBtn, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
			,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 77, 0));

    	add(remoteControlPanel, null);
	    remoteControlPanel.add(remoteControlOffBtn, 
	    	new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
		, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 77, 0));
	    // This on button alone gets 80 pixels of padding instead of 77.
	    remoteControlPanel.add(remoteControlOnBtn, 
	    	new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
		,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 80, 0));

		add(helpPanel, null);
		helpPanel.add(helpOffBtn, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
			,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 77, 0));
	    helpPanel.add(helpOnBtn, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
			,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 77, 0));

	    add(autoPausePanel, null);
	    autoPausePanel.add(autoPauseOffBtn, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
			,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 77, 0));
	    autoPausePanel.add(autoPauseOnBtn, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
			,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 77, 0));

	    add(activeBatteryPanel, null);
	    activeBatteryPanel.add(activeBatteryOnBtn, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
			,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 77, 0));
	    activeBatteryPanel.add(activeBatteryOffBtn, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
			,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 77, 0));

	    add(serialPluginInitPanel, null);
	    serialPluginInitPanel.add(serialPluginInitOnBtn, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
			,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 77, 0));
	    serialPluginInitPanel.add(serialPluginInitOffBtn, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
			,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 77, 0));

	    add(desktopDisablePanel, null);
	    // The insets pad the checkbox inside its panel, and ipady -12 makes it 12 pixels shorter
	    // than its preferred height.
	    desktopDisablePanel.add(desktopDisableCheckBox, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
			,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(27, 10, 37,  8), 33, -12));

	    add(otpDisablePanel, null);
	    otpDisablePanel.add(otpDisableCheckBox, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
			,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(28,  8, 36, 10), 33, -12));

		// Grouping makes selecting one button of a pair deselect the other. Until a setter runs,
		// neither button is selected, so the getters return false.
		ButtonGroup remoteControl = new ButtonGroup();
		remoteControl.add(remoteControlOnBtn);
		remoteControl.add(remoteControlOffBtn);

		ButtonGroup help = new ButtonGroup();
		help.add(helpOnBtn);
		help.add(helpOffBtn);

		ButtonGroup autoPause = new ButtonGroup();
		autoPause.add(autoPauseOnBtn);
		autoPause.add(autoPauseOffBtn);

		ButtonGroup debug = new ButtonGroup();
		debug.add(debugOnBtn);
		debug.add(debugOffBtn);

		ButtonGroup activeBattery = new ButtonGroup();
		// The order in which buttons join a group has no effect on which one is selected.
		activeBattery.add(activeBatteryOffBtn);
		activeBattery.add(activeBatteryOnBtn);

		ButtonGroup serialPluginInit = new ButtonGroup();
		serialPluginInit.add(serialPluginInitOnBtn);
		serialPluginInit.add(serialPluginInitOffBtn);
	}
	


	/**
	 * Each getter reads only the on button, so it returns false both when off is chosen and when
	 * nothing is chosen.
	 */
	boolean isAutoPause() {
		return autoPauseOnBtn.isSelected();
	}

	boolean isHelp() {
		return helpOnBtn.isSelected();
	}
	
	boolean isRemoteControl() {
		return remoteControlOnBtn.isSelected();
	}
	
	boolean isDebug() {
		return debugOnBtn.isSelected();
	}

	boolean isSerialPluginInit() {
		return serialPluginInitOnBtn.isSelected();
	}

	boolean isShowActiveBattery() {
		return activeBatteryOnBtn.isSelected();
	}

	boolean isOTPDisabled() {
		return otpDisableCheckBox.isSelected();
	}

	boolean isWindowsDesktopDisabled() {
		return desktopDisableCheckBox.isSelected();
	}

	/**
	 * The second call is what switches a pair to off. In a ButtonGroup, setSelected(false) on the
	 * selected button leaves it selected, so autoPauseOffBtn.setSelected(true) is what moves the
	 * selection. For true, the first call selects on and the group clears off.
	 */
	void setAutoPause(boolean autoPause) {
		autoPauseOnBtn.setSelected(autoPause);
		autoPauseOffBtn.setSelected(!autoPause);
	}

	void setHelp(final boolean help) {
		helpOnBtn.setSelected(help);
		helpOffBtn.setSelected(!help);
	}
	
	void setRemoteControl(final boolean remoteControl) {
		remoteControlOnBtn.setSelected(remoteControl);
		remoteControlOffBtn.setSelected(!remoteControl);
	}
	
	void setDebug(final boolean debug) {
		debugOnBtn.setSelected(debug);
		debugOffBtn.setSelected(!debug);
	}

	void setSerialPluginInit(final boolean serialPluginInit) {
		serialPluginInitOnBtn.setSelected(serialPluginInit);
		serialPluginInitOffBtn.setSelected(!serialPluginInit);
	}

	void setShowActiveBattery(final boolean showActiveBattery) {
		activeBatteryOnBtn.setSelected(showActiveBattery);
		activeBatteryOffBtn.setSelected(!showActiveBattery);
	}

	/**
	 * A checkbox needs only the one call, because it is not in a group.
	 */
	void setOTPDisabled(final boolean disabled) {
		otpDisableCheckBox.setSelected(disabled);
	}

	void setWindowsDesktopDisabled(final boolean disabled) {
		desktopDisableCheckBox.setSelected(disabled);
	}

}
