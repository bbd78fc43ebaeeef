/*
 * Modal, title-bar-less dialog in which the user enters a fiber number, optionally on an on-screen
 * keypad. OK accepts the number only if it parses, lies between 1 and maxFiberNum and, in odd or
 * even mode, has the required parity; otherwise it shows a message and keeps the dialog open.
 * Cancel closes the dialog at once. After the modal show returns, the caller reads isCanceled and,
 * when it is false, getFiberNum.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrPON;

import com.telromex.cma5000.ont.ut.framework.CMA5000JDialog;
import com.telromex.cma5000.ont.ut.framework.CMA5000JNoFocusButton;
import com.telromex.cma5000.ont.ut.framework.Keyboard;
import com.telromex.cma5000.ont.ut.framework.KeypadDPanel;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.OTDROptionPane;
import com.telromex.cma5000.ont.ut.util.FixedlengthNumericTextField;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class FiberNumberDlg extends CMA5000JDialog {
    /**
     * Set only by the two buttons: false when OK passes validation, true on Cancel.
     */
    private boolean canceled;

    BorderLayout borderLayout1 = new BorderLayout();
    JPanel buttonPanel = new JPanel();
    JPanel mainPanel = new JPanel();
    JButton okBtn = new CMA5000JNoFocusButton();
    JButton cancelBtn = new CMA5000JNoFocusButton();
    BorderLayout borderLayout2 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JLabel fiberNumberLabel = new JLabel();
    JPanel keypadPanel = new JPanel();
    FixedlengthNumericTextField fiberNumberText;
    int maxFiberNum;
    boolean isAll, isOdd, isEven;
    BorderLayout borderLayout3 = new BorderLayout();
    GridBagLayout gridBagLayout1 = new GridBagLayout();

    public FiberNumberDlg(int fiberNumber, int maxFiber, boolean isAll, boolean isOdd, boolean isEven) {
        this.maxFiberNum = maxFiber;
        this.isAll = isAll;
        this.isOdd = isOdd;
        this.isEven = isEven;
        // The field starts at 1, and setFiberNum overwrites it with the requested number right
        // after the layout is built.
        this.fiberNumberText = new FixedlengthNumericTextField("1", 6, 6);

        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        setFiberNum(fiberNumber);

        boolean softkeyPad = Keyboard.isSoftkeyEnabled();
        // The keyboard setting is read once, here; when the keypad is present, it also makes the
        // dialog 400 rather than 100 pixels tall.
        if (softkeyPad)
            keypadPanel.add(new KeypadDPanel(), BorderLayout.CENTER);

        okBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                int resetFiberNum;
                try {
                    // Empty text or a number too large for an int throws here and gets the same
                    // range message as an out-of-range value.
                    resetFiberNum = getFiberNum();
                } catch (NumberFormatException e) {
                    OTDROptionPane.showMessageDialog(null, Res.getStringResource("FD2") + maxFiberNum);
                    return;
                }
                boolean isOdd = isOdd();
                boolean isEven = isEven();
                // Range is checked before parity: with maxFiberNum 32 in odd mode, 33 gets the
                // range message and 4 gets the odd-only message.
                if (resetFiberNum < 1 || resetFiberNum >  maxFiberNum) {
                    OTDROptionPane.showMessageDialog(null, Res.getStringResource("FD2") + maxFiberNum);
                    return;
                }
                else if (isOdd && (resetFiberNum % 2 == 0)) {
                    OTDROptionPane.showMessageDialog(null, Res.getStringResource("WP2-3"));
                    return;
                }
                else if (isEven && (resetFiberNum % 2 != 0)) {
                    OTDROptionPane.showMessageDialog(null, Res.getStringResource("WP2-4"));
                    return;
                }
                else {
                    // canceled is cleared only on a valid entry, so when isCanceled is false the
                    // caller can rely on getFiberNum parsing to an in-range value of the right
                    // parity.
                    canceled = false;
                    dispose();
                }
            }
        });

        cancelBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                canceled = true;
                dispose();
            }
        });

        setSize(320, softkeyPad ? 400 : 100);
        removeTitleBar();
        okBtn.setText(Res.getStringResource("AA1"));
        cancelBtn.setText(Res.getStringResource("AA2"));
        fiberNumberLabel.setText(Res.getStringResource("FD1"));
    }

    private void jbInit() throws Exception {
        this.setResizable(false);
        this.setModal(true);
        this.getContentPane().setLayout(borderLayout1);
        mainPanel.setLayout(borderLayout2);
        fiberNumberLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 18));
        fiberNumberText.setFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 18));
        keypadPanel.setLayout(borderLayout3);
        jPanel1.setLayout(gridBagLayout1);
        this.getContentPane().add(mainPanel, BorderLayout.CENTER);
        this.getContentPane().add(buttonPanel, BorderLayout.SOUTH);
        buttonPanel.add(okBtn, null);
        buttonPanel.add(cancelBtn, null);
        mainPanel.add(jPanel1, BorderLayout.NORTH);
        jPanel1.add(fiberNumberLabel,        new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 30, 5, 0), 0, 0));
        // Only the text field has horizontal weight, so it takes the spare width while the label
        // keeps its natural size.
        jPanel1.add(fiberNumberText,       new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 2, 5, 40), 0, 0));
        mainPanel.add(keypadPanel, BorderLayout.CENTER);
    }

    int getFiberNum() {
        // Throws NumberFormatException on text that is not a plain integer, which the OK handler
        // turns into the range message.
        return Integer.parseInt(fiberNumberText.getText());
    }

    void setFiberNum(int fiberNum) {
        fiberNumberText.setText(String.valueOf(fiberNum));
    }

    boolean isOdd() {
        return isOdd;
    }

    boolean isEven() {
        return isEven;
    }

    boolean isCanceled() {
        return canceled;
    }

}
