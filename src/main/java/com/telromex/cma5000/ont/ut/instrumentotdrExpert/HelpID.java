/*
 * Maps the softkeys and tabs of the classic OTDR screens to context-sensitive help topic keys. The
 * keys are held as package-private static final String constants, with no methods or state. Each
 * constant is set from a literal, so the compiler copies its value into every class of this
 * package that reads it, and changing a value means recompiling those readers too.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrExpert;

/****************************************************************************/
// Package: com.telromex.cma5000.ont.ut.instrumentotdrExpert *//
// File: HelpID.java *//
// *//
// Description: class contain string const/members that for Classic Instrument otdr HelpID textresource
/****************************************************************************/

//This is where we store all of our helpids
//that are used in the GUI elements


class    HelpID
{

    // For the softkeys (SK)
    static final String  SOFTKEY_MORE     = "csh_more_softkey_htm";
    /**
     * Tab constants are keyed per tab rather than per softkey; TRACE_TAB and ANALYSIS_TAB both
     * name trace graph topics, the second one specific to the analysis tab.
     */
    static final String  SOFTKEY_BACK     = "csh_back_softkey_htm";
    static final String  TRACE_TAB        = "csh_trace_graph_htm";
    static final String  ANALYSIS_TAB     = "csh_analysis_tab_trace_graph_htm";
    static final String  FILEMANAGER_TAB  = "";
    static final String  HELP_TAB         = "";


    // For the softkeys (SKS)
    static final String  SOFTKEY_PULSEWIDTH    =  "csh_pulsewidth_softkey_htm";
    /**
     * Each value follows the csh_<topic>_softkey_htm form used throughout, so a new softkey key
     * can be added in the same pattern; the constant names differ from the topic words in several
     * cases, such as RANGERESOL for range_resolution or AVGMODE for averaging_time.
     */
    static final String  SOFTKEY_RANGERESOL    =  "csh_range_resolution_softkey_htm";
    static final String  SOFTKEY_REALTIME      =  "csh_real_time_softkey_htm";
    static final String  SOFTKEY_AVGMODE       =  "csh_averaging_time_softkey_htm";
    static final String  SOFTKEY_WAVELENGTH    =  "csh_wavelength_softkey_htm";
    static final String  SOFTKEY_DISPPOINT     =  "csh_display_from_softkey_htm";
    static final String  SOFTKEY_AUTOTEST      =  "csh_test_softkey_htm";
    static final String  SOFTKEY_SHIFT         =  "csh_shift_softkey_htm";
    static final String  SOFTKEY_STACK         =  "csh_stack_softkey_htm";

    static final String  SOFTKEY_FLIP          =  "csh_flip_softkey_htm";
    static final String  SOFTKEY_ALIGN         =  "csh_align_softkey_htm";

    static final String  SOFTKEY_SETLSA        =  "csh_set_lsa_softkey_htm";
    static final String  SOFTKEY_LSADEFAULTS   =  "csh_set_lsa_defaults_softkey_htm"; // goes with SOFTKEY_SETLSA

    /**
     * Keys for event navigation and editing on the analysis screen, whose wording matches the
     * Previous, Next, Event, Cycle and Primary soft labels of the resource bundles.
     */
    static final String  SOFTKEY_CURSORS       =  "csh_cursors_softkey_htm";
    static final String  SOFTKEY_ANALYZE       =  "csh_analyze_softkey_htm";
    static final String  SOFTKEY_PREVEVENT     =  "csh_previous_event_softkey_htm";
    static final String  SOFTKEY_NEXTEVENT     =  "csh_next_event_softkey_htm";
    static final String  SOFTKEY_CYCLEPRIMARY  =  "csh_cycle_primary_softkey_htm";
    static final String  SOFTKEY_NEWEVENT      =  "csh_new_event_softkey_htm";
    static final String  SOFTKEY_EDITEVENT     =  "csh_edit_event_softkey_htm";
    static final String  SOFTKEY_DELETEEVENT   =  "csh_delete_event_softkey_htm";

    /**
     * Keys for the shift submenu, whose Shift, Reset, Cancel, Exit, Horizontal, Vertical and Both
     * labels sit under the SLS keys of the resource bundles.
     */
    static final String  SOFTKEY_HORIZONTAL    =  "csh_shift_horizontal_softkey_htm";
    static final String  SOFTKEY_RESETHORZ     =  "csh_reset_horizontal_softkey_htm";
    static final String  SOFTKEY_VERTICAL      =  "csh_shift_vertical_softkey_htm";
    static final String  SOFTKEY_RESETVERT     =  "csh_reset_vertical_softkey_htm";
    static final String  SOFTKEY_RESETBOTH     =  "csh_reset_both_softkey_htm";
    static final String  SOFTKEY_CANCEL        =  "csh_cancel_softkey_htm";
    static final String  SOFTKEY_EXIT          =  "csh_exit_softkey_htm";

    /**
     * Keys for the analyze submenu, next to the SLA soft labels Attenuate, At A, Clear Atten and
     * Calc ORL.
     */
    static final String  SOFTKEY_ATTENUATEATA  =  "csh_attenuate_at_a_softkey_htm";
    static final String  SOFTKEY_ATTENUATEALL  =  "csh_attenuate_at_a_softkey_htm";
    static final String  SOFTKEY_ATTENUATECLEAR=  ""; // TBD!!!
    static final String  SOFTKEY_CALCORL       =  "csh_calc_orl_softkey_htm";


}
