/*
 * Scroll bar for the event table's scroll pane; isFocusable always returns false, so the bar never
 * takes keyboard focus.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import javax.swing.JScrollBar;

class HorizontalScrollBar extends JScrollBar 
{
    private final TraceEventPanel     panel;

	HorizontalScrollBar(TraceEventPanel panel, int orientation)
	{
		super(orientation);
        this.panel              = panel;
	}
	
	public boolean isFocusable()
	{
		return false;
	}
}
