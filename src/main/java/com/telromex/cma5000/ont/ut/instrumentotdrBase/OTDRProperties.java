/*
 * Keeps the settings of one OTDR instrument: the outer class mostly forwards reads and writes to a
 * nested UserSettings object, which stores the values, range-checks many of them, marks itself
 * dirty, pushes some changes to the instrument and notifies listeners registered on the outer
 * object. Loading the class builds the shared fiber-type lists from an INI file in the properties
 * directory or, failing that, a fallback directory. The first constructor builds the shared
 * loss-mode labels, so the static loss-mode accessors need an instance to exist first. Each
 * instance layers its property files, fallback file first and user file on top, and reads its own
 * multimode and single-mode "other" fiber types from a per-slot INI file. save() writes the
 * properties file and then rewrites that INI file through a backup, but only while the dirty flag
 * is set.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import com.telromex.cma5000.ont.ut.framework.OTP;
import com.telromex.cma5000.ont.ut.pluginotdr.otdr;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

public class OTDRProperties {
	//----------------------------------------------------------------------------
	// constants
	//----------------------------------------------------------------------------
	public static final int FIBER_TYPE_OTHER   = -1;

	/**
	 * IOR values are kept to six fraction digits and must lie in 1.3 to 1.7 inclusive;
	 * setIOROtherMM and setIOROtherSM refuse anything outside this range, so 1.29 or 1.71 leaves
	 * the stored value untouched and the setter returns false.
	 */
	public static final int IOR_FRACTION_DIGITS    = 6;
	public static final double IOR_MIN             = 1.3;
	public static final double IOR_MAX             = 1.7;

	/**
	 * BSC values must lie in -90.0 to -40.0 inclusive with one decimal place; setBSCOtherMM and
	 * setBSCOtherSM ignore a value such as -95.0 and return false.
	 */
	public static final int BSC_FRACTION_DIGITS    =  1;		// one place of precision
	public static final double BSC_MIN             = -90.0;
	public static final double BSC_MAX             = -40.0;

	/**
	 * Reflectance calculation modes. setReflectanceCalcMode accepts the whole span from
	 * REFLECTANCE_CALC_AUTO to REFLECTANCE_CALC_OFF, so these three values must stay consecutive
	 * for the range test to keep working.
	 */
	public static final int REFLECTANCE_CALC_AUTO      = 0;
	public static final int REFLECTANCE_CALC_MANUAL    = 1;
	public static final int REFLECTANCE_CALC_OFF       = 2;

	/**
	 * Each threshold group gives an inclusive range, a step and a package-private fallback.
	 * setFASParametersThresholds tests the range and loadPropertiesFile passes range and fallback
	 * to its loader; for the end of fiber threshold that is 0.2 to 15.0 with 3.0 as fallback.
	 */
	public static final double THRESHOLD_END_OF_FIBER_MIN        = 0.2;
	public static final double THRESHOLD_END_OF_FIBER_MAX        = 15.0;
	public static final double THRESHOLD_END_OF_FIBER_INC        = 0.1;
	static final        double THRESHOLD_END_OF_FIBER_DEFAULT    = 3.0;

	/**
	 * Loss threshold: 0.0 to 10.0 inclusive, 0.05 when the loader has no usable value.
	 */
	public static final double THRESHOLD_LOSS_MIN                = 0.0;
	public static final double THRESHOLD_LOSS_MAX                = 10.0;
	public static final double THRESHOLD_LOSS_INC                = 0.01;
	static final        double THRESHOLD_LOSS_DEFAULT            = 0.05;

	/**
	 * Pass/fail threshold: 0.0 to 6.0 inclusive, 0.5 as the loader's fallback.
	 */
	public static final double THRESHOLD_PASS_FAIL_MIN           = 0.0;
	public static final double THRESHOLD_PASS_FAIL_MAX           = 6.0;
	public static final double THRESHOLD_PASS_FAIL_INC           = 0.01;
	static final double THRESHOLD_PASS_FAIL_DEFAULT              = 0.5;

	/**
	 * Shift ranges and defaults are used only while loading; setVerticalShift and
	 * setHorizontalShift in UserSettings store any value that differs from the current one.
	 */
	public static final double SHIFT_VERTICAL_MIN                = 0.0;
	public static final double SHIFT_VERTICAL_MAX                = 99.99;
	static final double SHIFT_VERTICAL_DEFAULT                   = 0.0;

	/**
	 * Horizontal shift is read back in 0.0 to 999.99 with 0.0 as fallback.
	 */
	public static final double SHIFT_HORIZONTAL_MIN              = 0.0;
	public static final double SHIFT_HORIZONTAL_MAX              = 999.99;
	static final double SHIFT_HORIZONTAL_DEFAULT                 = 0.0;

	/**
	 * Print defaults. The margin range 0.0 to 10.0 is applied only by loadPropertiesFile, because
	 * setPrintLeftMargin and setPrintTopMargin store any changed value.
	 */
	static final String PRINT_HDR1_DEFAULT                       = "";
	static final String PRINT_HDR2_DEFAULT                       = "";
	static final String PRINT_HDR3_DEFAULT                       = "";
	static final boolean PRINT_COLOR_DEFAULT                     = false;
	static final double PRINT_MARGIN_MIN                         = 0.0;
	static final double PRINT_MARGIN_MAX                         = 10.0;
	static final double PRINT_LEFTMARGIN_DEFAULT                 = 0.5;
	static final double PRINT_TOPMARGIN_DEFAULT                  = 0.5;

	/**
	 * Default for the ORL auto-execute flag when the properties file has no usable entry.
	 */
	static final boolean ORL_AUTO_EXEC_ENABLED_DEFAULT           = false;
	/**
	 * ORL calculation modes; loadPropertiesFile reads ORLCalcMode with the range ATOB to
	 * FULLTRACE, and the NUM_ constant gives the number of choices.
	 */
	public static final int ORL_AUTO_EXEC_CALC_ATOB      = 0;
	public static final int ORL_AUTO_EXEC_CALC_FULLTRACE = 1;
	public static final int ORL_AUTO_EXEC_NUM_CALCMODES  = 2;

	/**
	 * Reference point for ORL; loadPropertiesFile reads ORLRelative in the range ACURSOR to ORIGIN
	 * with ACURSOR as fallback.
	 */
	public static final int ORL_RELATIVE_ACURSOR         = 0;
	public static final int ORL_RELATIVE_ORIGIN          = 1;
	public static final int ORL_NUM_RELATIVE_TO          = 2;

    // Alarm parameters
	public static final int THRESHOLD_REFLECTANCE_MIN            = -70;
	/**
	 * Reflectance threshold range -70 to -10, tested by setFASParametersThresholds; -60 is the
	 * loader's fallback.
	 */
	public static final int THRESHOLD_REFLECTANCE_MAX            = -10;
	public static final int THRESHOLD_REFLECTANCE_INC            = 1;
	static final int THRESHOLD_REFLECTANCE_DEFAULT               = -60;

	/**
	 * Per-wavelength end-to-end alarm loss range. While loading, an out-of-range loss is replaced
	 * by the 0.0 default before setAlarmEndToEnd sees it, and setAlarmEndToEnd itself ignores
	 * values outside 0.0 to 60.0.
	 */
	public static final double ALARM_END_TO_END_LOSS_MIN         = 0.0;
	public static final double ALARM_END_TO_END_LOSS_MAX         = 60.0;
	static final double ALARM_END_TO_END_LOSS_DEFAULT            = 0.0;

	/**
	 * Alarm length range in km, 0.0 to 300.0, checked by setAlarmLengthKM.
	 */
	public static final double ALARM_LENGTH_KM_MIN               = 0.0;
	public static final double ALARM_LENGTH_KM_MAX               = 300.0;
	static final double ALARM_LENGTH_KM_DEFAULT                  = 0.0;
	/**
	 * Fallback unit index for both AlarmLengthUnits and DistanceUnit when loading.
	 */
	static final int ALARM_LENGTH_UNITS_DEFAULT                  = 4;

	/**
	 * Length alarm percentage, 0 to 20 inclusive with 5 as fallback; setAlarmLengthPercent ignores
	 * anything outside.
	 */
	public static final int ALARM_LENGTH_PERCENT_MIN             = 0;
	public static final int ALARM_LENGTH_PERCENT_MAX             = 20;
	public static final int ALARM_LENGTH_PERCENT_INC             = 1;
	static final int ALARM_LENGTH_PERCENT_DEFAULT                = 5;

	/**
	 * Loss alarm percentage, same 0 to 20 range and fallback of 5, checked by setAlarmLossPercent.
	 */
	public static final int ALARM_LOSS_PERCENT_MIN               = 0;
	public static final int ALARM_LOSS_PERCENT_MAX               = 20;
	public static final int ALARM_LOSS_PERCENT_INC               = 1;
	static final int ALARM_LOSS_PERCENT_DEFAULT                  = 5;

	/**
	 * Event loss alarm range 0.0 to 5.0 checked by setAlarmEventLoss, with 0.1 as the loader's
	 * fallback.
	 */
	public static final double ALARM_EVENT_LOSS_MIN              = 0.0;
	public static final double ALARM_EVENT_LOSS_MAX              = 5.0;
	public static final double ALARM_EVENT_LOSS_INC              = 0.01;
	public static final double ALARM_EVENT_LOSS_DEFAULT          = 0.1;

	/**
	 * Reflectance alarm range -70 to -10 checked by setAlarmReflectance, fallback -40.
	 */
	public static final int ALARM_REFLECTANCE_MIN                = -70;
	public static final int ALARM_REFLECTANCE_MAX                = -10;
	public static final int ALARM_REFLECTANCE_INC                = 1;
	public static final int ALARM_REFLECTANCE_DEFAULT            = -40;

	/**
	 * Force-end settings: the reflection count must lie in 1 to 99 and the reflectance in -70 to
	 * -10; setFASParametersForceEnd drops a value outside its range while still applying the other
	 * arguments.
	 */
	public static final int FORCE_END_REFLECTION_MIN             = 1;
	public static final int FORCE_END_REFLECTION_MAX             = 99;
	static final int FORCE_END_REFLECTION_DEFAULT                = 1;
	public static final int FORCE_END_REFLECTANCE_MIN            = -70;
	public static final int FORCE_END_REFLECTANCE_MAX            = -10;
	static final int FORCE_END_REFLECTANCE_DEFAULT               = -40;

	/**
	 * Two-point attenuation is accepted between 0.15 and 10.0 inclusive, with 0.2 as fallback when
	 * loading.
	 */
	public static final double TWO_POINT_ATTEN_MIN               = 0.15;
	public static final double TWO_POINT_ATTEN_MAX               = 10.0;
	public static final double TWO_POINT_ATTEN_DEFAULT           = 0.2;
	/**
	 * Auto mode values, accepted by setAutoMode as the range 0 to 2.
	 */
	public static final int    AUTO_MODE_DISABLED                = 0;
	public static final int    AUTO_MODE_SPEED                   = 1;
	public static final int    AUTO_MODE_SETTINGS                = 2;
	/**
	 * Auto mode frequency values belong to a separate field from the auto mode, so sharing the
	 * numbers 0 and 1 with the mode constants causes no clash.
	 */
	public static final int    AUTO_MODE_ONCE                    = 0;
	public static final int    AUTO_MODE_ALL                     = 1;
	/**
	 * Two-point attenuation modes; setTwoPointAttenuation accepts exactly these two values.
	 */
	public static final int    ATTEN_TWO_POINT_CALC              = 0;
	public static final int    ATTEN_TWO_POINT_DBKM              = 1;

	/**
	 * Template mode defaults and ranges; setTemplateCorrelationPct and setTemplateCorrelationMax
	 * ignore values outside the MIN to MAX pairs, and the snap value is read back in 0 to 2.
	 */
	public static final boolean DEF_TEMPLATE_MODE_ENABLE               = false;
	public static final boolean DEF_TEMPLATE_MODE_MERGE                = false;
	public static final boolean DEF_TEMPLATE_TRACE_PRIORITY            = false;
	public static final double  DEF_TEMPLATE_CORRELATION_PCT           = 3.0;
	public static final double  MIN_TEMPLATE_CORRELATION_PCT           = 0.1;
	public static final double  MAX_TEMPLATE_CORRELATION_PCT           = 100.0;
	public static final double  INC_TEMPLATE_CORRELATION_PCT           = 0.1;
	public static final double  DEF_TEMPLATE_CORRELATION_MAX           = 1.0;
	public static final double  MIN_TEMPLATE_CORRELATION_MAX           = 0.0;
	public static final double  MAX_TEMPLATE_CORRELATION_MAX           = 10.0;
	public static final double  INC_TEMPLATE_CORRELATION_MAX           = 0.01;
	public static final int     DEF_TEMPLATE_MODE_SNAP                 = 0;

	/**
	 * Auto filename limits. The sequence digit count is read in 2 to 6 with 3 as fallback, though
	 * setAutoFilenameSequenceDigits itself stores any changed value.
	 */
	public static final int AUTOFILENAME_SEQUENCESTART_MIN             = 1;
	public static final int AUTOFILENAME_SEQUENCESTART_MAX             = Integer.MAX_VALUE;
	static final int AUTOFILENAME_SEQUENCESTART_DEFAULT                = 1;
	public static final int AUTOFILENAME_SEQUENCEDIGITS_MIN            = 2;
	public static final int AUTOFILENAME_SEQUENCEDIGITS_MAX            = 6;
	public static final int AUTOFILENAME_SEQUENCEDIGITS_DEFAULT        = 3;
	/**
	 * Length limit passed to the loader for the base file name; the default name is also used when
	 * the loaded name is empty.
	 */
	public static final int AUTOFILENAME_BASEFILENAME_MAX              = 12;
	public static final String AUTOFILENAME_BASEFILENAME_DEFAULT       = "aaabbb__.###";

	/**
	 * Package-private default for the connection-check auto-advance flag; the loader passes a
	 * literal true instead.
	 */
	static final boolean CONN_CHECK_AUTO_ADVANCE_DEFAULT               = true;

	/**
	 * Values for the PON architecture setting, stored by setPonArchitecture and written as a
	 * number under PonArchitecture.
	 */
	public static final int PON_ARCHITECTURE_SINGLE                    = 0;
	public static final int PON_ARCHITECTURE_CASCADED                  = 1;

	/**
	 * INI file naming the selectable fiber types, read once at class load, and the two section
	 * names under which each instance stores its own other fiber types for multimode and single
	 * mode.
	 */
	private static final String fiberTypeFilename  = "ont.ut.otdrFiberType.ini";
	private static final String otherSectionMM     = "OtherMM";
	private static final String otherSectionSM     = "OtherSM";

	/**
	 * Text written for boolean settings. Most flags are saved as ON or OFF; PrintColor and
	 * ORLEnabled go through StringBuffer.append and are saved as true or false.
	 */
	static final String OFF               = "OFF";
	static final String ON	              = "ON";

	//-------------------------------------------------------------------------
	// module variables
	//-------------------------------------------------------------------------
	private OTDRPropertySettings defaultSettings;  // default properties from the 5k
	/**
	 * Current user values; updateProperties replaces this object with a new one, so a reference
	 * obtained earlier through getUserSettings keeps pointing at the old settings.
	 */
	private             UserSettings userSettings; // user settings
	/**
	 * Receives pushed values such as distance unit, shifts, FAS parameters, ORL and attenuation
	 * settings, and its plug-in decides between the multimode and single-mode fiber lists.
	 */
	private otdrBase instrument;
	private String instrumentName;
	/**
	 * Per-instrument file without a slot suffix, read only when the per-slot file cannot be read.
	 */
	private  String userPropertyFile;
	/**
	 * File in the fallback directory; it is loaded first so that the user files override its keys.
	 */
	private String otdrPropertyFile;
	/**
	 * Current per-slot user file, rebuilt by updateProperties; save() and the UserSettings file
	 * name follow it.
	 */
	private  String propertyFileName;
	/**
	 * Other-fiber INI without a slot suffix, used when the per-slot INI cannot be opened.
	 */
	private  String defaultINIFile;
	/**
	 * Decimal digits per distance unit, indexed by the unit index; an index outside 0 to 4 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private static final int[] NUM_DECIMAL_DIGITS = { 4, 0, 3, 2, 4 };

	/**
	 * @return maximum number of characters for the CableID field
	 */
	public static int getMaxLenCableID() {
		// Each limit is the smaller of the two values reported by OTP and T6, so a field cut to
		// this length fits both; reported limits of 30 and 20 give 20.
		return Math.min(OTP.getMaxLenCableID(), T6.getMaxLenCableID());
	}
	/**
	 * @return maximum number of characters for the Company field
	 */
	public static int getMaxLenCompany() {
		// The Company limit pairs OTP's prefix limit with T6's company limit.
		return Math.min(OTP.getMaxLenPrefix(), T6.getMaxLenCompany());
	}
	/**
	 * @return maximum number of characters for the Extension field
	 */
	public static int getMaxLenExtension() {
		return Math.min(OTP.getMaxLenExtension(), T6.getMaxLenExtension());
	}
	/**
	 * @return maximum number of characters for the Network field
	 */
	public static int getMaxLenNetwork() {
		return Math.min(OTP.getMaxLenNetwork(), T6.getMaxLenNetwork());
	}
	/**
	 * @return maximum number of characters for the Project field
	 */
	public static int getMaxLenProject() {
		return Math.min(OTP.getMaxLenProject(), T6.getMaxLenProject());
	}
	/**
	 * @return maximum number of characters for the Segment field
	 */
	public static int getMaxLenSegment() {
		return Math.min(OTP.getMaxLenSegment(), T6.getMaxLenSegment());
	}
	/**
	 * @return maximum number of characters for the Site field
	 */
	public static int getMaxLenSite() {
		return Math.min(OTP.getMaxLenSite(), T6.getMaxLenSite());
	}
	/**
	 * Array of all the possible loss modes.  The default T6 LOSS_MODE_xxx values
	 * apply for the first part of the index range.
	 */
	private static String[] lossModes = null;
	/**
	 * Number of labels that came from T6.getLossModes(); indices below it are those labels and the
	 * rest are the three appended by the constructor.
	 */
	private static int numT6LossModes;
	public static int TWOPTANDDBPERKM_LOSS;
	public static int TWOPTANDDBPERKMLSA_LOSS;
	/**
	 * Shared by every instance and filled by the static initializer in file order; an entry's
	 * position is the fiber type ID kept in fiberTypeIDMM.
	 */
	private static Vector fiberTypesMM = new Vector(1);
	/**
	 * This instance's own multimode other type, replaced by updateProperties and edited through
	 * updateFiberTypeOtherMM, setFiberTypeDefaultsMM and setIOROtherMM or setBSCOtherMM.
	 */
	private FiberTypeEx otherFiberTypeMM;
	private static Vector fiberTypesSM = new Vector(1);
	private FiberTypeEx otherFiberTypeSM;
	/**
	 * Translated long and short unit labels; they and the conversion factors are indexed by the
	 * same distance unit index.
	 */
	private static String[] longDistanceUnits = null;
	private static String[] shortDistanceUnits = null;
	/**
	 * Conversion factors taken as returned by T6.getDistanceUnitConversions().
	 */
	private static double[] distanceUnitConversions;

	/**
	 * Per-slot INI path for this instance's other fiber types, set by updateProperties and
	 * rewritten by save().
	 */
	private String otherINIFile = null;
	/**
	 * Lock state kept only in memory; it is not written to any file.
	 */
	private boolean bLock = false;

	/**
	 * Loss mode indices into lossModes; the values from NUM_T6_SUPPORTED_LOSSMODES upward name the
	 * three labels the constructor appends after the T6 labels.
	 */
	public static final int LOSSMODE_SPLICE_LOSS             = 0;
    public static final int LOSSMODE_TWO_PT_LOSS             = 1;
    public static final int LOSSMODE_TWO_PT_LOSS_LSA         = 2;
    public static final int LOSSMODE_DB_KM_LOSS              = 3;
    public static final int LOSSMODE_DB_KM_LOSS_LSA          = 4;
    public static final int LOSSMODE_ORL_LOSS                = 5;
    public static final int LOSSMODE_TWO_PT_ATN_COR          = 6;
	public static final int NUM_T6_SUPPORTED_LOSSMODES       = 7;
    public static final int LOSSMODE_TWOPTANDDBPERKM         = 7;
    public static final int LOSSMODE_TWOPTANDDBPERKMLSA      = 8;
    public static final int LOSSMODE_DUALSPLICE              = 9;

	/**
	 * Registered OTDRPropertyListener objects; changed under this object's monitor and copied
	 * before each dispatch.
	 */
	private Vector listeners = new Vector(1);


	//----------------------------------------------------------------------------
	// static class initialization
	//----------------------------------------------------------------------------
	static {
		//-- make sure the OTDR properties directory exists
		File propPath = new File(otdrBase.getPropertiesDir());
		// Creates the properties directory and any missing parents before anything reads or writes
		// there; the result is ignored, so an existing directory is not an error.
		propPath.mkdirs();

		//-- build list of available fiber types
		distanceUnitConversions = T6.getDistanceUnitConversions();
		// Unit tags pass through translate, so a tag without a resource entry is shown as the tag
		// text itself.
		longDistanceUnits = OTDRProperties.translate(T6.getLongDistanceUnitTags());
		shortDistanceUnits = OTDRProperties.translate(T6.getShortDistanceUnitTags());
		// Stays null when neither directory yields a readable fiber-type file, which leaves both
		// shared lists empty.
		HandleINI handleINI = null;
		String path = "";
		String fileName = "";
		try {
			// try to get the file from the user setup directory
			path = otdrBase.getPropertiesDir();
			// The user properties directory is tried first; any exception from the HandleINI
			// constructor sends the search to the fallback directory below.
			fileName = (new StringBuffer()).append(path).append(File.separator).append(fiberTypeFilename).
					toString();
			handleINI = new HandleINI(fileName);
		} catch (Exception e) {
			handleINI = null;
			try {
				// if not found, try to get the file from the factory setup
				path = otdrBase.getCMA5000PropertiesDir();
				// Second and last attempt; if this also throws, handleINI is null and no fiber
				// types are listed.
				fileName = (new StringBuffer()).append(path).append(File.separator).append(fiberTypeFilename).
						toString();
				handleINI = new HandleINI(fileName);
			} catch (Exception ie) {
				handleINI = null;
			}
		}
		// if no file found, the list of available fiber types will be empty
		if (handleINI != null) {
			// Each section becomes one fiber type named after the section; processINISection fills
			// in its wavelengths, and entries that do not report isValid are dropped before they
			// are put into the multimode or single-mode list according to isMultimode.
			Vector sections = handleINI.getSectionNames();
			if (sections != null) {
				for (int i = 0; i < sections.size(); i++) {
					String section = (String)sections.elementAt(i);
					FiberTypeEx entry = new FiberTypeEx(section);
					OTDRProperties.processINISection(handleINI, entry, section);
					if (entry.isValid()) {
						if (entry.isMultimode())
							fiberTypesMM.addElement(entry);
						else
							fiberTypesSM.addElement(entry);
					}
				}
			}
		}
	}

	//----------------------------------------------------------------------------
	// constructor
	//----------------------------------------------------------------------------
	public OTDRProperties(otdrBase instrument, String instrumentName) {
		// Builds the file paths from the instrument name, loads the fallback-directory file as the
		// defaults and then builds the user settings. For an instrument name OTDR1 the unsuffixed
		// user file is <properties dir>/OTDR1.properties and the default other INI is
		// OTDR1Other.ini.
		this.instrument = instrument;
		this.instrumentName = instrumentName;

		// load the default settings from 5000
		String baseName = (new StringBuffer()).append(instrumentName).append(".properties").toString();
		// Same base name in two directories: the user properties directory and the fallback
		// directory.
		userPropertyFile = (new StringBuffer()).append(otdrBase.getPropertiesDir()).
			append(File.separator).append(baseName).toString();
		otdrPropertyFile = (new StringBuffer()).append(otdrBase.getCMA5000PropertiesDir()).
			append(File.separator).append(baseName).toString();
		defaultINIFile = (new StringBuffer()).append(otdrBase.getPropertiesDir()).
				append(File.separator).append(instrumentName).append("Other.ini").
				toString();

		// Left empty when the fallback file cannot be read, so defaultSettings is then built from
		// no keys at all.
		Properties props = new Properties();

		try {
			loadPropsFromFile(props, this.otdrPropertyFile);
		} catch (Exception e) { }

		// lossModes is static, so the first instance builds it and later instances reuse the same
		// labels.
		if (lossModes == null) {
			// build up list of loss modes.  First part of list is from default
			// T6 properly file.
			String[] T6LossModes = T6.getLossModes();
			numT6LossModes = T6LossModes.length;
			// Three extra slots follow the T6 labels. With 7 T6 labels the array has 10 entries
			// and the appended labels land at 7, 8 and 9, the values of LOSSMODE_TWOPTANDDBPERKM,
			// LOSSMODE_TWOPTANDDBPERKMLSA and LOSSMODE_DUALSPLICE.
			lossModes = new String[numT6LossModes + 3];
			int i;
			for (i=0; i<numT6LossModes; i++)
				lossModes[i] = T6LossModes[i];

			lossModes[i++] = otdrBaseRes.getStringResource("2PdBKm");
			lossModes[i++] = otdrBaseRes.getStringResource("2PdBKmL");
			lossModes[i++] = otdrBaseRes.getStringResource("dualSplice");
		}
		// Built from the fallback file alone; user property files are not read into
		// defaultSettings. The updateProperties(null) call that follows runs before any listener
		// can be added, so its PROPERTIES_FILE_UPDATED event reaches nobody.
		defaultSettings = new OTDRPropertySettings(props, this.otdrPropertyFile);

		// create a new user settings structure with the defaults.  Will be overwritten
		// by the values in the file if property file exists.
		updateProperties(null);
	}

	/**
	 * Rebuilds the user settings and both other fiber types for the given plug-in, or for no
	 * plug-in when null, then fires PROPERTIES_FILE_UPDATED. The old UserSettings and FiberTypeEx
	 * objects are replaced rather than changed, so unsaved edits held in them are not written.
	 */
	protected void updateProperties(otdr plugIn)
	{
		// use the 5000 properties as a base and override with the user settings
		String hexSBDF = "";
		// The slot number in hex makes the file name per slot: slot 26 gives hexSBDF ".1a" and the
		// file <instrumentName>.1a.properties, while a null plug-in gives plain
		// <instrumentName>.properties.
		if (plugIn != null)
			hexSBDF = "." + Long.toHexString(plugIn.getSlot());
		this.propertyFileName = (new StringBuffer()).append(otdrBase.getPropertiesDir()).
			append(File.separator).append(instrumentName).
			append(hexSBDF).append(".properties").toString();
		Properties props = new Properties();
		// Properties.load adds or replaces keys, so loading the fallback file first lets the user
		// file override it key by key while the fallback still supplies keys the user file lacks.
		try {
			loadPropsFromFile(props, this.otdrPropertyFile);
		} catch (Exception e) { }
		// The older unsuffixed file is read only when the per-slot file cannot be opened or read.
		try {
			loadPropsFromFile(props, this.propertyFileName);
		} catch (Exception e) {
			// try to load the old format
			try {
				loadPropsFromFile(props, this.userPropertyFile);
			} catch (Exception ex) { }
		}
		// The new settings object writes back to the per-slot file name even when its values came
		// from the older unsuffixed file.
		userSettings = new UserSettings(this, props, propertyFileName);
		// Both other types start empty under the localized FBO label and get their values from the
		// INI file below or later from setFiberTypeDefaultsMM and setFiberTypeDefaultsSM.
		otherFiberTypeMM = new FiberTypeEx(otdrBaseRes.getStringResource("FBO"));
		otherFiberTypeSM = new FiberTypeEx(otdrBaseRes.getStringResource("FBO"));
		// Per-slot INI name built from the same hexSBDF suffix, for example
		// <instrumentName>Other.1a.ini for slot 26.
		otherINIFile = (new StringBuffer()).append(otdrBase.getPropertiesDir()).
				append(File.separator).append(instrumentName).append("Other").
				append(hexSBDF).append(".ini").
				toString();

		// if no other settings file is available, use the default values
		HandleINI handleINI = null;
		// The per-slot INI is tried first and the unsuffixed defaultINIFile second; when neither
		// opens, both other types keep no wavelengths.
		try {
			handleINI = new HandleINI(otherINIFile);
		} catch (Exception e) {
			try {
				handleINI = new HandleINI(defaultINIFile);
			} catch (Exception ex) {
				handleINI = null;
			}
		}
		// if user file is corrupted, it's ok to leave the "other" fiber types with
		// no settings.
		if (handleINI != null) {
			processINISection(handleINI, otherFiberTypeMM, otherSectionMM);
			processINISection(handleINI, otherFiberTypeSM, otherSectionSM);
		}
		// Fired last, after every field has been rebuilt, so listeners read the new settings.
		firePropertyChanged(OTDRPropertyEvent.PROPERTIES_FILE_UPDATED);
	}

	/**
	* Returns true if the OTDRPlugin is lock to a specific OTDR setup, otherwise returns false.
	* @return true if the OTDRPlugin is lock to a specific OTDR setup, otherwise return false.
	*/
	public boolean isLock() {
		return bLock;
	}

	/**
	* Locks or unlocks the OTDRPlugin to a specific OTDR setup.
	*/
	public void setLock( boolean bLock ) {
		// The event fires on every call, even when the lock state does not change.
		this.bLock = bLock;
		firePropertyChanged(OTDRPropertyEvent.PROPERTIES_LOCK_SOFTKEYS);
	}

	//-------------------------------------------------------------------------
	// class methods
	//-------------------------------------------------------------------------
	public OTDRPropertySettings getUserSettings() { return userSettings; }
	/**
	 * Defaults stay as loaded from the fallback file in the constructor; updateProperties does not
	 * rebuild them.
	 */
	public OTDRPropertySettings getDefaultSettings() { return defaultSettings; }
	/**
	 * The static loss-mode data is filled by the first constructor; before that lossModes is null
	 * and getLossModeCount throws NullPointerException.
	 */
	public static String[] getLossModes() { return lossModes; }
	public static int getLossModeCount() { return lossModes.length; }
	public static int getNumT6SupportedLossModes()
	{
		return numT6LossModes;
	}
	
	/**
	 * An index outside the array gives an empty string instead of an exception, for example -1 or
	 * 10 when there are 10 labels.
	 */
	public static String getLossModeLabel(int index) {
		String lossMode = "";
		if ((index >= 0) && (index < lossModes.length))
			lossMode = lossModes[index];
		return lossMode;
	}

	/**
	 * No bounds check here: unitIndex must be a valid distance unit index or
	 * ArrayIndexOutOfBoundsException is thrown, and the same holds for the two label lookups
	 * below.
	 */
	public static double getConversionFactor(int unitIndex) {
		return distanceUnitConversions[unitIndex];
	}

	public static String getDistanceLongUnit(int unitIndex) {
		return longDistanceUnits[unitIndex];
	}

	public static String getDistanceShortUnit(int unitIndex) {
		return shortDistanceUnits[unitIndex];
	}

	public static String[] getLongDistanceUnits() {
		return longDistanceUnits;
	}

	public static String[] getShortDistanceUnits() {
		return shortDistanceUnits;
	}

	/**
	 * Digits for a unit index, taken from NUM_DECIMAL_DIGITS without a range check.
	 */
	public static int getUnitsNumDecimalDigits(int units) {
		return NUM_DECIMAL_DIGITS[units];
	}

	/**
	 * The shared vectors themselves are returned, so a caller that changes them changes the lists
	 * seen by every instance.
	 */
	public static Vector getFiberTypesMM() {
		return fiberTypesMM;
	}

	public static Vector getFiberTypesSM() {
		return fiberTypesSM;
	}

	/**
	 * Returns this instance's current other type; after updateProperties a new object is returned.
	 */
	public FiberType getOtherFiberTypeMM() {
		return otherFiberTypeMM;
	}

	public FiberType getOtherFiberTypeSM() {
		return otherFiberTypeSM;
	}

	/**
	 * Picks the list from the active plug-in's mode and the entry by ID, where FIBER_TYPE_OTHER
	 * (-1) selects this instance's other type; an ID at or past the end of the list makes
	 * Vector.elementAt throw ArrayIndexOutOfBoundsException.
	 */
	public String getFiberTypeLabel(int fiberTypeID) {
		FiberType entry;
		if (instrument.getPlugIn().isMultiMode()) {
			if (fiberTypeID != FIBER_TYPE_OTHER)
				entry = (FiberType)fiberTypesMM.elementAt(fiberTypeID);
			else
				entry = otherFiberTypeMM;
		} else {
			if (fiberTypeID != FIBER_TYPE_OTHER)
				entry = (FiberType)fiberTypesSM.elementAt(fiberTypeID);
			else
				entry = otherFiberTypeSM;
		}
		return entry.getFiberType();
	}

	/**
	 * The same lookup fixed to the multimode list, independent of the plug-in mode;
	 * savePropertiesFile reaches it through getFiberTypeLabelMM().
	 */
	public String getFiberTypeLabelMM(int fiberTypeID) {
		FiberType entry;
		if (fiberTypeID != FIBER_TYPE_OTHER)
			entry = (FiberType)fiberTypesMM.elementAt(fiberTypeID);
		else
			entry = otherFiberTypeMM;
		return entry.getFiberType();
	}

	public String getFiberTypeLabelSM(int fiberTypeID) {
		FiberType entry;
		if (fiberTypeID != FIBER_TYPE_OTHER)
			entry = (FiberType)fiberTypesSM.elementAt(fiberTypeID);
		else
			entry = otherFiberTypeSM;
		return entry.getFiberType();
	}

	/**
	 * Resolves the fiber type as getFiberTypeLabel does and asks it for the IOR at the wavelength;
	 * what a wavelength with no stored value yields is decided by FiberType.
	 */
	public double getIOR(int wavelength, int fiberTypeID) {
		FiberType entry;
		if (instrument.getPlugIn().isMultiMode()) {
			if (fiberTypeID != FIBER_TYPE_OTHER)
				entry = (FiberType)fiberTypesMM.elementAt(fiberTypeID);
			else
				entry = otherFiberTypeMM;
		} else {
			if (fiberTypeID != FIBER_TYPE_OTHER)
				entry = (FiberType)fiberTypesSM.elementAt(fiberTypeID);
			else
				entry = otherFiberTypeSM;
		}
		return entry.getIOR(wavelength);
	}

	/**
	 * Multimode form that skips the plug-in test, used by UserSettings.setIOROtherMM to read the
	 * current value.
	 */
	public double getIORMM(int wavelength, int fiberTypeID) {
		FiberType entry;
		if (fiberTypeID != FIBER_TYPE_OTHER)
			entry = (FiberType)fiberTypesMM.elementAt(fiberTypeID);
		else
			entry = otherFiberTypeMM;
		return entry.getIOR(wavelength);
	}

	public double getIORSM(int wavelength, int fiberTypeID) {
		FiberType entry;
		if (fiberTypeID != FIBER_TYPE_OTHER)
			entry = (FiberType)fiberTypesSM.elementAt(fiberTypeID);
		else
			entry = otherFiberTypeSM;
		return entry.getIOR(wavelength);
	}

	/**
	 * BSC counterpart of getIOR, with the same ID rules and exceptions.
	 */
	public double getBSC(int wavelength, int fiberTypeID) {
		FiberType entry;
		if (instrument.getPlugIn().isMultiMode()) {
			if (fiberTypeID != FIBER_TYPE_OTHER)
				entry = (FiberType)fiberTypesMM.elementAt(fiberTypeID);
			else
				entry = otherFiberTypeMM;
		} else {
			if (fiberTypeID != FIBER_TYPE_OTHER)
				entry = (FiberType)fiberTypesSM.elementAt(fiberTypeID);
			else
				entry = otherFiberTypeSM;
		}
		return entry.getBSC(wavelength);
	}

	public double getBSCMM(int wavelength, int fiberTypeID) {
		FiberType entry;
		if (fiberTypeID != FIBER_TYPE_OTHER)
			entry = (FiberType)fiberTypesMM.elementAt(fiberTypeID);
		else
			entry = otherFiberTypeMM;
		return entry.getBSC(wavelength);
	}

	public double getBSCSM(int wavelength, int fiberTypeID) {
		FiberType entry;
		if (fiberTypeID != FIBER_TYPE_OTHER)
			entry = (FiberType)fiberTypesSM.elementAt(fiberTypeID);
		else
			entry = otherFiberTypeSM;
		return entry.getBSC(wavelength);
	}

	/**
	 * Writes only when something changed since the last save; the work is done by
	 * UserSettings.save, which also rewrites the other-fiber INI file.
	 */
	public void save() {
		userSettings.save();
	}

	/**
	 * Writes all current settings to newFileName whatever the dirty flag says and does not touch
	 * the other-fiber INI file; a failed write sets the dirty flag.
	 */
	public void savePropertiesAs(String newFileName) {
		userSettings.savePropertiesFile(newFileName);
	}

	public void savePropertiesAs(String newFileName, boolean screenSettings) {
		// if saving a .properties file, update EqData in .properties file from current instrument configuration
		if (!screenSettings)
			instrument.updatePropertiesOnSaveAs();
		// Test settings are written from the active plug-in's screen when screenSettings is true,
		// and from the stored list otherwise.
		userSettings.savePropertiesFile(newFileName, screenSettings);
	}

	/**
	 * Listeners get PROPERTIES_FILE_RELOADED after every value has been applied; the individual
	 * setters also fire their own events during the load. The file that save() writes to is not
	 * changed by this call.
	 */
	public void loadPropertiesAs(String newPropertyFile) {
		userSettings.loadPropertiesFile(newPropertyFile);
		firePropertyChanged(OTDRPropertyEvent.PROPERTIES_FILE_RELOADED);
	}

	public boolean isLSA() {
		return userSettings.isLSA();
	}

	/**
	 * Fires LSA_ACTIVE_CHANGE and marks the settings dirty only when the flag actually flips.
	 */
	public void setLSA(boolean newFlag) {
		userSettings.setLSA(newFlag);
	}

	public boolean isLossModeORL() {
		return userSettings.isLossModeORL();
	}

	/**
	 * Mode that was active before the last real change of loss mode; after a file load it equals
	 * the loaded mode.
	 */
	public int getPreviousLossMode() {
		return userSettings.getPreviousLossMode();
	}

	public String getLossModeLabel() {
		return userSettings.getLossModeLabel();
	}

	public int getLossMode() {
		return userSettings.getLossMode();
	}

	/**
	 * A change records the old mode as the previous one and fires LOSS_MODE_CHANGE.
	 */
	public void setLossMode(int lossMode) {
		userSettings.setLossMode(lossMode);
	}

	public boolean isLossModeLSAType(int lossMode)
	{
		return userSettings.isLossModeLSAType(lossMode);
	}
	
	public boolean isLossModePasteEvtType(int lossMode)
	{
		return userSettings.isLossModePasteEvtType(lossMode);
	}
	
	public boolean isLossModeLSAType()
	{
		return userSettings.isLossModeLSAType();
	}
	
	public boolean isLossModePasteEvtType()
	{
		return userSettings.isLossModePasteEvtType();
	}

	public int getFiberTypeIDMM() {
		return userSettings.getFiberTypeIDMM();
	}

	public int getFiberTypeIDSM() {
		return userSettings.getFiberTypeIDSM();
	}

	/**
	 * The ID is stored as given, without a check against the list size, and FIBER_TYPE_CHANGE
	 * fires even when it equals the current ID.
	 */
	public void setFiberTypeIDMM(int fiberTypeID) {
		userSettings.setFiberTypeIDMM(fiberTypeID);
	}

	public void setFiberTypeIDSM(int fiberTypeID) {
		userSettings.setFiberTypeIDSM(fiberTypeID);
	}

	/**
	 * Label of the selected multimode type, resolved through the ID stored in the user settings.
	 */
	public String getFiberTypeLabelMM() {
		return getFiberTypeLabelMM(userSettings.getFiberTypeIDMM());
	}

	public String getFiberTypeLabelSM() {
		return getFiberTypeLabelSM(userSettings.getFiberTypeIDSM());
	}

	/**
	 * Uses the ID currently selected for the plug-in's mode; the 1.4 starting value is replaced on
	 * both branches.
	 */
	public double getIOR(int wavelength) {
		double ior = 1.4f;
		if (instrument.getPlugIn().isMultiMode()) {
			ior = getIORMM(wavelength, userSettings.getFiberTypeIDMM());
		} else {
			ior = getIORSM(wavelength, userSettings.getFiberTypeIDSM());
		}
		return ior;
	}

	public double getBSC(int wavelength) {
		double bsc = -77.0f;
		if (instrument.getPlugIn().isMultiMode()) {
			bsc = getBSCMM(wavelength, userSettings.getFiberTypeIDMM());
		} else {
			bsc = getBSCSM(wavelength, userSettings.getFiberTypeIDSM());
		}
		return bsc;
	}

	public double getIORMM(int wavelength) {
		return getIORMM(wavelength, userSettings.getFiberTypeIDMM());
	}

	public double getIORSM(int wavelength) {
		return getIORSM(wavelength, userSettings.getFiberTypeIDSM());
	}

	public double getBSCMM(int wavelength) {
		return getBSCMM(wavelength, userSettings.getFiberTypeIDMM());
	}

	public double getBSCSM(int wavelength) {
		return getBSCSM(wavelength, userSettings.getFiberTypeIDSM());
	}

	/**
	 * Package-private entry points that change the other fiber types. The update forms mark the
	 * settings dirty so save() writes the INI file; the defaults forms below do not.
	 */
	void updateFiberTypeOtherMM(int wavelengths[], double iors[], double bscs[]) {
		userSettings.updateFiberTypeOtherMM(wavelengths, iors, bscs);
	}

	void updateFiberTypeOtherSM(int wavelengths[], double iors[], double bscs[]) {
		userSettings.updateFiberTypeOtherSM(wavelengths, iors, bscs);
	}

	/**
	 * Adds default wavelengths to the other types without marking the settings dirty.
	 */
	void setFiberTypeDefaultsMM(int[] wavelength, double[] ior, double[] bsc) {
		userSettings.setFiberTypeDefaultsMM(wavelength, ior, bsc);
	}

	void setFiberTypeDefaultsSM(int[] wavelength, double[] ior, double[] bsc) {
		userSettings.setFiberTypeDefaultsSM(wavelength, ior, bsc);
	}

	/**
	 * Returns true only when the value differs from the current one and lies in IOR_MIN to
	 * IOR_MAX; the plug-in's mode decides whether the multimode or single-mode other type is
	 * changed.
	 */
	public boolean setIOROther(int wavelength, double newIOR) {
		boolean modified = false;
		if (instrument.getPlugIn().isMultiMode()) {
			modified = userSettings.setIOROtherMM(wavelength, newIOR);
		} else {
			modified = userSettings.setIOROtherSM(wavelength, newIOR);
		}
		return modified;
	}

	public boolean setIOROtherMM(int wavelength, double newIOR) {
		return userSettings.setIOROtherMM(wavelength, newIOR);
	}

	public boolean setIOROtherSM(int wavelength, double newIOR) {
		return userSettings.setIOROtherSM(wavelength, newIOR);
	}

	/**
	 * BSC counterpart with the range BSC_MIN to BSC_MAX; the IOR at the wavelength is kept.
	 */
	public boolean setBSCOther(int wavelength, double newBSC) {
		boolean modified = false;
		if (instrument.getPlugIn().isMultiMode()) {
			modified = userSettings.setBSCOtherMM(wavelength, newBSC);
		} else {
			modified = userSettings.setBSCOtherSM(wavelength, newBSC);
		}
		return modified;
	}

	public int getDistanceUnit() {
		return userSettings.getDistanceUnit();
	}

	/**
	 * A change is also pushed to the instrument and announced with DISTANCE_UNITS_CHANGE.
	 */
	public void setDistanceUnit(int distanceUnit) {
		userSettings.setDistanceUnit(distanceUnit);
	}

	public double getCurrentConversionFactor() {
		return userSettings.getCurrentConversionFactor();
	}

	public String getCurrentDistanceShortUnit() {
		return userSettings.getCurrentDistanceShortUnit();
	}

	public String getCurrentDistanceLongUnit() {
		return userSettings.getCurrentDistanceLongUnit();
	}

	public int getUnitsNumDecimalDigits() {
		return userSettings.getUnitsNumDecimalDigits();
	}

	public boolean isLowPowerMode() {
		return userSettings.isLowPowerMode();
	}

	public void setLowPowerMode(boolean lowPowerMode) {
		userSettings.setLowPowerMode(lowPowerMode);
	}

	public int getFileFormat() {
		return userSettings.getFileFormat();
	}

	/**
	 * A change fires FILE_FORMAT_CHANGE and marks the settings dirty.
	 */
	public void setFileFormat(int fileFormat) {
		userSettings.setFileFormat(fileFormat);
	}

	/**
	 * A change fires FORCE_FILE_EXT_CHANGE; the filter flag below only marks the settings dirty.
	 */
	public void setForceFileExtension(boolean set) {
		userSettings.setForceFileExtension(set);
	}

	public boolean isForceFileExtension() {
		return userSettings.isForceFileExtension();
	}

	public void setFilterOn(boolean set) {
		userSettings.setFilterOn(set);
	}

	public boolean isFilterOn() {
		return userSettings.isFilterOn();
	}

	public boolean isOverView() {
		return userSettings.isOverView();
	}

	public void setOverView(boolean newFlag) {
		userSettings.setOverView(newFlag);
	}

	public boolean isWavelengthUseSameSettings() {
		return userSettings.isWavelengthUseSameSettings();
	}

	public void setWavelengthUseSameSettings(boolean newFlag) {
		userSettings.setWavelengthUseSameSettings(newFlag);
	}

	//-----------------------------------------------------------------
	// Report tab properties
	//-----------------------------------------------------------------
	public boolean isReportEventTable() {
		return userSettings.isReportEventTable();
	}

	public boolean isReportTraceParams() {
		return userSettings.isReportTraceParams();
	}

	public boolean isReportTraceHeader() {
		return userSettings.isReportTraceHeader();
	}

	public void setReportEventTable(boolean newFlag) {
		userSettings.setReportEventTable(newFlag);
	}

	public void setReportTraceParams(boolean newFlag) {
		userSettings.setReportTraceParams(newFlag);
	}

	public void setReportTraceHeader(boolean newFlag) {
		userSettings.setReportTraceHeader(newFlag);
	}

	//-----------------------------------------------------------------
	// Analysis tab properties
	//-----------------------------------------------------------------
	public boolean isReflectanceCalcAuto() {
		return userSettings.isReflectanceCalcAuto();
	}

	public boolean isReflectanceCalcManual() {
		return userSettings.isReflectanceCalcManual();
	}

	public boolean isReflectanceCalcOff() {
		return userSettings.isReflectanceCalcOff();
	}

	public int getReflectanceCalcMode() {
		return userSettings.getReflectanceCalcMode();
	}

	/**
	 * Ignored unless newMode is 0, 1 or 2 and differs from the current mode; a change fires
	 * REFLECTANCE_CALC_CHANGE.
	 */
	public void setReflectanceCalcMode(int newMode) {
		userSettings.setReflectanceCalcMode(newMode);
	}

	public boolean isConnectionCheck() {
		return userSettings.isConnectionCheck();
	}

	/**
	 * The analysis-tab flags from here to setAutoViewSummary only mark the settings dirty on
	 * change; none of them fires an event or reaches the instrument.
	 */
	public void setConnectionCheck(boolean newFlag) {
		userSettings.setConnectionCheck(newFlag);
	}

	public boolean isSMTrafficCheck() {
		return userSettings.isSMTrafficCheck();
	}

	public void setSMTrafficCheck(boolean newFlag) {
		userSettings.setSMTrafficCheck(newFlag);
	}

	public boolean isEnhancedRealTimeMode() {
		return userSettings.isEnhancedRealTimeMode();
	}

	public void setEnhancedRealTimeMode(boolean newFlag) {
		userSettings.setEnhancedRealTimeMode(newFlag);
	}

	public boolean isAutoSave() {
		return userSettings.isAutoSave();
	}

	public void setAutoSave(boolean newFlag) {
		userSettings.setAutoSave(newFlag);
	}

	public boolean isAutoPrint() {
		return userSettings.isAutoPrint();
	}

	public void setAutoPrint(boolean newFlag) {
		userSettings.setAutoPrint(newFlag);
	}

	public boolean isAutoAnalysis() {
		return userSettings.isAutoAnalysis();
	}

	public void setAutoAnalysis(boolean newFlag) {
		userSettings.setAutoAnalysis(newFlag);
	}

	public boolean isAutoViewSync() {
		return userSettings.isAutoViewSync();
	}

	public void setAutoViewSync(boolean newFlag) {
		userSettings.setAutoViewSync(newFlag);
	}

	public boolean isAutoViewSummary() {
		return userSettings.isAutoViewSummary();
	}

	public void setAutoViewSummary(boolean newFlag) {
		userSettings.setAutoViewSummary(newFlag);
	}

	//-----------------------------------------------------------------------
	// Connection check properties
	//-----------------------------------------------------------------------
	public boolean isConnCheckAutoAdvance() {
		return userSettings.isConnCheckAutoAdvance();
	}

    public void setConnCheckAutoAdvance(boolean autoAdvance) {
    	userSettings.setConnCheckAutoAdvance(autoAdvance);
    }

	//-----------------------------------------------------------------------
	// Auto mode properties
	//-----------------------------------------------------------------------
	public boolean isAutoModeDisabled() {
		return userSettings.isAutoModeDisabled();
	}

	public boolean isAutoModeSpeed() {
		return userSettings.isAutoModeSpeed();
	}

	public boolean isAutoModeSettings() {
		return userSettings.isAutoModeSettings();
	}

	public int getAutoMode() {
		return userSettings.getAutoMode();
	}

	/**
	 * Accepts 0 to 2 only; the frequency setter accepts AUTO_MODE_ONCE or AUTO_MODE_ALL only, and
	 * neither fires an event.
	 */
	public void setAutoMode(int newMode) {
		userSettings.setAutoMode(newMode);
	}

	public boolean isAutoModeOnce() {
		return userSettings.isAutoModeOnce();
	}

	public boolean isAutoModeAll() {
		return userSettings.isAutoModeAll();
	}

	public int getAutoModeFrequency() {
		return userSettings.getAutoModeFrequency();
	}

	public void setAutoModeFrequency(int newMode) {
		userSettings.setAutoModeFrequency(newMode);
	}

	//-----------------------------------------------------------------------
	// passfail threshold properties
	//-----------------------------------------------------------------------
	public double getThresholdEndOfFiber() {
		return userSettings.getThresholdEndOfFiber();
	}

	public double getThresholdLoss() {
		return userSettings.getThresholdLoss();
	}

	public int getThresholdReflectance() {
		return userSettings.getThresholdReflectance();
	}

	public double getThresholdPassFail() {
		return userSettings.getThresholdPassFail();
	}

	/**
	 * All four thresholds go in one call so the instrument's FAS parameters are pushed once. A
	 * value that is unchanged or out of range is left as it was, while the other values still
	 * apply.
	 */
	public void setFASParametersThresholds(double thresholdEndOfFiber, double thresholdLoss,
        					 int thresholdReflectance, double thresholdPassFail) {
		userSettings.setFASParametersThresholds(thresholdEndOfFiber, thresholdLoss, thresholdReflectance, thresholdPassFail);
	}

	//-----------------------------------------------------------------------
	// force end reflection properties
	//-----------------------------------------------------------------------
	public boolean isForceEndReflectionEnable() {
		return userSettings.isForceEndReflectionEnable();
	}

	public int getForceEndReflection() {
		return userSettings.getForceEndReflection();
	}

	public int getForceEndReflectance() {
		return userSettings.getForceEndReflectance();
	}

	/**
	 * Same pattern for the force-end settings: one push to the instrument when at least one
	 * argument is accepted.
	 */
	public void setFASParametersForceEnd(boolean forceEndReflectionEnable, int forceEndReflection, int forceEndReflectance) {
		userSettings.setFASParametersForceEnd(forceEndReflectionEnable, forceEndReflection, forceEndReflectance);
	}

	//-----------------------------------------------------------------------
	// alarm properties
	//-----------------------------------------------------------------------
	public boolean isAlarmLengthEnabled() {
		return userSettings.isAlarmLengthEnabled();
	}

	public double getAlarmLengthKM() {
		return userSettings.getAlarmLengthKM();
	}

	public int getAlarmLengthPercent() {
		return userSettings.getAlarmLengthPercent();
	}

	public int getAlarmLossPercent() {
		return userSettings.getAlarmLossPercent();
	}

	public int getAlarmLengthUnits() {
		return userSettings.getAlarmLengthUnits();
	}

	public boolean isAlarmEndToEndEnable() {
		return userSettings.isAlarmEndToEndEnable();
	}

	/**
	 * End-to-end alarm loss is kept per wavelength, one entry for each wavelength set through
	 * setAlarmEndToEnd.
	 */
	public double getAlarmEndToEnd(int wavelength) {
		return userSettings.getAlarmEndToEnd(wavelength);
	}

	public boolean isAlarmEventLossEnable() {
		return userSettings.isAlarmEventLossEnable();
	}

	public double getAlarmEventLoss() {
		return userSettings.getAlarmEventLoss();
	}

	public boolean isAlarmReflectanceEnable() {
		return userSettings.isAlarmReflectanceEnable();
	}

	public int getAlarmReflectance() {
		return userSettings.getAlarmReflectance();
	}

	public void setAlarmLengthEnabled(boolean newFlag) {
		userSettings.setAlarmLengthEnabled(newFlag);
	}

	/**
	 * The numeric alarm setters from here on ignore out-of-range values without an error and mark
	 * the settings dirty for any in-range value, even one equal to the current value.
	 */
	public void setAlarmLengthKM(double lengthKM) {
		userSettings.setAlarmLengthKM(lengthKM);
	}

	public void setAlarmLengthPercent(int percent) {
		userSettings.setAlarmLengthPercent(percent);
	}

	public void setAlarmLossPercent(int percent) {
		userSettings.setAlarmLossPercent(percent);
	}

	public void setAlarmLengthUnits(int distanceUnit) {
		userSettings.setAlarmLengthUnits(distanceUnit);
	}

	public void setAlarmEndToEndEnable(boolean newFlag) {
		userSettings.setAlarmEndToEndEnable(newFlag);
	}

	/**
	 * Replaces the entry for this wavelength or appends a new one; losses outside 0.0 to 60.0 are
	 * ignored.
	 */
	public void setAlarmEndToEnd(int wavelength, double endToEnd) {
		userSettings.setAlarmEndToEnd(wavelength, endToEnd);
	}

	public void setAlarmEventLossEnable(boolean newFlag) {
		userSettings.setAlarmEventLossEnable(newFlag);
	}

	public void setAlarmEventLoss(double eventLoss) {
		userSettings.setAlarmEventLoss(eventLoss);
	}

	public void setAlarmReflectanceEnable(boolean newFlag) {
		userSettings.setAlarmReflectanceEnable(newFlag);
	}

	public void setAlarmReflectance(int reflectance) {
		userSettings.setAlarmReflectance(reflectance);
	}

	//-----------------------------------------------------------------------
	// end to end properties
	//-----------------------------------------------------------------------
	public boolean isEndToEndLossIncludeEnd() {
		return userSettings.isEndToEndLossIncludeEnd();
	}

	public boolean isEndToEndLossIncludeStart() {
		return userSettings.isEndToEndLossIncludeStart();
	}

	public void setEndToEndLossIncludeStart(boolean newFlag) {
		userSettings.setEndToEndLossIncludeStart(newFlag);
	}

	public void setEndToEndLossIncludeEnd(boolean newFlag) {
		userSettings.setEndToEndLossIncludeEnd(newFlag);
	}

	/**
	 * Sets both end-to-end flags at once; the instrument is told once if either flag changed.
	 */
	public void setEndEndLoss(boolean includeStartConn, boolean includeEndConn) {
		userSettings.setEndEndLoss(includeStartConn, includeEndConn);
	}

	//-----------------------------------------------------------------------
	// two point attenuation calculate
	//-----------------------------------------------------------------------
	public boolean isTwoPointDBKMMode() {
		return userSettings.isTwoPointDBKMMode();
	}

	public int getTwoPointAttenMode() {
		return userSettings.getTwoPointAttenMode();
	}

	public double getTwoPointAttenDBKM() {
		return userSettings.getTwoPointAttenDBKM();
	}

	/**
	 * Mode and attenuation are checked separately: a valid mode is stored even when dBPerKm is out
	 * of range, and the instrument is told whenever at least one of them was valid.
	 */
	public void setTwoPointAttenuation(int newMode, double dBPerKm) {
		userSettings.setTwoPointAttenuation(newMode, dBPerKm);
	}

	//-----------------------------------------------------------------------
	// template mode properties
	//-----------------------------------------------------------------------
	public boolean isTemplateModeEnabled() {
		return userSettings.isTemplateModeEnabled();
	}

	public void setTemplateModeEnabled(boolean val) {
		userSettings.setTemplateModeEnabled(val);
	}

	public boolean isTemplateModeMerge() {
		return userSettings.isTemplateModeMerge();
	}

	public void setTemplateModeMerge(boolean val) {
		userSettings.setTemplateModeMerge(val);
	}

	public boolean isTemplateTracePriority() {
		return userSettings.isTemplateTracePriority();
	}

	public void setTemplateTracePriority(boolean val) {
		userSettings.setTemplateTracePriority(val);
	}

	public double getTemplateModeCorrelationPct() {
		return userSettings.getTemplateModeCorrelationPct();
	}

	/**
	 * Range 0.1 to 100.0; the UserSettings method is named setTemplateCorrelationPct, and the
	 * maximum below goes to setTemplateCorrelationMax with range 0.0 to 10.0.
	 */
	public void setTemplateModeCorrelationPct(double val) {
		userSettings.setTemplateCorrelationPct(val);
	}

	public double getTemplateModeCorrelationMax() {
		return userSettings.getTemplateModeCorrelationMax();
	}

	public void setTemplateModeCorrelationMax(double val) {
		userSettings.setTemplateCorrelationMax(val);
	}

	public int getTemplateModeSnap() {
		return userSettings.getTemplateModeSnap();
	}

	/**
	 * Stored without a range check; only loadPropertiesFile limits it, to 0 to 2.
	 */
	public void setTemplateModeSnap(int val) {
		userSettings.setTemplateModeSnap(val);
	}

	//-----------------------------------------------------------------------
	// auto filename properties
	//-----------------------------------------------------------------------
	public int[] getAutoFilenameOrder() {
		return userSettings.getAutoFilenameOrder();
	}

	/**
	 * The array is stored as passed and marks the settings dirty on every call.
	 */
	public void setAutoFilenameOrder(int[] autoFilenameOrder) {
		userSettings.setAutoFilenameOrder(autoFilenameOrder);
	}

	public String getAutoFilenameSiteA() {
		return userSettings.getAutoFilenameSiteA();
	}

	public String[] getAutoFilenameSiteAList() {
		return userSettings.getAutoFilenameSiteAList();
	}

	/**
	 * A site name that equals the stored one leaves the settings clean; the list setters compare
	 * arrays by identity, so a new array with the same items still counts as a change.
	 */
	public void setAutoFilenameSiteA(String autoFilenameSiteA) {
		userSettings.setAutoFilenameSiteA(autoFilenameSiteA);
	}

	public void setAutoFilenameSiteAList(String[] autoFilenameSiteAList) {
		userSettings.setAutoFilenameSiteAList(autoFilenameSiteAList);
	}

	public String getAutoFilenameSiteB() {
		return userSettings.getAutoFilenameSiteB();
	}

	public String[] getAutoFilenameSiteBList() {
		return userSettings.getAutoFilenameSiteBList();
	}

	public void setAutoFilenameSiteB(String autoFilenameSiteB) {
		userSettings.setAutoFilenameSiteB(autoFilenameSiteB);
	}

	public void setAutoFilenameSiteBList(String[] autoFilenameSiteBList) {
		userSettings.setAutoFilenameSiteBList(autoFilenameSiteBList);
	}

	public int getAutoFilenameSequenceDigits() {
		return userSettings.getAutoFilenameSequenceDigits();
	}

	public void setAutoFilenameSequenceDigits(int autoFilenameSequenceDigits) {
		userSettings.setAutoFilenameSequenceDigits(autoFilenameSequenceDigits);
	}

	public boolean isAutoFilenameAB() {
		return userSettings.isAutoFilenameAB();
	}

	public void setAutoFilenameAB(boolean autoFilenameAB) {
		userSettings.setAutoFilenameAB(autoFilenameAB);
	}

	/**
	 * Sequence for one wavelength; it is kept per wavelength in UserSettings.
	 */
	public int getAutoFilenameSequence(int waveLength) {
		return userSettings.getAutoFilenameSequence(waveLength);
	}

	/**
	 * Gives every recorded wavelength the same sequence; with no wavelengths recorded nothing
	 * changes.
	 */
	public void setAutoFilenameSequence(int autoFilenameSequence) {
		userSettings.setAutoFilenameSequence(autoFilenameSequence);
	}

	/**
	 * Updates the wavelength's sequence or adds a new entry when the wavelength is not yet
	 * recorded.
	 */
	public void setAutoFilenameSequence(int waveLength, int autoFilenameSequence) {
		userSettings.setAutoFilenameSequence(waveLength, autoFilenameSequence);
	}

	public String getAutoFilenameCompany() {
		return userSettings.getAutoFilenameCompany();
	}

	public void setAutoFilenameCompany(String autoFilenameCompany) {
		userSettings.setAutoFilenameCompany(autoFilenameCompany);
	}

	public String getAutoFilenameExtension() {
		return userSettings.getAutoFilenameExtension();
	}

	public void setAutoFilenameExtension(String autoFilenameExtension) {
		userSettings.setAutoFilenameExtension(autoFilenameExtension);
	}

	public boolean isAutoFilenameEnabled() {
		return userSettings.isAutoFilenameEnabled();
	}

	public void setAutoFilenameEnabled(boolean autoFilenameEnabled) {
		userSettings.setAutoFilenameEnabled(autoFilenameEnabled);
	}

	public boolean isAutoFilenameDOSFilenameEnabled() {
		return userSettings.isAutoFilenameDOSFilenameEnabled();
	}

	public void setAutoFilenameDOSFilenameEnabled(boolean autoFilenameDOSFilenameEnabled) {
		userSettings.setAutoFilenameDOSFilenameEnabled(autoFilenameDOSFilenameEnabled);
	}

	public boolean isAutoFilenameCompanyEnabled() {
		return userSettings.isAutoFilenameCompanyEnabled();
	}

	public void setAutoFilenameCompanyEnabled(boolean autoFilenameCompanyEnabled) {
		userSettings.setAutoFilenameCompanyEnabled(autoFilenameCompanyEnabled);
	}

	public String getAutoFilenameBaseFileName() {
		return userSettings.getAutoFilenameBaseFileName();
	}

	public void setAutoFileNameBaseFileName(String baseFileName) {
		userSettings.setAutoFileNameBaseFileName(baseFileName);
	}

	public boolean isAutoFilenameExtensionEnabled() {
		return userSettings.isAutoFilenameExtensionEnabled();
	}

	public void setAutoFilenameExtensionEnabled(boolean autoFilenameExtensionEnabled) {
		userSettings.setAutoFilenameExtensionEnabled(autoFilenameExtensionEnabled);
	}

	public String getAutoFilenamePath() {
		return userSettings.getAutoFilenamePath();
	}

	/**
	 * A changed, non-null path is stored and its directory created with mkdirs; the trace path
	 * setter below does the same.
	 */
	public void setAutoFilenamePath(String autoFilenamePath) {
		userSettings.setAutoFilenamePath(autoFilenamePath);
	}
	/**
	 * See setSaveTraceFilename() method.
	 */
	public String getSaveTracePath() {
		return userSettings.getSaveTracePath();
	}
	/**
	 * See setSaveTraceFilename() method.
	 * @param saveTracePath - the directory used when saving a trace.
	 */
	public void setSaveTracePath(String saveTracePath) {
		userSettings.setSaveTracePath(saveTracePath);
	}
	/**
	 * The base file name used when saving a trace in the view settings symbol on the
	 * analysis section tool bar.
	 */
	public String getSaveTraceFilename() {
		return userSettings.getSaveTraceFilename();
	}
	/**
	 * The base file name used when saving a trace in the view settings symbol on the
	 * analysis section tool bar.
	 *
	 * @param saveTraceFilename - the base file name used when saving a trace.
	 */
	public void setSaveTraceFilename(String saveTraceFilename) {
		userSettings.setSaveTraceFilename(saveTraceFilename);
	}
	/**
	 * Returns current test wavelength nm
	 */
	float getTestWavelength() {
		// testWavelength follows the wavelength of the most recent test settings passed to
		// setTestSettings.
		return userSettings.getTestWavelength();
	}
	/**
	 * Sets the current test wavelength.
	 * @param testWavelength nm
	 */
	private void setTestWavelength(float testWavelength) {
		// Private and stores the value without marking the settings dirty.
		userSettings.setTestWavelength(testWavelength);
	}
	//-----------------------------------------------------------------------
	// OTDRTestSettings properties
	//-----------------------------------------------------------------------
	OTDRTestSettings getTestSettings(float wavelength) {
		return userSettings.getTestSettings(wavelength);
	}
	/**
	 * Saves the indicated OTDR test setting for later use.
	 * @param newTestSettings the test settings for one wavelength
	 */
	void setTestSettings(OTDRTestSettings newTestSettings)  {
		// Settings are matched by wavelength: an existing entry is overwritten when different and
		// a new wavelength is appended.
		userSettings.setTestSettings(newTestSettings);
	}
	//-----------------------------------------------------------------------
	// shift parameters
	//-----------------------------------------------------------------------
	public void setHorizontalShift(double horizontalShift) {
		// Shifts have no range check here; a change is pushed to the instrument and announced with
		// HORIZONTAL_SHIFT_CHANGE or VERTICAL_SHIFT_CHANGE.
		userSettings.setHorizontalShift(horizontalShift);
	}

	public void setVerticalShift(double verticalShift) {
		userSettings.setVerticalShift(verticalShift);
	}

	/**
	 * Formatting is done by the settings object.
	 */
	String formatVerticalShift() { return userSettings.formatVerticalShift(); }

	String formatHorizontalShift() { return userSettings.formatHorizontalShift(); }

	public double getVerticalShift() {
		return userSettings.getVerticalShift();
	}

	public double getHorizontalShift() {
		return userSettings.getHorizontalShift();
	}

	//-----------------------------------------------------------------------
	// Print parameters
	//-----------------------------------------------------------------------
	void setPrintHeader1(String printHeader1) {
		userSettings.setPrintHeader1(printHeader1);
	}

	void setPrintHeader2(String printHeader2) {
		userSettings.setPrintHeader2(printHeader2);
	}

	void setPrintHeader3(String printHeader3) {
		userSettings.setPrintHeader3(printHeader3);
	}

	/**
	 * Print settings only mark the settings dirty; none of them fires an event.
	 */
	void setPrintColor(boolean printColor) {
		userSettings.setPrintColor(printColor);
	}

	String getPrintHeader1() {
		return userSettings.getPrintHeader1();
	}

	String getPrintHeader2() {
		return userSettings.getPrintHeader2();
	}

	String getPrintHeader3() {
		return userSettings.getPrintHeader3();
	}

	boolean isPrintColor() {
		return userSettings.isPrintColor();
	}

	double getPrintLeftMargin() {
		return userSettings.getPrintLeftMargin();
	}

	/**
	 * Margins are stored without a range check; the 0.0 to 10.0 range applies only when loading.
	 */
	void setPrintLeftMargin(double printLeftMargin) {
		userSettings.setPrintLeftMargin(printLeftMargin);
	}

	double getPrintTopMargin() {
		return userSettings.getPrintTopMargin();
	}

	void setPrintTopMargin(double printTopMargin) {
		userSettings.setPrintTopMargin(printTopMargin);
	}

	//-----------------------------------------------------------------------
	// ORL parameters
	//-----------------------------------------------------------------------
	boolean isORLAutoExecEnabled() {
		return userSettings.isORLAutoExecEnabled();
	}

	int getORLAutoExecCalcMode() {
		return userSettings.getORLAutoExecCalcMode();
	}

	boolean isORLCalcModeAtoB() {
		return userSettings.isORLCalcModeAtoB();
	}


   boolean isORLCalcModeFullTrace() {
   		return userSettings.isORLCalcModeFullTrace();
   }

	int getORLRelative() {
		return userSettings.getORLRelative();
	}

	boolean isORLRelativeToACurs() {
		return userSettings.isORLRelativeToACurs();
	}

	boolean isORLRelativeToOrigin() {
		return userSettings.isORLRelativeToOrigin();
	}

	/**
	 * Sets the flag and calc mode together; if either changes the instrument's ORL parameters are
	 * refreshed once.
	 */
	void setORLAutoExec(boolean flag, int calcMode) {
		userSettings.setORLAutoExec(flag, calcMode);
	}

	/**
	 * A change refreshes the instrument's ORL parameters; the value is not range-checked here.
	 */
	public void setORLRelative(int relativeTO) {
		userSettings.setORLRelative(relativeTO);
	}

	//-----------------------------------------------------------------------
	// header identification
	//-----------------------------------------------------------------------
	void useStandardHeader() {
		userSettings.useStandardHeader();
	}

	/**
	 * Switching from the standard header, or to a file name that differs ignoring case, stores the
	 * name and marks the settings dirty.
	 */
	void useCustomHeader(String customHeaderFilename) {
		userSettings.useCustomHeader(customHeaderFilename);
	}

	public boolean isStandardHeader() {
		return userSettings.isStandardHeader();
	}

	String getCustomHeaderFilename() {
		return userSettings.getCustomHeaderFilename();
	}

	/**
	 * Custom header data is held in memory only: it does not mark the settings dirty and
	 * savePropertiesFile writes no key for it.
	 */
	public void setCustomHeaderData(String data) {
		userSettings.setCustomHeaderData(data);
	}

	public String getCustomHeaderData() {
		return userSettings.getCustomHeaderData();
	}
	
	/**
	 * @return the PON architecture from the 5000.
	 */
	int getPonArchitecture() {
		return userSettings.getPonArchitecture();
	}
	
	/**
	 * @param val the PON architecture to set in the 5000.
	 */
	public void setPonArchitecture(int val) {
		// A change marks the settings dirty and fires PROPERTIES_PON_ARCHITECTURE.
		userSettings.setPonArchitecture(val);
	}

	/**
	 * Null is ignored. Vector allows duplicates, so a listener added twice is called twice per
	 * event until it is removed twice.
	 */
	public synchronized void addOtdrPropertyListener(OTDRPropertyListener listener) {
		if (listener != null) {
			listeners.addElement(listener);
		}
	}

	/**
	 * Removes the first matching occurrence only.
	 */
	public synchronized void removeOtdrPropertyListener(OTDRPropertyListener listener) {
		if (listener != null) {
			listeners.removeElement(listener);
		}
	}

	/**
	 * Runs on the caller's thread without holding this object's lock.
	 */
	private void firePropertyChanged(int type) {
		Vector vectorCopy = null;
		// Listeners are called on a clone, so a listener that adds or removes listeners during
		// dispatch does not disturb this loop; changes take effect from the next event.
		vectorCopy = (Vector) listeners.clone();

		OTDRPropertyEvent event = new OTDRPropertyEvent(this, type);
		int currentSize = vectorCopy.size();
		for (int i=0; i<currentSize; ++i) {
			((OTDRPropertyListener) vectorCopy.elementAt(i)).otdrPropertyChange(event);
		}
	}

	/**
	 * Reads one section into a fiber type. Any bad entry is skipped on its own, so a partly broken
	 * section still yields the wavelengths that parse.
	 */
	private static void processINISection(HandleINI handleINI, FiberTypeEx fiberType,
				String section) {
		// A section with no entries leaves the fiber type unchanged.
		Vector sectionEntries = handleINI.getEntries(section);
		if (sectionEntries != null) {
			for (int j = 0; j < sectionEntries.size(); j++) {
				try {
					String line = (String)sectionEntries.elementAt(j);
					// For an entry such as 1310_IOR, indexOf gives 4 and the wavelength is 1310.
					// An entry with no underscore, such as MODE, makes indexOf return -1,
					// substring throws, and the catch below skips it.
					int index = line.indexOf("_");
					int wlen = Integer.parseInt(line.substring(0, index));
					// Wavelengths of 0 or less are skipped. The MODE value is read again for every
					// entry and any value other than SM, ignoring case, is treated as multimode.
					if (wlen > 0) {
						String modeStr = handleINI.getValue(section, "MODE");
						// 1 = single mode, 0 = multimode
						int mode = modeStr.equalsIgnoreCase("SM") ? 1 : 0;
						fiberType.setMode(mode);
						// Both the _IOR and _BSC entries of a wavelength reach this point, so
						// addSetting can run twice for the same wavelength. A 0.0 from
						// getClosestValue for either value means the pair is not added.
						double ior = handleINI.getClosestValue(section, wlen + "_IOR");
						double bsc = handleINI.getClosestValue(section, wlen + "_BSC");
						if ((ior != 0.0) && (bsc != 0.0))
							fiberType.addSetting(wlen, ior, bsc);
					}
				}
				// ignore any bad settings
				catch (Exception e) {
				}
			}
		}
	}

	//----------------------------------------------------------------------------
	// class methods
	//----------------------------------------------------------------------------
	private static String translate(String tag) {
		// Looks the tag up in the resource bundle of otdrBaseRes.
		try {
			return otdrBaseRes.getStringResource(tag);
		} catch (MissingResourceException exception) { }
		// A missing resource is not an error: the tag itself is returned as the label.
		return tag;	// English in resource file or 5000 properties file
	}

	/**
	 * Builds a new array of the same length, translating element by element.
	 */
	private static String[] translate(String[] tags) {
		String[] modes = new String[tags.length];
		for (int i=0; i<tags.length; i++)
			modes[i] = translate(tags[i]);
		return modes;
	}

	/**
	 * The IOException from opening or reading goes to the caller, which decides whether a missing
	 * file matters; every caller in the document catches it.
	 */
	private static void loadPropsFromFile(Properties props, String fileName) throws IOException {
		FileInputStream in = new FileInputStream(fileName);
		try {
			props.load(in);
		} finally {
			// Closed in finally so the stream is released even when load throws.
			in.close();
		}
	}

	//----------------------------------------------------------------------------
	// nested classes
	//----------------------------------------------------------------------------
	static class UserSettings extends OTDRPropertySettings {

		//----------------------------------------------------------------------------
		// module variables
		//----------------------------------------------------------------------------
		private final OTDRProperties owner;

		//-------------------------------------------------------------------------
		// constructors
		//-------------------------------------------------------------------------
		UserSettings(OTDRProperties properties, Properties props, String fileName) {
			// The superclass constructor receives props and the file name; owner gives the setters
			// access to the instrument, the other fiber types and the listener list.
			super(props, fileName);
			owner = properties;
		}
		

		//-------------------------------------------------------------------------
		// update methods
		//-------------------------------------------------------------------------
		void setLSA(boolean newFlag) {
			// isChange is true when the two flags differ, so the event and dirty flag follow only
			// a real flip.
			if (isChange(newFlag, lsaActive)) {
				lsaActive = newFlag;
				owner.firePropertyChanged(OTDRPropertyEvent.LSA_ACTIVE_CHANGE);
				dirtyFlag = true;
			}
		}

		void setLossMode(int lossMode) {
			// previousLossMode keeps the mode active before the last real change; setting 0 and
			// then 3 leaves previous at 0 and current at 3, and setting 3 again changes neither.
			if (this.lossMode != lossMode) {
				this.previousLossMode = this.lossMode;
				this.lossMode = lossMode;
				owner.firePropertyChanged(OTDRPropertyEvent.LOSS_MODE_CHANGE);
				dirtyFlag = true;
			}
		}

		/**
		 * No change test: the event fires and the dirty flag is set even when the ID is the same,
		 * and the ID is not checked against the list size; the single-mode setter below behaves
		 * the same.
		 */
		void setFiberTypeIDMM(int fiberTypeID) {
			this.fiberTypeIDMM = fiberTypeID;
			owner.firePropertyChanged(OTDRPropertyEvent.FIBER_TYPE_CHANGE);
			dirtyFlag = true;
		}

		void setFiberTypeIDSM(int fiberTypeID) {
			this.fiberTypeIDSM = fiberTypeID;
			owner.firePropertyChanged(OTDRPropertyEvent.FIBER_TYPE_CHANGE);
			dirtyFlag = true;
		}

		/**
		 * Applies the arrays pairwise by index; iors and bscs must be at least as long as
		 * wavelengths, or ArrayIndexOutOfBoundsException is thrown after the earlier entries have
		 * been applied.
		 */
		void updateFiberTypeOtherMM(int[] wavelengths, double[] iors, double[] bscs) {
			for (int i=0; i<wavelengths.length; i++)
				owner.otherFiberTypeMM.updateSetting(wavelengths[i], iors[i], bscs[i]);
			dirtyFlag = true;
		}

		void updateFiberTypeOtherSM(int[] wavelengths, double[] iors, double[] bscs) {
			for (int i=0; i<wavelengths.length; i++)
				owner.otherFiberTypeSM.updateSetting(wavelengths[i], iors[i], bscs[i]);
			dirtyFlag = true;
		}

		/**
		 * Adds default values without setting dirtyFlag, so defaults alone do not make save()
		 * write the INI file.
		 */
		void setFiberTypeDefaultsMM(int[] wavelength, double[] ior, double[] bsc) {
			for (int i=0; i<wavelength.length; i++)
				owner.otherFiberTypeMM.addSetting(wavelength[i], ior[i], bsc[i]);
		}

		void setFiberTypeDefaultsSM(int[] wavelength, double[] ior, double[] bsc) {
			for (int i=0; i<wavelength.length; i++)
				owner.otherFiberTypeSM.addSetting(wavelength[i], ior[i], bsc[i]);
		}

		/**
		 * Current values come through the owner's lookup for the selected multimode ID, and the
		 * BSC read here is written back with the new IOR. For example a new 1.468 against a
		 * current 1.4677 updates and returns true, while 1.75 returns false.
		 */
		boolean setIOROtherMM(int wavelength, double newIOR) {
			boolean modified = false;
			double bsc = owner.getBSCMM(wavelength);
			double ior = owner.getIORMM(wavelength);
			// The exact comparison treats any different double as a change, so 1.4677 and
			// 1.46770001 count as different.
			if ((newIOR != ior) && (newIOR >= IOR_MIN) && (newIOR <= IOR_MAX)) {
				owner.otherFiberTypeMM.updateSetting(wavelength, newIOR, bsc);
				modified = true;
			}
			return modified;
		}

		boolean setIOROtherSM(int wavelength, double newIOR) {
			boolean modified = false;
			double bsc = owner.getBSCSM(wavelength);
			double ior = owner.getIORSM(wavelength);
			if ((newIOR != ior) && (newIOR >= IOR_MIN) && (newIOR <= IOR_MAX)) {
				owner.otherFiberTypeSM.updateSetting(wavelength, newIOR, bsc);
				modified = true;
			}
			return modified;
		}

		/**
		 * Mirror of setIOROtherMM: the IOR at the wavelength is kept and only a BSC in -90.0 to
		 * -40.0 that differs is stored.
		 */
		boolean setBSCOtherMM(int wavelength, double newBSC) {
			boolean modified = false;
			double bsc = owner.getBSCMM(wavelength);
			double ior = owner.getIORMM(wavelength);
			if ((newBSC != bsc) && (newBSC >= BSC_MIN) && (newBSC <= BSC_MAX)) {
				owner.otherFiberTypeMM.updateSetting(wavelength, ior, newBSC);
				modified = true;
			}
			return modified;
		}

		boolean setBSCOtherSM(int wavelength, double newBSC) {
			boolean modified = false;
			double bsc = owner.getBSCSM(wavelength);
			double ior = owner.getIORSM(wavelength);
			if ((newBSC != bsc) && (newBSC >= BSC_MIN) && (newBSC <= BSC_MAX)) {
				owner.otherFiberTypeSM.updateSetting(wavelength, ior, newBSC);
				modified = true;
			}
			return modified;
		}

		/**
		 * The instrument gets the new unit before listeners are told, so a listener that queries
		 * the instrument already sees the new unit.
		 */
		void setDistanceUnit(int distanceUnit) {
			if (this.distanceUnit != distanceUnit) {
				this.distanceUnit = distanceUnit;
				// The index is passed on without a range check.
				owner.instrument.setDistanceUnit(distanceUnit);
				owner.firePropertyChanged(OTDRPropertyEvent.DISTANCE_UNITS_CHANGE);
				dirtyFlag = true;
			}
		}

		void setLowPowerMode(boolean lowPowerMode) {
			if (this.lowPowerMode != lowPowerMode) {
				this.lowPowerMode = lowPowerMode;
			}
		}

		/**
		 * Same compare, store, notify, mark dirty pattern as the other event-firing setters.
		 */
		void setFileFormat(int fileFormat) {
			if (this.fileFormat != fileFormat) {
				this.fileFormat = fileFormat;
				owner.firePropertyChanged(OTDRPropertyEvent.FILE_FORMAT_CHANGE);
				dirtyFlag = true;
			}
		}

		void setForceFileExtension(boolean set) {
			if (forceFileExtension != set) {
				forceFileExtension = set;
				owner.firePropertyChanged(OTDRPropertyEvent.FORCE_FILE_EXT_CHANGE);
				dirtyFlag = true;
			}
		}

		/**
		 * Filter state only marks the settings dirty; no event is fired.
		 */
		void setFilterOn(boolean set) {
			if (filterOn != set) {
				filterOn = set;
				dirtyFlag = true;
			}
		}

		/**
		 * Fires OVER_VIEW_CHANGE; the next setter fires USE_SAME_SETTINGS_CHANGE in the same way.
		 */
		void setOverView(boolean newFlag) {
			if (isChange(newFlag, useOverview)) {
				useOverview = newFlag;
				owner.firePropertyChanged(OTDRPropertyEvent.OVER_VIEW_CHANGE);
				dirtyFlag = true;
			}
		}

		void setWavelengthUseSameSettings(boolean newFlag) {
			if (isChange(newFlag, useSameSettings)) {
				useSameSettings = newFlag;
				owner.firePropertyChanged(OTDRPropertyEvent.USE_SAME_SETTINGS_CHANGE);
				dirtyFlag = true;
			}
		}

		//-----------------------------------------------------------------
		// Report tab properties
		//-----------------------------------------------------------------
		void setReportEventTable(boolean newFlag) {
			// Report-tab flags mark the settings dirty on a real change and fire no event.
			if (isChange(newFlag, reportEventTable)) {
				reportEventTable = newFlag;
				dirtyFlag = true;
			}
		}

		void setReportTraceParams(boolean newFlag) {
			if (isChange(newFlag, reportTraceParams)) {
				reportTraceParams = newFlag;
				dirtyFlag = true;
			}
		}

		void setReportTraceHeader(boolean newFlag) {
			if (isChange(newFlag, reportTraceHeader)) {
				reportTraceHeader = newFlag;
				dirtyFlag = true;
			}
		}

		//-----------------------------------------------------------------
		// Analysis tab properties
		//-----------------------------------------------------------------
		void setReflectanceCalcMode(int newMode) {
			// Three conditions in one test: different from the current mode and within
			// REFLECTANCE_CALC_AUTO to REFLECTANCE_CALC_OFF; anything else is ignored silently.
			if ((newMode != reflectanceCalcMode) && (newMode >= REFLECTANCE_CALC_AUTO) && (newMode <= REFLECTANCE_CALC_OFF)) {
				reflectanceCalcMode = newMode;
				owner.firePropertyChanged(OTDRPropertyEvent.REFLECTANCE_CALC_CHANGE);
				dirtyFlag = true;
			}
		}

		/**
		 * The flags from here to setAutoViewSummary follow the same pattern as the report flags.
		 */
		void setConnectionCheck(boolean newFlag) {
			if (isChange(newFlag, connectionCheck)) {
				connectionCheck = newFlag;
				dirtyFlag = true;
			}
		}

		void setSMTrafficCheck(boolean newFlag) {
			if (isChange(newFlag, smTrafficCheck)) {
				smTrafficCheck = newFlag;
				dirtyFlag = true;
			}
		}

		void setEnhancedRealTimeMode(boolean newFlag) {
			if (isChange(newFlag, enhancedRealTimeMode)) {
				enhancedRealTimeMode = newFlag;
				dirtyFlag = true;
			}
		}

		void setAutoSave(boolean newFlag) {
			if (isChange(newFlag, autoSave)) {
				autoSave = newFlag;
				dirtyFlag = true;
			}
		}

		void setAutoPrint(boolean newFlag) {
			if (isChange(newFlag, autoPrint)) {
				autoPrint = newFlag;
				dirtyFlag = true;
			}
		}

		void setAutoAnalysis(boolean newFlag) {
			if (isChange(newFlag, autoAnalysis)) {
				autoAnalysis = newFlag;
				dirtyFlag = true;
			}
		}

		void setAutoViewSync(boolean newFlag) {
			if (isChange(newFlag, autoViewSync)) {
				autoViewSync = newFlag;
				dirtyFlag = true;
			}
		}

		void setAutoViewSummary(boolean newFlag) {
			if (isChange(newFlag, autoViewSummary)) {
				autoViewSummary = newFlag;
				dirtyFlag = true;
			}
		}

		//-----------------------------------------------------------------------
		// Connection check properties
		//-----------------------------------------------------------------------
	    void setConnCheckAutoAdvance(boolean newFlag) {
	    	// Unlike the other analysis flags, this one fires CONN_CHECK_AUTO_ADVANCE.
	    	if (isChange(newFlag, connectionCheckAutoAdvance)) {
	    		connectionCheckAutoAdvance = newFlag;
	    		owner.firePropertyChanged(OTDRPropertyEvent.CONN_CHECK_AUTO_ADVANCE);
	    		dirtyFlag = true;
	    	}
	    }

		//-----------------------------------------------------------------------
		// Auto mode properties
		//-----------------------------------------------------------------------
		void setAutoMode(int newMode) {
			// Equal or out-of-range values are ignored; no event is fired and the instrument is
			// not told.
			if (newMode != autoMode) {
				if ((newMode >= AUTO_MODE_DISABLED) && (newMode <= AUTO_MODE_SETTINGS)) {
					autoMode = newMode;
					dirtyFlag = true;
				}
			}
		}

		/**
		 * Only the two named frequency values are accepted.
		 */
		void setAutoModeFrequency(int newMode) {
			if (newMode != autoModeFrequency) {
				if ((newMode == AUTO_MODE_ONCE) || (newMode == AUTO_MODE_ALL)) {
					autoModeFrequency = newMode;
					dirtyFlag = true;
				}
			}
		}

		//-----------------------------------------------------------------------
		// passfail threshold properties
		//-----------------------------------------------------------------------
		void setFASParametersThresholds(double thresholdEndOfFiber, double thresholdLoss,
									 	int thresholdReflectance, double thresholdPassFail) {
			// Each value is accepted only if it differs and lies in its range. With current values
			// 3.0, 0.05, -60, 0.5 and arguments 3.0, 12.0, -50, 0.5, only the reflectance -50 is
			// accepted because 12.0 exceeds THRESHOLD_LOSS_MAX.
			boolean thresholdEndOfFiberChanged =
				(this.thresholdEndOfFiber != thresholdEndOfFiber) && (thresholdEndOfFiber >= THRESHOLD_END_OF_FIBER_MIN) && (thresholdEndOfFiber <= THRESHOLD_END_OF_FIBER_MAX);
			boolean thresholdLossChanged =
				(this.thresholdLoss != thresholdLoss) && (thresholdLoss >= THRESHOLD_LOSS_MIN) && (thresholdLoss <= THRESHOLD_LOSS_MAX);
			boolean thresholdReflectanceChanged =
				(this.thresholdReflectance != thresholdReflectance) && (thresholdReflectance >= THRESHOLD_REFLECTANCE_MIN) && (thresholdReflectance <= THRESHOLD_REFLECTANCE_MAX);
			boolean thresholdPassFailChanged =
				(this.thresholdPassFail != thresholdPassFail) && (thresholdPassFail >= THRESHOLD_PASS_FAIL_MIN) && (thresholdPassFail <= THRESHOLD_PASS_FAIL_MAX);

			// Only accepted values are stored; dirtyFlag and one setFASParameters call follow if
			// at least one value was accepted. No listener event is fired.
			if (thresholdEndOfFiberChanged || thresholdLossChanged || thresholdReflectanceChanged || thresholdPassFailChanged) {
				if (thresholdEndOfFiberChanged)
					this.thresholdEndOfFiber = thresholdEndOfFiber;
				if (thresholdLossChanged)
					this.thresholdLoss = thresholdLoss;
				if (thresholdReflectanceChanged)
					this.thresholdReflectance = thresholdReflectance;
				if (thresholdPassFailChanged)
					this.thresholdPassFail = thresholdPassFail;
				// The instrument is updated after all fields are stored, so it reads a consistent
				// set of four values.
				dirtyFlag = true;
				owner.instrument.setFASParameters();
			}
		}

		/**
		 * Single-value forms pass the current values for the other three; those count as
		 * unchanged, so only the new value can trigger the push.
		 */
		void setThresholdEndOfFiber(double newThreshold) {
			setFASParametersThresholds(newThreshold, thresholdLoss, thresholdReflectance, thresholdPassFail);
		}

		void setThresholdLoss(double newThreshold) {
			setFASParametersThresholds(thresholdEndOfFiber, newThreshold, thresholdReflectance, thresholdPassFail);
		}

		void setThresholdReflectance(int newThreshold) {
			setFASParametersThresholds(thresholdEndOfFiber, thresholdLoss, newThreshold, thresholdPassFail);
		}

		void setThresholdPassFail(double newThreshold) {
			setFASParametersThresholds(thresholdEndOfFiber, thresholdLoss, thresholdReflectance, newThreshold);
		}

		//-----------------------------------------------------------------------
		// force end reflection properties
		//-----------------------------------------------------------------------
		void setFASParametersForceEnd(boolean forceEndReflectionEnable, int forceEndReflection, int forceEndReflectance) {
			// The argument order to isChange is the reverse of the other calls, which makes no
			// difference because the test is symmetric.
			boolean forceEndReflectionEnableChanged =
				isChange(this.forceEndReflectionEnable, forceEndReflectionEnable);
			boolean forceEndReflectionChanged =
				(this.forceEndReflection != forceEndReflection) && (forceEndReflection >= FORCE_END_REFLECTION_MIN) && (forceEndReflection <= FORCE_END_REFLECTION_MAX);
			boolean forceEndReflectanceChanged =
				(this.forceEndReflectance != forceEndReflectance) && (forceEndReflectance >= FORCE_END_REFLECTANCE_MIN) && (forceEndReflectance <= FORCE_END_REFLECTANCE_MAX);

			if (forceEndReflectionEnableChanged || forceEndReflectionChanged || forceEndReflectanceChanged) {
				if (forceEndReflectionEnableChanged)
					this.forceEndReflectionEnable = forceEndReflectionEnable;
				if (forceEndReflectionChanged)
					this.forceEndReflection = forceEndReflection;
				if (forceEndReflectanceChanged)
					this.forceEndReflectance = forceEndReflectance;
				dirtyFlag = true;
				// One push to the instrument for any number of accepted changes.
				owner.instrument.setFASParameters();
			}
		}

		/**
		 * Single-value forms reuse the current values of the other two settings, as with the
		 * thresholds.
		 */
		void setForceEndReflectionEnable(boolean newForceEndReflectionEnable) {
			setFASParametersForceEnd(newForceEndReflectionEnable, forceEndReflection, forceEndReflectance);
		}

		void setForceEndReflection(int newForceEndReflection) {
			setFASParametersForceEnd(forceEndReflectionEnable, newForceEndReflection, forceEndReflectance);
		}

		void setForceEndReflectance(int newForceEndReflectance) {
			setFASParametersForceEnd(forceEndReflectionEnable, forceEndReflection, newForceEndReflectance);
		}

		//-----------------------------------------------------------------------
		// alarm properties
		//-----------------------------------------------------------------------
		void setAlarmLengthEnabled(boolean newFlag) {
			// Enable flags mark the settings dirty on a real flip only.
			if (isChange(newFlag, alarmLengthEnable)) {
				alarmLengthEnable = newFlag;
				dirtyFlag = true;
			}
		}

		void setAlarmLengthKM(double lengthKM) {
			// No change test: any in-range length marks the settings dirty, even the current
			// value.
			if ((lengthKM >= ALARM_LENGTH_KM_MIN) && (lengthKM <= ALARM_LENGTH_KM_MAX)) {
				alarmLengthKM = lengthKM;
				dirtyFlag = true;
			}
		}

		void setAlarmLengthPercent(int percent) {
			if ((percent >= ALARM_LENGTH_PERCENT_MIN) && (percent <= ALARM_LENGTH_PERCENT_MAX)) {
				alarmLengthPercent = percent;
				dirtyFlag = true;
			}
		}

		void setAlarmLossPercent(int percent) {
			if ((percent >= ALARM_LOSS_PERCENT_MIN) && (percent <= ALARM_LOSS_PERCENT_MAX)) {
				alarmLossPercent = percent;
				dirtyFlag = true;
			}
		}

		/**
		 * The unit index is not checked here; savePropertiesFile uses it to index
		 * T6.getLongDistanceUnitTags().
		 */
		void setAlarmLengthUnits(int distanceUnit) {
			if (alarmLengthUnits != distanceUnit) {
				alarmLengthUnits = distanceUnit;
				dirtyFlag = true;
			}
		}

		void setAlarmEndToEndEnable(boolean newFlag) {
			if (isChange(newFlag, alarmEndToEndEnable)) {
				alarmEndToEndEnable = newFlag;
				dirtyFlag = true;
			}
		}

		void setAlarmEndToEnd(int wavelength, double endToEnd) {
			// Out-of-range losses are ignored. Otherwise the entry for the wavelength is updated
			// in place or a new one is appended, so entries added through here stay one per
			// wavelength.
			if ((endToEnd >= ALARM_END_TO_END_LOSS_MIN) && (endToEnd <= ALARM_END_TO_END_LOSS_MAX)) {
				AlarmEndToEndLoss loss = null;
				boolean found = false;
				// Linear search by wavelength; the loop stops at the first match and leaves loss
				// pointing at it.
				int numLosses = alarmEndToEndLosses.size();
				for (int i=0; i<numLosses; i++) {
					loss = (AlarmEndToEndLoss)alarmEndToEndLosses.elementAt(i);
					if (loss.getWavelength() == wavelength) {
						found = true;
						break;
					}
				}
				// found is false either when the list is empty or when no entry has this
				// wavelength.
				if (!found)
					alarmEndToEndLosses.addElement(new AlarmEndToEndLoss(wavelength, endToEnd));
				else
					loss.setLoss(endToEnd);
				dirtyFlag = true;
			}
		}

		void setAlarmEventLossEnable(boolean newFlag) {
			if (isChange(newFlag, alarmEventLossEnable)) {
				alarmEventLossEnable = newFlag;
				dirtyFlag = true;
			}
		}

		void setAlarmEventLoss(double eventLoss) {
			if ((eventLoss >= ALARM_EVENT_LOSS_MIN) && (eventLoss <= ALARM_EVENT_LOSS_MAX)) {
				alarmEventLoss = eventLoss;
				dirtyFlag = true;
			}
		}

		void setAlarmReflectanceEnable(boolean newFlag) {
			if (isChange(newFlag, alarmReflectanceEnable)) {
				alarmReflectanceEnable = newFlag;
				dirtyFlag = true;
			}
		}

		void setAlarmReflectance(int reflectance) {
			if ((reflectance >= ALARM_REFLECTANCE_MIN) && (reflectance <= ALARM_REFLECTANCE_MAX)) {
				alarmReflectance = reflectance;
				dirtyFlag = true;
			}
		}

		//-----------------------------------------------------------------------
		// end to end properties
		//-----------------------------------------------------------------------
		void setEndToEndLossIncludeStart(boolean newFlag) {
			// Both single-flag forms pass through setEndEndLoss so the instrument is updated
			// through one path.
			setEndEndLoss(newFlag, endToEndLossIncludeEnd);
		}

		void setEndToEndLossIncludeEnd(boolean newFlag) {
			setEndEndLoss(endToEndLossIncludeStart, newFlag);
		}

		void setEndEndLoss(boolean includeStartConn, boolean includeEndConn) {
			// Both flags are compared first and stored afterwards, so the instrument's end-to-end
			// setting is refreshed once even when both flip.
			boolean startChanged = isChange(includeStartConn, endToEndLossIncludeStart);
			boolean endChanged = isChange(includeEndConn, endToEndLossIncludeEnd);

			if (startChanged || endChanged) {
				if (startChanged)
					endToEndLossIncludeStart = includeStartConn;
				if (endChanged)
					endToEndLossIncludeEnd = includeEndConn;
				dirtyFlag = true;
				// The instrument reads the new flags after both are stored.
				owner.instrument.setEndEndLoss();
			}
		}

		//-----------------------------------------------------------------------
		// two point attenuation calculate
		//-----------------------------------------------------------------------
		void setTwoPointAttenuation(int newMode, double dBPerKm) {
			// Neither part is compared with the current value. For example mode 1 with 12.0 dB/km
			// stores mode 1, keeps the old attenuation and still updates the instrument and marks
			// the settings dirty.
			boolean updated = false;
			if ((newMode == ATTEN_TWO_POINT_CALC) || (newMode == ATTEN_TWO_POINT_DBKM)) {
				twoPointAttenMode = newMode;
				updated = true;
			}
			// Same 0.15 to 10.0 range the loader uses.
			if ((dBPerKm >= TWO_POINT_ATTEN_MIN) && (dBPerKm <= TWO_POINT_ATTEN_MAX)) {
				twoPointAttenDBKM = dBPerKm;
				updated = true;
			}
			// Instrument first, then the dirty flag; no listener event is fired.
			if (updated) {
				owner.instrument.setTwoPointAttenuation();
				dirtyFlag = true;
			}
		}

		//-----------------------------------------------------------------------
		// template mode properties
		//-----------------------------------------------------------------------
		void setTemplateModeEnabled(boolean newFlag) {
			if (isChange(newFlag, templateModeEnable)) {
				templateModeEnable = newFlag;
				dirtyFlag = true;
			}
		}

		void setTemplateModeMerge(boolean newFlag) {
			if (isChange(newFlag, templateModeMerge)) {
				templateModeMerge = newFlag;
				dirtyFlag = true;
			}
		}

		void setTemplateTracePriority(boolean newFlag) {
			if (isChange(newFlag, templateTracePriority)) {
				templateTracePriority = newFlag;
				dirtyFlag = true;
			}
		}

		/**
		 * Values outside 0.1 to 100.0 are ignored; any in-range value marks the settings dirty,
		 * even the current one.
		 */
		void setTemplateCorrelationPct(double newVal) {
			if ((newVal >= MIN_TEMPLATE_CORRELATION_PCT) && (newVal <= MAX_TEMPLATE_CORRELATION_PCT)) {
				templateCorrelationPct = newVal;
				dirtyFlag = true;
			}
		}

		void setTemplateCorrelationMax(double newVal) {
			if ((newVal >= MIN_TEMPLATE_CORRELATION_MAX) && (newVal <= MAX_TEMPLATE_CORRELATION_MAX)) {
				templateCorrelationMax = newVal;
				dirtyFlag = true;
			}
		}

		void setTemplateModeSnap(int newVal) {
			// Stored and marked dirty on every call, without a range or change check.
			this.templateModeSnap = newVal;
			dirtyFlag = true;
		}

		//-----------------------------------------------------------------------
		// auto filename properties
		//-----------------------------------------------------------------------
		void setAutoFilenameOrder(int[] autoFilenameOrder) {
			// The caller's array is stored as passed, and the settings are marked dirty on every
			// call.
			this.autoFilenameOrder = autoFilenameOrder;
			dirtyFlag = true;
		}

		void setAutoFilenameSiteA(String autoFilenameSiteA) {
			// String.equals(null) is false, so passing null stores null and marks the settings
			// dirty.
			if (!this.autoFilenameSiteA.equals(autoFilenameSiteA)) {
				this.autoFilenameSiteA = autoFilenameSiteA;
				dirtyFlag = true;
			}
		}

		void setAutoFilenameSiteAList(String[] autoFilenameSiteAList) {
			// Arrays compare by identity here, so any new array, even with the same items, counts
			// as a change.
			if (!this.autoFilenameSiteAList.equals(autoFilenameSiteAList)) {
				this.autoFilenameSiteAList = autoFilenameSiteAList;
				dirtyFlag = true;
			}
		}

		void setAutoFilenameSiteB(String autoFilenameSiteB) {
			if (!this.autoFilenameSiteB.equals(autoFilenameSiteB)) {
				this.autoFilenameSiteB = autoFilenameSiteB;
				dirtyFlag = true;
			}
		}

		void setAutoFilenameSiteBList(String[] autoFilenameSiteBList) {
			if (!this.autoFilenameSiteBList.equals(autoFilenameSiteBList)) {
				this.autoFilenameSiteBList = autoFilenameSiteBList;
				dirtyFlag = true;
			}
		}

		/**
		 * No range check; only loading limits the digit count to 2 to 6.
		 */
		void setAutoFilenameSequenceDigits(int autoFilenameSequenceDigits) {
			if (this.autoFilenameSequenceDigits != autoFilenameSequenceDigits) {
				this.autoFilenameSequenceDigits = autoFilenameSequenceDigits;
				dirtyFlag = true;
			}
		}

		void setAutoFilenameAB(boolean autoFilenameAB) {
			if (this.autoFilenameAB != autoFilenameAB) {
				this.autoFilenameAB = autoFilenameAB;
				dirtyFlag = true;
			}
		}

		void setAutoFilenameSequence(int autoFilenameSequence) {
			// Every recorded wavelength gets the same sequence, and the settings become dirty if
			// any of them changed.
			int numWavelengths = autoFilenameSequences.size();
			for (int i=0; i<numWavelengths; i++) {
				WavelenSequence waveLengthSequence = (WavelenSequence)autoFilenameSequences.get(i);
				if (waveLengthSequence.sequence != autoFilenameSequence) {
					waveLengthSequence.sequence = autoFilenameSequence;
					dirtyFlag = true;
				}
			}
		}

		/**
		 * Updates the matching wavelength and returns, or appends a new entry when none matches;
		 * with 1310 and 1550 recorded, a call for 1625 adds a third entry.
		 */
		void setAutoFilenameSequence(int waveLength, int autoFilenameSequence) {
			int numWavelengths = autoFilenameSequences.size();
			for (int i=0; i<numWavelengths; i++) {
				WavelenSequence waveLengthSequence = (WavelenSequence)autoFilenameSequences.get(i);
				if (waveLengthSequence.waveLength == waveLength) {
					if (waveLengthSequence.sequence != autoFilenameSequence) {
						waveLengthSequence.sequence = autoFilenameSequence;
						dirtyFlag = true;
					}
					return;
				}
			}
			// A new wavelength always marks the settings dirty, even if its sequence is the same
			// as another wavelength's.
			WavelenSequence newWavelengthSequence = new WavelenSequence(waveLength, autoFilenameSequence);
			autoFilenameSequences.add(newWavelengthSequence);
			dirtyFlag = true;
		}

		void setAutoFilenameCompany(String autoFilenameCompany) {
			if (!this.autoFilenameCompany.equals(autoFilenameCompany)) {
				this.autoFilenameCompany = autoFilenameCompany;
				dirtyFlag = true;
			}
		}

		void setAutoFilenameExtension(String autoFilenameExtension) {
			if (!this.autoFilenameExtension.equals(autoFilenameExtension)) {
				this.autoFilenameExtension = autoFilenameExtension;
				dirtyFlag = true;
			}
		}

		void setAutoFilenameEnabled(boolean autoFilenameEnabled) {
			if (this.autoFilenameEnabled != autoFilenameEnabled) {
				this.autoFilenameEnabled = autoFilenameEnabled;
				dirtyFlag = true;
			}
		}

		void setAutoFilenameDOSFilenameEnabled(boolean autoFilenameDOSFilenameEnabled) {
			if (this.autoFilenameDOSFilenameEnabled != autoFilenameDOSFilenameEnabled) {
				this.autoFilenameDOSFilenameEnabled = autoFilenameDOSFilenameEnabled;
				dirtyFlag = true;
			}
		}

		void setAutoFileNameBaseFileName(String autoFilenameBaseFilename) {
			// A null name is ignored, leaving the stored name.
			if (autoFilenameBaseFilename == null) {
				return;
			}

			if (!this.autoFilenameBaseFilename.equals(autoFilenameBaseFilename)) {
				this.autoFilenameBaseFilename = autoFilenameBaseFilename;
				dirtyFlag = true;
			}
		}

		void setAutoFilenameCompanyEnabled(boolean autoFilenameCompanyEnabled) {
			if (this.autoFilenameCompanyEnabled != autoFilenameCompanyEnabled) {
				this.autoFilenameCompanyEnabled = autoFilenameCompanyEnabled;
				dirtyFlag = true;
			}
		}

		void setAutoFilenameExtensionEnabled(boolean autoFilenameExtensionEnabled) {
			if (this.autoFilenameExtensionEnabled != autoFilenameExtensionEnabled) {
				this.autoFilenameExtensionEnabled = autoFilenameExtensionEnabled;
				dirtyFlag = true;
			}
		}

		void setAutoFilenamePath(String autoFilenamePath) {
			if (autoFilenamePath == null) {
				return;
			}

			// On change the directory and its parents are created; the result of mkdirs is not
			// checked.
			if (!this.autoFilenamePath.equals(autoFilenamePath)) {
				this.autoFilenamePath = autoFilenamePath;
				(new File(autoFilenamePath)).mkdirs();
				dirtyFlag = true;
			}
		}

		void setSaveTracePath(String saveTracePath) {
			if (saveTracePath == null) {
				return;
			}

			// Same rule as the auto filename path: null ignored, directory created on change.
			if (!this.saveTracePath.equals(saveTracePath)) {
				this.saveTracePath = saveTracePath;
				(new File(saveTracePath)).mkdirs();
				dirtyFlag = true;
			}
		}

		void setSaveTraceFilename(String saveTraceFilename) {
			if (saveTraceFilename == null) {
				return;
			}

			if (!this.saveTraceFilename.equals(saveTraceFilename)) {
				this.saveTraceFilename = saveTraceFilename;
				dirtyFlag = true;
			}
		}
		/**
		 * Sets the current test wavelength.
		 * @param testWavelength nm
		 */
		private void setTestWavelength(float testWavelength) {
			// Stores the wavelength without marking the settings dirty.
			this.testWavelength = testWavelength;
		}
		/**
		 * Saves the indicated OTDR test setting for later use.
		 * @param newTestSettings the test settings for one wavelength
		 */
		void setTestSettings(OTDRTestSettings newTestSettings) {
			// Settings are matched by exact float equality of wavelength; the current test
			// wavelength moves to the given one whether the entry is new, changed or identical.
			int numTestSettings = knownTestSettings.size();
			for (int i=0; i<numTestSettings; i++) {
				OTDRTestSettings testSetting = (OTDRTestSettings)knownTestSettings.get(i);
				// equals and set are OTDRTestSettings methods; the settings become dirty only when
				// the stored entry differs.
				if (testSetting.wavelength == newTestSettings.wavelength) {
					setTestWavelength(newTestSettings.wavelength);
					if (!testSetting.equals(newTestSettings)) {
						testSetting.set(newTestSettings);
						dirtyFlag = true;
					}
					return;
				}
			}
			// A new wavelength is appended as a new OTDRTestSettings built from the argument.
			knownTestSettings.add(new OTDRTestSettings(newTestSettings));
			setTestWavelength(newTestSettings.wavelength);
			dirtyFlag = true;
		}

		//-----------------------------------------------------------------------
		// shift parameters
		//-----------------------------------------------------------------------
		void setHorizontalShift(double horizontalShift) {
			// The instrument gets the shift before listeners are told, as with the distance unit.
			if (this.horizontalShift != horizontalShift) {
				this.horizontalShift = horizontalShift;
				// Shift values are not range-checked here; loadPropertiesFile keeps them within
				// their ranges.
				owner.instrument.setHorizontalShift(horizontalShift);
				owner.firePropertyChanged(OTDRPropertyEvent.HORIZONTAL_SHIFT_CHANGE);
				dirtyFlag = true;
			}
		}

		void setVerticalShift(double verticalShift) {
			if (this.verticalShift != verticalShift)	{
				this.verticalShift = verticalShift;
				owner.instrument.setVerticalShift(verticalShift);
				owner.firePropertyChanged(OTDRPropertyEvent.VERTICAL_SHIFT_CHANGE);
				dirtyFlag = true;
			}
		}

		//-----------------------------------------------------------------------
		// print parameters
		//-----------------------------------------------------------------------
		void setPrintHeader1(String printHeader1) {
			// Each print setter marks the settings dirty on change and fires no event.
			if (this.printHeader1 != printHeader1) {
				this.printHeader1 = printHeader1;
				dirtyFlag = true;
			}
		}

		void setPrintHeader2(String printHeader2) {
			if (this.printHeader2 != printHeader2) {
				this.printHeader2 = printHeader2;
				dirtyFlag = true;
			}
		}

		void setPrintHeader3(String printHeader3) {
			if (this.printHeader3 != printHeader3) {
				this.printHeader3 = printHeader3;
				dirtyFlag = true;
			}
		}

		void setPrintColor(boolean printColor) {
			if (this.printColor != printColor) {
				this.printColor = printColor;
				dirtyFlag = true;
			}
		}

		/**
		 * Margins are stored without a range check.
		 */
		void setPrintLeftMargin(double printLeftMargin) {
			if (this.printLeftMargin != printLeftMargin) {
				this.printLeftMargin = printLeftMargin;
				dirtyFlag = true;
			}
		}

		void setPrintTopMargin(double printTopMargin) {
			if (this.printTopMargin != printTopMargin) {
				this.printTopMargin = printTopMargin;
				dirtyFlag = true;
			}
		}

		//-----------------------------------------------------------------------
		// ORL parameters
		//-----------------------------------------------------------------------
		void setORLAutoExec(boolean flag, int calcMode) {
			// Flag and calc mode are compared separately; the calc mode is not range-checked here.
			boolean updated = false;

			if (orlAutoExecEnabled != flag) {
				orlAutoExecEnabled = flag;
				updated = true;
			}
			if (orlAutoExecCalcMode != calcMode) {
				orlAutoExecCalcMode = calcMode;
				updated = true;
			}
			if (updated) {
				dirtyFlag = true;
				// The instrument reads both new values after they are stored.
				owner.instrument.setORLCalculationParams();
			}
		}

		void setORLRelative(int relativeTO) {
			// A change marks the settings dirty and refreshes the instrument's ORL parameters.
			if (orlRelative != relativeTO) {
				orlRelative = relativeTO;
				dirtyFlag = true;
				owner.instrument.setORLCalculationParams();
			}
		}

		//-----------------------------------------------------------------------
		// header identification
		//-----------------------------------------------------------------------
		void useStandardHeader() {
			// Switching back to the standard header keeps the custom file name.
			if (!standardHeader) {
				standardHeader = true;
				dirtyFlag = true;
			}
		}

		void useCustomHeader(String customHeaderFilename) {
			// compareToIgnoreCase makes TRACE.HDR and trace.hdr the same name, so such a call does
			// not mark the settings dirty while a custom header is already in use.
			if (standardHeader || (this.customHeaderFilename.compareToIgnoreCase(customHeaderFilename) != 0)) {
				this.customHeaderFilename = customHeaderFilename;
				standardHeader = false;
				dirtyFlag = true;
			}
		}

		void setCustomHeaderData(String data) {
			// Held in memory only; no dirty flag and no event.
			customHeaderData = data;
		}
		
		void setPonArchitecture(int ponArchitecture) {
			// Marks the settings dirty before listeners are told of the change.
			if (this.ponArchitecture != ponArchitecture) {
				this.ponArchitecture = ponArchitecture;
				dirtyFlag = true;
				owner.firePropertyChanged(OTDRPropertyEvent.PROPERTIES_PON_ARCHITECTURE);
			}
		}

		//-------------------------------------------------------------------------
		// private methods
		//-------------------------------------------------------------------------
		private void save() {
			// The flag is cleared before anything is written. If the properties write fails, the
			// flag is set again so that the next save() writes once more.
			if (dirtyFlag) {
				// Clearing the flag before writing means that edits made during the write set it
				// again and are saved next time.
				dirtyFlag = false;
				// The properties file goes first, to the file name this object was built with; the
				// INI text for both other types follows.
				savePropertiesFile(filename);
				// INI files are written with two-character line ends.
				String lineSeparator = "\r\n";
				// The text built is, for example, [OtherMM], MODE = MM, then 1310_IOR=1.4677 and
				// 1310_BSC=-79.4 for each stored wavelength, a blank line, and the same block
				// under [OtherSM] with MODE = SM.
				String text = (new StringBuffer("[")).append(otherSectionMM).append("]").
								append(lineSeparator).toString();
				text = (new StringBuffer(text)).append("MODE = ").append("MM").
						append(lineSeparator).toString();
				// The wavelengths come from the current other types, so values added through
				// setFiberTypeDefaultsMM are written too once any change makes the settings dirty.
				int[] wlen = owner.otherFiberTypeMM.getWavelengths();
				for (int i = 0; i < wlen.length; i++) {
					double ior = owner.otherFiberTypeMM.getIOR(wlen[i]);
					double bsc = owner.otherFiberTypeMM.getBSC(wlen[i]);
					text = (new StringBuffer(text)).append(wlen[i]).append("_IOR=").
							append(ior).append(lineSeparator).toString();
					text = (new StringBuffer(text)).append(wlen[i]).append("_BSC=").
							append(bsc).append(lineSeparator).toString();
				}
				// The blank line separates the multimode section from the single-mode one.
				text = (new StringBuffer(text)).append(lineSeparator).toString();
				text = (new StringBuffer(text)).append("[").append(otherSectionSM).append("]").
							append(lineSeparator).toString();
				text = (new StringBuffer(text)).append("MODE = ").append("SM").
						append(lineSeparator).toString();
				wlen = owner.otherFiberTypeSM.getWavelengths();
				for (int i = 0; i < wlen.length; i++) {
					double ior = owner.otherFiberTypeSM.getIOR(wlen[i]);
					double bsc = owner.otherFiberTypeSM.getBSC(wlen[i]);
					text = (new StringBuffer(text)).append(wlen[i]).append("_IOR=").
							append(ior).append(lineSeparator).toString();
					text = (new StringBuffer(text)).append(wlen[i]).append("_BSC=").
							append(bsc).append(lineSeparator).toString();
				}
				// Written to the slot-suffixed INI name set by updateProperties, through the
				// backup routine below.
				saveINIFile(owner.otherINIFile, text);
			}
		}

		/**
		 * Reads newPropertyFile and applies each value through its setter. Values are therefore
		 * range-checked, change events fire and the dirty flag is set, just as for user edits. If
		 * the file is unreadable, nothing is applied.
		 */
		public void loadPropertiesFile(String newPropertyFile) {
			Properties props = new Properties();
			String property = "";
			// A file that cannot be opened or read leaves every setting unchanged and prints the
			// stack trace.
			try {
				loadPropsFromFile(props, newPropertyFile);
			} catch(Exception e) {
				// The return here means nothing below runs, so no event from the setters fires.
				e.printStackTrace();
				return;
			}

			//-------------------------------------------------------------------------
			// loss mode
			//-------------------------------------------------------------------------
			setLossMode(loadSelectionProperty(props, "LossMode", OTDRProperties.getLossModes(),
						LOSSMODE_SPLICE_LOSS));
			// Set after setLossMode so the loaded mode is also the previous one.
			previousLossMode = lossMode;

			//-------------------------------------------------------------------------
			// distance unit
			//-------------------------------------------------------------------------
			setDistanceUnit(loadSelectionProperty(props, "DistanceUnit",
							T6.getLongDistanceUnitTags(), ALARM_LENGTH_UNITS_DEFAULT));

			//-------------------------------------------------------------------------
			// file format
			//-------------------------------------------------------------------------
			setFileFormat(loadSelectionProperty(props, "FileFormat",
							getSupportedFileFormats(),
							T6.FORMAT_T6));
			// The file-format setter uses a list of supported formats with T6.FORMAT_T6 as
			// fallback.
			setForceFileExtension(loadBooleanProperty(props, "ForceFileExtension", true));

			//-------------------------------------------------------------------------
			// filter enable in the OTDR
			//-------------------------------------------------------------------------
			setFilterOn(loadBooleanProperty(props, "FilterOn", false));

			//-------------------------------------------------------------------------
			// fiber type
			//-------------------------------------------------------------------------
			setFiberTypeIDMM(FIBER_TYPE_OTHER);
			// The ID is first set to FIBER_TYPE_OTHER, which fires an event, then compared
			// case-insensitively with each listed entry's toString. A stored abc matches an entry
			// whose text is ABC; with no match the ID stays FIBER_TYPE_OTHER.
			property = loadStringProperty(props, "FiberTypeMM", "").toUpperCase();
			for (int i = 0; i < OTDRProperties.getFiberTypesMM().size(); i++) {
				if (property.equals(OTDRProperties.getFiberTypesMM().elementAt(i).toString().toUpperCase())) {
					setFiberTypeIDMM(i);
					break;
				}
			}

			// Same matching for the single-mode list.
			setFiberTypeIDSM(FIBER_TYPE_OTHER);
			property = loadStringProperty(props, "FiberTypeSM", "").toUpperCase();
			for (int i = 0; i < OTDRProperties.getFiberTypesSM().size(); i++) {
				if (property.equals(OTDRProperties.getFiberTypesSM().elementAt(i).toString().toUpperCase())) {
					setFiberTypeIDSM(i);
					break;
				}
			}

			//-------------------------------------------------------------------------
			// overview tab
			//-------------------------------------------------------------------------
			setOverView(loadBooleanProperty(props, "UseOverview", false));
			// Each flag goes through its setter, so a real change fires the setter's event and
			// marks the settings dirty.
			setLSA(loadBooleanProperty(props, "LsaActive", false));
			setWavelengthUseSameSettings(loadBooleanProperty(props,
											"UseSameSettings", true));

			//-------------------------------------------------------------------------
			// report tab
			//-------------------------------------------------------------------------
			setReportEventTable(loadBooleanProperty(props, "EventTable", true));
			// Report flags default to true when missing.
			setReportTraceParams(loadBooleanProperty(props, "TraceParams", true));
			setReportTraceHeader(loadBooleanProperty(props, "TraceHeader", true));

			//-------------------------------------------------------------------------
			// analysis tab
			//-------------------------------------------------------------------------
			setReflectanceCalcMode(loadIntProperty(props, "ReflectanceMode",
					REFLECTANCE_CALC_AUTO, REFLECTANCE_CALC_OFF, REFLECTANCE_CALC_OFF));
			// The fallback for each flag is its second argument.
			setConnectionCheck(loadBooleanProperty(props, "ConnectionCheck", false));
			setConnCheckAutoAdvance(loadBooleanProperty(props, "ConnectionCheckAutoAdvance", true));
			setSMTrafficCheck(loadBooleanProperty(props, "SMTrafficCheck", true));
			setEnhancedRealTimeMode(loadBooleanProperty(props, "EnhancedRealTimeMode",
									false));
			setAutoSave(loadBooleanProperty(props, "AutoSave", false));
			setAutoPrint(loadBooleanProperty(props, "AutoPrint", false));
			setAutoAnalysis(loadBooleanProperty(props, "AutoAnalysis", true));
			setAutoViewSync(loadBooleanProperty(props, "AutoViewSync", false));
			setAutoViewSummary(loadBooleanProperty(props, "AutoViewSummary", true));

			//-------------------------------------------------------------------------
			// Auto mode
			//-------------------------------------------------------------------------
			setAutoMode(loadIntProperty(props, "AutoMode", AUTO_MODE_DISABLED,
									  AUTO_MODE_SETTINGS, AUTO_MODE_DISABLED));
			// Both auto mode values are read within their own ranges and passed through the
			// setters, which test the ranges again.
			setAutoModeFrequency(loadIntProperty(props, "AutoModeFrequency",
									  AUTO_MODE_ONCE, AUTO_MODE_ALL, AUTO_MODE_ONCE));

			//-------------------------------------------------------------------------
			// pass fail thresholds
			//-------------------------------------------------------------------------
			setThresholdEndOfFiber(loadDoubleProperty(props, "ThresholdEndOfFiber",
										THRESHOLD_END_OF_FIBER_MIN, THRESHOLD_END_OF_FIBER_MAX,
										THRESHOLD_END_OF_FIBER_DEFAULT));
			// Each threshold goes through a single-value setter, so the instrument can receive up
			// to four FAS pushes during one load.
			setThresholdLoss(loadDoubleProperty(props, "ThresholdLoss",
										THRESHOLD_LOSS_MIN, THRESHOLD_LOSS_MAX,
										THRESHOLD_LOSS_DEFAULT));
			// The reflectance threshold is read as an integer with its own range and fallback.
			setThresholdReflectance(loadIntProperty(props, "ThresholdReflectance",
										THRESHOLD_REFLECTANCE_MIN, THRESHOLD_REFLECTANCE_MAX,
										THRESHOLD_REFLECTANCE_DEFAULT));
			setThresholdPassFail(loadDoubleProperty(props, "ThresholdPassFail",
										THRESHOLD_PASS_FAIL_MIN,
										THRESHOLD_PASS_FAIL_MAX,
										THRESHOLD_PASS_FAIL_DEFAULT));

			// alarm properties
			setAlarmLengthEnabled(loadBooleanProperty(props, "AlarmLengthEnable",
										false));
			// Numeric alarm values are read within their ranges and then pass the setters' range
			// tests.
			setAlarmLengthKM(loadDoubleProperty(props, "AlarmLengthKM",
										ALARM_LENGTH_KM_MIN, ALARM_LENGTH_KM_MAX,
										ALARM_LENGTH_KM_DEFAULT));
			setAlarmLengthPercent(loadIntProperty(props, "AlarmLengthPercent",
										ALARM_LENGTH_PERCENT_MIN, ALARM_LENGTH_PERCENT_MAX,
										ALARM_LENGTH_PERCENT_DEFAULT));
			setAlarmLossPercent(loadIntProperty(props, "AlarmLossPercent",
										ALARM_LOSS_PERCENT_MIN, ALARM_LOSS_PERCENT_MAX,
										ALARM_LOSS_PERCENT_DEFAULT));
			// Read against the same unit tag list as DistanceUnit.
			setAlarmLengthUnits(loadSelectionProperty(props, "AlarmLengthUnits",
										T6.getLongDistanceUnitTags(),
										ALARM_LENGTH_UNITS_DEFAULT));
			setAlarmEndToEndEnable(loadBooleanProperty(props, "AlarmEndToEndEnable",
										false));

			// The value is a flat comma list of wavelength and loss pairs, for example
			// 1310,0.5,1550,0.3 giving 0.5 at 1310 and 0.3 at 1550.
			property = loadStringProperty(props, "AlarmEndToEndLoss", "");
			StringTokenizer tok = new StringTokenizer(property, ",");
			try {
				while(tok.hasMoreTokens()) {
					// Tokens are taken two at a time. An odd count or a bad number throws, which
					// ends the loop: pairs already applied stay and the rest are skipped.
					int wavelength = new Integer(tok.nextToken()).intValue();
					double loss = new Double(tok.nextToken()).doubleValue();
					// An out-of-range loss is replaced by the default 0.0 rather than dropped, so
					// the wavelength still gets an entry.
					if ((loss < ALARM_END_TO_END_LOSS_MIN) || (loss > ALARM_END_TO_END_LOSS_MAX))
						loss = ALARM_END_TO_END_LOSS_DEFAULT;
					setAlarmEndToEnd(wavelength, loss);
				}
			} catch (Exception e) {
				// stop at the first malformed entry
				e.printStackTrace();
			}

			// The remaining alarm and force-end values follow the same loader-then-setter pattern.
			setAlarmEventLossEnable(loadBooleanProperty(props, "AlarmEventLossEnable",
									false));
			setAlarmEventLoss(loadDoubleProperty(props, "AlarmEventLoss",
									ALARM_EVENT_LOSS_MIN, ALARM_EVENT_LOSS_MAX,
									ALARM_EVENT_LOSS_DEFAULT));
			setAlarmReflectanceEnable(loadBooleanProperty(props,
										"AlarmReflectanceEnable",
										false));
			setAlarmReflectance(loadIntProperty(props, "AlarmReflectance",
									ALARM_REFLECTANCE_MIN, ALARM_REFLECTANCE_MAX,
									ALARM_REFLECTANCE_DEFAULT));
			// Each force-end setter pushes FAS parameters to the instrument when its value
			// changes.
			setForceEndReflectionEnable(loadBooleanProperty(props,
											"ForceEndEnable", false));
			setForceEndReflection(loadIntProperty(props, "ForceEndReflection",
									FORCE_END_REFLECTION_MIN, FORCE_END_REFLECTION_MAX,
									FORCE_END_REFLECTION_DEFAULT));
			setForceEndReflectance(loadIntProperty(props, "ForceEndReflectance",
									FORCE_END_REFLECTANCE_MIN, FORCE_END_REFLECTANCE_MAX,
									FORCE_END_REFLECTANCE_DEFAULT));

			// end to end properties
			setEndToEndLossIncludeStart(loadBooleanProperty(props,
											"EndToEndIncludeStart", true));
			// Each of the two end-to-end flags can refresh the instrument separately during a
			// load.
			setEndToEndLossIncludeEnd(loadBooleanProperty(props,
										"EndToEndIncludeEnd", false));

			// two point attenuation calculate properties
			setTwoPointAttenuation(loadIntProperty(props, "2PtAttenCalculate",
										 ATTEN_TWO_POINT_CALC, ATTEN_TWO_POINT_DBKM,
										 ATTEN_TWO_POINT_CALC),
								   loadDoubleProperty(props, "2PtAtten-dBkm",
										 TWO_POINT_ATTEN_MIN, TWO_POINT_ATTEN_MAX,
										 TWO_POINT_ATTEN_DEFAULT));

			// template mode
			setTemplateModeEnabled(loadBooleanProperty(props, "TemplateModeEnable",
										false));
			// Template settings go through the setters, so the correlation values are
			// range-checked twice.
			setTemplateModeMerge(loadBooleanProperty(props, "TemplateModeMerge",
										false));
			setTemplateTracePriority(loadBooleanProperty(props, "TemplateTracePriority",
										DEF_TEMPLATE_TRACE_PRIORITY));
			setTemplateCorrelationPct(loadDoubleProperty(props, "TemplateCorrelationPct",
										MIN_TEMPLATE_CORRELATION_PCT,
										MAX_TEMPLATE_CORRELATION_PCT,
										DEF_TEMPLATE_CORRELATION_PCT));
			setTemplateCorrelationMax(loadDoubleProperty(props, "TemplateCorrelationMax",
										MIN_TEMPLATE_CORRELATION_MAX,
										MAX_TEMPLATE_CORRELATION_MAX,
										DEF_TEMPLATE_CORRELATION_MAX));
			// Snap is read in 0 to 2 with literal bounds, the only place that limits it.
			setTemplateModeSnap(loadIntProperty(props, "TemplateModeSnap",
									 0, 2,
									 DEF_TEMPLATE_MODE_SNAP));

			// auto filename
			setAutoFilenameSiteA(loadStringProperty(props, "AutoFilenameSiteA", "",
					OTDRProperties.getMaxLenSite()));

			// Site lists are comma lists; each token becomes one item, and an empty value gives an
			// empty array.
			property = loadStringProperty(props, "AutoFilenameSiteAList", "");
			tok = new StringTokenizer(property, ",");
			Vector listA = new Vector(10);
			try {
				while(tok.hasMoreTokens()) {
					String item = tok.nextToken();
					listA.add(new String(item));
				}
				// The Vector is copied into a new String array because the setter takes an array.
				int numItems = listA.size();
				String[] filenameSiteAList = new String[numItems];
				for (int i=0; i<numItems; i++)
					filenameSiteAList[i] = (String)listA.get(i);
				setAutoFilenameSiteAList(filenameSiteAList);
			} catch (Exception e) {
				// Assigned directly, without the setter, so this path does not mark the settings
				// dirty.
				autoFilenameSiteAList = new String[0];
			}

			// Site names are cut to the shared Site length limit by the loader.
			setAutoFilenameSiteB(loadStringProperty(props, "AutoFilenameSiteB", "",
					OTDRProperties.getMaxLenSite()));

			property = loadStringProperty(props, "AutoFilenameSiteBList", "");
			tok = new StringTokenizer(property, ",");
			Vector listB = new Vector(10);
			try {
				while(tok.hasMoreTokens()) {
					String item = tok.nextToken();
					listB.add(new String(item));
				}
				int numItems = listB.size();
				String[] filenameSiteBList = new String[numItems];
				for (int i=0; i<numItems; i++)
					filenameSiteBList[i] = (String)listB.get(i);
				setAutoFilenameSiteBList(filenameSiteBList);
			} catch (Exception e) {
				autoFilenameSiteBList = new String[0];
			}

			setAutoFilenameCompany(loadStringProperty(props,
												   	"AutoFilenameCompany", "",
												   	OTDRProperties.getMaxLenCompany()));
			setAutoFilenameExtension(loadStringProperty(props,
													  "AutoFilenameExtension",
													  "TRC",
													  OTDRProperties.getMaxLenExtension()));
			// An empty loaded extension is replaced by TRC through the setter.
			if (autoFilenameExtension.length() == 0)
				setAutoFilenameExtension("TRC");
			setAutoFileNameBaseFileName(loadStringProperty(props, "AutoFilenameBaseFilename",
														AUTOFILENAME_BASEFILENAME_DEFAULT,
														AUTOFILENAME_BASEFILENAME_MAX));
			// An empty base name is replaced by the default through the setter.
			if (autoFilenameBaseFilename.length() == 0)
				setAutoFileNameBaseFileName(AUTOFILENAME_BASEFILENAME_DEFAULT);

			// Auto filename flags follow the loader-then-setter pattern.
			setAutoFilenameEnabled(loadBooleanProperty(props,
											   "AutoFilenameEnabled", false));
			setAutoFilenameDOSFilenameEnabled(loadBooleanProperty(props,
											   "AutoFilenameDOSFilenameEnabled", false));
			setAutoFilenameCompanyEnabled(loadBooleanProperty(props,
											   "AutoFilenameCompanyEnabled", false));
			setAutoFilenameExtensionEnabled(loadBooleanProperty(props,
											   "AutoFilenameExtensionEnabled", true));
			// Read within 2 to 6, the only range check on the digit count.
			setAutoFilenameSequenceDigits(loadIntProperty(props, "AutoFilenameSequenceDigits",
												AUTOFILENAME_SEQUENCEDIGITS_MIN,
												AUTOFILENAME_SEQUENCEDIGITS_MAX,
												AUTOFILENAME_SEQUENCEDIGITS_DEFAULT));
			setAutoFilenameAB(loadBooleanProperty(props, "AutoFilenameAB", true));

			// The order is a comma list of integers, for example 2,0,1 giving the array {2, 0, 1}.
			property = loadStringProperty(props, "AutoFilenameOrder", "");
			tok = new StringTokenizer(property, ",");
			Vector items = new Vector(10);
			try {
				while(tok.hasMoreTokens()) {
					String item = tok.nextToken();
					items.add(new Integer(item));
				}
				int numItems = items.size();
				int[] filenameOrder = new int[numItems];
				for (int i=0; i<numItems; i++)
					 filenameOrder[i] = ((Integer)items.get(i)).intValue();
				setAutoFilenameOrder(filenameOrder);
			} catch (Exception e) {
				// A non-numeric item empties the whole order without the setter, so the settings
				// are not marked dirty.
				autoFilenameOrder = new int[0];
			}

			// Sequences are comma-separated wavelength;sequence pairs, for example 1310;5,1550;7.
			property = loadStringProperty(props, "AutoFilenameSequences", "");
			StringTokenizer propertyTok = new StringTokenizer(property, ",");
			// The list is replaced directly rather than through the setters, so loading sequences
			// does not mark the settings dirty.
			autoFilenameSequences = new Vector(7);
			try {
				StringTokenizer pairTok;
				while(propertyTok.hasMoreTokens()) {
					pairTok = new StringTokenizer(propertyTok.nextToken(), ";");
					// A pair that is not two integers throws, and the catch below empties the
					// whole list, unlike the end-to-end losses where earlier pairs survive.
					WavelenSequence waveLenSequence = new WavelenSequence(Integer.parseInt(pairTok.nextToken()));
					waveLenSequence.sequence = Integer.parseInt(pairTok.nextToken());
					autoFilenameSequences.add(waveLenSequence);
				}
			} catch (Exception e) {
				autoFilenameSequences = new Vector();
			}
			// The default is the data file directory; the setter creates the loaded directory when
			// it differs from the current one.
			setAutoFilenamePath(loadStringProperty(props, "AutoFilenamePath",
														otdrBase.getDataFileDir()));
			// validateSavePath's result replaces the path after the setter has already stored it
			// and created its directory.
			autoFilenamePath = validateSavePath(autoFilenamePath);

			setSaveTracePath(loadStringProperty(props, "SaveTracePath",
					otdrBase.getDataFileDir()));
			saveTracePath = validateSavePath(saveTracePath);
			
			// The trace file name defaults to an empty string.
			setSaveTraceFilename(loadStringProperty(props, "SaveTraceFileName", ""));

			// current test wavelength
			property = loadStringProperty(props, "TestWavelength", "0");
			// A non-numeric value sets the test wavelength to 0.
			try {
				setTestWavelength(Float.parseFloat(property));
			} catch (NumberFormatException nfe) {
				this.testWavelength = 0;
			}

			//	shift parameters
			setVerticalShift(loadDoubleProperty(props, "ShiftVertical",
										SHIFT_VERTICAL_MIN, SHIFT_VERTICAL_MAX,
										SHIFT_VERTICAL_DEFAULT));
			// Shifts go through their setters, so a change reaches the instrument and fires an
			// event.
			setHorizontalShift(loadDoubleProperty(props, "ShiftHorizontal",
										SHIFT_HORIZONTAL_MIN, SHIFT_HORIZONTAL_MAX,
										SHIFT_HORIZONTAL_DEFAULT));

			// print parameters
			printHeader1 = loadStringProperty(props, "PrintHeader1", PRINT_HDR1_DEFAULT);
			// Print fields are assigned directly, so loading them neither runs the setters nor
			// marks the settings dirty.
			printHeader2 = loadStringProperty(props, "PrintHeader2", PRINT_HDR2_DEFAULT);
			printHeader3 = loadStringProperty(props, "PrintHeader3", PRINT_HDR3_DEFAULT);
			printColor = loadBooleanProperty(props, "PrintColor", PRINT_COLOR_DEFAULT);
			// Margins are limited to 0.0 to 10.0 only here.
			printLeftMargin = loadDoubleProperty(props, "PrintLeftMargin",
										PRINT_MARGIN_MIN, PRINT_MARGIN_MAX,
										PRINT_LEFTMARGIN_DEFAULT);
			printTopMargin = loadDoubleProperty(props, "PrintTopMargin",
										PRINT_MARGIN_MIN, PRINT_MARGIN_MAX,
										PRINT_TOPMARGIN_DEFAULT);

			// ORL parameters
			setORLAutoExec(loadBooleanProperty(props, "ORLEnabled",
										ORL_AUTO_EXEC_ENABLED_DEFAULT),
								 loadIntProperty(props, "ORLCalcMode",
										ORL_AUTO_EXEC_CALC_ATOB, ORL_AUTO_EXEC_CALC_FULLTRACE,
										ORL_AUTO_EXEC_CALC_ATOB));
			// ORL values go through the setters, which refresh the instrument's ORL parameters on
			// change.
			setORLRelative(loadIntProperty(props, "ORLRelative",
										ORL_RELATIVE_ACURSOR, ORL_RELATIVE_ORIGIN,
										ORL_RELATIVE_ACURSOR));

			// header identification
			standardHeader = loadBooleanProperty(props, "StandardHeader", true);
			// An empty custom file name forces the standard header whatever StandardHeader held.
			customHeaderFilename = loadStringProperty(props, "CustomHeader", "");
			if (customHeaderFilename.length() == 0)
				standardHeader = true;


			// OTDRTestSettings parameters
			property = loadStringProperty(props, "TestSettings", "");
			// Each comma-separated entry has nine fields split by semicolons, in this order:
			// wavelength, rangev, range, resov, reso, pw, high resolution flag, avgMode, avgTime;
			// for example 1310;10;10.0;0.5;1;100;0;1;30.
			propertyTok = new StringTokenizer(property, ",");
			try {
				while(propertyTok.hasMoreTokens()) {
					StringTokenizer wlTok = new StringTokenizer(propertyTok.nextToken(), ";");
					float wavelength = Float.parseFloat(wlTok.nextToken());
					float rangev = Float.parseFloat(wlTok.nextToken());
					double range = Double.parseDouble(wlTok.nextToken());
					double resov = Double.parseDouble(wlTok.nextToken());
					int reso = Integer.parseInt(wlTok.nextToken());
					int pw = Integer.parseInt(wlTok.nextToken());
					// Only 1 means true; 0 or any other integer means false.
					boolean highRes = Integer.parseInt(wlTok.nextToken()) == 1;
					int avgMode = Integer.parseInt(wlTok.nextToken());
					int avgTime = Integer.parseInt(wlTok.nextToken());
					// A malformed entry throws and ends the loop; entries before it are already
					// stored.
					setTestSettings(new OTDRTestSettings(wavelength, rangev, range, resov, reso, pw, highRes, avgMode, avgTime));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		/**
		 * Saves the stored test settings rather than the screen's.
		 */
		private void savePropertiesFile(String filename) {
			savePropertiesFile(filename, false);
		}

		/**
		 * Writes every field through Properties.store; a failed write prints the stack trace and
		 * sets the dirty flag.
		 */
		private void savePropertiesFile(String filename, boolean screenSettings) {
			Properties props = new Properties();

			// Loss mode and distance unit are written as their label and tag, the same lists
			// loadPropertiesFile matches against; most other numbers are written as decimal text.
			props.setProperty("LossMode", OTDRProperties.getLossModes()[lossMode]);
			props.setProperty("DistanceUnit", T6.getLongDistanceUnitTags()[distanceUnit]);
			props.setProperty("FileFormat", (new StringBuffer()).append(fileFormat).append("").toString());
			props.setProperty("ForceFileExtension", forceFileExtension ? ON : OFF);
			props.setProperty("FilterOn", filterOn ? ON : OFF);
			String fiberTypeDesc;
			// FBO is written for the other type; a listed type is written under its FiberType
			// label.
			if (fiberTypeIDMM == FIBER_TYPE_OTHER)
				fiberTypeDesc = "FBO";
			else
				fiberTypeDesc = owner.getFiberTypeLabelMM();
			props.setProperty("FiberTypeMM", fiberTypeDesc);
			if (fiberTypeIDSM == FIBER_TYPE_OTHER)
				fiberTypeDesc = "FBO";
			else
				fiberTypeDesc = owner.getFiberTypeLabelSM();
			props.setProperty("FiberTypeSM", fiberTypeDesc);

			//--------------------------------------------------------------------
			// overview tab
			//--------------------------------------------------------------------
			props.setProperty("UseOverview", useOverview ? ON : OFF);
			props.setProperty("LsaActive", lsaActive ? ON : OFF);
			props.setProperty("UseSameSettings",
						  			useSameSettings ? ON : OFF);

			//--------------------------------------------------------------------
			// report tab
			//--------------------------------------------------------------------
			props.setProperty("EventTable", reportEventTable ? ON : OFF);
			props.setProperty("TraceParams", reportTraceParams ? ON : OFF);
			props.setProperty("TraceHeader", reportTraceHeader ? ON : OFF);

			//--------------------------------------------------------------------
			// analysis tab
			//--------------------------------------------------------------------
			props.setProperty("ReflectanceMode", (new StringBuffer()).append(reflectanceCalcMode).append("").toString());
			props.setProperty("ConnectionCheck", connectionCheck ? ON : OFF);
			props.setProperty("ConnectionCheckAutoAdvance", connectionCheckAutoAdvance ? ON : OFF);
			props.setProperty("SMTrafficCheck", smTrafficCheck ? ON : OFF);
			props.setProperty("EnhancedRealTimeMode", enhancedRealTimeMode ? ON : OFF);
			props.setProperty("AutoSave", autoSave ? ON : OFF);
			props.setProperty("AutoPrint", autoPrint ? ON : OFF);
			props.setProperty("AutoAnalysis",  autoAnalysis ? ON : OFF);
			props.setProperty("AutoViewSync", autoViewSync ? ON : OFF);
			props.setProperty("AutoViewSummary", autoViewSummary ? ON : OFF);

			props.setProperty("AutoMode", (new StringBuffer()).append(autoMode).append("").toString());
			props.setProperty("AutoModeFrequency", (new StringBuffer()).append(autoModeFrequency).append("").toString());

			// passfail threshold properties
			props.setProperty("ThresholdEndOfFiber", (new StringBuffer()).append(thresholdEndOfFiber).append("").toString());
			props.setProperty("ThresholdLoss", (new StringBuffer()).append(thresholdLoss).append("").toString());
			props.setProperty("ThresholdReflectance", (new StringBuffer()).append(thresholdReflectance).append("").toString());
			props.setProperty("ThresholdPassFail", (new StringBuffer()).append(thresholdPassFail).append("").toString());

			// alarm properties
			props.setProperty("AlarmLengthEnable", alarmLengthEnable ? ON : OFF);
			props.setProperty("AlarmLengthKM", (new StringBuffer()).append(alarmLengthKM).append("").toString());
			props.setProperty("AlarmLengthPercent", (new StringBuffer()).append(alarmLengthPercent).append("").toString());
			props.setProperty("AlarmLossPercent", (new StringBuffer()).append(alarmLossPercent).append("").toString());
			props.setProperty("AlarmLengthUnits", T6.getLongDistanceUnitTags()[alarmLengthUnits]);
			props.setProperty("AlarmEndToEndEnable", alarmEndToEndEnable ? ON : OFF);
			// Pairs are flattened into one comma list, wavelength then loss, which the loader
			// reads back two tokens at a time.
			String tempAlarmEndToEndLosses = "";
			for (int i=0; i<alarmEndToEndLosses.size(); i++) {
				// The comma between entries goes in before each entry after the first.
				if (i != 0)
					tempAlarmEndToEndLosses = (new StringBuffer()).append(tempAlarmEndToEndLosses).append(",").toString();
				AlarmEndToEndLoss loss = (AlarmEndToEndLoss)alarmEndToEndLosses.elementAt(i);
				tempAlarmEndToEndLosses = (new StringBuffer()).append(tempAlarmEndToEndLosses).append(loss.getWavelength()).append(",")
								 						.append(loss.getLoss()).toString();
			}
			// An empty list gives an empty value, which the loader reads as no entries.
			props.setProperty("AlarmEndToEndLoss", tempAlarmEndToEndLosses);
			props.setProperty("AlarmEventLossEnable", alarmEventLossEnable ? ON : OFF);
			props.setProperty("AlarmEventLoss", (new StringBuffer()).append(alarmEventLoss).append("").toString());
			props.setProperty("AlarmReflectanceEnable", alarmReflectanceEnable ? ON : OFF);
			props.setProperty("AlarmReflectance", (new StringBuffer()).append(alarmReflectance).append("").toString());
			props.setProperty("ForceEndEnable", forceEndReflectionEnable ? ON : OFF);
			props.setProperty("ForceEndReflection", (new StringBuffer()).append(forceEndReflection).append("").toString());
			props.setProperty("ForceEndReflectance", (new StringBuffer()).append(forceEndReflectance).append("").toString());

			// end to end properties
			props.setProperty("EndToEndIncludeStart",
							  endToEndLossIncludeStart ? ON : OFF);
			props.setProperty("EndToEndIncludeEnd",
							  endToEndLossIncludeEnd ? ON : OFF);

			// two point attenuation calculate properties
			props.setProperty("2PtAttenCalculate", (new StringBuffer()).append(twoPointAttenMode).append("").toString());
			props.setProperty("2PtAtten-dBkm", (new StringBuffer()).append(twoPointAttenDBKM).append("").toString());

			// horizontal and vertical shift properties
			props.setProperty("ShiftHorizontal", (new StringBuffer()).append(horizontalShift).append("").toString());
			props.setProperty("ShiftVertical", (new StringBuffer()).append(verticalShift).append("").toString());

			// print properties
			props.setProperty("PrintHeader1", printHeader1);
			props.setProperty("PrintHeader2", printHeader2);
			props.setProperty("PrintHeader3", printHeader3);
			// Appending a boolean gives true or false rather than ON or OFF.
			props.setProperty("PrintColor", (new StringBuffer()).append(printColor).append("").toString());
			props.setProperty("PrintLeftMargin", (new StringBuffer()).append(printLeftMargin).append("").toString());
			props.setProperty("PrintTopMargin", (new StringBuffer()).append(printTopMargin).append("").toString());

			// ORL properties
			props.setProperty("ORLEnabled", (new StringBuffer()).append(orlAutoExecEnabled).append("").toString());
			props.setProperty("ORLCalcMode", (new StringBuffer()).append(orlAutoExecCalcMode).append("").toString());
			props.setProperty("ORLRelative", (new StringBuffer()).append(orlRelative).append("").toString());

			// header identification properties
			props.setProperty("StandardHeader", standardHeader ? ON : OFF);
			props.setProperty("CustomHeader", customHeaderFilename);

			// template mode properties
			props.setProperty("TemplateModeEnable", templateModeEnable ? ON : OFF);
			props.setProperty("TemplateModeMerge", templateModeMerge ? ON : OFF);
			props.setProperty("TemplateTracePriority", templateTracePriority ? ON : OFF);
			props.setProperty("TemplateCorrelationPct", (new StringBuffer().append(templateCorrelationPct).append("")).toString());
			props.setProperty("TemplateCorrelationMax", (new StringBuffer().append(templateCorrelationMax).append("")).toString());
			props.setProperty("TemplateModeSnap", (new StringBuffer().append(templateModeSnap).append("")).toString());

			// auto filename properties
			props.setProperty("AutoFilenameSiteA",
							autoFilenameSiteA);
			// Joined with commas; an empty array gives an empty value. An item that itself
			// contains a comma comes back as two items on load.
			String tempAutoFilenameSiteAList = "";
			if (autoFilenameSiteAList.length > 0) {
				tempAutoFilenameSiteAList = autoFilenameSiteAList[0];
				for (int i = 1; i < autoFilenameSiteAList.length; i++)
					tempAutoFilenameSiteAList = (new StringBuffer()).append(tempAutoFilenameSiteAList).append(",")
											  .append(autoFilenameSiteAList[i]).toString();
			}
			props.setProperty("AutoFilenameSiteAList",
							tempAutoFilenameSiteAList);
			props.setProperty("AutoFilenameSiteB",
							autoFilenameSiteB);
			String tempAutoFilenameSiteBList = "";
			if (autoFilenameSiteBList.length > 0) {
				tempAutoFilenameSiteBList = autoFilenameSiteBList[0];
				for (int i = 1; i < autoFilenameSiteBList.length; i++)
					tempAutoFilenameSiteBList = (new StringBuffer()).append(tempAutoFilenameSiteBList).append(",")
											  .append(autoFilenameSiteBList[i]).toString();
			}
			props.setProperty("AutoFilenameSiteBList",
							tempAutoFilenameSiteBList);
			props.setProperty("AutoFilenameCompany",
							autoFilenameCompany);
			props.setProperty("AutoFilenameExtension",
							autoFilenameExtension);
			props.setProperty("AutoFilenameEnabled",
							autoFilenameEnabled ? ON : OFF);
			props.setProperty("AutoFilenameDOSFilenameEnabled",
							autoFilenameDOSFilenameEnabled ? ON : OFF);
			props.setProperty("AutoFilenameBaseFilename",
							autoFilenameBaseFilename);
			props.setProperty("AutoFilenameCompanyEnabled",
							autoFilenameCompanyEnabled ? ON : OFF);
			props.setProperty("AutoFilenameExtensionEnabled",
							autoFilenameExtensionEnabled ? ON : OFF);
			// Backslashes are stored as forward slashes, so C:\data\traces is written as
			// C:/data/traces.
			props.setProperty("AutoFilenamePath",
							autoFilenamePath.replace('\\', '/'));	// so '\' char not parsed
			props.setProperty("AutoFilenameSequenceDigits",
							(new StringBuffer()).append(autoFilenameSequenceDigits).append("").toString());
			props.setProperty("AutoFilenameAB", autoFilenameAB ? ON : OFF);
			// Written as a comma list of integers in array order, matching what the loader splits.
			String tempAutoFilenameOrder = "";
			if (autoFilenameOrder.length > 0) {
				tempAutoFilenameOrder = (new StringBuffer()).append(autoFilenameOrder[0]).append("").toString();
				for (int i = 1; i < autoFilenameOrder.length; i++)
					tempAutoFilenameOrder = (new StringBuffer()).append(tempAutoFilenameOrder).append(",")
											  			    	.append(autoFilenameOrder[i]).toString();
			}
			props.setProperty("AutoFilenameOrder", tempAutoFilenameOrder);

			// Entries are joined with commas using each entry's toString.
			String tempAutoFilenameSequences = "";
			int numSequences = autoFilenameSequences.size();
			if (numSequences > 0) {
				tempAutoFilenameSequences = autoFilenameSequences.get(0).toString();
				for (int i=1; i<numSequences; i++) {
					tempAutoFilenameSequences = (new StringBuffer()).append(tempAutoFilenameSequences).append(",")
					  			   				 .append((autoFilenameSequences.get(i)).toString()).toString();
				}
			}
			props.setProperty("AutoFilenameSequences", tempAutoFilenameSequences);
			// Same slash handling as the auto filename path.
			props.setProperty("SaveTracePath", saveTracePath.replace('\\', '/'));	// so '\' char not parsed
			props.setProperty("SaveTraceFileName", saveTraceFilename);
			props.setProperty("TestWavelength", (new StringBuffer()).append(testWavelength).append("").toString());

			// With screenSettings, test settings come from the active plug-in's current screen
			// rather than from knownTestSettings.
			if (screenSettings) {
				// Test settings come from the active plug-in's screen rather than from
				// knownTestSettings, joined with commas from each entry's toString.
				OTDRPlugin plugin = owner.instrument.getActivePlugin();
				Vector screenTestSettings = plugin.getTestSettings();
				String tempKnownTestSettings = "";
				int numTestSettings = screenTestSettings.size();
				if (numTestSettings > 0) {
					tempKnownTestSettings = (screenTestSettings.get(0)).toString();
					for (int i=1; i<numTestSettings; i++) {
						tempKnownTestSettings = (new StringBuffer()).append(tempKnownTestSettings).append(",")
							.append((screenTestSettings.get(i)).toString()).toString();
					}
				}
				props.setProperty("TestSettings", tempKnownTestSettings);
			} else {
				// Stored test settings are joined with commas, as the loader expects.
				String tempKnownTestSettings = "";
				int numTestSettings = knownTestSettings.size();
				if (numTestSettings > 0) {
					tempKnownTestSettings = (knownTestSettings.get(0)).toString();
					for (int i=1; i<numTestSettings; i++) {
						tempKnownTestSettings = (new StringBuffer()).append(tempKnownTestSettings).append(",")
						  			   				 .append((knownTestSettings.get(i)).toString()).toString();
					}
				}
				props.setProperty("TestSettings", tempKnownTestSettings);
			}

			// PonArchitecture is written as a number.
			props.setProperty("PonArchitecture", (new StringBuffer()).append(ponArchitecture).append("").toString());

			// A failed write is reported and sets dirtyFlag again, which save() cleared earlier.
			FileOutputStream out = null;
			try {
				// Properties.store writes the comment line first and escapes keys and values as it
				// needs.
				out = new FileOutputStream(filename);
				props.store(out, " OTDR Properties");
			} catch (Exception e) {
				e.printStackTrace();
				// The dirty flag is set again so a later save() retries the write.
				dirtyFlag = true;
			} finally {
				if (out != null) {
					try {
						out.close();
					} catch (IOException ex) { }
				}
			}
		}

		/**
		 * Writes the INI text while keeping the previous file as name.bak until the write
		 * succeeds.
		 */
		private void saveINIFile(String filename, String text) {
			File file = new File(filename);
			File bak = new File((new StringBuffer(filename)).append(".bak").toString());
			FileWriter     out  = null;

			// Any old backup is removed first because File.renameTo may refuse to replace an
			// existing file on some platforms.
			bak.delete();

			// With no existing file there is no backup, so a failed write leaves nothing to
			// restore.
			if (file.exists())
				file.renameTo(bak);

			try {
				// FileWriter uses the platform default encoding.
				out = new FileWriter(filename);
				out.write(text);
				// The backup is deleted only after close succeeds, so a failed close also leads to
				// the restore below.
				out.close();
				// delete if everything is successful
				bak.delete();
			}
			catch(IOException e) {
				// The writer is closed if it was opened, then the partly written file is deleted
				// and the backup renamed back, restoring the previous content when a backup was
				// made.
				e.printStackTrace();

				// after an I/O error, forget about out FileWriter and try again
				try {
					if (out != null) out.close();
				}
				catch(Exception ex) {}

				// reset the existing backup to the original
				try {
					// Errors during the restore are printed and not passed on.
					file.delete();
					bak.renameTo(file);
				}
				catch(Exception ex) {
					ex.printStackTrace();
				}
			}
		}

		//----------------------------------------------------------------------------
		// utility methods
		//----------------------------------------------------------------------------
		private boolean isChange(boolean flag1, boolean flag2) {
			// True exactly when the two flags differ, the same result as flag1 != flag2.
			return (flag1 && !flag2) || (!flag1 && flag2);
		}
	}
}
