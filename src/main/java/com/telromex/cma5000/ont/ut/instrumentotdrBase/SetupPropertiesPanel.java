/*
 * Adds an OTDRProperties reference to SetupPanel, plus the two abstract operations that move data
 * between controls and that object: updateProperties saves the controls, restoreFactoryDefaults
 * reloads defaults into them. setTitle replaces the border that SetupPanel created only when the
 * title is non-empty.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import javax.swing.border.TitledBorder;

/**
 * A special case of SetupPanel that requires access to an OTDRProperties
 * object. Inherits from SetupPanel.
 */

public abstract class SetupPropertiesPanel extends SetupPanel {

    protected OTDRProperties properties;

    public SetupPropertiesPanel(OTDRProperties props){
        super();
        this.properties = props;
        setTitle(this.getTitle());
    }

    public SetupPropertiesPanel(OTDRProperties props, String title){
        super();
        this.properties = props;
        setTitle(title);
    }

    public abstract void updateProperties();

    public abstract void restoreFactoryDefaults();

    public void destroy(){
    }

    private void setTitle(String title){
        if(title != null  && !title.equals("")){
            this.setBorder(new TitledBorder(otdrBorders.bevelRaised, title));
        }
    }
}
