/*
 * Full-screen modal dialog shown for PON mode: a bold instruction text at the top, two illustrated
 * coupler layouts (single and cascaded) in the middle, and a wide continue button that disposes
 * the dialog. Because the dialog is modal, a call that shows it returns only after that button is
 * pressed. The nested panel builds everything in its constructor, and its SetupPanel hooks do
 * nothing.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import com.telromex.cma5000.ont.ut.framework.CMA5000JButton;
import com.telromex.cma5000.ont.ut.framework.CMA5000JDialog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

public class PopPonMode extends CMA5000JDialog  {
  private CMA5000JButton dismissBtn;
  private SetupArchitecturePanel architecturePanel;
  private otdrBase instrument;
  public PopPonMode(otdrBase instrument) {
    this.instrument = instrument;
    setLayout(new BorderLayout());
    String msg1 = otdrBaseRes.getStringResource("TEST_INSTRUCTION");
    JTextArea text1 = new JTextArea(msg1);
    text1.setEditable(false);
    text1.setLineWrap(true);
    text1.setWrapStyleWord(true);
    // The text area borrows the look-and-feel label colours and a bold label font, so it reads as
    // a label rather than an input field.
    text1.setBackground((Color) UIManager.get("Label.background"));
    text1.setForeground((Color) UIManager.get("Label.foreground"));
    text1.setFont(((Font) UIManager.get("Label.font")).deriveFont(Font.BOLD));
    text1.setBorder(BorderFactory.createCompoundBorder
                   (new TitledBorder(otdrBorders.bevelRaised,
                    otdrBaseRes.getStringResource("INSTRUCTION")),
                    BorderFactory.createEmptyBorder(5,50,5,50)));
    dismissBtn = new CMA5000JButton();
    dismissBtn.setPreferredSize(new Dimension(120, 60));
    dismissBtn.setFont(dismissBtn.getFont().deriveFont(Font.BOLD));
    dismissBtn.setText(otdrBaseRes.getStringResource("PON_CONTINUE"));
    dismissBtn.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent event) {
	dispose();
      }
    });

    add(text1, BorderLayout.NORTH);
    add(architecturePanel = new SetupArchitecturePanel(this), BorderLayout.CENTER);
    JPanel dismissPanel = new JPanel(new BorderLayout());
    dismissPanel.add(dismissBtn, BorderLayout.CENTER);
    add(dismissPanel, BorderLayout.SOUTH);

    // pack comes before setSizeFullScreen so the full-screen size replaces the packed preferred
    // size rather than being overridden by it.
    setModal(true);
    removeTitleBar();
    pack();
    setSizeFullScreen();

  }

  /**
   * Shows the two coupler layouts side by side, each as an image with a bold centred caption
   * underneath.
   */
  static class SetupArchitecturePanel extends SetupPanel {
    private final PopPonMode owner;

    SetupArchitecturePanel(PopPonMode owner) {
      this.owner = owner;

      try {
        // A one-row, two-column grid gives both panels equal width, so the images share the space
        // evenly.
        setLayout(new GridLayout(1,2));

        setBorder(new CompoundBorder(otdrBorders.bevelRaised,new EmptyBorder(10,10,10,10)));
        // The gifs are looked up next to this nested class via Class.getResource. A missing gif gives
        // a null URL, and the ImageIcon exception is only printed, leaving the panel partly built.
        JLabel labelA = new JLabel(new ImageIcon(PopPonMode.SetupArchitecturePanel.class.getResource("Single-PON-Couplers.gif")));
        JLabel labelB = new JLabel(new ImageIcon(PopPonMode.SetupArchitecturePanel.class.getResource("Cascade-PON-Couplers.gif")));
        JLabel labelAA = new JLabel(otdrBaseRes.getStringResource("SINGLE_COUPLER"));
        labelAA.setHorizontalAlignment(SwingConstants.CENTER);
        labelAA.setFont(((Font)UIManager.get("Label.font")).deriveFont(Font.BOLD));
        JLabel labelBB = new JLabel(otdrBaseRes.getStringResource("DISTRIBUTED_COUPLER"));
        labelBB.setHorizontalAlignment(SwingConstants.CENTER);
        labelBB.setFont(((Font)UIManager.get("Label.font")).deriveFont(Font.BOLD));
        JPanel aPanel = new JPanel(new BorderLayout());
        aPanel.setBorder(new CompoundBorder(otdrBorders.etchRaised,new EmptyBorder(10,10,10,10)));
        JPanel bPanel = new JPanel(new BorderLayout());
        bPanel.setBorder(new CompoundBorder(otdrBorders.etchRaised,new EmptyBorder(10,10,10,10)));

        aPanel.add(labelA, BorderLayout.CENTER);
        aPanel.add(labelAA, BorderLayout.SOUTH);

        bPanel.add(labelB, BorderLayout.CENTER);
        bPanel.add(labelBB, BorderLayout.SOUTH);

        add(aPanel);
        add(bPanel);
      } catch (Exception exception) {
        exception.printStackTrace();
      }
    }

    /**
     * The panel holds no settings, so these SetupPanel hooks have nothing to enable, validate or
     * refresh, and the title is empty.
     */
    public void enable(boolean enable) {

    }

    public void validateSettings() {  }

    public void refresh() {  }

    public String getTitle() {
      return "";
    }
  }

}
