package com.telromex.cma5000.ont.ut.framework;

/*
 * Power setting value meaning the parameters for a power source should not
 * be updated.
 */
public interface POWER_SETTING_IGNORE {
    /**
     * The cast keeps the low 16 bits, so the value is -1 (0xFFFF as a short).
     */
    static final short value = (short)0xFFFFFFFF;
}
