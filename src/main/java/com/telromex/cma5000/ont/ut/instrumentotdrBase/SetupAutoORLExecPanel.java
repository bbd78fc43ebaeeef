/*
 * Shows an enable check box with two calc-mode radio buttons indented beneath it. The radio
 * buttons are enabled only while the check box is both selected and enabled. enableCalcMode works
 * this out again after refresh, after enable and on every click of the check box, which this panel
 * handles through actionPerformed. updateProperties saves both values in one setORLAutoExec call.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import com.telromex.cma5000.ont.ut.framework.SetupConfirmationException;
import com.telromex.cma5000.ont.ut.framework.components.BigCheckBox;
import com.telromex.cma5000.ont.ut.framework.components.BigRadioButton;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class SetupAutoORLExecPanel extends SetupPropertiesPanel implements ActionListener {
	private JCheckBox chkEnabled;
	/**
	 * The array index is the calc-mode value used by getCalcMode and setCalcMode.
	 */
	private JRadioButton[] radCalcMode;

	public SetupAutoORLExecPanel(OTDRProperties properties) {
		super(properties);

		this.chkEnabled = new BigCheckBox(otdrBaseRes.getStringResource("SUC1"));
		this.radCalcMode = new JRadioButton[2];
		this.radCalcMode[0] = new BigRadioButton(otdrBaseRes.getStringResource("SU53"));
		this.radCalcMode[1] = new BigRadioButton(otdrBaseRes.getStringResource("SU54"));

		ButtonGroup groupCalcMode = new ButtonGroup();

		JPanel panelCalcMode = new JPanel(new GridLayout(2, 1));

		for (int i = 0; i < 2; i++) {
			panelCalcMode.add(this.radCalcMode[i]);
			groupCalcMode.add(this.radCalcMode[i]);
		}
		JPanel tempPanel = new JPanel();
		tempPanel.setLayout(new BoxLayout(tempPanel, BoxLayout.X_AXIS));

		// The 10-pixel strut indents the radio buttons under the check box.
		tempPanel.add(Box.createHorizontalStrut(10));
		tempPanel.add(panelCalcMode);

		this.chkEnabled.addActionListener(this);

		setLayout(new BorderLayout());
		add(this.chkEnabled, BorderLayout.NORTH);
		add(tempPanel);
	}

	public String getTitle() {
		return otdrBaseRes.getStringResource("SUTTL15");
	}

	@Override
	public void refresh() {
		refresh(this.properties.getUserSettings());
	}

	@Override
	public void restoreFactoryDefaults() {
		refresh(this.properties.getDefaultSettings());
	}

	public void refresh(OTDRPropertySettings propertySettings) {
		setAutoExecEnabled(propertySettings.isORLAutoExecEnabled());
		setCalcMode(propertySettings.getORLAutoExecCalcMode());
		// Must follow setAutoExecEnabled, because setSelected fires no action event and the radio
		// buttons would otherwise keep their old state.
		enableCalcMode();
	}

	@Override
	public void updateProperties() {
		this.properties.setORLAutoExec(isAutoExecEnabled(), getCalcMode());
	}

	@Override
	public void validateSettings() throws SetupConfirmationException {
	}

	@Override
	public void enable(boolean enable) {
		// The direct children (the check box and the holder panel) are set here; the radio buttons
		// are then re-synced by enableCalcMode.
		Component[] components = getComponents();
		for (int i = 0; i < components.length; i++)
			components[i].setEnabled(enable);
		enableCalcMode();
	}

	boolean isAutoExecEnabled() {
		return this.chkEnabled.isSelected();
	}

	int getCalcMode() {
		// When neither button is selected, mode 1 is reported.
		return this.radCalcMode[0].isSelected() ? 0 : 1;
	}

	void setAutoExecEnabled(boolean flag) {
		this.chkEnabled.setSelected(flag);
	}

	void setCalcMode(int calcMode) {
		try {
			// A mode outside 0..1 is ignored, and the previous selection stays.
			this.radCalcMode[calcMode].setSelected(true);
		} catch (ArrayIndexOutOfBoundsException e) {
		}
	}

	public void actionPerformed(ActionEvent e) {
		enableCalcMode();
	}

	private void enableCalcMode() {
		// Example: if the box is selected but the panel is disabled, the radio buttons are
		// disabled.
		boolean isEnabled = this.chkEnabled.isSelected() && this.chkEnabled.isEnabled();
		for (int i = 0; i < 2; i++)
			this.radCalcMode[i].setEnabled(isEnabled);
	}
}
