package com.telromex.cma5000.ont.ut.framework;

/**
 * Interface defining those owners of the OTP
 * able to opt-in to be notified of an OTP change in project status.
 */
interface OTPListener {

    /**
     * Activation state has changed 
     */
    void activation();

    /**
     * Project state has changed 
     */
    void projectChanged();
}
