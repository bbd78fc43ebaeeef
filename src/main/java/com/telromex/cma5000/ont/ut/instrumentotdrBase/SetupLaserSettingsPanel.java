package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import com.telromex.cma5000.ont.ut.framework.SetupConfirmationException;
import com.telromex.cma5000.ont.ut.framework.components.BigLabel;
import com.telromex.cma5000.ont.ut.framework.components.BigValueLabel;

import java.awt.GridLayout;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

/**
 * Shows Laser parameters like range, pulse width and resolution.
 */
public class SetupLaserSettingsPanel extends SetupPropertiesPanel {
	
    private BigValueLabel lblRangeV;
    private BigValueLabel lblResolutionV;
    private BigValueLabel lblPulsewidthV1;
    private BigValueLabel lblPulsewidthV2;
    private BigValueLabel lblAvgModeV;
    private BigValueLabel lblIORV;
    private BigValueLabel lblBSCV;
    private BigLabel lblRange;
    private BigLabel lblResolution;
    private BigLabel lblPulsewidth1;
    private BigLabel lblPulsewidth2;
    private BigLabel lblAvgMode;
    private BigLabel lblIOR;
    private BigLabel lblBSC;
    
    private int laser;
    
    
    /**
     * The wavelength becomes the text passed to the superclass; for example, lsr 1310 gives "1310
     * nm". laser also selects which IOR and BSC values are displayed.
     */
    public SetupLaserSettingsPanel( OTDRProperties properties, int lsr ) {
    	super( properties, 
    	       new StringBuffer().append(lsr).append(" nm").toString() );
    	
    	laser = lsr;
    	    	    	
		lblRange = new BigLabel(
		        new StringBuffer().append(otdrBaseRes.getStringResource("SU57")).append(":").toString(), BigLabel.RIGHT);
        lblResolution = new BigLabel(
        		new StringBuffer().append(otdrBaseRes.getStringResource("SU58")).append(":").toString(), BigLabel.RIGHT);
        lblPulsewidth1 = new BigLabel(   
        		new StringBuffer().append(otdrBaseRes.getStringResource("SU59")).append(":").toString(), BigLabel.RIGHT);
        // The second pulse width row starts hidden. Only the five-argument setParameters shows it.
        lblPulsewidth2 = new BigLabel(   
        		new StringBuffer().append(otdrBaseRes.getStringResource("SU59")).append(":").toString(), BigLabel.RIGHT);
        lblPulsewidth2.setVisible(false);
        lblAvgMode = new BigLabel(
        		new StringBuffer().append(otdrBaseRes.getStringResource("SU60")).append(":").toString(), BigLabel.RIGHT);
        lblIOR = new BigLabel(
        		new StringBuffer().append(otdrBaseRes.getStringResource("SU61")).append(":").toString(), BigLabel.RIGHT);
        lblBSC = new BigLabel(
        		new StringBuffer().append(otdrBaseRes.getStringResource("SU62")).append(":").toString(), BigLabel.RIGHT);
        lblRangeV = new BigValueLabel();
        lblResolutionV = new BigValueLabel();
        lblPulsewidthV1 = new BigValueLabel();
        lblPulsewidthV2 = new BigValueLabel();
        lblPulsewidthV2.setVisible(false);
        lblAvgModeV = new BigValueLabel();
        lblIORV = new BigValueLabel();
        lblBSCV = new BigValueLabel();

        // prepare layout
        GridLayout gridLayout = new GridLayout(7, 1);
        // Both columns use the same seven-row grid, so each label lines up with the value in the
        // same position. A new row must be added to both panels in the same order.
        JPanel leftPanel = new JPanel(gridLayout);        
        leftPanel.add(lblRange);
        leftPanel.add(lblResolution);
        leftPanel.add(lblPulsewidth1);
        leftPanel.add(lblPulsewidth2);
        leftPanel.add(lblAvgMode);
        leftPanel.add(lblIOR);
        leftPanel.add(lblBSC);
        JPanel rightPanel = new JPanel(gridLayout);
        rightPanel.add(lblRangeV);
        rightPanel.add(lblResolutionV);
        rightPanel.add(lblPulsewidthV1);
        rightPanel.add(lblPulsewidthV2);
        rightPanel.add(lblAvgModeV);
        rightPanel.add(lblIORV);
        rightPanel.add(lblBSCV);
        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
        add(leftPanel);
        add(Box.createHorizontalStrut(10));
        add(rightPanel);
        
    }    
    
    /**
     * Display-only page: nothing here is written back to the properties.
     */
    public void updateProperties()
    {
    	return;
    }
    
    /**
     * Returns the title of the page.
     *
     * @return the SetupPage title.
     */
    public String getTitle()
    {
		return "";
    }
    /**
     * Validates the setup page.
     *
     * @exception SetupConfirmationException thrown when the setup dialog should stay
     * 										visible. The identifier will give information
     * 										on what control are invalid.
     */
    public void validateSettings() throws SetupConfirmationException {
    }
    
    /**
     * Does nothing; the panel only displays values.
     */
    public void enable(boolean enable) {
    }
    
    /**
     * Refresh the state of the setup page.
     *
     * the refresh() method retrieves the data from the data model and displays it on
     * the setup page. All values in the setup page are set to the values stored in the
     * User Preference file.
     *
     * @see #restoreFactoryDefaults
     */
    public void refresh() {
    	refresh(properties.getUserSettings());
    }
    
    /**
     * Restores the factory defaults in the setup page
     *
     * the restoreFactoryDefaults() method restores the setup page to the factory
     * defaults, all values in the setup page are set to the factory defaults.
     */
    public void restoreFactoryDefaults() {
    	refresh(properties.getDefaultSettings());
    }
    
    /*
     * Refresh the IOR and BSC values of the laser; they are always read from
     * the current properties.
     * 
     * @param propertySettings the property settings to be refreshed on the panel
     */
    private void refresh(OTDRPropertySettings propertySettings)
    {
		// Because the values come from the current properties, refresh
		// and restoreFactoryDefaults display identical numbers.
		lblIORV.setText(FiberTypeButton.getIORFormatter().format(properties.getIOR(laser)));
		lblBSCV.setText(FiberTypeButton.getBSCFormatter().format(properties.getBSC(laser)));
    }
    
    public void setParameters(String range, String resol, String pulse, String avgMode) {
    	
    	// Hiding the second row first clears one left visible by an earlier five-argument call.
    	// Its old text stays in place but is not shown.
    	lblPulsewidth2.setVisible(false);
    	lblPulsewidthV2.setVisible(false);
    	
    	lblRangeV.setText(range);
    	lblResolutionV.setText(resol);
    	lblPulsewidthV1.setText(pulse);
    	lblAvgModeV.setText(avgMode);
    	
    }
    
    /**
     * Two-pulse variant: pulse1 fills the first row, and pulse2 fills the second row, which is
     * made visible.
     */
    public void setParameters(String range, String resol, String pulse1, String pulse2, String avgMode) {
    	lblPulsewidth2.setVisible(true);
    	lblPulsewidthV2.setVisible(true);
    	lblRangeV.setText(range);
    	lblResolutionV.setText(resol);
    	lblPulsewidthV1.setText(pulse1);
    	lblPulsewidthV2.setText(pulse2);
    	lblAvgModeV.setText(avgMode);
    }
    	
}
