/*
 * Modal dialog for entering one fiber number, accepted only if it lies in the tested range and
 * matches the odd or even restriction. The constructor computes the upper bound, builds the
 * widgets through jbInit, preloads the given number, optionally adds an on-screen keypad and wires
 * up OK and Cancel. OK validates the typed text and closes the dialog only on success, while
 * Cancel always closes it. After disposal a caller reads getFiberNum and isCanceled.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrAMW;

import com.telromex.cma5000.ont.ut.framework.CMA5000JDialog;
import com.telromex.cma5000.ont.ut.framework.CMA5000JNoFocusButton;
import com.telromex.cma5000.ont.ut.framework.Keyboard;
import com.telromex.cma5000.ont.ut.framework.KeypadDPanel;
import com.telromex.cma5000.ont.ut.instrumentotdrBase.OTDROptionPane;
import com.telromex.cma5000.ont.ut.util.FixedlengthNumericTextField;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class FiberNumberDlg extends CMA5000JDialog {

    /**
     * Set only by the two button listeners; until one of them runs it keeps Java's default of
     * false.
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

    JLabel headerLabel = new JLabel();

    FixedlengthNumericTextField fiberNumberText;

    /**
     * startFiber and maxFiberNum are the inclusive bounds that OK accepts and that the header
     * displays.
     */
    int startFiber, countFiber, maxFiberNum;

    boolean isAll, isOdd, isEven;

    BorderLayout borderLayout3 = new BorderLayout();

    GridBagLayout gridBagLayout1 = new GridBagLayout();

    /**
     * Constructor - set constraints based on parameters and configure GUI
     * @param fiberNumber current fiber number to display first
     * @param strtFiber lower bound
     * @param cntFiber number of fibers to test
     * @param isAll whether every fiber is tested
     * @param isOdd whether only odd fibers are tested
     * @param isEven whether only even fibers are tested
     */
    public FiberNumberDlg(int fiberNumber, int strtFiber, int cntFiber,
            boolean isAll, boolean isOdd, boolean isEven) {

        this.startFiber = strtFiber;
        this.countFiber = cntFiber;
        // Fibers step by 1 when all are tested and by 2 otherwise, so the last fiber is start +
        // (count - 1) * step. For example, start 3 and count 5 without isAll gives 3 + 10 - 2 =
        // 11, the sequence 3, 5, 7, 9, 11; with isAll it gives 3 + 5 - 1 = 7.
        this.maxFiberNum = this.startFiber + cntFiber * (isAll ? 1 : 2) - (isAll ? 1 : 2);

        this.isAll = isAll;
        this.isOdd = isOdd;
        this.isEven = isEven;
        // The field must exist before jbInit, which sets its font and places it; its initial text
        // is replaced by setFiberNum below.
        fiberNumberText = new FixedlengthNumericTextField("1", 6, 6);

        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs after jbInit so the preloaded number appears in the field already placed in the
        // layout.
        setFiberNum(fiberNumber);

        // Add keypad if softkey is enabled.
        boolean softkey = Keyboard.isSoftkeyEnabled();
        if (softkey) {
            keypadPanel.add(new KeypadDPanel(), BorderLayout.CENTER);
        }

        okBtn.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                int resetFiberNum;
                try {
                    // Text that cannot be parsed shows the same range message as an out-of-range
                    // number and leaves the dialog open.
                    resetFiberNum = getFiberNum();
                } catch (NumberFormatException nfe) {
                    OTDROptionPane.showMessageDialog(null, MessageFormat.format(Res
                            .getStringResource("WP2-2"),
                            new Integer(startFiber), new Integer(maxFiberNum)));
                    return;
                }
                // These locals shadow the fields of the same names and read them through the
                // getters.
                boolean isOdd = isOdd();
                boolean isEven = isEven();

                // The checks run in order, so a number outside the range gets the range message
                // even if its parity is also wrong; each failed check shows a message and keeps
                // the dialog open. For example, with range 3 .. 11 and odd only, 8 fails the
                // parity check and 13 fails the range check.
                if (resetFiberNum < startFiber || resetFiberNum > maxFiberNum) {
                    OTDROptionPane.showMessageDialog(null, MessageFormat.format(Res
                            .getStringResource("WP2-2"),
                            new Integer(startFiber), new Integer(maxFiberNum)));
                } else if (isOdd && (resetFiberNum % 2 == 0)) {
                    OTDROptionPane.showMessageDialog(null, Res
                            .getStringResource("WP2-3"));
                } else if (isEven && (resetFiberNum % 2 != 0)) {
                    OTDROptionPane.showMessageDialog(null, Res
                            .getStringResource("WP2-4"));
                } else {
                    // Only a number that passes every check clears canceled and closes the dialog.
                    canceled = false;
                    dispose();
                }

            }
        });

        cancelBtn.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e) {
                canceled = true;
                dispose();
            }
        });
        
        // The taller size leaves room for the keypad panel; without the keypad only the header,
        // the field and the buttons are shown.
        this.setSize(380, softkey?440:140);
        
        this.removeTitleBar();

        headerLabel.setFont(new java.awt.Font("Dialog", Font.PLAIN, 18));
        //FD1=Fiber Number:
        headerLabel.setText(Res.getStringResource("FD1") + " (" + startFiber
                + " .. " + maxFiberNum + ")");
        headerLabel.setBorder(BorderFactory.createRaisedBevelBorder());
        headerLabel.setHorizontalAlignment(SwingConstants.CENTER);
        //AA1=OK
        okBtn.setText(Res.getStringResource("AA1"));
        //AA2=Cancel
        cancelBtn.setText(Res.getStringResource("AA2"));
        fiberNumberLabel.setText(Res.getStringResource("FD1"));
    }

    /**
     * Configure attributes of an instance
     * @exception java.lang.Exception
     */
    private void jbInit() throws Exception {
        setResizable(false);
        // Because the dialog is modal, showing it blocks the caller until OK or Cancel disposes
        // it.
        setModal(true);
        getContentPane().setLayout(borderLayout1);
        mainPanel.setLayout(borderLayout2);
        fiberNumberLabel.setFont(new java.awt.Font("Dialog", Font.PLAIN, 18));
        fiberNumberText.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 18));
        keypadPanel.setLayout(borderLayout3);
        jPanel1.setLayout(gridBagLayout1);

        this.getContentPane().add(headerLabel, BorderLayout.NORTH);
        this.getContentPane().add(mainPanel, BorderLayout.CENTER);
        this.getContentPane().add(buttonPanel, BorderLayout.SOUTH);
        buttonPanel.add(okBtn, null);
        buttonPanel.add(cancelBtn, null);
        mainPanel.add(jPanel1, BorderLayout.NORTH);

        // Label and field share row 1, and only the field has horizontal weight, so it takes the
        // extra width while the label keeps its natural size.
        jPanel1.add(fiberNumberLabel, new GridBagConstraints(0, 1, 1, 1, 0.0,
                0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(5, 30, 5, 0), 0, 0));
        jPanel1.add(fiberNumberText, new GridBagConstraints(1, 1, 1, 1, 1.0,
                0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                new Insets(5, 2, 5, 40), 0, 0));
        mainPanel.add(keypadPanel, BorderLayout.CENTER);
    }

    int getFiberNum() {
        // Text that is not a plain integer makes parseInt throw NumberFormatException; OK then
        // shows the range message.
        return Integer.parseInt(fiberNumberText.getText());
    }

    void setFiberNum(int fiberNum) {
        fiberNumberText.setText(String.valueOf(fiberNum));
    }

    /**
     * isAll only affects maxFiberNum, computed in the constructor; isOdd and isEven are the flags
     * that OK checks.
     */
    boolean isAll() {
        return isAll;
    }

    boolean isOdd() {
        return isOdd;
    }

    boolean isEven() {
        return isEven;
    }

    /**
     * Return whether operation was canceled
     * @return whether operation was canceled
     */
    boolean isCanceled() {
        return canceled;
    }

}
