package com.telromex.cma5000.ont.ut.framework;

/**
 * Event of the test plan wizard: finished, canceled, or moved to another page.
 */
public class OTPTestPlanWizardEvent extends OTPTestPlanEvent {
	/** Page the wizard moved to; -1 when the event is not a page change. */
	private int page = -1;

	public OTPTestPlanWizardEvent(Object testPlan) {
		super(testPlan);
	}

	public OTPTestPlanWizardEvent(Object testPlan, int pageIndex) {
		super(testPlan);
		page = pageIndex;
	}

	public int getPage() {
		return page;
	}
}
