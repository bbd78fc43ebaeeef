package com.telromex.cma5000.ont.ut.framework;

/**
 * The listener interface for receiving OTP events related to projects.
 */
interface OTPProjectListener {

    /**
     * Called after the project's database is built and the project is in the list.
     */
    void projectAdded(OTPProject project);

}
