/*
 * Swing panel for choosing a test plan. It shows a New button beside a combo box of instruments
 * that support test plans, a scrolling list of saved plan files, and Delete, Edit and Launch
 * buttons. No listeners are attached here; the buttons, list and combo box are package fields for
 * other code to wire. New is enabled only when some instrument supports test plans, decided once
 * at construction, while updateTestPlanList refreshes the list and the other three buttons.
 */
package com.telromex.cma5000.ont.ut.framework;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.TitledBorder;

public class OTPTestPlanPanel extends JPanel {
  JButton newBtn = new JButton();
  JPanel jPanel1 = new JPanel();
  TitledBorder titledBorder1;
  JComboBox instrumentComboBox;
  JScrollPane jScrollPane1 = new JScrollPane();
  JList testPlanList;
  JPanel jPanel2 = new JPanel();
  JButton deleteBtn = new JButton();
  JButton editBtn = new JButton();
  JButton launchBtn = new JButton();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  GridBagLayout gridBagLayout2 = new GridBagLayout();
  GridBagLayout gridBagLayout3 = new GridBagLayout();

  /**
   * A jbInit failure is printed, not thrown, so the panel may be incomplete; the bold font is
   * still applied to all four buttons.
   */
  public OTPTestPlanPanel() {
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
    Font font = deleteBtn.getFont();
    font = font.deriveFont(Font.BOLD);
    deleteBtn.setFont(font);
    editBtn.setFont(font);
    launchBtn.setFont(font);
    newBtn.setFont(font);
  }

  /**
   * Rescans the plan folder on each call. An empty folder gives an empty list and disables Edit,
   * Launch and Delete.
   */
  void updateTestPlanList() {
    Object[] testPlans = OTPTestPlan.getTestPlans();
    boolean hasTestPlans = !(testPlans.length == 0);
    testPlanList.setListData(testPlans);
    editBtn.setEnabled(hasTestPlans);
    launchBtn.setEnabled(hasTestPlans);
    deleteBtn.setEnabled(hasTestPlans);
  }

  private void jbInit() throws Exception {
    titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(134, 134, 134)),"Select Technology and Application");
    // Must exist before updateTestPlanList, which fills it.
    testPlanList = new JList();
    updateTestPlanList();
    Vector vlist = OTPTestPlan.getSupportingInstruments();
    instrumentComboBox = new JComboBox(vlist);
    newBtn.setEnabled(vlist.size() == 0 ? false : true);
    newBtn.setText("New TestPlan");

    this.setLayout(gridBagLayout3);
    jPanel1.setBorder(titledBorder1);
    jPanel1.setLayout(gridBagLayout2);
    jScrollPane1.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
    jPanel2.setLayout(gridBagLayout1);
    deleteBtn.setText("Delete");
    editBtn.setText("Edit");
    launchBtn.setText("Launch");

      instrumentComboBox.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 22));

    // Grid layout: row 0 holds New and the bordered combo box, row 1 the list, and row 2 the
    // button row; the list and button rows span both columns.
    this.add(jScrollPane1,    new GridBagConstraints(0, 1, 2, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(23, 45, 0, 41), 291, 90));
    this.add(jPanel2,         new GridBagConstraints(0, 2, 2, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(8, 45, 25, 41), -4, 2));
    jPanel2.add(deleteBtn ,   new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,       new Insets(20, 31, 20, 0), 60, 58));
    jPanel2.add(editBtn ,     new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,       new Insets(20, 58, 20, 0), 76, 58));
    jPanel2.add(launchBtn ,   new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,       new Insets(20, 58, 20, 31), 56, 58));
    this.add(newBtn ,         new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,       new Insets(33, 59, 6, 0), 28, 61));
    this.add(jPanel1,         new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(18, 18, 0, 41), 0, 0));
    jPanel1.add(instrumentComboBox, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(23, 10, 18, 10), 227, 7));

    jScrollPane1.getViewport().add(testPlanList, null);
   }
}
