package com.telromex.cma5000.ont.ut.framework;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * The component listener for the panel resize needed for the dynamic images.
 * 
 */
class BayAdapterPanelResizeAdapter extends ComponentAdapter
{
	/**
	 * Each resize of this panel is forwarded to its Resize method.
	 */
	private final BayAdapterPanel panel;

	/**
	 * Constructor.
	 * 
	 * @param p the panel that this methods is listening to.
	 */
	BayAdapterPanelResizeAdapter(BayAdapterPanel p)
	{
		panel = p;
	}

	public void componentResized(ComponentEvent e)
	{
		panel.Resize();
	}

}
