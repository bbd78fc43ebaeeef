/*
 * Print setup dialog built from a title, a PopSetupPrintPanel bound to the given OTDRProperties,
 * an on-screen keyboard when no physical keyboard exists, and OK and Cancel buttons. Both buttons
 * only hide the dialog, so one instance can be shown again. OK also calls updateProperties on the
 * panel, and the header, colour and margin getters read the panel's current values. Each showing
 * refreshes the panel, and each hiding resets the on-screen keyboard's sticky keys.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import com.telromex.cma5000.ont.ut.framework.Keyboard;
import com.telromex.cma5000.ont.ut.framework.KeyboardPanel;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;

/**
 * @see otdrBase
 */
public class PopPrint extends PopScreen implements ActionListener {
  private PButton btnOk;
  private PButton btnCancel;
  private PopSetupPrintPanel printPanel;

  /**
   * Stays null when a physical keyboard is present; setVisible relies on this to decide whether
   * sticky keys need resetting.
   */
  private KeyboardPanel keyboardPanel = null;

  private boolean isCancelled = false;


  public PopPrint(OTDRProperties p) {
    PLabel lblCurrentView = new PLabel(this, otdrBaseRes.getStringResource("PRT7"), JLabel.CENTER);

    JSeparator separator = new JSeparator(JSeparator.HORIZONTAL);

    JPanel panelTitle = new JPanel(new BorderLayout());
    panelTitle.add(lblCurrentView);
    panelTitle.add(separator, BorderLayout.SOUTH);

    btnOk = new PButton(this, otdrBaseRes.getStringResource("L15"));
    btnCancel = new PButton(this, otdrBaseRes.getStringResource("L16"));
    btnOk.addActionListener(this);
    btnCancel.addActionListener(this);

    printPanel = new PopSetupPrintPanel(p);

    JPanel panelButton = new JPanel(new GridLayout(1, 2));
    panelButton.add(btnOk);
    panelButton.add(btnCancel);

    // add panels
    JPanel mainPanel = new JPanel();
    mainPanel.setLayout(new BoxLayout(mainPanel,BoxLayout.Y_AXIS));
    mainPanel.add(panelTitle);
    mainPanel.add(printPanel);

    JPanel panelKeyBoard= new JPanel(new BorderLayout());
    panelKeyBoard.add(mainPanel);

    if (!Keyboard.hasPhysicalKeyboard()) {
      keyboardPanel = new KeyboardPanel();
      keyboardPanel.setPreferredSize(KeyboardPanel.getOptimalSize());
      panelKeyBoard.add(keyboardPanel,BorderLayout.SOUTH);
    }
    JPanel panelContent = new JPanel(new BorderLayout());
    panelContent.add(panelKeyBoard);
    panelContent.add(panelButton,BorderLayout.SOUTH);

    getContentPane().add(panelContent);
    pack();

    // center the dialog
    center(CENTERED_SCREEN);
  }

  boolean isCancel() {
    return isCancelled;
  }

  public void actionPerformed(ActionEvent e) {
    // Cancel only sets the flag; this method writes nothing back to the properties in that case.
    if (e.getSource() == btnCancel)
      isCancelled = true;
    if (e.getSource() == btnOk) {
      isCancelled = false;
      printPanel.updateProperties();
    }

    // Any button hides rather than disposes, so isCancel and the getters stay usable after the
    // dialog closes.
    setVisible(false);
  }

  String getHeader1() { return printPanel.getHeader1(); }
  String getHeader2() { return printPanel.getHeader2(); }
  String getHeader3() { return printPanel.getHeader3(); }
  boolean isColor() { return printPanel.isColor(); }
  double getLeftMargin() { return printPanel.getLeftMargin(); }
  double getTopMargin() { return printPanel.getTopMargin(); }

  public void setVisible(boolean v) {
    super.setVisible(v);

    if (v) {
      // The panel is refreshed every time the dialog becomes visible, not only once at
      // construction.
      printPanel.refresh();
    } else if (keyboardPanel != null){
      KeyboardPanel.resetStickyKeys();
    }
  }
}
