/*
 * Builds the first softkey layer of the VFL instrument, where key 0 cycles the output mode, key 1
 * cycles the timeout mode, and every other key is blank and disabled. The constructor fills the
 * label table and installs four nested collaborators: a labeler, a handler, an enabler and a
 * helper. Each collaborator keeps a reference back to this layer, reads its labels and writes to
 * its instrument. A state change refreshes all labels, enable states and help, while a property
 * change relabels only the key tied to that property. The handler advances the instrument's mode
 * index modulo the number of items.
 */
package com.telromex.cma5000.ont.ut.instrumentVFL;

import com.telromex.cma5000.ont.ut.framework.InstrumentPropertyChangeEvent;
import com.telromex.cma5000.ont.ut.framework.InstrumentStateChangeEvent;
import com.telromex.cma5000.ont.ut.framework.softkeyEnabler;
import com.telromex.cma5000.ont.ut.framework.softkeyHandler;
import com.telromex.cma5000.ont.ut.framework.softkeyHelper;
import com.telromex.cma5000.ont.ut.framework.softkeyLabeler;
import com.telromex.cma5000.ont.ut.framework.softkeyLayer;

import javax.help.HelpSet;

class VFLSoftkeyLayer0
	extends VFLSoftkeyLayer {

	/**
	 * These ids are both indices into labels and the key numbers passed to the instrument.
	 */
	private static final int OUTPUT_MODE_ID = 0;
	private static final int TIMEOUT_MODE_ID = 1;

	/**
	 * Unused keys hold empty strings rather than null, so the default labeling case always has
	 * text to show.
	 */
	private String[] labels = new String[softkeyLayer.NUM_SOFTKEYS];

	public VFLSoftkeyLayer0(VFL instrument) {
		super(instrument);

		for (int i = 0; i < softkeyLayer.NUM_SOFTKEYS; i++) {
			labels[i] = "";
		}

		labels[OUTPUT_MODE_ID] = Res.getStringResource("SKL0-0");
		labels[TIMEOUT_MODE_ID] = Res.getStringResource("SKL0-1");
		

		// Each collaborator receives this layer so it can reach labels and the inherited
		// instrument.
		setLabeler(new labeler(this));
		setHandler(new handler(this));
		setEnabler(new enabler(this));
		setHelper(new helper(this));

	}

	public void instrumentStateChange(InstrumentStateChangeEvent sce) {
		getLabeler().label();
		getEnabler().enable();
		getHelper().help();
	}

	public void instrumentPropertyChange(InstrumentPropertyChangeEvent pce) {
		// The cast throws ClassCastException for any other event type. Properties other than mode
		// and timeout cause no relabeling.
		int property = ( (VFLPropertyChangeEvent) pce).getProperty();
		softkeyLabeler labeler = getLabeler();
		switch (property) {
			case VFLPropertyChangeEvent.VFLMODE:
				labeler.label(OUTPUT_MODE_ID);
				break;
			case VFLPropertyChangeEvent.TIMEOUT:
				labeler.label(TIMEOUT_MODE_ID);
				break;              
		}
	}

	static class labeler
		extends softkeyLabeler {

		private final VFLSoftkeyLayer0 owner;

		labeler(VFLSoftkeyLayer0 owner) {
			this.owner = owner;
		}

		public void refresh() {
			label();
		}

		public void label() {
			for (int i = 0; i < owner.labels.length; i++) {
				label(i);
			}
		}

		public void label(int key) {			
			try {				
				switch (key) {					
					case OUTPUT_MODE_ID:
						// The second label text is the item at the current mode index, so with
						// output mode 1 the key shows item 1. Any exception here, such as an
						// out-of-range index, is caught and ignored, so the key is not relabeled
						// by this call.
						owner.instrument.setSoftkeyLabel(key,
								owner.labels[key],
								owner.instrument.getOutputModeItems().get(owner.instrument.getOutputMode()).toString(),
								true);
						
						break;
					case TIMEOUT_MODE_ID:
						owner.instrument.setSoftkeyLabel(key,
								owner.labels[key],
								owner.instrument.getTimeoutModeItems().get(owner.instrument.getTimeoutMode()).toString(),
								true);						
						break;
					default:
						owner.instrument.setSoftkeyLabel(key, owner.labels[key]);
						break;
				}
			}
			catch (Exception exception) {
			}
		}
	}

	static class enabler
		extends softkeyEnabler {

		private final VFLSoftkeyLayer0 owner;

		enabler(VFLSoftkeyLayer0 owner) {
			this.owner = owner;
		}

		public void refresh() {
			enable();
		}

		public void enable() {
			for (int i = 0; i < owner.labels.length; i++) {
				enable(i);
			}
		}

		public void enable(int key) {
			// Keys without a case are explicitly disabled, not left as they were.
			boolean enabled = false;
			try {
				switch (key) {					
					case OUTPUT_MODE_ID:
						enabled = true;
						break;
					case TIMEOUT_MODE_ID:
						enabled = true;
						break;
					default:
						break;
				}
				owner.instrument.setSoftkeyEnabled(key, enabled);
			}
			catch (Exception exception) {
			}
		}
	}

	static class helper
		extends softkeyHelper {

		private final VFLSoftkeyLayer0 owner;

		helper(VFLSoftkeyLayer0 owner) {
			this.owner = owner;
		}

		public void refresh() {
			help();
		}

		public void help() {
			// Only the two mode keys get help. Other keys are not touched.
			help(OUTPUT_MODE_ID);
			help(TIMEOUT_MODE_ID);

		}

		public void help(int key) {
			try {
				HelpSet helpSet = owner.instrument.getHelpSet();
				switch (key) {
					case OUTPUT_MODE_ID:
						owner.instrument.setSoftkeyHelp(key, "helpid", helpSet);
						break;
					case TIMEOUT_MODE_ID:
						owner.instrument.setSoftkeyHelp(key, "helpid", helpSet);
						break;
					default:
						break;
				}
			}
			catch (Exception exception) {
			}
		}
	}

	static class handler
		extends softkeyHandler {

		private final VFLSoftkeyLayer0 owner;

		handler(VFLSoftkeyLayer0 owner) {
			this.owner = owner;
		}

		public void handleKey(int key) {
			switch (key) {				
			case OUTPUT_MODE_ID:
				handleOutputMode();
				break;
			case TIMEOUT_MODE_ID:
				handleTimeoutMode();
				break;
			default:
				break;
			}
		}

		// Cycles to the next output mode, wrapping around
		private void handleOutputMode() {
			// The index wraps around, so with 3 items, mode 2 becomes (2+1)%3 = 0. An empty item
			// list makes the modulo throw ArithmeticException, which handleKey does not catch.
			owner.instrument.setOutputMode(((owner.instrument.getOutputMode()+1)%(owner.instrument.getOutputModeItems().size())));			
		}

		// Cycles to the next timeout mode, wrapping around
		private void handleTimeoutMode() {
			// This uses the same wraparound as the output mode, applied to the timeout items.
			owner.instrument.setTimeoutMode(((owner.instrument.getTimeoutMode()+1)%(owner.instrument.getTimeoutModeItems().size())));
			
		}
	}
}
