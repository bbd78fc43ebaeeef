package com.telromex.cma5000.ont.ut.instrumentLTS;

/**
 * Here is where all resource keys are stored.
 * A special class is written that has the keys as String objects.
 * There are also 2 special keys:
 *   LONG_DESCRIPTION used to track the instrument long description
 *     that is displayed in the about dialog box.
 *   INSTRUMENT_TITLE used to track the instrument title
 */
class ResKeys {
    // Instrument title and long description resource keys
    static final String INSTRUMENT_TITLE = "F0";
    /**
     * Each value is a lookup key passed to Res.getStringResource, not display text; changing a
     * value breaks the lookup unless the resource entry is renamed with it.
     */
    static final String LONG_DESCRIPTION = "F1";
    static final String HELP_TAB = "F2";
    static final String CONFIGURATION_TAB = "F3";
    
    // Generic (shorter) phrases
    static final String ORIG     = "G01";
    /**
     * Generic keys use two-digit numbers, so "G01" and "G1" would be different keys; new entries
     * should keep their group's width.
     */
    static final String OFF      = "G02";
    static final String NA       = "G03";
    static final String LOAD_SAVE= "G04";
    static final String COLUMN_A = "G05";
    static final String COLUMN_B = "G06";
    static final String OK       = "G07";
    static final String CANCEL   = "G08";
    static final String ERROR    = "G09";
    static final String REFERENCE = "G10";
    static final String THRESHOLD = "G11";
    static final String DIRECTION = "G12";
    
        // Key next and key previous
    static final String KEY_NEXT = "G13";
    static final String KEY_PREVIOUS = "G14";
    static final String SAVE_AS  = "G15";
    static final String LOAD     = "G16";
    static final String SAVE     = "G17";
    static final String FILE     = "G18";
    static final String HEADER   = "G19";
    static final String PASS     = "G20";
    static final String FAIL     = "G21";
    
    // Units strings
    static final String UNIT_NM  = "U0";
    /**
     * Unit keys use a single digit.
     */
    static final String UNIT_DBM = "U1";
    static final String UNIT_DB  = "U2";
    static final String UNIT_DBR = "U3";
    static final String UNIT_MW  = "U4";
    static final String UNIT_UW  = "U5";
    static final String UNIT_NW  = "U6";
    static final String UNIT_HZ  = "U7";
    
    // Optical modes
    static final String OM_CW    = "OM0";
    /**
     * Optical mode keys, numbered from OM0.
     */
    static final String OM_1K_HZ = "OM1";
    static final String OM_2K_HZ = "OM2";
    
    // Arrow modes
    static final String AM_OFF   = "AM0";
    /**
     * Arrow mode keys, numbered from AM0.
     */
    static final String AM_LEFT  = "AM1";
    static final String AM_RIGHT = "AM2";
    static final String AM_UP    = "AM3";
    static final String AM_DOWN  = "AM4";
    static final String AM_NEXT  = "AM5";
    static final String AM_NEXT_AVAILABLE = "AM6";

    // Fiber types strings
    static final String FT_CMA5000    = "FT1";
    /**
     * Fiber type keys start at FT1, not FT0.
     */
    static final String FT_CMA4000    = "FT2";
    static final String FT_CORNING500 = "FT3";
    static final String FT_CORNING340 = "FT4";
    
    /**
     * Panel label keys, two-digit and numbered from P00.
     */
    static final String PANEL_OUTPUT_MODE    = "P00";
    static final String PANEL_OUTPUT_WLEN    = "P01";
    static final String PANEL_WLEN           = "P02";
    static final String PANEL_REFERENCE      = "P03";
    static final String PANEL_OFFSET         = "P04";
    static final String PANEL_PF_THRESHOLD   = "P05";
    static final String PANEL_PF_STATUS      = "P06";
    static final String PANEL_FILE_NAME      = "P07";
    static final String PANEL_UNSAVED        = "P08";
    static final String PANEL_ASK_AGAIN      = "P09";
    
    // Pass fail dialog labels
    static final String SET_THRESHOLD_LABEL     = "PCP0";
    static final String SET_ALL_THRESHOLDS_LABEL= "PCP1";
    static final String UNDO_READING_LABEL      = "PCP2";
    static final String DELETE_READING_LABEL    = "PCP3";
    
    // Reference labels
    static final String LOCK_LABEL  = "PR0";
    static final String CLEAR_LABEL = "PR1";
    static final String SET_LABEL   = "PR2";
    
    // Pass fail readme messages
    static final String OVER_LABEL  = "PVCR0";
    static final String UNDER_LABEL = "PVCR1";
    static final String NREF_LABEL  = "PVCR2";
    static final String NTH_LABEL   = "PVCR3";
    
    //Panel Softkeys
    static final String SOFTKEY_LAYER0_SOURCE_WAVELENGTH = "SKL0-0";
    /**
     * Softkey keys encode the layer after "SKL" and the position after the dash, e.g. "SKL0-3" is
     * layer 0, position 3.
     */
    static final String SOFTKEY_LAYER0_METER_WAVELENGTH = "SKL0-1";
    static final String SOFTKEY_LAYER0_SOURCE_SELECT  = "SKL0-2";
    static final String SOFTKEY_LAYER0_ENABLE_WL    = "SKL0-3";
    static final String SOFTKEY_LAYER0_REF   = "SKL0-4";
    static final String SOFTKEY_LAYER0_THRESHOLD = "SKL0-5";
    static final String SOFTKEY_LAYER0_DIRECTION = "SKL0-6";
    static final String SOFTKEY_LAYER0_MORE  = "SKL0-7";
    
    /**
     * Layer 1 softkeys, numbered from SKL1-0.
     */
    static final String SOFTKEY_LAYER1_FUNCTION_NEW = "SKL1-0";
    static final String SOFTKEY_LAYER1_FUNCTION_TEST = "SKL1-1";
    static final String SOFTKEY_LAYER1_FUNCTION_DELETE = "SKL1-2";
    static final String SOFTKEY_LAYER1_MORE = "SKL1-3";
    
    // Config tab labels
    static final String ENABLE_PASS_FAIL_LABEL = "S00";
    /**
     * Config tab label keys, two-digit from S00.
     */
    static final String SOURCE_FOLLOWS_METER_LABEL = "S01";
    static final String TEST_MODE_LABEL = "S02";
    static final String THREE_DIGIT_LABEL = "S03";
    static final String TWO_DIGIT_LABEL = "S04";
    static final String LOSS_DISPLAY_LABEL = "S05";
    static final String AUTO_ADVANCE_LABEL = "S06";
    static final String ENABLE_SEARCH_LABEL = "S07";
    static final String FILE_SAVE_LABEL = "S08";
    static final String WLEN_OFFSET_LABEL = "S09";
    static final String TEST_AUTO_ADVANCE_LABEL = "S10";
    static final String AUTO_NAVIGATION_LABEL = "S11";

    // Header tab labels
    static final String NAME_LABEL          = "I00";
    /**
     * Header tab label keys, two-digit from I00 through I17.
     */
    static final String STREET_LABEL        = "I01";
    static final String CITY_LABEL          = "I02";
    static final String STATE_LABEL         = "I03";
    static final String BUILDING_LABEL      = "I04";
    static final String ROOM_LABEL          = "I05";
    static final String CONTACT_LABEL       = "I06";
    static final String PHONE_LABEL         = "I07";
    static final String RACK_LABEL          = "I08";
    static final String PANEL_LABEL         = "I09";
    static final String TRAY_LABEL          = "I10";
    static final String FIBER_TYPE_LABEL    = "I11";
    static final String FIBER_COUNT_LABEL   = "I12";
    static final String CONNECTOR_TYPE_LABEL= "I13";
    static final String NOTES_LABEL         = "I14";
    static final String LOCATION_A_LABEL    = "I15";
    static final String LOCATION_B_LABEL    = "I16";
    static final String DATE_TIME_LABEL     = "I17";
    
    /**
     * Message keys, two-digit from M00; the trailing notes say where each message is used.
     */
    static final String MESSAGE_TITLE                  = "M00";
    static final String MESSAGE_NOT_SAVED              = "M01";
    static final String MESSAGE_NOT_SAVED_DISMISS      = "M02";
    static final String MESSAGE_DELETE_LAST_TEST       = "M03"; // Delete last test message
    static final String MESSAGE_WLEN_DIRECTION         = "M04"; // Wlen direction message
    static final String MESSAGE_ERROR_UNDO             = "M05"; // Undo values message
    static final String MESSAGE_DELETE_READING         = "M06"; // Delete values/cell message
    static final String MESSAGE_CELL_READONLY          = "M07"; // ReadOnly message
    static final String MESSAGE_NO_DATA                = "M08"; // Not enough test data message
    static final String MESSAGE_INVALID_DATA           = "M09"; // Unable to check error due to invalid test data
    static final String MESSAGE_DELETE_WLEN_DIR        = "M10"; // Delete wlen/dir
    static final String MESSAGE_NAME_LENGTH            = "M11"; // Name length
    static final String MESSAGE_OPERATION_DISABLED     = "M12"; // Unable to call handler init/end
    static final String MESSAGE_SELECT_FILE            = "M13"; // Select file message
    static final String MESSAGE_ONLY_ONE_FILE          = "M14"; // Only one file found
    static final String MESSAGE_SELECT_VALID_FILE      = "M15"; // Select valid file
    static final String MESSAGE_SELECT_PATH            = "M16"; // Select path
    static final String MESSAGE_SPECIFY_VALID_FILE     = "M17"; // Specify valid file
    static final String MESSAGE_OVERWRITE              = "M18"; // File already exists
    static final String MESSAGE_UNSAVED_FILE_WARNING   = "M19"; // Load job but data not saved
    static final String MESSAGE_NO_WLEN_WARNING        = "M20"; // No wavelengths
    static final String MESSAGE_ADD_WLEN_WARNING       = "M21"; // Missing test results
    static final String MESSAGE_WLEN_NOT_IN_TABLE      = "M22"; // Reading w/ wlen that's beyond the range of wavelengths displayed
    

    /**
     * All members are static constants, so no instance is needed.
     */
    private ResKeys() {
        // This class is not instantiable
    }
}
