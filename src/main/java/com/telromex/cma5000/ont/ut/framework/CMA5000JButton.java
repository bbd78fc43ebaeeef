/*
 * Swing push button with no state or behaviour of its own; each constructor passes its arguments
 * straight to the matching JButton constructor.
 */
package com.telromex.cma5000.ont.ut.framework;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;

public class CMA5000JButton extends JButton
{
	public CMA5000JButton()
	{
		super();		
	}
	public CMA5000JButton(Action a)
	{
		super(a);
	}
	public CMA5000JButton(Icon icon)
	{
		super(icon);
	}
	public CMA5000JButton(String text)
	{
		super(text);
	}
	public CMA5000JButton(String text, Icon icon)
	{
		super(text,icon);
	}
}
