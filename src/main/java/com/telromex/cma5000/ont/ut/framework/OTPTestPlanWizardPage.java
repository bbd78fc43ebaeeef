/*
 * Wizard page whose checkPage result decides whether Back, Next or Finish may proceed.
 */
package com.telromex.cma5000.ont.ut.framework;

import javax.swing.JPanel;

public abstract class OTPTestPlanWizardPage extends JPanel {
	public OTPTestPlanWizardPage() { super(); }
	public abstract boolean checkPage();
}
