/*
 * Modal dialog with no title bar that shows setup alarms for one fiber at one wavelength. The
 * constructor builds the components in jbInit, sets the resource texts, sizes the dialog to 900 by
 * 500 centred on the screen, and fills the fiber and wavelength headings. The caller then passes
 * an Alarms collection to setAlarms, whose text fills the scrolling area, before showing the
 * dialog. The OK button disposes the dialog, which ends the modal wait.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrAMW;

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

public class AlarmDlg extends CMA5000JDialog
{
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

    public AlarmDlg(int fiberNum, int maxFiberNum, int wavelength)
    {
        // A failure while building the components is only printed; construction carries on, so the
        // dialog can still appear with whatever parts were set up.
        try
        {
            jbInit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        okBtn.setText(Res.getStringResource("AA1"));
        jLabel1.setText(Res.getStringResource("AD3"));

        removeTitleBar();
        setSize(new Dimension(900, 500));
        center(CENTERED_SCREEN);

        okBtn.addActionListener(
            new ActionListener()
            {
                // Disposing closes the dialog and, since it is modal, returns control to the code
                // that showed it.
                public void actionPerformed(ActionEvent e)
                {
                    dispose();
                }
            }
        );

        setFiberNum(fiberNum, maxFiberNum);
        setWavelength(wavelength);

    }

    private void jbInit() throws Exception
    {

        border2 = BorderFactory.createCompoundBorder(
            BorderFactory.createEtchedBorder(
                Color.white,
                new Color(134, 134, 134)),
            BorderFactory.createEmptyBorder(10, 10, 10, 10)
        );

        setResizable(false);
        // Because the dialog is modal, showing it blocks the caller until OK disposes it, so
        // setAlarms has to be called before the dialog is shown.
        setModal(true);
        getContentPane().setLayout(borderLayout1);

        jPanel1.setBorder(border2);
        jPanel1.setLayout(gridLayout1);

        jPanel2.setBorder(BorderFactory.createEtchedBorder());
        jPanel2.setLayout(borderLayout2);

        // A default GridLayout has one row, so the three labels added below share a single row:
        // fiber on the left, the centred heading, then the right-aligned wavelength.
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
        getContentPane().add(jPanel1, BorderLayout.NORTH);

        jPanel1.add(fiberLabel, null);
        jPanel1.add(jLabel1, null);
        jPanel1.add(wavelengthLabel, null);

        getContentPane().add(jPanel2, BorderLayout.CENTER);
        jPanel2.add(jScrollPane1, BorderLayout.CENTER);
        // The text area sits inside the scroll pane's viewport, so a long alarm list scrolls
        // instead of growing the fixed-size dialog.
        jScrollPane1.getViewport().add(alarmTextArea, null);

        getContentPane().add(jPanel3, BorderLayout.SOUTH);
        jPanel3.add(okBtn, null);

    }

    void setAlarms(Alarms alarms)
    {

        // Three leading newlines push the first alarm down from the top of the area; with no
        // alarms, the area holds only those blank lines.
        alarmTextArea.setText("\n\n\n" + alarms.getAlarmText());
    }

    private void setFiberNum(int fiberNum, int maxFiberNum)
    {
        // AD1 receives the fiber number and then the maximum, e.g. fiber 3 of 12 passes 3 and 12
        // as arguments 0 and 1; as Integer objects they are formatted as locale numbers.
        fiberLabel.setText(MessageFormat.format(
            Res.getStringResource("AD1"),
            new Integer(fiberNum),
            new Integer(maxFiberNum)));
    }

    private void setWavelength(int wavelength)
    {
        // The wavelength is passed as a string so MessageFormat inserts its digits unchanged, e.g.
        // 1550 stays "1550" instead of taking a locale grouping separator, as a number argument
        // could.
        wavelengthLabel.setText(
            MessageFormat.format(
                Res.getStringResource("AD2"),
                Integer.toString(wavelength)));
    }

}
