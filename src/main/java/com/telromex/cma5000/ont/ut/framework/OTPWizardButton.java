package com.telromex.cma5000.ont.ut.framework;

import java.awt.Dimension;

/**
 * The class defines the OTP Wizard buttons.
 *
 */
class OTPWizardButton extends CMA5000JNoFocusButton {
    static final int BUTTON_HEIGHT = 60;
    static final int BUTTON_WIDTH  = 140;


    /**
     * Fixed preferred size of 140 by 60 pixels for every wizard button.
     */
    OTPWizardButton() {
        this.setPreferredSize(new Dimension(BUTTON_WIDTH, BUTTON_HEIGHT));
    }
}
