/*
 * Lets the user pick one of two attenuation modes with grouped radio buttons, the second of which
 * carries an embedded dB/km text field. refresh copies the user or factory settings into the
 * controls, and updateProperties writes the mode and the dB/km value back together through
 * setTwoPointAttenuation. getDBPerKM holds the single range check that both validateSettings and
 * updateProperties rely on. A mode is the index of its radio button, so only 0 and 1 are accepted.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import com.telromex.cma5000.ont.ut.framework.SetupConfirmationException;
import com.telromex.cma5000.ont.ut.framework.components.BigNumericDoubleTextField;
import com.telromex.cma5000.ont.ut.framework.components.BigRadioButton;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class SetupAttenuationPanel extends SetupPropertiesPanel {
	/**
	 * The index in this array is the mode value kept in the properties: getMode returns the
	 * selected index, and setMode and the constructor select by index.
	 */
	protected JRadioButton[] radAttn = new JRadioButton[2];
	protected BigNumericDoubleTextField textDbKm;

	public SetupAttenuationPanel(OTDRProperties props) {
		super(props);
		this.radAttn[0] = new BigRadioButton(otdrBaseRes.getStringResource("SU36"));
		// Created before radAttn[1] because the TextRadioButton embeds this field as one of its
		// children.
		this.textDbKm = new BigNumericDoubleTextField(String.valueOf(this.properties.getTwoPointAttenDBKM()), 6, true);
		this.radAttn[1] = new TextRadioButton(this, this.textDbKm);
		this.gbLayout = new GridBagLayout();
		this.gbc = new GridBagConstraints();
		this.gbc.fill = GridBagConstraints.BOTH;
		ButtonGroup grpAttn = new ButtonGroup();
		setLayout(this.gbLayout);
		// Each button sits in column i of row 0, and the ButtonGroup keeps the selection
		// exclusive.
		for (int i = 0; i < 2; i++) {
			addGridBag(this, this.radAttn[i], i, 0, 1, 1);
			grpAttn.add(this.radAttn[i]);
		}
		// A stored mode outside 0..1 would throw ArrayIndexOutOfBoundsException here.
		this.radAttn[this.properties.getTwoPointAttenMode()].setSelected(true);
	}

	public String getTitle() {
		return otdrBaseRes.getStringResource("SUTTL13");
	}

	@Override
	public void refresh() {
		refresh(this.properties.getUserSettings());
	}

	@Override
	public void restoreFactoryDefaults() {
		refresh(this.properties.getDefaultSettings());
	}

	private void refresh(OTDRPropertySettings propertySettings) {
		setMode(propertySettings.getTwoPointAttenMode());
		setDBPerKM(propertySettings.getTwoPointAttenDBKM());
	}

	@Override
	public void updateProperties() {
		try {
			// Starts from the stored value, so that in ATTEN_TWO_POINT_CALC mode an invalid field
			// keeps the old dB/km instead of blocking the mode change.
			double dbKm = this.properties.getTwoPointAttenDBKM();
			try {
				dbKm = getDBPerKM();
			} catch (SetupConfirmationException e) {
				if (getMode() != OTDRProperties.ATTEN_TWO_POINT_CALC)
					throw e;
			}
			this.properties.setTwoPointAttenuation(getMode(), dbKm);
		} catch (SetupConfirmationException e) {
		}
	}

	@Override
	public void validateSettings() throws SetupConfirmationException {
		// ATTEN_TWO_POINT_CALC does not use the dB/km field, so its content is not checked.
		if (getMode() == OTDRProperties.ATTEN_TWO_POINT_CALC)
			return;
		getDBPerKM();
	}

	@Override
	public void enable(boolean enable) {
		for (int i = 0; i < this.radAttn.length; i++)
			this.radAttn[i].setEnabled(enable);
		this.textDbKm.setEnabled(enable);
	}

	public int getMode() {
		for (int i = 0; i < this.radAttn.length; i++) {
			if (this.radAttn[i].isSelected())
				return i;
		}
		// Reached only when no button is selected; the stored mode is then reported instead.
		return this.properties.getTwoPointAttenMode();
	}

	public double getDBPerKM() throws SetupConfirmationException {
		// out-of-range fallback so that unparsable input fails the range check
		double dbKM = -0.85D;
		try {
			dbKM = this.textDbKm.getDoubleValue();
		} catch (NumberFormatException e) {
		}
		// Both bounds are inclusive, so a value equal to MIN or MAX is accepted.
		if ((dbKM < OTDRProperties.TWO_POINT_ATTEN_MIN) || (dbKM > OTDRProperties.TWO_POINT_ATTEN_MAX)) {
			// The bounds fill the placeholders of the SUM5 message, and the text field goes with
			// the exception.
			Object[] args = { new Double(OTDRProperties.TWO_POINT_ATTEN_MIN), new Double(OTDRProperties.TWO_POINT_ATTEN_MAX) };
			throw new SetupConfirmationException(
					MessageFormat.format(otdrBaseRes.getStringResource("SUM5"), args), 0, this.textDbKm);
		}
		return dbKM;
	}

	public void setMode(int mode) {
		// There is no bounds check, so a mode outside 0..1 throws ArrayIndexOutOfBoundsException.
		this.radAttn[mode].setSelected(true);
	}

	public void setDBPerKM(double dbPerKM) {
		// The text uses Double.toString, so 1 is shown as "1.0".
		this.textDbKm.setText(String.valueOf(dbPerKM));
	}

	/**
	 * A radio button that lays out its own children in a row: a 15-pixel gap, the shared text
	 * field, a 5-pixel gap and the unit label.
	 */
	static class TextRadioButton extends JRadioButton implements ActionListener {
		private JTextField textField;
		private final SetupAttenuationPanel attenuationPanel;

		TextRadioButton(SetupAttenuationPanel panel, JTextField text) {
			this.attenuationPanel = panel;
			this.textField = text;
			setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
			add(Box.createHorizontalStrut(15));
			add(this.textField);
			add(Box.createHorizontalStrut(5));
			add(new SetupPanel.SComponentLabel(attenuationPanel, otdrBaseRes.getStringResource("SU37")));
			addActionListener(this);
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			// The focus moves to the field only when the click leaves this button selected.
			if (isSelected()) {
				this.textField.requestFocus();
			}
		}
	}
}
