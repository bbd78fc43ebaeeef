/*
 * Callbacks for wizard cancel, finish and page changes, fired by OTPTestPlan's button listener.
 */
package com.telromex.cma5000.ont.ut.framework;

public interface OTPTestPlanWizardListener {
	void testPlanCanceled(OTPTestPlanWizardEvent e);
	void testPlanFinished(OTPTestPlanWizardEvent e);
	void testPlanPage(OTPTestPlanWizardEvent e);
}
