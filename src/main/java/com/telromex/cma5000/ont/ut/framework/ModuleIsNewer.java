/*
 * Pairs a PlugIn with its revision strings, preformatted for display. Each revision string becomes
 * one bracketed line.
 */
package com.telromex.cma5000.ont.ut.framework;

class ModuleIsNewer {
	private PlugIn plugIn;
	private String formattedRevisionLevel;

	ModuleIsNewer(PlugIn plugIn, String[] revisionLevel) {
		this.formattedRevisionLevel = "";
		this.plugIn = plugIn;
		// Null or empty input yields an empty formatted string.
		if (revisionLevel == null || revisionLevel.length == 0)
			revisionLevel = new String[0];
		int numRevisionStrings = revisionLevel.length;
		// {"1.2","3"} becomes "[1.2]\n[3]\n", so the result always ends with a newline when there
		// is at least one entry.
		for (int i = 0; i < numRevisionStrings; i++)
			formattedRevisionLevel = new StringBuffer().append(formattedRevisionLevel).append("[").append(revisionLevel[i]).append("]\n").toString();
	}

	String getRevisionLevel() {
		return formattedRevisionLevel;
	}

	PlugIn getPlugIn() {
		return plugIn;
	}
}
