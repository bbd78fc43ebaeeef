package com.telromex.cma5000.ont.ut.plaf;

import java.awt.event.ActionEvent;

/**
 * Action that moves the focus to the next component
 * in the focus cycle.
 */
 class TabForwardComponentAction extends TabComponentAction {

    /**
     * Focuses the next component within the focus cycle.
     */
    public void actionPerformed(ActionEvent e) {
        // Moves focus to the next component through the current KeyboardFocusManager.
        focusNextComponent();
    }
}
