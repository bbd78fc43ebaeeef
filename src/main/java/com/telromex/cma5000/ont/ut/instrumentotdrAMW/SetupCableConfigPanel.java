/*
 * Builds a setup page for the fiber count, the first fiber number and an all/odd/even choice, laid
 * out as labelled fields above a titled row of radio buttons. Callers read and write each value
 * through the package-level getters and setters. A document listener on the first-fiber field
 * pushes every edit into the SetupAutoFilenamePanel given to the constructor, so that panel's
 * sequence start follows what is typed or set here.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrAMW;

import com.telromex.cma5000.ont.ut.framework.SetupConfirmationException;
import com.telromex.cma5000.ont.ut.framework.components.BigLabel;
import com.telromex.cma5000.ont.ut.framework.components.BigRadioButton;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.SetupAutoFilenamePanel;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.SetupPanel;
import com.telromex.cma5000.ont.ut.util.NumericTextField;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * The panel is the DocumentListener of the first-fiber field only; edits to the fiber-count field
 * notify no one.
 */
class SetupCableConfigPanel extends SetupPanel implements DocumentListener {
  private BigLabel numFibersLabel = new BigLabel();
  private NumericTextField numFibersText = new NumericTextField(10);
  private BigLabel firstFiberLabel = new BigLabel();
  private NumericTextField firstFiberText = new NumericTextField(10);
  private BigRadioButton allRadioBtn;
  private BigRadioButton oddRadioBtn;
  private BigRadioButton evnRadioBtn;

  public static final int NUM_FIBERS_TO_TEST_MIN = 1;
  public static final int NUM_FIBERS_TO_TEST_MAX = 999;
  public static final int NUM_FIRST_FIBER_MIN = 1;
  public static final int NUM_FIRST_FIBER_MAX = 999999;
  public static final int FIBERS_MIN = 1;

  // This is needed to notify the associated SetupAutoFilenamePanel when
  // the starting fiber number has been changed...
  private SetupAutoFilenamePanel autoFilenamePanel;

  public SetupCableConfigPanel(SetupAutoFilenamePanel autoFilenamePanel) {
    this.autoFilenamePanel = autoFilenamePanel;

    gbLayout = new GridBagLayout();
    gbc = new GridBagConstraints();

    gbc.fill = GridBagConstraints.BOTH;
    gbc.insets = new Insets(2,5,2,5);

    numFibersLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    numFibersLabel.setText(Res.getStringResource("WZ33"));

    firstFiberLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    firstFiberLabel.setText(Res.getStringResource("WZ34"));

    // The same gbLayout instance becomes this child panel's layout manager, so it has to be
    // created above before this line.
    JPanel fibersPanel = new JPanel(gbLayout);
    addGridBag(fibersPanel, numFibersLabel, 0, 0, 1, 1);
    addGridBag(fibersPanel, numFibersText, 0, 1, 1, 1);
    addGridBag(fibersPanel, firstFiberLabel, 1, 0, 1, 1);
    addGridBag(fibersPanel, firstFiberText, 1, 1, 1, 1);

    allRadioBtn = new BigRadioButton(Res.getStringResource("WZ35"));
    allRadioBtn.setVerticalAlignment(SwingConstants.CENTER);
    allRadioBtn.setHorizontalAlignment(SwingConstants.CENTER);
    oddRadioBtn = new BigRadioButton(Res.getStringResource("WZ36"));
    oddRadioBtn.setVerticalAlignment(SwingConstants.CENTER);
    oddRadioBtn.setHorizontalAlignment(SwingConstants.CENTER);
    evnRadioBtn = new BigRadioButton(Res.getStringResource("WZ37"));
    evnRadioBtn.setVerticalAlignment(SwingConstants.CENTER);
    evnRadioBtn.setHorizontalAlignment(SwingConstants.CENTER);

    // Putting the three buttons in one group makes them exclusive; none is selected at
    // construction, so all three getters report false until a setter runs.
    ButtonGroup groupAll = new ButtonGroup();
    groupAll.add(allRadioBtn);
    groupAll.add(oddRadioBtn);
    groupAll.add(evnRadioBtn);

    JPanel panelBtn = new JPanel(new GridLayout(1, 3));
    panelBtn.setBorder(new SInnerTitleBorder(this, Res.getStringResource("WZ38")));

    panelBtn.add(allRadioBtn);
    panelBtn.add(oddRadioBtn);
    panelBtn.add(evnRadioBtn);

    setLayout(new BorderLayout());
    add(fibersPanel, BorderLayout.CENTER);
    add(panelBtn, BorderLayout.SOUTH);

    // setFirstFiber goes through setText, which fires the document's remove and insert events, so
    // values set by code reach the filename panel just as typed ones do.
    firstFiberText.getDocument().addDocumentListener(this);
  }

  public String getTitle() {
    return Res.getStringResource("WZ39");
  }

  /**
   * Any entered values are accepted; nothing here raises SetupConfirmationException.
   */
  public void validateSettings() throws SetupConfirmationException {
  }

  public void enable(boolean enable) {
  }

  public void refresh() {
  }

  public void changedUpdate(DocumentEvent e) {
  }

  /**
   * Each typed character lands here; e.g. typing "2" after "1" sends 12 to setSequenceStart.
   */
  public void insertUpdate(DocumentEvent e) {
    if (e.getDocument().equals(firstFiberText.getDocument()))
      autoFilenamePanel.setSequenceStart(getFirstFiber());
  }

  /**
   * Deleting the last character leaves empty text, which getFirstFiber maps to 0, so the sequence
   * start becomes 0.
   */
  public void removeUpdate(DocumentEvent e) {
    if (e.getDocument().equals(firstFiberText.getDocument()))
      autoFilenamePanel.setSequenceStart(getFirstFiber());
  }

  /**
   * Surrounding spaces are trimmed and empty text yields 0 instead of a parse call, e.g. "  "
   * gives 0 and " 24 " gives 24; any other text goes straight to Integer.parseInt.
   */
  int getNumFibers() {
    String text = numFibersText.getText().trim();
    return text.length() == 0 ? 0 : Integer.parseInt(text);
  }

  void setNumFibers(int numFibers) {
    numFibersText.setText(Integer.toString(numFibers));
  }

  /**
   * Same parsing as getNumFibers; both document callbacks call it on every edit.
   */
  int getFirstFiber() {
    String text = firstFiberText.getText().trim();
    return text.length() == 0 ? 0 : Integer.parseInt(text);
  }

  void setFirstFiber(int firstFiber) {
    firstFiberText.setText(Integer.toString(firstFiber));
  }

  boolean isAllSelected() {
    return allRadioBtn.isSelected();
  }

  /**
   * Selecting one button deselects the other two through their shared group.
   */
  void setAllSelected(boolean select) {
    allRadioBtn.setSelected(select);
  }

  boolean isOddSelected() {
    return oddRadioBtn.isSelected();
  }

  void setOddSelected(boolean select) {
    oddRadioBtn.setSelected(select);
  }

  boolean isEvenSelected() {
    return evnRadioBtn.isSelected();
  }

  void setEvenSelected(boolean select) {
    evnRadioBtn.setSelected(select);
  }
}
