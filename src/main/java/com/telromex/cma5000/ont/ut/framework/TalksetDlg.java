/*
 * Modal, fixed-size talkset control dialog with no title bar, centred on screen. It adds no
 * listeners; its buttons are package fields that Talkset wires up. The top row holds volume and
 * vox boxes side by side, each with up and down arrows above a caption. Call and enable sit in the
 * middle row, and dismiss is along the bottom.
 */
package com.telromex.cma5000.ont.ut.framework;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;

class TalksetDlg extends CMA5000JDialog
{
  /**
   * The starting text is a4; configureEnable replaces it from the device state before the dialog
   * is shown.
   */
  JToggleButton enableBtn = new JToggleButton(Res.getStringResource("a4"));
  JButton callBtn = new JButton(Res.getStringResource("a5"));
  JButton dismissBtn = new JButton(Res.getStringResource("a6"));

  /**
   * The arrow buttons have no text; their icons are set at the end of the constructor.
   */
  JButton volumeIncBtn = new JButton();
  JButton volumeDecBtn = new JButton();
  JButton voxDecBtn = new JButton();
  JButton voxIncBtn = new JButton();

  TalksetDlg()
  {
    getContentPane().setLayout(new BorderLayout());

    JPanel jPanel1 = new JPanel(new GridBagLayout());
    JPanel jPanel2 = new JPanel(new GridLayout());

    // One row of two cells with a 20-pixel horizontal gap, used here for the call and enable
    // buttons.
    JPanel jPanel3 = new JPanel(new GridLayout(1, 2, 20, 0));
    jPanel3.setBorder(new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(134, 134, 134)));

    JPanel jPanel4 = new JPanel(new GridLayout(1, 2, 20, 0));
    jPanel4.setBorder(new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(134, 134, 134)));

    // The same font is used for all text in the dialog.
    enableBtn.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 22));

    callBtn.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 22));

    dismissBtn.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 22));

    JPanel jPanel5 = new JPanel(new GridBagLayout());
    jPanel5.setBorder(BorderFactory.createLineBorder(Color.black));

    JLabel volumeLabel = new JLabel(Res.getStringResource("a7"));
    volumeLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 22));
    volumeLabel.setHorizontalAlignment(SwingConstants.CENTER);

    JPanel jPanel6 = new JPanel(new GridLayout());
    jPanel6.setBorder(BorderFactory.createLineBorder(Color.black));

    JPanel jPanel7 = new JPanel(new GridLayout());
    jPanel7.setBorder(BorderFactory.createLineBorder(Color.black));

    JLabel voxLabel = new JLabel(Res.getStringResource("a8"));
    voxLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 22));
    voxLabel.setHorizontalAlignment(SwingConstants.CENTER);

    JPanel jPanel8 = new JPanel(new GridBagLayout());
    jPanel8.setBorder(BorderFactory.createLineBorder(Color.black));


    // Construct tree

    setResizable(false);
    getContentPane().add(jPanel1, BorderLayout.CENTER);

    // Row 1 places call and enable below the volume and vox row, which is added next at row 0. The
    // last two numbers are internal padding that enlarges each row's minimum size.
    jPanel1.add(jPanel3, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(23, 6, 22, 7), 182, 56));
    jPanel3.add(callBtn, null);
    jPanel3.add(enableBtn, null);

    jPanel1.add(jPanel4, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(16, 6, 0, 7), 64, 62));
    jPanel4.add(jPanel5, null);
    // The caption sits in row 1 with no weight. The arrow panel in row 0 has weight 1.0 and takes
    // all extra space, so the caption keeps its preferred height.
    jPanel5.add(volumeLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
        ,GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    jPanel5.add(jPanel6, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
        ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    jPanel6.add(volumeIncBtn, null);
    jPanel6.add(volumeDecBtn, null);
    jPanel4.add(jPanel8, null);
    jPanel8.add(voxLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    jPanel8.add(jPanel7, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    jPanel7.add(voxIncBtn, null);
    jPanel7.add(voxDecBtn, null);

    getContentPane().add(jPanel2, BorderLayout.SOUTH);
    jPanel2.add(dismissBtn, null);

    Class thisClass = getClass();
    // Resources are looked up relative to this class's package. The up icon is shared by both
    // increment buttons and the down icon by both decrement buttons.
    volumeIncBtn.setIcon(new ImageIcon(thisClass.getResource("Talkset_Uparrow.gif")));
    voxIncBtn.setIcon(new ImageIcon(thisClass.getResource("Talkset_Uparrow.gif")));
    volumeDecBtn.setIcon(new ImageIcon(thisClass.getResource("Talkset_Downarrow.gif")));
    voxDecBtn.setIcon(new ImageIcon(thisClass.getResource("Talkset_Downarrow.gif")));

    // Because the dialog is modal, show() blocks until the dismiss listener in Talkset hides it.
    setModal(true);
    this.setSize(new Dimension(400, 360));
    removeTitleBar();center(CENTERED_SCREEN);
  }
}
