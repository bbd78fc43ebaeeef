/*
 * Exception carrying a message plus the index of the setup tab and, optionally, the component it
 * concerns, so whoever catches it can locate the problem. The shorter constructors default to tab
 * 0 and no component, and setTab can change the tab afterwards.
 */
package com.telromex.cma5000.ont.ut.framework;

import javax.swing.JComponent;

public class SetupConfirmationException extends Exception
{
	private int tab;
	private JComponent component;
	
	public SetupConfirmationException(String message)
	{
		this(message,0,null);
	}
	
	public SetupConfirmationException(String message,int tab)
	{
		this(message,tab,null);
	}
	
	
	public SetupConfirmationException(String message,int tab,JComponent component)
	{
		super(message);
		this.tab = tab;
		this.component = component;
	}
	
	int getTab()
	{
		return tab;
	}
	
	JComponent getComponent()
	{
		return component;
	}
	
	public void setTab(int tab)
	{
		this.tab = tab;
	}
}
