/*
 * Holds the English text for the OTDR screens, dialogs, setup tabs and messages as a fixed table
 * of key and text pairs that Java's ResourceBundle machinery serves to callers. A caller asks
 * ResourceBundle.getBundle for this base name and then calls getString with a key. The bundle
 * reads the table from getContents once and answers later lookups from that map. Bundles for other
 * locales follow the base-name-plus-locale naming rule and fall back to this one for any key they
 * leave out. Entries marked java.text.MessageFormat are patterns whose {0} and {1} slots are
 * filled at run time.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import java.util.ListResourceBundle;

/**
 * As a ListResourceBundle, this class supplies only the table; lookup and locale fallback come
 * from the library. getString casts the stored value to String, and a key missing from this bundle
 * and its parents makes it throw MissingResourceException. A key added here is therefore visible
 * to every locale that lacks its own translation. Renaming a key breaks every caller that still
 * asks for the old name.
 */
public class OTDRBaseResources extends ListResourceBundle {
	/**
	 * The array is created as String[][], so storing anything other than a String in it throws
	 * ArrayStoreException, even though the declared type is Object[][]. Each row is one key
	 * followed by one value, and the library rejects a null key or value with NullPointerException
	 * when it builds its map. Leading and trailing spaces, \n and \r inside values are returned
	 * exactly as written, as in the pairs that are joined with a name placed between them. In
	 * MessageFormat patterns a single quote starts a quoted run, so a literal apostrophe there
	 * must be written as two quotes. For example, CC1 formatted with 5 gives "Test will
	 * auto-advance in 5 seconds".
	 */
	static final Object[][] contents = new String[][] {
	
		// LOCALIZE THIS
			         
		// Connection Check Strings
		{"CC1","Test will auto-advance in {0} seconds"},	// java.text.MessageFormat	
		{"CC2","Connection is fair"},
		{"CC3","Press continue to perform test"},
		{"CC4","Connection is poor"},
		{"CC5","clean connectors"},
		{"CC6","change patch cord"},
		{"CC7","Connection Check" },
		{"CC8","GOOD"},
		{"CC9","FAIR"},
		{"CC10","POOR"},
		{"CC11","Testing Connection ... Please Wait" },	  
		//GR 	strings
		{"GR1","Refl"},
	
		{"L1","A" },				// Loss Mode Args A,B,A->B 
		{"L2","B" },
		{"L3","A->B" },
		{"L4","Loss Mode" },
		{"L4A","Loss           (dB)" },
		{"L5","File" },
		{"L6","Time"},
		{"L7","Fiber"},
		{"L8","Props"},
		{"L9","Range"},
		{"L10","Pulse"},
		{"L11","Avgs"},
		{"L12","IOR"},
		{"L13","BSC"},
		{"L14","dB"},
		{"L15","OK"},
		{"L16","Cancel"},
		{"L17","Time"},
		{"L18","Avg."},
		
		// Loss Mode TitLes
		{"SL","Splice Loss"},
		{"2PL","2-Pt Loss"},
		{"2PLL","2-Pt LSA"},
		{"dBkmL","dB/km Loss"},
		{"dBkmLL","dB/km LSA"},
		{"ORL","ORL"},
		{"OFF","OFF"},
		{"2PAC","2-Pt Atn. Cor."},
		{"2PdBKm","2-Pt&dB/km"},
		{"2PdBKmL","2-Pt&dB/km LSA"},
		{"dualSplice","Dual Splice Loss"},
		
		{"splice","Splice {0}"},		//java.text.MessageFormat
		
		// File Dialog Settings
		{ "mi_long", "miles" },
		{ "ft_long", "feet" },
		{"kft_long", "kilofeet" },
		{  "m_long", "meters" },
		{ "km_long", "kilometers" },
		// Trace Distance Units
		{"mi_short","mi"},
		{"ft_short","ft"},
		{"kft_short","kft"},
		{ "m_short","m"},
		{"km_short","km"},
		
		
		//******************* Trace properties Strings *************************************************
		
		
		// FILE FORMAT STRINGS
		{"ANRITSU_GR196","GR-196" },
		{"ANRITSU_SR4731","SR4731" },
		{"ANRITSU_T6","CMA5000/CMA4500"},
		{"ANRITSU_T5","CMA4000 Compatible"},
		{"ANRITSU_TEKWFM","Tek Wfm"},
	
		// the names for the installation's default company (NetTest), which the file format setup looks up
		{"NETTEST_GR196","GR-196" },
		{"NETTEST_SR4731","SR4731" },
		{"NETTEST_T6","CMA5000/CMA4500"},
		{"NETTEST_T5","CMA4000 Compatible"},
		{"NETTEST_TEKWFM","Tek Wfm"},
	
		{"CORNING_GR196","GR-196" },
		{"CORNING_SR4731","SR4731" },
		{"CORNING_T6","MT500/450 OTDR"},
		{"CORNING_T5","Corning 340"},
		{"CORNING_TEKWFM","Tek Wfm"},
		
		{"DFOrigin","Origin"},
		{"DFA","A"},
		{"DFB","B"},
		{"DFAny","Anywhere"},
		
		{"FBO","Other"},
		
	//******************* Open Load Menu Strings *************************************************

		
		{"OLM1","Save"},
		{"OLM2","Keep"},
		{"OLM3","Make"},
		{"OLM4","Primary"},
		{"OLM5","Hide"},
		{"OLM6","Show"},
		{"OLM7","Drop"},
		{"OLM8","View"},
		{"OLM9","Load"},
		
		{"OLM10","Filename"},
		{"OLM11","Wavelength"},
		{"OLM12","Pulsewidth"},
		{"OLM13","Range"},
		{"OLM14","Resolution"},
		{"OLM15","IOR"},
		{"OLM16","BSC"},
		
	//******************* Preview Resolution Strings *************************************************
	
		{"PRR1","Speed"},
		{"PRR2","Fastest"},
		{"PRR3","Fast"},
		{"PRR4","Medium"},
		{"PRR5","File Size"},
		{"PRR6","Small"},
		{"PRR7","Large"},
		{"PRR8","Accuracy"},
		{"PRR9","Detection"},
		{"PRR10","Least"},
		{"PRR11","Average"},
		{"PRR12","Most"},
		
	//******************* IORBSC Dialog Strings *************************************************
	
		// User's Choice returned from list
		{"IORBSC01","Other"},
		{"IORBSC02","Fiber Type"},
		
		
		{"IOR1","IOR value must be between {0} to {1}"}, //java.text.MessageFormat
		{"BSC1","BSC value must be between {0} and {1}"}, //java.text.MessageFormat
	
		
	//******************* Parameters Dialog Strings *************************************************
	
		{"PEE1","Type"},
		{"PEE2","Distance"},
		{"PEE3","to"},
		{"PEE4","Loss"},
		{"PEE5","Saturated"},
		{"PEE6","Reflectance"},
		{"PEE7","Comment"},
		{"PEE8","Paste"},
		{"PEE9","User Created"},
		{"PEE10","User Edited"},
		{"PEE11","End distance less than start"},
		{"PEE12","Distance at or before launch"},
		{"PEE13","Distance past end event or last data point"},
		{"PEE14","Start/End distance overlaps another event"},
		{"PEE15","Cant insert this event"},
		{"PEE16","Please enter a number between -100 and 0"},

		
	//******************* Data Collect Error Strings *************************************************
	
		{"DC00","Error"},
		{"DC02","Live traffic detected" },
		{"DC03","Data Collect Failure" },
		{"DC04","No Fiber Connected" },
		{"DC05","No Splitter Detected" },
		
		
		
		
		
		{ "PRT1", "Header Lines:" },
		{ "PRT2", "Waveform in Color" },
		{ "PRT3", "Top Margin Offset:" },
		{ "PRT4", "Left Margin Offset:" },
		{ "PRT5", "inches"},
		{ "PRT6", "Print"},
		{ "PRT77", "Printing"},
		{ "PRT7", "Print Current View"},
		{ "PRT8", "Print the current screen"},
		{"PRT10","No printer found"},
		{"PRT11","Error while printing!"},
		
		//****************** Save Dialog Strings **********************************************
		{"PST01","SAVE"},
		{"PST02","Filename"},
		{"PST03","TimeStamp"},
		{"PST04","Range/Reso"},
		{"PST05","Pulsewidth"},
		{"PST06","Properties"},
		{"PST07","Avg. Mode"},
		{"PST08","Fiber Type"},
		
		{"PST09","Please select a folder"},
		{"PST10","Please enter a file name"},
		
		//******************** Load Dialog Strings *******************************
		{"PST11","Load"},
		{"PST13","Custom Hdr"},
		{"PST14","Please select a custom header to load"},
		{"PST15","Please select just one custom header"},
		
		{"PST16","Parameters"},
		{"PST17","Parameters Tooltip..."},
		
		{"PST20","Header"},
		{"PST21","Header Tooltip..."},
		{"PST22","The Original Header Data will be permanently lost!"},
		{"PST23","Replace Trace Header"},
				
		{"PST26","Load"},
		
		{"PST35","Overlay"},
		{"PST36","W/Setups"},
		{"PST27","Overlays"},
		{"PST30","Custom Hdr"},
		{"PST37","Primary"},
		{"PST38","Standard"},
		{"PST39","Header"},
		
		{"PST31","Please select a trace"},
		{"PST32","Sorry! Can't load a directory"},
		{"PST33","Please select just one trace to be primary. You can load multiple overlays."},
		{"PST34","Only one trace can be designated overlay with setups. You can load multiple overlays."},

		
		
		
		//***************** Auto Attenuation ********************************************
		{"ATT1","Trace is not saturated."},
		{"ATT2","Trace is not saturated at A cursor."},
		{"ATT3","Unable to attenuate trace at A cursor."},
		{"ATT4","Dismiss"},
		{"ATT5","Attenuation in progress, please wait..."},
		
		
		//***************** Save Messages    ********************************************
		{"ST1","Saving file:"},
		{"ST2","Overwrite file"},
		{"ST3","File exists"},
		{"ST4","File format"},
		{"ST6","Save format is not standard Corning 500.\n\nDo you wish to continue ?"},
		{"ST5","Save format is not standard CMA5000.\n\nDo you wish to continue ?"},
		

		//***************** Custom Header Dialog    ********************************************	
		{"HDR1","Failure loading the custom header ({0})."},
		{"HDR2","Line too long in the selected header."},
		{"HDR3","Too many pages in the selected header."},
		{"HDR4","Too many fields in the selected header."},
		{"HDR5","No fields in the selected header."},
		{"HDRP","Page"},
		
		//******************* IOR Dial Box Strings *************************************************
		{"PDI1","Dial IOR"},
		{"PDI2","IOR"},
				
		//******************* Acquire Parameter Strings *************************************************
		{"P1","OK"},
		{"P2","Cancel"},
		{"P3","Wavelength"},
		{"P4","Hi Res(ns)"},
		{"P5","Long Haul(ns)"},
		{"P7","Range"},
		{"P8","Resolution"},
		{"P9","Fine"},
		{"P10","Medium"},
		{"P11","Coarse"},
		{"P12","Fast"},
		{"P14","Slow"},
		{"P15","nm"},
		{"P17","Pulsewidth(ns)"},
		{"P18","Filter"},
		{"P19","Gain Splice"},
	
		
		//*********************  Trace Event Table Strings ***************************************************		
		{"TEVNT1","Type"},
		{"TEVNT0","No."},
		{"TEVNT2","Event No."},
		{"TEVNT3","Distance ({0})"},	//java.text.MessageFormat
		{"TEVNT4","Loss (dB)"},
		{"TEVNT9","Cum. Loss (dB)"},
		{"TEVNT5","Reflectance (dB)"},
		{"TEVNT6","Span (dB/km)"},
		{"TEVNT7","Span Loss (dB)"},
		{"TEVNT8","Comments"},
		
		
		//******************* Calibrate Strings *************************************************
		
		{"CAL1","Calibrating"},
		{"CAL2","Seconds remaining..."},
		{"LS0","LASER ON"},
		{"LS1","LASER OFF"},
		
		
		//*************  ORL Stuff *************************************************/
		{"ORL01","Unable to calculate ORL"},
		{"ORL02","Re-save recalled trace file"},
		{"ORL03","ORL has been modified"},
		
		//***************** FILE TRANSLATE DIALOG    ********************************************	
		{"TF1","Failure saving file"},
		{"TF2","Save Failed"},
		{"TF3","Failure loading file"},
		{"TF4","Load Failed"},
		
		//*********************  Setup Tabs ***********************************************		 
		{"SUTTL1","Distance Units"},
		{"SUTTL2","File Save Format"},
		{"SUTTL3","Wavelengths Settings"},
		{"SUTTL4","Pre Test"},
		{"SUTTL5","Reflectance Calculations"},
		{"SUTTL6","Reports Include"},
		{"SUTTL7","Auto Parameter Selection"},
		{"SUTTL8","Auto Execution"},
		{"SUTTL9","Thresholds"},
		{"SUTTL10","Alarm Limits"},
		{"SUTTL11","Force End to Nth Reflection"},
		{"SUTTL12","End to End Loss Calculation"},
		{"SUTTL13","2 Pt Attenuation Loss Measurement"},
		{"SUTTL14","Auto Filename"},
		{"SUTTL15","Auto ORL Execute"},
		{"SUTTL16","ORL Relative To"},
			
		//*********************  Setup Strings ***********************************************		
	
		{"SU1","Same for all"},
		{"SU2","Wavelengths"},
		
		{"SU5","Connection Check"},
		{"SU6","Traffic Check"},
		{"SU7","Auto (at A Cursor)"},
		{"SU8","Manual (A to B)"},
		
		{"SU9","Event Table"},
		{"SU10","Trace Parameters"},
		{"SU11","Trace Header"},
		{"SU12","Disable"},
		{"SU13","Optimize for Speed"},
		{"SU14","Optimize All Settings"},
		{"SU15","(30 sec. minimum)"},
		{"SU16","Execute Once"},
		{"SU17","Execute For Each Test"},
		
		{"SU18","Smoothing"},
		{"SU19","Analysis"},
		{"SU20","Save"},
		{"SU21","Print"},
		
		{"SU22","End Of Fiber"},
		{"SU23","Report Event When"},
		{"SU24","Loss Exceeds"},
		{"SU25","or"},
		{"SU26","Reflectance Exceeds"},
		{"SU27A","Length"},
		{"SU28A","End To End Loss"},
		
		{"SU29","Maximum Event Loss"},
		{"SU30","Maximum Reflectance"},
		{"SU31","Maximum Limits"},
		{"SU31-1","Wavelength"},
		{"SU32","N"},
		{"SU33","Reflectance"},
		{"SU34","Include Start Connector"},
		{"SU35","Include End Connector"},
		{"SU36","Calculate"},
		{"SU37","dB/km"},
		
		{"SU38","Optional:"},
		{"SU39","Extension:"},
		{"SU40","Current:"},
		{"SU41","Digits:"},
		{"SU42","From - To"},
		{"SU43","Wavelength"},
		{"SU44","Sequence"},
		{"SU45","Example Filename: {0}"},	//java.text.MessageFormat
		{"SU47","Site A"},
		{"SU48","Site B"},
		{"SU49","Sequence Number"},
		
	
		{"SU50","Optional Fields"},
		{"SU51","Arrange columns to format filename"},
		
		
		
		{"SU51-01","Generate DOS 8.3"},
		{"SU52","Graph Overview"},
		{"SU53","Calculate A to B"},
		{"SU54","Calculate Full Trace"},
		
		//*********************  Acquire Params Left Side ***********************************************
		{"SU55","A Cursor"},
		{"SU56","Origin"},
		{"SU57","Range"},
		{"SU58","Resolution"},
		{"SU59","Pulsewidth"},
		{"SU60","Avg. Mode"},
		{"SU61","IOR"},
		{"SU62","BSC"},
		
		{"SUC1","Enabled"},
		{"SUC2","dB"},
		{"SUC3","On"},
		{"SUC4","Off"},
		{"SUC5","Sync Trace Views"},
		{"SUC6","Display Summary"},
		
		{"SUM1","Length is limited to {0} {1}"},	//java.text.MessageFormat
		{"SUM2","End to End Loss is limited to {0} dB"},	//java.text.MessageFormat
		{"SUM3","Please enter a number between {0} to {1}"},	//java.text.MessageFormat
		{"SUM4","Reflectance should be between {0} to {1} dB"},	//java.text.MessageFormat
		{"SUM5","Please enter a value between {0} to {1}"},	//java.text.MessageFormat
		
{"FS1","Analysis Summary"},
{"FS2","End/Fault:"},
{"FS3","Prior Event:"},
{"FS4","Prior Event to Fault:"},
{"FS5","End to End Loss:"},
{"FS6","Trace not analyzed"},
{"FS7","Out of Range at:"},
{"FS8","Out of Distance at:"},
	
{"I1","Press"},
{"I2","for auto test"},
{"I4","to stop"},

////******************* SKELETON MODE VIEWALL SCREEN TABS AND STRINGS **************************************
{"SKL1","Active"},
{"SKL2","Test"},
{"SKL3","Real Time"},
{"SKL4","Cursors"},
{"SKL5","Locked"},
{"SKL6","Unlocked"},
{"SKL7","New"},
{"SKL8","Delete"},
{"SKL9","Edit"},
{"SKL10","Event"},
{"SKL11","Set LSA"},
{"SKL12","On"},
{"SKL13","Off"},
{"SKL14","Defaults"},
{"SKL15","Stack"},
{"SKL16","Flip"},
{"SKL17","Align"},
{"SKL18","Active"},
{"SKL19","Inactive"},
{"SKL20","Off"},
			
{"T601","nm"},
{"T602","us"},
{"T603","ns"},
{"T604","mi"},
{"T605","ft"},
{"T606","kft"},
{"T607","m"},
{"T608","km"},
{"T609","dB"},
{"T610","dBm"},
{"T611","dB/km"},
{"T612","N/A"},

{"T613","2-Way Average"},
{"T614","Delta Compare"},
{"T615","Atten"},
{"T616","Abort"},
{"T617","Template"},
{"T618","FAS"},
{"T619","Smooth"},
{"T620","??"},
{"T621","(2P)"},
{"T622","[L]"},
{"T623","[H]"},
{"T624","Singlemode"},
{"T625","Multimode"},
{"T626","SM"},
{"T627","MM"},
{"T628","Fast"},
{"T629","Medium"},
{"T630","Slow"},
{"T631","Timed"},

{"T632","AutoMode"},
{"T633","Out of Range"},
{"T634","Out of Dist."},
{"T635","FSTAH2D"},
{"T636","Junk"},
{"T637","Launch"},
{"T638","Reflective"},
{"T639","Non-Reflective"},
{"T640","Group"},
{"T641","End Event"},
{"T642","Questionable Event"},
{"T643","JLRNGE?"},
{"T644","[A]"},
{"T645","[O]"},
{"W00","Fiber Length"},


{"W01","Fiber under test is too short to guarantee accurate CD measurement."},
{"W02","Fiber under test is too long to guarantee accurate CD measurement."},

{"P6","Averaging Mode"},

{"min_short","min"},
{"sec_short","sec"},

		{"SU27","(Secondary)"},
		{"SU28","Loss Pass/Fail"},

{"P16","Selecting test parameters..."},
{"SU46","Set Path"},
		
		{"SU63","A->B"},
		{"SU64","B->A"},
		{"SU65","Set Active"},
		{"SU66","Direction"},
		{"SU67","DOS 8.3 Format"},
		{"SU68","(CMA4000 Compatible)"},
		
		//*********************  Trace Properties Panel ***********************************************
		{"TPP00","Product Type:"},
		{"TPP01","Opt. Module:"},
		{"TPP02","Opt. Module S/N:"},
		{"TPP03","Fiber Type:"},
		{"TPP04","Trace Type:"},
		{"TPP05","Flags:"},
		{"TPP06","Loss:"},
		{"TPP07","Reflectance:"},
		{"TPP08","Fiber Break:"},
		{"TPP09","Range:"},
		{"TPP10","Resolution:"},
		{"TPP11","Pulse Width:"},
		{"TPP12","Wavelength:"},
		{"TPP13","No. Averages:"},
		{"TPP14","IOR:"},
		{"TPP15","BSC:"},
		{"TPP16","Horz. Shift:"},
		{"TPP17","Vert Shift:"},
		{"TPP18","View Header..."},
		{"TPP20","Edit Header..."},
		{"TPP19","Analysis Thresholds"},
		
		{"CC12","Fiber may be shorter than approx. 75 meters"},
		
		{"SU69","Force File Extension"},
		{"SU70","CMA4000 Mode"},
		{"SU71","Corning 340 Mode"},
		
		{"Unsaved","Unsaved"},
		
		{"SU11A","Auto Print"},
		{"SU51-02","Auto Save"},
		
		//*********************  Multi Trace Menu strings ***********************************************																		
		{"PS001","Select OTDR Port to Use"},
		{"PS002","Port 1 (SM)"},
		{"PS003","Port 2 (MM)"},
		
		//*********************  Fault STRINGS ***********************************************																		
		{"FS001", "Select Fiber...", },
		
		//*********************  Summary Strings ***********************************************
		{"SUMMARY_ACCEPT","ACCEPT"},
		{"SUMMARY_REVIEW","REVIEW EVENTS"},
		
		//*********************  User Configuration Strings ***********************************************
		{"CONFIG_USER_CONFIG","User Configurations"},
		{"CONFIG_LOAD","Load"},
		{"CONFIG_DELETE","Delete"},
		{"CONFIG_SAVEAS","Save As"},
		{"CONFIG_CONF_NAME","Please Enter a Configuration Name"},
		{"CONFIG_CONF_OVERWRITE","Overwrite Configuration"},
		{"CONFIG_CONF_OVERWRITE_MSG","Configuration name already exists. Click OK to overwrite."},
		{"CONFIG_SETUP_OVERWRITE","Overwrite Setup"},
		{"CONFIG_SETUP_OVERWRITE_1","Current instrument setup will be overwritten with "},
		{"CONFIG_SETUP_OVERWRITE_2","\nPress OK to continue, or Cancel to abort."},
		{"CONFIG_CONF_DELETE","Delete Configuration"},
		{"CONFIG_CONF_DELETE_MSG","Are you sure you want to delete this Configuration?"},
		
		//*********************  Save/Load Trace Popup Strings ***********************************************
		{"POPSAVETRACE_FILTER","Filter"},
		{"POPSAVETRACE_TRACE","Trace"},
		{"POPSAVETRACE_SETTINGS","Settings"},
		{"POPSAVETRACE_SELECT_FILE","Please Select a File to Load."},
		{"POPSAVETRACE_SELECT_VALID_FILE","Please Select a Valid Settings File to Load."},
		{"POPSAVETRACE_EXPLORER","Explorer"},
		{"CONFIG_RT_MODE","Real Time Enhanced Mode"},
		
		//*********************  Template Strings ***********************************************
		{"TEMPLATE_TEMPLATE","Template"},
		{"TEMPLATE_TRACE_SETUP","Template Trace Setup"},
		{"TEMPLATE_ONLY_TEMPLATE","Only Template Events"},
		{"TEMPLATE_MERGE_EVENTS","Merge Trace Events"},
		{"TEMPLATE_PRIORITY","Trace Priority"},
		{"TEMPLATE_PCT_DISTANCE","Percent Distance (%)"},
		{"TEMPLATE_ABS_DISTANCE","Absolute Distance (km)"},
		{"TEMPLATE_DETERMINATION","Event Determination"},
		{"TEMPLATE_NO_ADJUSTMENT","No Distance Adjustment"},
		{"TEMPLATE_TEMLATE_END","Snap to Template End"},
		{"TEMPLATE_TRACE_END","Snap to Trace End"},
		{"TEMPLATE_NELIX_ADJUSTMENT","Distance Helix Factor Adjustment"},
		{"TEMPLATE_NO_TEMPLATE","No Template Loaded"},
		{"TEMPLATE_EXTRA_EVENT","There is an extra event in the trace @ "},
		{"TEMPLATE_EXTRA_KEEP"," \n\rWould you like to keep this event."},
		{"TEMPLATE_EXTRA_EVENT_OPT","Extra Template Event Option..."},
		{"TEMPLATE_APPLY_PARAMS","Apply Template Parameters"},
		{"TEMPLATE_SELECT","Select Template"},
		{"TEMPLATE_DROP","Drop Template"},
		
		//*********************  Trace Summary Strings ***********************************************
		{"POPSAVETRACE_TRACE_SUMMARY_TAB","Trace Summary"},
		{"POPSAVETRACE_TRACE_SUMMARY_TIP","View Trace Files Summary"},
		{"TRACE_SUMMARY_TRACE_ERROR","TRACE ERROR"},
		{"TRACE_SUMMARY_FORMAT","Format"},
		{"TRACE_SUMMARY_CURRENT_PATH","Current Path"},
		{"TRACE_SUMMARY_TRACES_COUNT","Trace Count"},
		{"TRACE_SUMMARY_EXIT","Exit"},
		{"TRACE_SUMMARY_MULTI_SELECT","Multi-Select"},
		{"TRACE_SUMMARY_SELECT","Select"},
		{"TRACE_SUMMARY_ALL","All"},
		{"TRACE_SUMMARY_ASCII","ASCII"},
		{"TRACE_SUMMARY_REPORT","Report"},
		{"TRACE_SUMMARY_ERROR_WRITING","Error opening report file for writing."},
		{"TRACE_SUMMARY_DATE","Date"},
		{"TRACE_SUMMARY_TIME","Time"},
		{"TRACE_SUMMARY_START","Start"},
		{"TRACE_SUMMARY_END","End"},
		{"TRACE_SUMMARY_ATTEN_LOSS","Atten Loss"},
		{"TRACE_SUMMARY_ATTEN_LOSS_DB_KM","A.L. dB/Km"},
		{"TRACE_SUMMARY_CUM_LOSS","Cum Loss"},
		{"TRACE_SUMMARY_FLAGS","Flags"},
		{"TRACE_SUMMARY_COMMENTS","Comments"},
		{"TRACE_SUMMARY_AVERAGES","Averages"},
		{"TRACE_SUMMARY_REPORT_NAME","ASCII Report Name"},
		{"TRACE_SUMMARY_REPORT_MSG1","Report name can not be blank."},
		{"TRACE_SUMMARY_REPORT_MSG2","Report with this name already exists. Click OK to overwrite."},
		
		{"HEADER_ERRMSG_WRONG_EXTENSION","Custom Header file should have .HDR extension."},
		
		//*********************  PON Mode Strings ***********************************************
		{"INSTRUCTION","Test Instructions"},
		{"TEST_INSTRUCTION","PON mode is designed for testing Fiber to the Premise (FTTP) deployments that feature an optical coupler or splitter. In order to define an optical path, testing must be performed from the premise location, through the PON coupler, to the central office (CO). The PON mode is capable of testing both the single and distributed PON architectures as shown below."},
		{"SELECT_ARCHITECTURE","Select Architecture"},
		{"SINGLE_COUPLER","Single PON Architecture"},
		{"DISTRIBUTED_COUPLER","Distributed PON Architecture"},
		{"NO_MM_OTDR","PON Mode does not run with MM OTDR Modules"},
		{"SINGLE_PON","Single"},
		{"DISTRIBUTED_PON","Distributed"},
		{"PON_PON","PON"},
		{"PON_CONTINUE","Continue"},
		{"PON_CENTRAL_OFFICE","Central Office"},
		{"PON_PON_COUPLER","PON Coupler"},
		{"PON_PREMISE","Premise"},
		
		//*********************  Macro Strings ***********************************************
		{"MACRO_LOAD","Load"},
		{"MACRO_MACRO","Macro"},
		{"MACRO_CURRENT","Currently Loaded Macro"},
		{"MACRO_ENTER_NEW_NAME","Please Enter a new Macro Name"},
		{"MACRO_NEW","New Macro"},
		{"MACRO_NEW_NAME","New Macro Name"},
		{"MACRO_LOCK","LOCK"},
		{"MACRO_VIEW_CURRENT","View Current Settings"},
		{"MACRO_OVERWRITE","Overwrite Macro"},
		{"MACRO_OVERWRITE_OK","Macro name already exists. Click OK to overwrite."},
		{"MACRO_LOAD_SAVE","Load/Save OTDR Configurations"},
		{"MACRO_CONF_DELETE","Delete Macro"},
		{"MACRO_CONF_DELETE_MSG","Are you sure you want to delete this Macro?"},
		{"MACRO_RESTORE","Restore"},
		{"MACRO_DEFAULT_MACROS","Def. Macros"},
		{"MACRO_DEFAULT_HDR","Restore Default Macros"},
		{"MACRO_DEFAULT_MSG","Are you sure you want to restore the default Macros?\nMacros with the same names as default ones will be changed."}
	};

	/**
	 * Returns the shared static table itself rather than a copy, so every bundle instance sees the
	 * same rows. The library calls this when it first needs a value and builds its lookup map from
	 * the result.
	 */
	public Object[][] getContents() {  return contents; } 
}
