package com.telromex.cma5000.ont.ut.plaf;

import java.awt.event.ActionEvent;

/**
 * Action that moves the focus to the previous component
 * in the focus cycle.
 */
class TabBackwardComponentAction extends TabComponentAction {

    /**
     * Focuses the previous component within the focus cycle.
     */
    public void actionPerformed(ActionEvent e) {
        // Moves focus to the previous component through the current KeyboardFocusManager.
        focusPreviousComponent();
    }
}
