/*
 * Second page of the new-project wizard, collecting a network, a segment and a cable chosen from a
 * combo box of OTPCable items. The New Cable button opens a full-height OTPCableEditDlg, and its
 * OK handler checks the typed cable ID against every combo entry, then inserts the new cable at
 * the top and selects it. The wizard reads and presets the fields through the getters and setters.
 * checkPage requires non-empty network and segment text plus a selected cable before the page can
 * be accepted.
 */
package com.telromex.cma5000.ont.ut.framework;

import com.telromex.cma5000.ont.ut.util.FixedlengthTextField;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingConstants;

/**
 * @see OTPTestProjectWizardPage
 */
class OTPTestProjectWizardPage2 extends OTPTestProjectWizardPage implements ActionListener {
    private FixedlengthTextField networkText = new FixedlengthTextField();
    private FixedlengthTextField segmentText = new FixedlengthTextField();
    /**
     * The duplicate check and getCables cast every item to OTPCable, so anything placed here must
     * be an OTPCable.
     */
    private JComboBox cableCombo = new JComboBox();
    private JLabel networkLabel = new JLabel();
    private JLabel segmentLabel = new JLabel();
    private JLabel cableIDLabel = new JLabel();
    private JButton newCableBtn = new JButton();
    private GridBagLayout gridBagLayout1 = new GridBagLayout();

    OTPTestProjectWizardPage2() {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The page is its own listener, and the New Cable button is the only source registered
        // with it.
        newCableBtn.addActionListener(this);
        networkText.setLength(OTP.getMaxLenNetwork());
        segmentText.setLength(OTP.getMaxLenSegment());
        // One bold font is derived from the network label and shared by all three labels.
        Font boldFont = networkLabel.getFont().deriveFont(Font.BOLD);
        networkLabel.setFont(boldFont);
        segmentLabel.setFont(boldFont);
        cableIDLabel.setFont(boldFont);
        newCableBtn.setFont(newCableBtn.getFont().deriveFont(Font.BOLD));
    }

    private void jbInit() throws Exception {
        this.setLayout(gridBagLayout1);
        networkText.setFont(new Font("SansSerif", Font.PLAIN, 22));
        segmentText.setFont(new Font("SansSerif", Font.PLAIN, 22));
        cableCombo.setFont(new Font("SansSerif", Font.PLAIN, 22));
        newCableBtn.setText("New Cable");
        networkLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        networkLabel.setText("Network: ");
        segmentLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        segmentLabel.setText("Segment: ");
        cableIDLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        cableIDLabel.setText("Cable ID: ");
        // Rows 0 to 2 pair a label in column 0 with its input in column 1; row 3 puts the button
        // under the inputs.
        this.add(networkLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(25, 1, 8, 0), 83, 0));
        this.add(networkText, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(17, 0, 0, 151), 131, 0));
        this.add(segmentLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(37, 1, 6, 0), 78, 0));
        this.add(segmentText, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(27, 0, 0, 151), 131, 0));
        this.add(cableIDLabel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(37, 1, 6, 0), 80, 0));
        this.add(cableCombo, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(27, 0, 0, 151), 131, 0));
        this.add(newCableBtn, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(23, 71, 5, 223), 30, 39));
    }

    public void actionPerformed(ActionEvent event) {
        // A fresh dialog is built for each click, and its listeners are attached before it is
        // shown.
        final OTPCableEditDlg dlg = new OTPCableEditDlg();
        dlg.setSizeFullScreen();

        dlg.okBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                String cableIDText = dlg.cableIDText.getText();
                // An empty ID keeps the dialog open and shows a prompt.
                if (cableIDText.length() == 0) {
                    JOptionPane.showMessageDialog(dlg, "Please specify Cable ID","",JOptionPane.INFORMATION_MESSAGE);
                    return;
                }else {
                    // Cable ID already exists
                    int numCables = cableCombo.getItemCount();
                    // The comparison with each existing cable name is exact and case-sensitive:
                    // with a cable named C1 present, C1 is refused and c1 is accepted.
                    for (int i=0; i<numCables; i++) {
                        if (((OTPCable)cableCombo.getItemAt(i)).getName().equals(cableIDText)) {
                            JOptionPane.showMessageDialog(dlg, "Please specify a unique Cable ID","",JOptionPane.INFORMATION_MESSAGE);
                            return;
                        }
                    }
                }
                OTPCable cable = dlg.getCable();
                // Index 0 puts the newest cable first; setCable then selects it, so checkPage sees
                // a selection.
                cableCombo.insertItemAt(cable, 0);
                setCable(cable);
                // Each handler removes itself before disposing of the dialog.
                dlg.okBtn.removeActionListener(this);
                dlg.cancelBtn.removeActionListener(this);
                dlg.dispose();
            }
        });

        dlg.cancelBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                dlg.okBtn.removeActionListener(this);
                dlg.cancelBtn.removeActionListener(this);
                dlg.dispose();
            }
        });
        // pack sizes the dialog to its content; then only the height is replaced by the screen
        // height, and the packed width is kept.
        dlg.pack();
//      reset the height to the full screen height
        Dimension dmField = dlg.getSize();
        dmField.height = Toolkit.getDefaultToolkit().getScreenSize().height;
        dlg.setSize(dmField);
        dlg.center(CMA5000JDialog.CENTERED_SCREEN);
        dlg.show();
    }

    void enableNewCable(boolean enable) {
        newCableBtn.setEnabled(enable);
    }

    String getNetwork() {
        return networkText.getText();
    }

    void setNetwork(String network) {
        networkText.setText(network == null ? "" : network);
    }

    String getSegment() {
        return segmentText.getText();
    }

    void setSegment(String segment) {
        segmentText.setText(segment == null ? "" : segment);
    }

    Object getCable() {
        return cableCombo.getSelectedItem();
    }

    /**
     * A null argument falls back to the first item. When the combo is empty nothing is selected,
     * and checkPage then reports that no cable is defined.
     */
    void setCable(Object cable) {
        if (cable != null) {
            cableCombo.setSelectedItem(cable);
        }else if (cableCombo.getItemCount() > 0) {
            cableCombo.setSelectedIndex(0);
        }
    }

    /**
     * Returns the combo items in display order, so cables added through the dialog come before
     * earlier ones; an empty combo gives a zero-length array.
     */
    OTPCable[] getCables() {
        int numCables = cableCombo.getItemCount();
        OTPCable[] cables = new OTPCable[numCables];
        for (int i=0; i<numCables; i++) {
            cables[i] = (OTPCable) cableCombo.getItemAt(i);
        }
        return cables;
    }
    
    /**
     * The checks run in the order network, segment, cable, and only the first failure is reported;
     * text made only of spaces passes the length checks.
     */
    public boolean checkPage() {
        String network = networkText.getText();
        String segment = segmentText.getText();

        if (network.length() == 0) {
            JOptionPane.showMessageDialog(this,"Please specify a Network","",JOptionPane.INFORMATION_MESSAGE);
            return false;
        }

        if (segment.length() == 0) {
            JOptionPane.showMessageDialog(this,"Please specify a Segment","",JOptionPane.INFORMATION_MESSAGE);
            return false;
        }

        // getSelectedIndex is -1 when nothing is selected, as with an empty combo.
        if (cableCombo.getSelectedIndex() == -1) {
            JOptionPane.showMessageDialog(this,"Please define one or more cables for this project","",JOptionPane.INFORMATION_MESSAGE);
            return false;
        }

        return true;
    }
}
