/*
 * Setup panel holding one checkbox, inside an etched titled sub-panel, that mirrors the SM traffic
 * check flag of an OTDRProperties object. refresh and restoreFactoryDefaults copy user or default
 * settings into the checkbox, and updateProperties writes its state back, so a restored default is
 * not stored until updateProperties runs.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import com.telromex.cma5000.ont.ut.framework.SetupConfirmationException;
import com.telromex.cma5000.ont.ut.framework.components.BigCheckBox;

import java.awt.GridLayout;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

public class SetupPreTestLiveFiberPanel extends SetupPropertiesPanel {

    protected JCheckBox chkSMTrafficEnabled;

    public SetupPreTestLiveFiberPanel(OTDRProperties properties){
        super(properties);

        String text = otdrBaseRes.getStringResource("SUC1");

        // The initial state is read from properties directly; the constructor does not call
        // refresh.
        chkSMTrafficEnabled = new BigCheckBox(text, properties.isSMTrafficCheck());

        final JPanel SMTrafficPanel = new JPanel();
        SMTrafficPanel.add(chkSMTrafficEnabled);
        SMTrafficPanel.setBorder(new SInnerTitleBorder(this, otdrBaseRes.getStringResource("SU6")));

        this.setLayout(new GridLayout(1, 1));
        this.add(SMTrafficPanel);
    }

    @Override
    public String getTitle(){
        return otdrBaseRes.getStringResource("SUTTL4");
    }

    @Override
    public void refresh(){
        this.refresh(properties.getUserSettings());
    }

    @Override
    public void restoreFactoryDefaults(){
        // Changes only the checkbox; the stored flag keeps its value until updateProperties is
        // called.
        this.refresh(properties.getDefaultSettings());
    }

    private void refresh(OTDRPropertySettings propertySettings){
        this.setSMTrafficChkON(propertySettings.isSMTrafficCheck());
    }

    @Override
    public void updateProperties(){
        // Writes the current checkbox state whether or not it was changed.
        properties.setSMTrafficCheck(isSMTrafficChkON());
    }

    @Override
    public void validateSettings() throws SetupConfirmationException{
        // No special validation required
    }

    @Override
    public void enable(boolean enable){
        chkSMTrafficEnabled.setEnabled(enable);
    }

    public void setSMTrafficChkON(boolean isON){
        chkSMTrafficEnabled.setSelected(isON);
    }

    public boolean isSMTrafficChkON(){
        return chkSMTrafficEnabled.isSelected();
    }

}
