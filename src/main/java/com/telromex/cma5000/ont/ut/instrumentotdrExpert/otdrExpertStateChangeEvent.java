package com.telromex.cma5000.ont.ut.instrumentotdrExpert;

import com.telromex.cma5000.ont.ut.framework.InstrumentStateChangeEvent;

/**
 * Tells the state listeners of the Expert OTDR its new test state: 0 idle, 1 a test is starting,
 * 2 a test runs (the states of otdrBase).
 */
public class otdrExpertStateChangeEvent
	extends InstrumentStateChangeEvent {

	private int state;

	public otdrExpertStateChangeEvent(Object source, int state) {
		super(source);
		this.state = state;
	}

	public int getState() {
		return state;
	}
}
