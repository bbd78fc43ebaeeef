/*
 * Setup panel with two checkboxes, the enhanced real-time mode and the SM traffic check, each
 * inside its own etched titled sub-panel. refresh loads user settings and restoreFactoryDefaults
 * loads default settings into both boxes; updateProperties copies both states back to the
 * OTDRProperties object. Both boxes are enabled or disabled together.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import com.telromex.cma5000.ont.ut.framework.SetupConfirmationException;
import com.telromex.cma5000.ont.ut.framework.components.BigCheckBox;

import java.awt.GridLayout;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

public class SetupPreTestPanel extends SetupPropertiesPanel{

    protected JCheckBox chkRTM1Enabled;
    protected JCheckBox chkSMTrafficEnabled;

    public SetupPreTestPanel(OTDRProperties properties){
        super(properties);

        String text = otdrBaseRes.getStringResource("SUC1");

        // Both checkboxes carry the same SUC1 text; only the titles of their surrounding
        // sub-panels tell them apart.
        this.chkRTM1Enabled = new BigCheckBox(text, properties.isEnhancedRealTimeMode());
        this.chkSMTrafficEnabled = new BigCheckBox(text, properties.isSMTrafficCheck());

        final JPanel rtModePanel = new JPanel();
        rtModePanel.add(chkRTM1Enabled);
        rtModePanel.setBorder(new SInnerTitleBorder(this, otdrBaseRes.getStringResource("CONFIG_RT_MODE")));
        final JPanel SMTrafficPanel = new JPanel();
        SMTrafficPanel.add(chkSMTrafficEnabled);
        SMTrafficPanel.setBorder(new SInnerTitleBorder(this, otdrBaseRes.getStringResource("SU6")));

        // Two equal-height rows: real-time mode on top, SM traffic below.
        this.setLayout(new GridLayout(2, 1));
        this.add(rtModePanel);
        this.add(SMTrafficPanel);
    }

    public String getTitle(){
        return otdrBaseRes.getStringResource("SUTTL4");
    }

    public void refresh(){
        this.refresh(properties.getUserSettings());
    }

    public void restoreFactoryDefaults(){
        this.refresh(properties.getDefaultSettings());
    }

    private void refresh(OTDRPropertySettings propertySettings){
        this.setRTM1ON(propertySettings.isEnhancedRealTimeMode());
        this.setSMTrafficChkON(propertySettings.isSMTrafficCheck());
    }

    /**
     * Both flags are written on every call, including unchanged ones.
     */
    public void updateProperties(){
        properties.setEnhancedRealTimeMode(this.isRTM1ON());
        properties.setSMTrafficCheck(this.isSMTrafficChkON());
    }

    public void validateSettings() throws SetupConfirmationException{
        // no special validation required
    }

    public void enable(boolean enable){
        chkRTM1Enabled.setEnabled(enable);
        chkSMTrafficEnabled.setEnabled(enable);
    }

    public void setRTM1ON(boolean isON){
        chkRTM1Enabled.setSelected(isON);
    }

    public void setSMTrafficChkON(boolean isON){
        chkSMTrafficEnabled.setSelected(isON);
    }

    public boolean isRTM1ON(){
        return chkRTM1Enabled.isSelected();
    }

    public boolean isSMTrafficChkON(){
        return chkSMTrafficEnabled.isSelected();
    }

}
