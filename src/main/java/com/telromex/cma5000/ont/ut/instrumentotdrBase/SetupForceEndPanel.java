/*
 * Edits the force-end-of-fiber reflection settings: an enable check box and two integer fields for
 * reflection and reflectance. refresh and restoreFactoryDefaults fill the controls from user or
 * default settings. validateSettings reports the first field that is unparsable or out of range by
 * throwing SetupConfirmationException with that field. updateProperties writes all three values
 * back only when both numbers pass. When the instrument reports PON mode, enable keeps the
 * controls locked.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import com.telromex.cma5000.ont.ut.framework.SetupConfirmationException;
import com.telromex.cma5000.ont.ut.framework.components.BigCheckBox;
import com.telromex.cma5000.ont.ut.framework.components.BigLabel;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.MessageFormat;

import javax.swing.JCheckBox;
import javax.swing.JTextField;

public class SetupForceEndPanel extends SetupPropertiesPanel {

    protected JTextField textN;
    protected JCheckBox chkEnabled;
    protected JTextField textRefl;
    private otdrBase instrument;
    
    public SetupForceEndPanel(otdrBase instrument) {
    	super( instrument.getProperties() );
    	this.instrument = instrument;
    	
        chkEnabled = new BigCheckBox( otdrBaseRes.getStringResource("SUC1"),
        		                      properties.isForceEndReflectionEnable() );
        // prepare components
        textN = new SetupPanel.SIntegerTextField(this, String.valueOf(properties.getForceEndReflection()), true);
        textRefl = new SetupPanel.SIntegerTextField(this, String.valueOf(properties.getForceEndReflectance()), 6, false);
        
        BigLabel labelA1 = new BigLabel( otdrBaseRes.getStringResource("SU32") 
        		+ " = ", BigLabel.RIGHT );
        BigLabel labelA2 = new BigLabel( otdrBaseRes.getStringResource("SU33")
        		+ " >", BigLabel.RIGHT );
        BigLabel labelA3 = new BigLabel( otdrBaseRes.getStringResource("SUC2") );
        
        // Initialize layout
        this.gbLayout = new GridBagLayout();
        this.gbc = new GridBagConstraints();
        
        gbc.fill = GridBagConstraints.BOTH;
        gbc.insets = new Insets(5, 5, 5, 0);
        
        //  Layout components
        setLayout( gbLayout );
        addGridBag( this, chkEnabled,	0, 0, 1, 1 );
        addGridBag( this, labelA1,		1, 0, 1, 1 );
        addGridBag( this, textN,		1, 1, 1, 1 );
        addGridBag( this, labelA2,		2, 0, 1, 1 );
        addGridBag( this, textRefl,		2, 1, 1, 1 );
        addGridBag( this, labelA3,		2, 2, 1, 1 );
    }

    /* (non-Javadoc)
     * @see com.telromex.cma5000.ont.ut.framework.SetupPage#getTitle()
     */
    public String getTitle()
    {
        return otdrBaseRes.getStringResource("SUTTL11");
    }

    public void refresh()
    {
        refresh( properties.getUserSettings() );
    }

    public void restoreFactoryDefaults()
    {
        refresh( properties.getDefaultSettings() );
    }

    private void refresh( OTDRPropertySettings propertySettings)
    {
        setON( propertySettings.isForceEndReflectionEnable() );
        setReflection( propertySettings.getForceEndReflection() );
        setReflectance( propertySettings.getForceEndReflectance() );
    }

    public void updateProperties()
    {
        // The getters are read before any write, so a bad field never leaves the properties half
        // updated.
        int reflection;
        int reflectance;

        try {
            reflection = getReflection(); 
            reflectance = getReflectance(); 
        } catch (SetupConfirmationException e) {
            // Invalid input leaves the properties unchanged
            return;
        }

        // The enable flag is saved only with valid numbers, so a ticked box with a bad reflectance
        // saves nothing.
        properties.setFASParametersForceEnd(isON(), reflection, reflectance);
    }

    /**
     * Reflection is checked before reflectance, so when both are bad the error names textN.
     */
    public void validateSettings() throws SetupConfirmationException {
        // Get settings so that possible exceptions are thrown
        getReflection(); 
        getReflectance(); 
    }

    
    /**
	 * puts the Force End Reflection setup page into its PON instrument mode.
	 * PON Mode = true:  Force EOF Reflection settings are locked
	 * PON Mode = false: All fields are unlocked and can be modified.    
	 *  
	 * @param ponMode the instrument mode
	 */
	public void setPonMode(boolean ponMode) {
		// This locks the controls at once; enable also checks PON mode, so a later enable(true)
		// does not unlock them while PON mode holds.
		chkEnabled.setEnabled(!ponMode);
		textN.setEnabled(!ponMode);
		textRefl.setEnabled(!ponMode);
	}
    
    /**
     * Enables/Disables whole panel. Stays disabled in PON mode.
     */
    public void enable(boolean enable) {
    	boolean bPonMode;
    	
    	// Any failure while querying the instrument counts as non-PON, so the controls simply
    	// follow the enable argument.
    	try {
            bPonMode = instrument.isPonMode();
        } catch(Throwable ex){
            bPonMode = false;
        }

    	chkEnabled.setEnabled( bPonMode ? false : enable );
    	textN.setEnabled( bPonMode ? false : enable );
    	textRefl.setEnabled( bPonMode ? false : enable );
    }

    public boolean isON() {
        return chkEnabled.isSelected();
    }

    public int getReflection() throws SetupConfirmationException {
        int refl = 0;
        try {
            // The text is trimmed before parsing, so " 12 " reads as 12.
            refl = Integer.parseInt(textN.getText().trim());
        } catch (NumberFormatException e) { // unparsable input stays out of range and is reported below
        }
        if (refl  < OTDRProperties.FORCE_END_REFLECTION_MIN || refl > OTDRProperties.FORCE_END_REFLECTION_MAX) {
            // The message shows the allowed range, and the exception carries textN so the caller
            // can point the user at it.
            Object[] args = { new Integer(OTDRProperties.FORCE_END_REFLECTION_MIN), new Integer(OTDRProperties.FORCE_END_REFLECTION_MAX) };
            throw new SetupConfirmationException(
                    MessageFormat.format( otdrBaseRes.getStringResource("SUM3"), args ),			            
                    0,textN);
        }
        return refl;
    }

    public int getReflectance() throws SetupConfirmationException {
        int refl = -71;
        try {
            // No trim here, unlike getReflection: " -60" fails to parse, so -71 is kept and goes
            // through the range check.
            refl = Integer.parseInt(textRefl.getText());
        } catch (NumberFormatException e) { // unparsable input stays out of range and is reported below
        }
        if (  refl  < OTDRProperties.FORCE_END_REFLECTANCE_MIN || refl  > OTDRProperties.FORCE_END_REFLECTANCE_MAX) {
            // Same reporting as getReflection, but with the reflectance limits and textRefl as the
            // field.
            Object[] args = { new Integer(OTDRProperties.FORCE_END_REFLECTANCE_MIN), new Integer(OTDRProperties.FORCE_END_REFLECTANCE_MAX) };
            throw new SetupConfirmationException(
                    MessageFormat.format( otdrBaseRes.getStringResource("SUM4"), args ),			            
                    0,textRefl);
        }
        return refl;
    }

    public void setON(boolean isON) {
        chkEnabled.setSelected(isON);
    }

    /**
     * No range check here; an out-of-range value shows in the field and is only rejected by the
     * next validateSettings or updateProperties.
     */
    public void setReflection(int refl) {
        textN.setText(String.valueOf(refl));
    }
	
    public void setReflectance(int refl) {
        textRefl.setText(String.valueOf(refl));	
    }
}
