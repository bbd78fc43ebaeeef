/*
 * Abstract softkey layer base that stores the LTS instrument given to its constructor for use by
 * subclasses.
 */
package com.telromex.cma5000.ont.ut.instrumentLTS;

import com.telromex.cma5000.ont.ut.framework.softkeyLayer;

abstract class LTSSoftkeyLayer extends softkeyLayer
{
	LTS instrument;


	public LTSSoftkeyLayer(LTS instrument)
	{
		this.instrument = instrument;
	}
	
	
	
}
