/*
 * Shows three labelled text fields for the network, segment and cable identifiers, one label and
 * field per grid line, and exposes each field's text through package-level getters and setters.
 * enable turns editing of all three fields on or off together, while validateSettings and refresh
 * do nothing.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrAMW;

import com.telromex.cma5000.ont.ut.framework.SetupConfirmationException;
import com.telromex.cma5000.ont.ut.framework.components.BigFixedLengthTextField;
import com.telromex.cma5000.ont.ut.framework.components.BigLabel;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.SetupPanel;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

class SetupCableIDPanel extends SetupPanel {
  private JTextField textNetwork = new BigFixedLengthTextField(32,12);
  private JTextField textSegment = new BigFixedLengthTextField(32,12);
  private JTextField textCableID = new BigFixedLengthTextField(32,12);

  SetupCableIDPanel() {
    JLabel lblNetwork = new BigLabel(Res.getStringResource("WZ3"), SwingConstants.RIGHT);
    JLabel lblSegment = new BigLabel(Res.getStringResource("WZ4"), SwingConstants.RIGHT);
    JLabel lblCableID = new BigLabel(Res.getStringResource("WZ5"), SwingConstants.RIGHT);

    gbLayout = new GridBagLayout();
    gbc = new GridBagConstraints();

    // The panel itself uses the grid-bag layout, so the components are added straight to this
    // rather than to a child panel.
    setLayout(gbLayout);
    gbc.fill = GridBagConstraints.BOTH;
    // Vertical insets of 15 space the three lines further apart than the 2 used by the other setup
    // panels.
    gbc.insets = new Insets(15,5,15,5);

    addGridBag(this, lblNetwork, 0, 0, 1, 1);
    addGridBag(this, textNetwork, 0, 1, 1, 1);
    addGridBag(this, lblSegment, 1, 0, 1, 1);
    addGridBag(this, textSegment, 1, 1, 1, 1);
    addGridBag(this, lblCableID, 2, 0, 1, 1);
    addGridBag(this, textCableID, 2, 1, 1, 1);
  }

  public String getTitle() {
    return Res.getStringResource("WZ2");
  }

  public void validateSettings() throws SetupConfirmationException {
  }

  /**
   * Only the text fields change state; the labels look the same either way.
   */
  public void enable(boolean enable) {
    textNetwork.setEnabled(enable);
    textSegment.setEnabled(enable);
    textCableID.setEnabled(enable);
  }

  public void refresh() {
  }

  void setNetwork(String s) {
    textNetwork.setText(s);
  }

  void setSegment(String s) {
    textSegment.setText(s);
  }

  void setCableID(String s) {
    textCableID.setText(s);
  }

  /**
   * Returns the text exactly as typed, without the trimming that the cable configuration panel
   * applies to its numeric fields.
   */
  String getNetwork() {
    return textNetwork.getText();
  }

  String getSegment() {
    return textSegment.getText();
  }

  String getCableID() {
    return textCableID.getText();
  }
}
