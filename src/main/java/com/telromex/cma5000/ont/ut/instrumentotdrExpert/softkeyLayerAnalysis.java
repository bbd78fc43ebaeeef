/*
 * Binds the eight Analysis softkeys of the Expert OTDR to four collaborators that each switch on
 * the same key ids: the labeler writes the captions, the enabler decides which keys respond, the
 * helper attaches help ids and the handler runs the action. The constructor installs all four
 * against this layer, and each reads the shared otdrExpert through the layer's field. State and
 * property changes both re-run only the enabler, because the captions here do not depend on the
 * test state. Most keys need an idle instrument with a primary trace, and Edit and Delete also
 * need a current event.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrExpert;

import com.telromex.cma5000.ont.ut.framework.InstrumentPropertyChangeEvent;
import com.telromex.cma5000.ont.ut.framework.InstrumentStateChangeEvent;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.OTDRSoftkeyHandler;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.OTDRSoftkeyLabeler;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.OTDRSoftkeyLayer;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.otdrBase;

/************************************************************************************************************
*  CLASS:     softkeyLayerAnalysis
*  PURPOSE:   Softkeys of the Analysis tab: previous and next event of the event table, new, edit
*             and delete event, cycle the primary trace, dial the IOR and the summary.
*             The events are edited while no test runs.
*************************************************************************************************************/

class softkeyLayerAnalysis extends OTDRSoftkeyLayer
{
	/**
	 * The key ids are the softkey positions 0 to 7. Every switch in the nested classes uses these
	 * same values, so renumbering one key means changing all four switches.
	 */
	static final int PREVEVENT_ID    = 0;
	static final int NEXTEVENT_ID    = 1;
	static final int NEWEVENT_ID     = 2;
	static final int EDITEVENT_ID    = 3;
	static final int DELETEEVENT_ID  = 4;
	static final int CYCLEPRIMARY_ID = 5;
	static final int DIALIOR_ID      = 6;
	static final int SUMMARY_ID      = 7;

	/**
	 * Typed as otdrExpert so the nested classes can reach its event, trace and summary methods
	 * without a cast.
	 */
	private otdrExpert instrument;

	softkeyLayerAnalysis(otdrExpert instrument)
	{
		super(instrument);
		this.instrument = instrument;

		setLabeler(new labeler(this));
		setEnabler(new enabler(this));
		setHandler(new handler(this));
		setHelper(new helper(this));
	}

	/**
	 * A test starting or ending flips the idle part of the enabler's gates, so only the enabler
	 * needs to run.
	 */
	public void instrumentStateChange(InstrumentStateChangeEvent sce)
	{
		getEnabler().enable();
	}

	/**
	 * The current event (and with it Edit and Delete) follows the event table.
	 */
	public void instrumentPropertyChange(InstrumentPropertyChangeEvent pce)
	{
		getEnabler().enable();
	}

	static class labeler extends OTDRSoftkeyLabeler
	{
		private final softkeyLayerAnalysis layer;

		labeler(softkeyLayerAnalysis layer)
		{
			super(layer);
			this.layer = layer;
		}

		/**
		 * Previous, Next and Cycle Primary get two-line captions, and the three event keys take
		 * theirs from the base labeler's event helpers. Any id outside 0 to 7 is blanked.
		 */
		public void label(int key)
		{
			otdrExpert instrument = layer.instrument;
			switch (key)
			{
				case PREVEVENT_ID:
					instrument.setSoftkeyLabel(key, Res.getStringResource(ResKeys.SK_LAYER_2_PREVIOUS),
							Res.getStringResource(ResKeys.SK_LAYER_2_EVENT), false);
					break;
				case NEXTEVENT_ID:
					instrument.setSoftkeyLabel(key, Res.getStringResource(ResKeys.SK_LAYER_2_NEXT),
							Res.getStringResource(ResKeys.SK_LAYER_2_EVENT), false);
					break;
				case NEWEVENT_ID:    setFasNewEventLabel(key);    break;
				case EDITEVENT_ID:   setFasEditEventLabel(key);   break;
				case DELETEEVENT_ID: setFasDeleteEventLabel(key); break;
				case CYCLEPRIMARY_ID:
					instrument.setSoftkeyLabel(key, Res.getStringResource(ResKeys.SK_LAYER_2_CYCLE),
							Res.getStringResource(ResKeys.SK_LAYER_2_PRIMARY), false);
					break;
				case DIALIOR_ID:
					instrument.setSoftkeyLabel(key, Res.getStringResource(ResKeys.SK_LAYER_2_DIALIOR));
					break;
				case SUMMARY_ID:
					instrument.setSoftkeyLabel(key, Res.getStringResource(ResKeys.SK_LAYER_2_SUMMARY));
					break;
				default:
					instrument.setSoftkeyLabel(key, "");
					break;
			}
		}
	}

	static class enabler extends keyEnabler
	{
		private final softkeyLayerAnalysis layer;

		enabler(softkeyLayerAnalysis layer)
		{
			this.layer = layer;
		}

		public void enable(int key)
		{
			otdrExpert instrument = layer.instrument;
			// This is the shared gate for most keys. It is false while a test starts or runs
			// (states 1 and 2) and also when there is no primary trace to analyse.
			boolean trace = (instrument.getState() == otdrBase.STATE_IDLE) && instrument.hasPrimaryTrace();
			boolean enabled;
			switch (key)
			{
				// Editing or deleting also needs a selected event, so with trace true but no
				// current event both keys stay off. The property change that moves the current
				// event re-runs this check.
				case EDITEVENT_ID:
				case DELETEEVENT_ID:
					enabled = trace && (instrument.getCurrentFASEvent() != null);
					break;
				// Cycling only needs an idle instrument, so it stays usable even with no primary
				// trace.
				case CYCLEPRIMARY_ID:
					enabled = (instrument.getState() == otdrBase.STATE_IDLE);
					break;
				case PREVEVENT_ID:
				case NEXTEVENT_ID:
				case NEWEVENT_ID:
				case DIALIOR_ID:
				case SUMMARY_ID:
					enabled = trace;
					break;
				// Ids outside 0 to 7 are switched off.
				default:
					enabled = false;
					break;
			}
			instrument.setSoftkeyEnabled(key, enabled);
		}
	}

	static class helper extends keyHelper
	{
		private final softkeyLayerAnalysis layer;

		helper(softkeyLayerAnalysis layer)
		{
			this.layer = layer;
		}

		public void help(int key)
		{
			String helpID = "";
			switch (key)
			{
				case PREVEVENT_ID:    helpID = HelpID.SOFTKEY_PREVEVENT;    break;
				case NEXTEVENT_ID:    helpID = HelpID.SOFTKEY_NEXTEVENT;    break;
				case NEWEVENT_ID:     helpID = HelpID.SOFTKEY_NEWEVENT;     break;
				case EDITEVENT_ID:    helpID = HelpID.SOFTKEY_EDITEVENT;    break;
				case DELETEEVENT_ID:  helpID = HelpID.SOFTKEY_DELETEEVENT;  break;
				case CYCLEPRIMARY_ID: helpID = HelpID.SOFTKEY_CYCLEPRIMARY; break;
				case SUMMARY_ID:      helpID = HelpID.SOFTKEY_ANALYZE;      break;
			}
			layer.instrument.setSoftkeyHelp(key, helpID, layer.instrument.getHelpSet());
		}
	}

	static class handler extends OTDRSoftkeyHandler
	{
		private final softkeyLayerAnalysis layer;

		handler(softkeyLayerAnalysis layer)
		{
			super(layer.instrument, layer);
			this.layer = layer;
		}

		public void handleKey(int key)
		{
			otdrExpert instrument = layer.instrument;
			switch (key)
			{
				// Previous and Next share one method, and the flag picks the direction through the
				// event table.
				case PREVEVENT_ID:    instrument.nextEvent(false); break;
				case NEXTEVENT_ID:    instrument.nextEvent(true);  break;
				// The event and Dial IOR keys pass the key's screen point from getSoftkeyPoint to
				// the OTDRSoftkeyHandler methods. The other keys call the instrument directly.
				case NEWEVENT_ID:     handleNewFasEvent(instrument.getSoftkeyPoint(key));    break;
				case EDITEVENT_ID:    handleEditFasEvent(instrument.getSoftkeyPoint(key));   break;
				case DELETEEVENT_ID:  handleDeleteFasEvent(instrument.getSoftkeyPoint(key)); break;
				case CYCLEPRIMARY_ID: instrument.cyclePrimary();   break;
				case DIALIOR_ID:      handleDialIOR(instrument.getSoftkeyPoint(key)); break;
				case SUMMARY_ID:      instrument.showSummary();    break;
			}
		}
	}
}
