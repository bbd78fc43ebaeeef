/*
 * Offers a connection-check on/off box and a choice between connection-check and real-time mode,
 * with an auto-advance option that can only be edited in connection-check mode. The constructor
 * wires the listener that ties auto advance to the real-time button and selects connection-check
 * mode as the default. Callers then read and write every control through the public accessors,
 * while enable, refresh, validateSettings and setUnits do nothing.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrAMW;

import com.telromex.cma5000.ont.ut.framework.SetupConfirmationException;
import com.telromex.cma5000.ont.ut.framework.components.BigCheckBox;
import com.telromex.cma5000.ont.ut.framework.components.BigRadioButton;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.SetupPanel;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class SetupConnectionCheckPanel extends SetupPanel {
  private JCheckBox enabledCheckBox;
  private JCheckBox autoAdvanceCheckBox;
  private BigRadioButton connCheckRadioBtn;
  private BigRadioButton realTimeRadioBtn;

  public SetupConnectionCheckPanel() {
    gbLayout = new GridBagLayout();
    gbc = new GridBagConstraints();

    gbc.fill = GridBagConstraints.BOTH;
    gbc.insets = new Insets(2,5,2,5);

    // setSelected(true) below makes the box start checked.
    enabledCheckBox = new BigCheckBox(Res.getStringResource("SAL5"), false);
    enabledCheckBox.setVerticalAlignment(SwingConstants.CENTER);
    enabledCheckBox.setHorizontalAlignment(SwingConstants.CENTER);
    enabledCheckBox.setSelected(true);
    // The listener body is empty, so toggling the box changes only its own selected state, which
    // isConnectionCheckEnabled reads.
    enabledCheckBox.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent e) {
      }
    });

    autoAdvanceCheckBox = new BigCheckBox(Res.getStringResource("WZ40"), false);
    autoAdvanceCheckBox.setVerticalAlignment(SwingConstants.CENTER);
    autoAdvanceCheckBox.setHorizontalAlignment(SwingConstants.CENTER);
    // Auto advance starts checked and editable because connection-check mode is the default.
    autoAdvanceCheckBox.setSelected(true);

    connCheckRadioBtn = new BigRadioButton(Res.getStringResource("WZ41"));
    connCheckRadioBtn.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent e) {
      }
    });

    realTimeRadioBtn = new BigRadioButton(Res.getStringResource("WZ42"));
    // This runs on both selection and deselection, so switching back to connection-check mode,
    // which deselects this button through the group, makes auto advance editable again.
    realTimeRadioBtn.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        // Auto advance is not available in real time mode
        autoAdvanceCheckBox.setEnabled(!realTimeRadioBtn.isSelected());
      }
    });

    ButtonGroup testGroup = new ButtonGroup();
    testGroup.add(connCheckRadioBtn);
    testGroup.add(realTimeRadioBtn);

    // Selected after both buttons join the group, so the group records it; the real-time button
    // never changes state here, so its listener does not run and auto advance stays editable.
    connCheckRadioBtn.setSelected(true);

    JPanel optionsPanel = new JPanel(new GridLayout(2, 2));
    optionsPanel.add(connCheckRadioBtn);
    optionsPanel.add(autoAdvanceCheckBox);
    optionsPanel.add(realTimeRadioBtn);
    // An empty panel fills the fourth cell, keeping auto advance beside the connection-check
    // button and the real-time button alone on the second row.
    optionsPanel.add(new JPanel());

    setLayout(new BorderLayout());
    add(optionsPanel, BorderLayout.SOUTH);

    // The variable is reused for a second, separate panel; the first one is already attached at
    // SOUTH.
    optionsPanel = new JPanel(new GridLayout(1, 2));
    optionsPanel.add(enabledCheckBox);
    add(optionsPanel, BorderLayout.CENTER);
  }

  public String getTitle() {
    return Res.getStringResource("WZ43");
  }

  public void validateSettings() throws SetupConfirmationException {
  }

  public void enable(boolean enable) {
  }

  public void refresh() {
  }

  public boolean isConnectionCheckEnabled() {
    return enabledCheckBox.isSelected();
  }

  public void setConnectionCheckEnabled(boolean enable) {
    enabledCheckBox.setSelected(enable);
  }

  public boolean isAutoAdvanceEnabled() {
    return autoAdvanceCheckBox.isSelected();
  }

  /**
   * This changes only the checked state; whether the box can be edited follows the real-time
   * button alone.
   */
  public void setAutoAdvanceEnabled(boolean select) {
    autoAdvanceCheckBox.setSelected(select);
  }

  public boolean isConnGaugeSelected() {
    return connCheckRadioBtn.isSelected();
  }

  public void setConnGaugeSelected(boolean select) {
    connCheckRadioBtn.setSelected(select);
  }

  public boolean isRealTimeSelected() {
    return realTimeRadioBtn.isSelected();
  }

  /**
   * Selecting real time deselects connection check through the group and, through the listener,
   * disables auto advance while keeping its checked state.
   */
  public void setRealTimeSelected(boolean select) {
    realTimeRadioBtn.setSelected(select);
  }

  public void setUnits(int units, String unitsLabel) {
  }
}
