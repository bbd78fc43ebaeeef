/*
 * Laser-settings panel for one wavelength whose titled border can mark it as in use. The
 * wavelength given to the constructor is kept so the title can be rebuilt whenever the in-use flag
 * changes.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrAMW;

import com.telromex.cma5000.ont.ut.instrumentotdrBase.OTDRProperties;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.SetupLaserSettingsPanel;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.otdrBorders;

import javax.swing.border.TitledBorder;

class  AMWSetupLaserSettingsPanel extends SetupLaserSettingsPanel
 {
  boolean inUse = false;
  private int wavelength;

   AMWSetupLaserSettingsPanel( OTDRProperties  p,
                               int             wl
                             )
   {
    super (p,wl);
    this.wavelength = wl;

   }

  void setInUse(boolean b)
    {
      inUse = b;

    // The title is the wavelength, a space and the WZ32 text, with " [" + LS1 text + "]" appended
    // only while in use; e.g. wavelength 1310 not in use gives "1310 " followed by the WZ32 text.
    // The whole border is replaced on each call.
    String title = wavelength + " " + Res.getStringResource("WZ32") + (inUse ? " [" + Res.getStringResource("LS1") + "]" : "");
    setBorder( new TitledBorder( otdrBorders.bevelRaised, title ));
    }

 }
