package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import com.telromex.cma5000.ont.ut.framework.SoftkeyNotFoundException;
import com.telromex.cma5000.ont.ut.framework.softkeyEnabler;
import com.telromex.cma5000.ont.ut.framework.softkeyHelper;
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

	/********************************************************************************************************
	*  METHOD:  handleKey
	*  PURPOSE: Handle a key, then relabel the layer if it is still shown: the keys that show a state
	*           (display mode, cursors lock, fiber type, ...) show the one the press set.
	********************************************************************************************************/
	public void handleKey(int softkeyid) throws SoftkeyNotFoundException
	{
		super.handleKey(softkeyid);
		if (instrument.isCurrentSoftkeyLayer(this))
			getLabeler().label();
	}

	/********************************************************************************************************
	*  CLASS:   keyEnabler, keyHelper
	*  PURPOSE: Enabler and helper that refresh every softkey of a layer, one key at a time.
	********************************************************************************************************/
	protected abstract static class keyEnabler extends softkeyEnabler
	{
		public void refresh()
			{ enable(); }

		public void enable()
			{ for (int i = 0; i < NUM_SOFTKEYS; i++) enable(i); }
	}

	protected abstract static class keyHelper extends softkeyHelper
	{
		public void refresh()
			{ help(); }

		public void help()
			{ for (int i = 0; i < NUM_SOFTKEYS; i++) help(i); }
	}

	}	// End OTDRSoftkeyLayer
