package com.telromex.cma5000.ont.ut.framework;

/**
 * The listener interface for receiving the Test Project Wizard events.
 */
interface OTPProjectWizardListener {

    /** 
     * Invoked if the wizard has been canceled.
     */
    void canceled();

    /** 
     * Invoked if the wizard has finished successfully.
     */
    void finished();

}
