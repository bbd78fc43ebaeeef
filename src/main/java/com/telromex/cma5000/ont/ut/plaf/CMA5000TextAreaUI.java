package com.telromex.cma5000.ont.ut.plaf;

import javax.swing.ActionMap;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicTextAreaUI;

/**
 * A Look and feel tweak for text areas that ensures that key events are sent to
 * the parent container rather than being consumed by the text area.
 */
public class CMA5000TextAreaUI extends BasicTextAreaUI {

    public static ComponentUI createUI(JComponent ta) {
        return new CMA5000TextAreaUI();
    }

    protected void installKeyboardActions() {
        super.installKeyboardActions();

        this.getComponent();
        // These are put after super so that they replace any tabForward or tabBackward entries
        // super installed. Tab then moves focus rather than being handled inside the area.
        ActionMap map = SwingUtilities.getUIActionMap(this.getComponent());

        map.put("tabForward", new TabForwardComponentAction());
        map.put("tabBackward", new TabBackwardComponentAction());
    }
}
