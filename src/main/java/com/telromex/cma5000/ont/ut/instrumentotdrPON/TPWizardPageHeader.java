/*
 * Shows the active trace header for editing and writes the edits back when the wizard leaves the
 * page. Building the nested panel is what fills both traceHeaderPanel and traceHeader: it wraps
 * T6.getActiveHeaderData() in a TraceHeaderPanel and stores both in the owning page. refresh()
 * fetches the active header again and swaps it into the panel, and checkPage saves the panel's
 * data. setHeaderData, refresh and checkPage all rely on traceHeaderPanel having been set during
 * construction.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrPON;

import com.telromex.cma5000.ont.ut.instrumentotdrBase.SetupPanel;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.T6;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.TraceHeader;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.TraceHeaderPanel;

import java.awt.BorderLayout;
import java.awt.Rectangle;

public class TPWizardPageHeader extends PONTestPlanWizardPage {
	// GUI components
	private SetupHeaderPanel setupHeader;
	private TraceHeaderPanel traceHeaderPanel;

	private TraceHeader traceHeader;
	
	public TPWizardPageHeader() {
		super("WP3");

		// The nested panel's constructor assigns traceHeaderPanel and traceHeader on this page, so
		// both are set once this line runs.
		add(setupHeader = new SetupHeaderPanel(this));
	}

	public void doLayout() {
		int h = getHeight() - STEP_LABEL_Y_OFFSET - BOTTOM_BORDER;
		int w = getWidth() - LEFT_BORDER - RIGHT_BORDER;

		setupHeader.setBounds(new Rectangle(LEFT_BORDER, STEP_LABEL_Y_OFFSET, w, h));
	}
	
	TraceHeader getHeader() {
		return traceHeader;
	}

	void refresh() {
		setupHeader.refresh();
	}

	void setHeaderData(String data) {
		traceHeaderPanel.setTraceHeaderData(data);
	}
	
	public boolean checkPage() {
		// Commits the panel's edits to the trace header before the page is left; returning true
		// means this page never blocks advancing.
		traceHeaderPanel.saveTraceHeaderData();
		return true;
	}
	
	static class SetupHeaderPanel extends SetupPanel {
		private final TPWizardPageHeader owner;
		
		SetupHeaderPanel(TPWizardPageHeader owner) {
			this.owner = owner;

			try {
				this.setLayout(new BorderLayout());
				// The assignments inside the expression update the owner's fields, so getHeader()
				// returns the same header object the panel edits.
				this.add(owner.traceHeaderPanel =
						new TraceHeaderPanel(owner.traceHeader = T6.getActiveHeaderData()), "Center");
			} catch(Exception e) {  }
		}
		
		public void enable(boolean enable) {  }

		public void validateSettings() {  }

		public void refresh() {
			// Fetches the active header again and stores it in owner.traceHeader as well, keeping
			// getHeader() in step with what the panel now shows.
			owner.traceHeaderPanel.replaceTraceHeader(owner.traceHeader = T6.getActiveHeaderData());			
		}

		public String getTitle() {
			return Res.getStringResource("WP3-1");
		}
		
	}
}
