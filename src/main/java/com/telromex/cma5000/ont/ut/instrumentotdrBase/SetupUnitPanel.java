package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import com.telromex.cma5000.ont.ut.framework.SetupConfirmationException;
import com.telromex.cma5000.ont.ut.framework.components.BigRadioButton;

import java.awt.GridLayout;

import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;

/**
 * This class creates a panel with one radio button per long distance unit
 * to select the distance unit.
 */

public class SetupUnitPanel extends SetupPropertiesPanel {

    /**
     * Button i stands for entry i of getLongDistanceUnits(), so the unit values passed to setUnit
     * and returned by getUnit are positions in that list.
     */
    protected JRadioButton[] radUnits;
    private int numOfUnits;

    /**
     * Instantiate the setup window panel that allows the user to select
     * the unit for displaying the position along the horizontal axis.
     *
     */
    public SetupUnitPanel(OTDRProperties properties) {
        super(properties);

        String[] units = OTDRProperties.getLongDistanceUnits();
        numOfUnits = units.length;
        radUnits = new JRadioButton[numOfUnits];

        // Install the radio buttons in a button group
        ButtonGroup groupUnits = new ButtonGroup();

        // Set the layout manager for this panel
        setLayout(new GridLayout(numOfUnits,1));

        // Create the radio buttons
        for ( int i = 0; i < numOfUnits; i++ ) {
            radUnits[i] = new BigRadioButton(units[i]);
            // The ButtonGroup makes the buttons mutually exclusive, so getUnit finds at most one
            // selected button.
            groupUnits.add(radUnits[i]);
            add(radUnits[i]);
        }

        // Display the OTDR's current unit settings
        refresh();
    }

    /////////////////////////////////////////////////////////////////////////////
    // Public Methods
    /////////////////////////////////////////////////////////////////////////////

    /**
     * Returns the title of the setup panel.
     */
    public String getTitle() {
        return otdrBaseRes.getStringResource("SUTTL1");
    }

    public void refresh() {
        refresh(properties.getUserSettings());
    }

    /**
     * Only the buttons change here; the defaults reach properties when updateProperties is called.
     */
    public void restoreFactoryDefaults() {
        refresh(properties.getDefaultSettings());
    }

    private void refresh(OTDRPropertySettings propertySettings) {
        // Display the property's distance unit setting in the radio button list
        setUnit(propertySettings.getDistanceUnit());
    }

    public void updateProperties() {
        // This is the only method that writes the unit back; refresh and restoreFactoryDefaults
        // touch only the buttons.
        properties.setDistanceUnit(getUnit());
    }

    public void validateSettings() throws SetupConfirmationException {
        // Do nothing
    }

    /**
     * Enables or disables the radio buttons.
     *
     * @param enable   Enables the radio buttons if <CODE>true,</CODE>
     *                 disables them if <CODE>false.</CODE>
     */
    public void enable(boolean enable) {
        for ( int i = 0; i < numOfUnits; i++ )
            radUnits[i].setEnabled(enable);
    }

    /**
     * Sets the radio buttons to the specified unit.
     *
     * @param unit     The index of the unit in the list of long distance
     *                 units.
     *
     * @see #getUnit
     */
    public void setUnit(int unit) {
        // unit must be from 0 to numOfUnits - 1; any other value throws
        // ArrayIndexOutOfBoundsException.
        radUnits[unit].setSelected(true);
    }

    /**
     * Returns the current setting of the unit radio buttons.
     *
     * @return     The index of the selected unit, or the properties' distance
     *             unit if no button is selected.
     *
     * @see #setUnit
     */
    public int getUnit() {
        for ( int i = 0; i < numOfUnits; i++ )
            if ( radUnits[i].isSelected()==true )
                return i;
        // With no button selected, the stored unit is returned, so updateProperties writes back
        // the unchanged value.
        return properties.getDistanceUnit();
    }
}
