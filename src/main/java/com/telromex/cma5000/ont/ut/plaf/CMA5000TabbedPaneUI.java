package com.telromex.cma5000.ont.ut.plaf;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.metal.MetalTabbedPaneUI;

/**
 * Tabbed pane delegate of this look and feel; base of the frame's tabbed pane delegate.
 */
public class CMA5000TabbedPaneUI extends MetalTabbedPaneUI {

    public static ComponentUI createUI(JComponent c) {
        // The tab pane UI holds fields tied to its component, so each pane gets its own.
        return new CMA5000TabbedPaneUI();
    }
}
