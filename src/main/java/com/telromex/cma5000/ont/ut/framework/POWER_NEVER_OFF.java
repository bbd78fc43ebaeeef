package com.telromex.cma5000.ont.ut.framework;

/*
 * Power setting value for a power source that should never be turned off.
 */
public interface POWER_NEVER_OFF {
    /**
     * Short zero; interface fields are implicitly public, static and final.
     */
    static final short value = (short)0;
}
