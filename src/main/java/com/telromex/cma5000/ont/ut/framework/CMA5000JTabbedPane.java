/*
 * Sends a default-focus request on to the selected tab. A plain AWT component is given focus
 * directly, a Swing component handles it with its own requestDefaultFocus, and with no selected
 * tab the result is false.
 */
package com.telromex.cma5000.ont.ut.framework;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JTabbedPane;

public class CMA5000JTabbedPane extends JTabbedPane
{
	public CMA5000JTabbedPane() {
		super();
	}

	public CMA5000JTabbedPane( int tabPlacement )
	{
		super(tabPlacement);
	}
    
     /**
     * Asks the current tab to request focus on whatever it thinks is the
     * default focus.
     */
    public boolean requestDefaultFocus()
    {
		boolean success = false;
        final Component selectedComp = getSelectedComponent();

	   	if(selectedComp == null)
	   		;
	   	else if(!(selectedComp instanceof JComponent))
	   	{
	   		// A plain AWT component has no default-focus method, so it takes focus itself and
	   		// success is assumed.
	   		selectedComp.requestFocus();
	   		success = true;
	   	}
	   	else
	    	success = ((JComponent)selectedComp).requestDefaultFocus();
        
        return success;
    }
	
}
