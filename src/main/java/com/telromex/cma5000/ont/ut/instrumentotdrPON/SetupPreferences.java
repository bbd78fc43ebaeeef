/*
 * Builds a preferences page that stacks five property panels, all given the same OTDRProperties,
 * in a three-by-two grid. It also exposes the file-format panel's choices to callers, and the unit
 * panel can be switched off after construction.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrPON;

import com.telromex.cma5000.ont.ut.instrumentotdrBase.OTDRProperties;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.SetupFileFormatPanel;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.SetupHostPanel;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.SetupPreTestLiveFiberPanel;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.SetupPropertiesPanel;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.SetupReflCalculationPanel;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.SetupUnitPanel;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.SetupWavSettingsPanel;

import java.awt.GridLayout;

class SetupPreferences extends SetupHostPanel
{
    public SetupPreferences(OTDRProperties props)
    {  
    // Index order matters because the accessors below cast panels[0] and panels[2] by position, so
    // reordering these lines makes them throw ClassCastException.
    panels = new SetupPropertiesPanel[5];
    panels[0] = new SetupUnitPanel(props);
    panels[1] = new SetupWavSettingsPanel(props);
    panels[2] = new SetupFileFormatPanel(props);
    panels[3] = new SetupReflCalculationPanel(props);
    panels[4] = new SetupPreTestLiveFiberPanel(props);
    // The wavelength-settings panel starts disabled, and nothing in this class enables it again.
    panels[1].setEnabled(false);
    // Three rows by two columns gives six cells for five panels, so the last cell stays empty.
    setLayout(new GridLayout(3,2));
    for (int i = 0; i < panels.length; i++)
        add(panels[i]);
    }

    /**
     * Disable Unit selection.
     */
     void disableUnitSelection()
     {
     panels[0].enable(false);
     }

     /**
      * Get File format selection.
      */
     int getFileFormat()
     {
     return ((SetupFileFormatPanel)panels[2]).getFileFormat();
     }
    
     /**
      * Get File extension is forced.
      */
     boolean isFileExtensionForced()
     {
     return ((SetupFileFormatPanel)panels[2]).isForceFileExtension();
     }
    
    public String getTitle()
    {
    return Res.getStringResource("S1");
    }
    
}  // End of Class SetupPreferences
