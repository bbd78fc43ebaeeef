/*
 * Sets the inherited header, left margin and color fields to the shared text field and check box
 * fonts after the base panel has been built from the given properties.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import java.awt.Font;

class PopSetupPrintPanel extends SetupPrintPanel {
    PopSetupPrintPanel(OTDRProperties setup) {
        super(setup);

        Font popTextFont = SetupPanel.getTextFieldDefaultFont();
        txtHeader1.setFont(popTextFont);
        txtHeader2.setFont(popTextFont);
        txtHeader3.setFont(popTextFont);

        txtLeftMargin.setFont(popTextFont);

        txtLeftMargin.setFont(popTextFont);

        chkColor.setFont(SetupPanel.getCheckBoxDefaultFont());
    }
}
// class PopSetupPrintPanel
