package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import com.telromex.cma5000.ont.ut.framework.SetupConfirmationException;

/**
 * A setup page that hosts several setup properties panels; each call is passed on to every
 * hosted panel. Subclasses fill <code>panels</code> and lay them out, and supply the title.
 */
public abstract class SetupHostPanel extends SetupPanel {

    /**
     * The hosted panels; subclasses create them in their constructor.
     */
    protected SetupPropertiesPanel[] panels = new SetupPropertiesPanel[0];

    public void refresh() {
        for (int i = 0; i < panels.length; i++)
            panels[i].refresh();
    }

    public void enable(boolean enable) {
        for (int i = 0; i < panels.length; i++)
            panels[i].enable(enable);
    }

    /**
     * Validates every hosted panel; the first refusal stops the check.
     */
    public void validateSettings() throws SetupConfirmationException {
        for (int i = 0; i < panels.length; i++)
            panels[i].validateSettings();
    }

    /**
     * Stores the settings of every hosted panel in the properties.
     */
    public void updateProperties() {
        for (int i = 0; i < panels.length; i++)
            panels[i].updateProperties();
    }

    /**
     * Shows the factory defaults in every hosted panel.
     */
    public void restoreFactoryDefaults() {
        for (int i = 0; i < panels.length; i++)
            panels[i].restoreFactoryDefaults();
    }

    public void destroy() {
        for (int i = 0; i < panels.length; i++)
            panels[i].destroy();
    }
}
