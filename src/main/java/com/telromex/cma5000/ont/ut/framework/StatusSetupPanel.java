/*
 * Settings panel for the status monitor: an enable check box and six combo boxes choosing
 * foreground and background colour names for the OK, failure and history states. Callers push
 * stored values in through the setters or setDefaults and read the choices back as strings through
 * the getters. Nothing here saves them, and the red label tells the user that changes apply after
 * a reboot. Foreground lists offer eight colour names, and background lists put "Transparent"
 * first.
 */
package com.telromex.cma5000.ont.ut.framework;

import com.telromex.cma5000.ont.ut.framework.components.BigCheckBox;
import com.telromex.cma5000.ont.ut.framework.components.BigLabel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;

class StatusSetupPanel extends JPanel {

    /**
     * These names are the ones StatusInstrument.decodeString recognises; "Transparent" is not
     * among them and decodes to null there.
     */
    private static String [] colorList = new String [] {"Black","Blue","Gray","Green","Orange","Red","White","Yellow"};
    private static String [] colorBgList = new String [] {"Transparent","Black","Blue","Gray","Green","Orange","Red","White","Yellow"};
    /**
     * FG and BG only choose a combo box's list: FG gets colorList, and any other value gets
     * colorBgList.
     */
    private static int FG = 1;
    private static int BG = 2;

    private static Font fontBig = new Font("Dialog", Font.PLAIN, 22);
    private static Font fontSmall = new Font("Dialog", Font.PLAIN, 18);

    private ColorComboBox okForeground = new ColorComboBox(this, FG);
    private ColorComboBox okBackground = new ColorComboBox(this, BG);
    private ColorComboBox failureForeground = new ColorComboBox(this, FG);
    private ColorComboBox failureBackground = new ColorComboBox(this, BG);
    private ColorComboBox historyForeground = new ColorComboBox(this, FG);
    private ColorComboBox historyBackground = new ColorComboBox(this, BG);
    private BigCheckBox statusEnable = new BigCheckBox("Enable");

    public StatusSetupPanel() {
    super();

    initGUI();
  }
  
  /**
   * Defaults: monitoring on, OK green, failure red, history yellow, with every background
   * transparent.
   */
  void setDefaults() {
      setStatusRunning(true);
      
      setStatusOKFg("Green");
      setStatusFailureFg("Red");
      setStatusHistoryFg("Yellow");
      
      setStatusOKBg("Transparent");
      setStatusFailureBg("Transparent");
      setStatusHistoryBg("Transparent");
  }
  
  private static class ColorComboBox extends JComboBox {

      private String selectedColor;
      private final StatusSetupPanel owner;

      public ColorComboBox(StatusSetupPanel owner, int fg) {
        super(fg==FG?colorList:colorBgList);
        this.owner = owner;
        super.setFont(fontBig);
      }


      /**
       * On a non-editable combo box, setSelectedItem selects only an equal list entry, so "green"
       * or an unknown name leaves the previous selection in place, although selectedColor keeps
       * the passed string until the next read.
       */
      public void setSelectedColor(String item) {

        selectedColor = item;
        this.setSelectedItem(selectedColor);
      }

      /**
       * Reads the model's current selection rather than the cached field, so the result reflects
       * changes the user makes.
       */
      public String getSelectedColor() {
        selectedColor = (String) this.getModel().getSelectedItem();
        return selectedColor;
      }

  }  

  void setStatusRunning(boolean o) {
      statusEnable.setSelected(o);
  }

  void setStatusOKFg(String o) {
      okForeground.setSelectedColor(o);
  }
  
  void setStatusOKBg(String o) {
      okBackground.setSelectedColor(o);
  }
  
  void setStatusFailureFg(String o) {
      failureForeground.setSelectedColor(o);
  }
  
  void setStatusFailureBg(String o) {
      failureBackground.setSelectedColor(o);
  }
  
  void setStatusHistoryFg(String o) {
      historyForeground.setSelectedColor(o);
  }
  
  void setStatusHistoryBg(String o) {
      historyBackground.setSelectedColor(o);
  }

  boolean getStatusRunning() {
      return statusEnable.isSelected();
  }

  String getStatusOKFg() {
      return okForeground.getSelectedColor();
  }
    
  String getStatusOKBg() {
      return okBackground.getSelectedColor();
  }
    
  String getStatusFailureFg() {
      return failureForeground.getSelectedColor();
  }

  String getStatusFailureBg() {
      return failureBackground.getSelectedColor();
  }
    
  String getStatusHistoryFg() {
      return historyForeground.getSelectedColor();
  }
    
  String getStatusHistoryBg() {
      return historyBackground.getSelectedColor();
  }
  
  /**
   * Stacks two titled bevelled panels: the enable switch with its reboot warning to the north and
   * the colour grid in the centre.
   */
  private void initGUI() {
    JPanel allPanel = new JPanel(new BorderLayout());
    BigLabel lblWarning = new BigLabel("Change will not take effect until next reboot.");
    lblWarning.setForeground(Color.red);
    JPanel panelMain = new JPanel();
        JPanel panelSwitch = new JPanel();
        GridBagLayout layout = new GridBagLayout();
        panelMain.setLayout(layout);
        panelSwitch.setLayout(layout);
        panelSwitch.setBorder(new TitledBorder(
            BorderFactory.createBevelBorder(BevelBorder.RAISED, Color.white, Color.white, new Color(134, 134, 134), new Color(93, 93, 93)), "Status Monitor"));
        panelMain.setBorder(new TitledBorder(
            BorderFactory.createBevelBorder(BevelBorder.RAISED, Color.white, Color.white, new Color(134, 134, 134), new Color(93, 93, 93)), "Color Selection"));


        // Grid rows: row 0 holds the headers, and rows 1 to 3 hold a state label in column 0 with
        // its foreground and background combos in columns 1 and 2.
        panelMain.add(new BigLabel("Status"), new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 5, 0, 4), 0, 0));
        panelMain.add(new BigLabel("Foreground Color"), new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        panelMain.add(new BigLabel("Background Color"), new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

        panelMain.add(new BigLabel("Ok:"), new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 5, 0, 10), 0, 0));
        // An ipadx of 170 makes each combo 170 pixels wider than its preferred width.
        panelMain.add(okForeground, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0,
                GridBagConstraints.SOUTHEAST, GridBagConstraints.NONE, new Insets(7, 2, 0, 2), 170, 0));
        panelMain.add(okBackground, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(7, 2, 0, 2), 170, 0));

        panelMain.add(new BigLabel("Failure:"), new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
                GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 5, 0, 10), 0, 0));
        panelMain.add(failureForeground, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(7, 2, 0, 2), 170, 0));
        panelMain.add(failureBackground, new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(7, 2, 0, 2), 170, 0));

        panelMain.add(new BigLabel("History:"), new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
                GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 5, 0, 10), 0, 0));
        panelMain.add(historyForeground, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(7, 2, 0, 2), 170, 0));
        panelMain.add(historyBackground, new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(7, 2, 0, 2), 170, 0));

        // The check box gets the same 170-pixel widening as the combos, while the warning label
        // gets only 10.
        panelSwitch.add(statusEnable, new GridBagConstraints(0,
                        0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
                        new Insets(10, 20, 10, 20), 170, 0));
        panelSwitch.add(lblWarning, new GridBagConstraints(0,
                        1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
                        new Insets(10, 20, 10, 20), 10, 0));

        // BorderLayout replaces JPanel's default FlowLayout so the combined panel fills this one.
        setLayout(new BorderLayout());
        allPanel.add(panelSwitch, BorderLayout.NORTH);
        allPanel.add(panelMain, BorderLayout.CENTER);
        add(allPanel, BorderLayout.CENTER);
  }
}
