package com.telromex.cma5000.ont.ut.framework;

import javax.swing.JPanel;

/**
 * Base panel class for the user interface of Instruments.
 */
public class InstrumentPanel extends JPanel
{

	/**
	 * Package-private, so only classes in this package can create or subclass this panel.
	 */
	InstrumentPanel()
	{
	} // end constructor

} // end InstrumentPanel
