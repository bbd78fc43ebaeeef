/*
 * Puts a scroll pane supplied by the caller in a dialog, with the table in the centre and a single
 * OK button below that disposes the dialog.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JScrollPane;

public class PopTimeOfFlight extends PopScreen implements ActionListener {
    public PopTimeOfFlight(JScrollPane table) {
        JButton btnOk = new JButton(otdrBaseRes.getStringResource("L15"));
        btnOk.addActionListener(this);

        // Add components to the dialog.
        Container contentPane = getContentPane();
        contentPane.setLayout(new BorderLayout());
        contentPane.add(table);
        contentPane.add(btnOk, BorderLayout.SOUTH);
        pack();
    }

    /**
     * OK is the only registered source, so any action event closes the dialog.
     */
    public void actionPerformed(ActionEvent e) {
        dispose();
    }
}
