/*
 * Supplies the framework's fixed user-interface text as string key/value pairs, handed to the
 * standard ResourceBundle lookup through getContents. ListResourceBundle calls getContents lazily,
 * on the first lookup or key enumeration, and copies the pairs into its own map; every later
 * getString or getObject call reads that map. Because the class name has no locale suffix,
 * ResourceBundle treats it as the base bundle, so its values are the fallback for any
 * locale-specific variant that lacks a key. A key missing here as well ends in
 * MissingResourceException. Values holding {0} or {1} come back with the placeholders untouched,
 * so callers must fill them in.
 */
package com.telromex.cma5000.ont.ut.framework;

import java.util.ListResourceBundle;

/**
 * Every row of the table is a two-element pair, key first. The array is created as String[][]
 * although it is typed Object[][], so storing a non-String value into it at run time would throw
 * ArrayStoreException. A null key or null value makes the library throw NullPointerException when
 * it builds its map. Keys match exactly, including case and any trailing space. Some keys, such as
 * "q", "LTS", "OSA" and "VFL", appear more than once. Rows are put into the map in array order, so
 * the last row for a key wins; here each repeated key carries the same text.
 */
public class FrameworkResources extends ListResourceBundle
{
/*
Resource bundle :Use a ListResourceBundle subclass to share Locale-specific resources that contain non-String objects with your application
*/

   private final static Object[][] contents = new String[][]
   {
      // NOTES: Each entry consists of { KEY, OBJECT }. KEY is used to index
      //        into the ResourceBundle, and OBJECT is the Locale-specific string
      //        retrieve using the key.
      
      { "SBA", "SBA" },  // Plugin title for Single Bay Adapters
      { "MBA", "MBA" },  // Plugin title for Multi Bay Adapters
      { "LBA", "LBA" },
      { "TBA", "TBA" },
      { "LIT", "LITE" },
      { "EMPTY", "EMPTY" },
      { "OTDR", "OTDR" },
      { "OSA", "OSA" },
      { "OCA", "OCA" },
      { "LTS", "LTS" },
      { "VFL", "VFL" },
      { "CD", "CD" },
      { "ETHERNET", "ETHERNET" },
      { "ETHERNET_II", "ETHERNET II" },
      { "CIM", "CIM" },
      { "VIP", "VIP" },
      { "Video Inspection Probe", "Video Inspection Probe" },
      { "Connector Inspection Microscope", "Connector Inspection Microscope" },

      
        { "NETTEST_COMPANY", "Anritsu" },
  	    { "NETTEST_CMA5000_TITLE", "CMA5000 Communications Media Analyzer" },
  	    { "NETTEST_CMA4500_TITLE", "CMA4500 Communications Media Analyzer" }, 
  	    { "NETTEST_REFLECTOR_TITLE", "Communications Media Analyzer" },
  	    { "NETTEST_COPYRIGHT", "Copyright 2002-2009 Anritsu, Inc. All rights reserved." },
  	    
                { "ANRITSU_COMPANY", "Anritsu" },
  	    { "ANRITSU_CMA5000_TITLE", "CMA5000 Communications Media Analyzer" },
  	    { "ANRITSU_CMA4500_TITLE", "CMA4500 Communications Media Analyzer" }, 
  	    { "ANRITSU_MT9000_TITLE", "MT9000 Field Master" },
  	    { "ANRITSU_CMA5000A_TITLE", "CMA5000a Communications Media Analyzer" },
  	    { "ANRITSU_REFLECTOR_TITLE", "Communications Media Analyzer" },
        { "ANRITSU_MW90010A_TITLE", "MW90010A" },
        { "ANRITSU_MW90012A_TITLE", "Cable Monitor" },
        { "ANRITSU_COPYRIGHT", "Copyright 2002-2009 Anritsu, Inc. All rights reserved." },

        { "CORNING_COMPANY ", "Corning" },
  	    { "CORNING_MT500_TITLE", "Corning Model 500 Multitester" },
        { "CORNING_MT450_TITLE", "MT450 Communications Media Analyzer" },
        { "CORNING_COPYRIGHT", "Copyright 2002-2009 Corning, Inc. All rights reserved." },
       
        { "SHORT","SHORT" },
        { "MEDIUM","MEDIUM" },
        { "LONG","LONG" },
        { "FULL","FULL" },

      {"EVEN",		"EVEN"},
      {"ODD",		"ODD"},
      {"NONE",		"NONE"},
      {"SPACE",		"SPACE"},
      {"MARK",		"MARK"},

        { "FLOWCONTROL_NONE",		"NONE"},
        { "FLOWCONTROL_SOFTWARE",		"SOFTWARE"},
        { "FLOWCONTROL_HARDWARE",		"HARDWARE"},

      { "ON", "ON" },
      { "OFF", "OFF" },

/*   AutoLaunch Tab */

      {"AAAA", 	"{0} Minutes"},
//   System Tab 
      {"BB1", 	"Startup"},
      {"BB2", 	"Initialization complete"},
// Desktop menu      
      {"A", "Help"},
      {"A1", "Desktop"},
      {"AQ", "All active tests will be terminated.\nAll unsaved results will be lost.\n\nAre you sure?"},
      {"AR", "Exit to Desktop"},
      {"AS", "Are you sure?"},
      {"AT", "Reboot"},
      {"AU", "Are you sure?"},
      {"AV", "Power Down"},
      {"AVPRT1", "No installed printers"},
      {"AVPRT2", "Print Failure"},
      {"AVPRT3", "Print screen selected. Are you sure?"},
      {"AVPRT4", "Print Screen"},
      {"AVPRT5", "Can not start! No more then"},
      {"AVPRT6", "instruments could run simultaneously."},
      {"AVPRT7", "Can not start! All modules are in use by other instruments"},
      {"AVPRT8", "Exiting"},
      {"AVPRT9", "Please wait..."},
      {"AVPRT10", "Select Module"},
      {"AVPRT11", "Select Viewer"},
      {"AVPRT12", "Cannot create viewer! Maximum number of viewers has been reached."},
      {"AVPRT13", "Cannot create viewer! Can only have one distinct viewer at any time."},
      {"AW", "Main Menu"},
      {"AX", "initializing..."},
      {"AY", "Pause"},
      
// Battery string
      {"BAT1", "Battery Charge Level"},
      {"BAT2", "Battery 1"},
      {"BAT4", "absent"},
      {"BAT5", "present"},
      {"BAT9", "check battery"},            
      {"BAT3", "Battery 2"},
      {"BAT6", "Battery {0}: present"},      // 0 is Battery1 or Battery2
      {"BAT7", "Battery {0}: absent"},       
      {"BAT8", "Battery {0}: check battery"},    
      {"BAT10", "Battery"},  
      {"BAT11", "fault"}, 
      {"BAT12", "Battery {0}: fault"},  
      
// Buttons OK, Cancel       
      {"G", "OK"},
      {"G1", "Cancel"},
      {"G2", "About"},
      {"G3", "Defaults"},

// BAY Static Strings 

// hardware info
      {"BAY1", "{0} Bay Adapter"},
      {"BAY2", "{0} Watt Power Supply"},
      {"BAY3", "Complete"},

// Rotary Popup menu            
      {"H", "Copy"},
      {"I", "Cut"},
      {"J", "Init Floppy"},
      {"K", "Delete"},
      {"L", "Multi-Select"},
      {"M", "Paste"},
      {"N", "New Folder"},
      {"O", "Rename"},
      {"P", "Select All"},
      {"Q", "Exit"},
      {"R", "{0} object(s)"},
      {"S", "{0} object(s) (Disk free space: {1}MB)"},  
      {"T", "{0} KB"},
      {"H2", "Busy..."},
            
// SW - File Explorer    
      {"EX1", "Name"}, 
      {"EX2", "Type"},       
      {"EX3", "Size"},
      {"EX4", "Total Size"},
      {"EX5", "Free Space"},
      {"EX6", "Files Ready to Be Written to the CD"},
      {"EX7", "Files Currently on the CD"},
      {"EX8", "Burn CD"},
      {"EX9", "ALL"},
      {"EX10", "Filter"},
             
// Pop Up menu for Explorer          
      {"EX11", "Launch"},
      {"PDF", "Open PDF"},
// Root Button name
      {"U","ROOT"},

// Program message utility
      {"V","Rename \"{0}\""},
      {"W","New Name: "},
      {"X","Folder {0} was not renamed.  Verify that new name is valid."},
      {"Y","File {0} was not renamed.  Verify that new name is valid."},

// Error Dialog
      {"Z", "Error"},

// Talkset Panel
	{"a","Talkset"},
	{"a1","Talkset"},
	{"a2","Complete"},
	{"a3","On"},
	{"a4","Off"},
	{"a5","Call"},
	{"a6","Minimize"},
	{"a7","Volume"},
	{"a8","VOX"},

// Light Source Panel
	{"t0","Light Source"},
	{"t1","LightSource"},
	{"t2","Complete"},
	{"t3","On"},
	{"t4","Off"},

// Peripheral Panel
	{"v","Peripheral"},
	{"w","Discovery"},
	{"b","Connect"},
	{"c","Complete"},
	{"d","Poll"},
	{"e","Transfer"},
	{"f","Logging"},
	{"g","Detecting Harddrive"},
	{"h","Detecting Floppy drive"},
	{"i","Detecting CD drive"},
	{"j","Detecting USB Devices"},
	{"k","Detecting Memory"},
	{"l","USB"},
	{"m"," Total RAM"},
	{"n","Detecting PS2 Mouse"},
	{"o","Detecting PS2 Keyboard"},
	{"p","Detecting Serial Ports"},
	{"q","Detecting Parallel Ports"},
	{"r","Detecting Card BUS"},

    { "q", "Detecting Parallel Ports" },
	{"q","Detecting Parallel Ports"},
	{"s","Mouse"},
	{"t","Keyboard"},
	{"u","CardBus"},

// Who are we Dialog
	{"AA","General"},
	{"AA1","Viewers"},
	{"AB","Engineering"},
	{"AB1","About"},

     
	{"CC1","Save"},
	{"CC2","Version info"},

 	{"HW1","Hardware info"}, 
 	{"HW2","Platform "}, 
	{"HW3","MAC: "}, 
	{"HW4","IP: "},
 	{"HW5","Serial Number: "}, 
 	{"HW6","Part Number: "}, 
 	{"HW7","Module: "}, 
        {"HW7a", "Optics: "},
 	{"HW8","Installed Purchased Options:"}, 
 	{"HW9","NOT installed Purchasable Options:"}, 
 	{"HW10","Triveni MPEG Analysis Software"},
 	{"HW11"," (Invalid Keys)"},
 	{"HW12","Network cable is unplugged."},

 	{"AAG","Keyboard"}, 
 	{"KB1","Bksp"},
 	{"KB2","Del"},


//COMMAND

	{"AC","Plugin"},
	{"AD","Discovery"},
	{"AE","Connect"},
	{"AF","Poll [{0}]"},
	{"AG","Construct"},
	{"AH","Initialize"},
	{"AI","Status"},
	{"AJ","Complete"},
	{"AM1","Initialization timeout"},
	{"AK","Initializing"},
	{"AM4","Validating version"},
	{"AL","Initialization failure"},
	{"AM","Initialization complete"},
	{"AM2","Version Validation"},
	{"AM3","Upgrade Status"},
	{"AM5","Upgrade failure"},
	{"AM6","Downgrade failure"},

	{"AM7","Downgrade Status"},

	{"AN","Plugin Discovered"},
	{"AO","Instantiated"},


// AppBar  
	{"AP","Utility"},
	{"AP1","OTP"},
	{"AP2","HELP"},           
	{"AP3","Projects"},
	{"AP4","Test Plans"},
// virtual keypad	
	{"AAH","Keyboard"},
	{"AAI","DECIMAL Input Keypad"},
	{"AAJ","HEX Input Keypad"},
	
// Viewer Extension
	{"AFN01","Extension"},

// Auto Launch
	{"AAAJ0","System"},
	{"AAAJ1","User Interface"},
	{"AAAJ2","Startup Options"},
	{"AAAJ3","Power Save Options"},
	{"AAAJ4","Serial Communications"},
	{"AAAJ5","Time/Date Display Format"},
	{"AAAJ6","Softkey Position"},
	{"AAAJ7","Color Schemes"},
	{"AAAJ8","Auto Launch"},
	{"AAAJ9","Power Fail Recovery"},
	{"AAAJ10","Auto Power Down"},
	{"AAAJ11","Screen Saver"},
	
	{"AAAJ12","Port Parameters"},
    {"AAAJ13","Flow Control"},
	{"AAAJ14","Printer Configuration"},
	{"AAAJ15","Properties"},
	{"AAAJ16","Left"},
	{"AAAJ17","Right"},
	{"AAAJ18","Enable"},

 	{"AAAJ19","Regional"}, 

	{"AAAJ20","Baud: "}, 
	{"AAAJ21","Parity: "}, 
	{"AAAJ22","Stop Bits: "}, 
 	{"AAAJ23","Data Bits: "}, 
 	{"AAAJ25","Landscape: "}, 
	{"AAAJ24","Portrait: "}, 
 	{"AAAJ26","Paper: "}, 
	{"Letter","Letter"}, 
	{"A4","A4"}, 
//# Touch Screen Calibration
 	{"AAAJ30","Touch Screen Calibration"}, 
//# Windows Print 	
 	{"AAAJ27","Add Printer"}, 
//# IrDA 	
	{"AAAJ31","IrDA Power"}, 
 	{"AAAJ32","Enabled"}, 
// Keyboard layout option	
	{"AAAJ33","Use US Keyboard Layout"}, 
	{"AAAJ48","Multiple Application Support"},

 	{"AAAJ34","Applying language settings."}, 
 	{"AAAJ35","You need to reboot in order to use the new language settings."}, 
 	{"AAAJ36","Do you want to reboot now?"}, 
	{"AAAJ37","Date & Time"}, 
	{"AAAJ40","Remote Control"}, 
	{"AAAJ41","Help"}, 
	{"AAAJ42","Auto Pause"},
	{"AAAJ43","Debug"},
	{"AAAJ44","Show Active Battery"},
	{"AAAJ45","Serial Plugin Init"},
	{"AAAJ46","Windows Desktop"},
	{"AAAJ47","OTP"},
	{"AAAJ49","Brightness/Volume Control"},
	{"AAAJ50","Remote IP Address:"},
	
// Application bar
	{"AAA","Application"},
	{"AAB","Discovery"},
	{"AAC","Discover"},
	{"AAD","Construct {0} of {1}"},
	{"AAE","Configure"},
	{"AAF","Complete"},
	{"AAAF","CANCEL"},
	{"AAAG","FINISH"},
	{"AAAH","NEXT >>"},
	{"AAAI","<< BACK"},
	{"AAAA1","Initializing..."},
	
//# Theme related button	
	{"AAAAx1","Open"},
	{"AAAAx2","Save"},

// Color themes
	{"Default.theme","Default"},
	{"Green Apple.theme","Green Apple"},
	{"Aqua.theme","Aqua"},
	{"Night.theme","Night"},
	{"Midnight.theme","Midnight"},
	{"Twilight.theme","Twilight"},
	{"Green in Blue.theme","Green in Blue"},
	{"Ocean.theme","Ocean"},
	{"Cobalt.theme","Cobalt"},
	{"Ultramarine.theme","Ultramarine"},
	{"Emerald.theme","Emerald"},
	{"Orange Crush.theme","Orange Crush"},
	{"Grape.theme","Grape"},
	{"Scarlet.theme","Scarlet"},
	{"Slate Blue.theme","Slate Blue"},
// corning	
	{"CCP00","No. Fibers: "},
	{"CCP01","Length: "},
	{"CCP02","No. Splices: "},
	{"CCP03","Expected"},
	
// general	
	{"GEN1","Select All"},
	{"GEN2","Clear All"},
	{"OTA", "OTA"},
	{"XTA", "XTA"},
	{"ORL", "ORL"},
	{"PMD", "PMD"},
	{"UTILITIES", "UTILITIES"},
	
// factory	
	{"10GIGE", "10GIGE"},
	{"FIBRECHANNEL", "FIBRECHANNEL"},
// CTR Name
	{"CNTRL1", "d"},
// No enabled viewer
	{"AP5", "No viewers are enabled in the setup."},
	{"AP6","No modules were discovered."},
	{"TSP1","Changes to enabled viewers will not take effect until next reboot"},
// Viewer Start Number
  	{"AFN02", "Start:"},
// Viewer Numerics Added  
  	{"AFN03", "Optional:"},
  	{"AFN04", "Extension:"},
// Viewer Numerics Added  
  	{"AFN05", "Digits:"},
// Viewer Numerics Added
  	{"AFN06", "Repeat:"}, 
// Viewer Path for autoStart
  	{"AFN07", "Base File Name:"}, 	
// Viewer path for autoStart
  	{"AFN08", "Path and Filename:"}, 	   	 
  	{"AFN09", "Select a folder to store your files in"},  
  	{"AFN10", "A->B"}, 
  	{"AFN11", "B->A"},
  	{"AFN12", "Set Path"},
	{"AFN13", "Set Active"},
  	{"AFN14", "Site A"},
  	{"AFN15", "Site B"},
// Site Fields
  	{"AFN16", "Direction"},
  	{"AFN17", "DOS 8.3 Format"},
  	{"AFN18", "Sequence Options"},
  	{"AFN19", "Optional Fields"},
// Available Fields label
  	{"AFN20", "Arrange fields to format filename"},
// Active list
	{"AFN21", "Path"},       
// format editor
	{"AFN22", "Path and Filename"},
	{"AFN23", "Base File Name Template"},	
	{"AFN24", "From - To"},
	{"AFN25", "Wavelength"},
	{"AFN26", "Sequence"},

//# Explorer String
	{"E","Explorer"},
	{"CC3","File:"},

 	{"CC4","NOT SAVED"},
 	{"CC5","ERROR"},

//# hardware info
	{"CC6","Controller"}, 
	{"CC7","Bay Adapter"}, 
	{"CC8","Power Supply"}, 
	{"CC9","Talkset"},
	{"CC10","S/N:"},
	{"CC11","Part No.:"},
	{"CC12","Model:"},
	
//# Adobe
	{"Adobe Acrobat Reader","Adobe Acrobat Reader"},
	{"Adobe Acrobat PDF Reader","Adobe Acrobat PDF Reader"},
	{"FibreChannelViewer",			"FibreChannelViewer"},
	{"Fibre Channel Viewer",		"Fibre Channel Viewer"},
	{"FibreChannelLinkTest",		"FibreChannelLinkTest"},
	{"Fibre Channel Link Test", 	"Fibre Channel Link Test"},
	{"FibreChannelAnalyzer",		"FibreChannelAnalyzer"},
	{"Fibre Channel Analyzer",		"Fibre Channel Analyzer"},

	{"NetWorks",					"NetWorks"},
	{"Anritsu NetWorks",				"Anritsu NetWorks"},
//# (OSA)
	{"SoftView",					"SoftView"},
	{"Corning SoftView",			"Corning SoftView"},
//# (OTDR)
 	{"Standard",				"Standard"},
 	{"VFL",					"VFL"},
 	{"Fault Locate",			"Fault Locate"},
//# (Analog MW)
 	{"AMW",					"AMW"},
//# (Talkset)
  	{"LTS",					"LTS"},
//# (Transmitter Utility)
	{"Transmitter Utility",		"Transmitter Utility"},
//# (Phase CD)
	{"Phase CD",				"Phase CD"},
//# (ORL Application)
	{"ORL Application",				"ORL Application"},
//# (OTDR CD)
	{"OTDR CD",				"OTDR CD"},
	{"TGEN",				"TGEN"},
	{"RFC2544",				"RFC2544"},
	{"Ping",				"Ping"},
	{"Reflector",				"Reflector"},
	{"PMD 160",				"PMD 160"},
	{"OSA",				"OSA"},
	{"Ethernet Monitor",				"Ethernet Monitor"},

	{"TSP2","Enabled Viewers"},
	
//# PDF Viewer
	{"POPPDF0",					"Save PDF File As"},
	{"POPPDF1",					"Write"},
	{"POPPDF2",					"Filename:"},
	
	{"POPPDF3",					"Please select a folder"},
	{"POPPDF4",					"Please enter a file name"},
	{"POPPDF5",					"File name exists. Want to overwrite?"},

//Message to users regarding path and filename 
//length restrictions.
	{"POPPDF6",
		"The combined file name and path length for the PDF file is \n"+
		"limited to 127 characters. Please change path and/or file name."},


//# Explorer New Folder
	{"EX12",				"New Folder Name:"},
	{"EX13",				"exists in"},
	{"EX14",				"Please type in a different name"},
	{"EX15",				"Conflict in folder Name"},

//# MSG Non-generic Error Data
  {"MSG1",  				"Restart"},
  {"MSG2",              "New Hardware detected"},
  {"MSG3",  				"This software requires a screen resolution of at least 1024*768 to run"},
  {"MSG4",  				"Please increase your resolution and restart the application"},
  {"MSG5",  				"Screen Resolution too small"},
  {"MSG6",  				"For optimum performance and proper screen refreshing, it may be necessary to set the Windows XP theme to Classic style."},
  {"MSG7",  				"Warning"},
  {"MSG8",  				"Do not show it again."},
  {"MSG9",  				"OK"},
  
  //Tab Title
  {"PRINT_OPT_1",				"Print Options"},
  {"PRINT_OPT_2",				"Include Header"},
  {"PRINT_OPT_3",				"Include Title Page"},
  {"PRINT_OPT_4",				"Edit"},
  {"PRINT_OPT_5",				"Header Logo Section"},
  {"PRINT_OPT_6",				"None"},
  {"PRINT_OPT_7",				"Corning"},
  {"PRINT_OPT_8",				"Anritsu"},
  {"PRINT_OPT_9",				"Custom"},
  {"PRINT_OPT_10",				"Browse"},
  {"PRINT_OPT_11",				"Header Logo Selection"},
  

{"TITLE_PAGE_1",				"Title Page Configuration"},
{"TITLE_PAGE_2",				"Page Title:"},
{"TITLE_PAGE_3",				"Title"},
{"TITLE_PAGE_4",				"Include Instrument Information"},
{"TITLE_PAGE_5",				"Instrument Info"},
{"TITLE_PAGE_6",				"Section 1 Title:"},
{"TITLE_PAGE_7",				"Section 1 Entries"},
{"TITLE_PAGE_8",				"Section 2 Title:"},
{"TITLE_PAGE_9",				"Section 2 Entries"},
{"TITLE_PAGE_10",				"Comments"},
{"TITLE_PAGE_11",				"Load"},
{"TITLE_PAGE_12",				"Save"},
{"TITLE_PAGE_13",				"Clear All"},

  { "BAY.DLG.CHOOSE.MODULE" , "Choose Test Module:" } ,
  { "BAY.PANEL.IDLE","IDLE"},
             
            
      //End of resources
   };

   /**
    * Gets the keys and values of the Locale-specific resources.
    */
   @Override
   public Object[][] getContents()
   {
      // Returns the shared array itself, not a copy. ListResourceBundle reads it only once, when
      // it first builds its lookup map. Entries replaced in the array after that point do not
      // change what lookups return.
      return contents;
   }

}
