/*
 * Holds the lookup keys that this package passes to Res.getStringResource for its title,
 * description, softkey captions, panel labels and output mode names. The private constructor keeps
 * the class from being instantiated.
 */
package com.telromex.cma5000.ont.ut.instrumentVFL;

/**
 * Class containing resource keys used by this package's classes.
 *
 */
class ResKeys
{
    static final String INSTRUMENT_TITLE    = "A0";
    static final String LONG_DESCRIPTION    = "A1";
    static final String HELP_TAB    		= "A2";
    static final String SOFTKEY_LAYER0_MODE = "SKL0-0";
    static final String SOFTKEY_LAYER0_TIMEOUT = "SKL0-1";
    static final String OUTPUT_MODE_LABEL       = "L0";
    static final String TIMEOUT_MODE_LABEL      = "L1";
    static final String TIMEOUT_VALUE_LABEL     = "L2";
    static final String CURRENT_TIMEOUT_LABEL   = "L3";
    
    /**
     * MODE_OFF also supplies the initial text of both the output mode label and the timeout mode
     * label in VFLPanel.
     */
    static final String MODE_ON = "M0";
    static final String MODE_OFF = "M1";
    static final String MODE_MODULATE = "M2";
    
    private ResKeys() {}
}
