package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import com.telromex.cma5000.ont.ut.framework.softkeyLayer;

/************************************************************************************************************
*  CLASS:     OTDRSoftkeyLayer
*  PURPOSE:   Softkey layer bound to an OTDR base instrument.
*************************************************************************************************************/

public abstract class OTDRSoftkeyLayer extends softkeyLayer
{
/**
 * Fixed at construction. Handlers and labelers reach the instrument only through
 * getBaseInstrument().
 */
private otdrBase instrument;

	/********************************************************************************************************
	*  METHOD:  OTDRSoftkeyLayer (Constructor)
	*  PURPOSE: Construct an OTDRSoftkeyLayer object.
	********************************************************************************************************/
	public OTDRSoftkeyLayer(otdrBase instrument)
	{
		this.instrument = instrument;
	}

	/********************************************************************************************************
	*  METHOD:  getBaseInstrument
	*  PURPOSE: Return the instrument this layer belongs to.
	********************************************************************************************************/
	protected otdrBase getBaseInstrument()
		{ return instrument; }

	}	// End OTDRSoftkeyLayer
