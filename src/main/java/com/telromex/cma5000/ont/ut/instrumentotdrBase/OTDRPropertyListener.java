/*
 * Callback interface that receives OTDRPropertyEvent notifications through otdrPropertyChange.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import java.util.EventListener;

public interface OTDRPropertyListener extends EventListener {
	public void otdrPropertyChange (OTDRPropertyEvent  p);
}
