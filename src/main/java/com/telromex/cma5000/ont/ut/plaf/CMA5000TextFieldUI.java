package com.telromex.cma5000.ont.ut.plaf;

import javax.swing.ActionMap;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.metal.MetalTextFieldUI;

/**
 * A Look and feel tweak for text fields that ensures that key events are sent to
 * the parent container rather than being consumed by the text field.
 * We solve this problem by replacing the default key mappings
 * for tab forward / backward.
 */

public class CMA5000TextFieldUI extends MetalTextFieldUI {

    public static ComponentUI createUI(JComponent c) {
        return new CMA5000TextFieldUI();
    }

    protected void installKeyboardActions() {
        super.installKeyboardActions();

        this.getComponent();
        // This runs after super, so the two tab entries override the defaults. Focus traversal
        // then goes to the next or previous component instead of staying in the field.
        ActionMap map = SwingUtilities.getUIActionMap(this.getComponent());

        map.put("tabForward", new TabForwardComponentAction());
        map.put("tabBackward", new TabBackwardComponentAction());
    }
}
