package com.telromex.cma5000.ont.ut.pluginstf;

/* Defines keys for plugin resource bundle. */
class ResKeys {

    /* Keys for titles. */
    static final String PLUGIN_TITLE_1 = "T1";
    static final String PLUGIN_TITLE_2 = "T2";

    /* Keys for statuses. */
    static final String PLUGIN_INIT = "P1";
    /**
     * Each key needs a matching row in Resources, or a lookup by it throws
     * MissingResourceException.
     */
    static final String PLUGIN_INIT_COMPLETE = "P2";
    static final String PLUGIN_INIT_FAILED = "P3";

    /**
     * Holds constants only; the private constructor prevents instantiation.
     */
    private ResKeys() {}
}
