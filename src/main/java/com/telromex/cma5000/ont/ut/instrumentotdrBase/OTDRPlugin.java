package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import com.telromex.cma5000.ont.ut.pluginotdr.Pulsewidth;
import com.telromex.cma5000.ont.ut.pluginotdr.RangeResoTable;
import com.telromex.cma5000.ont.ut.pluginotdr.ServerT6Strings;
import com.telromex.cma5000.ont.ut.pluginotdr.StartPlugin;
import com.telromex.cma5000.ont.ut.pluginotdr.laser;
import com.telromex.cma5000.ont.ut.pluginotdr.otdr;

import java.util.Vector;

/**
 * Hides the <code>otdr</code> interface for <code>plugInListeners</code>
 * and to provide some conversions
 * to string selection/values to the caller
 */
public class OTDRPlugin {
	/**
	 * Stays null until activate() loads it; every accessor below indexes it directly, so none of
	 * them may be called before a successful activate().
	 */
	private otdr plugin = null;
	private otdrBase instrument = null;
	private OTDRProperties	properties = null;

	private int id;

	private laser laserTable[] = null;
	private int activeLaserIndex = 0;
	private String avgModes[][];
	private Vector rangeReso;

	private String availWavelengths[];

	public OTDRPlugin(otdrBase instrument,
						OTDRProperties properties,
						otdr plugin,
						int id) {
		this.instrument = instrument;
		this.properties = properties;
		this.plugin = plugin;
		this.id = id;
	}

	/**
	 * Out-of-range indices give null instead of throwing, but the table itself must already be
	 * loaded.
	 */
	public laser getLaserTable(int index) {
		if (index >= 0 && index < laserTable.length) {
			return laserTable[index];
		} else {
			return null;
		}
	}

	/**
	 * Builds one entry per laser, in laser-table order.
	 */
	public Vector getTestSettings() {
		Vector	screenTestSettings = new Vector (3, 1);

		int numLasers = laserTable.length;

		for (int i = 0; i < numLasers; i++) {
			// Range/reso index modulo 3 folds the variants back onto 0..2, e.g. index 5 becomes 2.
			screenTestSettings.add (new OTDRTestSettings (laserTable[i].getWavelength (),
					laserTable[i].getRange(),
					laserTable[i].getRangeKM(),
					laserTable[i].getReso(),
					// Translate HORI and VERT settings back to regular setting.
					laserTable[i].getRangeResoIndex() % 3,
					laserTable[i].getPulsewidthTable()[laserTable[i].getPulsewidthIndex()].getPulsewidth(),
					laserTable[i].isHiRes(),
					laserTable[i].getAverageModeIndex (),
					laserTable[i].getTimedTestLength ()));
		}

		return screenTestSettings;
	}

	/**
	 * Pushes stored settings back into the plugin for every laser without restarting it.
	 */
	public void updateTestSettings () {
		int numLasers = laserTable.length;
		int index = 0;
		int laserIndex = 0;
		int bestLaserIndex = 0;

		if (properties.isWavelengthUseSameSettings()) {

			// Seeds the "highest" search with laser 0, so an empty laser table throws here.
			float lastHighestWavelength = getWavelength(index);

			// Try to find the index of the wavelength the user was
			// on last; default to highest wavelength available.
			float wavelength = properties.getTestWavelength();
			for(;index<numLasers;index++) {
				float currentWavelength = getWavelength(index);
				// Exact float comparison: a stored wavelength matches only if it is bit-for-bit
				// equal to a laser's wavelength.
				if (currentWavelength == wavelength) {
					laserIndex = index;
					break;
				} else if (currentWavelength > lastHighestWavelength) {
					bestLaserIndex = index;
					lastHighestWavelength = currentWavelength;
				}
			}
			// If the user's last laser not available in this module
			// select the highest available.
			if (index == numLasers) {
				// No exact match: fall back to the highest wavelength, with ties keeping the
				// earlier laser. E.g. lasers 1310, 1550, 1625 with a stored 1490 select index 2.
				laserIndex = bestLaserIndex;
			}

			// With "use same settings", the selected laser's stored settings are applied to every
			// laser.
			OTDRTestSettings	testSettings = properties.getTestSettings(getWavelength(laserIndex));

			for (int i = 0; i < numLasers; i++) {
				plugin.initTestSettings(i,
					testSettings.range,
					testSettings.reso,
					testSettings.pw,
					testSettings.highRes,
					testSettings.avgMode > 3 ? 3 : testSettings.avgMode,  // Convert all modes greater than mode 3 to mode 3.
					testSettings.avgTime);
			}
		} else {
			for (int i = 0; i < numLasers; i++) {
				// Otherwise each laser gets the settings stored for its own wavelength.
				OTDRTestSettings	testSettings = properties.getTestSettings(getWavelength(i));
				plugin.initTestSettings(i,
						testSettings.range,
						testSettings.reso,
						testSettings.pw,
						testSettings.highRes,
						testSettings.avgMode > 3 ? 3 : testSettings.avgMode,  // Convert all modes greater than mode 3 to mode 3.
						testSettings.avgTime);
			}
		}
	}

	/**
	 * Loads the laser table, restores settings, builds UI strings and starts the plugin; returns
	 * false if the start fails.
	 */
	boolean activate(ServerT6Strings serverT6Strings) {

		// Copy the plugin's custom header data into the properties.
		properties.setCustomHeaderData (plugin.getHeaderFields());

		// Read the laser table, including tunable lasers when the module is
		// CD capable and tunable lasers are enabled.
		laserTable = plugin.getLaserTable(plugin.isCdCapable() &&
			(instrument.isTunableLasersEnabled ()));

		StartPlugin results;

		int	numLasers = laserTable.length;
		int index = 0;
		int laserIndex = 0;
		int bestLaserIndex = 0;
		// Same search as updateTestSettings; the result also picks the laser startOTDR begins on.
		float lastHighestWavelength = getWavelength(index);
			
		// Try to find the index of the wavelength the user was
		// on last; default to highest wavelength available.
		float wavelength = properties.getTestWavelength();
		for(;index<numLasers;index++) {
			float currentWavelength = getWavelength(index);
			if (currentWavelength == wavelength) {
				laserIndex = index;
				break;
			} else if (currentWavelength > lastHighestWavelength) {
				bestLaserIndex = index;
				lastHighestWavelength = currentWavelength;
			}
		}
		// If the user's last laser not available in this module
		// select the highest available.
		if (index == numLasers) {
			laserIndex = bestLaserIndex;
		}

		if (properties.isWavelengthUseSameSettings()) {
			OTDRTestSettings testSettings = properties.getTestSettings(getWavelength(laserIndex));
			for (int i = 0; i < numLasers; i++) {
				plugin.initTestSettings(i, testSettings.range, testSettings.reso,
					testSettings.pw, testSettings.highRes,
					// Convert all modes greater than mode 3 to mode 3.
					testSettings.avgMode > 3 ? 3 : testSettings.avgMode,
					testSettings.avgTime);
			}
		} else {
			for (int i = 0; i < numLasers; i++) {
				OTDRTestSettings testSettings = properties.getTestSettings(getWavelength(i));
				plugin.initTestSettings(i, testSettings.range, testSettings.reso,
					testSettings.pw, testSettings.highRes,
					// Convert all modes greater than mode 3 to mode 3.
					testSettings.avgMode > 3 ? 3 : testSettings.avgMode,
					testSettings.avgTime);
			}
		}		

		// Initialize the plugin and its string table.
		plugin.setT6Strings(serverT6Strings);
		
		// Setup an instance of the lasers and build the UI string variants.
		updateTables (0.0f);	// 0 just gets current from plugins rather than selecting a specific one.

		// Added before startOTDR, so these two listeners are already attached when the start
		// result is checked.
		plugin.addParameterListener(instrument);
		plugin.addAutoModeListener(instrument);
		plugin.connectInstrument();
		// On failure only the message is logged; the listeners added after this point are never
		// attached.
		// the module starts on this laser: it is the active one
		activeLaserIndex = laserIndex;
		if ((results = plugin.startOTDR(laserIndex)).isSuccessful() == false) {
			instrument.logString (results.getMessage ());
			return false;
		}
		plugin.addplugInListener(instrument.getTraceManager ());
		// We wish to hear about laser status on connect.
		plugin.addLaserStatusListener(instrument);
		// We wish to be notified if attenuation control is required.
		plugin.addRtAttenuateListener(instrument);
		// Attenuation state is copied from the plugin only after it has started.
		instrument.setAttenuated(plugin.isAttenuated());
		instrument.setAttenuation(plugin.getAttenuation());
		// We wish to hear about CD events.
		plugin.addCdListener(instrument);

		// Set up the connector checker auto advance mode.
		plugin.setConnCheckAutoAdvance(properties.isConnCheckAutoAdvance ());

		return true;
	}

	/**
	 * Undoes activate(): header data goes back to the plugin, listeners are removed and the
	 * instrument is disconnected.
	 */
	void deactivate() {
		// Restore any modified custom header data back to the plugin.
		plugin.setHeaderFields (properties.getCustomHeaderData ());

		plugin.removeplugInListener(instrument.getTraceManager ());
		plugin.removeParameterListener(instrument);
		plugin.removeAutoModeListener(instrument);

		if (plugin != null) {
			plugin.stopOTDR();
			// Keep the current port if CD capable and tunable lasers are enabled;
			// otherwise reset the active port.
			if (plugin.isCdCapable () == false ||
				(instrument.isTunableLasersEnabled () == false)) {
				// Skipped under the same condition activate() uses to include tunable lasers.
				plugin.setActivePort( (short) - 1);
			}
			plugin.disconnectInstrument();

			plugin.removeLaserStatusListener(instrument);

			plugin.removeRtAttenuationListener(instrument);

			plugin.removeCdListener(instrument);
		}
	}

	/**
	 * Rebuilds the per-laser UI strings and fiber defaults from the current laser table; a
	 * wavelength of 0 leaves the plugin's active laser unchanged.
	 */
	private void updateTables (float wavelength) {

		int numLasers = laserTable.length;

		rangeReso = new Vector (numLasers);

		avgModes = new String[numLasers][];
		int[][] tempAvAvgMode = new int[numLasers][];

		

		for (int x = 0; x < numLasers; x++) {
			// rangeReso and avgModes hold exactly one entry per laser, indexed like laserTable.
			rangeReso.add (instrument.rangeResoToString (getRangeResoTable(x), plugin.isInternal()));
			avgModes[x] = otdrBase.getAvgModeStrings();
		}


		// Build the wavelength UI strings.
		availWavelengths = instrument.buildWavelengths_St ();

		// Arrays are sized from the same multimode/singlemode tests used in the loop below, so
		// that loop fills them exactly.
		int numLasersMM = getWavelengthsMM ().length;
		double[] defaultIORMM = new double[numLasersMM];
		double[] defaultBSCMM = new double[numLasersMM];
		int numLasersSM = getWavelengthsSM ().length;
		double[] defaultIORSM = new double[numLasersSM];
		double[] defaultBSCSM = new double[numLasersSM];

		int[] waves = new int[numLasers];
		numLasersMM = 0;
		numLasersSM = 0;
		int wlenIndex = 0;
		for (int i = 0; i < numLasers; i++) {

			waves[i] = (int) laserTable[i].getWavelength ();

			// Compares the truncated laser wavelength as a float, so 1550.0 matches a 1550.4 laser
			// but 1550.4 matches nothing. Without a match, index 0 is used; with several, the last
			// one wins.
			if (waves[i] == wavelength) {
				wlenIndex = i;
			}
			if (laserTable[i].isMultiMode()) {
				defaultIORMM[numLasersMM] = laserTable[i].getDefaultIOR();
				defaultBSCMM[numLasersMM] = laserTable[i].getDefaultBSC();
				++numLasersMM;
			}
			// Not exclusive with the multimode test: a laser may feed both default lists.
			if (laserTable[i].isSingleMode()) {
				defaultIORSM[numLasersSM] = laserTable[i].getDefaultIOR();
				defaultBSCSM[numLasersSM] = laserTable[i].getDefaultBSC();
				++numLasersSM;
			}
		}
		
		properties.setFiberTypeDefaultsMM (getWavelengthsMM (), defaultIORMM, defaultBSCMM);
		properties.setFiberTypeDefaultsSM (getWavelengthsSM (), defaultIORSM, defaultBSCSM);
		// New port lasers loaded, bring in the selected laser.
		if (wavelength != 0.0f) {
			plugin.setActiveLaserIndex(wlenIndex);
		}
	}

	boolean isPonCapable() {
		return laserTable[activeLaserIndex].isPonCapable();
	}

	boolean isMultiPortModule() {
		return plugin.isMultiPortModule();
	}

	void setActivePort(short newActivePort) {

		// Update the laser table.
		float currentWavelength = getWavelength();
		laserTable = plugin.setActivePort (newActivePort);

		updateTables (currentWavelength);	// This automatically sets the active index
											// to the specified wavelength.
	}

	/**
	 * Returns null for single-port modules, and an empty array when no laser is on the port.
	 */
	String[] getPortLasers_St(short port) {
		if (plugin.isMultiPortModule() == false) return null;

		// Get the number of port specific lasers.
		int portSize = 0;
		for (int i = 0; i < laserTable.length; i++) {
			if (laserTable[i].getPortNumber() == port) {
				++portSize;
			}
		}

		// Build up the UI string list of port specific lasers.
		String[] portStr = new String[portSize];
		int ind = 0;
		for (int i = 0; i < laserTable.length; i++) {
			if (laserTable[i].getPortNumber() == port) {
				portStr[ind++] = (int) laserTable[i].getWavelength() +
							" " + otdrBaseRes.getStringResource ("P15");
			}
		}
		return portStr;
	}

	void setActiveLaserIndex(int activeLaserIndex) {
		this.activeLaserIndex = activeLaserIndex;
	}

	/**
	 * Refreshes the strings in place, e.g. after a distance unit change. Requires rangeReso to
	 * already hold one entry per laser.
	 */
	void setRangeReso () {
		int numLaser = laserTable.length;

		for (int n = 0; n < numLaser;	n++) {
			rangeReso.set (n, instrument.rangeResoToString (getRangeResoTable(n), plugin.isInternal()));
		}
	}

	otdr getPlugIn () {
		return plugin;
	}
	int getPlugInID() {
		return id;
	}

	String getWavelength_St () {
		return availWavelengths[activeLaserIndex];
	}

	/**
	 * Relies on availWavelengths matching laserTable in length and order, since entry i is tagged
	 * from laser i.
	 */
	String[] getWavelengths_St() {
		// Return the unmodified laser list for non multiport modules.
		if (getPlugIn ().isMultiPortModule () == false) {
			return availWavelengths;
		}

		// Build the string list to differentiate ports
		String[] portWavelengths = new String[availWavelengths.length];

		String port = "";
		for (int i = 0; i < availWavelengths.length; i++) {

			port = laserTable[i].isMultiMode() ? "(" + otdrBaseRes.getStringResource ("T627") + ")" :
								"(" + otdrBaseRes.getStringResource ("T626") + ")";

			portWavelengths[i] = availWavelengths[i] + " " + port;
		}
		return portWavelengths;
	}

	String getPulsewidth_St() {
		return getPulsewidth_St(activeLaserIndex);
	}

	String getPulsewidth_St(int laserIndex) {
		return laserTable[laserIndex].getPulsewidthTable()[laserTable[laserIndex].
					getPulsewidthIndex()].getPulsewidth() + " " + otdrBaseRes.getStringResource ("T603");
	}

	String getPulsewidthType_St() {
		return getPulsewidthType_St(activeLaserIndex);
	}

	/**
	 * Gives "HR" when the selected pulse width is high resolution, "LH" otherwise.
	 */
	String getPulsewidthType_St(int laserIndex) {
		return laserTable[laserIndex].getPulsewidthTable()[laserTable[laserIndex].getPulsewidthIndex()].isHiRes() ?
				"HR" : "LH";
	}

	String[] getAvgModes () {
		return getAvgModes(activeLaserIndex);
	}

	String[] getAvgModes (int laserIndex) {
		return avgModes[laserIndex];
	}

	int getActiveLaserIndex () { return activeLaserIndex; }
	laser[] getLaserTable() { return laserTable; }

	float getWavelength() {
		return laserTable[activeLaserIndex].getWavelength();
	}

	float getWavelength(int laserIndex) {
		return laserTable[laserIndex].getWavelength();
	}

	double getRangeKM() {
		return laserTable[activeLaserIndex].getRangeKM();
	}

	double getDynamicRangeDB() {
		return laserTable[activeLaserIndex].getDynamicRangeDB();
	}

	float getRange() {
		return laserTable[activeLaserIndex].getRange();
	}

	float getReso() {
		return laserTable[activeLaserIndex].getReso();
	}

	int getAverageMode() {
		return laserTable[activeLaserIndex].getAverageModeIndex ();
	}

	int getAverageTime() {
		return laserTable[activeLaserIndex].getTimedTestLength ();
	}

	int getPulsewidthIndex() {
		return laserTable[activeLaserIndex].getPulsewidthIndex();
	}

	int getRangeResoIndex() {
		return laserTable[activeLaserIndex].getRangeResoIndex();
	}

	int getHiResTestIndex() {
		return laserTable[activeLaserIndex].getHiResTestIndex();
	}

	int getLongHaulTestIndex() {
		return laserTable[activeLaserIndex].getLongHaulTestIndex();
	}

	boolean isLaserBoxcarFilter() {
		return laserTable[activeLaserIndex].isBoxcarFilter();
	}

	boolean isLaserGainSplice() {
		return laserTable[activeLaserIndex].isGainSplice();
	}

	boolean isLaserHiRes() {
		return laserTable[activeLaserIndex].isHiRes();
	}

	boolean isLaserLongHaul() {
		return laserTable[activeLaserIndex].isLongHaul();
	}

	boolean isLaserCDUpper(int laserIndex) {
		return laserTable[laserIndex].isCdUpper();
	}

	boolean isLaserCDLower(int laserIndex) {
		return laserTable[laserIndex].isCdLower();
	}

	/**
	 * Looked up on the active laser only.
	 */
	short getPulsewidthIndex(int pulseWidth, int type) {
		return laserTable[activeLaserIndex].getPulsewidthIndex(pulseWidth,type);
	}

	int getPulsewidth() {
		return laserTable[activeLaserIndex].getPulsewidthTable()[getPulsewidthIndex()].getPulsewidth();
	}

	int getPulsewidthGainsCount() {
		return laserTable[activeLaserIndex].getPulsewidthTable()[getPulsewidthIndex()].getNumGainSwitches();
	}

	/**
	 * Each rangeReso element is itself a Vector of strings for one laser.
	 */
	Vector getRangeReso() {
		return (Vector) rangeReso.get (getActiveLaserIndex ());
	}

	RangeResoTable getRangeResoTable() {
		return getRangeResoTable (activeLaserIndex);
	}

	/**
	 * The table depends on the distance unit currently set in the properties.
	 */
	RangeResoTable getRangeResoTable (int laserIndex) {
		return laserTable[laserIndex].getRangeResoTable((short)
			properties.getDistanceUnit ());
	}

	RangeResoTable getRangeResoTableKm (int laserIndex) {
		return laserTable[laserIndex].getRangeResoTableKm ();
	}

	Pulsewidth[] getPulsewidthTable () {
		return getPulsewidthTable(activeLaserIndex);
	}

	Pulsewidth[] getPulsewidthTable (int laserIndex) {
		return laserTable[laserIndex].getPulsewidthTable();
	}

	int[] getWavelengths() {
		int numLasers = laserTable.length;
		int[] waves = new int[numLasers];
		for (int i = 0; i < numLasers; i++) {
			waves[i] = (int) laserTable[i].getWavelength ();
		}
		return waves;
	}

	int[] getWavelengthsMM() {
		int numLasers = laserTable.length;
		int numLasersMM = 0;
		for (int i = 0; i < numLasers; i++) {
			if (laserTable[i].isMultiMode()) {
				++numLasersMM;
			}
		}
		int[] waves = new int[numLasersMM];
		numLasersMM = 0;
		for (int i = 0; i < numLasers; i++) {
			if (laserTable[i].isMultiMode()) {
				waves[numLasersMM++] = (int) laserTable[i].getWavelength ();
			}
		}
		return waves;
	}

	int[] getWavelengthsSM() {
		int numLasers = laserTable.length;
		int numLasersSM = 0;
		for (int i = 0; i < numLasers; i++) {
			if (laserTable[i].isSingleMode()) {
				++numLasersSM;
			}
		}
		int[] waves = new int[numLasersSM];
		numLasersSM = 0;
		for (int i = 0; i < numLasers; i++) {
			if (laserTable[i].isSingleMode()) {
				waves[numLasersSM++] = (int) laserTable[i].getWavelength ();
			}
		}
		return waves;
	}

	/**
	 * Matches the truncated wavelength, returns the first hit, and returns -1 when none matches.
	 */
	int getLaserIndex(int wavelength) {
		int numLasers = laserTable.length;
		for (int i = 0; i < numLasers; i++) {
			if ((int) laserTable[i].getWavelength () == wavelength) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Only reports wavelengths; laserTable is not replaced.
	 */
	int[] getFullCDLaserTable() {
		laser[] newTable = plugin.getFullCDLaserTable();
		int numLasers = newTable.length;
		int[] waves = new int[numLasers];
		for (int i = 0; i < numLasers; i++) {
			waves[i] = (int) newTable[i].getWavelength ();
		}
		return waves;
	}

	void updateCdLaserTable() {
		laser[] newTable = plugin.getLaserTable(true);
		// Accepted only when the laser count is unchanged, so indices held in activeLaserIndex,
		// rangeReso and avgModes stay valid. A null or differently sized table keeps the old one.
		if (newTable != null && newTable.length == laserTable.length) {
			laserTable = newTable;
		}
	}

	public String getModuleInfo () {
		return plugin.getModuleInfo ();
	}
}
