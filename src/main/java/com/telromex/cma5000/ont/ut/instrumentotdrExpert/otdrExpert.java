package com.telromex.cma5000.ont.ut.instrumentotdrExpert;

import com.telromex.cma5000.ont.ut.framework.InstrumentActivationEvent;
import com.telromex.cma5000.ont.ut.framework.Setup;
import com.telromex.cma5000.ont.ut.framework.SetupConfirmationException;
import com.telromex.cma5000.ont.ut.framework.SoftkeyLayerNotValidException;
import com.telromex.cma5000.ont.ut.framework.SoftkeyNotFoundException;
import com.telromex.cma5000.ont.ut.framework.frameEvent;
import com.telromex.cma5000.ont.ut.framework.remoteControlEvent;
import com.telromex.cma5000.ont.ut.framework.softkeyEvent;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.OTDRInstrumentPropertyChangeEvent;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.OTDRMainTabbedPane;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.OverlayManagerPanel;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.SetupHostPanel;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.TraceAnalysisPanel;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.TraceEventPanel;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.TraceInfoPanel;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.TraceManagerEvent;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.TraceManagerListener;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.TracePanel;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.View;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.otdrBase;
import com.telromex.cma5000.ont.ut.pluginotdr.LiveTestParameters;
import com.telromex.cma5000.ont.ut.pluginotdr.TestSetup;
import com.telromex.cma5000.ont.ut.pluginotdr.otdrEvent;
import com.telromex.ont.graphcontrol.ExtentsMap;
import com.telromex.ont.graphcontrol.GraphControl;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Point;
import java.util.Vector;

import javax.help.HelpSet;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The Expert ("Standard", classic) OTDR instrument: tests with the settings the user chooses
 * (or the module's auto test), shows the trace with its markers, its event table and the
 * overlays, and saves and loads traces. Its tabs are Trace, Analysis, File Manager and Help;
 * each has its softkey layer. It is also driven remotely, through SCPI (ScpiOtdrSubsystem) and
 * the older text commands (RemoteControlMode).
 */
public class otdrExpert extends otdrBase implements TraceManagerListener
{
	/** Name of the instrument's property and log files. */
	private static final String INSTRUMENT_NAME = "ont.ut.instrumentotdrExpert";

	/** Tabs, in the order of the tabbed pane (and of SCPI DISPlay:TAB). */
	static final int TAB_TRACE        = 0;
	static final int TAB_ANALYSIS     = 1;
	static final int TAB_FILE_MANAGER = 2;
	static final int TAB_HELP         = 3;

	/** Softkey layers. */
	static final int LAYER_TRACE      = 0;
	static final int LAYER_TRACE_MORE = 1;
	static final int LAYER_ANALYSIS   = 2;
	static final int LAYER_FILE       = 3;

	/**
	 * Time (ms) until which a key that closed an engineering pop-up (PopAPDSave) is not taken
	 * as a new request.
	 */
	static long tempWaitTime = 0;

	private OTDRMainTabbedPane tabbedPane;
	private TraceAnalysisPanel tracePanel;
	private TraceAnalysisPanel analysisPanel;
	private TraceEventPanel eventPanel;
	private OverlayManagerPanel overlayManagerPanel;
	private TraceInfoPanel traceInfoPanel;
	private InstructionStartTestPanel instructionPanel;

	/** IDs of the softkey layers, indexed by LAYER_*. */
	private int[] softkeyLayerIDs = new int[4];

	private RemoteControlMode remoteControlMode;
	private boolean realTimeTest = false;

	private SetupPreferences setupPreferences;
	private SetupAutoFilename setupAutoFilename;
	private SetupAnalysis setupAnalysis;
	private SetupLaserSettings setupLaserSettings;
	private SetupConfigurations setupConfigurations;
	private SetupHostPanel[] setupPages = new SetupHostPanel[0];
	private int setupTabIndex = 0;

	public otdrExpert()
	{
		super(INSTRUMENT_NAME, getOverlayColors());

		// Trace tab: the instruction to start a test above the graph, until a trace is there
		instructionPanel = new InstructionStartTestPanel();
		tracePanel = new TraceAnalysisPanel(this);
		JPanel tracePane = new JPanel(new BorderLayout());
		tracePane.add(instructionPanel, BorderLayout.NORTH);
		tracePane.add(tracePanel, BorderLayout.CENTER);

		// Analysis tab: the graph and the event table of the primary trace
		analysisPanel = new TraceAnalysisPanel(this);
		eventPanel = new TraceEventPanel(this);
		addT6Listener(eventPanel);
		getProperties().addOtdrPropertyListener(eventPanel);
		JPanel analysisPane = new JPanel(new GridLayout(2, 1));
		analysisPane.add(analysisPanel);
		analysisPane.add(eventPanel);

		overlayManagerPanel = new OverlayManagerPanel(this);

		tabbedPane = new OTDRMainTabbedPane();
		tabbedPane.addTab(Res.getStringResource(ResKeys.TAB_TRACE), null, tracePane,
				Res.getStringResource(ResKeys.TAB_TOOLTIP_TRACE));
		tabbedPane.addTab(Res.getStringResource(ResKeys.TAB_ANALYSIS), null, analysisPane,
				Res.getStringResource(ResKeys.TAB_TOOLTIP_ANALYSIS));
		tabbedPane.addTab(Res.getStringResource(ResKeys.TAB_FILE_MANAGER), null, overlayManagerPanel,
				Res.getStringResource(ResKeys.TAB_TOOLTIP_FILE_MANAGER));
		tabbedPane.addTab(Res.getStringResource(ResKeys.TAB_HELP), null, new JPanel(),
				Res.getStringResource(ResKeys.TAB_TOOLTIP_HELP));
		tabbedPane.setHelpTabIndex(TAB_HELP);
		// there is no help set for the instrument to show
		tabbedPane.setEnabledAt(TAB_HELP, getHelpSet() != null);
		tabbedPane.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				showTabSoftkeyLayer();
			}
		});

		traceInfoPanel = new TraceInfoPanel(this);

		getInstrumentPanel().setLayout(new BorderLayout());
		getInstrumentPanel().add(tabbedPane, BorderLayout.CENTER);
		getInstrumentPanel().add(traceInfoPanel, BorderLayout.SOUTH);

		softkeyLayerIDs[LAYER_TRACE] = addSoftkeyLayer(new softkeyLayerTrace(this));
		softkeyLayerIDs[LAYER_TRACE_MORE] = addSoftkeyLayer(new softkeyLayerTraceMore(this));
		softkeyLayerIDs[LAYER_ANALYSIS] = addSoftkeyLayer(new softkeyLayerAnalysis(this));
		softkeyLayerIDs[LAYER_FILE] = addSoftkeyLayer(overlayManagerPanel.getSoftkeyLayer());

		getTraceManager().addTraceManagerListener(this);
		remoteControlMode = new RemoteControlMode(this);
		setRemoteControlEnabled(true);
		setFileLaunchSupported(true);
	}

	/**
	 * The colors of the overlay traces; one overlay slot per color.
	 */
	private static Vector getOverlayColors()
	{
		Vector colors = new Vector(6);
		colors.addElement(Color.blue);
		colors.addElement(new Color(0, 128, 0));
		colors.addElement(Color.magenta);
		colors.addElement(Color.orange);
		colors.addElement(Color.cyan);
		colors.addElement(Color.darkGray);
		return colors;
	}

	public static ImageIcon getStartupIcon()
	{
		return null;
	}

	//--------------------------------------------------------------------------
	// framework.Instrument
	//--------------------------------------------------------------------------

	protected String getTitle()
	{
		return Res.getStringResource(ResKeys.INSTRUMENT_TITLE);
	}

	protected String getLongDescription()
	{
		return Res.getStringResource(ResKeys.INSTRUMENT_LONG_DESCRIPTION);
	}

	public HelpSet getHelpSet()
	{
		return null;
	}

	/**
	 * Takes the module (otdrBase), then shows the softkeys of the tab.
	 */
	protected boolean setActive(boolean active, InstrumentActivationEvent event)
	{
		boolean done = super.setActive(active, event);
		realTimeTest = false;
		if (active && done)
		{
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					showTabSoftkeyLayer();
				}
			});
		}
		return done;
	}

	/**
	 * The requests of the main frame's keys: Test tests with the settings set (or stops the
	 * test), Stop stops it, Print prints the screen, Help shows the help tab, and the file key
	 * shows the File Manager tab.
	 */
	public void request(frameEvent event)
	{
		if (event.isTestRequest())
		{
			if (getState() == STATE_IDLE)
				startTest(com.telromex.cma5000.ont.ut.pluginotdr.CE_AutoMode.AutoMode_None);
			else
				stopTest(true);
		}
		else if (event.isStopRequest())
			stopTest(true);
		else if (event.isHelpRequest())
			tabbedPane.help();
		else if (event.isFileRequest())
			setInstrumentTab(TAB_FILE_MANAGER);
		else
			super.request(event);
	}

	/**
	 * A softkey was pressed: the layer shown handles it.
	 */
	public void keyClicked(softkeyEvent event)
	{
		try
		{
			handleKey(event.getKeyId());
		}
		catch (SoftkeyNotFoundException e)
		{
			logString("no softkey " + event.getKeyId());
		}
	}

	public void requestResponse(remoteControlEvent event)
	{
		remoteControlMode.handleRemoteEvent(event);
	}

	//--------------------------------------------------------------------------
	// setup pages
	//--------------------------------------------------------------------------

	protected void setup(Setup setup)
	{
		setupPreferences = new SetupPreferences(getProperties(), isPonMode());
		setupAutoFilename = new SetupAutoFilename(this);
		setupAnalysis = new SetupAnalysis(this);
		setupAnalysis.setPonMode(isPonMode());
		setupLaserSettings = new SetupLaserSettings(getProperties(), this);
		setupConfigurations = new SetupConfigurations(this);
		setupPages = new SetupHostPanel[] {setupPreferences, setupAutoFilename, setupAnalysis,
				setupLaserSettings, setupConfigurations};
		setupTabIndex = 0;

		for (int i = 0; i < setupPages.length; i++)
		{
			setupPages[i].refresh();
			setup.addInstrumentTab(setupPages[i], setupPages[i].getTitle());
		}
		setAutoFilenameExtension();
	}

	/**
	 * The auto file name shows the extension of the file format chosen on the preferences page.
	 */
	private void setAutoFilenameExtension()
	{
		setupAutoFilename.setExtension(getExtension(setupPreferences.getFileFormat()));
		setupAutoFilename.setExtensionSelected(setupPreferences.isFileExtensionForced());
	}

	protected void setupTabChanged(int tabIndex)
	{
		setupTabIndex = tabIndex;
		if ((tabIndex < setupPages.length) && (setupPages[tabIndex] == setupAutoFilename))
			setAutoFilenameExtension();
	}

	/**
	 * Every page checks its values before any is kept; the laser settings then go to the module.
	 */
	protected void setupOk() throws SetupConfirmationException
	{
		validateSetupPages(setupPages);
		for (int i = 0; i < setupPages.length; i++)
			setupPages[i].updateProperties();
		if (getActivePlugin() != null)
			getActivePlugin().updateTestSettings();
		firePropertyChange(new OTDRInstrumentPropertyChangeEvent(this, OTDRInstrumentPropertyChangeEvent.LASER_SYNC));
		endSetup();
	}

	protected void setupCancel()
	{
		endSetup();
	}

	/**
	 * Shows the factory defaults on the page shown; OK keeps them.
	 */
	protected void setupRestoreFactoryDefaults()
	{
		if ((setupTabIndex >= 0) && (setupTabIndex < setupPages.length))
			setupPages[setupTabIndex].restoreFactoryDefaults();
	}

	private void endSetup()
	{
		if (setupAutoFilename != null)
			setupAutoFilename.resetKeyboard();
		if (setupConfigurations != null)
			setupConfigurations.resetKeyboard();
		for (int i = 0; i < setupPages.length; i++)
			setupPages[i].destroy();
		setupPages = new SetupHostPanel[0];
	}

	//--------------------------------------------------------------------------
	// tabs and softkeys
	//--------------------------------------------------------------------------

	int getInstrumentTab()
	{
		return tabbedPane.getSelectedIndex();
	}

	void setInstrumentTab(int tab)
	{
		tabbedPane.setSelectedIndex(tab);
	}

	/**
	 * Shows the softkeys of the tab shown.
	 */
	private void showTabSoftkeyLayer()
	{
		switch (getInstrumentTab())
		{
			case TAB_ANALYSIS:
				showSoftkeyLayer(LAYER_ANALYSIS);
				break;
			case TAB_FILE_MANAGER:
				showSoftkeyLayer(LAYER_FILE);
				break;
			default:
				showSoftkeyLayer(LAYER_TRACE);
				break;
		}
	}

	void showSoftkeyLayer(int layer)
	{
		try
		{
			setSoftkeyLayer(softkeyLayerIDs[layer]);
		}
		catch (SoftkeyLayerNotValidException e)
		{
			logString("no softkey layer " + layer);
		}
	}

	/**
	 * Where a softkey is on the screen: the pop-up it opens is put beside it.
	 */
	Point getSoftkeyPoint(int key)
	{
		try
		{
			return getSoftkeyHotSpot(key);
		}
		catch (SoftkeyNotFoundException e)
		{
			return new Point(0, 0);
		}
	}

	//--------------------------------------------------------------------------
	// tests: the state listeners (softkeys, SCPI) hear of each change
	//--------------------------------------------------------------------------

	boolean isRealTimeTest()
	{
		return realTimeTest;
	}

	public void changeRealState()
	{
		boolean idle = (getState() == STATE_IDLE);
		super.changeRealState();
		realTimeTest = idle && (getState() != STATE_IDLE);
	}

	protected void startTest(TestSetup setup)
	{
		super.startTest(setup);
		fireStateChange();
	}

	public void testStart(LiveTestParameters params)
	{
		super.testStart(params);
		fireStateChange();
	}

	public void testStartFail(String errMsg)
	{
		super.testStartFail(errMsg);
		realTimeTest = false;
		fireStateChange();
	}

	public void testComplete(otdrEvent event)
	{
		super.testComplete(event);
		realTimeTest = false;
		fireStateChange();
	}

	public void testFail(otdrEvent event)
	{
		super.testFail(event);
		realTimeTest = false;
		fireStateChange();
	}

	private void fireStateChange()
	{
		fireStateChange(new otdrExpertStateChangeEvent(this, getState()));
	}

	/**
	 * The primary trace changed: the event table shows its events, the LSA markers get their
	 * places, and the instruction to test goes once there is a trace.
	 */
	public void traceManagerNotification(final TraceManagerEvent tme)
	{
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				if ((tme.getEventType() == TraceManagerEvent.TRACE_PRIMARY)
						|| (tme.getEventType() == TraceManagerEvent.TRACE_NEWDATA)
						|| (tme.getEventType() == TraceManagerEvent.TRACE_DROPPED))
					eventPanel.setTrace(getTraceManager().getPrimaryT6());
				// the first trace puts the LSA markers where its defaults put them
				setLSADefaults();
				instructionPanel.setVisible(!hasPrimaryTrace());
			}
		});
	}

	//--------------------------------------------------------------------------
	// analysis
	//--------------------------------------------------------------------------

	void nextEvent(boolean forward)
	{
		eventPanel.nextEvent(forward);
	}

	public TracePanel getDialIORTracePanel()
	{
		return (getInstrumentTab() == TAB_ANALYSIS) ? analysisPanel : tracePanel;
	}

	/**
	 * The LSA markers of the loss mode set, as offsets (km) of their start and end.
	 */
	double[] getLeftLSAMarkerOffsetKM()
	{
		View view = getDefaultView();
		int lossMode = getLossMode();
		return new double[] {view.getLSALeftStart(lossMode), view.getLSALeftEnd(lossMode)};
	}

	void setLeftLSAMarkerOffsetKM(double start, double stop)
	{
		View view = getDefaultView();
		int lossMode = getLossMode();
		view.setLSA(lossMode, start, stop, view.getLSARightStart(lossMode), view.getLSARightEnd(lossMode));
		// the view's listeners draw the markers again
		setMarkerA(getMarkerA());
	}

	double[] getRightLSAMarkerOffsetKM()
	{
		View view = getDefaultView();
		int lossMode = getLossMode();
		return new double[] {view.getLSARightStart(lossMode), view.getLSARightEnd(lossMode)};
	}

	void setRightLSAMarkerOffsetKM(double start, double stop)
	{
		View view = getDefaultView();
		int lossMode = getLossMode();
		view.setLSA(lossMode, view.getLSALeftStart(lossMode), view.getLSALeftEnd(lossMode), start, stop);
		setMarkerA(getMarkerA());
	}

	/**
	 * The horizontal (km) and vertical (dB) shift of the primary trace.
	 */
	double getHorizontalShiftRemote()
	{
		return getProperties().getHorizontalShift();
	}

	void setHorizontalShiftRemote(double km)
	{
		getProperties().setHorizontalShift(km);
	}

	double getVerticalShiftRemote()
	{
		return getProperties().getVerticalShift();
	}

	void setVerticalShiftRemote(double dB)
	{
		getProperties().setVerticalShift(dB);
	}

	//--------------------------------------------------------------------------
	// view: display mode and the zoom of the graph of the Trace or Analysis tab
	//--------------------------------------------------------------------------

	int getViewMode_()
	{
		return getDefaultView().getViewMode();
	}

	/**
	 * Goes through the view modes (as the Display Mode softkey does) to the one asked for.
	 */
	void setViewMode_(int viewMode)
	{
		for (int i = 0; (i < View.VIEW_MODES) && (getViewMode_() != viewMode); i++)
			setViewMode();
	}

	GraphControl getGraphControl()
	{
		return ((getInstrumentTab() == TAB_ANALYSIS) ? analysisPanel : tracePanel).getGraphControl();
	}

	/**
	 * The zoom factor of the graph: how many times the whole range is larger than the part
	 * shown (1: all of it).
	 */
	int getZoomHorizontal()
	{
		ExtentsMap extents = getGraphControl().getExtents();
		return (int) Math.round(extents.HorizLogicalMaxMinExtent() / extents.HorizLogicalExtent());
	}

	int getZoomVertical()
	{
		ExtentsMap extents = getGraphControl().getExtents();
		return (int) Math.round(extents.VertLogicalMaxMinExtent() / extents.VertLogicalExtent());
	}

	/**
	 * Shows the part of the range a zoom factor gives, about the centre of what is shown.
	 * @return false for a factor below 1 or above the graph's largest
	 */
	boolean setZoomHorizontal(int factor)
	{
		GraphControl graph = getGraphControl();
		ExtentsMap extents = graph.getExtents();
		if ((factor < 1) || (factor > extents.HorizMaxFactor()))
			return false;
		double[] span = zoomSpan(extents.HorizLogicalMin(), extents.HorizLogicalMax(),
				extents.HorizLogicalCenter(), factor);
		graph.setLogView(span[0], span[1], extents.VertLogStart(), extents.VertLogStop());
		return true;
	}

	boolean setZoomVertical(int factor)
	{
		GraphControl graph = getGraphControl();
		ExtentsMap extents = graph.getExtents();
		if ((factor < 1) || (factor > extents.VertMaxFactor()))
			return false;
		double[] span = zoomSpan(extents.VertLogicalMin(), extents.VertLogicalMax(),
				extents.VertLogicalCenter(), factor);
		graph.setLogView(extents.HorizLogStart(), extents.HorizLogStop(), span[0], span[1]);
		return true;
	}

	/**
	 * The part of min..max a zoom factor shows about a centre, kept inside min..max.
	 */
	static double[] zoomSpan(double min, double max, double center, int factor)
	{
		double extent = (max - min) / factor;
		double start = Math.max(min, Math.min(center - extent / 2, max - extent));
		return new double[] {start, start + extent};
	}

	void setZoomFull()
	{
		getGraphControl().zoomFull();
	}
}
