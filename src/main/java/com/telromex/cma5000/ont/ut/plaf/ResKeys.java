package com.telromex.cma5000.ont.ut.plaf;

/**
 * Defines internal keys for accessing localized resources (used to
 * implement language and locale support).
 */
class ResKeys {

    /**
     * String key name for the pluggable look and feel Base component
     */
    static final String PLAF_NAME_BASE = "Base";
}
