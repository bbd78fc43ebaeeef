/*
 * Panel for entering how many fibers to test and the first fiber number, plus a three-way sequence
 * choice made with radio buttons. Every edit to the first-fiber field is pushed to the
 * SetupAutoFilenamePanel given to the constructor, through setSequenceStart. The fiber count and
 * the radio buttons are only read and written through the package-level accessors.
 * validateSettings, enable and refresh do nothing here.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrPON;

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

class SetupCableConfigPanel extends SetupPanel implements DocumentListener {
    // Components
    private BigLabel numFibersLabel = new BigLabel();
    private NumericTextField numFibersText = new NumericTextField(10);
    private BigLabel firstFiberLabel = new BigLabel();
    private NumericTextField firstFiberText = new NumericTextField(10);
    private BigRadioButton allRadioBtn;
    private BigRadioButton oddRadioBtn;
    private BigRadioButton evnRadioBtn;

    // Constants
    public static final int NUM_FIBERS_TO_TEST_MIN = 1;
    public static final int NUM_FIBERS_TO_TEST_MAX = 999;
    public static final int NUM_FIRST_FIBER_MIN = 1;
    public static final int NUM_FIRST_FIBER_MAX = 999999;


    /**
     * Receives the first-fiber value on every edit, so it must be non-null before the first-fiber
     * field is changed.
     */
    private SetupAutoFilenamePanel autoFilenamePanel = null;

    public SetupCableConfigPanel(SetupAutoFilenamePanel autoFilenamePanel) {
        super();
        this.autoFilenamePanel = autoFilenamePanel;
        super.gbLayout = new GridBagLayout();
        super.gbc = new GridBagConstraints();
        super.gbc.fill = GridBagConstraints.BOTH;
        super.gbc.insets = new Insets(2, 5, 2, 5);

        numFibersLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        numFibersLabel.setText(Res.getStringResource(ResKeys.WIZARD_FIBERS_TO_TEST));
        firstFiberLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        firstFiberLabel.setText(Res.getStringResource(ResKeys.WIZARD_START_FIBER));

        JPanel fibersPanel = new JPanel(super.gbLayout);
        super.addGridBag(fibersPanel, numFibersLabel, 0, 0, 1, 1);
        super.addGridBag(fibersPanel, numFibersText, 0, 1, 1, 1);
        super.addGridBag(fibersPanel, firstFiberLabel, 1, 0, 1, 1);
        super.addGridBag(fibersPanel, firstFiberText, 1, 1, 1, 1);

        allRadioBtn = new BigRadioButton(Res.getStringResource(ResKeys.WIZARD_ALL));
        allRadioBtn.setVerticalAlignment(SwingConstants.CENTER);
        allRadioBtn.setHorizontalAlignment(SwingConstants.CENTER);
        oddRadioBtn = new BigRadioButton(Res.getStringResource(ResKeys.WIZARD_ODD));
        oddRadioBtn.setVerticalAlignment(SwingConstants.CENTER);
        oddRadioBtn.setHorizontalAlignment(SwingConstants.CENTER);

        evnRadioBtn = new BigRadioButton(Res.getStringResource(ResKeys.WIZARD_EVN));
        evnRadioBtn.setVerticalAlignment(SwingConstants.CENTER);
        evnRadioBtn.setHorizontalAlignment(SwingConstants.CENTER);

        // One ButtonGroup holds all three buttons, so at most one is selected. None is selected
        // until a setter or the user picks one.
        ButtonGroup allGroup = new ButtonGroup();
        allGroup.add(allRadioBtn);
        allGroup.add(oddRadioBtn);
        allGroup.add(evnRadioBtn);
        JPanel panelBtn = new JPanel(new GridLayout(1, 3));
        panelBtn.setBorder(new SInnerTitleBorder(this, Res.getStringResource(ResKeys.WIZARD_SEQUENCE_OPTION)));
        panelBtn.add(allRadioBtn);
        panelBtn.add(oddRadioBtn);
        panelBtn.add(evnRadioBtn);

        this.setLayout(new BorderLayout());
        this.add(fibersPanel, BorderLayout.CENTER);
        this.add(panelBtn, BorderLayout.SOUTH);

        // Only the first-fiber field is listened to, so edits to the fiber count never reach
        // autoFilenamePanel.
        firstFiberText.getDocument().addDocumentListener(this);
    }

    public void validateSettings() throws SetupConfirmationException {
    }

    public void enable(boolean enable) {
    }

    public String getTitle() {
        return Res.getStringResource(ResKeys.WIZARD_SEQUENCE_CONFIGURATION);
    }

    public void refresh() {
    }

    /**
     * Plain text fields fire this only for attribute changes, which do not alter the fiber number,
     * so there is nothing to forward.
     */
    public void changedUpdate(DocumentEvent e) {
    }

    /**
     * Fires once for each insertion. Typing 1 then 2 sends 1 and then 12 to autoFilenamePanel.
     */
    public void insertUpdate(DocumentEvent e) {
        // Tell auto filename panel the current value of first fiber
        if (e.getDocument().equals(firstFiberText.getDocument()))
            autoFilenamePanel.setSequenceStart(getFirstFiber());
    }

    /**
     * Deleting all the text leaves the field blank, so getFirstFiber returns 0 and 0 is sent as
     * the sequence start.
     */
    public void removeUpdate(DocumentEvent e) {
        // Tell auto filename panel the current value of first fiber
        if (e.getDocument().equals(firstFiberText.getDocument()))
            autoFilenamePanel.setSequenceStart(getFirstFiber());
    }
    // methods to access/set component values
    int getNumFibers() {
        // Surrounding spaces are trimmed first, so " 12 " reads as 12. Text that Integer.parseInt
        // cannot parse, including numbers beyond the int range, throws NumberFormatException.
        String s = numFibersText.getText().trim();
        if (s.length() == 0) {
            // If blank, return 0.
            return 0;
        }
        return Integer.parseInt(s);
    }

    void setNumFibers(int number) {
        // No range check is applied here; the NUM_FIBERS_TO_TEST bounds are not enforced by this
        // setter.
        numFibersText.setText(Integer.toString(number));
    }

    int getFirstFiber() {
        // Same rule as getNumFibers: blank or spaces-only text gives 0, and anything else goes
        // straight to Integer.parseInt.
        String s = firstFiberText.getText().trim();
        if (s.length() == 0) {
            // If blank, return 0.
            return 0;
        }

        return Integer.parseInt(s);
    }

    void setFirstFiber(int fiber) {
        // Setting the text changes the document, which runs the listener above, so
        // autoFilenamePanel is also told the new first fiber.
        firstFiberText.setText(Integer.toString(fiber));
    }

    boolean isAllSelected() {
        return allRadioBtn.isSelected();
    }

    void setAllSelected(boolean allSelected) {
        // Through the ButtonGroup, passing true deselects the other two buttons. Passing false to
        // the selected button leaves it selected, because a Swing ButtonGroup does not clear its
        // selection that way.
        allRadioBtn.setSelected(allSelected);
    }

    boolean isOddSelected() {
        return oddRadioBtn.isSelected();
    }

    void setOddSelected(boolean oddSelected) {
        // Same group rule as setAllSelected: true moves the selection here, and false on the
        // selected button changes nothing.
        oddRadioBtn.setSelected(oddSelected);
    }

    boolean isEvenSelected() {
        return evnRadioBtn.isSelected();
    }

    void setEvenSelected(boolean evnSelected) {
        // Same group rule as the other two setters, so the three getters can never all return
        // true.
        evnRadioBtn.setSelected(evnSelected);
    }

}
