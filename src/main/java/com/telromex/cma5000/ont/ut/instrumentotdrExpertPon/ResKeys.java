/*
 * Lookup codes that the OTDRClassicPonResources bundles share as their keys.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrExpertPon;

class ResKeys {
    private ResKeys() { }
    static final String INSTRUMENT_TITLE = "IN1";
    static final String INSTRUMENT_LONG_DESCRIPTION = "IN2";
    static final String INSTRUMENT_MESSAGE1 = "IN3"; 
}
