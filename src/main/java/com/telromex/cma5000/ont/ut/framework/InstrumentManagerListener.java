/*
 * Callback that receives instrument manager state changes as InstrumentManagerEvent objects.
 */
package com.telromex.cma5000.ont.ut.framework;

import java.util.EventListener;

public interface InstrumentManagerListener
   extends EventListener
{
	public void stateChanged(InstrumentManagerEvent ev);
}
