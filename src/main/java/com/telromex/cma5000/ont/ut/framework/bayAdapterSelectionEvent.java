/*
 * Event pairing a source object with an int id, read back through getPlugInId.
 */
package com.telromex.cma5000.ont.ut.framework;

public class bayAdapterSelectionEvent extends java.util.EventObject
{
	private int id;
	
	bayAdapterSelectionEvent(Object source, int id)
	{
		super(source);
		this.id = id;
	}
	
	public int getPlugInId()
	{
		return id;
	}
}
