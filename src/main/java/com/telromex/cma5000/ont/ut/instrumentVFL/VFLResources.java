package com.telromex.cma5000.ont.ut.instrumentVFL;

import java.util.ListResourceBundle;

/**
 * Default-language text of the VFL instrument, looked up by the keys of <code>ResKeys</code>.
 */
public class VFLResources extends ListResourceBundle {
	static final Object[][] contents = new String[][] {

		// LOCALIZE THIS

		{"A0", "Visual Fault Locator"},
		{"A1", "Turns the module's red laser on, off or blinking to find faults by eye"},
		{"A2", "Help"},
		{"SKL0-0", "Mode"},
		{"SKL0-1", "Timeout"},
		{"L0", "Output mode"},
		{"L1", "Timeout mode"},
		{"L2", "Timeout value"},
		{"L3", "Current timeout"},
		{"M0", "On"},
		{"M1", "Off"},
		{"M2", "Blink"},
	};

	public Object[][] getContents() {
		return contents;
	}
}
