/*
 * Runs the main window: first a chain of Swing timers that discover hardware, plug-ins and
 * instruments, then a center area that switches among the startup panel, the mode (selection)
 * panel, an update panel and the panel of the instrument currently in front. Running instruments
 * occupy a fixed array of slots. Each creation, foregrounding, backgrounding or destruction is
 * broadcast as an InstrumentManagerEvent to registered listeners, the frame included, which update
 * the task bar and the routing of frame requests. Task bar buttons, hardware-key buttons and frame
 * requests are dispatched to the foreground instrument, a requesting dialog, or built-in fallbacks
 * such as printing and the file explorer. Frame requests are ignored until startup() has run to
 * the end of its last timer.
 */
package com.telromex.cma5000.ont.ut.framework;

import com.telromex.cma5000.ont.ut.plaf.CMA5000ThemeBase;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.net.URL;
import java.util.Date;
import java.util.Vector;

import javax.help.CSH;
import javax.help.HelpSet;
import javax.swing.FocusManager;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.UIManager;
import javax.swing.WindowConstants;

//	Desktop Manager class.
//	This class extends the CMA5000JFrame.
//

class MainFrame extends CMA5000JFrame implements
		Serializable, ActionListener, BatteryInfoRequestListener,
		InstrumentManagerListener {

	// System colors

	private static final int COLOR_SCROLLBAR = 0;
	private static final int COLOR_BACKGROUND = 1;
	private static final int COLOR_ACTIVECAPTION = 2;
	private static final int COLOR_INACTIVECAPTION = 3;
	private static final int COLOR_MENU = 4;
	private static final int COLOR_WINDOW = 5;
	private static final int COLOR_WINDOWFRAME = 6;
	private static final int COLOR_MENUTEXT = 7;
	private static final int COLOR_WINDOWTEXT = 8;
	private static final int COLOR_CAPTIONTEXT = 9;
	private static final int COLOR_ACTIVEBORDER = 10;
	private static final int COLOR_INACTIVEBORDER = 11;
	private static final int COLOR_APPWORKSPACE = 12;
	private static final int COLOR_HIGHLIGHT = 13;
	private static final int COLOR_HIGHLIGHTTEXT = 14;
	private static final int COLOR_BTNFACE = 15;
	private static final int COLOR_BTNSHADOW = 16;
	private static final int COLOR_GRAYTEXT = 17;
	private static final int COLOR_BTNTEXT = 18;
	private static final int COLOR_INACTIVECAPTIONTEXT = 19;
	private static final int COLOR_BTNHIGHLIGHT = 20;
	private static final int COLOR_3DDKSHADOW = 21;
	private static final int COLOR_3DLIGHT = 22;
	private static final int COLOR_INFOTEXT = 23;
	private static final int COLOR_INFOBK = 24;
	private static final int COLOR_HOTLIGHT = 26;
	private static final int COLOR_GRADIENTACTIVECAPTION = 27;
	private static final int COLOR_GRADIENTINACTIVECAPTION = 28;
	private static final int COLOR_MENUHILIGHT = 29;
	private static final int COLOR_MENUBAR = 30;

	/**
	 * Period of clockTimer and also its initial delay, so the first time update appears one second
	 * after construction.
	 */
	private static final int CLOCK_UPDATE_INTERVAL_MS = 1000;

	static final int MODE_BUTTON = 0;
	final static int DESKTOP_BUTTON = 1;

	/**
	 * Lock kinds stored in lockType by setLocked: a remote lock is lifted only by a remote request
	 * and an application lock only by a local one, while LOCKED_APP_SILENT also leaves the power
	 * key enabled during the lock.
	 */
	static final short LOCKED_REMOTE = 0;
	static final short LOCKED_APP = 1;
	static final short LOCKED_APP_SILENT = 2;

	/**
	 * Values of frameMode; the frame enters STARTUP_MODE through setStartupMode, and
	 * setSelectionMode, setForegroundApp and setUpdateMode move it among the other three.
	 */
	static final int STARTUP_MODE = 0;
	static final int SELECTION_MODE = 1;
	static final int INSTRUMENT_MODE = 2;
	static final int UPGRADE_MODE = 3;

	/**
	 * Height handed to both task bar panels; the pause and keyboard buttons are sized 53 pixels
	 * high to fit inside it.
	 */
	static final int TASKBAR_HEIGHT = 55;

	/**
	 * When true, the constructor removes the native title bar and registers the frame with
	 * WinUtility; titleBarPanel is added only when it is true and no Windows title bar is present.
	 */
	private boolean isShell;

	// Flags for when the resources have been discovered.

	private boolean instrumentsComplete = false;
	private boolean pluginsComplete = false;
	private boolean talksetComplete = false;
	private boolean lightSourceComplete = false;
	private boolean powersupplyComplete = false;
	private boolean powerComplete = false;
	private boolean jackComplete = false;
	private boolean bayAdapterComplete = false;

	/**
	 * Set by the keyboard and OTP discovery timers; startupMonitor1 waits on keyboardComplete and
	 * startupMonitor2 on OTPProjectComplete, which is set directly when the OTP option is absent
	 * or disabled.
	 */
	private boolean keyboardComplete = false;
	private boolean OTPProjectComplete = false;

	/**
	 * Swing timers that poll each discovery in startup(); each stops itself and clears its field
	 * once its discovery reports completion, and several start the next timer in the chain.
	 */
	private Timer startupMonitor1;
	private Timer startupMonitor2;
	private Timer sysInfoTimer;
	private Timer pluginTimer;
	private Timer instrumentTimer;
	private Timer powersupplyTimer;
	private Timer powerTimer;
	private Timer jackTimer;
	private Timer bayAdapterTimer;
	private Timer keyboardTimer;
	private Timer OTPProjectTimer;
	private Timer versionTimer;
	private Timer talksetTimer;
	private Timer lightSourceTimer;

	/**
	 * Result of the latest powerdownComplete poll in powerDownPlugins, reset to false before each
	 * plug-in.
	 */
	private boolean powerdownComplete;

	// Flag to allow for event firing only after all startup
	// activities are complete.
	private boolean startupComplete = false;

	/**
	 * Number of slots in activeApps, which caps how many instruments, the status app included, can
	 * run at once; setActiveInstrument shows an error when every slot is taken.
	 */
	private static int MAX_APPS = 14;

	// maximum number of active viewers
	private static int MAX_VIEWERS = 5;

	/**
	 * -1 matches no mode constant, so every is...Mode() check is false until startup() calls
	 * setStartupMode.
	 */
	private int frameMode = -1;

	/**
	 * frameListener objects that receive frame requests when no dialog is the requestor;
	 * stateChanged adds the foreground instrument and removes it when it is backgrounded or
	 * destroyed.
	 */
	private Vector listeners = new Vector(1);
	/**
	 * fireSwapEvent forwards a swap only when exactly one listener is registered here.
	 */
	private Vector embeddedAppSwapListeners = new Vector(1);

	/**
	 * locked and lockType together describe the current lock; lockType is meaningful only while
	 * locked is true.
	 */
	private boolean locked = false;
	private short lockType;

	/**
	 * Cached backlight state; setLightOn compares against it to skip writing the registry again
	 * for an unchanged value.
	 */
	private boolean backLightOn = true;

	/**
	 * Placed at the top only in shell mode without a Windows title bar, and in that case it also
	 * receives the clock text.
	 */
	private TitleBarPanel titleBarPanel = new TitleBarPanel();
	/**
	 * The two task bar panels are cards "0" and "1" of taskBarContainer; the frame's own buttons
	 * all go on taskBarPanel.
	 */
	private TaskBarPanel taskBarPanel;
	private TaskBarPanel taskBarPanelApps;
	private JPanel taskBarContainer;
	private CardLayout taskBarContLayout;
	/**
	 * Center panel during STARTUP_MODE; discovery stages append their status panels to it through
	 * addStartupPanel.
	 */
	private StartupPanel startupPanel = new StartupPanel();
	/**
	 * Center panel in SELECTION_MODE, populated only after the last startup monitor sees every
	 * discovery done.
	 */
	private ModePanel modePanel = new ModePanel(this);
	private TaskBarButton helpBtn = new TaskBarButton();
	private TaskBarButton desktopBtn = new TaskBarButton();

	/**
	 * Hidden until an EmbeddedAppSwapListener registers, and hidden again when the last one is
	 * removed.
	 */
	private TaskBarButton swapBtn = new TaskBarButton("NEXT==>", null);

	/**
	 * Stays null unless keyboard discovery finishes with soft keys enabled, so the mode-switching
	 * code null-checks it.
	 */
	private JToggleButton keyboardBtn = null;
	/**
	 * Present only until startup is released; both release paths remove it from the task bar and
	 * set this field to null.
	 */
	private TaskBarToggleButton pauseBtn;

	/**
	 * Hardware-key buttons, added to the task bar and wired to actionPerformed only when
	 * setSelectionMode leaves STARTUP_MODE with no jack board or a non-local one.
	 */
	private TaskBarButton hwPrintBtn = new TaskBarButton(new ImageIcon(
			getClass().getResource("hwPrint.gif")));
	private TaskBarButton hwFileBtn = new TaskBarButton(new ImageIcon(
			getClass().getResource("hwFile.gif")));
	private TaskBarButton hwHelpBtn = new TaskBarButton(new ImageIcon(
			getClass().getResource("hwHelp.gif")));
	private TaskBarButton hwSetupBtn = new TaskBarButton(new ImageIcon(
			getClass().getResource("hwSetup.gif")));
	private TaskBarButton hwStopBtn = new TaskBarButton(new ImageIcon(
			getClass().getResource("hwStop.gif")));
	private TaskBarButton hwStartBtn = new TaskBarButton(new ImageIcon(
			getClass().getResource("hwStart.gif")));
	/**
	 * Closes the foreground app; it is disabled while the foreground app is a StatusListener and
	 * hidden while a native app runs.
	 */
	private TaskBarButton appClose = new TaskBarButton(new ImageIcon(getClass()
			.getResource("close.gif")));
	/**
	 * Task bar entry for the status app, added only with multi-app support; stateChanged updates
	 * its look to follow the foreground instrument.
	 */
	public TaskBarAppButton sysButton = new TaskBarAppButton(Res
			.getStringResource("AAAJ0"), null);
	/**
	 * The running app whose panel fills the center; null when the mode panel is showing or nothing
	 * has been launched.
	 */
	private RunningApp foregroundApp = null;
	/**
	 * Fixed slots for running apps; a null slot is free, and setActiveInstrument and
	 * startupStatusApp both take the lowest free index.
	 */
	private RunningApp activeApps[] = new RunningApp[MAX_APPS];
	/**
	 * Status instrument created by startupStatusApp, or null when the status app is not configured
	 * to run; attention markers and the multi-app close path go through it.
	 */
	private StatusInstrument systemStatus = null;

	/**
	 * Pairs a running instrument with the factory that made it, so the frame can hand the instance
	 * back to that factory on close; only the status app's entry is registered as an
	 * InstrumentManagerListener, in startupStatusApp.
	 */
	private class RunningApp implements InstrumentManagerListener {
		private InstrumentFactory instrumentFactory = null;
		private Instrument instrument = null;

		/**
		 * Instrument is the application is in foreground or not
		 * 
		 * @return true if Instrument at foreground, false otherwise
		 */
		public boolean isForegroundState() {
			// Compared with equals against the frame's current foregroundApp; false whenever
			// nothing is in front.
			return foregroundApp != null && foregroundApp.equals(this);
		}

		/**
		 * Return the Instrument.
		 * 
		 * @return The Instrument.
		 */
		Instrument getInstrument() {
			return (instrument);
		}

		/**
		 * Return the InstrumentFactory.
		 * 
		 * @return The InstrumentFactory.
		 */

		InstrumentFactory getFactory() {
			return (instrumentFactory);
		}

		public RunningApp(int i, InstrumentFactory factory, Instrument instr) {
			instrumentFactory = factory;
			instrument = instr;
		}

		/**
		 * Keeps the instrument's foreground flag in step with manager events: any event that does
		 * not foreground this instrument, including BACKGROUND events for other apps, clears the
		 * flag.
		 */
		public void stateChanged(InstrumentManagerEvent evnt) {
			boolean newstate = (evnt.getState() == InstrumentManagerEvent.STATE_FOREGROUND)
					&& evnt.getInstrument().equals(instrument);

			if (newstate) {
				// Only promotion happens here; clearing foregroundApp is left to the frame's own
				// methods.
				foregroundApp = this;
			}
			instrument.setForeground(newstate);
		}

	}

	// Marks the instrument as requesting attention unless it is in the
	// foreground.
	synchronized void attentionRequested(Instrument instr, boolean attention) {
		// Without a status app there is nowhere to show the marker, so the request is dropped; a
		// foreground instrument's request always clears its marker because the flag is ANDed with
		// !isForeground().
		if (systemStatus != null) {
			systemStatus.setAttnReq(instr, !instr.isForeground() && attention);
		}
	}

	/**
	 * Clears the attention marker of a closing or newly foregrounded app; does nothing when the
	 * status app or the app is missing.
	 */
	private void removeAttentionCandidate(RunningApp app) {
		if (systemStatus != null) {
			if (app != null) {
				systemStatus.setAttnReq(app.instrument, false);
			}
		}
	}

	/**
	 * Returns without effect for null or the app already in front, so repeated clicks refire
	 * nothing. Every other app is sent BACKGROUND and demoted before the new panel goes in, and
	 * FOREGROUND is fired last, so listeners see the final state. The center panel is swapped
	 * without revalidation; callers revalidate and repaint.
	 */
	private void setForegroundApp(RunningApp appToBeForegrounded) {
		if ((appToBeForegrounded == null)
				|| appToBeForegrounded.equals(foregroundApp)) {
			return;
		}
		foregroundApp = appToBeForegrounded;
		// The status app cannot be closed through appClose, so the button is disabled while it is
		// in front.
		if (foregroundApp.getInstrument() instanceof StatusListener) {
			appClose.setEnabled(false);
		} else {
			appClose.setEnabled(true);
		}
		for (int i = 0; i < activeApps.length; i++) {
			if (activeApps[i] != null) {
				if (activeApps[i] != appToBeForegrounded) {
					fireInstrumentManagerEvent(new InstrumentManagerEvent(this,
							activeApps[i].getInstrument(),
							InstrumentManagerEvent.STATE_BACKGROUND));
					activeApps[i].getInstrument().setForeground(false);
				}
			}
		}

		appToBeForegrounded.getInstrument().setForeground(true);
		JPanel foregroundInstrumentPanel = foregroundApp.getInstrument()
				.getPanel();
		setCENTERPanel(foregroundInstrumentPanel, false);
		// Moves keyboard focus into the newly shown instrument panel.
		foregroundInstrumentPanel.requestDefaultFocus();
		setFrameMode(INSTRUMENT_MODE);
		setMainTitle(foregroundApp.getInstrument().getSafeTitle());
		// Clear the attention marker of the new foreground application.
		removeAttentionCandidate(foregroundApp);
		fireInstrumentManagerEvent(new InstrumentManagerEvent(this,
				foregroundApp.getInstrument(), InstrumentManagerEvent.STATE_FOREGROUND));
	}

	/**
	 * Returns to the mode panel as a local request; without multi-app support this destroys the
	 * foreground app if it agrees to deactivate.
	 */
	public void SetMainMenu() {
		setSelectionMode(false);
	}

	/**
	 * Matches tab titles ignoring case, so "setup" finds a tab titled "Setup"; returns -1 when no
	 * tab matches.
	 */
	public int GetMainMenuTab(String TabName) {
		for (int i = 0; i < modePanel.tabbedPane.getComponentCount(); i++) {
			if (modePanel.tabbedPane.getTitleAt(i).equalsIgnoreCase(TabName)) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Selects the named tab when found, then shows the mode panel, so an unknown name still shows
	 * it on its current tab; any exception is swallowed.
	 */
	public void SetMainMenu(String TabName) {
		try {
			int nTab = GetMainMenuTab(TabName);
			if (nTab >= 0) {
				modePanel.tabbedPane.setSelectedIndex(nTab);
			}
			setSelectionMode(false);
		} catch (Exception e) {
			return;
		}
	}

	/**
	 * Filled in by talkset and light-source discovery; null until then, and hidden until
	 * setSelectionMode leaves STARTUP_MODE.
	 */
	private JButton talksetBtn = null;
	private JButton lightSourceBtn = null;

	/**
	 * Kept in a field so the listener can remove itself from pauseBtn once the pause is released.
	 */
	private ActionListener pauseBtnActionListener;

	/**
	 * Mirrors the state last applied by setComponentsDisabled, so repeated calls with the same
	 * value do nothing.
	 */
	private boolean componentsDisabled = false;

	/**
	 * BorderLayout root: title bar at NORTH, the current center panel at CENTER and
	 * taskBarContainer at SOUTH.
	 */
	JPanel mainPanel = new JPanel();

	/**
	 * Started in the constructor; each tick writes the formatted current time to the task bar or
	 * the title bar.
	 */
	Timer clockTimer;

	/****************************************************************************
	 * Main help set.
	 ***************************************************************************/
	HelpSet helpSetMain = null;

	/**************************************************************************
	 * inHelpContextMode indicates if currently in help context mode and waiting
	 * for user to click on something.
	 *************************************************************************/
	private boolean inHelpContextMode = false;

	/**************************************************************************
	 * Listener for active help context tracking.
	 *************************************************************************/
	private CSH.DisplayHelpAfterTracking helpAfterTracking = null;

	/**************************************************************************
	 * centerPanel is the panel that always appears in the center of the main
	 * frame (either the startup panel, the mode panel, the instrument panel.
	 *************************************************************************/
	private JPanel centerPanel = null;

	// Multi-application support is disabled on MW90010A and MW90012A.
	private boolean multiAppSupportEnable;

	/**
	 * Set only when SCPI remote control is enabled and its construction succeeds; otherwise null.
	 */
	private ScpiRemoteControl scpiRemoteControl;

	/**
	 * Constructor for the MainFrame object.
	 * 
	 * @param isShell
	 *            Whether or not this is a shell.
	 * @param isDevelopment
	 *            Whether or not this is development.
	 */
	public MainFrame(boolean isShell, boolean isDevelopment) {
		super(Installation.getSystem());

		// Multi-app support needs the property and neither an MW90010A nor an MW90012A
		// installation; without it, leaving or closing an app destroys it.
		multiAppSupportEnable = (CMA5000Properties.isMultiAppSupportEnable() && !Installation.isMW90010A() && !Installation
				.isMW90012A());

		this.isShell = isShell;

		// Card "0" holds the frame's own buttons; stateChanged switches back to it whenever the
		// app in front does not call for the second card.
		taskBarPanel = new TaskBarPanel(MainFrame.this,
				TASKBAR_HEIGHT, 2, 2);
		taskBarPanelApps = new TaskBarPanel(MainFrame.this,
				TASKBAR_HEIGHT, 2, 2);
		taskBarContLayout = new CardLayout();
		taskBarContainer = new JPanel(taskBarContLayout);
		taskBarContainer.add(taskBarPanel, "0");
		taskBarContainer.add(taskBarPanelApps, "1");

		pauseBtn = new TaskBarToggleButton(Res.getStringResource("AY"));

		// Initialize the last button in the taskbar, the pause/resume.
		pauseBtn.setPreferredSize(new Dimension(100, 53));
		// The button starts pressed when auto-pause is configured, and startupMonitor2 then waits
		// for the user to release it instead of moving straight to the mode panel.
		pauseBtn.setSelected(CMA5000Properties.isAutoPause());
		pauseBtnActionListener = new ActionListener() {
			// Acts only on a release after startup has finished; a release before that leaves the
			// button unpressed, and startupMonitor2 then continues by itself. The steps repeat the
			// end of startupMonitor2: report startup complete, show the mode panel, enable help
			// and desktop, drop the pause button, then auto-restore or auto-launch.
			public void actionPerformed(ActionEvent evt) {
				if (!pauseBtn.isSelected() && startupComplete) {
					Power.StartupComplete();
					setSelectionMode(false);
					helpBtn.setEnabled(true);
					enableDesktopButton(true);
					taskBarPanel.removeBtnGrp2(pauseBtn);
					// The listener unhooks itself and pauseBtn is nulled, so this block runs at
					// most once.
					pauseBtn.removeActionListener(pauseBtnActionListener);
					pauseBtn = null;
					Vector autoRestores = InstrumentAutoRestore.get();
					if (CMA5000Properties.isAutoRestoreEnabled()
							&& (autoRestores.size() > 0)
							&& (JackBoard.isJackMW90010A() == false && JackBoard
									.isJackMW90012A() == false)) {
						int index = 0;
						int lastRun = 0;

						// Chooses the entry with the largest getIndex() above zero: for indices 3,
						// 7 and 5 the choice is element 1. When no index exceeds zero, element 0
						// is used.
						for (int i = 0; i < autoRestores.size(); i++) {
							if (autoRestores.elementAt(i) != null) {
								InstrumentAutoRestore temp = ((InstrumentAutoRestore) autoRestores
										.elementAt(i));
								if (temp.getIndex() > lastRun) {
									lastRun = temp.getIndex();
									index = i;
								}
							}
						}
						if (autoRestores.elementAt(index) != null) {
							// Deferred to the event thread so the restore starts after this
							// handler returns.
							SwingUtilities.invokeLater(((InstrumentAutoRestore) autoRestores
									.elementAt(index)));
						}
					} else if (CMA5000Properties.isAutoLaunchEnabled()
							|| JackBoard.isJackMW90010A()
							|| JackBoard.isJackMW90012A()
							|| Installation.isMW90010A()
							|| Installation.isMW90012A()) {
						SwingUtilities.invokeLater(new InstrumentAutoLaunch()); // run
																				// in
																				// swing
																				// thread
					}
				}
			}
		};
		pauseBtn.addActionListener(pauseBtnActionListener);

		getContentPane().add(mainPanel);

		// Closing the window goes through desktopRequest with a confirmation instead of disposing
		// the frame.
		setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent evt) {
				desktopRequest(true);
			}
		});

		try {
			// helpBtn, desktopBtn and appClose stay hidden through startup; setSelectionMode
			// reveals them when it leaves STARTUP_MODE.
			helpBtn.setVisible(false);
			desktopBtn.setVisible(false);

			swapBtn.setVisible(false);
			appClose.setVisible(false);

			mainPanel.setLayout(new BorderLayout());
			titleBarPanel.setProductName();

			helpBtn.setIcon(new ImageIcon(getClass().getResource(
					"ContextHelp.gif")));
			desktopBtn.setIcon(new ImageIcon(getClass().getResource(
					"Windows.gif")));

			// The custom title bar is shown only in shell mode when no Windows title bar exists.
			if ((!WinUtility.isWinTitleBarPresent()) && (isShell)) {
				mainPanel.add(titleBarPanel, BorderLayout.NORTH);
			}

			setCENTERPanel(startupPanel, false);

			taskBarPanel.addBtnGrp1(desktopBtn);
			taskBarPanel.addBtnGrp1(helpBtn);

			// MW90010A and MW90012A installations get no close button on the task bar.
			if (Installation.isMW90010A() == false
					&& Installation.isMW90012A() == false) {
				taskBarPanel.addBtnGrp1(appClose);
			}

			sysButton.setVisible(false);
			if (multiAppSupportEnable)
				taskBarPanel.addBtnGrp1(sysButton);

			taskBarPanel.addBtnGrp1(swapBtn);
			taskBarPanel.addBtnGrp2(pauseBtn);

			appClose.addActionListener(this);
			helpBtn.setEnabled(false);
			enableDesktopButton(false);

		} // End try

		catch (Exception e) {
			SystemMonitor.throwable(e);
		}

		// Replaces the global focus manager, which affects focus traversal for the whole
		// application, not just this frame.
		FocusManager.setCurrentManager(new CMA5000FocusManager(MainFrame.this));
		desktopBtn.addActionListener(this);
		swapBtn.addActionListener(this);
		helpBtn.addActionListener(this);

		// Ticks every second on the event thread and formats the current time with the configured
		// date format; the text goes to the task bar when a Windows title bar is present,
		// otherwise to titleBarPanel.
		clockTimer = new Timer(CLOCK_UPDATE_INTERVAL_MS, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				String currentTime = CMA5000Properties.getDateFormat().format(
						new Date());

				if (WinUtility.isWinTitleBarPresent()) {
					taskBarPanel.setTime(currentTime);
				} else {
					titleBarPanel.setTime(currentTime);
				}
			}
		});
		clockTimer.setInitialDelay(CLOCK_UPDATE_INTERVAL_MS);
		clockTimer.start();
		// Both listeners react to UIManager property changes: one for mainPanel, and one that
		// reapplies the native system colors after a look-and-feel switch.
		UIManager.addPropertyChangeListener(new UISwitchListener(mainPanel));
		UIManager.addPropertyChangeListener(new UIListenerHelpMerger(this)); // set
																				// system
																				// colors.

		if (CMA5000Properties.isRemoteControlEnabled()) {
			// The SCPI controller is kept in a field for getScpiRemoteControl; the older
			// controller is wired to a handler instead. Construction failures are logged and the
			// frame carries on without remote control.
			if (CMA5000Properties.isRemoteControlSCPI()) {
				SystemMonitor.normal("SCPI Remote Control enabled.");
				System.out.println("SCPI Remote Control enabled.");
				try {
					scpiRemoteControl = new ScpiRemoteControl(this);
				} catch (Exception e) {
					SystemMonitor.throwable(e);
				}
			} else {
				SystemMonitor.normal("Old Remote Control enabled.");
				try {
					RemoteControl remoteControl = new RemoteControl();
					remoteControl
							.addRemoteControlListener(new RemoteControlHandler(
									this, remoteControl));
				} catch (Exception e) {
					SystemMonitor.throwable(e);
				}
			}
		}

		mainPanel.add(taskBarContainer, "South");
		setResizable(false);
		// The frame covers the screen size from Util and is placed at Util.POSITION_X,
		// Util.TASKBAR_HEIGHT.
		setSize(Util.getScreenSize());
		setLocation(Util.POSITION_X, Util.TASKBAR_HEIGHT);

		if (isShell) {
			removeTitleBar();
		}

		// Set this as the main frame for back door issues
		if (isShell) {
			WinUtility.setMainFrameProc(this);
		}

		// The frame listens to its own manager events so stateChanged can update the task bar
		// card, the frame listeners and sysButton.
		addInstrumentManagerListener(this);

		// The wait cursor stays until startupMonitor2 clears it at the end of startup.
		setCursor(new Cursor(Cursor.WAIT_CURSOR));
		show();
	}

	/**
	 * Gets the scpiRemoteControl.
	 * 
	 * @return The scpiRemoteControl.
	 */
	public ScpiRemoteControl getScpiRemoteControl() {
		return (scpiRemoteControl);
	}

	/****************************************************************************
	 * setFrameMode sets the current mode of the main frame.
	 */
	void setFrameMode(int newFrameMode) {
		// Plain assignment with no panel or button changes, so callers install the matching center
		// panel themselves.
		frameMode = newFrameMode;
	}

	/**
	 * Gets the frameMode.
	 * 
	 * @return The frameMode.
	 */
	int getFrameMode() {
		return (frameMode);
	}

	private boolean isStartupMode() {
		return (frameMode == STARTUP_MODE);
	}

	private boolean isSelectionMode() {
		return (frameMode == SELECTION_MODE);
	}

	private boolean isInstrumentMode() {
		return (frameMode == INSTRUMENT_MODE);
	}

	/**
	 * True when any slot holds an instrument that is not a StatusListener; the status app alone
	 * does not count.
	 */
	private boolean hasActiveInstrument() {
		for (int i = 0; i < activeApps.length; i++) {
			if (activeApps[i] != null) {
				if (activeApps[i].getInstrument() instanceof StatusListener) {
					continue;
				}
				return (true);
			}
		}
		return (false);
	}

	/**
	 * Path that skips the mode panel: launches the first discovered instrument, removes the pause
	 * button, shows desktop, help and close, rewires close to an unconfirmed desktopRequest, and
	 * marks startup complete so frame requests are processed. With no instruments the factory
	 * passed on is null.
	 */
	void showTestInstrument() {
		InstrumentFactory testFactory = ((Instruments.getNumInstruments() > 0) ? Instruments
				.getInstrumentFactory(0)
				: null);

		pauseBtn.removeActionListener(pauseBtnActionListener);
		launchInstrument(testFactory);
		sysButton.setEnabled(true);
		taskBarPanel.removeBtnGrp2(pauseBtn);
		pauseBtn.removeActionListener(this);
		pauseBtn = null;
		desktopBtn.setEnabled(true);

		desktopBtn.setVisible(true);
		taskBarPanel.addBtnGrp1(desktopBtn);

		helpBtn.setVisible(true);
		helpBtn.setEnabled(true);

		taskBarPanel.addBtnGrp1(helpBtn);
		appClose.removeActionListener(this);
		appClose.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				desktopRequest(false);
			}
		});
		appClose.setVisible(true);
		taskBarPanel.addBtnGrp1(appClose);

		startupComplete = true;

		show();
	}

	/**
	 * Sets the cENTERPanel.
	 * 
	 * @param panel
	 *            The cENTERPanel to set.
	 */
	void setCENTERPanel(JPanel panel, boolean revalidate) {
		// Removes the previous center panel first, so BorderLayout.CENTER holds one panel; pass
		// revalidate false only when the caller revalidates afterwards.
		removeCENTERPanel();

		centerPanel = panel;
		mainPanel.add(centerPanel, BorderLayout.CENTER);

		if (revalidate) {
			mainPanel.revalidate();
			mainPanel.repaint();
		}
	}

	private void removeCENTERPanel() {

		if (centerPanel != null) {
			mainPanel.remove(centerPanel);
		}

		centerPanel = null;
	}

	/***************************************************************************
	 * @see com.telromex.cma5000.ont.ut.framework.BatteryInfoRequestListener#batteryInfoRequest
	 ***************************************************************************/
	public void batteryInfoRequest(PowerStatus sourceComponent) {
		// Anchors the battery popup at the task bar's right edge: a task bar at screen point (0,
		// 545) that is 800 wide gives (800, 545).
		Point parentLocation = taskBarPanel.getLocationOnScreen();
		Point displayLocation = new Point(parentLocation.x
				+ taskBarPanel.getWidth(), parentLocation.y);

		sourceComponent.setBatteryInfoPopupLocation(displayLocation);
	}

	/**
	 * Standard launch with no arguments, treated as a local request.
	 */
	synchronized void launchInstrument(InstrumentFactory factory) {
		launchInstrument(factory, InstrumentActivationEvent.LAUNCH_STANDARD, null);
	}

	// added for plugIns
	synchronized void launchInstrument(InstrumentFactory factory, int pluginCandidates[][], boolean remoteControlled) {
		// On failure the mode panel is put back only if the frame is still in SELECTION_MODE; on
		// success setForegroundApp has already installed the instrument's panel.
		if (setActiveInstrument(factory, pluginCandidates, remoteControlled) == false) {
			if (isSelectionMode()) {
				setCENTERPanel(modePanel, false);
			}
		} else {
			setFrameMode(INSTRUMENT_MODE);
		}
		mainPanel.revalidate();
		mainPanel.repaint();
	}

	/**
	 * Same flow as the plug-in overload, for launches that carry a launch type and argument
	 * instead of plug-in candidate lists.
	 */
	synchronized void launchInstrument(InstrumentFactory factory, int launchType, Object launchArgs) {
		if (setActiveInstrument(factory, launchType, launchArgs, false) == false) {
			if (isSelectionMode()) {
				setCENTERPanel(modePanel, false);
			}
		} else {
			setFrameMode(INSTRUMENT_MODE);
		}
		mainPanel.revalidate();
		mainPanel.repaint();
	}

	/**
	 * Outside INSTRUMENT_MODE nothing happens. The foreground app is asked through
	 * queryDeActivation; false aborts, while an exception from the query is logged and the close
	 * goes ahead. Afterwards a local request with multi-app support brings the status app forward,
	 * and every other case shows the mode panel.
	 */
	private void closeForegroundApplication(boolean remoteControlled) {

		if (isInstrumentMode() && foregroundApp != null) {
			try {
				if (foregroundApp.getInstrument().queryDeActivation() == false) {
					return;
				}
			} catch (Throwable e) {
				SystemMonitor.throwable(e);
			}
		}

		if (isInstrumentMode()) {
			for (int i = 0; i < MAX_APPS; i++) {
				if (activeApps[i] == foregroundApp) {
					removeAttentionCandidate(activeApps[i]);
					activeApps[i] = null;
					break;
				}
			}

			setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			// resetActiveInstrument still reaches the app through foregroundApp even though its
			// slot has just been freed.
			resetActiveInstrument(remoteControlled);
			setCursor(null);

			if (multiAppSupportEnable && !remoteControlled)
				setForegroundInstrument(systemStatus);
			else
				SetMainMenu();

			mainPanel.revalidate();
			mainPanel.repaint();
		}

	}

	/*
	 * Brings the application of the given instrument to the foreground.
	 */
	void setForegroundInstrument(Instrument instr) {
		// Linear search by equals; an instrument that is not running, or null, leaves the frame
		// unchanged.
		for (int i = 0; i < activeApps.length; i++) {
			if (activeApps[i] != null) {
				if (activeApps[i].getInstrument().equals(instr)) {
					setForegroundApp(activeApps[i]);
					mainPanel.revalidate();
					mainPanel.repaint();
					break;
				}
			}
		}

	}

	/**
	 * Without multi-app support, leaving INSTRUMENT_MODE destroys the foreground app: a local
	 * request first asks it to deactivate and stops on refusal, a remote one does not ask. With
	 * multi-app support running apps are only sent BACKGROUND. From STARTUP_MODE it reveals the
	 * task bar controls and may add the hardware-key buttons; a call already in SELECTION_MODE
	 * returns after selecting sysButton.
	 */
	private synchronized void setSelectionMode(boolean remoteControlled) {

		// Without multi-application support the foreground application is
		// closed only when not remote controlled.
		boolean toForceCloseSingleApplication = !remoteControlled
				&& !multiAppSupportEnable;

		if (isInstrumentMode() && toForceCloseSingleApplication
				&& foregroundApp != null) {
			try {
				if (foregroundApp.getInstrument().queryDeActivation() == false) {
					return;
				}
			} catch (Throwable e) {
				SystemMonitor.throwable(e);
			}
		}

		sysButton.setSelected(true);

		if (!multiAppSupportEnable && isInstrumentMode()) {
			for (int i = 0; i < MAX_APPS; i++) {
				if (activeApps[i] == foregroundApp) {
					removeAttentionCandidate(activeApps[i]);
					activeApps[i] = null;
					break;
				}
			}
			if (isInstrumentMode()) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				resetActiveInstrument(false);
				setCursor(null);
			}

		} else if (isStartupMode()) {
			helpBtn.setVisible(true);
			desktopBtn.setVisible(true);
			sysButton.setVisible(true);
			appClose.setVisible(true);
			taskBarPanel.setOTPEnabled(JackBoard.isOTPOption()
					&& !CMA5000Properties.isOTPDisabled());

			if (keyboardBtn != null) {
				keyboardBtn.setVisible(true);
			}
			if (talksetBtn != null) {
				talksetBtn.setVisible(true);
			}
			if (lightSourceBtn != null) {
				lightSourceBtn.setVisible(true);
			}
			setMainTitle(null);
			// Equivalent to having no jack board or a non-local one, because && binds tighter than
			// ||.
			if (!JackBoard.isJack() || JackBoard.isJack()
					&& !JackBoard.isJackLocal()) {

				taskBarPanel.addBtnGrp2(hwPrintBtn);
				taskBarPanel.addBtnGrp2(hwFileBtn);
				taskBarPanel.addBtnGrp2(hwHelpBtn);
				taskBarPanel.addBtnGrp2(hwSetupBtn);
				taskBarPanel.addBtnGrp2(hwStopBtn);
				taskBarPanel.addBtnGrp2(hwStartBtn);

				hwPrintBtn.addActionListener(this);
				hwFileBtn.addActionListener(this);
				hwHelpBtn.addActionListener(this);
				hwSetupBtn.addActionListener(this);
				hwStopBtn.addActionListener(this);
				hwStartBtn.addActionListener(this);

				// Start and stop are only available with a jack board.
				if (!JackBoard.isJack()) {
					hwStartBtn.setEnabled(false);
					hwStopBtn.setEnabled(false);
				}
			}

		} else if (isSelectionMode()) {
			return;
		}
		// Common tail for every path except a refusal or an existing SELECTION_MODE: nothing stays
		// in front, each running app gets BACKGROUND, and STATE_MAINMENU is fired with a null
		// instrument.
		foregroundApp = null;
		setMainTitle("");
		appClose.setEnabled(false);
		for (int i = 0; i < activeApps.length; i++) {
			if (activeApps[i] != null) {
				fireInstrumentManagerEvent(new InstrumentManagerEvent(this,
						activeApps[i].getInstrument(),
						InstrumentManagerEvent.STATE_BACKGROUND));
			}
		}

		// On MW90010A and MW90012A the mode panel is never installed, so the previous center panel
		// stays in place.
		if (Installation.isMW90010A() == false
				&& Installation.isMW90012A() == false) {
			setCENTERPanel(modePanel, true);
		}
		setFrameMode(SELECTION_MODE);
		fireInstrumentManagerEvent(new InstrumentManagerEvent(this, null,
				InstrumentManagerEvent.STATE_MAINMENU));
	}

	/****************************************************************************
	 * setStartupMode sets the frame mode to STARTUP_MODE.
	 ***************************************************************************/
	synchronized void setStartupMode() {
		mainPanel.revalidate();
		mainPanel.repaint();

		setFrameMode(STARTUP_MODE);
	}

	/****************************************************************************
	 * setUpdateMode sets the frame mode to UPGRADE_MODE.
	 */
	synchronized void setUpdateMode(JPanel updatePanel, String title) {

		// Hides every task bar control so nothing can be started while the update panel is
		// showing.
		helpBtn.setVisible(false);
		desktopBtn.setVisible(false);
		sysButton.setVisible(false);
		pauseBtn.setVisible(false);
		appClose.setVisible(false);
		taskBarPanel.setOTPEnabled(false);

		if (keyboardBtn != null) {
			keyboardBtn.setVisible(false);
		}
		if (talksetBtn != null) {
			talksetBtn.setVisible(false);
		}
		if (lightSourceBtn != null) {
			lightSourceBtn.setVisible(false);
		}
		setMainTitle(title);
		setCENTERPanel(updatePanel, true);
		setFrameMode(UPGRADE_MODE);
	}

	void addStartupPanel(hwStartupPanel panel) {
		startupPanel.addStartupPanel(panel);
		// Paints synchronously so the new status panel shows at once rather than waiting for a
		// queued repaint.
		panel.paintImmediately(0, 0, panel.getWidth(), panel.getHeight());
	}

	void addStartupPeripheral(JLabel panel) {
		startupPanel.addPeripheral(panel);
	}

	void deActivateInstrument(boolean remoteControlled) {
		closeForegroundApplication(remoteControlled);
	}

	void deActivateInstrument(Instrument instrument) {
		// Acts only for the current foreground instrument; the close runs later on the event
		// thread as a local request, so it still goes through queryDeActivation.
		if (foregroundApp.getInstrument() == instrument) {
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					deActivateInstrument(false);
				}
			});
		}
	}

	/**
	 * Sets the lightOn.
	 * 
	 * @param on
	 *            The lightOn to set.
	 */
	void setLightOn(boolean on) {
		// Returns before touching the registry when the state is unchanged.
		if (backLightOn == on) {
			return;
		}

		backLightOn = on;
		// The registry value written is 1 for on and 0 for off.
		WinUtility.setRegistryKey(WinUtility.REG_HKEY_LOCAL_MACHINE,
				WinUtility.KEYPATH_BACKLIGHTON, WinUtility.KEY_BACKLIGHTON,
				((on) ? 1 : 0));
		WinUtility.setBackLightOn(this, on);
	}

	/**
	 * Gets the lightOn.
	 * 
	 * @return The lightOn.
	 */
	boolean isLightOn() {
		WinUtility
				.getRegistryKeyInt(WinUtility.REG_HKEY_LOCAL_MACHINE,
						WinUtility.KEYPATH_BACKLIGHTON,
						WinUtility.KEY_BACKLIGHTON);
		return (backLightOn);
	}

	/**
	 * Sets the lockedRemote.
	 * 
	 * @param locked
	 *            The lockedRemote to set.
	 */
	void setLockedRemote(boolean locked) {
		setLocked(locked, LOCKED_REMOTE);
	}

	/**
	 * Sets the locked.
	 * 
	 * @param locked
	 *            The locked to set.
	 * @param withUnlock
	 *            Whether the lock can be removed by the application.
	 */
	void setLocked(boolean locked, boolean withUnlock) {
		// withUnlock true maps to LOCKED_APP and false to LOCKED_APP_SILENT.
		setLocked(locked, ((withUnlock) ? LOCKED_APP : LOCKED_APP_SILENT));
	}

	/**
	 * Sets the locked.
	 * 
	 * @param locked
	 *            The locked to set.
	 * @param lockMode
	 *            The type of lock.
	 */
	private void setLocked(boolean locked, short lockMode) {

		// Locking while already locked does nothing, so the kind of the first lock is kept.
		if (this.locked == locked) {
			return; // No change.
		}

		// Example: after setLocked(true, true) the lock is LOCKED_APP; setLockedRemote(false) then
		// returns at the second check and the frame stays locked, while setLocked(false, false)
		// unlocks it.
		if (locked == false) {
			if (lockType == LOCKED_REMOTE && lockMode != LOCKED_REMOTE) {
				return; // local operatrion can't unlock a remote lock.
			} else if (lockType != LOCKED_REMOTE && lockMode == LOCKED_REMOTE) {
				return; // remote operation with local lock set.
			}
		}

		this.locked = locked;
		// lockType takes the mode of each accepted change, including the unlocking call.
		this.lockType = lockMode;

		// While locked, the power key stays enabled only for silent locks.
		Power.enablePowerKey(((locked == false) || (lockMode == LOCKED_APP_SILENT)));

		if (locked == false) {
			// On unlock the frame is brought back in front of other windows.
			WinUtility.setForegroundWindow(this);
		}

		// Disabling the frame blocks input to every component in it while the lock holds.
		setEnabled(locked == false);
		taskBarPanel.setLocked(locked, lockMode);

		if (foregroundApp != null) {
			// Only the foreground instrument is told about the change; background apps are not
			// notified.
			foregroundApp.getInstrument().notifyUILockChanged();
		}
	}

	/**************************************************************************
	 * Used to check if this UI component should be disabled and not running.
	 *************************************************************************/
	boolean isComponentsDisabled() {
		return (componentsDisabled);
	}

	/***************************************************************************
	 * When not running we want to disable all the components in the UI so
	 * people can't generate any events for them. i.e. thier button won't click
	 * and their context help won't work.
	 **************************************************************************/
	void setComponentsDisabled(boolean disabled) {
		if (componentsDisabled == disabled) {
			return; // No change needed.
		}

		componentsDisabled = disabled;

		// Each disable call records the button's current enabled state for restoreAll; buttons not
		// yet discovered are null and are recorded without effect.
		if (disabled) {
			DisabledComponent.disable(helpBtn);
			DisabledComponent.disable(talksetBtn);
			DisabledComponent.disable(lightSourceBtn);
			DisabledComponent.disable(desktopBtn);
			DisabledComponent.disable(keyboardBtn);
			DisabledComponent.disable(swapBtn);
			DisabledComponent.disable(hwPrintBtn);
			DisabledComponent.disable(hwFileBtn);
			DisabledComponent.disable(hwHelpBtn);
			DisabledComponent.disable(hwSetupBtn);
			DisabledComponent.disable(hwStopBtn);
			DisabledComponent.disable(hwStartBtn);
			DisabledComponent.disable(appClose);
		} else {
			DisabledComponent.restoreAll();
		}
	}

	/***************************************************************************
	 * Class to keep track of all the components in the UI that are disabled.
	 **************************************************************************/
	static class DisabledComponent {

		/**
		 * Recorded entries; restoreAll drains the list as it restores them.
		 */
		private Component component = null;
		/**
		 * Enabled state to put back, captured just before the component was disabled.
		 */
		private boolean enabled = false;
		private static Vector components = new Vector();

		/**
		 * Capturing and disabling happen together, so a component that was already disabled is
		 * restored disabled.
		 */
		private DisabledComponent(Component c) {
			this.component = c;
			if (component != null) {
				this.enabled = component.isEnabled();
				this.component.setEnabled(false);
			}
			components.add(this);
		}

		private void restore() {
			if (component != null) {
				component.setEnabled(this.enabled);
			}
		}

		/**
		 * Changes the state a tracked component gets back from restoreAll, so code can enable or
		 * disable it while the UI is held disabled; only the first matching entry changes, and
		 * false means c is not tracked.
		 */
		static boolean enable(Component c, boolean enabled) {
			for (int i = 0; i < components.size(); i++) {
				DisabledComponent dc = (DisabledComponent) components.get(i);
				if (dc.component == c) {
					dc.enabled = enabled;

					return (true);
				}
			}
			return (false);
		}

		static void disable(Component c) {
			components.add(new DisabledComponent(c));
		}

		/**
		 * Takes the size up front and removes from the front on each pass, so the list is empty
		 * afterwards.
		 */
		static void restoreAll() {
			int numComponents = components.size();

			for (int i = 0; i < numComponents; i++) {
				DisabledComponent dc = (DisabledComponent) components.remove(0);
				dc.restore();
			}
		}
	}

	/**
	 * Gets the locked.
	 * 
	 * @return The locked.
	 */
	boolean isLocked() {
		return (locked);
	}

	/**
	 * Startup routine - discovers all resources.
	 */
	void startup() {
		// Startup is a chain of Swing timers on the event thread: each polls one discovery, stops
		// itself when it completes and may start the next, while startupMonitor1 and
		// startupMonitor2 poll the completion flags and finish the startup.
		setStartupMode();

		// Polls version discovery every 200 ms from time zero; neither monitor waits for it.
		versionTimer = new Timer(200, new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				try {

					if (!VersionInfoPanel.discoveryComplete()) {
						return;
					}
				} catch (Exception e) {
					SystemMonitor.throwable(e);
				}

				versionTimer.stop();
				versionTimer = null;
			}
		});
		addStartupPanel(VersionInfoPanel.getStartupPanel());
		versionTimer.setInitialDelay(0);
		versionTimer.start();

		// keyboardTimer is assigned further down in this method, and this handler relies on that
		// assignment having happened before it first runs.
		sysInfoTimer = new Timer(200, new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				try {
					if (!SystemPeripherals.discoveryComplete()) {
						return;
					}
				} catch (Exception e) {
					SystemMonitor.throwable(e);
				}
				sysInfoTimer.stop();
				sysInfoTimer = null;

				// Start the keyboard discovery only after system info discovery is complete.
				keyboardTimer.setInitialDelay(0);
				keyboardTimer.start();

			}
		});
		addStartupPanel(SystemPeripherals.getStartupPanel());
		sysInfoTimer.setInitialDelay(0);
		sysInfoTimer.start();

		// Started by sysInfoTimer, not here; when soft keys are enabled its toggle button joins
		// the task bar, hidden until setSelectionMode shows it.
		keyboardTimer = new Timer(100, new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				try {
					if (!Keyboard.discoveryComplete()) {
						return;
					}
				}

				catch (Exception e) {
					SystemMonitor.throwable(e);
				}
				keyboardTimer.stop();
				keyboardComplete = true;
				keyboardTimer = null;
				// add the keyboard button to the taskbar container
				if (Keyboard.isSoftkeyEnabled()) {

					keyboardBtn = Keyboard.getToggleBtn();
					keyboardBtn.setPreferredSize(new Dimension(100, 53));
					keyboardBtn.setVisible(false);
					taskBarPanel.addBtnGrp2(keyboardBtn);
				}
			}
		});

		// Get the power supply.
		powersupplyTimer = new Timer(200, new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				try {
					Desktop.closeLaunchSplash();
					if (!PowerSupply.discoveryComplete()) {
						return;
					}
				} catch (Exception e) {
					SystemMonitor.throwable(e);
				}
				powersupplyTimer.stop();
				powersupplyComplete = true;
				powersupplyTimer = null;
				// The bay adapter panel needs both discoveries done; both timers run on the event
				// thread, so only the one that finishes second sees the other's flag set and adds
				// it.
				if (bayAdapterComplete && (Installation.isMW90010A() == false && Installation.isMW90012A() == false)) {
					// The panel text is the string form of getWatts(), such as "65", when a power
					// supply is present, and empty otherwise.
					addStartupPanel(new bayAdapterStartupPanel(
							PowerSupply.isPowerSupply() ? ""
									+ PowerSupply.getWatts() : ""));
				}

			}
		});
		powersupplyTimer.start();
		discoverBayAdapter();

		// Get the power. Started after the jack discovery is completed.
		powerTimer = new Timer(200, new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				try {
					if (!Power.discoveryComplete()) {
						return;
					}
				} catch (Exception e) {
					SystemMonitor.throwable(e);
				}
				powerTimer.stop();
				powerComplete = true;
				powerTimer = null;

				// The battery panel is skipped on MW90010A and MW90012A, and when Power supplies
				// no panel.
				if (Installation.isMW90010A() == false
						&& Installation.isMW90012A() == false) {
					hwStartupPanel battPanel = Power
							.getBatteryStartupPanel();
					if (battPanel != null)
						addStartupPanel(battPanel);
				}
			}
		});

		// Gate for power, talkset and light-source discovery; those timers are created later in
		// this method, so the handler relies on them being assigned before its first tick 200 ms
		// after start.
		jackTimer = new Timer(200, new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				try {
					if (!JackBoard.discoveryComplete()) {
						return;
					}
				}

				catch (Exception e) {
					SystemMonitor.throwable(e);
				}

				jackTimer.stop();
				jackComplete = true;
				jackTimer = null;

				// Power, talkset and light source discovery start after the jack discovery.
				powerTimer.start();
				talksetTimer.start();
				lightSourceTimer.start();

				// OTP discovery polls every 800 ms; without the option, or with it disabled,
				// OTPProjectComplete is set at once so startupMonitor2 is not held back.
				if (JackBoard.isOTPOption()
						&& !CMA5000Properties.isOTPDisabled()) {
					OTPProjectTimer = new Timer(800, new ActionListener() {
						public void actionPerformed(ActionEvent evt) {
							try {

								if (!OTPProject.discoveryComplete()) {
									return;
								}
							} catch (Exception e) {
								SystemMonitor.throwable(e);

							}
							OTPProjectTimer.stop();
							OTPProjectComplete = true;
							OTPProjectTimer = null;

						}
					});
					OTPProjectTimer.setInitialDelay(0);
					OTPProjectTimer.start();
				} else {
					OTPProjectComplete = true;
				}

			}

		});
		jackTimer.start();

		// Started by startupMonitor1 after hardware discovery, and PlugIns.discoveryComplete
		// receives this timer itself; on completion it shows the instrument startup panel and
		// starts instrument discovery.
		pluginTimer = new Timer(200, new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				try {
					if (!PlugIns.discoveryComplete(pluginTimer)) {
						return;
					}
				} catch (Exception e) {
					SystemMonitor.throwable(e);
				}
				pluginTimer.stop();
				pluginsComplete = true;
				pluginTimer = null;
				addStartupPanel(Instruments.getStartupPanel());
				instrumentTimer.start();
			}
		});

		// Discover the talkset and add its button.
		talksetTimer = new Timer(500, new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				try {
					if (!Talkset.discoveryComplete()) {
						return;
					}
				} catch (Exception e) {
					SystemMonitor.throwable(e);
				}
				talksetTimer.stop();
				talksetComplete = true;
				talksetTimer = null;
				talksetBtn = Talkset.getTalksetBtn();
				talksetBtn.setVisible(false);
				if (CMA5000Properties.isTalksetEnabled()) {
					if (Talkset.isTalkset()) {
						taskBarPanel.addBtnGrp2(talksetBtn);
						addStartupPanel(Talkset.getStartupPanel());
					}
				}
			}
		});

		// Discover the broadband light source and add its button.
		lightSourceTimer = new Timer(500, new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				try {

					if (!BroadBandLightSource.discoveryComplete()) {
						return;
					}
				} catch (Exception e) {
					SystemMonitor.throwable(e);
				}
				lightSourceTimer.stop();
				lightSourceComplete = true;
				lightSourceTimer = null;
				lightSourceBtn = BroadBandLightSource
						.getbroadBandLightSourceBtn();
				lightSourceBtn.setVisible(false);
				if (CMA5000Properties.isLightsourceEnabled()) {
					if (BroadBandLightSource.isBroadBandLightSource()) {
						taskBarPanel.addBtnGrp2(lightSourceBtn);
						addStartupPanel(BroadBandLightSource.getStartupPanel());
					}
				}
			}
		});

		// This timer waits for the hardware discovery, then starts the plug-in
		// discovery and schedules a second timer that finishes the startup.
		startupMonitor1 = new Timer(1000, new ActionListener() {
					public void actionPerformed(ActionEvent evt) {
						if (powersupplyComplete && powerComplete && jackComplete && bayAdapterComplete && keyboardComplete) {
							startupMonitor1.stop();
							startupMonitor1 = null;

							addStartupPanel(PlugIns.getStartupPanel());
							pluginTimer.start();

							// Starts 2 s later and polls every second until instrument, plug-in,
							// talkset and OTP discovery are done, then finishes the startup.
							startupMonitor2 = new Timer(1000,
									new ActionListener() {
										public void actionPerformed(
												ActionEvent evt) {
											if (instrumentsComplete && pluginsComplete && talksetComplete && OTPProjectComplete) {
												startupMonitor2.stop();
												startupMonitor2 = null;

												// Help is set up before the mode panel is populated;
												// helpSetMain is null until this call.
												initHelp();

												modePanel.populate();

												UIManager
														.addPropertyChangeListener(new UISwitchListener(
																modePanel));

												// Set the title.
												setMainTitle(Res
														.getStringResource("BB2"));

												helpBtn.setEnabled(true);
												enableDesktopButton(true);

												// Auto pause and restart on selected instrument if
												// its set.
												if (!pauseBtn.isSelected()) {

													Power.StartupComplete();
													setSelectionMode(false);
													taskBarPanel
															.removeBtnGrp2(pauseBtn);
													pauseBtn
															.removeActionListener(pauseBtnActionListener);
													pauseBtn = null;
													// Both pause paths are now gone, so the auto-start
													// below runs at most once per startup.
													pauseBtnActionListener = null;

													// Looks for auto run instruments from previous
													// sessions.
													Vector autoRestores = InstrumentAutoRestore
															.get();
													// Auto-restore chooses the entry with the highest
													// index, as the pause listener does; auto-launch is
													// the fallback.
													if (CMA5000Properties
															.isAutoRestoreEnabled()
															&& (autoRestores
																	.size() > 0)
															&& (JackBoard
																	.isJackMW90010A() == false && JackBoard
																	.isJackMW90012A() == false)) {
														int index = 0;
														int lastRun = 0;
														// figure out which one ran last in previous
														// session, run it
														for (int i = 0; i < autoRestores
																.size(); i++) {
															if (autoRestores
																	.elementAt(i) != null) {
																InstrumentAutoRestore temp = ((InstrumentAutoRestore) autoRestores
																		.elementAt(i));
																if (temp
																		.getIndex() > lastRun) {
																	lastRun = temp
																			.getIndex();
																	index = i;
																}
															}

														}
														if (autoRestores
																.elementAt(index) != null) {
															SwingUtilities
																	.invokeLater(((InstrumentAutoRestore) autoRestores
																			.elementAt(index)));
														}
													}
													// Searches for Auto Launch instruments on
													// startup properties.
													else if (CMA5000Properties
															.isAutoLaunchEnabled()
															|| JackBoard
																	.isJackMW90010A()
															|| JackBoard
																	.isJackMW90012A()
															|| Installation
																	.isMW90010A()
															|| Installation
																	.isMW90012A()) {
														SwingUtilities
																.invokeLater(new InstrumentAutoLaunch()); // run
																											// in
																											// swing
																											// thread
													}
												} // end of pause/restart instrument code

												// The power-status indicator is added only when a
												// jack board exists, together with its own context
												// help.
												if (JackBoard.isJack()) {
													PowerStatus batteryVoltage = new PowerStatus(
															CMA5000
																	.getMainFrame());

													taskBarPanel
															.setPowerStatus(batteryVoltage);
													Util
															.setComponentHelp(
																	batteryVoltage,
																	"csh_plug_icon_or_battery_icon(s)_htm",
																	helpSetMain);
												}
												startupComplete = true; // redrawing is okay.
												// Clears the wait cursor set in the constructor.
												setCursor(null);
												GarbageCollector.gc();

											}
										}
									});
							startupMonitor2.setInitialDelay(2000);
							startupMonitor2.start();
						}
					}
				});

		// Discover instruments
		instrumentTimer = new Timer(100, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					if (!Instruments.discoveryComplete()) {
						return;
					}
				} catch (Exception f) {
					SystemMonitor.throwable(f);
				}
				instrumentTimer.stop();

				instrumentsComplete = true;

				startupStatusApp();

				instrumentTimer = null;
			}
		});

		// Only startupMonitor1, versionTimer, sysInfoTimer, powersupplyTimer, bayAdapterTimer and
		// jackTimer are started directly by this method; every other timer is started by another
		// timer.
		startupMonitor1.setInitialDelay(2000);
		startupMonitor1.start();
	}

	/**
	 * Discovers the bay adapter.
	 */
	void discoverBayAdapter() {

		// Polls bay adapter discovery every 200 ms; together with powersupplyTimer it decides
		// which of the two adds the bay adapter panel.
		bayAdapterTimer = new Timer(200, new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				try {
					if (!BayAdapter.discoveryComplete()) {
						return;
					}
				} catch (Exception e) {
					SystemMonitor.throwable(e);
				}

				bayAdapterTimer.stop();
				bayAdapterComplete = true;
				bayAdapterTimer = null;

				if (powersupplyComplete && (Installation.isMW90010A() == false
						&& Installation.isMW90012A() == false)) {
					addStartupPanel(new bayAdapterStartupPanel(
							PowerSupply.isPowerSupply() ? ""
									+ PowerSupply.getWatts() : ""));
				}
			}
		});
		bayAdapterTimer.start();
	}

	public void stateChanged(InstrumentManagerEvent evt) {

		short evttype = evt.getState();

		if ((evttype == InstrumentManagerEvent.STATE_CREATED)
				|| (evttype == InstrumentManagerEvent.STATE_FOREGROUND)
				|| (evttype == InstrumentManagerEvent.STATE_DESTROYED)) {
			boolean appsInfoHasMoreTitles = false;

			// The second task bar card is kept only while a non-status, non-native app is in
			// front; otherwise card "0" is shown.
			appsInfoHasMoreTitles = (hasActiveInstrument() && (foregroundApp != null)
					&& !foregroundApp.getFactory().isNativeApp());

			if (appsInfoHasMoreTitles == false) {
				taskBarContLayout.first(taskBarContainer);
			}

			// Only the foreground instrument receives frame requests: it is added on FOREGROUND
			// and removed on BACKGROUND or DESTROYED.
			if (evttype == InstrumentManagerEvent.STATE_FOREGROUND) {
				addframeListener(evt.getInstrument());
			}
			if (evttype == InstrumentManagerEvent.STATE_DESTROYED) {
				removeframeListener(evt.getInstrument());
			}

		} else if (evttype == InstrumentManagerEvent.STATE_BACKGROUND) {
			removeframeListener(evt.getInstrument());
		}

		// sysButton shows a fixed label when the status app is in front, the instrument otherwise,
		// and a cleared look for every other event type.
		if (evttype == InstrumentManagerEvent.STATE_FOREGROUND
				&& evt.getInstrument().equals(systemStatus))
			sysButton.updateLook(Res.getStringResource("AW"));
		else if (evttype == InstrumentManagerEvent.STATE_FOREGROUND
				&& !evt.getInstrument().equals(systemStatus))
			sysButton.updateLook(evt.getInstrument());
		else
			sysButton.updateLook((Instrument) null);
	}

	/**
	 * Handles the task bar buttons.
	 * 
	 * @param evt
	 */
	public void actionPerformed(ActionEvent evt) {
		Object source = evt.getSource();

		if (source == desktopBtn) {
			desktopRequest(true);
		} else if (source == helpBtn) {
			showHelpAfterTracking();
		} else if (source == appClose) {
			closeForegroundApplication(false);
		} else if (source == swapBtn) {
			fireSwapEvent();
		} else if (source == hwPrintBtn) {
			// Each hardware button simulates a key combination through NJniKeyboard: press and
			// hold one key, tap another, release the first, pausing 10 ms between steps; hwHelpBtn
			// taps a single key. This runs on the event thread, so the pauses briefly hold it.
			NJniKeyboard.keyDown(29);
			try {
				Thread.sleep(10);
			} catch (Exception e) {
			}
			NJniKeyboard.keyDownUp(25);
			try {
				Thread.sleep(10);
			} catch (Exception e) {
			}
			NJniKeyboard.keyUp(29);
		} else if (source == hwFileBtn) {
			NJniKeyboard.keyDown(29);
			try {
				Thread.sleep(10);
			} catch (Exception e) {
			}
			NJniKeyboard.keyDownUp(31);
			try {
				Thread.sleep(10);
			} catch (Exception e) {
			}
			NJniKeyboard.keyUp(29);
		} else if (source == hwHelpBtn) {
			NJniKeyboard.keyDownUp(59);
		} else if (source == hwSetupBtn) {
			NJniKeyboard.keyDown(56);
			try {
				Thread.sleep(10);
			} catch (Exception e) {
			}
			NJniKeyboard.keyDownUp(31);
			try {
				Thread.sleep(10);
			} catch (Exception e) {
			}
			NJniKeyboard.keyUp(56);
		} else if (source == hwStopBtn) {
			NJniKeyboard.keyDown(29);
			try {
				Thread.sleep(10);
			} catch (Exception e) {
			}
			NJniKeyboard.keyDownUp(20);
			try {
				Thread.sleep(10);
			} catch (Exception e) {
			}
			NJniKeyboard.keyUp(29);
		} else if (source == hwStartBtn) {
			NJniKeyboard.keyDown(56);
			try {
				Thread.sleep(10);
			} catch (Exception e) {
			}
			NJniKeyboard.keyDownUp(20);
			try {
				Thread.sleep(10);
			} catch (Exception e) {
			}
			NJniKeyboard.keyUp(56);
		} else {
			// Any other source is compared with the running-app entries, and a match that is not
			// already in front is brought forward.
			for (int i = 0; i < MAX_APPS; i++) {
				if ((source == activeApps[i])
						&& (!activeApps[i].isForegroundState())) {
					setForegroundApp(activeApps[i]);
					mainPanel.revalidate();
					mainPanel.repaint();
				}
			}

		}
	}

	/**
	 * Visibility and enabled state change together, so a hidden swap button is never left enabled.
	 */
	private void enableSwapButton(boolean enable) {
		swapBtn.setVisible(enable);
		swapBtn.setEnabled(enable);
	}

	// This prints to the printer device.
	// @param printToPdf - True is the print goes to a PDF file.
	private void print(boolean printToPdf) {
		// The printer is brought online before the check; with none configured an error dialog is
		// shown and no screen is captured.
		Printer printer = CMA5000Properties.getPrinterItem();
		if (printer != null) {
			WinUtility.setPrinterOnLine(printer);
		}
		if (printer == null) {
			JOptionPane
					.showMessageDialog(
							MainFrame.this,
							Res
									.getStringResource("AVPRT1"),
							Res
									.getStringResource("AVPRT2"),
							JOptionPane.ERROR_MESSAGE);
		} else {
			// The screen is captured before the confirmation dialog appears, and a No answer or a
			// cancelled PDF file name releases the capture.
			WinUtility.captureCurrentScreen();
			int confirm = JOptionPane
					.showConfirmDialog(
							this,
							Res
									.getStringResource("AVPRT3"),
							Res
									.getStringResource("AVPRT4"),
							JOptionPane.YES_NO_OPTION);
			// Because of short-circuit order, the PDF file dialog appears only after Yes and only
			// for PDF output.
			if (confirm == JOptionPane.YES_OPTION
					&& (!printToPdf || Instrument.showWritePdfDialog())) {
				WinUtility.printScreen(printer);
			} else {
				WinUtility.releaseCurrentScreen();
			}
		}
	}

	/**
	 * Deactivates only the foreground app, then asks the desktop to close.
	 */
	private void closeApp() {
		SystemMonitor.normal("shutdown request");

		if (foregroundApp != null) {
			foregroundApp.getInstrument().deActivate(false);
		}

		Desktop.close(100);
	}

	protected void powerdownRequest(boolean mustAsk) {
		powerdownRequest(mustAsk, true);
	}

	/**
	 * With usePowerOff false the instruments and plug-ins are powered down but the unit stays on.
	 */
	protected void powerdownRequest(boolean mustAsk, boolean usePowerOff) {

		// confirm starts at JOptionPane.YES_OPTION, so without a prompt the power
		// down proceeds.
		int confirm = JOptionPane.YES_OPTION;

		if (mustAsk) {
			confirm = JOptionPane.showConfirmDialog(mainPanel, Res
					.getStringResource("AU"), Res
					.getStringResource("AV"), JOptionPane.YES_NO_OPTION,
					JOptionPane.QUESTION_MESSAGE);
		}

		if (confirm == JOptionPane.YES_OPTION) {
			powerDownPlugins();

			if (usePowerOff) {
				Desktop.powerOff();
			}
		}
	}

	/**
	 * Powers down the plug-ins and reboots.
	 */
	protected void rebootRequest(boolean mustAsk) {

		// As in powerdownRequest, without a prompt the reboot proceeds.
		int confirm = JOptionPane.YES_OPTION;

		if (mustAsk) {
			confirm = JOptionPane.showConfirmDialog(mainPanel, Res
					.getStringResource("AS"), Res
					.getStringResource("AT"), JOptionPane.YES_NO_OPTION,
					JOptionPane.QUESTION_MESSAGE);
		}

		if (confirm == JOptionPane.YES_OPTION) {
			powerDownPlugins();
			Desktop.reboot();
		}
	}

	// shutdown all the plugins
	private void powerDownPlugins() {

		// First try to power down the instruments, the order should not matter.
		int numInstruments = activeApps.length;

		{
			for (int i = 0; i < numInstruments; i++) {
				RunningApp app = activeApps[i];
				if (!(app == null)) {
					if (!app.getInstrument().isForeground()) {
						activeApps[i].getInstrument().deActivate(false);
					}
				}
			}
		}
		if (foregroundApp != null) {
			foregroundApp.getInstrument().deActivate(false);
		}
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// Then try to power down the plug-ins.
		int numPlugIns = PlugIns.getNumPlugIns();

		PlugIn pi = null;

		// Plug-ins power down one at a time: each is polled up to 16 times with a 2 s sleep
		// between polls, so one that never reports completion holds the loop about 30 s before the
		// next starts. Exceptions are logged and the loop moves on.
		for (int i = 0; i < numPlugIns; i++) {
			try {
				pi = PlugIns.getPlugIn(i);
				pi.powerdown();
				int retries = 0;

				powerdownComplete = false;

				while (!(powerdownComplete = pi.powerdownComplete())) {
					if (++retries > 15) {
						break;
					} else {
						Thread.sleep(2000);
					}
				}
			} catch (Throwable t) {
				SystemMonitor.throwable(t);
			}
		}
		setCursor(null);
	}

	/**
	 * Always close the active up instrument when desktop is requested.
	 */
	protected void desktopRequest(boolean mustAsk) {
		// After confirmation, or at once without mustAsk, every running app, the status app
		// included, is deactivated and unmarked, the foreground is cleared, each plug-in is reset
		// (a failure is logged and the rest still run), the PlatformInfo service is stopped and
		// the session logged off.
		if (mustAsk == false
				|| JOptionPane.showConfirmDialog(mainPanel, Res
						.getStringResource("AQ"), Res
						.getStringResource("AR"),
						JOptionPane.YES_NO_OPTION,
						JOptionPane.QUESTION_MESSAGE) == JOptionPane.YES_OPTION) {
			for (int i = 0; i < activeApps.length; i++) {
				if (activeApps[i] != null) {
					activeApps[i].getInstrument().deActivate(false);
					removeAttentionCandidate(activeApps[i]);
				}
			}
			foregroundApp = null;
			setMainTitle("");
			appClose.setEnabled(false);
			int pluginCount = PlugIns.getNumPlugIns();
			for (int index = 0; index < pluginCount; ++index) {
				try {
					PlugIn pi = PlugIns.getPlugIn(index);
					pi.reset();
				} catch (Throwable t) {
					SystemMonitor.throwable(t);
				}
			}
			PlatformInfo.stopTriveniService();
			Desktop.logOff();
		}
	}

	/**
	 * Returns the active instrument.
	 * 
	 * @return Instrument The active instrument.
	 */
	protected Instrument getActiveInstrument() {
		// Null when no app is in front.
		return (foregroundApp != null) ? foregroundApp.getInstrument() : null;
	}

	/**
	 * Notifies the foreground instrument of a power source change.
	 */
	void powerSourceChanged() {
		// Only the foreground app hears about power source changes.
		if (foregroundApp != null) {
			foregroundApp.getInstrument().powerSourceChanged();
		}
	}

	/**
	 * Starts JavaHelp context tracking, in which the user clicks a component and its help is
	 * shown; does nothing when help is disabled, before initHelp has built helpAfterTracking, or
	 * while a tracking session is already running.
	 */
	private void showHelpAfterTracking() {
		if (CMA5000Properties.isHelpEnabled() && helpAfterTracking != null
				&& !inHelpContextMode) {
			inHelpContextMode = true; // Block re-entrance.
			ActionEvent evt = new ActionEvent(this,
					ActionEvent.ACTION_PERFORMED, "");
			helpAfterTracking.actionPerformed(evt);
			inHelpContextMode = false;
		}
	}

	/**
	 * Unlinks the foreground app from status listeners, deactivates it, returns the instance to
	 * its factory and fires DESTROYED; foregroundApp itself is not cleared here, so callers decide
	 * what comes to the front next.
	 */
	private void resetActiveInstrument(boolean remoteControlled) {
		synchronized (this) {
			if (foregroundApp != null) {
				unregisterStatusListener(foregroundApp.getInstrument());
				foregroundApp.getInstrument().deActivate(remoteControlled);
				foregroundApp.getFactory().releaseInstrumentInstance(
						foregroundApp.getInstrument());

				fireInstrumentManagerEvent(new InstrumentManagerEvent(this,
						foregroundApp.getInstrument(),
						InstrumentManagerEvent.STATE_DESTROYED));
				sysButton.setVisible(true); // restore this if hidden during
											// run
				appClose.setVisible(true);

				GarbageCollector.gc();
			}
		}

		setMainTitle(""); // Removed outside of synchronized.
	}

	/**
	 * Plug-in launch: wraps the candidate lists in a standard-launch activation event.
	 */
	private boolean setActiveInstrument(InstrumentFactory factory, int pluginCandidates[][], boolean remoteControlled) {
		InstrumentActivationEvent aEvent = new InstrumentActivationEvent(factory, InstrumentActivationEvent.LAUNCH_STANDARD, null, pluginCandidates, remoteControlled);
		return (setActiveInstrument(aEvent));
	}

	private boolean setActiveInstrument(InstrumentFactory factory, int launchFlag, Object launchArgs, boolean remoteControlled) {
		InstrumentActivationEvent aEvent = new InstrumentActivationEvent(factory, launchFlag, launchArgs, remoteControlled);
		return setActiveInstrument(aEvent);
	}

	/**
	 * Checks run before any instance is made: a free slot, then either non-empty plug-in candidate
	 * lists or the viewer limit and duplicate rule. Every refusal clears the title and the wait
	 * cursor and returns false. On success the app takes the found slot, CREATED is fired and the
	 * app is brought to the foreground.
	 */
	private boolean setActiveInstrument(InstrumentActivationEvent aEvent) {

		int i = -1;
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		boolean status = true;
		boolean appSlotsAvailable = false;
		// Leaves i at the first free slot; it becomes the new app's slot below.
		for (i = 0; i < MAX_APPS; i++) {
			if (activeApps[i] == null) {
				appSlotsAvailable = true;
				break;
			}
		}

		if (!appSlotsAvailable) {
			// The message puts MAX_APPS, 14, between two resource strings.
			JOptionPane.showMessageDialog(this, Res
					.getStringResource("AVPRT5")
					+ " " + MAX_APPS + " " + Res.getStringResource("AVPRT6"), "", JOptionPane.ERROR_MESSAGE);
			setMainTitle("");
			status = false;
			setCursor(null);
			return (status);
		}
		// Every plug-in candidate list must contain at least one module.
		if (aEvent.getPlugInSupported()) {
			int[][] pICandidates = aEvent.getPlugInCandidates();
			boolean verifyPlugins = true;
			// For candidates {{2}, {}} the second list is empty, so the launch is refused; a local
			// launch shows one deferred error dialog and stops scanning, a remote one shows
			// nothing and keeps scanning.
			for (int k = 0; k < pICandidates.length; k++)
				if (pICandidates[k].length <= 0) {
					verifyPlugins = false;
					if (aEvent.isRemoteControlled() == false) {
						SwingUtilities.invokeLater(new Runnable() {
							public void run() {
								JOptionPane.showMessageDialog(null,
										Res.getStringResource("AVPRT7"), "",
										JOptionPane.ERROR_MESSAGE);
							}
						});
						break;
					}
				}
			if (verifyPlugins == false) {
				setMainTitle("");
				setCursor(null);
				return (false);
			}
		} else { // when no plugins support we need to verify that no viewer is active
			boolean activeAppForThisInstrument = false;
			int activeViewers = 0;
			// Without plug-in support, a second instance from the same factory is refused. The
			// launch is also refused once the number of running apps whose factory lacks plug-in
			// support reaches MAX_VIEWERS.
			for (int j = 0; j < MAX_APPS; j++) {
				if (activeApps[j] != null) {
					if (activeApps[j].getFactory().equals((InstrumentFactory) aEvent.getSource())) {
						activeAppForThisInstrument = true;

					}
					if (!activeApps[j].getFactory().isPluginSupported()) // if
																		// viewer
																		// is
																		// activated
						++activeViewers;

				}
			}
			// With 5 viewer apps running the next one is refused, with 4 it proceeds; this check
			// runs before the duplicate check, so a duplicate at the limit gets the viewer-limit
			// message.
			if (activeViewers >= MAX_VIEWERS) {
				// can't exceed maximum allowed viewers
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						JOptionPane.showMessageDialog(null,
								Res.getStringResource("AVPRT12"), "",
								JOptionPane.ERROR_MESSAGE);
					}
				});
				setMainTitle("");
				setCursor(null);
				return (false);

			}
			if (activeAppForThisInstrument) {
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						JOptionPane.showMessageDialog(null,
								Res.getStringResource("AVPRT13"), "",
								JOptionPane.ERROR_MESSAGE);
					}
				});
				setMainTitle("");
				setCursor(null);
				return (false);
			}
		}
		// create all instances etc.
		InstrumentFactory instrumentFactory = (InstrumentFactory) aEvent
				.getSource();
		Instrument instrument = null;
		try {
			instrument = instrumentFactory.getInstrumentInstance(aEvent);
			// A null instance is turned into an exception so both failures share the logging and
			// cleanup below.
			if (instrument == null) {
				throw new NullPointerException();
			}
		} catch (Exception e) {
			SystemMonitor.throwable(e);
			setMainTitle("");
			status = false;
			setCursor(null);
			return (status);
		}
		boolean activationStatus = instrument.activate(aEvent);
		// PluginManager.unlock runs for plug-in launches whether or not activation succeeded.
		if (aEvent.getPlugInSupported()) {
			PluginManager.unlock();
		}
		if (activationStatus) {

			// Status-listener links are made before the app takes its slot in activeApps.
			registerStatusListener(instrument);

			// Native apps hide sysButton and appClose; resetActiveInstrument shows them again when
			// the app is destroyed.
			if (instrumentFactory.isNativeApp()) {
				sysButton.setVisible(false);
				appClose.setVisible(false);
			}
			RunningApp currentApp = new RunningApp(i, instrumentFactory,
					instrument);
			activeApps[i] = currentApp;
			fireInstrumentManagerEvent(new InstrumentManagerEvent(this,
					instrument, InstrumentManagerEvent.STATE_CREATED));
			setForegroundApp(currentApp);
			mainPanel.revalidate();
			mainPanel.repaint();

		} else {
			setMainTitle("");
			status = false;
		}
		setCursor(null);
		return (status);
	}

	/**
	 * A null title clears the application name just as an empty string does.
	 */
	private void setMainTitle(String title_) {
		titleBarPanel.setApplicationName(title_ != null ? title_ : "");
	}

	/**
	 * Adds each instrument's help set to helpSetMain, skipping instruments without one;
	 * helpSetMain must already exist, so this only works after initHelp has run.
	 */
	private void mergeInstrumentHelpSets() {
		int numInstruments = Instruments.getNumInstruments();

		for (int i = 0; i < numInstruments; i++) {
			HelpSet helpSet = null;

			if ((helpSet = Instruments.getInstrumentHelpSet(i)) != null) {
				helpSetMain.add(helpSet);
			}
		}
	}

	private void enableDesktopButton(boolean enable) {
		// The button is only enabled when the Windows option is present and
		// not disabled.
		if ((enable)
				&& ((!JackBoard.isWindowsOption())
				|| (CMA5000Properties.isWindowsOptionDisabled())))
		{
			enable = false;
		}
		desktopBtn.setEnabled(enable);
	}

	/**
	 * Pushes the current theme into the native system colors: 18 COLOR_ indices are paired by
	 * position with packed colors and sent in one WinUtility.setSysColors call.
	 */
	static void setSystemColors() {
		CMA5000ThemeBase theme = (CMA5000ThemeBase) Themes.getTheme(CMA5000Properties.getTheme());
		Color col_TitleBkgrnd = new Color(theme.getTitleBarBackground()
				.getRGB());
		Color col_TitleFrgrnd = new Color(theme.getTitleBarForeground()
				.getRGB());
		Color col_Menu = new Color(theme.getMenuBackground().getRGB());
		Color col_Window = new Color(theme.getWindowBackground().getRGB());
		Color col_WindowTtlBkgrnd = new Color(theme.getWindowTitleBackground()
				.getRGB());
		Color col_MenuText = new Color(theme.getMenuForeground().getRGB());
		Color col_SystemText = new Color(theme.getSystemTextColor().getRGB());
		Color col_WindowTtlFrgrnd = new Color(theme.getWindowTitleForeground()
				.getRGB());
		Color col_CtrlHighlight = new Color(theme.getControlHighlight().getRGB());
		Color col_HighLitText = new Color(theme.getHighlightedTextColor()
				.getRGB());
		Color col_Control = new Color(theme.getControl().getRGB());
		Color col_ControlShadow = new Color(theme.getControlShadow().getRGB());
		Color col_InactSystemText = new Color(theme.getInactiveSystemTextColor()
				.getRGB());
		Color col_ControlText = new Color(theme.getControlTextColor().getRGB());
		Color col_WindowTtlInFrgrnd = new Color(theme
				.getWindowTitleInactiveForeground().getRGB());
		Color col_White = new Color(theme.getWhite().getRGB());

		// indices[k] and colors[k] must stay aligned, so adding a color means extending both
		// arrays at the same position.
		int indices[] = new int[18];
		int colors[] = new int[indices.length];

		indices[0] = COLOR_SCROLLBAR;
		indices[1] = COLOR_ACTIVECAPTION;
		indices[2] = COLOR_GRADIENTACTIVECAPTION;
		indices[3] = COLOR_INACTIVECAPTION;
		indices[4] = COLOR_GRADIENTINACTIVECAPTION;
		indices[5] = COLOR_MENU;
		indices[6] = COLOR_WINDOW;
		indices[7] = COLOR_WINDOWFRAME;
		indices[8] = COLOR_MENUTEXT;
		indices[9] = COLOR_WINDOWTEXT;
		indices[10] = COLOR_CAPTIONTEXT;
		indices[11] = COLOR_HIGHLIGHTTEXT;
		indices[12] = COLOR_BTNFACE;
		indices[13] = COLOR_BTNSHADOW;
		indices[14] = COLOR_GRAYTEXT;
		indices[15] = COLOR_BTNTEXT;
		indices[16] = COLOR_INACTIVECAPTIONTEXT;
		indices[17] = COLOR_BTNHIGHLIGHT;

		// Colors are packed as 0x00BBGGRR.
		colors[0] = col_Control.getRed() | (col_Control.getGreen() << 8)
				| (col_Control.getBlue() << 16);
		// Example: a title background with red 0x12, green 0x34 and blue 0x56 packs to 0x563412.
		colors[1] = col_TitleBkgrnd.getRed() | (col_TitleBkgrnd.getGreen() << 8)
				| (col_TitleBkgrnd.getBlue() << 16);
		// Each gradient caption repeats its plain caption color, and inactive captions use
		// Color.lightGray rather than a theme color.
		colors[2] = colors[1];
		colors[3] = Color.lightGray.getRed() | (Color.lightGray.getGreen() << 8)
				| (Color.lightGray.getBlue() << 16);
		colors[4] = colors[3];
		colors[5] = col_Menu.getRed() | (col_Menu.getGreen() << 8)
				| (col_Menu.getBlue() << 16);
		colors[6] = col_Window.getRed() | (col_Window.getGreen() << 8)
				| (col_Window.getBlue() << 16);
		colors[7] = col_WindowTtlBkgrnd.getRed()
				| (col_WindowTtlBkgrnd.getGreen() << 8)
				| (col_WindowTtlBkgrnd.getBlue() << 16);
		colors[8] = col_MenuText.getRed() | (col_MenuText.getGreen() << 8)
				| (col_MenuText.getBlue() << 16);
		colors[9] = col_ControlText.getRed() | (col_ControlText.getGreen() << 8)
				| (col_ControlText.getBlue() << 16);
		colors[10] = col_TitleFrgrnd.getRed() | (col_TitleFrgrnd.getGreen() << 8)
				| (col_TitleFrgrnd.getBlue() << 16);
		colors[11] = col_White.getRed() | (col_White.getGreen() << 8)
				| (col_White.getBlue() << 16);
		colors[12] = col_Control.getRed() | (col_Control.getGreen() << 8)
				| (col_Control.getBlue() << 16);
		colors[13] = col_ControlShadow.getRed()
				| (col_ControlShadow.getGreen() << 8)
				| (col_ControlShadow.getBlue() << 16);
		colors[14] = col_InactSystemText.getRed()
				| (col_InactSystemText.getGreen() << 8)
				| (col_InactSystemText.getBlue() << 16);
		// Button text reuses the window text color, which comes from the theme's control text.
		colors[15] = colors[9];
		colors[16] = col_WindowTtlInFrgrnd.getRed()
				| (col_WindowTtlInFrgrnd.getGreen() << 8)
				| (col_WindowTtlInFrgrnd.getBlue() << 16);
		colors[17] = col_CtrlHighlight.getRed()
				| (col_CtrlHighlight.getGreen() << 8)
				| (col_CtrlHighlight.getBlue() << 16);

		WinUtility.setSysColors(indices, colors);
	}

	/****************************************************************************
	 * initHelp initalizes help sets and contextual help.
	 */
	void initHelp() {

		// When help is disabled, helpSetMain and helpAfterTracking stay null and the help button
		// does nothing.
		if (CMA5000Properties.isHelpEnabled()) {
			ClassLoader cl = getClass().getClassLoader();

			final String HELPSET = CMA5000Properties.getHelpSet();
			// The help set named in the properties is looked up through the frame's class loader.
			URL mainUrl = HelpSet.findHelpSet(cl, HELPSET);

			if (mainUrl != null) {
				try {
					if ((helpSetMain = new HelpSet(cl, mainUrl)) == null) {
						SystemMonitor
								.normal("Unable to create Main HelpSet Object ["
										+ HELPSET + "]");

						helpSetMain = new HelpSet(cl);
					} else {
						try {
							// Context help IDs are attached to task bar controls; a failure here
							// is logged but keeps the loaded help set.
							Util.setComponentHelp(desktopBtn,
									"csh_windows_desktop_button_htm",
									helpSetMain);
							Util.setComponentHelp(helpBtn, "", helpSetMain);
							Util
									.setComponentHelp(
											taskBarPanel.taskBarOTPPanel,
											"csh_optical_test_project_(otp)_status_area_htm",
											helpSetMain);
							// Provide the ability to see pop-up help over the time.
							Util.setComponentHelp(titleBarPanel.timeLabel,
									"csh_title_bar_htm", helpSetMain);
							Util.setComponentHelp(keyboardBtn,
									"csh_keyboard_button_htm", helpSetMain);

						} catch (Exception e) {
							SystemMonitor.throwable(e);
						}
					}
				} catch (Exception e) {
					SystemMonitor.throwable(e);
					helpSetMain = new HelpSet(cl); // Cheap way to turn off help.
				}
			} else {
				SystemMonitor.normal("Main HelpSet URL not found [" + HELPSET
						+ "]");
				helpSetMain = new HelpSet(cl); // Cheap way to turn off help.
			}

			// Set the highest "level" help item that is viewed when help is requested.
			helpSetMain.setHomeID("id_top");
			// Tracking help opens in a pop-up frame; if the broker cannot be built,
			// helpAfterTracking stays null and help tracking is off.
			try {
				PopUpHelpBroker popUpHB = new PopUpHelpBroker(helpSetMain, PopUpHelpBroker.POP_UP_FRAME);
				helpAfterTracking = new CSH.DisplayHelpAfterTracking(popUpHB);
			} catch (Exception e3) {
				SystemMonitor.throwable(e3);
				helpAfterTracking = null; // Cheap way to turn off help.
			} catch (Throwable t) {
				SystemMonitor.throwable(t);
				helpAfterTracking = null; // Cheap way to turn off help.
			}
		}
	}

	/**
	 * Frame functionality. Routes requests to all listeners. If none of them processes it, it will be handled at the higher level.
	 * 
	 * @param type
	 *            The type of event.
	 */
	void frameRequest(int type, CMA5000JDialog requestor) {

		if (startupComplete == false) {
			return; // No listeners until the frame is ready.
		}

		// Each request type has its own fallback for when no dialog or listener handles it.
		switch (type) {
			case frameEvent.TEST: {
				// In SELECTION_MODE a TEST request is not forwarded; the loop only fetches each
				// factory.
				if (isSelectionMode()) {
					int instrumentCount = Instruments.getNumInstruments();
					for (int i = 0; i < instrumentCount; i++) {
						Instruments.getInstrumentFactory(i);
					}
				} else {
					fireFrameEvent(new frameEvent(this, type), requestor);
				}

				break;
			}
			case frameEvent.PRINT: {
				boolean handled = false;

				// While Setup is active no listener is asked, so the screen print fallback runs
				// directly except on MW90010A.
				if (!Setup.isActive()) {
					handled = fireFrameEvent(new frameEvent(this, type),
							requestor);
				}
				if (!handled && Installation.isMW90010A() == false) {
					print(false);
				}
				break;
			}
			case frameEvent.FILE: {
				// While Setup is active a FILE request is ignored entirely; otherwise an unhandled
				// one opens the file explorer, except on MW90010A.
				if (!Setup.isActive()) {
					boolean handled = fireFrameEvent(new frameEvent(this, type),
							requestor);

					if (!handled && Installation.isMW90010A() == false) {
						MainExplorer.explore();
					}
				}
				break;
			}
			case frameEvent.HELP: {
				// Help is suppressed while Setup or the explorer is active, and goes to the mode
				// panel or the foreground instrument depending on the mode.
				if (!Setup.isActive() && !MainExplorer.isActive()) {
					if (isSelectionMode()) {
						modePanel.help();
					} else if (isInstrumentMode()) {
						fireFrameEvent(new frameEvent(this, type), requestor);
					}
				}
				break;
			}
			case frameEvent.PRINT_TO_PDF: {
				boolean handled = false;
				if (!Setup.isActive()) {
					handled = fireFrameEvent(new frameEvent(this, type),
							requestor);
				}

				if (!handled && Installation.isMW90010A() == false) {
					print(true);
				}
				break;
			}
			case frameEvent.SETUP: {
				if (Installation.isMW90012A() == false && !MainExplorer.isActive()) {
					// Setup opens only for requests with no dialog or from a SetupDlg, and never
					// on MW90012A or while the explorer is active.
					if (requestor == null || requestor instanceof SetupDlg) {
						Setup.setup(getActiveInstrument());
					}
				}
				break;
			}
			default: {
				// Unknown types go to the dialog or listeners with no fallback.
				fireFrameEvent(new frameEvent(this, type), requestor);

				break;
			}
		}
	}

	/**
	 * Passes a softkey click to the softkey panel of the active instrument.
	 * 
	 * @param key
	 *            The key pressed.
	 */
	void softkeyClicked(int key) {

		Instrument activeInstrument = null;

		if ((activeInstrument = getActiveInstrument()) == null) {
			return;
		}

		softkeyPanel panel = null;

		if ((panel = activeInstrument.getSoftkeyPanel()) == null) {
			return; // Nowhere to go.
		}

		// The key is passed to the panel unchanged.
		panel.keyClicked(key);
	}

	void framekeyClicked(int key) {
		// Key 1 clicks the desktop button, which reaches desktopRequest with confirmation through
		// actionPerformed; any other key is ignored.
		switch (key) {
			case 1:
				desktopBtn.doClick();
				break;
			default:
				break;
		}
	}

	/**
	 * Fires a frame event to the dialog, or to all listeners if there is no
	 * dialog.
	 * 
	 * @param event
	 *            The event to fire.
	 * @return boolean True if any callbacks were made.
	 */
	private boolean fireFrameEvent(frameEvent event, CMA5000JDialog requestor) {
		boolean anyFired = false;

		// A dialog requestor gets the event alone and counts as handled even when its callback
		// throws.
		if (requestor != null) {
			try {
				requestor.request(event);
			} catch (Throwable t) {
				SystemMonitor.throwable(t);
			}
			anyFired = true; // A dialog was a listener and has a callback.
		} else {
			frameListener listener = null;
			Vector listenerCopy = null;

			// The listener list is copied under the lock and called outside it, so a listener may
			// add or remove listeners during dispatch without disturbing the loop.
			synchronized (this) {
				listenerCopy = (Vector) listeners.clone();
			}

			int currentSize = listenerCopy.size();
			for (int i = 0; i < currentSize; i++) {
				if ((listener = (frameListener) listenerCopy.elementAt(i)) != null) {

					// Any non-null listener counts as handled, whatever it does with the event.
					anyFired = true; // A listener exists.

					try {
						listener.request(event);
					} catch (Exception e) {
						SystemMonitor.throwable(e);
					}
				}
			}
		}
		return (anyFired);
	}

	/**
	 * Duplicates are allowed; each removeframeListener call removes one occurrence.
	 */
	synchronized void addframeListener(frameListener listener) {
		listeners.addElement(listener);
	}

	synchronized void removeframeListener(frameListener listener) {
		listeners.removeElement(listener);
	}

	/**
	 * Needs exactly one swap listener: with none nothing happens, and with two or more a message
	 * is logged and nothing else happens.
	 */
	private void fireSwapEvent() {
		final int numAppListeners = embeddedAppSwapListeners.size();
		if (numAppListeners == 0) {
			return;
		}
		if (numAppListeners > 1) {
			SystemMonitor.normal("Too many EmbeddedAppSwapListeners.");
			return;
		}

		try {
			((EmbeddedAppSwapListener) embeddedAppSwapListeners.elementAt(0))
					.swapRequest();
		} catch (Exception e) {
			SystemMonitor.throwable(e);
		}
	}

	/**
	 * The swap button is visible from the first registration until the list becomes empty again.
	 */
	synchronized void addEmbeddedAppSwapListener(
			EmbeddedAppSwapListener listener) {
		embeddedAppSwapListeners.addElement(listener);
		enableSwapButton(true);
	}

	synchronized void removeEmbeddedAppSwapListener(
			EmbeddedAppSwapListener listener) {
		embeddedAppSwapListeners.removeElement(listener);
		if (embeddedAppSwapListeners.size() == 0) {
			enableSwapButton(false);
		}
	}

	/**
	 * Reapplies native system colors after a look-and-feel change, only when the jack board is
	 * local.
	 */
	class UIListenerHelpMerger implements PropertyChangeListener, Runnable {
		private MainFrame frame = null;

		public UIListenerHelpMerger(MainFrame frame) {
			this.frame = frame;
		}

		public void propertyChange(PropertyChangeEvent evt) {
			if (evt.getPropertyName().equals("lookAndFeel")) {
				SwingUtilities.invokeLater(this); // Allow other folks to run first.
			}
		}

		public void run() {
			if (JackBoard.isJackLocal()) {
				setSystemColors();
			}
		}
	}

	/**
	 * InstrumentManagerListeners; the frame adds itself in its constructor and the status app's
	 * RunningApp is added in startupStatusApp.
	 */
	private Vector managerListeners = new Vector();

	synchronized void addInstrumentManagerListener(
			InstrumentManagerListener dfl) {
		managerListeners.addElement(dfl);
	}

	synchronized void removeInstrumentManagerListener(
			InstrumentManagerListener dfl) {
		managerListeners.removeElement(dfl);
	}

	/**
	 * Snapshot dispatch as in fireFrameEvent; an exception from one listener is logged and the
	 * remaining listeners still receive the event.
	 */
	protected void fireInstrumentManagerEvent(InstrumentManagerEvent evnt) {
		InstrumentManagerListener dfl = null;
		Vector listenerCopy = null;

		synchronized (this) {
			listenerCopy = (Vector) managerListeners.clone();
		}

		int currentSize = listenerCopy.size();
		for (int i = 0; i < currentSize; i++) {
			if ((dfl = (InstrumentManagerListener) listenerCopy.elementAt(i)) != null) {
				try {
					dfl.stateChanged(evnt);
				} catch (Exception e) {
					SystemMonitor.throwable(e);
				}
			}
		}
	}

	/**
	 * When the status app is configured to run, creates the status instrument in the first free
	 * slot, links it to this frame, registers its RunningApp for manager events and fires CREATED;
	 * it is not brought to the foreground here. With no free slot nothing happens, and a failure
	 * is printed.
	 */
	private void startupStatusApp() {
		if (CMA5000Properties.getStatusRunning() == false) {
			return;
		}

		for (int i = 0; i < activeApps.length; i++) {
			if (activeApps[i] == null) {
				InstrumentFactory sf = Instruments.getStatusInstrumentFactory();
				try {
					Instrument inst = sf.getInstrumentInstance(null);
					((StatusListener) inst).setMainFrame(this);
					systemStatus = (StatusInstrument) inst;
					activeApps[i] = new RunningApp(0, sf, inst);
					addInstrumentManagerListener(activeApps[i]);
					fireInstrumentManagerEvent(new InstrumentManagerEvent(this,
							inst, InstrumentManagerEvent.STATE_CREATED));
				} catch (Exception e) {
					e.printStackTrace();
				}
				return;
			}
		}
	}

	/**
	 * Links the new instrument both ways with every running StatusListener: the instrument reports
	 * to it and it tracks the instrument.
	 */
	private void registerStatusListener(Instrument instr) {
		for (int i = 0; i < activeApps.length; i++) {
			if (activeApps[i] != null) {
				Instrument instance = activeApps[i].getInstrument();
				if (instance instanceof StatusListener) {
					instr.addStatusListener((StatusListener) instance);
					((StatusListener) instance).addInstrument(instr);
				}
			}
		}
	}

	/**
	 * Undoes registerStatusListener for an instrument that is being destroyed.
	 */
	private void unregisterStatusListener(Instrument instr) {
		for (int i = 0; i < activeApps.length; i++) {
			if (activeApps[i] != null) {
				Instrument instance = activeApps[i].getInstrument();
				if (instance instanceof StatusListener) {
					instr.removeStatusListener((StatusListener) instance);
					((StatusListener) instance).removeInstrument(instr);
				}
			}
		}
	}
}
