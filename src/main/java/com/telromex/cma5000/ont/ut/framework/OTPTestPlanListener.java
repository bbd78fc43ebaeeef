/*
 * Callback for test plan events sent by OTPTestPlan.fireTestPlanEvent.
 */
package com.telromex.cma5000.ont.ut.framework;

public interface OTPTestPlanListener {
	void notify(OTPTestPlanEvent e);
}
