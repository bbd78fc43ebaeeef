/*
 * List entry for a saved test plan file, using the test plan extension.
 */
package com.telromex.cma5000.ont.ut.framework;

import java.io.File;

class OTPTestPlanFileListItem extends FileListItem {
	OTPTestPlanFileListItem(File testPlanFile) { super(testPlanFile); }
	String getExtension() { return OTPTestPlan.getExtension(); }
}
