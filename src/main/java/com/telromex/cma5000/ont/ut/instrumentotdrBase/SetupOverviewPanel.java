package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import com.telromex.cma5000.ont.ut.framework.SetupConfirmationException;
import com.telromex.cma5000.ont.ut.framework.components.BigRadioButton;

import java.awt.GridLayout;

import javax.swing.ButtonGroup;

/**
 *
 * Setup panel used to set overview screen parameters.
 * 
 * 
 */
public class SetupOverviewPanel extends SetupPropertiesPanel {

	// collection for the 2 radio button (on/off)
    protected BigRadioButton[] radStates = new BigRadioButton[2];

    // the constants to identify the on/off state
    private static final int STATE_ON = 0;
    /**
     * Both constants double as indices into radStates, so they must stay within its length of 2.
     */
    private static final int STATE_OFF = 1;

    /**
     *  Creates a new SetupOverviewPanel.
     *
     *@param  properties  The properties
     */
    public SetupOverviewPanel(OTDRProperties properties)
    {
        super(properties);
        
        // Creates the on/off radio buttons
		radStates[STATE_ON] = new BigRadioButton(otdrBaseRes.getStringResource("SUC3"));

		radStates[STATE_OFF] = new BigRadioButton(otdrBaseRes.getStringResource("SUC4"));
        
		// Add the radio buttons into a button group
        ButtonGroup btnGroup = new ButtonGroup();        
        // Two rows, one per button, matching radStates.length.
        setLayout (new GridLayout(2,1));
        for ( int i = 0 ; i < radStates.length ; i++ )
		{
            // Grouping makes the two buttons exclusive, so exactly one is selected once refresh
            // has run.
            btnGroup.add( radStates[i] );
            add ( radStates[i] );
        }
        
        // Set the default value
        refresh();
    }

    /**
     *  Writes the selected overview state to the properties
     */
    public void updateProperties()
    {
    	// Stores true only when ON is selected; OFF or no selection stores false.
    	properties.setOverView( radStates[STATE_ON].isSelected() );
    }

    /*
     *  (non-Javadoc)
     * @see com.telromex.cma5000.ont.ut.framework.SetupPage#getTitle()
     */
    public String getTitle()
    {
        return otdrBaseRes.getStringResource("SU52");
    }

    /**
     *  Validates this SetupPage; there is nothing to check.
     *
     *@exception  SetupConfirmationException if there is a conflict
     */
    public void validateSettings() throws SetupConfirmationException {}

    /**
     * Enables/Disables whole panel.
     */
    public void enable(boolean enable) {
        for ( int i = 0 ; i < radStates.length ; i++ )
        {
            radStates[i].setEnabled(enable);
        }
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
        refresh( properties.getUserSettings() );
    }
    
    /**
     * Restores the factory defaults in the setup page
     *
     * the restoreFactoryDefaults() method restores the setup page to the factory
     * defaults, all values in the setup page are set to the factory defaults.
     */
    public void restoreFactoryDefaults() {
        refresh( properties.getDefaultSettings() );
    }
    
    /*
     * Refresh the panel with the given instrument properties
     * 
     * @param propertySettings the property settings to be refreshed on the panel
     */
    private void refresh( OTDRPropertySettings propertySettings) {
        // The overview flag is passed to setOverviewON, where true selects ON and false
        // selects OFF.
        setOverviewON(propertySettings.isOverView());
    }

    /**
     *  Sets the activation state
     *
     *@param  stateON  The new ON state
     */
    public void setOverviewON(boolean stateON)
    {
        // Selecting one button deselects the other through the group, so no explicit clearing is
        // needed.
        if ( stateON )
        {
            radStates[STATE_ON].setSelected(true);
        }
        else
        {
            radStates[STATE_OFF].setSelected(true);
        }
    }

    /**
     *  Gets the activation state
     *
     *@return    The overViewON value
     */
    public boolean isOverviewON()
    {
        // Same rule as updateProperties: anything but ON selected reads as false.
        return radStates[STATE_ON].isSelected();
    }
}
