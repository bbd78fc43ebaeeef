/*
 * Provides the Metal check box look through one instance shared by all check boxes. After the base
 * key bindings are installed, it adds the tabForward and tabBackward actions to each box's UI
 * action map.
 */
package com.telromex.cma5000.ont.ut.plaf;

import javax.swing.AbstractButton;
import javax.swing.ActionMap;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.metal.MetalCheckBoxUI;

public class CMA5000CheckBoxUI extends MetalCheckBoxUI {
	private static final CMA5000CheckBoxUI checkboxUI = new CMA5000CheckBoxUI();
	
	public static ComponentUI createUI(JComponent b) {
		return checkboxUI;
	}
	
	protected void installKeyboardActions(AbstractButton b) {
        super.installKeyboardActions(b);
        
        // The map is fetched after super has installed it, so the added entries replace or extend
        // the base bindings.
        ActionMap componentActionMap = SwingUtilities.getUIActionMap(b);
        componentActionMap.put("tabForward", new TabForwardComponentAction());
        componentActionMap.put("tabBackward", new TabBackwardComponentAction());
    }
}
