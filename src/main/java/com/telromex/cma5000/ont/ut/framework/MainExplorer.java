/*
 * Static controller for one shared file-explorer dialog. explore either opens the dialog or asks
 * it to close, and the state field records whether show is still running. The dialog is created on
 * first use and then reused. Its filter list is built once, when the dialog class is initialized,
 * from Instruments.getFileLaunchSupported: one filter per instrument factory, then a PDF filter,
 * then an all-files filter. The launch button hands the selected files to the main frame's
 * launchInstrument and then hides the dialog.
 */
package com.telromex.cma5000.ont.ut.framework;

import java.awt.Cursor;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.StringTokenizer;
import java.util.Vector;

class MainExplorer {
	private static MainExplorerDlg dlg = null;
	private static final short STATE_INACTIVE = 0;
	private static final short STATE_ACTIVE = 1;
	private static short state = STATE_INACTIVE;

	private MainExplorer() {
	}

	static boolean isActive() {
		return state != STATE_INACTIVE;
	}

	/**
	 * Toggles: when inactive it opens the dialog, and while show is still running it asks the
	 * dialog to close.
	 */
	static void explore() {
		if (state == STATE_INACTIVE)
			show();
		else if (state == STATE_ACTIVE)
			cancel();
	}

	/**
	 * Expects dlg to exist already, since it is dereferenced without a check. While the dialog
	 * reports itself busy, the request only beeps and the dialog stays visible.
	 */
	static void cancel() {
		if (dlg.isBusy()) {
			Toolkit.getDefaultToolkit().beep();
		}
		else {
			dlg.hide();
		}
	}

	/**
	 * state is set to ACTIVE before anything else and set back to INACTIVE only after dlg.show()
	 * returns. During that span, explore and handleFileRequest take the cancel path.
	 */
	private static void show() {
		state = STATE_ACTIVE;
		MainFrame frame = CMA5000.getMainFrame();
		// Wait cursor covers the one-time dialog construction, which builds the filter list. The
		// cursor is cleared before refresh and show.
		frame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		if (dlg == null) {
			dlg = new MainExplorerDlg();
			// Registered only once, when the dialog is created, so exit requests from the explorer
			// component go through cancel and respect the busy check.
			dlg.getExplorerComponent().addExplorerExitEventListener(new ExplorerExitListener() {
				public void exitRequested(ExplorerExitEvent event) {
					cancel();
				}
			});
		}
		frame.setCursor(null);
		// Refreshes the listing on every open, because the dialog object is reused between
		// openings.
		dlg.getExplorerComponent().refresh();
		dlg.show();
		state = STATE_INACTIVE;
	}

	private static class MainExplorerDlg extends ExplorerDlg {
		private explorer component = getExplorerComponent();
		/**
		 * The initial selection is the last filter, which is the all-files entry. The static
		 * filters array is already filled here, because class initialization finishes before any
		 * instance field initializer runs.
		 */
		private FilterChooser filterChooser = new FilterChooser(filters, filters.length - 1);
		private static ExplorerFilter[] filters;
		private ExplorerControl launchBtn;

			static {
				Vector supported = Instruments.getFileLaunchSupported();
				int numSupported = supported.size();
				// Add Pdf, All Files
				filters = new ExplorerFilter[numSupported + 2];
				for (int i = 0; i < numSupported; i++) {
					InstrumentFactory instrumentFactory = (InstrumentFactory)supported.get(i);
					String extensions[] = null;
					// Splits a ';'-separated extension list, so "a;b" gives {"a","b"}. An
					// extension with no tokens leaves extensions null. The label still shows the
					// raw string, as in "(*.a;b)".
					StringTokenizer extension = new StringTokenizer(instrumentFactory.getExtension(), ";");
					int numTokens = extension.countTokens();
					if (numTokens > 0) {
						extensions = new String[numTokens];
						int t = 0;
						while (extension.hasMoreTokens())
							extensions[t++] = extension.nextToken();
					}
					filters[i] = new ExplorerFilter(new StringBuffer().append(instrumentFactory.getTechnologyName()).append(": ").append(instrumentFactory.getSafeTitle()).append(" (*.").append(instrumentFactory.getExtension()).append(")").toString(), extensions);
				}
				filters[numSupported] = new ExplorerFilter("Adobe Acrobat (*.PDF)", "pdf");
				filters[numSupported + 1] = new ExplorerFilter(new StringBuffer().append(Res.getStringResource("EX9")).append(" (*)").toString(), "");
			}

		/**
		 * Routes file requests into the same toggle as explore. While the dialog is open this
		 * becomes a cancel request.
		 */
		protected void handleFileRequest() {
			MainExplorer.explore();
		}

		MainExplorerDlg() {
			super(CMA5000.getMainFrame());
			ActionListener actionListener = new ActionListener() {
				public void actionPerformed(ActionEvent event) {
					ExplorerFilter selectedFilter = (ExplorerFilter)filterChooser.getSelectedFilter();
					filterChooser.dismiss();
					component.setFilter(selectedFilter);
					// Launch is enabled for every filter except the last, all-files one.
					MainExplorerDlg.this.setLaunchEnabled(selectedFilter != filters[filters.length - 1]);
				}
			};
			filterChooser.setActionListener(actionListener);
			component.setFilter((ExplorerFilter)filterChooser.getSelectedFilter());
			ExplorerControl filterBtn = new ExplorerControl(Res.getStringResource("EX10"));
			filterBtn.addExplorerControlEventListener(new ExplorerControlListener() {
				public void controlActivated(ExplorerControlEvent event) {
					filterChooser.show();
				}
			});
			launchBtn = new ExplorerControl(Res.getStringResource("EX11"));
			// Starts disabled, which matches the initial all-files selection.
			setLaunchEnabled(false);
			launchBtn.addExplorerControlEventListener(new ExplorerControlListener() {
				public void controlActivated(ExplorerControlEvent event) {
					File fileList[] = event.getFileList();
					if (fileList == null || fileList.length == 0)
						return;
					// Only the first selected file decides which instrument factory is used, but
					// the whole list is passed on. If no factory supports that file, nothing
					// happens and the dialog stays open.
					InstrumentFactory instrumentFactory = Instruments.getFileLaunchSupported(fileList[0]);
					if (instrumentFactory == null)
						return;
					CMA5000.getMainFrame().launchInstrument(instrumentFactory, InstrumentActivationEvent.LAUNCH_DATAFILE, fileList);
					MainExplorerDlg.this.hide();
				}
			});
			try {
				component.addExplorerControl(filterBtn);
				component.addExplorerControl(launchBtn);
			}
			catch (Exception exception) {
				SystemMonitor.throwable(exception);
			}
		}

		void setLaunchEnabled(boolean enabled) {
			launchBtn.getComponent().setEnabled(enabled);
		}
	}
}
