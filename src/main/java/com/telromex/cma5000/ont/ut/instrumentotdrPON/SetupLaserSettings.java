package com.telromex.cma5000.ont.ut.instrumentotdrPON;

import com.telromex.cma5000.ont.ut.instrumentotdrBase.OTDRProperties;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.SetupHostPanel;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.SetupLaserSettingsPanel;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.SetupPropertiesPanel;

import java.awt.GridLayout;

/**
 * Hosts one laser settings panel per instrument wavelength, laid out side by side in a single row.
 */
class SetupLaserSettings extends SetupHostPanel{

    private otdrPON instrument;

    SetupLaserSettings(otdrPON inst) {

        instrument = inst;

        OTDRProperties lProperties = instrument.getProperties();

        int[] lWavelengths = instrument.getWavelengths();

        //one settings panel per wavelength
        panels = new SetupPropertiesPanel[lWavelengths.length];

        //this is a host panel so always use a GridLayout with one row
        setLayout(new GridLayout(1,lWavelengths.length,5,5));
        // Panel i belongs to wavelength index i. refresh() relies on this order when it reads the
        // instrument settings by index.
        for (int i = 0; i < lWavelengths.length; i++) {
            add(panels[i] = new SetupLaserSettingsPanel(lProperties,lWavelengths[i]));
        }

    }//end of constructor()

    /**
    * Get the name of this panel for display
    */
    public String getTitle() {
        return Res.getStringResource("S3");
    }

    /**
    * Get the laser settings of each wavelength from the instrument
    * and display them in each subPanel.
    */
    public void refresh() {

        super.refresh();

        // Each panel gets the four settings the instrument holds for the same index as the panel.
        for (int i = 0; i < panels.length; i++) {
            ((SetupLaserSettingsPanel)panels[i]).setParameters(instrument.getRange_St(i), instrument.getReso_St(i),
                                                               instrument.getPulsewidth_St(i), instrument.getAvgMode_St(i));
        }

    }//end of refresh()


}//end of class
