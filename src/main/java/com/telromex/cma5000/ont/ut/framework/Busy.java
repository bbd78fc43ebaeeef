package com.telromex.cma5000.ont.ut.framework;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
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

/**
 *  Busy - The Busy class is a common class for popping up and down the
 *  busy dialog. The busy dialog is used when running long tasks to give the
 *  user a visual indication that work is being done but input should be
 *  disabled. A common usage is:
 *
 *  <code>
 *
 *       // popup the modal busy dialog
 *       Busy.popup("Working ...");
 *       <task>
 *
 *       // pop down the busy window
 *       Busy.popdown();
 *
 *  </code>
 *
 *  Calls to popup/popdown should always be in pairs in the same method.
 */
public class Busy
{
	// flag so we don't pop up the busy frame more than one time
	private static boolean shown = false;

	// dialog to keep the user busy
	private static BusyInfoDlg dlg = new BusyInfoDlg();


	/**
	 *  Constructor in hidden since there is no need to instantiate this class.
	 */
	private Busy()
	{
	}

	/**
	 *  Busy - Pop up the busy window
	 */
	public static void popup(String message)
	{
		// The shown flag turns nested popups into no-ops. A null message is ignored and leaves the
		// flag unset.
		if( shown || message == null)
			return;

		shown = true;

		dlg.popup(message);
	}

	/**
	 *  Busy - Pop up the busy window
	 */
	public static void popup(String message,String message2)
	{
		if( shown || message == null)
			return;

		shown = true;

		dlg.popup(message,message2);
	}


	/**
	 *  Busy - Pop down the busy window and stop the timer
	 *  that refreshes the busy window
	 */
	public static void popdown()
	{
		// popdown without a matching popup does nothing.
		if( !shown )
			return;

		shown = false;

		dlg.popdown();
	}

	/**
	 *  setSize sets the size of the busy info dialog
	 *
	 *@param  w  width of the dialog
	 *@param  h  height of the dialog
	 */
	public static void setSize(int w, int h)
	{
		dlg.setSize(w, h);
	}


	/**
	 *  BusyInfoDlg
	 */
	private static class BusyInfoDlg extends CMA5000JDialog
	{
		//Set to make the update timer stop and hide the dialog
		private boolean stop;

		//Message labels
		private JLabel progressLabel = new JLabel();
		private JLabel messageLabel = new JLabel();
		private JLabel messageLabel2 = new JLabel();

		//Update the progress label every 200ms
		Timer timer = new Timer(200,new ActionListener(){
			public void actionPerformed(ActionEvent ae)
			{
				// When stop is set, the timer stops and the dialog hides; the label is still
				// updated on that tick.
				if(getsetStop(false,false)){
					timer.stop();
					setVisible(false);
				}
				String s = progressLabel.getText();
				// Dots grow by one every 200 ms. At 45 characters the text restarts as "..", so a
				// cycle takes 43 ticks, about 8.6 s.
				if(s.length() == 45){
					s = ".";
				}
				s = s + ".";
				progressLabel.setText(s);
			}
		});


		/**
		 *  Constructor
		 */
		BusyInfoDlg()
		{
			JPanel panel1 = new JPanel(new GridLayout(2,1));
			panel1.setBorder(BorderFactory.createEtchedBorder());
			JPanel panel2 = new JPanel(new BorderLayout());
			Border border1 = BorderFactory.createCompoundBorder(new EtchedBorder(EtchedBorder.RAISED,Color.white, new Color(134, 134, 134)),BorderFactory.createEmptyBorder(10,10,10,10));
			setResizable(false);
			Container contentPane = getContentPane();
			contentPane.setLayout(new BorderLayout());
			progressLabel.setFont(new Font("Dialog", Font.BOLD, 30));
			progressLabel.setBorder(border1);
			progressLabel.setText( ".");
			messageLabel.setFont(new Font("Dialog", Font.PLAIN, 22));
			messageLabel.setHorizontalAlignment(SwingConstants.CENTER);
			messageLabel.setText("Working");
			messageLabel2.setFont(new Font("Dialog", Font.PLAIN, 22));
			messageLabel2.setHorizontalAlignment(SwingConstants.CENTER);
			messageLabel2.setText("");
			panel1.add(messageLabel, null);
			panel1.add(messageLabel2, null);
			panel2.add(progressLabel, BorderLayout.CENTER);
			contentPane.add(panel1, BorderLayout.CENTER);
			contentPane.add(panel2, BorderLayout.SOUTH);
			removeSystemMenu();
			// Modal, so setVisible(true) blocks its caller until the timer hides the dialog.
			setModal(true);
			pack();
			// The fixed 400x200 size replaces the packed size before centering.
			setSize(400,200);
			center(CENTERED_SCREEN);
		}

		/**
		 *  Set/get the stop member with thread synchronization
		 */
		private synchronized boolean getsetStop(boolean set,boolean value)
		{
			if(set){
				stop = value;
				return stop;
			}
			else{
				return stop;
			}
		}

		/**
		 *  popup - Pop up the busy window
		 */
		void popup(String message)
		{
			if( message != null )
				setMessage(message);

			popup();
		}

		/**
		 *  popup - Pop up the busy window
		 */
		void popup(String message,String message2)
		{
			if( message != null )
				setMessage(message,message2);

			popup();
		}


		/**
		 *  popup - Pop up the busy window by setting up the popup data and
		 *  setting off the Swing event queue item that will pop up the
		 *  window.
		 */
		void popup()
		{
			// Queued on the event thread. Stop is cleared before the timer starts, so a stop left
			// from an earlier popdown cannot close the new dialog on its first tick.
			SwingUtilities.invokeLater( new Runnable(){
				public void run()
				{
					//Make sure the stop flag is turned off
					getsetStop(true,false);

					//Start the update timer
					timer.start();

					//Initialize the progress label
					progressLabel.setText(".");

					//Make the dialog visible
					setVisible(true);
				}
			});
		}

		/**
		 *  popdown - Pop down the busy window by posting to the Swing event
		 *  queue and turning on the 'stop' flag.  The timer will catch the
		 *  flag and pop down the dialog
		 */
		void popdown()
		{
			// Queued after any pending popup runnable, so stop is set only after popup has cleared
			// it; the next timer tick then hides the dialog.
			SwingUtilities.invokeLater( new Runnable(){
				public void run()
				{
					//Turn on the stop flag
					getsetStop(true,true);
				}
			});
		}

		/**
		 *  setMessage
		 */
		private void setMessage(String message)
		{
			messageLabel.setText(message);
			messageLabel2.setText("");
		}

		/**
		 *  setMessage
		 */
		private void setMessage(String message,String message2)
		{
			messageLabel.setText(message);
			messageLabel2.setText(message2);
		}

	}
}
