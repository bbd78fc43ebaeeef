/*
 * Provides the Metal radio button look through one instance shared by all radio buttons. After the
 * base key bindings are installed, it adds the tabForward and tabBackward actions to each button's
 * UI action map.
 */
package com.telromex.cma5000.ont.ut.plaf;

import javax.swing.AbstractButton;
import javax.swing.ActionMap;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.metal.MetalRadioButtonUI;

public class CMA5000RadioButtonUI extends MetalRadioButtonUI {
    
	private static final CMA5000RadioButtonUI radioButtonUI = new CMA5000RadioButtonUI();
	
	public static ComponentUI createUI(JComponent c) {
		return radioButtonUI;
    }
	
	protected void installKeyboardActions(AbstractButton b) {
        super.installKeyboardActions(b);
        
        // The map is fetched after super has installed it, so these entries replace or extend the
        // base bindings for every radio button.
        ActionMap componentActionMap = SwingUtilities.getUIActionMap(b);
        componentActionMap.put("tabForward", new TabForwardComponentAction());
        componentActionMap.put("tabBackward", new TabBackwardComponentAction());
    }	
}
