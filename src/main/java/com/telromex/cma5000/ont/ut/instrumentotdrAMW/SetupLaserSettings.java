/*
 * Shows one laser-settings panel per instrument wavelength, side by side in a single-row grid.
 * refresh first runs the host's refresh. It then pushes the instrument's four _St values for each
 * index into the panel at that index, so panel i always matches wavelength i.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrAMW;

import com.telromex.cma5000.ont.ut.instrumentotdrBase.OTDRProperties;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.SetupHostPanel;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.SetupLaserSettingsPanel;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.SetupPropertiesPanel;

import java.awt.GridLayout;

class SetupLaserSettings extends SetupHostPanel
{
    private otdrAMW instrument;

    SetupLaserSettings(otdrAMW inst)
    {
        instrument = inst;
        OTDRProperties properties = inst.getProperties();

        int[] wavelengths = instrument.getWavelengths();

        // The inherited panels array is sized to the wavelength count, so the loop in refresh
        // stays in step with the _St getter indexes.
        panels = new SetupPropertiesPanel[wavelengths.length];
        setLayout(new GridLayout(1, wavelengths.length, 5, 5));

        for (int i = 0; i < wavelengths.length; i++)
            add(panels[i] = new SetupLaserSettingsPanel(properties,
                wavelengths[i]));
    }

    public String getTitle()
    {
        return Res.getStringResource("S3");
    }

    public void refresh()
    {
        // The host refresh runs first, so the per-wavelength values written below are applied
        // last.
        super.refresh();

        for (int i = 0; i < panels.length; i++)
        {
            ((SetupLaserSettingsPanel)panels[i]).
                setParameters(instrument.getRange_St(i),
                              instrument.getReso_St(i),
                              instrument.getPulsewidth_St(i),
                              instrument.getAvgMode_St(i));
        }
    }
}
