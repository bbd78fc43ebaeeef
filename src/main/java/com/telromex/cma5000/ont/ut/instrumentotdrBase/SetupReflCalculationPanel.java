/*
 * Setup panel offering three mutually exclusive radio buttons for the reflectance calculation
 * mode, where each button's array index is the mode value. refresh and restoreFactoryDefaults
 * select the button for the stored user or default mode, and updateProperties saves the selected
 * index.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import com.telromex.cma5000.ont.ut.framework.SetupConfirmationException;
import com.telromex.cma5000.ont.ut.framework.components.BigRadioButton;

import java.awt.GridLayout;

import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;

public class SetupReflCalculationPanel extends SetupPropertiesPanel {

    protected JRadioButton[] radReflCalc = new JRadioButton[3];

    public SetupReflCalculationPanel(OTDRProperties properties){
        super(properties);

        // array index is the reflectance calculation mode
        radReflCalc[2] = new BigRadioButton(otdrBaseRes.getStringResource("SUC4"));
        // Buttons are created in the order 2, 0, 1 but added in index order, so from top to bottom
        // they show SU7 (mode 0), SU8 (mode 1) and SUC4 (mode 2).
        radReflCalc[0] = new BigRadioButton(otdrBaseRes.getStringResource("SU7"));
        radReflCalc[1] = new BigRadioButton(otdrBaseRes.getStringResource("SU8"));

        final ButtonGroup grpReflCalc = new ButtonGroup();

        this.setLayout(new GridLayout(3, 1));
        for(int i = 0; i < radReflCalc.length; i++){
            grpReflCalc.add(radReflCalc[i]);
            this.add(radReflCalc[i]);
        }

        this.refresh();
    }

    public String getTitle(){
        return otdrBaseRes.getStringResource("SUTTL5");
    }

    public void refresh(){
        this.refresh(properties.getUserSettings());
    }

    public void restoreFactoryDefaults(){
        this.refresh(properties.getDefaultSettings());
    }

    private void refresh(OTDRPropertySettings propertySettings){
        this.setReflCalculationMode(propertySettings.getReflectanceCalcMode());
    }

    public void updateProperties(){
        properties.setReflectanceCalcMode(this.getReflCalculationMode());
    }

    public void validateSettings() throws SetupConfirmationException{
        // No special validation required
    }

    public void enable(boolean enable){
        for(int i = 0; i < radReflCalc.length; i++)
            radReflCalc[i].setEnabled(enable);
    }

    public void setReflCalculationMode(int type){
        // type must be 0, 1 or 2; any other value throws ArrayIndexOutOfBoundsException. Selecting
        // a button deselects the others through the ButtonGroup.
        radReflCalc[type].setSelected(true);
    }

    public int getReflCalculationMode(){
        for(int i = 0; i < radReflCalc.length; i++){
            if(radReflCalc[i].isSelected()){
                return i;
            }
        }
        // Reached only when no button is selected, which a ButtonGroup allows before any
        // selection; the stored mode is then returned so updateProperties writes back the same
        // value.
        return properties.getReflectanceCalcMode();
    }

}
