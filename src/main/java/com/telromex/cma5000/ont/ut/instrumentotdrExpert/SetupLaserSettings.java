/*
 * Builds the laser settings page with one settings panel for each wavelength the instrument
 * returns, placed side by side. On refresh it runs the base refresh first. It then passes each
 * panel the getRange_St, getReso_St, getPulsewidth_St and getAvgMode_St values for the panel's own
 * index.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrExpert;

import com.telromex.cma5000.ont.ut.instrumentotdrBase.OTDRProperties;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.SetupHostPanel;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.SetupLaserSettingsPanel;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.SetupPropertiesPanel;

import java.awt.GridLayout;

class SetupLaserSettings extends SetupHostPanel {
    private otdrExpert instrument;

    SetupLaserSettings(OTDRProperties properties, otdrExpert inst) {
        instrument = inst;
        int[] wavelengths = instrument.getWavelengths();
        panels = new SetupPropertiesPanel[wavelengths.length];
        // One row with one column per wavelength and 5-pixel gaps, so three wavelengths give three
        // equal columns.
        setLayout(new GridLayout(1, wavelengths.length, 5, 5));

        // one laser settings panel per available wavelength
        for (int i = 0; i < wavelengths.length; i++) {
            add(panels[i] = new SetupLaserSettingsPanel(properties, wavelengths[i]));
        }
    }

    public void refresh() {
        super.refresh();
        // The same index i selects both the panel and the instrument values, so panel order must
        // stay the wavelength order used in the constructor.
        for (int i = 0; i < panels.length; i++) {
            ((SetupLaserSettingsPanel) panels[i]).setParameters(instrument.getRange_St(i), instrument.getReso_St(i), instrument.getPulsewidth_St(i),
                    instrument.getAvgMode_St(i));
        }
    }

    public String getTitle() {
        return Res.getStringResource(ResKeys.SETUP_TITLE_LASER_SETTINGS);
    }
}
