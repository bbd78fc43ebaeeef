/*
 * Checked exception that adds no state; the message is optional.
 */
package com.telromex.cma5000.ont.ut.framework;

class MalformedPluginRequirementException extends Exception {
	MalformedPluginRequirementException() {
		super();
	}

	MalformedPluginRequirementException(String s) {
		super(s);
	}
}
