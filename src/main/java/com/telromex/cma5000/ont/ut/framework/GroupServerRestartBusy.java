/*
 * Shows and hides one shared, modal, title-less busy dialog whose lower label grows a row of dots
 * while it is up. The static methods keep a single `shown` flag so that repeated popup or popdown
 * calls do not reopen or rehide the window; a popup while already shown only swaps the message.
 * The dialog is built once, when the class is first used. Showing, hiding and timer changes are
 * queued to the event dispatching thread, while message changes repaint at once on the calling
 * thread.
 */
package com.telromex.cma5000.ont.ut.framework;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

class GroupServerRestartBusy {
	private static boolean shown = false;
	private static BusyInfoDlg dlg = new BusyInfoDlg();
	private GroupServerRestartBusy() {}

	/**
	 * Shows the busy window on the event dispatching thread
	 */
	static void popup() {
		popup(null);
	}

	static void popup(String message) {
		// When already shown, a null message is passed on to setMessage, which clears the label to
		// "".
		if (shown) {
			setMessage(message);
			return;
		}
		// The flag is set before the show is queued, so a second call arriving before the dialog
		// appears still takes the update-only branch.
		shown = true;
		dlg.popup(message);
	}

	static void popdown() {
		if (!shown)
			return;
		shown = false;
		dlg.popdown();
	}

	static void setMessage(String message) {
		dlg.setMessage(message, true);
	}

	private static class BusyInfoDlg extends CMA5000JDialog {
		private JLabel progressLabel = new JLabel();
		private JLabel messageLabel = new JLabel();
		/**
		 * Fires every 200 ms, adding one dot per tick. At 45 characters the text resets to "." and
		 * then gets one more dot, so the cycle runs from ".." up to 45 dots, about 8.8 s per
		 * round.
		 */
		Timer timer = new Timer(200, new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				String s = progressLabel.getText();
				if (s.length() == 45)
					s = ".";
				s += ".";
				progressLabel.setText(s);
			}
		});

		BusyInfoDlg() {
			JPanel panel1 = new JPanel(new GridLayout());
			JPanel panel2 = new JPanel(new BorderLayout());
			Border border1 = BorderFactory.createCompoundBorder(
					new EtchedBorder(EtchedBorder.RAISED, Color.white,
							new Color(134, 134, 134)), BorderFactory
							.createEmptyBorder(10, 10, 10, 10));

			setResizable(false);
			setModal(true);

			Container contentPane = getContentPane();

			contentPane.setLayout(new BorderLayout());

			progressLabel.setFont(new java.awt.Font("Dialog", Font.BOLD, 30));
			progressLabel.setBorder(border1);
			progressLabel.setText(".");

			messageLabel.setFont(new java.awt.Font("Dialog", Font.PLAIN, 22));
			messageLabel.setBorder(BorderFactory.createEtchedBorder());
			messageLabel.setHorizontalAlignment(SwingConstants.CENTER);
			messageLabel.setText("");

			panel1.add(messageLabel, null);
			panel2.add(progressLabel, BorderLayout.CENTER);
			contentPane.add(panel1, BorderLayout.CENTER);
			contentPane.add(panel2, BorderLayout.SOUTH);
			pack();

			removeTitleBar();

			// Set after pack(), so the fixed 400 by 200 size replaces the packed size before the
			// dialog is centred.
			setSize(400, 200);

			center(CENTERED_SCREEN);
		}

		void popup(String message) {
			// Unlike the outer popup, a null message leaves the previous text in place.
			if (message != null)
				setMessage(message, false);
			popup();
		}

		void popup() {
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					timer.start();
					// Resets the dots on every show, so each busy period starts from a single dot.
					progressLabel.setText(".");
					// Because the dialog is modal, show() does not return until the dialog is
					// hidden; the popdown runnable queued later still runs, since Swing keeps
					// dispatching events during a modal show.
					show();
				}
			});
		}

		void popdown() {
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					timer.stop();
					hide();
				}
			});
		}

		private void setMessage(String message, boolean show) {
			messageLabel.setText((message == null) ? "" : message);
			if (show) {
				// paintImmediately redraws the label straight away instead of waiting for a queued
				// repaint.
				Dimension d = messageLabel.getSize();
				messageLabel.paintImmediately(0, 0, d.width, d.height);
			}
		}
	}
}
