/*
 * Shows one table row per trace that the trace manager reports, and drives the softkeys and the
 * parameters panel from the table selection. The panel keeps its own list of traces, updated from
 * add and drop notifications. The table model holds only a row count, and the cell renderer reads
 * every displayed value from the trace at the same list index, so the list and the model must
 * change together. Softkeys 0–7 are save, keep, make primary, hide, show, drop, view and load; the
 * nested handler calls back into this panel's private actions, which turn selected rows into trace
 * IDs and pass them to the instrument or the trace manager. All listeners are registered in the
 * constructor.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import com.telromex.cma5000.ont.ut.framework.InstrumentPropertyChangeEvent;
import com.telromex.cma5000.ont.ut.framework.InstrumentStateChangeEvent;
import com.telromex.cma5000.ont.ut.framework.softkeyEnabler;
import com.telromex.cma5000.ont.ut.framework.softkeyHelper;
import com.telromex.cma5000.ont.ut.framework.softkeyLayer;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

/**
 * A table panel showing the overlays managed by the
 * {@link TraceManager}.
 */
public class OverlayManagerPanel extends JPanel implements
		ListSelectionListener, TraceManagerListener, T6Listener,
		OTDRPropertyListener {

	/**
	 * Softkey labels, read from the resources once when the class loads; key 2 uses both MAKE and
	 * PRIMARY, and each other key uses one label.
	 */
	private static final String SAVE_BTN_LABEL =
		otdrBaseRes.getStringResource("OLM1");
	private static final String KEEP_BTN_LABEL =
		otdrBaseRes.getStringResource("OLM2");
	private static final String MAKE_BTN_LABEL =
		otdrBaseRes.getStringResource("OLM3");
	private static final String PRIMARY_BTN_LABEL =
		otdrBaseRes.getStringResource("OLM4");
	private static final String HIDE_BTN_LABEL =
		otdrBaseRes.getStringResource("OLM5");
	private static final String SHOW_BTN_LABEL =
		otdrBaseRes.getStringResource("OLM6");
	private static final String DROP_BTN_LABEL =
		otdrBaseRes.getStringResource("OLM7");
	private static final String VIEW_BTN_LABEL =
		otdrBaseRes.getStringResource("OLM8");
	private static final String LOAD_BTN_LABEL =
		otdrBaseRes.getStringResource("OLM9");

	/**
	 * Column headers, in the same order as the COL_* indices below; the renderer and the mouse
	 * handler depend on that order.
	 */
	private static final String FILENAME =
		otdrBaseRes.getStringResource("OLM10");
	private static final String WAVELENGTH =
		otdrBaseRes.getStringResource("OLM11");
	private static final String PULSEWIDTH =
		otdrBaseRes.getStringResource("OLM12");
	private static final String RANGE =
		otdrBaseRes.getStringResource("OLM13");
	private static final String RESOLUTION =
		otdrBaseRes.getStringResource("OLM14");
	private static final String IOR =
		otdrBaseRes.getStringResource("OLM15");
	private static final String BSC =
		otdrBaseRes.getStringResource("OLM16");

	// column index
	private static final short COL_FILE	 		=	0;
	private static final short COL_LASER		=	1;
	private static final short COL_PULSE		=	2;
	private static final short COL_RANGE		=	3;
	private static final short COL_RESOL		=	4;
	private static final short COL_IOR			=	5;
	private static final short COL_BSC			=	6;

	/**
	 * Traces in row order: element i is drawn in table row i. traceManagerNotification keeps it in
	 * step with the model's row count, and the renderer and every action index into it by row.
	 */
	private Vector traces = new Vector(1);
	private otdrBase instrument;
	JTable table;
	private softkeyLayerOverlayMgr overlaySoftkeyLayer = null;
	/**
	 * Read by the labeler, which blanks key 7 when this is false, and by the enabler.
	 */
	private boolean loadEnabled = true;
	private TraceParametersPanel traceParametersPanel;

	/**
	 * Constructor.
	 * @param instrument The base instrument.
	 */
	public OverlayManagerPanel(otdrBase instrument) {
		this.instrument = instrument;
		TraceManager traceManager = instrument.getTraceManager();

		// traces table
		table = new JTable(
				new otdrTableModel(this, 0,
						new String[] { FILENAME, WAVELENGTH, PULSEWIDTH,
								RANGE, RESOLUTION, IOR, BSC}));
		table.getTableHeader().setFont(
				table.getTableHeader().getFont().deriveFont(Font.BOLD));
		table.setRowHeight(30);
		// The renderer is registered for Object.class, the column class that DefaultTableModel
		// reports, so it draws every cell.
		table
				.setDefaultRenderer(Object.class,
						new cellRenderer(this));
		JScrollPane scrollOverTable = new JScrollPane(table);

		setLayout(new BorderLayout());
		add(scrollOverTable, BorderLayout.CENTER);
		traceParametersPanel = new TraceParametersPanel(instrument);
		add(traceParametersPanel, BorderLayout.SOUTH);

		// register
		table.getSelectionModel().addListSelectionListener(this);
		// The selected column is turned into a model index, so the IOR and BSC columns are still
		// found after the user reorders columns.
		table.addMouseListener(new MouseAdapter() {
			public void mouseReleased(MouseEvent e) {
				int column = table.convertColumnIndexToModel(table.getSelectedColumn());
				if (column == COL_IOR
						|| column == COL_BSC)
					editIorBsc(column == COL_IOR);
			}
		});
		// Registers for trace file, trace manager and property events; the softkey layer is built
		// last because its parts reach back into this panel.
		instrument.addT6Listener(this);
		traceManager.addTraceManagerListener(this);
		instrument.getProperties().addOtdrPropertyListener(this);
		overlaySoftkeyLayer = new softkeyLayerOverlayMgr(this, instrument);
	}


	/**
	 * Check if any recalled traces have been modified, and if so,
	 * query the user whether to save them.
	 */
	public void querySaveTraces() {
		TraceManager traceManager = instrument.getTraceManager();
		Vector traces = traceManager.getTraces(true);
		int numTraces = traces.size();
		for (int i=0; i<numTraces; i++) {
			T6 t6 = ((Trace)traces.get(i)).getT6();
			// Each trace that is both recalled and ORL-modified gets its own dialog, in list
			// order; other traces are never asked about.
			if (t6.isRecalled()
					&& t6.isORLModified()) {
				int ret = JOptionPane.showConfirmDialog(null,
						otdrBaseRes.getStringResource("ORL02"),
						otdrBaseRes.getStringResource("ORL03"),
						JOptionPane.YES_NO_OPTION,
						JOptionPane.QUESTION_MESSAGE);

				// Only Yes saves; closing the dialog leaves the file as it is.
				if (ret == JOptionPane.YES_OPTION)
					t6.saveFile();
			}
		}
	}


	/**
	 * Get the softkey layer.
	 * @return The overlay manager's softkey layer.
	 */
	public softkeyLayer getSoftkeyLayer() {
		return overlaySoftkeyLayer;
	}


	/**
	 * Enable the Load softkey.
	 * @param loadEnabled True if the Load softkey should be enabled.
	 */
	public void setLoadEnabled(boolean loadEnabled) {
		// The labeler is refreshed before the enabler, so key 7's label is set to the load label
		// or to blank before its enabled state is set.
		this.loadEnabled = loadEnabled;
		overlaySoftkeyLayer.refreshLabeler();
		overlaySoftkeyLayer.refreshEnabler();
		// The header buttons stay disabled while a test is active.
		traceParametersPanel.enableHeaderButtons(
				!instrument.getTraceManager().isTestActive());
	}


	/**
	 * Add a key listener to the OverlayManagerPanel table.
	 * @param listener The KeyListener.
	 */
	public void addKeyListenerToTable(KeyListener listener) {
		table.addKeyListener(listener);
	}


	/**
	 * Remove a key listener from the OverlayManagerPanel table.
	 * @param listener The KeyListener.
	 * @see #addKeyListenerToTable
	 */
	public void removeKeyListenerFromTable(KeyListener listener) {
		table.removeKeyListener(listener);
	}


	/**
	 * Select the unsaved primary trace.
	 */
	public void setUnsavedPrimarySelected() {
		// Selects only the first primary trace that is not saved; if there is none, the selection
		// is left unchanged.
		int numTraces = traces.size();
		for (int i=0; i<numTraces; i++) {
	    Trace trace = (Trace)traces.get(i);
			if (trace.isPrimary()
					&& !trace.getT6().isSaved()) {
				table.setRowSelectionInterval(i, i);
				return;
			}
		}
	}


	// ==== implements ListSelectionListener ====
	public void valueChanged(ListSelectionEvent event) {
		// Ignores the in-between events sent while a selection is still being dragged, so the
		// buttons are set once, for the final selection.
		if (event.getValueIsAdjusting())
			return;
		configureButtons();
    int[] selection = table.getSelectedRows();
    // The parameters panel shows a trace only when exactly one row is selected; with no rows or
    // several rows it gets null.
    traceParametersPanel.setTrace(
      selection.length == 1
      ? (Trace)traces.get(selection[0]) : null);
	}


	// ==== implements TraceManagerListener ====
	public void traceManagerNotification(TraceManagerEvent event) {
		switch (event.getEventType()) {
		// New traces are appended, so existing rows keep their indices. Row 0 is selected only if
		// nothing was selected; setDefaultSelection already sets the buttons when it makes a
		// selection, so configureButtons runs here only when it did not.
		case TraceManagerEvent.TRACE_ADDED:
			Vector addedTraces = event.getTraceList();
			int numAdded = addedTraces.size();
			for (int i=0; i<numAdded;i++)
				traces.add(addedTraces.get(i));
			((otdrTableModel)table.getModel()).setRowCount(traces.size());
			if (!setDefaultSelection(0))
				configureButtons();
			break;

		case TraceManagerEvent.TRACE_DROPPED: {
			// The selection is read before any row is removed, because removing rows changes it.
			int[] selection = table.getSelectedRows();
			Vector droppedTraces = event.getTraceList();
			int numDropped = droppedTraces.size();
			for (int i=0; i<numDropped; i++) {
				Object droppedTrace = droppedTraces.get(i);
				// Traces that are not in the list are skipped. The index is looked up before the
				// element is removed, so the same position is removed from the model.
				if (traces.contains(droppedTrace)) {
					int ndx = traces.indexOf(droppedTrace);
					traces.remove(droppedTrace);
					((otdrTableModel)table.getModel()).removeRow(ndx);
				}
			}
			// Reselects at the last previously selected row, or at 100 if there was none;
			// setDefaultSelection moves that back to the last row. Example: old last selection 4
			// with 3 rows left selects row 2.
			if (!setDefaultSelection(selection.length > 0 ?
					selection[selection.length-1] : 100))
				configureButtons();

			if (traces.size() == 0)
				traceParametersPanel.setTrace(null);
		} break;

		// Visibility, primary and template changes can change fonts and colours, so the table is
		// repainted.
		case TraceManagerEvent.TRACE_VISIBLE:
			table.repaint();
			configureButtons();
			break;

		case TraceManagerEvent.TRACE_PRIMARY:
			table.repaint();
			configureButtons();
			break;

		// Keep status appears in no rendered cell, so only the buttons are updated.
		case TraceManagerEvent.TRACE_KEEP:
			configureButtons();
			break;

		case TraceManagerEvent.TRACE_TEMPLATE:
			table.repaint();
			configureButtons();
			break;
		}
	}


	// ==== implements OTDRPropertyListener ====
	public void otdrPropertyChange(OTDRPropertyEvent event) {
		switch (event.getType()) {
		// Units change how range and resolution are displayed; all other property types are
		// ignored.
		case OTDRPropertyEvent.DISTANCE_UNITS_CHANGE:
			table.repaint();
			traceParametersPanel.refresh();
			break;
		}
	}

	// ==== implements T6Listener ====
	public void T6Changed(T6Event event) {
		// Filename and live-convert change the text in cells; live-convert and analysis change the
		// enable rules, which use liveness and the event count. Every event is passed to the
		// parameters panel.
		int type = event.getType();
		// make sure table gets updated
		if (type == T6Event.FILENAME
				|| type == T6Event.LIVE_CONVERT)
			table.repaint();
		if (type == T6Event.LIVE_CONVERT)
			configureButtons();
		if (type == T6Event.ANALYSIS)
			configureButtons();
    traceParametersPanel.T6Changed(event);
	}


	/**
	 * Make the selected trace the primary trace.
	 */
	private void makePrimary() {
		// Uses the first selected row and expects at least one; key 2 is enabled only when exactly
		// one row is selected.
		instrument.setPrimary(
			((Trace)traces.get(table.getSelectedRows()[0])).getTraceID());
	}


	/**
	 * Save the selected trace.
	 */
	private void saveTrace() {
		Trace trace = (Trace)traces.get(table.getSelectedRows()[0]);
		// The primary trace is saved through its own path; other traces are saved by ID.
		if (trace.isPrimary())
			instrument.savePrimaryTrace();
		else
			instrument.saveTrace(trace.getTraceID());
	}


	/**
	 * Keep the selected traces.
	 */
	private void keepTrace() {
		// All selected traces are marked kept in one call.
		int[] rows = table.getSelectedRows();
		int[] keepIds = new int[rows.length];
		for (int i=0; i<rows.length; i++)
			keepIds[i] = ((Trace)traces.get(rows[i])).getTraceID();
		instrument.getTraceManager().setKeep(keepIds, true);
	}


	/**
	 * Hide or show the selected traces.
	 * @param hide True to hide, false to show.
	 */
	private void hideTrace(boolean hide) {
		int[] rows = table.getSelectedRows();
		int[] ids = new int[rows.length];
		for (int i=0; i<rows.length; i++)
			ids[i] = ((Trace)traces.get(rows[i])).getTraceID();
		// The visible flag passed on is the opposite of hide.
		instrument.getTraceManager().setVisible(ids, !hide);
	}


	/**
	 * Drop the selected traces.
	 */
	private void dropTrace() {
		int[] rows = table.getSelectedRows();
		int[] drop = new int[rows.length];
		for (int i=0; i<rows.length; i++)
			drop[i] = ((Trace)traces.get(rows[i])).getTraceID();
		// All selected traces are dropped in one call. If the primary was among them, the trace
		// manager then chooses a new primary.
		instrument.getTraceManager().dropTrace(drop);

		// make sure there is a primary selected
		if (instrument.getTraceManager().getPrimary() == null)
			instrument.getTraceManager().selectPrimary();
	}


	/**
	 * Edit the IOR or BSC for the current selection.
	 * @param isIor True if IOR should be edited; false for BSC.
	 */
	final void editIorBsc(boolean isIor) {
		int[] rows = table.getSelectedRows();
		// Beeps and does nothing unless exactly one row is selected and its trace is not live.
		if (rows.length != 1) {
			Toolkit.getDefaultToolkit().beep();
			return;
		}
		Trace trace = (Trace)traces.get(rows[0]);
		if (trace.isLive()) {
			Toolkit.getDefaultToolkit().beep();
			return;
		}
		T6 t6 = trace.getT6();

		// pop up the appropriate dialog
		if (isIor) {
			PopInputIOR inputIOR = new PopInputIOR(t6.getIOR());
			inputIOR.setVisible(true);
			// The value is written back only if the dialog was not cancelled.
			if (!inputIOR.isCanceled())
				t6.setIOR(inputIOR.getIOR());
		} else {
			PopInputBSC inputBSC = new PopInputBSC(t6.getBSC());
			inputBSC.setVisible(true);
			if (!inputBSC.isCanceled())
				t6.setBSC(inputBSC.getBSC());
		}
	}


	/**
	 * Select a default row if nothing is selected.
	 * @param ndx The table row of interest
	 * @return True if a default selection was made.
	 */
	private boolean setDefaultSelection(int ndx) {
		// Acts only when nothing is selected, and moves ndx back to the last row if it is too
		// large. Example: ndx 100 with 3 rows selects row 2. It returns true only after calling
		// configureButtons itself.
		if (table.getSelectedRows().length == 0) {
			int interval = ndx;
			int rowCount = ((otdrTableModel)table.getModel()).getRowCount();
			if (rowCount < ndx+1)
				interval = rowCount - 1;
			table.getSelectionModel().setSelectionInterval(interval, interval);
			configureButtons();
			return true;
		}
		return false;
	}


	/**
	 * Enable the appropriate buttons for the current selection.
	 */
	private void configureButtons() {
		// Softkey states are refreshed only while this panel's layer is the current one, so the
		// keys of another layer that is showing are not changed.
		if (instrument.isCurrentSoftkeyLayer(overlaySoftkeyLayer))
			overlaySoftkeyLayer.refreshEnabler();

		// the template button needs a single analysed, non-template trace
		boolean enable = false;
		Trace trace = null;
		int[] rows = table.getSelectedRows();
		if (rows.length == 0)
			enable = false;
		else
			trace = (Trace)traces.get(rows[0]);
		// Example: if two rows are selected, this is false even when the first trace has events
		// and is not a template.
		if (trace == null)
			enable = false;
		else
			enable = (trace.getT6().getFasEventCount() > 0)
				&& !trace.isTemplate()
				&& (rows.length == 1);
		traceParametersPanel.enableTemplateButton(enable);
	}



	/**
	 * Softkey layer for this panel. The labeler, enabler, helper and handler all use the literal
	 * key numbers 0–7, and those numbers must mean the same key in all four.
	 */
	private static class softkeyLayerOverlayMgr extends OTDRSoftkeyLayer  {

		private final int SAVE_ID;
		private final int KEEP_ID;
		private final int PRIMARY_ID;
		private final int HIDE_ID;
		private final int SHOW_ID;
		private final int DROP_ID;
		private final int VIEW_ID;
		private final int LOAD_ID;

		private final OverlayManagerPanel panel;

		softkeyLayerOverlayMgr(OverlayManagerPanel mgrPanel,
				otdrBase instrument) {
			super(instrument);
			panel = mgrPanel;

			SAVE_ID = 0;
			KEEP_ID = 1;
			PRIMARY_ID = 2;
			HIDE_ID = 3;
			SHOW_ID = 4;
			DROP_ID = 5;
			VIEW_ID = 6;
			LOAD_ID = 7;

			// register softkeys
			setLabeler(new labeler(this, this));
			setEnabler(new enabler(this));
			setHandler(new handler(this, instrument, this));
			setHelper(new helper(this));
		}

		void refreshEnabler() {
			getEnabler().refresh();
		}

		void refreshLabeler() {
			getLabeler().refresh();
		}

		/**
		 * The layer ignores instrument state and property changes.
		 */
		public void instrumentStateChange(InstrumentStateChangeEvent event) { }
		public void instrumentPropertyChange(InstrumentPropertyChangeEvent event) { }

		static class labeler extends OTDRSoftkeyLabeler {
			private final softkeyLayerOverlayMgr mgr;

			labeler(softkeyLayerOverlayMgr mgr, softkeyLayerOverlayMgr layer) {
				super(layer);
				this.mgr = mgr;
			}

			public void refresh() {
				label();
			}


			/**
			 * Labels every softkey up to the instrument's count; any key above 7 gets an empty
			 * label.
			 */
			public void label() {
				int numSoftkeys = mgr.getBaseInstrument().getNumSoftkeys();
				for (int i=0; i<numSoftkeys; i++)
					label(i);
			}


			public void label(int keyId) {
				otdrBase instrument = mgr.getBaseInstrument();
				String label = "";
				switch (keyId) {
				case 0: label = SAVE_BTN_LABEL; break;
				case 1: label = KEEP_BTN_LABEL; break;
				// Key 2 gets both texts through the four-argument call and returns before the
				// general setSoftkeyLabel call.
				case 2: {
						instrument.setSoftkeyLabel(keyId,
							MAKE_BTN_LABEL, PRIMARY_BTN_LABEL, false);
						return;
					}
				case 3: label = HIDE_BTN_LABEL; break;
				case 4: label = SHOW_BTN_LABEL; break;
				case 5: label = DROP_BTN_LABEL; break;
				case 6: label = VIEW_BTN_LABEL; break;
				case 7: label = (mgr.panel.loadEnabled) ? LOAD_BTN_LABEL : ""; break;
				}

				// A failure is printed and labeling continues, so one bad key does not stop the
				// rest from being labeled.
				try {
					instrument.setSoftkeyLabel(keyId, label);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		static class enabler extends softkeyEnabler {

			private final softkeyLayerOverlayMgr mgr;
			private boolean propKeysEnabled;

			enabler(softkeyLayerOverlayMgr mgr) {
				this.mgr = mgr;
				propKeysEnabled = false;
			}

			public void refresh() {
				enable();
			}

			// determine which buttons should be enabled
			public void enable() {
				// With no rows selected, only load can be enabled. Otherwise save, make primary
				// and view need a single row. Show is on when any selected trace is hidden; hide
				// is on when any is visible, but never when the selection includes the primary or
				// a template. Example: primary visible plus one hidden trace gives show on, hide
				// off, drop on.
				int[] rows = mgr.panel.table.getSelectedRows();
				int numSoftkeys = mgr.getBaseInstrument().getNumSoftkeys();

				if (rows.length == 0) {
					for (int i=0; i<numSoftkeys; i++)
						enable(i, false);
					enable(7, mgr.panel.loadEnabled);
					return;
				}

				enable(0, rows.length == 1);
				enable(2, rows.length == 1);
				enable(6, rows.length == 1);

				boolean allVisible = true;
				boolean allHidden = true;
				boolean allKept = true;
				boolean liveTrace = false;
				boolean isPrimary = false;
				boolean isTemplate = false;
				boolean testActive = mgr.panel.instrument.getTraceManager().isTestActive();

				for (int i=0; i<rows.length; i++) {
					Trace trace = (Trace)mgr.panel.traces.get(rows[i]);
					if (trace.isVisible())
						allHidden = false;
					else
						allVisible = false;
					if (trace.isPrimary())
						isPrimary = true;
					if (!trace.isKeep())
						allKept = false;
					if (trace.isLive())
						liveTrace = true;
					if (trace.isTemplate())
						isTemplate = true;
				}
				enable(4, !allVisible);
				enable(3, !allHidden);
				if (isPrimary || isTemplate)
					enable(3, false);

				// The rules for make primary and view check only the first selected row.
				Trace trace = ((Trace)mgr.panel.traces.get(rows[0]));

				if (trace.isPrimary() || testActive || !trace.isVisible())
					enable(2, false);

				if (!trace.isPrimary() || trace.isLive())
					enable(6, false);

				enable(5, true);

				// if the selection holds the primary and a live trace, disable everything
				if (isPrimary && liveTrace) {
					for (int i=0; i<numSoftkeys; i++)
						enable(i, false);
				}

				// Keep needs at least one trace that is not kept and no live trace in the
				// selection.
				enable(1,	!allKept && !liveTrace);

				// if any simultaneous test is active then disable load
				enable(7, mgr.panel.loadEnabled && !testActive);
			}

			private void enable(int keyId, boolean enable) {
				mgr.getBaseInstrument().setSoftkeyEnabled(keyId, enable);
			}

			/**
			 * The one-argument form does nothing; all enabling is done in enable().
			 */
			public void enable(int keyId) { }
		}


		static class helper extends softkeyHelper {
			private final softkeyLayerOverlayMgr mgr;

			helper(softkeyLayerOverlayMgr mgr) {
				this.mgr = mgr;
			}

			public void refresh() {
				help();
			}

			public void help() {
				int numSoftkeys = mgr.getBaseInstrument().getNumSoftkeys();
				for (int i=0; i<numSoftkeys; i++)
					help(i);
			}

			/**
			 * Help topic per key; keys above 7 get an empty ID. Failures are ignored.
			 */
			public void help(int keyId) {
				String helpID = "";
				otdrBase instrument = mgr.getBaseInstrument();
				switch (keyId) {
				case 0: helpID = "csh_save_softkey_htm"; break;
				case 1: helpID = "csh_keep_softkey_htm"; break;
				case 2: helpID = "csh_cycle_primary_softkey_htm"; break;
				case 3: helpID = "csh_hide_softkey_htm"; break;
				case 4: helpID = "csh_show_softkey_htm"; break;
				case 5: helpID = "csh_drop_softkey_htm"; break;
				case 6: helpID = "csh_view_softkey_htm"; break;
				case 7: helpID = "csh_load_softkey_htm"; break;
				}

				try {
					instrument.setSoftkeyHelp(keyId, helpID,
							instrument.getHelpSet());
				} catch (Exception e) { }
			}
		}


		static class handler extends OTDRSoftkeyHandler {

			private final softkeyLayerOverlayMgr mgr;

			handler(softkeyLayerOverlayMgr mgr,
							otdrBase instrument,
							softkeyLayerOverlayMgr layer) {
				super(instrument, layer);
				this.mgr = mgr;
			}

			/**
			 * Keys outside 0–7 are ignored.
			 */
			public void handleKey(int keyId) {
				switch (keyId) {
				case 0:	mgr.panel.saveTrace(); break;
				case 1: mgr.panel.keepTrace(); break;
				case 2: mgr.panel.makePrimary(); break;
				case 3: mgr.panel.hideTrace(true); break;
				case 4: mgr.panel.hideTrace(false); break;
				case 5: mgr.panel.dropTrace(); break;
				case 6: mgr.handleView(); break;
				case 7: mgr.handleLoad(); break;
				}
			}
		}

		private void handleLoad() {
			getBaseInstrument().load();
		}

		private void handleView() {
			getBaseInstrument().usePrimaryView();
		}
	}


	/**
	* Create our own cell renderer.
	*/
	private static class cellRenderer extends DefaultTableCellRenderer {

		private final OverlayManagerPanel panel;

		private cellRenderer(OverlayManagerPanel panel) {
			this.panel = panel;
			setHorizontalAlignment(SwingConstants.CENTER);
		}

		/**
		 * The font is first reset to plain, because the renderer is reused for every cell. Visible
		 * traces are drawn bold and hidden ones italic.
		 */
		private void setRowDisabled(boolean isVisible) {
			setFont(getFont()
					.deriveFont(Font.PLAIN)
					.deriveFont(isVisible ? Font.BOLD : Font.ITALIC));
		}


		public Component getTableCellRendererComponent(JTable table,
				Object value, boolean isSelected, boolean hasFocus,
				int row, int column) {

			// The superclass sets the default colours first; the model holds no values, so each
			// value below replaces the null it was given.
			super.getTableCellRendererComponent(
					table, value, isSelected, hasFocus, row, column);

			// No row sorter is set on the table, so the view row is also the index into traces.
			Trace trace = (Trace)panel.traces.get(row);
			column = table.convertColumnIndexToModel(column);

			switch (column) {
			case COL_FILE:
				setValue(trace.getT6().getFilename());
				break;

			case COL_LASER:
				setValue(trace.getT6().getWavelengthNominal());
				break;

			case COL_PULSE:
				setValue(trace.getT6().getPulsewidth());
				break;

			case COL_RANGE:
				// A live trace shows the plug-in's current range; a stored trace shows the range
				// from its file.
				setValue(trace.isLive()
					? panel.instrument.getPlugIn().getRangeNominal()
					: trace.getT6().getRangeNominal());
				break;

			case COL_RESOL:
				setValue(trace.getT6().getResoNominal());
				break;

			case COL_IOR:
				setValue(FiberTypeButton.getIORFormatter().format(trace.getT6().getIOR()));
				break;

			case COL_BSC:
				setValue(FiberTypeButton.getBSCFormatter().format(trace.getT6().getBSC()));
				break;

			default:
				break;
			}

			// Every cell in a row uses the trace's colour. IOR and BSC cells are forced to a white
			// background, while other cells keep the background the superclass chose.
			setForeground(trace.getColor());
			setRowDisabled(trace.isVisible());

			// make sure iOr and BSC cells are white
			if (column == COL_IOR
					|| column == COL_BSC)
				setBackground(Color.white);

			return this;
		}
	}


	/**
	 * To make the table readonly.
	 */
	private static class otdrTableModel extends DefaultTableModel {

		private final OverlayManagerPanel panel;

		otdrTableModel(OverlayManagerPanel panel,
				int numRows, String[] cols) {
			super(cols, numRows);
			this.panel = panel;
		}


		/**
		 * No cell can be edited in the table; IOR and BSC are changed through the dialogs opened
		 * by the mouse handler.
		 */
		public boolean isCellEditable(int row, int column) {
			return false;
		}
	}
}
