/*
 * Wraps an AutoFileNameSetupPanel and maps the auto-filename settings of OTDRProperties onto it;
 * most members forward one to one. refresh loads the company, extension, digits, sites, flags,
 * path, chooser order and sequence into the inner panel, and updateProperties reads them back. The
 * sequence counter is stored per wavelength, so setWavelength, refresh, updateProperties and
 * incrementSequence each look up or write the counter under a wavelength key. The inner panel must
 * exist before any setter runs, because every setter goes through it.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import com.telromex.cma5000.ont.ut.framework.AutoFileNameSetupPanel;
import com.telromex.cma5000.ont.ut.framework.Instrument;
import com.telromex.cma5000.ont.ut.framework.SetupConfirmationException;

import java.awt.BorderLayout;

public class SetupAutoFilenamePanel extends SetupPropertiesPanel {
	/**
	 * Set to 1550 in the constructor while the inner panel receives the constructor argument, so
	 * the two differ until setWavelength is called.
	 */
	private int waveLength;
	private int sequence;
	/**
	 * Supplies the wavelength that updateProperties uses as the key for the stored sequence.
	 */
	private otdrBase instrument;
	private AutoFileNameSetupPanel autoFileNameSetupPanel;

	public SetupAutoFilenamePanel(otdrBase instrument, int waveLength, boolean hasEnabled, boolean hasSequenceCurrent) {
		super(instrument.getProperties());
		this.waveLength = 1550;
		this.instrument = instrument;
		this.autoFileNameSetupPanel = new AutoFileNameSetupPanel(hasEnabled, hasSequenceCurrent, false, true);
		// A static instrument flag chooses which of two resource strings titles the file-format
		// border.
		String borderString = Instrument.isRebadgeCorning() ? otdrBaseRes.getStringResource("SU71")
				: otdrBaseRes.getStringResource("SU70");

		this.autoFileNameSetupPanel.setFileFormatBorderText(borderString);
		this.autoFileNameSetupPanel.setOTDRModeEnabled(true);
		this.autoFileNameSetupPanel.setWavelength(waveLength);

		setLayout(new BorderLayout());
		add(this.autoFileNameSetupPanel);
		// Runs last because refresh reads the wavelength back from the inner panel to choose which
		// stored sequence to show.
		refresh();
	}

	/**
	 * The titled border set by the superclass constructor asks this before the inner panel exists.
	 */
	public final boolean isEnabled() {
		return (this.autoFileNameSetupPanel != null) && this.autoFileNameSetupPanel.isAutoFileNameSelected();
	}

	public final void setEnabled(boolean enable) {
		this.autoFileNameSetupPanel.setAutoFileNameSelected(enable);
	}

	public final String getBaseFileName() {
		return this.autoFileNameSetupPanel.getBaseFileName();
	}

	public final void setBaseFileName(String str) {
		this.autoFileNameSetupPanel.setBaseFileName(str);
	}

	public final void setFileFormatCheckEnabled(boolean enable) {
		this.autoFileNameSetupPanel.setFileFormatCheckEnabled(enable);
	}

	public final boolean isDOSFilenameEnabled() {
		return this.autoFileNameSetupPanel.isFileFormatSelected();
	}

	public final void setDOSFilenameEnabled(boolean enable) {
		this.autoFileNameSetupPanel.setFileFormatSelected(enable);
	}

	public final String getSiteA() {
		return this.autoFileNameSetupPanel.getSiteA();
	}

	public final String[] getSiteAList() {
		return this.autoFileNameSetupPanel.getSiteAList();
	}

	public void setSiteA(Object siteA, String[] siteAlist) {
		this.autoFileNameSetupPanel.setSiteA(siteA, siteAlist);
	}

	public final String getSiteB() {
		return this.autoFileNameSetupPanel.getSiteB();
	}

	public final String[] getSiteBList() {
		return this.autoFileNameSetupPanel.getSiteBList();
	}

	public void setSiteB(Object siteB, String[] siteBlist) {
		this.autoFileNameSetupPanel.setSiteB(siteB, siteBlist);
	}

	/**
	 * Both getSequence and getSequenceStart read the same current-sequence value of the inner
	 * panel, and both setters write it.
	 */
	public final String getFormattedSequence() {
		return this.autoFileNameSetupPanel.getSequence1Formatted();
	}

	public final int getSequence() {
		return this.autoFileNameSetupPanel.getSequence1Current();
	}

	public void setSequence(int sequence) {
		this.autoFileNameSetupPanel.setSequence1Current(sequence);
	}

	public final int getSequenceStart() {
		return this.autoFileNameSetupPanel.getSequence1Current();
	}

	public void setSequenceStart(int sequenceStart) {
		this.autoFileNameSetupPanel.setSequence1Current(sequenceStart);
	}

	public final int getSequenceDigits() {
		return this.autoFileNameSetupPanel.getSequence1Digits();
	}

	public void setSequenceDigits(int sequenceDigits) {
		this.autoFileNameSetupPanel.setSequence1Digits(sequenceDigits);
	}

	/**
	 * Company is stored as the inner panel's prefix, and isCompanyValid reflects whether that
	 * prefix is selected.
	 */
	public final String getCompany() {
		return this.autoFileNameSetupPanel.getPrefix();
	}

	public void setCompany(String company) {
		this.autoFileNameSetupPanel.setPrefix(company);
	}

	public void setCompany(String company, boolean valid) {
		this.autoFileNameSetupPanel.setPrefix(company, valid);
	}

	public final String getExtension() {
		return this.autoFileNameSetupPanel.getExtension();
	}

	public void setExtension(String extension) {
		this.autoFileNameSetupPanel.setExtension(extension);
	}

	public void setExtension(String extension, boolean valid) {
		this.autoFileNameSetupPanel.setExtension(extension, valid);
	}

	public void setExtensionEnabled(boolean enable) {
		this.autoFileNameSetupPanel.setExtensionEnabled(enable);
	}

	public final boolean isCompanyValid() {
		return this.autoFileNameSetupPanel.isPrefixSelected();
	}

	public void setCompanyValid(boolean valid) {
		this.autoFileNameSetupPanel.setPrefixSelected(valid);
	}

	public final boolean isExtensionValid() {
		return this.autoFileNameSetupPanel.isExtensionSelected();
	}

	public void setExtensionValid(boolean valid) {
		this.autoFileNameSetupPanel.setExtensionSelected(valid);
	}

	public int getWaveLength() {
		return this.autoFileNameSetupPanel.getWaveLength();
	}

	/**
	 * Changing the wavelength also shows the counter stored for it; for example, switching to 1310
	 * shows the 1310 counter in place of the previous one.
	 */
	public void setWavelength(int newWaveLength) {
		this.waveLength = newWaveLength;
		this.autoFileNameSetupPanel.setWavelength(this.waveLength);
		setSequence(this.properties.getAutoFilenameSequence(this.waveLength));
	}

	public boolean isDirectionAB() {
		return this.autoFileNameSetupPanel.isDirectionAB();
	}

	public void setAB(boolean AB) {
		this.autoFileNameSetupPanel.setAB(AB);
	}

	public String getPath() {
		return this.autoFileNameSetupPanel.getPath();
	}

	public void setPath(String path) {
		this.autoFileNameSetupPanel.setPath(path);
	}

	public String getFilename() {
		return this.autoFileNameSetupPanel.getFilename();
	}

	public int[] getOrder() {
		return this.autoFileNameSetupPanel.getOrder();
	}

	public int[] getChooserOrder() {
		return this.autoFileNameSetupPanel.getChooserOrder();
	}

	public void setChooserOrder(int[] order) {
		this.autoFileNameSetupPanel.setChooserOrder(order);
	}

	public String getTitle() {
		return otdrBaseRes.getStringResource("SUTTL14");
	}

	@Override
	public void restoreFactoryDefaults() {
	}

	/**
	 * The full refresh keys the sequence by the inner panel's wavelength, and this line then
	 * replaces it with the counter for the given wavelength.
	 */
	public void refresh(int wavelength) {
		refresh();
		setSequenceStart(this.properties.getAutoFilenameSequence(wavelength));
	}

	@Override
	public void refresh() {
		setCompany(this.properties.getAutoFilenameCompany());
		setExtension(this.properties.getAutoFilenameExtension());
		setSequenceDigits(this.properties.getAutoFilenameSequenceDigits());
		setSiteA(this.properties.getAutoFilenameSiteA(), this.properties.getAutoFilenameSiteAList());
		setSiteB(this.properties.getAutoFilenameSiteB(), this.properties.getAutoFilenameSiteBList());
		setEnabled(this.properties.isAutoFilenameEnabled());
		setDOSFilenameEnabled(this.properties.isAutoFilenameDOSFilenameEnabled());
		setBaseFileName(this.properties.getAutoFilenameBaseFileName());
		setCompanyValid(this.properties.isAutoFilenameCompanyEnabled());
		setExtensionValid(this.properties.isAutoFilenameExtensionEnabled());
		setAB(this.properties.isAutoFilenameAB());
		setPath(this.properties.getAutoFilenamePath());
		int[] order = this.properties.getAutoFilenameOrder();
		// A null stored order leaves the chooser order as it is.
		if (order != null) {
			setChooserOrder(order);
		}
		// Done last, using the wavelength the inner panel already holds as the key.
		setSequence(this.properties.getAutoFilenameSequence(getWaveLength()));
	}

	@Override
	public void updateProperties() {
		this.properties.setAutoFilenameEnabled(isEnabled());
		this.properties.setAutoFilenameDOSFilenameEnabled(isDOSFilenameEnabled());
		this.properties.setAutoFileNameBaseFileName(getBaseFileName());
		this.properties.setAutoFilenameCompany(getCompany());
		this.properties.setAutoFilenameExtension(getExtension());
		this.properties.setAutoFilenameSequenceDigits(getSequenceDigits());
		this.properties.setAutoFilenameSiteA(getSiteA());
		this.properties.setAutoFilenameSiteAList(getSiteAList());
		this.properties.setAutoFilenameSiteB(getSiteB());
		this.properties.setAutoFilenameSiteBList(getSiteBList());
		this.properties.setAutoFilenameCompanyEnabled(isCompanyValid());
		this.properties.setAutoFilenameExtensionEnabled(isExtensionValid());
		this.properties.setAutoFilenameOrder(getOrder());
		this.properties.setAutoFilenameAB(isDirectionAB());
		this.properties.setAutoFilenamePath(getPath());

		// The key here is the instrument's wavelength truncated to int, which may differ from the
		// wavelength shown in the inner panel.
		int newSequence = getSequenceStart();
		int wl = (int) this.instrument.getWavelength();
		// The value is written only when it changed; for example, if the user typed 5 and 3 is
		// stored, 5 is stored under that wavelength.
		if (newSequence != this.properties.getAutoFilenameSequence(wl)) {
			this.properties.setAutoFilenameSequence(wl, newSequence);
			setSequence(newSequence);
		}
	}

	@Override
	public void validateSettings() throws SetupConfirmationException {
	}

	@Override
	public void enable(boolean enable) {
		this.autoFileNameSetupPanel.enable(enable);
	}

	/**
	 * Counts from the stored value, not the displayed one, so an unsaved edit in the field is
	 * overwritten; for example, stored 7 becomes 8 and is both shown and stored.
	 */
	public void incrementSequence() {
		int waveLength = getWaveLength();
		int sequence = this.properties.getAutoFilenameSequence(waveLength) + 1;
		setSequence(sequence);
		this.properties.setAutoFilenameSequence(waveLength, sequence);
	}
}
