/*
 * Binds the eight Trace softkeys of the Expert OTDR to a labeler, enabler, helper and handler that
 * switch on the same key ids, all reading the otdrExpert held by the layer. A state change
 * relabels and re-enables the keys, since the two test keys change caption and the setting keys
 * lock while a test runs; a property change only relabels. The auto test and real time keys each
 * start a test when idle and stop their own kind of test while it runs. More swaps to the
 * LAYER_TRACE_MORE layer, whose Back key returns here.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrExpert;

import com.telromex.cma5000.ont.ut.framework.InstrumentPropertyChangeEvent;
import com.telromex.cma5000.ont.ut.framework.InstrumentStateChangeEvent;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.OTDRSoftkeyHandler;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.OTDRSoftkeyLabeler;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.OTDRSoftkeyLayer;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.otdrBase;
import com.telromex.cma5000.ont.ut.pluginotdr.CE_AutoMode;

/************************************************************************************************************
*  CLASS:     softkeyLayerTrace
*  PURPOSE:   Softkeys of the Trace tab: auto test, real time, the test settings (wavelength,
*             range/resolution, pulse width, averaging), the display mode and "More...".
*             While a test runs only the auto test and real time keys (which then stop it) work.
*************************************************************************************************************/

class softkeyLayerTrace extends OTDRSoftkeyLayer
{
	/**
	 * The key ids are the softkey positions 0 to 7. They are shared by all four nested switches,
	 * so renumbering a key means changing each of them.
	 */
	static final int AUTOTEST_ID   = 0;
	static final int REALTIME_ID   = 1;
	static final int WAVELENGTH_ID = 2;
	static final int RANGERESOL_ID = 3;
	static final int PULSEWIDTH_ID = 4;
	static final int AVGMODE_ID    = 5;
	static final int DISPPOINT_ID  = 6;
	static final int MORE_ID       = 7;

	private otdrExpert instrument;

	softkeyLayerTrace(otdrExpert instrument)
	{
		super(instrument);
		this.instrument = instrument;

		setLabeler(new labeler(this));
		setEnabler(new enabler(this));
		setHandler(new handler(this));
		setHelper(new helper(this));
	}

	/**
	 * A test starting or ending changes the labels of the test keys and which keys work.
	 */
	public void instrumentStateChange(InstrumentStateChangeEvent sce)
	{
		getLabeler().label();
		getEnabler().enable();
	}

	/**
	 * A new test setting changes the label of its key.
	 */
	public void instrumentPropertyChange(InstrumentPropertyChangeEvent pce)
	{
		getLabeler().label();
	}

	static class labeler extends OTDRSoftkeyLabeler
	{
		private final softkeyLayerTrace layer;

		labeler(softkeyLayerTrace layer)
		{
			super(layer);
			this.layer = layer;
		}

		public void label(int key)
		{
			otdrExpert instrument = layer.instrument;
			// The settings are read from the module; before it is allocated there is nothing to show.
			if (instrument.getActivePlugin() == null)
				return;
			// Any state other than idle counts as testing, including state 1 while a test is only
			// starting.
			boolean testing = (instrument.getState() != otdrBase.STATE_IDLE);
			switch (key)
			{
				case AUTOTEST_ID:
					// The auto test key shows its running caption only during an averaged test,
					// and the real time key only during a real time test. When idle, both keys get
					// false.
					setAutoTestLabel(key, testing && !instrument.isRealTimeTest());
					break;
				case REALTIME_ID:
					setRealtimeTestLabel(key, testing && instrument.isRealTimeTest());
					break;
				// The setting captions come from the base labeler's helpers, so a property change
				// that alters a setting shows the new value on the next relabel.
				case WAVELENGTH_ID:
					setWavelengthLabel(key);
					break;
				case RANGERESOL_ID:
					setRangeResolLabel(key);
					break;
				case PULSEWIDTH_ID:
					setPulsewidthLabel(key);
					break;
				case AVGMODE_ID:
					setAvgModeLabel(key);
					break;
				case DISPPOINT_ID:
					setDisplayModeLabel(key);
					break;
				case MORE_ID:
					instrument.setSoftkeyLabel(key, Res.getStringResource(ResKeys.SK_LAYER_MORE));
					break;
				default:
					instrument.setSoftkeyLabel(key, "");
					break;
			}
		}
	}

	static class enabler extends keyEnabler
	{
		private final softkeyLayerTrace layer;

		enabler(softkeyLayerTrace layer)
		{
			this.layer = layer;
		}

		public void enable(int key)
		{
			otdrExpert instrument = layer.instrument;
			boolean idle = (instrument.getState() == otdrBase.STATE_IDLE);
			boolean enabled;
			switch (key)
			{
				// Example: during a real time test, idle is false and isRealTimeTest is true, so
				// this key is off and Real Time is on. An averaged test gives the reverse.
				case AUTOTEST_ID:
					// stops a running averaged test, but not the real time test
					enabled = idle || !instrument.isRealTimeTest();
					break;
				case REALTIME_ID:
					enabled = idle || instrument.isRealTimeTest();
					break;
				// The test settings can only be changed while idle, so they are locked from the
				// moment a test starts.
				case WAVELENGTH_ID:
				case RANGERESOL_ID:
				case PULSEWIDTH_ID:
				case AVGMODE_ID:
					enabled = idle;
					break;
				// Display mode and More stay usable during a test.
				case DISPPOINT_ID:
				case MORE_ID:
					enabled = true;
					break;
				default:
					enabled = false;
					break;
			}
			instrument.setSoftkeyEnabled(key, enabled);
		}
	}

	static class helper extends keyHelper
	{
		private final softkeyLayerTrace layer;

		helper(softkeyLayerTrace layer)
		{
			this.layer = layer;
		}

		public void help(int key)
		{
			String helpID = "";
			switch (key)
			{
				case AUTOTEST_ID:   helpID = HelpID.SOFTKEY_AUTOTEST;   break;
				case REALTIME_ID:   helpID = HelpID.SOFTKEY_REALTIME;   break;
				case WAVELENGTH_ID: helpID = HelpID.SOFTKEY_WAVELENGTH; break;
				case RANGERESOL_ID: helpID = HelpID.SOFTKEY_RANGERESOL; break;
				case PULSEWIDTH_ID: helpID = HelpID.SOFTKEY_PULSEWIDTH; break;
				case AVGMODE_ID:    helpID = HelpID.SOFTKEY_AVGMODE;    break;
				case DISPPOINT_ID:  helpID = HelpID.SOFTKEY_DISPPOINT;  break;
				case MORE_ID:       helpID = HelpID.SOFTKEY_MORE;       break;
			}
			layer.instrument.setSoftkeyHelp(key, helpID, layer.instrument.getHelpSet());
		}
	}

	static class handler extends OTDRSoftkeyHandler
	{
		private final softkeyLayerTrace layer;

		handler(softkeyLayerTrace layer)
		{
			super(layer.instrument, layer);
			this.layer = layer;
		}

		public void handleKey(int key)
		{
			otdrExpert instrument = layer.instrument;
			switch (key)
			{
				// When idle, this key starts a test with AutoMode_End. Otherwise it calls
				// stopTest(true), which the enabler only allows while an averaged test runs.
				case AUTOTEST_ID:
					// the module picks range, pulse width and averaging for the fiber, then tests
					if (instrument.getState() == otdrBase.STATE_IDLE)
						instrument.startTest(CE_AutoMode.AutoMode_End);
					else
						instrument.stopTest(true);
					break;
				case REALTIME_ID:
					// The real time key makes one call whatever the state. The enabler leaves it
					// on only when idle or during a real time test.
					instrument.changeRealState();
					break;
				case WAVELENGTH_ID:
					handleWavelength(instrument.getSoftkeyPoint(key));
					break;
				case RANGERESOL_ID:
					handleRangeResol(instrument.getSoftkeyPoint(key));
					break;
				case PULSEWIDTH_ID:
					handlePulsewidth(instrument.getSoftkeyPoint(key));
					break;
				case AVGMODE_ID:
					handleAvgMode(instrument.getSoftkeyPoint(key));
					break;
				case DISPPOINT_ID:
					handleDispPoint();
					break;
				case MORE_ID:
					// More swaps the visible layer. The Back key of softkeyLayerTraceMore shows
					// LAYER_TRACE again.
					instrument.showSoftkeyLayer(otdrExpert.LAYER_TRACE_MORE);
					break;
			}
		}
	}
}
