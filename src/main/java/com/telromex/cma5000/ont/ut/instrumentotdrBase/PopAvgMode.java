package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import com.telromex.cma5000.ont.ut.framework.CMA5000JTimeSpinControl;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Pop-up screen for the averaging mode: Fast, Medium or Slow close it at once; Timed shows the
 * duration of the test, confirmed with OK.
 */
class PopAvgMode extends PopScreen implements ActionListener, ListSelectionListener {
    /** Index of the timed mode in the list. */
    private static final int TIMED = 3;
    private static final int MIN_SECONDS = 1;
    private static final int MAX_SECONDS = 3600;

    JList listModes;
    private CMA5000JTimeSpinControl timeControl;
    private JButton btnOk, btnCancel;
    private int activeMode;
    private boolean isCancel = false;

    PopAvgMode(otdrBase instrument) {
        super();
        activeMode = instrument.getAverageMode();
        int seconds = instrument.getAverageTime();
        if ((seconds < MIN_SECONDS) || (seconds > MAX_SECONDS))
            seconds = 30;

        PLabel label = new PLabel(this, otdrBaseRes.getStringResource("P6"), SwingConstants.CENTER);
        listModes = new PList(this, new java.util.Vector(java.util.Arrays.asList(otdrBase.getAvgModeStrings())));
        listModes.setVisibleRowCount(TIMED + 1);
        listModes.setSelectedIndex(Math.min(activeMode, TIMED));
        listModes.addMouseListener(new PopAvgModeMouseAdapter(this));
        listModes.addKeyListener(new PopAvgModeKeyAdapter(this));
        listModes.addListSelectionListener(this);

        timeControl = new CMA5000JTimeSpinControl(seconds, MIN_SECONDS, MAX_SECONDS);
        timeControl.setEnabled(listModes.getSelectedIndex() == TIMED);

        btnOk = new PButton(this, otdrBaseRes.getStringResource("L15"));
        btnOk.addActionListener(this);
        btnCancel = new PButton(this, otdrBaseRes.getStringResource("L16"));
        btnCancel.addActionListener(this);
        JPanel buttonPanel = new JPanel(new GridLayout(1, 2));
        buttonPanel.add(btnOk);
        buttonPanel.add(btnCancel);

        JPanel panel = new JPanel(new BorderLayout());
        panel.add(label, BorderLayout.NORTH);
        panel.add(listModes, BorderLayout.CENTER);
        JPanel southPanel = new JPanel(new BorderLayout());
        southPanel.add(timeControl, BorderLayout.NORTH);
        southPanel.add(buttonPanel, BorderLayout.SOUTH);
        panel.add(southPanel, BorderLayout.SOUTH);
        panel.setBorder(otdrBorders.etchRaised);
        getContentPane().add(panel);
        pack();
    }

    public void actionPerformed(ActionEvent e) {
        // OK keeps the choice (the only way to accept a timed test); Cancel drops it.
        isCancel = (e.getSource() == btnCancel);
        dispose();
    }

    public void valueChanged(ListSelectionEvent e) {
        timeControl.setEnabled(listModes.getSelectedIndex() == TIMED);
    }

    /**
     * @return the chosen averaging mode (0 fast .. 3 timed), or -1 when cancelled or unchanged.
     */
    int getSelectedParameter() {
        int mode = listModes.getSelectedIndex();
        if (isCancel || (mode < 0) || ((mode == activeMode) && (mode != TIMED)))
            return -1;
        return mode;
    }

    /**
     * @return the duration of a timed test in seconds
     */
    int getSelectedTime() {
        return timeControl.getNumber();
    }
}
