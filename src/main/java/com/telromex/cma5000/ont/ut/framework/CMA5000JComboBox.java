/*
 * Swing combo box whose constructors each hand their model, Vector or array of items unchanged to
 * the matching JComboBox constructor.
 */
package com.telromex.cma5000.ont.ut.framework;

import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;

public class CMA5000JComboBox extends JComboBox
{
	public CMA5000JComboBox()
	{
		super();
	}
	public CMA5000JComboBox(ComboBoxModel aModel)
	{
		super(aModel);
	}
	public CMA5000JComboBox(Vector items)
	{
		super(items);
	}
	public CMA5000JComboBox(Object[] items)
	{
		super(items);
	}
}
