/*
 * Gathers pass/fail criteria for the test: a length alarm and expected length, end-to-end loss per
 * wavelength, and event thresholds including the splice count. The wavelength flags given to the
 * constructor go only to the end-to-end loss panel. checkPage first defers to the length panel's
 * own check, then range-checks the splice count when that option is on. The remaining methods
 * forward to the sub-panels.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrPON;

import com.telromex.cma5000.ont.ut.instrumentotdrAMW.SetupEndToEndLossPanel;
import com.telromex.cma5000.ont.ut.instrumentotdrAMW.SetupEventsPanel;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.OTDROptionPane;

import java.awt.Rectangle;
import java.text.MessageFormat;
import java.text.ParseException;

public class TPWizardPageTestOptions extends PONTestPlanWizardPage {
	private SetupLengthPanel                lengthPanel;
	private SetupEventsPanel                eventsPanel;
	private SetupEndToEndLossPanel          endToEndLossPanel;

	public TPWizardPageTestOptions(boolean[] wavelengths) {
		super("WP4");

		add(lengthPanel = new SetupLengthPanel());
		add(eventsPanel = new SetupEventsPanel());
		add(endToEndLossPanel = new SetupEndToEndLossPanel(wavelengths));
	}

	public void doLayout() {
		int h = getHeight() - STEP_LABEL_Y_OFFSET - BOTTOM_BORDER;
		// Top 12/20 of the height is split into equal halves for length and end-to-end loss, and
		// the events panel spans the bottom 8/20. Example: with w=600 and h=400, length is
		// 300x240, loss starts 300+PANEL_SEP to the right and is (300-PANEL_SEP)x240, and events
		// starts 240 down and is 600x160.
		int w = getWidth() - LEFT_BORDER - RIGHT_BORDER;

		lengthPanel.setBounds(new Rectangle(LEFT_BORDER,STEP_LABEL_Y_OFFSET,w/2, h*12/20));
		endToEndLossPanel.setBounds(new Rectangle(LEFT_BORDER+w/2+PANEL_SEP, STEP_LABEL_Y_OFFSET,w/2-PANEL_SEP, h*12/20));
		eventsPanel.setBounds(new Rectangle(LEFT_BORDER,STEP_LABEL_Y_OFFSET+h*12/20,w, h*8/20));
	}
	
	public boolean checkPage() {
		// check the Length Alarm panel
		if (!lengthPanel.checkPage()) return false;
				
		// check the Events panel
		if (eventsPanel.isNumSplices()) {
			// Stays -1 when the splice text cannot be parsed; that value then goes through the
			// same range check as a parsed one.
			int numSplices = -1;
			try {
				numSplices = eventsPanel.getNumSplices();
			} catch (NumberFormatException e) {  }
			if (numSplices < SetupEventsPanel.NUM_SPLICES_MIN || numSplices > SetupEventsPanel.NUM_SPLICES_MAX) {
				// The minimum and maximum splice counts are passed as the two format arguments of
				// message WP4-3, and the page does not advance.
				OTDROptionPane.showMessageDialog(null, MessageFormat.format(Res.getStringResource("WP4-3"), new Object[] { new Integer(SetupEventsPanel.NUM_SPLICES_MIN), new Integer(SetupEventsPanel.NUM_SPLICES_MAX) }) );
				return false;
			}
		}
			
		return true;
	}

	void enableLengthTestCheckBox(boolean enable) {
		lengthPanel.enableLengthTestCheckBox(enable);
	}

	void enableLengthOptions(boolean enable) {
		lengthPanel.enableLengthOptions(enable);
	}

	boolean isLengthEnabled() {
		return lengthPanel.isLengthAlarmEnableSelected();
	}

	void setLengthEnabled(boolean value) {
		lengthPanel.setLengthAlarmEnableSelected(value);
	}

	boolean isLengthDistance() {
		return lengthPanel.isLengthDistanceSelected();
	}

	void setLengthDistance(boolean value) {
		lengthPanel.setLengthDistanceSelected(value);
		// Clearing distance mode selects percent mode, and setting it clears percent mode, so the
		// two options are always set as opposites here.
		lengthPanel.setLengthPercentSelected(!value);
	}
	
	int getLengthDistanceMeters() {
		return lengthPanel.getAlarmLengthMeters();
	}

	void setLengthDistanceMeters(int value) {
		lengthPanel.setAlarmLengthMeters(value);
	}
	
	int getLengthPercent() {
		return lengthPanel.getAlarmLengthPercent();
	}

	void setLengthPercent(int value) {
		lengthPanel.setAlarmLengthPercent(value);
	}
		
	public boolean isExpectedLength() {
		return lengthPanel.isExpectedLength();
	}

	public double getExpectedLengthKM() {
		// A ParseException from the length panel is printed and 0 km is returned, so callers get 0
		// both for a zero entry and for unparseable text.
		try {
			return lengthPanel.getExpectedLengthKM();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return 0;
	}

	public void setExpectedLengthKM(double length, boolean selected) {
		lengthPanel.setExpectedLengthKM(length, selected);
	}
	
	boolean isEndToEndLossEnabled() {
		return endToEndLossPanel.isEndToEndLossSelected();
	}

	void setEndToEndLossEnabled(boolean value) {
		endToEndLossPanel.setEndToEndLossSelected(value);
	}

	void enableWavelengths(boolean[] enable) {
		endToEndLossPanel.enableWavelengths(enable);
	}

	double[] getEndToEndLoss() {
		return endToEndLossPanel.getEndToEndLoss();
	}

	void setEndToEndLoss(double[] value) {
		endToEndLossPanel.setEndToEndLoss(value);
	}

	boolean isMaxEventLossEnabled() {
		return eventsPanel.isMaxEventLossSelected();
	}

	void setMaxEventLossEnabled(boolean value) {
		eventsPanel.setMaxEventLossSelected(value);
	}

	double getMaxEventLoss() {
		return eventsPanel.getMaxEventLoss();
	}

	void setMaxEventLoss(double value) {
		eventsPanel.setMaxEventLoss(value);
	}

	boolean isMaxReflectanceEnabled() {
		return eventsPanel.isMaxReflectanceSelected();
	}

	void setMaxReflectanceEnabled(boolean value) {
		eventsPanel.setMaxReflectanceSelected(value);
	}

	int getMaxReflectance() {
		return eventsPanel.getMaxReflectance();
	}

	void setMaxReflectance(int value) {
		eventsPanel.setMaxReflectance(value);
	}

	public boolean isNumSplices() {
		return eventsPanel.isNumSplices();
	}

	public int getNumSplices() {
		// Unlike checkPage, this method does not catch a NumberFormatException from the events
		// panel, so it reaches the caller.
		return eventsPanel.getNumSplices();
	}

	public void setNumSplices(int value, boolean selected) {
		eventsPanel.setNumSplices(value, selected);
	}

	void enableEventsOptions(boolean enable) {
		eventsPanel.enableEventsOptions(enable);
	}
	
	boolean isExtraEventsEnabled() {
		return eventsPanel.isExtraEventsSelected();
	}

	void setExtraEventsEnabled(boolean value) {
		eventsPanel.setExtraEventsSelected(value);
	}

	boolean isMissingEventsEnabled() {
		return eventsPanel.isMissingEventsSelected();
	}
	
	void setMissingEventsEnabled(boolean value) {
		eventsPanel.setMissingEventsSelected(value);
	}
	
	void updateUnits(int units, String unitsText) {
		// Only the length panel receives the new units; the events and loss panels are not told.
		lengthPanel.setUnits(units, unitsText);
	}
}
