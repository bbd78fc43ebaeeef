/*
 * Swing check box that adds nothing to JCheckBox; each constructor forwards its arguments
 * unchanged to the JCheckBox constructor of the same signature.
 */
package com.telromex.cma5000.ont.ut.framework;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JCheckBox;

public class CMA5000JCheckBox extends JCheckBox
{
	public CMA5000JCheckBox()
	{
		super();
	}
	public CMA5000JCheckBox(Action a)
	{
		super(a);
	}
	public CMA5000JCheckBox(Icon icon)
	{
		super(icon);
	}
	/**
	 * The selected flag sets the initial checked state, just as it does for JCheckBox.
	 */
	public CMA5000JCheckBox(Icon icon, boolean selected)
	{
		super(icon,selected);
	}
	public CMA5000JCheckBox(String text)
	{
		super(text);
	}
	public CMA5000JCheckBox(String text, Icon icon)
	{
		super(text,icon);
	}
	public CMA5000JCheckBox(String text, boolean selected)
	{
		super(text,selected);
	}
	public CMA5000JCheckBox(String text, Icon icon, boolean selected)
	{
		super(text,icon,selected);
	}
}
