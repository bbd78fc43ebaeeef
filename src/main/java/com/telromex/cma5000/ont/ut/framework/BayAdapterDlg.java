/*
 * Modal dialog without a title bar that shows a BayAdapterPanel and records which plug-in the user
 * picked. A selection event stores the plug-in id and disposes the dialog. Cancel and window
 * closing both store -1 and dispose it. The caller reads the result through getSelectedPlugIn once
 * the dialog has gone. The title text is painted straight onto the dialog rather than added as a
 * component.
 */
package com.telromex.cma5000.ont.ut.framework;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Modal dialog used to choose a plug-in module of the bay adapter.
 */
public class BayAdapterDlg extends CMA5000JDialog {
    /**
     * Stays -1 unless a plug-in selection event arrives, so a dialog closed any other way reports
     * a cancel.
     */
    int selectedPlugIn = -1;   /* -1 if canceled */
    private static final Font titleFont = new Font("Dialog", Font.PLAIN, 38);

    public BayAdapterDlg(int pids[]) {
        this(pids, null);
    }

    /**
     * plugInShortNames may be null; the one-argument constructor passes null.
     */
    public BayAdapterDlg(int pids[], Object plugInShortNames[]) {
        Container cp = getContentPane();
        cp.setLayout(new BorderLayout());
        final JPanel dialogPanel = new JPanel();
        cp.add(dialogPanel, BorderLayout.SOUTH);
        final JButton cancelButton = new JButton();
        cancelButton.setText(Res.getStringResource("G1"));   /* cancel*/
        dialogPanel.add(cancelButton, null);
        final BayAdapterPanel bayPanel = new BayAdapterPanel(pids, plugInShortNames);
        cp.add(bayPanel, BorderLayout.CENTER);

        // Disposing a modal dialog releases whoever showed it, so the stored id is ready by the
        // time that call returns.
        bayPanel.addbayAdapterSelectionListener(new bayAdapterSelectionListener() {
            public void plugInSelected(bayAdapterSelectionEvent e) {
                selectedPlugIn = e.getPlugInId();
                dispose();
            }
        });

        setModal(true);
        setResizable(false);

        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                selectedPlugIn = -1;
                dispose();
            }
        });

        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                selectedPlugIn = -1;
                dispose();
            }
        });

        removeTitleBar();

        // Runs last so that pack measures the finished layout before the window is positioned.
        center();
    }

    /**
     * pack comes first because centering uses the window size, which is only known after layout.
     */
    protected void center() {
        pack();
        super.center(CENTERED_SCREEN);
    }

    public int getSelectedPlugIn() {
        return selectedPlugIn;
    }

    /**
     * The title is drawn after super.paint so it sits above the child components, at fixed
     * coordinates 90,40 in a 38-point white font.
     */
    public void paint(Graphics g) {
        super.paint(g);
        g.setColor(Color.white);
        g.setFont(titleFont);
        g.drawString(Res.getStringResource("BAY.DLG.CHOOSE.MODULE"), 90, 40);
    }
}
