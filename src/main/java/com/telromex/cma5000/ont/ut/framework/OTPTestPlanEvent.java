/*
 * Event carrying only its source, passed to OTPTestPlanListener.notify.
 */
package com.telromex.cma5000.ont.ut.framework;

import java.util.EventObject;

public class OTPTestPlanEvent extends EventObject {
	public OTPTestPlanEvent(Object source) {
		super(source);
	}
}
