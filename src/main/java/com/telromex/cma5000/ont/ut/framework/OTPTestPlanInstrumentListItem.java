/*
 * Combo box entry wrapping an instrument factory; it displays the factory's technology and
 * application label.
 */
package com.telromex.cma5000.ont.ut.framework;

class OTPTestPlanInstrumentListItem {
	private InstrumentFactory factory;
	OTPTestPlanInstrumentListItem(InstrumentFactory factory) {
		this.factory = factory;
	}
	InstrumentFactory getInstrumentFactory() { return factory; }
	public String toString() { return factory.getTechnologyAppLabel(); }
}
