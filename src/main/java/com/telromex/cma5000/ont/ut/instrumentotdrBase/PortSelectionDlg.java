/*
 * Builds a modal dialog with no title bar that asks the user to pick one of two ports. Each port
 * is a button above a column of caller-supplied labels. Choosing a port stores its index, 0 or 1,
 * in selectedPort and disposes the dialog. The cancel button and a window-closing event both store
 * -1 instead. Because the dialog is modal, showing it blocks the caller until one of these
 * handlers disposes it, after which getSelectedPort reports the choice.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import com.telromex.cma5000.ont.ut.framework.CMA5000JDialog;
import com.telromex.cma5000.ont.ut.framework.components.BigButton;
import com.telromex.cma5000.ont.ut.framework.components.BigLabel;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

/**
 * @ClassName: PortSelectionDlg
 * @Description:端口选择窗口
 */

public class PortSelectionDlg extends CMA5000JDialog {
    /**
     * Starts at -1 so a dialog closed without a choice reports no port; only the button and window
     * handlers below write it.
     */
    short selectedPort = -1;

    private static final Font titleFont = new Font("Dialog", Font.PLAIN, 38);

    /**
     * @Title: PortSelectionDlg
     * @description: init
     * @param port1Labels labels listed under the first port button
     * @param port2Labels labels listed under the second port button
     */
    public PortSelectionDlg(String[] port1Labels, String[] port2Labels) {
        Container top = getContentPane();
        top.setLayout(new BorderLayout());

        BigLabel title = new BigLabel(otdrBaseRes.getStringResource("PS001"),
                SwingConstants.CENTER);
        title.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
        top.add(title, BorderLayout.NORTH);

        // One row per label plus one for the port button on top, e.g. two labels give a three-row
        // grid with the button in the first row.
        JPanel vport1 = new JPanel(new GridLayout(port1Labels.length + 1, 1));
        JPanel vport2 = new JPanel(new GridLayout(port2Labels.length + 1, 1));

        BigButton bport1 = new BigButton(otdrBaseRes.getStringResource("PS002"));
        bport1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                selectedPort = 0;
                PortSelectionDlg.this.dispose();
            }
        });

        BigButton bport2 = new BigButton(otdrBaseRes.getStringResource("PS003"));
        bport2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                selectedPort = 1;
                PortSelectionDlg.this.dispose();
            }
        });

        vport1.add(bport1);
        for (int i = 0; i < port1Labels.length; i++) {
            vport1.add(new BigLabel(port1Labels[i], SwingConstants.CENTER));
        }

        vport2.add(bport2);
        for (int i = 0; i < port2Labels.length; i++) {
            vport2.add(new BigLabel(port2Labels[i], SwingConstants.CENTER));
        }

        JPanel middle = new JPanel();
        middle.add(vport1);
        middle.add(vport2);
        top.add(middle, BorderLayout.CENTER);

        BigButton cancel = new BigButton(otdrBaseRes.getStringResource("P2"));
        top.add(cancel, BorderLayout.SOUTH);

        // Modal so that showing the dialog blocks until a handler calls dispose, letting the
        // caller read getSelectedPort right afterwards.
        setModal(true);
        setResizable(false);
        cancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                selectedPort = -1;
                PortSelectionDlg.this.dispose();
            }
        });

        // Treats a close request from the window system the same as pressing cancel, so the result
        // is again -1.
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                selectedPort = -1;
                PortSelectionDlg.this.dispose();
            }
        });

        removeTitleBar();
        // Called last, after every component is added, so that the pack inside center sizes the
        // dialog to its final content.
        center();
    }


    protected void center() {
        // Packing first gives the dialog its preferred size, which the screen-centering call needs
        // in order to place it.
        pack();
        super.center(CENTERED_SCREEN);
    }

    /**
     * @return the chosen port index, or -1 if the dialog was cancelled
     */
    public short getSelectedPort() {
        return this.selectedPort;
    }
}
