package com.telromex.cma5000.ont.ut.plaf;

import java.awt.KeyboardFocusManager;

import javax.swing.AbstractAction;
import javax.swing.FocusManager;

/**
 * Base class for the tab actions installed by these UIs. It gates both of them on FocusManager
 * being enabled.
 */
abstract class TabComponentAction extends AbstractAction {

    /**
     * Moves the focus to the next component in the focus cycle.
     * This happens when tabbing forward through a component.
     */
    void focusNextComponent() {
        KeyboardFocusManager manager =
                KeyboardFocusManager.getCurrentKeyboardFocusManager();
        manager.focusNextComponent();
    }

    /**
     * Moves the focus to the previous component in the focus cycle.
     */
    void focusPreviousComponent() {
        KeyboardFocusManager manager =
                KeyboardFocusManager.getCurrentKeyboardFocusManager();
        manager.focusPreviousComponent();
    }

    /**
     * Returns whether this class is enabled.  The tabbing actions are
     * only enabled when the FocusManager is.
     *
     * @return {@code true} if the FocusManager is enabled,
     *          {@code false} otherwise
     * @see javax.swing.Action#isEnabled()
     */
    public final boolean isEnabled() {
        // Swing key binding dispatch skips disabled actions, so these tab actions do nothing while
        // FocusManager is disabled.
        return FocusManager.isFocusManagerEnabled();
    }
}
