/*
 * Shows a modal warning with a title, a message and a caller-chosen set of answer buttons, plus an
 * optional "do not show again" check box, then reports which button closed it. Because the dialog
 * is modal, a caller's show() blocks until a button handler disposes the dialog. After that,
 * getStatus() and isSuppressed() read what was recorded. Every control shares this object as its
 * listener, and actionPerformed maps the event source to one of the OPTION_ codes.
 */
package com.telromex.cma5000.ont.ut.instrumentLTS;

import com.telromex.cma5000.ont.ut.framework.CMA5000JDialog;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

public class PopWarning extends CMA5000JDialog implements ActionListener {

  /**
   * Answer codes that actionPerformed stores in m_status.
   */
  static final int OPTION_CANCEL       = 0;
  static final int OPTION_OK           = 1;
  static final int OPTION_YES          = 2;
  static final int OPTION_NO           = 3;
  static final int OPTION_YESALL       = 4;
  static final int OPTION_NOALL        = 5;
  static final int OPTION_SUPPRESS     = 6;

  /**
   * An int field starts at 0, which equals OPTION_CANCEL, so closing the dialog without pressing
   * any button reads as cancel.
   */
  private int m_status;
  /**
   * Mirrors the check box state, and is updated only when the check box fires an action event.
   */
  private boolean m_suppress;

  private JPanel panel;
  private JLabel label;
  JTextArea jTextAreaMessage;
  private JCheckBox checkBoxSuppress;
  private JButton buttonOk, buttonCancel, buttonYes, buttonYesall, buttonNo, buttonNoall;
  private JPanel buttonPanel;


  /**
   * Each boolean decides whether its control is added at all. Controls appear left to right in a
   * fixed order: check box, Ok, Cancel, Yes, Yes To All, No, No To All. The argument order does
   * not change this.
   */
  public PopWarning(boolean ok, boolean cancel, boolean yes, boolean yesall, boolean no, boolean noall,
      boolean suppress, String message, String title) {
    setResizable(true);
    setModal(true);

    // Components
    panel = new JPanel(new BorderLayout());
    label = new JLabel(title);
    label.setHorizontalAlignment(SwingConstants.CENTER);
    label.setFont(LTS.COMMONFONT);
    jTextAreaMessage = new JTextArea(message);
    jTextAreaMessage.setEditable(true);
    checkBoxSuppress = new JCheckBox("Do not show this message again", false);
    buttonOk = new JButton("Ok");
    buttonCancel = new JButton("Cancel");
    buttonYes = new JButton("Yes");
    buttonYesall = new JButton("Yes To All");
    buttonNo = new JButton("No");
    buttonNoall = new JButton("No To All");
    buttonPanel = new JPanel();

    // Listeners
    checkBoxSuppress.addActionListener(this);
    buttonOk.addActionListener(this);
    buttonCancel.addActionListener(this);
    buttonYes.addActionListener(this);
    buttonYesall.addActionListener(this);
    buttonNo.addActionListener(this);
    buttonNoall.addActionListener(this);

    // Add components
    if (suppress) buttonPanel.add(checkBoxSuppress);
    if (ok) buttonPanel.add(buttonOk);
    if (cancel) buttonPanel.add(buttonCancel);
    if (yes) buttonPanel.add(buttonYes);
    if (yesall) buttonPanel.add(buttonYesall);
    if (no) buttonPanel.add(buttonNo);
    if (noall) buttonPanel.add(buttonNoall);
    panel.add(label, BorderLayout.NORTH);
    panel.add(jTextAreaMessage, BorderLayout.CENTER);
    panel.add(buttonPanel, BorderLayout.SOUTH);
    getContentPane().add(panel);
    pack();
  }

  public void actionPerformed(ActionEvent e) {
    // The check box only records its state and leaves the dialog open. Every button disposes the
    // dialog and stores its code, which lets a blocked modal show() return so the caller can read
    // the status.
    if (e.getSource() == checkBoxSuppress) {
      m_suppress = checkBoxSuppress.isSelected();
    } else if (e.getSource() == buttonCancel) {
      dispose();
      m_status = OPTION_CANCEL;
    } else if (e.getSource() == buttonNo) {
      dispose();
      m_status = OPTION_NO;
    } else if (e.getSource() == buttonNoall) {
      dispose();
      m_status= OPTION_NOALL;
    } else if (e.getSource() == buttonOk) {
      dispose();
      m_status = OPTION_OK;
    } else if (e.getSource() == buttonYes) {
      dispose();
      m_status = OPTION_YES;
    } else if (e.getSource() == buttonYesall) {
      dispose();
      m_status = OPTION_YESALL;
    }
  }

  public boolean isSuppressed() {
    return m_suppress;
  }

  public int getStatus() {
    return m_status;
  }

  /**
   * Manual demo: shows a Yes / Yes To All / No prompt with the suppress box, and logs the answer
   * once the modal show() returns.
   */
  public static void main(String[] args) {
    PopWarning dlg = new PopWarning(false,false, true, true, true, false, true, "Are you sure you want to set the reference?", "Warning");
    dlg.show();
    Log.log("status=" + dlg.getStatus() + " suppressed=" + dlg.isSuppressed());
  }
}
