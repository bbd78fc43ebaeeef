/*
 * Carries what an InstrumentFactory needs to start: the launch type, whether the launch is remote,
 * and either the files or the test plan, chosen by type. When plug-ins are used it also holds, for
 * each required plug-in, a row of candidate plug-in IDs plus the option that plug-in must support.
 * getPlugInCandidates returns an override set through updatePlugInCandidates, or else filters the
 * rows down to plug-ins that are free and support the option. deActivate drops the launch payload,
 * and the formatted-info methods turn the state into log text.
 */
package com.telromex.cma5000.ont.ut.framework;

import java.io.File;
import java.util.EventObject;
import java.util.Vector;

/**
 *	Instrument launch information.
 */		  
public class InstrumentActivationEvent extends EventObject {	
	/**
	 * The four type values index launchTypeNames in getFormattedInfo, so they must stay 0 to 3 in
	 * the same order.
	 */
	static public final int LAUNCH_TESTPLAN = 0;
	/** launched with file(s) */
	static public final int LAUNCH_DATAFILE = 1;
	/** launched normally */
	static public final int LAUNCH_STANDARD	= 2;
	static public final int LAUNCH_TEST		= 3;

	private static final String 
		launchTypeNames[] = {
			"TESTPLAN",	// 0
			"DATAFILE",	// 1
			"STANDARD",	// 2
			"TEST"
		};
	
	private int launchType = LAUNCH_STANDARD; 
	private boolean pluginSupported;
	private PlugIns plugIns = null;
	/**
	 * Row i lists the candidate IDs for required plug-in i, and pluginOptions[i] is the option
	 * that plug-in must support; the two arrays are read with the same index.
	 */
	protected int plugInCandidates[][] = null;
	protected int pluginOptions[] = null;
	private OTPTestPlan testPlan = null;
	private File[] files = null;
	private boolean remoteControlled = false;

	InstrumentActivationEvent (
			InstrumentFactory source, 
			int launchType0, 
			Object launchInfo,
			boolean remote
	) {
		super(source);
		launchType = launchType0;
		remoteControlled = remote;
		pluginSupported = source.isPluginSupported();
		// When the source reports no plug-in support, plugIns, the candidates and the options all
		// stay null.
		if (pluginSupported) {
			plugIns = new PlugIns();
			plugInCandidates = source.getPluginCandidates();
			pluginOptions = source.getPluginOptions();
		}
		// launchInfo is cast according to the type: File[] for DATAFILE and OTPTestPlan for
		// TESTPLAN; any other type ignores it, and a mismatched object throws ClassCastException.
		if (launchType0 == LAUNCH_DATAFILE)
			files = (File[]) launchInfo;
		else if (launchType0 == LAUNCH_TESTPLAN)
			testPlan = (OTPTestPlan) launchInfo;
	}
	InstrumentActivationEvent (
			InstrumentFactory source, 
			int launchType0, 
			Object launchInfo,
			int[][] pluginCandidates,
			boolean remote
	) {
		super(source);
		launchType = launchType0;
		remoteControlled = remote;
		// This constructor always enables plug-ins and uses the caller's candidate rows instead of
		// the source's, but still takes the options from the source.
		pluginSupported = true;
		plugIns = new PlugIns();
		plugInCandidates = pluginCandidates;
		pluginOptions = source.getPluginOptions();
		if (launchType0 == LAUNCH_DATAFILE)
			files = (File[]) launchInfo;
		else if (launchType0 == LAUNCH_TESTPLAN)
			testPlan = (OTPTestPlan) launchInfo;
	}

	/**
	 * Only the candidates and the payload are cleared; plugIns, the options and any updated
	 * candidates are kept, and getFormattedCandidates then returns "".
	 */
	void deActivate() {
		plugInCandidates = null;
		files = null;
		testPlan = null;
	}

	void deActivate(boolean remote) {
		deActivate();
		remoteControlled = remote;
	}
	
	/* public methods */
	public int getLaunchType () { return launchType; }
	public boolean getPlugInSupported () { return pluginSupported; }
	public File[] getFiles () { return files; }
	public OTPTestPlan getTestPlan () { return testPlan; }
	public PlugIns getPlugIns() { return plugIns; }
	public int[][] getPlugInCandidates () {
			// Without an override the rows are filtered again on each call, so the result follows
			// the plug-ins' current free state.
			return updatedCandidates != null ? 
					updatedCandidates : getUpdatedPlugInCandidates();
	}
		// get updated plugInCandidates based on plugIns availability and options
	private int[][] getUpdatedPlugInCandidates() {
		// For example, with rows {{3,5},{7}} where plug-in 5 is busy, the result is {{3},{7}}; a
		// row with no match stays as an empty array, so the row count always equals the input's.
		Vector[] plugInVector = new Vector[plugInCandidates.length];	
		for (int requiredPlugInIndex=0; requiredPlugInIndex < plugInCandidates.length; 
								++requiredPlugInIndex) {
			plugInVector[requiredPlugInIndex] = new Vector();
			for (int plugInCandidatesIndex = 0; plugInCandidatesIndex
							 < plugInCandidates[requiredPlugInIndex].length; 
							++plugInCandidatesIndex) {
				PlugIn plugIn = PlugIns.getPlugIn(
						plugInCandidates[requiredPlugInIndex][plugInCandidatesIndex]);
				if (plugIn.isFree() && plugIn.IsOptionSupported(
							pluginOptions[requiredPlugInIndex])) {
					plugInVector[requiredPlugInIndex].addElement(
							new Integer(plugInCandidates[requiredPlugInIndex][plugInCandidatesIndex]));
				}
			}
		}
		// The local array shadows the field, so the field's length is read through this.
		int[][] plugInCandidates = new int[this.plugInCandidates.length][];
		for (int requiredPlugInIndex=0; requiredPlugInIndex < plugInCandidates.length; 
								++requiredPlugInIndex) {
			Vector v = plugInVector[requiredPlugInIndex];
			plugInCandidates[requiredPlugInIndex] = new int[v.size()];
			for (int i = 0; i < v.size(); ++i)
				plugInCandidates[requiredPlugInIndex][i] = ((Integer)v.elementAt(i)).intValue(); 
		}
		return plugInCandidates;
	}
	/**
	 * When set, this replaces the filtered result in getPlugInCandidates.
	 */
	private int[][] updatedCandidates = null;
			// the candidates of every required plugIn are copied
	void updatePlugInCandidates(int[][] plugInCandidates) {
		// Each row is copied with its own length.
		updatedCandidates= new int[plugInCandidates.length][];
		for (int i = 0; i < plugInCandidates.length; i++)
			this.updatedCandidates[i] = plugInCandidates[i].clone();
	}
	public boolean isRemoteControlled() { return remoteControlled; }
	
	/* reportable internal methods */
	String getFormattedInfo() {
		// Lines end with CRLF.
		String s, NEWLINE = "\r\n";
		InstrumentFactory src = (InstrumentFactory) getSource();
		s = "  launch type [" + launchTypeNames[launchType] + "]," + NEWLINE
				+ "  title [" + src.getSafeTitle() + "]," + NEWLINE
				+ "  class [" + src.getClass().getName() + "]," + NEWLINE
				+ "  plugin support [" + pluginSupported + "]," + NEWLINE
				+ "  isWizard [" + src.isWizard() + "]";
		return s;
	}	

	/**
	 * It reads the raw field, not the filtered rows; for {{3,5}} it gives
	 * "InstrumentActivationEvent: numRequiredPlugins [1], Required PlugIn 1 candidate IDs [3, 5,
	 * ], ", including the trailing separators.
	 */
	String getFormattedCandidates() {
		if (plugInCandidates == null) return "";
		String newContent = 
			"InstrumentActivationEvent: numRequiredPlugins ["
			+ plugInCandidates.length + "], ";

		for (int i = 0; i < plugInCandidates.length; ++i) {
			newContent += "Required PlugIn " + (i+1) + " candidate IDs [";
			for (int j = 0; j < plugInCandidates[i].length; ++j)
				newContent += plugInCandidates[i][j] + ", ";
			newContent += "], ";
		}
		return newContent;
	}	
}
