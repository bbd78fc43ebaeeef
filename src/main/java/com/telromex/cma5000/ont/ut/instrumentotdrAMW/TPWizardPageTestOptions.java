/*
 * Presents one test plan wizard page that arranges three setup panels (length, events, end-to-end
 * loss) and checks their input before the page is accepted. The constructor builds the panels and
 * `doLayout` places them. `checkPage` validates the length panel, then the splice count. Every
 * other method forwards a read or write to the one panel that holds that setting, so callers never
 * touch the panels directly.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrAMW;

import com.telromex.cma5000.ont.ut.instrumentotdrBase.OTDROptionPane;

import java.awt.Rectangle;
import java.text.MessageFormat;
import java.text.ParseException;

//Test Plan Wizard Page 4
public class TPWizardPageTestOptions extends AMWTestPlanWizardPage {
	/**
	 * Each panel field is assigned once in the constructor and is never reassigned.
	 */
	private SetupLengthPanel lengthPanel;
	private SetupEventsPanel eventsPanel;
	private SetupEndToEndLossPanel endToEndLossPanel;


	//Constructor
	public TPWizardPageTestOptions(boolean[] wavelengthEnabled) {
		super("WP4");

		//create panels and add to page
		add(lengthPanel = new SetupLengthPanel());
		add(eventsPanel = new SetupEventsPanel());
		// The wavelength flags set the loss panel's initial state; `enableWavelengths` can change
		// them later.
		add(endToEndLossPanel = new SetupEndToEndLossPanel(wavelengthEnabled));
	}

	public void doLayout() {
		// The usable area is the page minus its borders. It is split 12/20 for the top row and
		// 8/20 for the events row, so a height of 200 gives 120 and 80. Multiplying before
		// dividing keeps integer precision.
		int height = getHeight() - STEP_LABEL_Y_OFFSET - BOTTOM_BORDER;
		int width = getWidth() - LEFT_BORDER - RIGHT_BORDER;
		lengthPanel.setBounds(new Rectangle(LEFT_BORDER,STEP_LABEL_Y_OFFSET,width / 2, height * 12 / 20));
		// The right panel starts PANEL_SEP past the left half and is narrowed by the same amount.
		// With a width of 300 and a PANEL_SEP of 10, the left panel covers 0 to 150 and the right
		// one covers 160 to 300.
		endToEndLossPanel.setBounds(new Rectangle(LEFT_BORDER + width / 2 + PANEL_SEP,STEP_LABEL_Y_OFFSET,width / 2 - PANEL_SEP, height * 12 / 20));
		// The events panel sits directly below the top row and spans the full usable width.
		eventsPanel.setBounds(new Rectangle(LEFT_BORDER, STEP_LABEL_Y_OFFSET + height * 12 / 20, width, height * 8 / 20));
	}

	//Test Plan Wizard Page Interface
	public boolean checkPage() {
		// The length panel is checked first, and the splice count is only checked when that check
		// passes.
		if (!lengthPanel.checkPage()) return false;
		if (isNumSplices()) {
			int numSplices;
			// A splice count that cannot be parsed becomes -1, so it goes through the same range
			// test as any other value.
			try { numSplices = getNumSplices(); }
			catch (NumberFormatException e) { numSplices = -1; }
			if (numSplices < SetupEventsPanel.NUM_SPLICES_MIN || numSplices > SetupEventsPanel.NUM_SPLICES_MAX) {
				String message = Res.getStringResource("WP4-3");
				// The allowed minimum and maximum are passed to the resource text as format
				// arguments 0 and 1.
				message = MessageFormat.format(message, new Object[] { new Integer(SetupEventsPanel.NUM_SPLICES_MIN), new Integer(SetupEventsPanel.NUM_SPLICES_MAX) });
				OTDROptionPane.showMessageDialog(null, message);
				return false;
			}
		}
		return true;
	}

	//Panel Methods
	void enableLengthTestCheckBox(boolean enable) {
		lengthPanel.enableLengthTestCheckBox(enable);
	}

	void enableLengthOptions(boolean enable) {
		lengthPanel.enableLengthOptions(enable);
	}

	boolean isLengthEnabled() {
		return lengthPanel.isLengthAlarmEnableSelected();
	}

	void setLengthEnabled(boolean enabled) {
		lengthPanel.setLengthAlarmEnableSelected(enabled);
	}

	boolean isLengthDistance() {
		return lengthPanel.isLengthDistanceSelected();
	}

	void setLengthDistance(boolean useDistance) {
		// Setting one choice and clearing the other keeps distance and percent mutually exclusive.
		lengthPanel.setLengthDistanceSelected(useDistance);
		lengthPanel.setLengthPercentSelected(!useDistance);
	}

	int getLengthDistanceMeters() {
		return lengthPanel.getAlarmLengthMeters();
	}

	void setLengthDistanceMeters(int meters) {
		lengthPanel.setAlarmLengthMeters(meters);
	}

	int getLengthPercent() {
		return lengthPanel.getAlarmLengthPercent();
	}

	void setLengthPercent(int percent) {
		lengthPanel.setAlarmLengthPercent(percent);
	}

	public boolean isExpectedLength() {
		return lengthPanel.isExpectedLength();
	}

	public double getExpectedLengthKM() {
		// If the text cannot be parsed, the stack trace is printed and 0 is returned, so callers
		// see an unparseable entry as a length of 0.
		try { return lengthPanel.getExpectedLengthKM(); }
		catch (ParseException e) { e.printStackTrace();	return 0; }
	}

	public void setExpectedLengthKM(double value, boolean isSet) {
		lengthPanel.setExpectedLengthKM(value, isSet);
	}

	boolean isEndToEndLossEnabled() {
		return endToEndLossPanel.isEndToEndLossSelected();
	}

	void setEndToEndLossEnabled(boolean enable) {
		endToEndLossPanel.setEndToEndLossSelected(enable);
	}

	void enableWavelengths(boolean[] wavelengthEnabled) {
		endToEndLossPanel.enableWavelengths(wavelengthEnabled);
	}

	double[] getEndToEndLoss() {
		return endToEndLossPanel.getEndToEndLoss();
	}

	void setEndToEndLoss(double[] endToEndLoss) {
		endToEndLossPanel.setEndToEndLoss(endToEndLoss);
	}

	boolean isMaxEventLossEnabled() {
		return eventsPanel.isMaxEventLossSelected();
	}

	void setMaxEventLossEnabled(boolean enable) {
		eventsPanel.setMaxEventLossSelected(enable);
	}

	double getMaxEventLoss() {
		return eventsPanel.getMaxEventLoss();
	}

	void setMaxEventLoss(double maxEventLoss) {
		eventsPanel.setMaxEventLoss(maxEventLoss);
	}

	boolean isMaxReflectanceEnabled() {
		return eventsPanel.isMaxReflectanceSelected();
	}

	void setMaxReflectanceEnabled(boolean enable) {
		eventsPanel.setMaxReflectanceSelected(enable);
	}

	int getMaxReflectance() {
		return eventsPanel.getMaxReflectance();
	}

	void setMaxReflectance(int maxReflectance) {
		eventsPanel.setMaxReflectance(maxReflectance);
	}

	public boolean isNumSplices() {
		return eventsPanel.isNumSplices();
	}

	public int getNumSplices() {
		return eventsPanel.getNumSplices();
	}

	public void setNumSplices(int numSplices, boolean isSet) {
		eventsPanel.setNumSplices(numSplices, isSet);
	}

	void enableEventsOptions(boolean enable) {
		eventsPanel.enableEventsOptions(enable);
	}

	boolean isExtraEventsEnabled() {
		return eventsPanel.isExtraEventsSelected();
	}

	void setExtraEventsEnabled(boolean enable) {
		eventsPanel.setExtraEventsSelected(enable);
	}

	boolean isMissingEventsEnabled() {
		return eventsPanel.isMissingEventsSelected();
	}

	void setMissingEventsEnabled(boolean enable) {
		eventsPanel.setMissingEventsSelected(enable);
	}

	void updateUnits(int lengthUnits, String lengthUnitsText) {
		// A change of units is passed only to the length panel.
		lengthPanel.setUnits(lengthUnits, lengthUnitsText);
	}

}
