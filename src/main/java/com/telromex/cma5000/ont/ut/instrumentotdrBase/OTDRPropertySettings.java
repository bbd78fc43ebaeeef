/*
 * Turns a Properties set of OTDR preferences into typed fields. Each value is checked against a
 * numeric range, a list of allowed codes or tags, or a length limit, and a missing or malformed
 * value falls back to a default. The constructor stores the file name and calls
 * loadPropertySettings, which can run again later to reload; it empties or replaces the list
 * fields before refilling them, so a reload does not add to old entries. A static block runs once
 * per class load and decides whether the extra file format is offered, and getSupportedFileFormats
 * and the FILE_FORMAT load both depend on that flag. The getters return the loaded values, some
 * through OTDRProperties or T6 lookups, and the two nested classes hold per-wavelength entries
 * that the lookups search in list order.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

class OTDRPropertySettings{
	//property identifiers
	protected final static String LOSS_MODE 			 = "LossMode";
	protected final static String FIBER_TYPE_MM 		 = "FiberTypeMM";
	protected final static String FIBER_TYPE_SM 		 = "FiberTypeSM";
	protected final static String DISTANCE_UNIT 		 = "DistanceUnit";
	protected final static String FILE_FORMAT 			 = "FileFormat";
	protected final static String FORCE_FILE_EXT		 = "ForceFileExtension";
	protected final static String FILTER_ON 			 = "FilterOn";
	protected final static String OVER_VIEW 			 = "UseOverview";
	protected final static String LSA_ACTIVE 			 = "LsaActive";
	protected final static String WLEN_ALL				 = "UseSameSettings";
	protected final static String REPORT_EVENT_TABLE	 = "EventTable";
	protected final static String REPORT_TRACE_PARAMS	 = "TraceParams";
	protected final static String REPORT_TRACE_HEADER	 = "TraceHeader";
	protected final static String REFLECTANCE_MODE		 = "ReflectanceMode";

    protected final static String CONNECTION_CHECK           = "ConnectionCheck";
    protected final static String CONN_CHECK_AUTO_ADVANCE    = "ConnectionCheckAutoAdvance";
    protected final static String SM_TRAFFIC_CHECK           = "SMTrafficCheck";
    protected final static String ENHANCED_REALTIME_MODE     = "EnhancedRealTimeMode";

	protected final static String AUTO_SAVE				 = "AutoSave";
    protected final static String AUTO_PRINT	         = "AutoPrint";
	protected final static String AUTO_ANALYSIS			 = "AutoAnalysis";
    protected final static String AUTO_VIEW_SYNC		 = "AutoViewSync";
    protected final static String AUTO_VIEW_SUMMARY		 = "AutoViewSummary";

	protected final static String AUTO_MODE 		     = "AutoMode";
	protected final static String AUTO_MODE_FREQUENCY 	 = "AutoModeFrequency";

	protected final static String THRESHOLD_END_OF_FIBER = "ThresholdEndOfFiber";
	protected final static String THRESHOLD_LOSS 		 = "ThresholdLoss";
	protected final static String THRESHOLD_REFLECTANCE  = "ThresholdReflectance";
	protected final static String THRESHOLD_PASS_FAIL	 = "ThresholdPassFail";
	
	protected final static String ALARM_LENGTH_ENABLE    = "AlarmLengthEnable";
	protected final static String ALARM_LENGTH_KM        = "AlarmLengthKM";
	protected final static String ALARM_LENGTH_PERCENT   = "AlarmLengthPercent";
    protected final static String ALARM_LOSS_PERCENT     = "AlarmLossPercent";
	protected final static String ALARM_LENGTH_UNITS     = "AlarmLengthUnits";
	protected final static String ALARM_END_TO_END_ENABLE= "AlarmEndToEndEnable";
	protected final static String ALARM_END_TO_END_LOSS  = "AlarmEndToEndLoss";
	protected final static String ALARM_EVENT_LOSS_ENABLE= "AlarmEventLossEnable";
	protected final static String ALARM_EVENT_LOSS       = "AlarmEventLoss";
	protected final static String ALARM_REFLECTANCE_ENABLE= "AlarmReflectanceEnable";
	protected final static String ALARM_REFLECTANCE      = "AlarmReflectance";

	protected final static String FORCE_END_REFLECTION_ENABLE = "ForceEndEnable";
	protected final static String FORCE_END_REFLECTION        = "ForceEndReflection";
	protected final static String FORCE_END_REFLECTANCE       = "ForceEndReflectance";
    protected final static String END_TO_END_INCLUDE_START    = "EndToEndIncludeStart";
	protected final static String END_TO_END_INCLUDE_END      = "EndToEndIncludeEnd";
    protected final static String TWO_POINT_ATTEN_CALCULATE   = "2PtAttenCalculate";
	protected final static String TWO_POINT_ATTEN_DBKM        = "2PtAtten-dBkm";
	
	protected final static String TEMPLATE_MODE_ENABLE        = "TemplateModeEnable";
	protected final static String TEMPLATE_MODE_MERGE         = "TemplateModeMerge";
	protected final static String TEMPLATE_TRACE_PRIORITY	  = "TemplateTracePriority";
	protected final static String TEMPLATE_CORRELATION_PCT    = "TemplateCorrelationPct";
	protected final static String TEMPLATE_CORRELATION_MAX    = "TemplateCorrelationMax";
	protected final static String TEMPLATE_MODE_SNAP          = "TemplateModeSnap";
	
	protected final static String AUTOFILENAME_SITEA           = "AutoFilenameSiteA";
	protected final static String AUTOFILENAME_SITEA_LIST      = "AutoFilenameSiteAList";
	protected final static String AUTOFILENAME_SITEB           = "AutoFilenameSiteB";
	protected final static String AUTOFILENAME_SITEB_LIST      = "AutoFilenameSiteBList";
	protected final static String AUTOFILENAME_COMPANY         = "AutoFilenameCompany";
	protected final static String AUTOFILENAME_EXTENSION       = "AutoFilenameExtension";
	protected final static String AUTOFILENAME_ENABLED         = "AutoFilenameEnabled";
	protected final static String AUTOFILENAME_DOSFILENAMEENABLED     = "AutoFilenameDOSFilenameEnabled";
	protected final static String AUTOFILENAME_BASEFILENAME    = "AutoFilenameBaseFilename";
	protected final static String AUTOFILENAME_COMPANYENABLED  = "AutoFilenameCompanyEnabled";
	protected final static String AUTOFILENAME_EXTENSIONENABLED= "AutoFilenameExtensionEnabled";
	protected final static String AUTOFILENAME_SEQUENCEDIGITS  = "AutoFilenameSequenceDigits";
	protected final static String AUTOFILENAME_ORDER           = "AutoFilenameOrder";
	protected final static String AUTOFILENAME_SEQUENCES       = "AutoFilenameSequences";
	protected final static String AUTOFILENAME_PATH            = "AutoFilenamePath";
	protected final static String AUTOFILENAME_AB              = "AutoFilenameAB";
	
	protected final static String SAVETRACE_PATH               = "SaveTracePath";
	protected final static String SAVETRACE_FILENAME           = "SaveTraceFileName";
	protected final static String TEST_SETTINGS                = "TestSettings";
	protected final static String TEST_WAVELENGTH              = "TestWavelength";
	protected final static String SHIFT_VERTICAL               = "ShiftVertical";
	protected final static String SHIFT_HORIZONTAL             = "ShiftHorizontal";
	
	protected final static String PRINT_HEADER1       		   = "PrintHeader1";
	protected final static String PRINT_HEADER2       		   = "PrintHeader2";
	protected final static String PRINT_HEADER3       		   = "PrintHeader3";
	protected final static String PRINT_COLOR                  = "PrintColor";
	protected final static String PRINT_LEFT_MARGIN            = "PrintLeftMargin";
	protected final static String PRINT_TOP_MARGIN             = "PrintTopMargin";
	protected final static String ORL_AUTO_EXEC_ENABLED        = "ORLEnabled";
	protected final static String ORL_AUTO_EXEC_CALCMODE       = "ORLCalcMode";
	protected final static String ORL_RELATIVE_TO              = "ORLRelative";
	protected final static String STANDARD_HEADER              = "StandardHeader";
	protected final static String CUSTOM_HEADER                = "CustomHeader";

    protected final static String PON_ARCHITECTURE             = "PonArchitecture";

    /**
     * Used both as field initializers and as load defaults, so a missing key and a fresh object
     * agree.
     */
    private final static String DEFAULT_SITEA = "A";
    private final static String DEFAULT_SITEB = "B";
    
	protected int		lossMode = 0;
	/**
	 * Copied from lossMode here and again after each load, so the two match until other code
	 * changes lossMode.
	 */
	protected int       previousLossMode = lossMode;
	protected boolean   lsaActive = false;
	/**
	 * Holds a position in OTDRProperties.getFiberTypesMM(), or FIBER_TYPE_OTHER when the stored
	 * name matches none.
	 */
	protected int		fiberTypeIDMM = OTDRProperties.FIBER_TYPE_OTHER;
	protected int		fiberTypeIDSM = OTDRProperties.FIBER_TYPE_OTHER;
	/**
	 * A position in T6.getLongDistanceUnitTags(), because it is loaded through the String[] form
	 * of loadSelectionProperty. The getCurrent* unit getters pass it on to OTDRProperties.
	 */
	protected int		distanceUnit = 4;
	/**
	 * Unlike distanceUnit, this holds the format code itself, because it is loaded through the
	 * int[] form of loadSelectionProperty.
	 */
	protected int		fileFormat   = 0;
    /**
     * Static, so it is shared by every instance and fixed once the static block has run.
     */
    private static boolean isTekFileFormatsupported;
	protected boolean 	forceFileExtension = true;
	protected boolean   filterOn = false;
	protected boolean   useOverview = false;
    protected boolean   useSameSettings = true;
	protected boolean   reportEventTable = true;  //include event table in text report
	protected boolean   reportTraceParams = true; //include trace info in text report
	protected boolean   reportTraceHeader = true; //include header options in text report

	/**
	 * Compared against the OTDRProperties.REFLECTANCE_CALC_* codes by the isReflectanceCalc*
	 * predicates.
	 */
	protected int       reflectanceCalcMode = 2;
	protected boolean	connectionCheck = false;	
    protected boolean   connectionCheckAutoAdvance = true;
	protected boolean   smTrafficCheck = false;
    protected boolean   enhancedRealTimeMode = false;
	protected boolean	autoSave = false;			
    protected boolean   autoPrint = false;
	protected boolean	autoAnalysis = true;		
    protected boolean   autoViewSync = false;
    protected boolean   autoViewSummary = true;

	/**
	 * Compared against the AUTO_MODE_* codes; the frequency below is checked the same way.
	 */
	protected int       autoMode = 0;
	protected int       autoModeFrequency = 1;
	
	protected double    thresholdEndOfFiber = 3.0;			//db 
	protected double	thresholdLoss = 0.05;				//db
	protected int       thresholdReflectance = -60;			// db
	protected double    thresholdPassFail = 0.5;				// db
	
	// trace forced end reflection controls
	protected boolean      forceEndReflectionEnable = false;   
	protected int          forceEndReflection = 1;             // range 1 to 99 %
	protected int          forceEndReflectance = -40;          // range -70 to -10 dB
	
	// analysis related ranges, defaults and threshold alarms
	protected boolean      alarmLengthEnable     = false;          // enable alarm
	protected double       alarmLengthKM         = 0.0;            // range 0 to 300.0 Km
	protected int          alarmLengthPercent    = 5;              // range of 0 to 20% of length of fiber  
	protected int          alarmLossPercent      = 5;              // range of 0 to 20% of total loss of fiber
	protected int          alarmLengthUnits      = 4;
	protected boolean      alarmEndToEndEnable   = false;          // enable alarm
	/**
	 * Holds AlarmEndToEndLoss entries in file order. getAlarmEndToEnd searches it by wavelength,
	 * and the load empties it before refilling.
	 */
	protected Vector       alarmEndToEndLosses   = new Vector(5,1);// range 0.0 to 60.0 db
	protected boolean      alarmEventLossEnable  = false;          // enable alarm            
	protected double       alarmEventLoss        = 0.1;       	// range 0.0 to 5.0 db
	protected boolean      alarmReflectanceEnable= false;          // enable alarm
	protected int          alarmReflectance      = -40;            // range -70 to -10 db
	
	protected boolean      endToEndLossIncludeStart       = true;
	protected boolean      endToEndLossIncludeEnd         = false;
    protected int          twoPointAttenMode              = 0;
	protected double       twoPointAttenDBKM              = 0.2;
	
	protected boolean	   templateModeEnable             = false;
	protected boolean	   templateModeMerge              = false;
    protected boolean      templateTracePriority          = false; //trace first or template first
	protected double	   templateCorrelationPct         = 3.0;
	protected double	   templateCorrelationMax         = 1.0;
	protected int		   templateModeSnap               = 0;
    
    /**
     * Replaced by a fresh array on each load, and empty when the stored list is absent or holds
     * any non-integer token.
     */
    protected int[]        autoFilenameOrder              = new int[0];
    protected String       autoFilenameSiteA              = DEFAULT_SITEA;
    protected String[]     autoFilenameSiteAList          = new String[0];
    protected String       autoFilenameSiteB              = DEFAULT_SITEB; 
    protected String[]     autoFilenameSiteBList          = new String[0];
    protected int          autoFilenameSequenceDigits     = 3;
    protected String       autoFilenameCompany            = "";
	protected String       autoFilenameExtension          = "TRC";
	protected boolean      autoFilenameEnabled            = false;
	protected boolean      autoFilenameDOSFilenameEnabled = false;
	protected String       autoFilenameBaseFilename       = "aaabbb__.###";
	protected boolean      autoFilenameCompanyEnabled     = false;
	protected boolean      autoFilenameExtensionEnabled   = true;
    /**
     * Holds WavelenSequence entries. Loading replaces the whole Vector, while
     * getAutoFilenameSequence appends new wavelengths to it.
     */
    protected Vector       autoFilenameSequences          = new Vector();
    
    /**
     * The load replaces this with a path that validateSavePath has checked, so "D:" also stands
     * for a path it rejected.
     */
    protected String      autoFilenamePath    = "D:";
    
    protected boolean      autoFilenameAB                 = true;

	protected double       verticalShift      = 0.0;
	protected double       horizontalShift    = 0.0;
	
	protected String       printHeader1       = "";
	protected String       printHeader2       = "";
	protected String       printHeader3       = "";
	protected boolean      printColor         = false;
    protected double       printLeftMargin    = 0.5;
    protected double       printTopMargin     = 0.5;

    protected boolean      orlAutoExecEnabled = false ;
	protected int          orlAutoExecCalcMode= 0;
	protected int          orlRelative        = 0;

	protected boolean      standardHeader       = true;
	protected String       customHeaderFilename = "";
	protected String       customHeaderData     = "";

	protected String       saveTracePath     = "D:";
	protected String       saveTraceFilename = "";
	
	/**
	 * Holds OTDRTestSettings records, searched by exact wavelength in getTestSettings.
	 */
	protected Vector 	   knownTestSettings = new Vector(3,1);
	protected float        testWavelength = 0.0f;
    protected boolean      lowPowerMode = false;

    protected int          ponArchitecture = 0;

    protected String       filename;

    protected boolean      dirtyFlag = false;

    static {
        // Any failure here, such as a missing file or a read error, leaves the extra format off,
        // so a missing file is not an error.
        try {
            Properties fileSaveProps = new Properties();

            // The file name is appended to otdrBase.getPropertiesDir() with the platform separator
            // between them.
            FileInputStream fileSaveStream = new FileInputStream(new StringBuffer()
                    .append(otdrBase.getPropertiesDir())
                    .append(File.separator)
                    .append("ont.ut.fileSaveFormat.properties").toString());
            try {
                fileSaveProps.load(fileSaveStream);
            } finally {
                // Closing in finally releases the stream even when load throws. The exception then
                // reaches the outer catch and turns the format off.
                fileSaveStream.close();
            }

			// Only 0 and 1 pass the range check. For example "tekwfm=1" gives 1 and turns the
			// format on, while "tekwfm=2" or a missing key gives 0 and leaves it off.
			int tekFileFormat = OTDRPropertySettings.loadIntProperty(fileSaveProps,"tekwfm",0,1,0);

			isTekFileFormatsupported = (tekFileFormat != 0);

		}catch (Exception exception){
			isTekFileFormatsupported = false;
		}
    }


	/**
	 * The object is filled straight away: field initializers run first, then every loaded value or
	 * load default overwrites them.
	 */
	OTDRPropertySettings(Properties props, String filename){
		this.filename = filename;
		loadPropertySettings(props);

	}
	
	/**
	 * Fields are read in a fixed order, and a few steps depend on it: previousLossMode follows
	 * lossMode, and standardHeader is corrected only after customHeaderFilename is read. Each list
	 * is emptied or replaced first, so calling this again reloads without duplicates.
	 */
	public void loadPropertySettings(Properties props){

		// The stored value must equal one of the codes from getLossModes(); any other value, or
		// text that is not a number, gives LOSSMODE_SPLICE_LOSS.
		lossMode = loadSelectionProperty (props, LOSS_MODE , OTDRProperties.getLossModes(), OTDRProperties.LOSSMODE_SPLICE_LOSS);
        previousLossMode = lossMode;
		// The stored text is matched against the tags ignoring case, and the tag's position is
		// kept. The default 4 is also used as an index to get the missing-key text, so with fewer
		// than five tags the lookup throws and 4 is kept anyway.
		distanceUnit = loadSelectionProperty (props, DISTANCE_UNIT , T6.getLongDistanceUnitTags(), 4);
		// A stored T6.FORMAT_TEKWFM is kept only when the extra format is supported. Otherwise the value
		// falls back to T6.FORMAT_T6.
		fileFormat = loadSelectionProperty (props, FILE_FORMAT, getSupportedFileFormats(), T6.FORMAT_T6);
		forceFileExtension = loadBooleanProperty(props, FORCE_FILE_EXT, true);
		filterOn = loadBooleanProperty(props, FILTER_ON, false);
		// Reset first so an absent or unknown fiber name leaves FIBER_TYPE_OTHER. The match ignores case and
		// stores the position in the fiber type list.
		fiberTypeIDMM = OTDRProperties.FIBER_TYPE_OTHER;
		String property = loadStringProperty (props, FIBER_TYPE_MM, "" ).toUpperCase();
		// The list getter is called on every pass. The first case-insensitive match wins, so
		// duplicate names resolve to the lowest position.
		for ( int i = 0; i < OTDRProperties.getFiberTypesMM().size(); i++)
			if ( property.equals(OTDRProperties.getFiberTypesMM().elementAt(i).toString().toUpperCase()) ) {
				fiberTypeIDMM = i;
				break;
			}
		fiberTypeIDSM = OTDRProperties.FIBER_TYPE_OTHER;
		property = loadStringProperty (props, FIBER_TYPE_SM, "" ).toUpperCase();
		for ( int i = 0; i < OTDRProperties.getFiberTypesSM().size(); i++)
			if ( property.equals(OTDRProperties.getFiberTypesSM().elementAt(i).toString().toUpperCase()) ) {
				fiberTypeIDSM = i;
				break;
			}
		useOverview = loadBooleanProperty(props, OVER_VIEW, false);
		lsaActive = loadBooleanProperty(props, LSA_ACTIVE, false);
		useSameSettings = loadBooleanProperty(props, WLEN_ALL, true);
		reportEventTable = loadBooleanProperty(props, REPORT_EVENT_TABLE, true);
		reportTraceParams = loadBooleanProperty(props, REPORT_TRACE_PARAMS, true);
		reportTraceHeader = loadBooleanProperty(props, REPORT_TRACE_HEADER, true);
		// Any whole number between the AUTO and OFF codes, inclusive, is accepted. Values outside
		// that range, and values that are not numbers, become OFF.
		reflectanceCalcMode = loadIntProperty(props, REFLECTANCE_MODE, OTDRProperties.REFLECTANCE_CALC_AUTO, OTDRProperties.REFLECTANCE_CALC_OFF, OTDRProperties.REFLECTANCE_CALC_OFF);

        connectionCheck = loadBooleanProperty(props, CONNECTION_CHECK, false);
        connectionCheckAutoAdvance = loadBooleanProperty(props, CONN_CHECK_AUTO_ADVANCE, true);
        // A missing key loads true here, so the false field initializer lasts only until the
        // constructor runs this load.
        smTrafficCheck = loadBooleanProperty(props, SM_TRAFFIC_CHECK, true);
        enhancedRealTimeMode = loadBooleanProperty(props, ENHANCED_REALTIME_MODE, false);

        autoSave = loadBooleanProperty(props, AUTO_SAVE, false);
        autoPrint = loadBooleanProperty(props, AUTO_PRINT, false);
		autoAnalysis = loadBooleanProperty(props, AUTO_ANALYSIS, true);
        autoViewSync = loadBooleanProperty(props, AUTO_VIEW_SYNC, false);
        autoViewSummary = loadBooleanProperty(props, AUTO_VIEW_SUMMARY, true);

		// Accepts codes from DISABLED to SETTINGS inclusive; anything else becomes DISABLED. The
		// frequency line below uses ONCE to ALL with ONCE as fallback.
		autoMode = loadIntProperty(props, AUTO_MODE, OTDRProperties.AUTO_MODE_DISABLED, OTDRProperties.AUTO_MODE_SETTINGS, OTDRProperties.AUTO_MODE_DISABLED);
		autoModeFrequency = loadIntProperty(props, AUTO_MODE_FREQUENCY, OTDRProperties.AUTO_MODE_ONCE, OTDRProperties.AUTO_MODE_ALL, OTDRProperties.AUTO_MODE_ONCE);

		// The limits and fallbacks come from OTDRProperties. An out-of-range value takes the
		// default rather than being clamped, so the field initializers such as 3.0 are always
		// overwritten here.
		thresholdEndOfFiber = loadDoubleProperty(props, THRESHOLD_END_OF_FIBER,OTDRProperties.THRESHOLD_END_OF_FIBER_MIN,OTDRProperties.THRESHOLD_END_OF_FIBER_MAX,OTDRProperties.THRESHOLD_END_OF_FIBER_DEFAULT);
		thresholdLoss = loadDoubleProperty(props, THRESHOLD_LOSS,OTDRProperties.THRESHOLD_LOSS_MIN,OTDRProperties.THRESHOLD_LOSS_MAX,OTDRProperties.THRESHOLD_LOSS_DEFAULT);
		thresholdReflectance =  loadIntProperty(props, THRESHOLD_REFLECTANCE,OTDRProperties.THRESHOLD_REFLECTANCE_MIN,OTDRProperties.THRESHOLD_REFLECTANCE_MAX,OTDRProperties.THRESHOLD_REFLECTANCE_DEFAULT);
		thresholdPassFail = loadDoubleProperty(props, THRESHOLD_PASS_FAIL,OTDRProperties.THRESHOLD_PASS_FAIL_MIN,OTDRProperties.THRESHOLD_PASS_FAIL_MAX,OTDRProperties.THRESHOLD_PASS_FAIL_DEFAULT);
		
		alarmLengthEnable = loadBooleanProperty(props, ALARM_LENGTH_ENABLE, false);
		alarmLengthKM     = loadDoubleProperty (props, ALARM_LENGTH_KM , OTDRProperties.ALARM_LENGTH_KM_MIN, OTDRProperties.ALARM_LENGTH_KM_MAX, OTDRProperties.ALARM_LENGTH_KM_DEFAULT);
		alarmLengthPercent= loadIntProperty(props, ALARM_LENGTH_PERCENT, OTDRProperties.ALARM_LENGTH_PERCENT_MIN, OTDRProperties.ALARM_LENGTH_PERCENT_MAX, OTDRProperties.ALARM_LENGTH_PERCENT_DEFAULT);
        alarmLossPercent = loadIntProperty(props, ALARM_LOSS_PERCENT, OTDRProperties.ALARM_LOSS_PERCENT_MIN, OTDRProperties.ALARM_LOSS_PERCENT_MAX, OTDRProperties.ALARM_LOSS_PERCENT_DEFAULT);
		// Uses the String[] form like distanceUnit, so this too is a tag position and not a code.
		alarmLengthUnits  = loadSelectionProperty (props, ALARM_LENGTH_UNITS, T6.getLongDistanceUnitTags(), OTDRProperties.ALARM_LENGTH_UNITS_DEFAULT);
		
		alarmEndToEndEnable = loadBooleanProperty(props, ALARM_END_TO_END_ENABLE, false);
		// The stored text alternates wavelength and loss, separated by commas. For example
		// "1310,0.5,1550,0.4" yields two entries.
		property =  loadStringProperty(props, ALARM_END_TO_END_LOSS, "");
		// Emptied first so a reload replaces the entries instead of adding to them.
		alarmEndToEndLosses.removeAllElements();
	    StringTokenizer tok = new StringTokenizer(property, ",");
	    try {
	    	while (tok.hasMoreTokens()) {
	    		// A token that is not an integer throws. So does an odd token count, because
	    		// nextToken() below finds nothing. Entries added before the bad token stay, the
	    		// rest are dropped, and a stack trace is printed.
	    		int wavelength = new Integer(tok.nextToken()).intValue();
	    		double loss = new Double(tok.nextToken()).doubleValue();
	    		// A loss outside the allowed range takes the default for that wavelength only; the
	    		// wavelength itself is kept.
	    		if (loss<OTDRProperties.ALARM_END_TO_END_LOSS_MIN || loss>OTDRProperties.ALARM_END_TO_END_LOSS_MAX) loss = OTDRProperties.ALARM_END_TO_END_LOSS_DEFAULT;
	    		alarmEndToEndLosses.addElement (new AlarmEndToEndLoss(wavelength,loss));
	    	}
	    }
	    catch (Exception exception) {
	    	exception.printStackTrace();
	    }
	    
		alarmEventLossEnable = loadBooleanProperty(props, ALARM_EVENT_LOSS_ENABLE, false);
		alarmEventLoss     = loadDoubleProperty (props, ALARM_EVENT_LOSS , OTDRProperties.ALARM_EVENT_LOSS_MIN, OTDRProperties.ALARM_EVENT_LOSS_MAX, OTDRProperties.ALARM_EVENT_LOSS_DEFAULT);
		alarmReflectanceEnable= loadBooleanProperty(props, ALARM_REFLECTANCE_ENABLE, false);
		alarmReflectance   = loadIntProperty(props, ALARM_REFLECTANCE, OTDRProperties.ALARM_REFLECTANCE_MIN, OTDRProperties.ALARM_REFLECTANCE_MAX, OTDRProperties.ALARM_REFLECTANCE_DEFAULT);
		
		forceEndReflectionEnable = loadBooleanProperty(props, FORCE_END_REFLECTION_ENABLE, false);
		forceEndReflection = loadIntProperty(props, FORCE_END_REFLECTION, OTDRProperties.FORCE_END_REFLECTION_MIN, OTDRProperties.FORCE_END_REFLECTION_MAX, OTDRProperties.FORCE_END_REFLECTION_DEFAULT);
		forceEndReflectance= loadIntProperty(props, FORCE_END_REFLECTANCE, OTDRProperties.FORCE_END_REFLECTANCE_MIN, OTDRProperties.FORCE_END_REFLECTANCE_MAX, OTDRProperties.FORCE_END_REFLECTANCE_DEFAULT);
		
		endToEndLossIncludeStart = loadBooleanProperty(props, END_TO_END_INCLUDE_START, true);
		endToEndLossIncludeEnd = loadBooleanProperty(props, END_TO_END_INCLUDE_END, false);
        twoPointAttenMode  = loadIntProperty(props, TWO_POINT_ATTEN_CALCULATE, OTDRProperties.ATTEN_TWO_POINT_CALC, OTDRProperties.ATTEN_TWO_POINT_DBKM, OTDRProperties.ATTEN_TWO_POINT_CALC);
		twoPointAttenDBKM  = loadDoubleProperty(props, TWO_POINT_ATTEN_DBKM, OTDRProperties.TWO_POINT_ATTEN_MIN, OTDRProperties.TWO_POINT_ATTEN_MAX, OTDRProperties.TWO_POINT_ATTEN_DEFAULT);
		
		templateModeEnable   = loadBooleanProperty(props, TEMPLATE_MODE_ENABLE, false);
		templateModeMerge    = loadBooleanProperty(props, TEMPLATE_MODE_MERGE, false);
		templateTracePriority= loadBooleanProperty(props, TEMPLATE_TRACE_PRIORITY, false);
		templateCorrelationPct    = loadDoubleProperty(props, TEMPLATE_CORRELATION_PCT, OTDRProperties.MIN_TEMPLATE_CORRELATION_PCT, OTDRProperties.MAX_TEMPLATE_CORRELATION_PCT, OTDRProperties.DEF_TEMPLATE_CORRELATION_PCT);
		templateCorrelationMax= loadDoubleProperty(props, TEMPLATE_CORRELATION_MAX, OTDRProperties.MIN_TEMPLATE_CORRELATION_MAX, OTDRProperties.MAX_TEMPLATE_CORRELATION_MAX, OTDRProperties.DEF_TEMPLATE_CORRELATION_MAX);
		// Only 0, 1 or 2 are accepted; anything else becomes 0.
		templateModeSnap     = loadIntProperty(props, TEMPLATE_MODE_SNAP, 0, 2, 0);
		
		
		// Cut to getMaxLenSite() characters. A shorter value is kept whole, because the helper
		// ignores the failed substring.
		autoFilenameSiteA              = loadStringProperty(props, AUTOFILENAME_SITEA, DEFAULT_SITEA, OTDRProperties.getMaxLenSite());

		// The default "A," yields just {"A"}, because StringTokenizer drops empty tokens. For the
		// same reason "A,,C" gives {"A","C"}.
		property = loadStringProperty(props, AUTOFILENAME_SITEA_LIST, "A,");
	    tok = new StringTokenizer(property, ",");
	    Vector listA = new Vector(10);
	    try {
	    	while (tok.hasMoreTokens()) {
	    		String item = tok.nextToken();
		        // The tokens are copied into a fixed-size array below, which
		        // getAutoFilenameSiteAList then hands out.
		        listA.add(new String(item));
	    	}
	    	int numItems = listA.size();
	    	autoFilenameSiteAList = new String[numItems];
	        for ( int i = 0; i < numItems; i++) {
	            autoFilenameSiteAList[i] = (String) listA.get(i);
	        }
	    }
	    catch (Exception exception) {
	    	autoFilenameSiteAList = new String[0];
	    }

        autoFilenameSiteB              = loadStringProperty(props, AUTOFILENAME_SITEB, DEFAULT_SITEB, OTDRProperties.getMaxLenSite());

        // Built the same way as the site A list: the default "B," yields {"B"} and empty tokens
        // are dropped.
        property = loadStringProperty(props, AUTOFILENAME_SITEB_LIST, "B,");
	    tok = new StringTokenizer(property, ",");
	    Vector listB = new Vector(10);
	    try {
	    	while (tok.hasMoreTokens()) {
	    		String item = tok.nextToken();
		        listB.add(new String(item));
	    	}
	    	int numItems = listB.size();
	    	autoFilenameSiteBList = new String[numItems];
	        for ( int i = 0; i < numItems; i++) {
	            autoFilenameSiteBList[i] = (String) listB.get(i);
	        }
	    }
	    catch (Exception exception) {
	    	autoFilenameSiteBList = new String[0];
	    }


    	// Cut to getMaxLenCompany(). An empty company is allowed here, unlike the extension and
    	// base name below.
    	autoFilenameCompany            = loadStringProperty(props, AUTOFILENAME_COMPANY, "", OTDRProperties.getMaxLenCompany());
		// Truncation happens before the empty check that follows, so a stored empty value still
		// ends up as "TRC".
		autoFilenameExtension          = loadStringProperty(props, AUTOFILENAME_EXTENSION, "TRC", OTDRProperties.getMaxLenExtension());
		// empty extension not allowed
		if ( autoFilenameExtension.length() == 0)
			autoFilenameExtension = "TRC";
		// The maximum is the length of the default pattern, so the default is never
		// truncated.
		autoFilenameBaseFilename       = loadStringProperty(props, AUTOFILENAME_BASEFILENAME, OTDRProperties.AUTOFILENAME_BASEFILENAME_DEFAULT, OTDRProperties.AUTOFILENAME_BASEFILENAME_MAX );
		// empty base filename not allowed
		if ( autoFilenameBaseFilename.length() == 0)
			autoFilenameBaseFilename = "aaabbb__.###";
		autoFilenameEnabled            = loadBooleanProperty(props, AUTOFILENAME_ENABLED, false);
		autoFilenameDOSFilenameEnabled = loadBooleanProperty(props, AUTOFILENAME_DOSFILENAMEENABLED, false);
		autoFilenameCompanyEnabled     = loadBooleanProperty(props, AUTOFILENAME_COMPANYENABLED, false);
		autoFilenameExtensionEnabled   = loadBooleanProperty(props, AUTOFILENAME_EXTENSIONENABLED, true);
		// Accepted only within the OTDRProperties digit limits; any other value takes the default
		// digit count.
		autoFilenameSequenceDigits     = loadIntProperty (props, AUTOFILENAME_SEQUENCEDIGITS, OTDRProperties.AUTOFILENAME_SEQUENCEDIGITS_MIN, OTDRProperties.AUTOFILENAME_SEQUENCEDIGITS_MAX, OTDRProperties.AUTOFILENAME_SEQUENCEDIGITS_DEFAULT);
		autoFilenameAB                 = loadBooleanProperty(props, AUTOFILENAME_AB, true);

		// A comma list of integers. For example "2,0,1" gives {2,0,1}.
		property = loadStringProperty (props, AUTOFILENAME_ORDER, "");
	    tok = new StringTokenizer(property, ",");
	    Vector items = new Vector(10);
	    try {
	    	while (tok.hasMoreTokens()) {
	    		String item = tok.nextToken();
		        items.add(new Integer(item));
	    	}
	    	int numItems = items.size();
	        // The array is built only after every token has parsed. A list such as "2,x" therefore
	        // leaves an empty array rather than {2}.
	        autoFilenameOrder = new int[numItems];
	        for ( int i = 0; i < numItems; i++) {
	        	autoFilenameOrder[i] = ((Integer) items.get(i)).intValue();
	        }
	    }
	    catch (Exception exception) {
	    	autoFilenameOrder = new int[0];
	    }

	    // Comma-separated "wavelength;sequence" pairs. For example "1310;5,1550;12" gives two
	    // entries with counters 5 and 12.
	    property = loadStringProperty (props, AUTOFILENAME_SEQUENCES, "");
	    StringTokenizer propertyTok = new StringTokenizer(property, ",");
	    // A new Vector is assigned on every load. The catch below swaps in another empty one, so a
	    // single bad pair discards the pairs parsed before it as well.
	    autoFilenameSequences = new Vector(7);
	    try {
	    	while (propertyTok.hasMoreTokens()) {
	    		StringTokenizer pairTok = new StringTokenizer(propertyTok.nextToken(),";");
	    		// The one-argument constructor sets the counter to 1, and the next line overwrites
	    		// it with the stored number. A pair without ";" throws there.
	    		WavelenSequence waveLenSequence = new WavelenSequence(Integer.parseInt(pairTok.nextToken()));
	    		waveLenSequence.sequence = Integer.parseInt(pairTok.nextToken());
	    		autoFilenameSequences.add(waveLenSequence);
	    	}
	    }
	    catch (Exception exception) {
	    	//leave empty
	    	autoFilenameSequences = new Vector();
	    }

		// Both save paths may create directories on disk while loading. They come back with
		// the platform separator, or "D:" when unusable.
		autoFilenamePath = loadStringProperty(props, AUTOFILENAME_PATH, otdrBase.getDataFileDir() );
		// Must come after the load, since the loaded text can name a directory that does not exist
		// yet.
		autoFilenamePath = validateSavePath( autoFilenamePath );
		
		saveTracePath = loadStringProperty(props, SAVETRACE_PATH,otdrBase.getDataFileDir() );
		saveTracePath = validateSavePath ( saveTracePath );
		// The file name is taken as stored, with no length limit or check.
		saveTraceFilename = loadStringProperty(props, SAVETRACE_FILENAME, "" );


		// No range check applies. Text that does not parse, such as "abc", gives 0.0; the default
		// "0" also gives 0.0.
		property = loadStringProperty(props, TEST_WAVELENGTH, "0");
		try {
			testWavelength = Float.parseFloat(property);
		}
		catch (NumberFormatException exception) {
			testWavelength = 0.0f;
		}
		
		// An out-of-range shift is replaced by the OTDRProperties default, not clamped to the
		// limit.
		verticalShift       = loadDoubleProperty(props, SHIFT_VERTICAL,OTDRProperties.SHIFT_VERTICAL_MIN,OTDRProperties.SHIFT_VERTICAL_MAX,OTDRProperties.SHIFT_VERTICAL_DEFAULT);
		horizontalShift     = loadDoubleProperty(props, SHIFT_HORIZONTAL,OTDRProperties.SHIFT_HORIZONTAL_MIN,OTDRProperties.SHIFT_HORIZONTAL_MAX,OTDRProperties.SHIFT_HORIZONTAL_DEFAULT);
		
		printHeader1        = loadStringProperty(props, PRINT_HEADER1, "");
		printHeader2        = loadStringProperty(props, PRINT_HEADER2, "");
		printHeader3        = loadStringProperty(props, PRINT_HEADER3, "");
		printColor          = loadBooleanProperty(props, PRINT_COLOR, false);
        // Both margins share one min and max but have separate defaults.
        printLeftMargin     = loadDoubleProperty(props, PRINT_LEFT_MARGIN,OTDRProperties.PRINT_MARGIN_MIN,OTDRProperties.PRINT_MARGIN_MAX,OTDRProperties.PRINT_LEFTMARGIN_DEFAULT);
        printTopMargin      = loadDoubleProperty(props, PRINT_TOP_MARGIN,OTDRProperties.PRINT_MARGIN_MIN,OTDRProperties.PRINT_MARGIN_MAX,OTDRProperties.PRINT_TOPMARGIN_DEFAULT);
		orlAutoExecEnabled  = loadBooleanProperty(props, ORL_AUTO_EXEC_ENABLED, false);
		// Accepts codes from ATOB to FULLTRACE inclusive, with ATOB as fallback. The relative
		// setting below falls back to ACURSOR.
		orlAutoExecCalcMode = loadIntProperty(props, ORL_AUTO_EXEC_CALCMODE, OTDRProperties.ORL_AUTO_EXEC_CALC_ATOB, OTDRProperties.ORL_AUTO_EXEC_CALC_FULLTRACE, OTDRProperties.ORL_AUTO_EXEC_CALC_ATOB);
		orlRelative         = loadIntProperty(props, ORL_RELATIVE_TO, OTDRProperties.ORL_RELATIVE_ACURSOR, OTDRProperties.ORL_RELATIVE_ORIGIN, OTDRProperties.ORL_RELATIVE_ACURSOR);
		standardHeader       = loadBooleanProperty(props, STANDARD_HEADER, true);
		customHeaderFilename = loadStringProperty(props, CUSTOM_HEADER,"");
		// Without a custom header file the standard header is forced on, even when STANDARD_HEADER
		// is stored as OFF. This line depends on reading the file name first.
		if ( customHeaderFilename.length() == 0) standardHeader = true;
		
		// Each comma-separated record holds nine ";"-separated fields: two floats, two doubles,
		// two ints, an int that becomes a boolean, and two more ints.
		property = loadStringProperty(props, TEST_SETTINGS,"");
	    propertyTok = new StringTokenizer(property, ",");
	    try {
	    	// Emptied inside the try. A malformed record ends parsing, but the records added
	    	// before it stay, because the empty catch ignores the error.
	    	knownTestSettings.removeAllElements();
	        while (propertyTok.hasMoreTokens()) {
	    		StringTokenizer wlTok = new StringTokenizer(propertyTok.nextToken(),";");

                knownTestSettings.add (new OTDRTestSettings(Float.parseFloat(wlTok.nextToken()),
										Float.parseFloat(wlTok.nextToken()),
										Double.parseDouble(wlTok.nextToken()),
										Double.parseDouble(wlTok.nextToken()),
										Integer.parseInt(wlTok.nextToken()),
										Integer.parseInt(wlTok.nextToken()),
										Integer.parseInt(wlTok.nextToken())==1,
										Integer.parseInt(wlTok.nextToken()),
                                        Integer.parseInt(wlTok.nextToken()) ));
            }
        }
        catch (Exception exception) {};
        // Accepts codes from SINGLE to CASCADED inclusive; anything else becomes SINGLE.
        ponArchitecture = loadIntProperty(props, PON_ARCHITECTURE, OTDRProperties.PON_ARCHITECTURE_SINGLE, OTDRProperties.PON_ARCHITECTURE_CASCADED, OTDRProperties.PON_ARCHITECTURE_SINGLE);
	}

	boolean isLSA()                       {	return lsaActive; }
    int getLossMode()            	      {	return lossMode; }
    boolean isLossModeORL()               {	return lossMode == OTDRProperties.LOSSMODE_ORL_LOSS; }
    int getPreviousLossMode()             {	return previousLossMode; }
    /**
     * The label comes from OTDRProperties using the current code, so it follows any change to
     * lossMode.
     */
    String getLossModeLabel()             {	return OTDRProperties.getLossModeLabel(lossMode); }
    /**
     * The parameter shadows the field, so any code can be tested, not only the current mode.
     */
    boolean isLossModeLSAType( int lossMode )
    {
        return lossMode == OTDRProperties.LOSSMODE_SPLICE_LOSS
               || lossMode == OTDRProperties.LOSSMODE_TWO_PT_LOSS_LSA
               || lossMode == OTDRProperties.LOSSMODE_DB_KM_LOSS_LSA
               || lossMode == OTDRProperties.LOSSMODE_TWOPTANDDBPERKMLSA
               || lossMode == OTDRProperties.LOSSMODE_DUALSPLICE ;
    }
    /**
     * Applies the test to the current mode.
     */
    boolean isLossModeLSAType()           { return isLossModeLSAType(lossMode); }


    /**
     * Splice loss counts as both an LSA-type mode and a paste-event mode; the two-point
     * attenuation correction mode counts only here.
     */
    boolean isLossModePasteEvtType( int lossMode)
    {
      return lossMode == OTDRProperties.LOSSMODE_SPLICE_LOSS
                || lossMode == OTDRProperties.LOSSMODE_TWO_PT_ATN_COR;
    }

    boolean isLossModePasteEvtType() { return isLossModePasteEvtType(lossMode); }

	boolean isLowPowerMode()              { return lowPowerMode; };

    int getFiberTypeIDMM()                {	return fiberTypeIDMM; }
    int getFiberTypeIDSM()                {	return fiberTypeIDSM; }
    int getDistanceUnit()                 { return distanceUnit; }
    /**
     * These four getters all pass the same distanceUnit position to OTDRProperties, so they always
     * describe the same unit.
     */
    double getCurrentConversionFactor()   { return OTDRProperties.getConversionFactor(distanceUnit); }
    String getCurrentDistanceShortUnit()  { return OTDRProperties.getDistanceShortUnit(distanceUnit); }
    String getCurrentDistanceLongUnit()   { return OTDRProperties.getDistanceLongUnit(distanceUnit); }
    int getUnitsNumDecimalDigits()        { return OTDRProperties.getUnitsNumDecimalDigits(distanceUnit); }
	int getFileFormat()                   {	return fileFormat; }
    /**
     * Reports the flag the static block set. It does not change after class loading.
     */
    static boolean isTekFileFormatsupported(){
        return isTekFileFormatsupported;
    }

    /**
     * The returned values are the format codes themselves, not positions.
     * loadSelectionProperty(int[]) stores the matching value. T6.FORMAT_TEKWFM is present only when the
     * extra format is supported.
     */
    static int[] getSupportedFileFormats(){
        // Sizing the array to the flag matters: an unused fifth slot would hold 0, and
        // loadSelectionProperty would then accept 0 as a valid format.
        int[] fileFormats = new int[isTekFileFormatsupported ? 5 : 4];
        fileFormats[0] = T6.FORMAT_T6;
        fileFormats[1] = T6.FORMAT_T5;
        fileFormats[2] = T6.FORMAT_GR196;
        fileFormats[3] = T6.FORMAT_SR4731;
        if (isTekFileFormatsupported){
            fileFormats[4] = T6.FORMAT_TEKWFM;
        }
        return fileFormats;
    }

    boolean isForceFileExtension()        { return forceFileExtension; }
	boolean isFilterOn()                  {	return filterOn; }
	boolean isOverView()                  {	return useOverview; }
	boolean isWavelengthUseSameSettings() { return useSameSettings; }
    boolean isReportEventTable()              { return reportEventTable; }
	boolean isReportTraceParams()             { return reportTraceParams; }
	boolean isReportTraceHeader()             { return reportTraceHeader; }

	boolean isReflectanceCalcAuto()		{ return reflectanceCalcMode == OTDRProperties.REFLECTANCE_CALC_AUTO;}
	boolean isReflectanceCalcManual()	{ return reflectanceCalcMode == OTDRProperties.REFLECTANCE_CALC_MANUAL;}
	boolean isReflectanceCalcOff()		{ return reflectanceCalcMode == OTDRProperties.REFLECTANCE_CALC_OFF;}
	int getReflectanceCalcMode()	    { return reflectanceCalcMode; }
	
	boolean isConnectionCheck()		    { return connectionCheck; }
	boolean isConnCheckAutoAdvance()    { return connectionCheckAutoAdvance; }
    boolean isSMTrafficCheck()          { return smTrafficCheck; }
    boolean isEnhancedRealTimeMode()    { return enhancedRealTimeMode; }

    boolean isAutoSave()	                { return autoSave; }
    boolean isAutoPrint()	                { return autoPrint; }
	boolean isAutoAnalysis()	            { return autoAnalysis; }
    boolean isAutoViewSync()	            { return autoViewSync; }
    boolean isAutoViewSummary()             { return autoViewSummary; }

	boolean isAutoModeDisabled()	 		{ return autoMode == OTDRProperties.AUTO_MODE_DISABLED; }
	boolean isAutoModeSpeed()	 			{ return autoMode == OTDRProperties.AUTO_MODE_SPEED; }
	boolean isAutoModeSettings()	 		{ return autoMode == OTDRProperties.AUTO_MODE_SETTINGS; }
	int getAutoMode()  						{ return autoMode; }

	boolean isAutoModeOnce()	 			{ return autoModeFrequency == OTDRProperties.AUTO_MODE_ONCE; }
	boolean isAutoModeAll()	 				{ return autoModeFrequency == OTDRProperties.AUTO_MODE_ALL; }
	int getAutoModeFrequency()  			{ return autoModeFrequency; }
	
	double getThresholdEndOfFiber()			{ return this.thresholdEndOfFiber; }
	double getThresholdLoss() 				{ return thresholdLoss; }
	int    getThresholdReflectance()		{ return thresholdReflectance; }
	double getThresholdPassFail( )			{ return thresholdPassFail; }
	boolean isForceEndReflectionEnable()	{ return forceEndReflectionEnable; }
	int getForceEndReflection()				{ return forceEndReflection; }
	int getForceEndReflectance()			{ return forceEndReflectance; }
	
	boolean isAlarmLengthEnabled()			{ return alarmLengthEnable; }
	double  getAlarmLengthKM()				{ return alarmLengthKM; } 
	int     getAlarmLengthPercent()			{ return alarmLengthPercent; }
	int     getAlarmLossPercent()           { return alarmLossPercent; }
	int     getAlarmLengthUnits()           { return alarmLengthUnits; };
	boolean isAlarmEndToEndEnable()			{ return alarmEndToEndEnable; }
	/**
	 * Scans in load order and returns the loss of the first entry with that exact wavelength. It
	 * returns 0.0 when none matches, for example 1625 when only 1310 and 1550 were loaded.
	 */
	double  getAlarmEndToEnd(int wavelength){ 
		double alarmEndToEnd = 0.0;
		int numLosses = alarmEndToEndLosses.size();
		for (int i=0;i<numLosses;i++) {
			AlarmEndToEndLoss loss = (AlarmEndToEndLoss) alarmEndToEndLosses.elementAt(i);
			if (loss.getWavelength() == wavelength) {
				alarmEndToEnd = loss.getLoss();
				break;
			}
		}
	    return alarmEndToEnd;
	}
	boolean isAlarmEventLossEnable()		{ return alarmEventLossEnable; }
	double  getAlarmEventLoss()				{ return alarmEventLoss; }
	boolean isAlarmReflectanceEnable()		{ return alarmReflectanceEnable; }
	int     getAlarmReflectance()		    { return alarmReflectance; }

    boolean isEndToEndLossIncludeStart()	{ return endToEndLossIncludeStart; }
	boolean isEndToEndLossIncludeEnd()		{ return endToEndLossIncludeEnd; }
    boolean isTwoPointDBKMMode()            { return twoPointAttenMode == OTDRProperties.ATTEN_TWO_POINT_DBKM; }
    int getTwoPointAttenMode()              { return twoPointAttenMode; }
	double  getTwoPointAttenDBKM()  		{ return this.twoPointAttenDBKM; }

	public boolean isTemplateModeEnabled()           { return this.templateModeEnable; }
	public boolean isTemplateModeMerge()             { return this.templateModeMerge; }
    public boolean isTemplateTracePriority()         { return this.templateTracePriority; }
	public double getTemplateModeCorrelationPct()    { return this.templateCorrelationPct; }
	public double getTemplateModeCorrelationMax()    { return this.templateCorrelationMax; }
	public int    getTemplateModeSnap()              { return this.templateModeSnap; }

    /**
     * Returns the array itself, so a caller writing into it changes these settings. The two
     * site-list getters below behave the same way.
     */
    int[] getAutoFilenameOrder()                        { return this.autoFilenameOrder; }
    String getAutoFilenameSiteA()                       { return this.autoFilenameSiteA; }
    String[] getAutoFilenameSiteAList()                 { return autoFilenameSiteAList; };
    String getAutoFilenameSiteB()                       { return this.autoFilenameSiteB; }
    String[] getAutoFilenameSiteBList()                 { return autoFilenameSiteBList; };
    int getAutoFilenameSequenceDigits()                 { return this.autoFilenameSequenceDigits; }
    boolean isAutoFilenameAB()                          { return this.autoFilenameAB; }
    /**
     * Reading does not advance a counter, but it can add one. A wavelength not yet stored gets a
     * new entry with 1, and later calls return that same entry.
     */
    int getAutoFilenameSequence(int waveLength)                {
        int numWavelengths = autoFilenameSequences.size();

        for ( int i = 0; i < numWavelengths; i++) {
            WavelenSequence waveLengthSequence = (WavelenSequence) autoFilenameSequences.get(i);

            if ( waveLengthSequence.waveLength == waveLength ) {
                return waveLengthSequence.sequence;
            }
        }
        // waveLength sequence doesn't exist yet, add and return default
        WavelenSequence newWavelengthSequence = new WavelenSequence(waveLength,1);
        // Appending keeps the new counter, so the next call for this wavelength finds it in the
        // loop above.
        autoFilenameSequences.add (newWavelengthSequence);
        return newWavelengthSequence.sequence;
    }

    String getAutoFilenameCompany()                     { return this.autoFilenameCompany; }
    String getAutoFilenameExtension()                   { return this.autoFilenameExtension; }
    boolean isAutoFilenameEnabled()                     { return this.autoFilenameEnabled; }
    boolean isAutoFilenameDOSFilenameEnabled()          { return this.autoFilenameDOSFilenameEnabled; }
    String getAutoFilenameBaseFileName()                { return this.autoFilenameBaseFilename; }
    boolean isAutoFilenameCompanyEnabled()              { return this.autoFilenameCompanyEnabled; }
    boolean isAutoFilenameExtensionEnabled()            { return this.autoFilenameExtensionEnabled; }
	String getAutoFilenamePath()                        { return autoFilenamePath; }
	String getSaveTracePath()                           { return saveTracePath; }
	String getSaveTraceFilename()                       { return saveTraceFilename; }
	float getTestWavelength()                           { return testWavelength; }

    /**
     * Uses exact float equality, so 1310.0f matches only a record parsed as that same float.
     */
    OTDRTestSettings getTestSettings(float wavelength)  {
		int numTestSettings = knownTestSettings.size();
		for (int i=0; i < numTestSettings; i++){
			OTDRTestSettings testSetting = (OTDRTestSettings) knownTestSettings.get(i);
			// A new object is built from the match, so the stored record itself is never handed to
			// the caller.
			if (testSetting.wavelength == wavelength)
				return new OTDRTestSettings(testSetting);
		}
		// With no match, the result is built from the wavelength alone, and nothing is added to
		// the list.
		return new OTDRTestSettings(wavelength);
    }

    /**
     * Formatting is left to T6, so the text follows T6's rules for each shift direction.
     */
    String formatHorizontalShift()               { return T6.formatHorzShift(horizontalShift); }
    String formatVerticalShift()                 { return T6.formatVertShift(verticalShift); }
    double getHorizontalShift()                  { return horizontalShift; }
    double getVerticalShift()                    { return verticalShift; }
    String getPrintHeader1()                     { return printHeader1; }
    String getPrintHeader2()                     { return printHeader2; }
    String getPrintHeader3()                     { return printHeader3; }
    boolean isPrintColor()                       { return printColor; }
    double getPrintLeftMargin()                  { return printLeftMargin; }
    double getPrintTopMargin()                   { return printTopMargin; }
    boolean isORLAutoExecEnabled()               { return false; }
    int getORLAutoExecCalcMode()                 { return orlAutoExecCalcMode; }
    /**
     * Compares the stored calc mode with each code. isORLRelativeToACurs and isORLRelativeToOrigin
     * below test orlRelative the same way.
     */
    boolean isORLCalcModeAtoB()                  { return orlAutoExecCalcMode == OTDRProperties.ORL_AUTO_EXEC_CALC_ATOB; }
    boolean isORLCalcModeFullTrace()             { return orlAutoExecCalcMode == OTDRProperties.ORL_AUTO_EXEC_CALC_FULLTRACE; }
    int getORLRelative()                         { return orlRelative; }
    boolean isORLRelativeToACurs()               { return orlRelative == OTDRProperties.ORL_RELATIVE_ACURSOR; }
    boolean isORLRelativeToOrigin()              { return orlRelative == OTDRProperties.ORL_RELATIVE_ORIGIN; }
	boolean isStandardHeader()                   { return standardHeader; }
    String getCustomHeaderFilename()            { return customHeaderFilename; }
    String getCustomHeaderData()                { return customHeaderData; }

    int getPonArchitecture()                     { return ponArchitecture; }



	/******************************* Property Settings Methods*****************************************************************/
	protected static boolean loadBooleanProperty (Properties props, String tag, boolean defaultVal){
		// A missing key reads as "ON" or "OFF" from the default. Any text other than "ON", in any
		// case, gives false: "on" gives true, but "TRUE" or "yes" give false. A null Properties
		// reaches the catch and gives the default.
		try {
			String property = props.getProperty( tag, defaultVal ? "ON":"OFF");
			return property.toUpperCase().equals("ON");
		}
		catch (Exception ex){
			return defaultVal;
		}
	}
    /**
     * Returns the default for a missing key. A null Properties throws inside the try and also
     * returns the default.
     */
    protected static String loadStringProperty (Properties props, String tag, String defaultVal){
		try {
			return props.getProperty( tag, defaultVal );
		}
		catch (Exception ex){
			return defaultVal;
		}
	}
	
	/**
	 * Cuts the value to maxLen characters. A shorter value makes substring throw, and the catch
	 * keeps the whole string. For example, with maxLen 3, "SITEXYZ" becomes "SIT" and "AB" stays
	 * "AB".
	 */
	protected static String loadStringProperty (Properties props, String tag, String defaultVal, int maxLen){
		String property = loadStringProperty (props, tag, defaultVal );
		try {
			property = property.substring(0,maxLen);
		}
		catch (Exception exception) {}
		return property;
	}
	
    /**
     * A missing key reads as "", which fails to parse and gives the default. The bounds are
     * inclusive, and a value outside them is replaced by the default, not clamped. For example,
     * with min 0, max 2 and default 0: "2" gives 2, "3" gives 0, and " 1" gives 0, because Integer
     * does not trim spaces.
     */
    protected static int loadIntProperty (Properties props, String tag, int min, int max, int defaultVal){
    	try {
    		String prop = props.getProperty (tag, "");
    	    int value = new Integer(prop).intValue();
    	    if (value < min || value > max) value = defaultVal;
            return value;
    	}
    	catch (Exception ex){
    		return defaultVal;
    	}
    }

    /**
     * Works like loadIntProperty: inclusive bounds, and the default on a parse failure or a value
     * out of range. For example, with min 0.0, max 5.0 and default 0.1, "7.5" gives 0.1, not 5.0.
     */
    protected static double loadDoubleProperty (Properties props, String tag, double min, double max, double defaultVal){
    	try {
    		String prop = props.getProperty (tag, "");
    	    double value = new Double(prop).doubleValue();
    	    if (value < min || value > max) value = defaultVal;
            return value;
    	}
    	catch (Exception ex){
    		return defaultVal;
    	}
    }

    /**
     * The result is a code, not a position. The stored number must equal one of the listed values
     * and is then returned as-is. For example, with {0,1,2,3}: "2" gives 2, while "9" or "x" give
     * defaultNdx, which is also returned unchanged as a code.
     */
    protected static int loadSelectionProperty (Properties props, String tag, int[] enumeration, int defaultNdx){
        int index = defaultNdx;
        try {
            int value = Integer.parseInt(props.getProperty(tag, defaultNdx + ""));
            boolean matchFound = false;

            for ( int i = 0; i < enumeration.length; i++)
				if (value == enumeration[i]) {
                    matchFound = true;
					break;
                }

            if ( matchFound) index = value;
        }
        catch (Exception ex){}
        return index;
    }

    /**
     * The result is a position. Stored text is matched against the list ignoring case, and the
     * first equal entry's index is returned. A missing key reads the tag at defaultNdx, which
     * normally matches itself. Text equal to no tag keeps defaultNdx.
     */
    protected static int loadSelectionProperty (Properties props, String tag, String[] enumeration, int defaultNdx){
        int index = defaultNdx;
        try {
            String property = props.getProperty(tag, enumeration[defaultNdx]).toUpperCase();

            for ( int i = 0; i < enumeration.length; i++)
                if ( (enumeration[i].toUpperCase()).equals(property)){
                    index = i;
                    break;
                }
        }
        catch (Exception ex){}
        return index;
    }
	
	/**
	 * Creates the directory when it is missing, and uses "D:" when it cannot be created or is not
	 * a directory. Forward slashes become the platform separator, for example "D:/data/otdr"
	 * becomes "D:\data\otdr" on Windows.
	 */
	protected String validateSavePath ( String candidatePath ) {
		String savePath = candidatePath;
		File path = new File( savePath );
		// mkdirs also creates any missing parent directories, for example both levels of
		// "D:/data/otdr".
		if ( ! path.exists() ) {
			// see if a new directory can be created
			if ( !path.mkdirs() ) {
				// can't create new directory - revert back to d:
				savePath = "D:";
			}
		}
		// Checked again because an existing path can be a plain file. In that case it is replaced
		// by "D:", just like a directory that could not be created.
		path = new File( savePath );
		if (!path.isDirectory() ) {
			savePath = "D:";
		}
		// force the separator of the platform
		savePath = savePath.replace('/', File.separatorChar);
		return savePath;
	}
	

	//****** internal class for wavelength and sequence pairs
	class WavelenSequence {
		/**
		 * The wavelength is the lookup key and is compared exactly. The sequence is the counter
		 * that getAutoFilenameSequence returns.
		 */
		int waveLength;
		int sequence;
		
		/**
		 * A wavelength added without a stored counter starts at 1.
		 */
		WavelenSequence(int waveLength) {
			this(waveLength, 1);
		}
		
		WavelenSequence(int waveLength, int sequence) {
			this.waveLength = waveLength;
			this.sequence = sequence;
		}
		
		/**
		 * Produces the same "wavelength;sequence" form that the AUTOFILENAME_SEQUENCES load
		 * parses, for example "1310;5".
		 */
		public String toString() {
			return waveLength+";"+sequence;
		}
	}

	/**
	 * Like WavelenSequence, this is a non-static inner class, so each instance is tied to the
	 * settings object that created it during loading. It pairs one wavelength with the end-to-end
	 * loss limit that getAlarmEndToEnd returns.
	 */
	class AlarmEndToEndLoss {
		private int wavelength;
		private double loss;
		
		AlarmEndToEndLoss(int wavelength, double loss) {
			this.wavelength = wavelength;
			this.loss = loss;
		}
		
		void setLoss(double loss) {
			this.loss = loss;
		}
		
		int getWavelength() {return wavelength;}
		double getLoss() {return loss;}
	}
}
