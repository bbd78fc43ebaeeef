package com.telromex.cma5000.ont.ut.instrumentotdrBase;

/**
 * The pulse width chosen in the internal module's pulse width dialog, with its filter and gain
 * splice settings; the softkey handler applies them once the dialog reports a change.
 */
class pulsewidthStructure {
    static int pulseIndex = 0;
    static boolean isFilter = false;
    static boolean isGainSplice = false;
}
