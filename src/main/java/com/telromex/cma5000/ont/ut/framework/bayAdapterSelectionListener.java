/*
 * Listener contract that receives bayAdapterSelectionEvent objects through plugInSelected.
 */
package com.telromex.cma5000.ont.ut.framework;

public interface bayAdapterSelectionListener extends java.util.EventListener
{
	void plugInSelected(bayAdapterSelectionEvent evt);
}
