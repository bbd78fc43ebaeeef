package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Base for pop-up list screens: picking a row of the list, or the close keys, dispose the window;
 * Cancel disposes it as cancelled. Subclasses lay out panel1 and add it to the content pane
 * themselves, and report the choice through getSelectedParameter.
 */
abstract class PopDisposeListScreen extends PopScreen implements ActionListener, ListSelectionListener {
    protected JButton btnCancel;
    protected JList jList1;
    protected JLabel label1;
    protected JScrollPane scrollList1;
    protected JPanel panel1;
    protected int activeIndex;
    protected boolean isCancel = false;

    public PopDisposeListScreen() {
        super();
        panel1 = new JPanel(new BorderLayout());
        label1 = new PLabel(this);
        label1.setHorizontalAlignment(SwingConstants.CENTER);
        btnCancel = new PButton(this, otdrBaseRes.getStringResource("L16"));
        btnCancel.addActionListener(this);

        jList1 = new PDisposeList();
        jList1.addMouseListener(new PopDisposeListScreenMouseAdapter(this));
        jList1.addKeyListener(new PopDisposeListScreenKeyAdapter(this));
        scrollList1 = new JScrollPane(jList1);
    }

    /**
     * Cancel disposes the window and marks the choice as cancelled.
     */
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == btnCancel) {
            isCancel = true;
            dispose();
        }
    }

    public void valueChanged(ListSelectionEvent e) {
    }

    /**
     * @return the chosen parameter index, or -1 when nothing changed or the screen was cancelled.
     */
    public abstract int getSelectedParameter();

    /**
     * A list of this screen that always shows its selection as active.
     */
    class PDisposeList extends PList {
        PDisposeList() {
            super();
            setAlwaysActive(true);
        }

        PDisposeList(Vector data) {
            super(PopDisposeListScreen.this, data);
            setAlwaysActive(true);
        }
    }
}
