/*
 * Laser settings panel for one wavelength whose titled border names that wavelength. Each call to
 * setInUse stores the flag and rebuilds the border, adding a bracketed test tag only while the
 * panel is in use.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrPON;

import com.telromex.cma5000.ont.ut.instrumentotdrBase.OTDRProperties;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.SetupLaserSettingsPanel;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.otdrBorders;

import javax.swing.border.TitledBorder;

class PONSetupLaserSettingsPanel extends SetupLaserSettingsPanel {
    private int wavelength = 0;
    boolean inUse = false;

    PONSetupLaserSettingsPanel(OTDRProperties props, int wavelength) {
        super(props, wavelength);
        this.wavelength = wavelength;
    }

    void setInUse(boolean inUse) {
        this.inUse = inUse;
        // The title is the wavelength, a space, then the WIZARD_NM text. For example, wavelength
        // 1310 with inUse true gives "1310 " plus that text plus " [" + test text + "]". With
        // inUse false it stops after the WIZARD_NM text.
        String br = new StringBuffer().append(wavelength).append(" ")
                .append(Res.getStringResource(ResKeys.WIZARD_NM)).append((inUse) ? " [" + Res.getStringResource(ResKeys.LASERTESTSETTINGS_TEST) + "]" : "").toString();
        this.setBorder(new TitledBorder(otdrBorders.bevelRaised, br));
    }
}
