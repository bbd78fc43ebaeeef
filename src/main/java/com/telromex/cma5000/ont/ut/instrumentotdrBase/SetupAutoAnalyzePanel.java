/*
 * Holds three check boxes for automatic analysis, view sync and view summary, but only the
 * analysis box is placed in the grid at construction. The other two appear only after
 * addVisibleAutoSync or addVisibleViewSummary is called. refresh loads all three from the user or
 * factory settings, and updateProperties writes all three back, including boxes that were never
 * shown. The analysis box has its own enable gate, which is combined with the panel-wide enable.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import com.telromex.cma5000.ont.ut.framework.SetupConfirmationException;
import com.telromex.cma5000.ont.ut.framework.components.BigCheckBox;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

public class SetupAutoAnalyzePanel extends SetupPropertiesPanel {
	protected JCheckBox chkAnalyze;
	protected JCheckBox chkSync;
	protected JCheckBox chkViewSummary;
	private JPanel autoAnalyzePanel;
	/**
	 * While this is false, enable(true) still leaves the analysis box disabled.
	 */
	private boolean enableAutoAnalyse;

	public SetupAutoAnalyzePanel(OTDRProperties properties) {
		super(properties);
		this.enableAutoAnalyse = true;
		this.chkAnalyze = new BigCheckBox(otdrBaseRes.getStringResource("SUC1"),
				properties.isAutoAnalysis());
		this.chkSync = new BigCheckBox(otdrBaseRes.getStringResource("SUC5"), properties.isAutoViewSync());

		this.chkViewSummary = new BigCheckBox(otdrBaseRes.getStringResource("SUC6"),
				properties.isAutoViewSummary());

		this.autoAnalyzePanel = new JPanel(new GridLayout(2, 1));
		this.autoAnalyzePanel.add(this.chkAnalyze);
		setLayout(new BorderLayout());
		add(this.autoAnalyzePanel, BorderLayout.CENTER);
	}

	public String getTitle() {
		return otdrBaseRes.getStringResource("SUTTL8");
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
		setAnalysisON(propertySettings.isAutoAnalysis());
		setViewSyncON(propertySettings.isAutoViewSync());
		setViewSummaryON(propertySettings.isAutoViewSummary());
	}

	@Override
	public void updateProperties() {
		// Hidden boxes are written too, using whatever selection state they hold.
		this.properties.setAutoAnalysis(isAnalysisON());
		this.properties.setAutoViewSync(isViewSyncON());
		this.properties.setAutoViewSummary(isViewSummaryON());
	}

	@Override
	public void validateSettings() throws SetupConfirmationException {
	}

	@Override
	public void enable(boolean enable) {
		// Example: enableAutoAnalyse(false) followed by enable(true) disables analysis and enables
		// the other two boxes.
		this.chkAnalyze.setEnabled(enable && this.enableAutoAnalyse);
		this.chkSync.setEnabled(enable);
		this.chkViewSummary.setEnabled(enable);
	}

	public void enableAutoAnalyse(boolean enable) {
		this.enableAutoAnalyse = enable;
		// This ignores the panel-wide state, so enableAutoAnalyse(true) after enable(false) turns
		// the analysis box back on.
		this.chkAnalyze.setEnabled(this.enableAutoAnalyse);
	}

	public void addVisibleAutoSync() {
		// The box is appended to the grid below the analysis box.
		this.autoAnalyzePanel.add(this.chkSync);
		this.chkSync.setVisible(true);
	}

	public void addVisibleViewSummary() {
		this.autoAnalyzePanel.add(this.chkViewSummary);
		this.chkViewSummary.setVisible(true);
	}

	public void setAnalysisON(boolean isON) {
		this.chkAnalyze.setSelected(isON);
	}

	public boolean isAnalysisON() {
		return this.chkAnalyze.isSelected();
	}

	public void setViewSyncON(boolean isON) {
		this.chkSync.setSelected(isON);
	}

	public boolean isViewSyncON() {
		return this.chkSync.isSelected();
	}

	public void setViewSummaryON(boolean isON) {
		this.chkViewSummary.setSelected(isON);
	}

	public boolean isViewSummaryON() {
		return this.chkViewSummary.isSelected();
	}
}
