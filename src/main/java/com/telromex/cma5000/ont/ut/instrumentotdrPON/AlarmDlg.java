/*
 * Modal, title-bar-less dialog that shows a header row above a scrolling text area of alarm
 * messages, with an OK button that disposes it. The constructor builds the layout through jbInit,
 * sets the fixed texts and the fiber and wavelength labels, then sizes and centers the dialog. The
 * alarm text comes later from an Alarms list through setAlarms. Because the dialog is modal,
 * setAlarms must be called before the dialog is shown, since showing it blocks the caller until OK
 * is pressed.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrPON;

import com.telromex.cma5000.ont.ut.framework.CMA5000JDialog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

/**
 * Alarm dialog listing the alarms found for a tested fiber
 * at one wavelength.
 */
public class AlarmDlg extends CMA5000JDialog {

    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    GridLayout gridLayout1 = new GridLayout();
    JLabel fiberLabel = new JLabel();
    JLabel wavelengthLabel = new JLabel();
    JPanel jPanel3 = new JPanel();
    FlowLayout flowLayout1 = new FlowLayout();
    JButton okBtn = new JButton();
    BorderLayout borderLayout2 = new BorderLayout();
    JScrollPane jScrollPane1 = new JScrollPane();
    JTextArea alarmTextArea = new JTextArea();
    Border border2;
    JLabel jLabel1 = new JLabel();

    /**
     * Construct the dialog
     * @param fiberNum the current fiber being tested
     * @param maxFiberNum the total number of fibers that are being tested
     * @param wavelength the wavelength just tested
     */
    public AlarmDlg(int fiberNum, int maxFiberNum, int wavelength) {
        try
        {
            jbInit(); // Add items to dialog
        }
        catch(Exception e)
        {
            // A failure while building the layout is only printed, and construction carries on
            // with whatever components were already added.
            e.printStackTrace();
        }

        okBtn.setText(Res.getStringResource("AA1")); // OK
        jLabel1.setText(Res.getStringResource("AD3")); // header
        removeTitleBar();
        // The size is set before center(...) is called so the dialog is positioned with its final
        // 900 x 500 size.
        setSize(new Dimension(900, 500));
        center(CENTERED_SCREEN);
        // OK only disposes the dialog and returns no result, so the caller just waits for the
        // modal show to return.
        okBtn.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        dispose();
                    }
                });

        setFiberNum(fiberNum, maxFiberNum);
        setWavelength(wavelength);
    }

    private void jbInit() throws Exception
    {
        border2 = BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(Color.white,new Color(134, 134, 134)),BorderFactory.createEmptyBorder(10,10,10,10));
        this.setResizable(false);
        this.setModal(true);
        this.getContentPane().setLayout(borderLayout1);
        jPanel1.setBorder(border2);
        jPanel1.setLayout(gridLayout1);
        jPanel2.setBorder(BorderFactory.createEtchedBorder());
        jPanel2.setLayout(borderLayout2);
        // GridLayout's default single row stays in force, so the three labels added below sit in
        // one row: fiber number at left, centered header, right-aligned wavelength.
        gridLayout1.setColumns(3);
        fiberLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 20));
        wavelengthLabel.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 20));
        wavelengthLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        jPanel3.setLayout(flowLayout1);
        okBtn.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 22));
        jPanel3.setBorder(BorderFactory.createEtchedBorder());
        alarmTextArea.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 18));
        jLabel1.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 24));
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        this.getContentPane().add(jPanel1, BorderLayout.NORTH);
        jPanel1.add(fiberLabel, null);
        jPanel1.add(jLabel1, null);
        jPanel1.add(wavelengthLabel, null);
        this.getContentPane().add(jPanel2, BorderLayout.CENTER);
        jPanel2.add(jScrollPane1, BorderLayout.CENTER);
        // The text area sits in the scroll pane's viewport, so a long alarm list scrolls instead
        // of growing the fixed-size dialog.
        jScrollPane1.getViewport().add(alarmTextArea, null);
        this.getContentPane().add(jPanel3, BorderLayout.SOUTH);
        jPanel3.add(okBtn, null);
    }

    /**
     * Set the alarm text in the dialog
     * @param alarms summary of alarms
     */
    void setAlarms(Alarms alarms) {
        // The three leading newlines push the list down from the top of the area; an empty Alarms
        // list leaves only those blank lines.
        alarmTextArea.setText("\n\n\n" + alarms.getAlarmText());
    }

    /**
     * Set the fiber number to be indicated at the top of the dialog
     */
    private void setFiberNum(int fiberNum, int maxFiberNum) {
        // MessageFormat formats Integer arguments with locale grouping, so fiber 1200 of 2000
        // would appear as 1,200 and 2,000 in an English locale.
        fiberLabel.setText(MessageFormat.format(Res.getStringResource("AD1"), new Integer(fiberNum), new Integer(maxFiberNum)));
    }

    /**
     * Set the wavelength to be used in the dialog.
     */
    private void setWavelength(int wavelength) {
        // The wavelength is passed as a ready-made string so MessageFormat does not group its
        // digits: 1310 stays 1310 rather than becoming 1,310.
        wavelengthLabel.setText(MessageFormat.format(Res.getStringResource("AD2"), Integer.toString(wavelength)));
    }

}
