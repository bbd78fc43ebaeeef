package com.telromex.cma5000.ont.ut.framework;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Rectangle;

import javax.swing.JButton;

/**
 * Button standing for one plug-in slot of the bay adapter. It carries a <code>BayAdapterLabel</code>
 * with the module's descriptions around its status text.
 */
class BayAdapterButton extends JButton
{
	BayAdapterLabel bayAdapterLabel = new BayAdapterLabel();
	private Rectangle defaultBounds = null;

	BayAdapterButton()
	{
		setLayout(new BorderLayout());
		setBackground(Color.darkGray);
		add(bayAdapterLabel, BorderLayout.CENTER);
	}

	/**
	 * Places the button where the bay adapter picture shows its slot.
	 */
	void setDefaultBounds(Rectangle r)
	{
		defaultBounds = r;
		setBounds(r);
	}

	Rectangle getDefaultBounds()
	{
		return defaultBounds;
	}
}
