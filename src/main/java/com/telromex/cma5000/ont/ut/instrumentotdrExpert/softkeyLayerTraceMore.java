/*
 * Binds the eight Trace More softkeys of the Expert OTDR to a labeler, enabler, helper and handler
 * that switch on the same key ids and reach the shared otdrExpert through the layer. A state
 * change relabels and re-enables the keys, while a property change relabels only. Unlike the Trace
 * layer, the enabler turns keys on by default, so only LSA defaults and fiber type can ever be
 * disabled. The handler mostly calls no-argument OTDRSoftkeyHandler methods; fiber type also
 * passes the key's screen point, and Back shows LAYER_TRACE again.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrExpert;

import com.telromex.cma5000.ont.ut.framework.InstrumentPropertyChangeEvent;
import com.telromex.cma5000.ont.ut.framework.InstrumentStateChangeEvent;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.OTDRSoftkeyHandler;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.OTDRSoftkeyLabeler;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.OTDRSoftkeyLayer;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.otdrBase;

/************************************************************************************************************
*  CLASS:     softkeyLayerTraceMore
*  PURPOSE:   Softkeys behind "More..." of the Trace tab: the cursors lock, the LSA markers, stack,
*             align and flip of the overlays, the fiber type, and "Back...".
*************************************************************************************************************/

class softkeyLayerTraceMore extends OTDRSoftkeyLayer
{
	/**
	 * The key ids are the softkey positions 0 to 7, and they must match across the labeler,
	 * enabler, helper and handler switches.
	 */
	static final int CURSORS_ID     = 0;
	static final int SETLSA_ID      = 1;
	static final int LSADEFAULTS_ID = 2;
	static final int STACK_ID       = 3;
	static final int ALIGN_ID       = 4;
	static final int FLIP_ID        = 5;
	static final int FIBERTYPE_ID   = 6;
	static final int BACK_ID        = 7;

	private otdrExpert instrument;

	softkeyLayerTraceMore(otdrExpert instrument)
	{
		super(instrument);
		this.instrument = instrument;

		setLabeler(new labeler(this));
		setEnabler(new enabler(this));
		setHandler(new handler(this));
		setHelper(new helper(this));
	}

	public void instrumentStateChange(InstrumentStateChangeEvent sce)
	{
		getLabeler().label();
		getEnabler().enable();
	}

	/**
	 * Stack, align, flip, LSA and the cursors lock show their state in their labels.
	 */
	public void instrumentPropertyChange(InstrumentPropertyChangeEvent pce)
	{
		getLabeler().label();
	}

	static class labeler extends OTDRSoftkeyLabeler
	{
		private final softkeyLayerTraceMore layer;

		labeler(softkeyLayerTraceMore layer)
		{
			super(layer);
			this.layer = layer;
		}

		public void label(int key)
		{
			otdrExpert instrument = layer.instrument;
			// Until the module is allocated, the labeler writes nothing for any key, because the
			// captions reflect module-dependent settings.
			if (instrument.getActivePlugin() == null)
				return;
			switch (key)
			{
				// Each toggle caption is built by a base labeler helper. That is why a property
				// change, which re-runs this method, is enough to show a new state.
				case CURSORS_ID:     setCursorsLabel(key);     break;
				case SETLSA_ID:      setLsaLabel(key);         break;
				case LSADEFAULTS_ID: setLsaDefaultsLabel(key); break;
				case STACK_ID:       setStackLabel(key);       break;
				case ALIGN_ID:       setAlignLabel(key);       break;
				case FLIP_ID:        setFlipLabel(key);        break;
				case FIBERTYPE_ID:   setFiberTypeLabel(key);   break;
				case BACK_ID:
					instrument.setSoftkeyLabel(key, Res.getStringResource(ResKeys.SK_LAYER_BACK));
					break;
				default:
					instrument.setSoftkeyLabel(key, "");
					break;
			}
		}
	}

	static class enabler extends keyEnabler
	{
		private final softkeyLayerTraceMore layer;

		enabler(softkeyLayerTraceMore layer)
		{
			this.layer = layer;
		}

		public void enable(int key)
		{
			otdrExpert instrument = layer.instrument;
			boolean enabled;
			switch (key)
			{
				// LSA defaults need a primary trace but not an idle instrument, so the key stays
				// on during a test once a trace exists.
				case LSADEFAULTS_ID:
					enabled = instrument.hasPrimaryTrace();
					break;
				case FIBERTYPE_ID:
					// the fiber type of the next trace is chosen while no test runs
					enabled = (instrument.getState() == otdrBase.STATE_IDLE);
					break;
				// The default is true. It covers cursors, LSA, stack, align, flip and Back, and
				// also any id outside 0 to 7.
				default:
					enabled = true;
					break;
			}
			instrument.setSoftkeyEnabled(key, enabled);
		}
	}

	static class helper extends keyHelper
	{
		private final softkeyLayerTraceMore layer;

		helper(softkeyLayerTraceMore layer)
		{
			this.layer = layer;
		}

		public void help(int key)
		{
			String helpID = "";
			switch (key)
			{
				case CURSORS_ID:     helpID = HelpID.SOFTKEY_CURSORS;     break;
				case SETLSA_ID:      helpID = HelpID.SOFTKEY_SETLSA;      break;
				case LSADEFAULTS_ID: helpID = HelpID.SOFTKEY_LSADEFAULTS; break;
				case STACK_ID:       helpID = HelpID.SOFTKEY_STACK;       break;
				case ALIGN_ID:       helpID = HelpID.SOFTKEY_ALIGN;       break;
				case FLIP_ID:        helpID = HelpID.SOFTKEY_FLIP;        break;
				case BACK_ID:        helpID = HelpID.SOFTKEY_BACK;        break;
			}
			layer.instrument.setSoftkeyHelp(key, helpID, layer.instrument.getHelpSet());
		}
	}

	static class handler extends OTDRSoftkeyHandler
	{
		private final softkeyLayerTraceMore layer;

		handler(softkeyLayerTraceMore layer)
		{
			super(layer.instrument, layer);
			this.layer = layer;
		}

		public void handleKey(int key)
		{
			switch (key)
			{
				// These six keys call OTDRSoftkeyHandler methods with no arguments. The resulting
				// property change then relabels the keys through instrumentPropertyChange.
				case CURSORS_ID:     handleCursLocked();  break;
				case SETLSA_ID:      handleLSA();         break;
				case LSADEFAULTS_ID: handleLSADefaults(); break;
				case STACK_ID:       handleStack();       break;
				case ALIGN_ID:       handleAlign();       break;
				case FLIP_ID:        handleFlip();        break;
				case FIBERTYPE_ID:
					handleFiberType(layer.instrument.getSoftkeyPoint(key));
					break;
				case BACK_ID:
					// Back is the reverse of the Trace layer's More key and shows LAYER_TRACE.
					layer.instrument.showSoftkeyLayer(otdrExpert.LAYER_TRACE);
					break;
			}
		}
	}
}
