/*
 * Wizard page for test projects; setFocus queues the page itself on the Swing event thread, where
 * run requests default focus.
 */
package com.telromex.cma5000.ont.ut.framework;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public abstract class OTPTestProjectWizardPage extends JPanel implements Runnable {
  public OTPTestProjectWizardPage() { super(); }

  public abstract boolean checkPage();
  public void setFocus() {
    SwingUtilities.invokeLater(this);
  }
  public void run() { // Runnable implementation
    requestDefaultFocus();
  }
}
