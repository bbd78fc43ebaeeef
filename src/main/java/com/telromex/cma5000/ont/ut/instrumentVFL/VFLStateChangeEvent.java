/*
 * A VFL-specific state-change event type that only passes its source to the framework event.
 */
package com.telromex.cma5000.ont.ut.instrumentVFL;

import com.telromex.cma5000.ont.ut.framework.InstrumentStateChangeEvent;

public class VFLStateChangeEvent
	extends InstrumentStateChangeEvent {
	public VFLStateChangeEvent(Object source) {
		super(source);
	}
}
