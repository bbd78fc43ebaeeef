/*
 * Routes clicks from a spin control's four arrow buttons to the control's matching handler, after
 * first moving keyboard focus to the control.
 */
package com.telromex.cma5000.ont.ut.framework.components;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SpinControlActionListener implements ActionListener {
    private final PopupButton.SpinControl control;
    private final PopupButton button;

    SpinControlActionListener(PopupButton.SpinControl control,
                                          PopupButton button) {
        this.control = control;
        this.button = button;
    }

    public void actionPerformed(ActionEvent evt) {
        Object source = evt.getSource();

        // Focus moves before dispatch, even for a source that matches no button.
        control.requestFocus();

        // Compares by identity against the control's button fields; an event from any other source
        // only moves focus.
        if (source == control.upBtn) {
            control.handleUp();
        } else if (source == control.downBtn) {
            control.handleDown();
        } else if (source == control.leftBtn) {
            control.handleLeft();
        } else if (source == control.rightBtn) {
            control.handleRight();
        }
    }

}
