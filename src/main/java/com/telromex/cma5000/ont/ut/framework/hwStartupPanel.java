/*
 * Base Swing panel with a raised bevel border, a fixed 160 by 160 preferred size and no layout
 * manager. Its icon falls back to a bundled default when none is given.
 */
package com.telromex.cma5000.ont.ut.framework;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

class hwStartupPanel extends JPanel
{
	private static final String DEFAULT_ICON = "HelpIcon.gif";
	protected static final int	PANEL_PREFERRED_WIDTH = 160;
	protected static final int	PANEL_PREFERRED_HEIGHT = 160;
	protected static final Font smallFont   = new Font( "Dialog", Font.PLAIN, 12 );
	protected static final Font largeFont   = new Font( "Dialog", Font.PLAIN, 14 );
	protected static Color		initForeground;
	protected static Color		initBackground;
	/**
	 * Captures a plain JLabel's default foreground and background once at class load, into static
	 * fields shared by all panels; the colors reflect the look and feel active at that moment.
	 */
	static
	{
		JLabel tempLabel = new JLabel();
		initForeground = tempLabel.getForeground();
		initBackground = tempLabel.getBackground();
	}

	protected ImageIcon icon;

	hwStartupPanel( ImageIcon icon)
	{
		this.icon = icon;
		if ( icon == null )
			this.icon = new ImageIcon( getClass().getResource( DEFAULT_ICON ) );

		// set up gui
		setBorder( BorderFactory.createRaisedBevelBorder() );
		setPreferredSize( new Dimension(PANEL_PREFERRED_WIDTH, PANEL_PREFERRED_HEIGHT) );
		setLayout( null );
	}

	void setIcon ( ImageIcon icon )
	{
		this.icon = icon;
	}
}
