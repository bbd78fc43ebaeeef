package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import com.telromex.cma5000.ont.ut.framework.CMA5000JDialog;
import com.telromex.cma5000.ont.ut.pluginotdr.Pulsewidth;
import com.telromex.cma5000.ont.ut.pluginotdr.laser;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;

/**
 * Modal dialog showing the pulse width table, where the pulse width and its
 * filter and gain splice settings are selected.
 */
public class PopPulsewidth_Int extends CMA5000JDialog implements ActionListener {
    /**
     * Row that was active when the dialog opened; selectionChanged compares it with the row stored
     * on OK.
     */
    private int activeIndex; // Index in the table

    /**
     * Current boxcar filter setting of the instrument, shown in the active row instead of that
     * row's table default.
     */
    private boolean isLsrBoxcarFilter;

    private boolean isLsrGainSplice;

    JTable tblPulsewidth;

    laser pulseLaser;

    Pulsewidth[] pulseTable;

    Object[][] data;

    String[] columnNames;

    private static final short COL_PULSEWIDTH = 0;

    private static final short COL_FILTER = 1;

    private static final short COL_GAINSPLICE = 2;

    private static final short COL_HIRES = 3;

    private static final short COL_LONGHAUL = 4;

    private static final short NUM_COLUMNS = 5;

    public PopPulsewidth_Int(otdrBase instrument) {
        activeIndex = instrument.getPulsewidthIndex();
        isLsrBoxcarFilter = instrument.isLaserBoxcarFilter();
        isLsrGainSplice = instrument.isLaserGainSplice();

        pulseTable = instrument.getPulsewidthTable();

        // One model row per pulse width entry, with NUM_COLUMNS cells filled column by column
        // below.
        data = new Object[pulseTable.length][NUM_COLUMNS];

        for (int r = 0; r < pulseTable.length; r++) {
            data[r][COL_PULSEWIDTH] = pulseTable[r];
        }

        // Only the active row takes the instrument's current filter setting; the other rows show
        // each pulse width's own default.
        for (int r = 0; r < pulseTable.length; r++) {
            if (r == activeIndex) {
                data[r][COL_FILTER] = new Boolean(isLsrBoxcarFilter);
            } else {
                data[r][COL_FILTER] = new Boolean(pulseTable[r].isFilter());
            }
        }

        // Gain splice follows the same rule as the filter column: the live setting for the active
        // row, table defaults elsewhere.
        for (int r = 0; r < pulseTable.length; r++) {
            if (r == activeIndex) {
                data[r][COL_GAINSPLICE] = new Boolean(isLsrGainSplice);
            } else {
                data[r][COL_GAINSPLICE] = new Boolean(pulseTable[r]
                        .isGainSplice());
            }
        }

        for (int r = 0; r < pulseTable.length; r++) {
            data[r][COL_HIRES] = new Boolean(pulseTable[r].isHiRes());
        }

        for (int r = 0; r < pulseTable.length; r++) {
            data[r][COL_LONGHAUL] = new Boolean(pulseTable[r].isLongHaul());
        }

        columnNames = new String[] { otdrBaseRes.getStringResource("P17"),
                otdrBaseRes.getStringResource("P18"),
                otdrBaseRes.getStringResource("P19"),
                otdrBaseRes.getStringResource("P4"),
                otdrBaseRes.getStringResource("P5"), };

        // The model reads data and columnNames through this dialog, so both must be filled before
        // the table is built.
        tblPulsewidth = new JTable(
                new PopPulsewidth_Int.pulseTableModel(this));
        JScrollPane scrollPulse = new JScrollPane(tblPulsewidth);
        scrollPulse.setPreferredSize(new Dimension(600, 200));
        tblPulsewidth.setRowHeight(30);
        tblPulsewidth.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        // activeIndex must be a valid row; JTable rejects an out-of-range index with an
        // IllegalArgumentException.
        tblPulsewidth.setRowSelectionInterval(activeIndex, activeIndex);

        // Make sure the active row is visible after the dialog is built and
        // packed.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                tblPulsewidth.scrollRectToVisible(tblPulsewidth.getCellRect(
                        activeIndex, COL_PULSEWIDTH, true));
            }
        });

        JButton btnOk = new JButton(otdrBaseRes.getStringResource("L15"));
        btnOk.addActionListener(this);

        // Add components to the dialog.
        JPanel panel = new JPanel(new BorderLayout());
        panel.add(scrollPulse);
        panel.add(btnOk, BorderLayout.SOUTH);
        getContentPane().add(panel);
        pack();

        removeTitleBar();

        setModal(true);
    }

    /** Returns whether any of the parameters has changed. */
    public boolean selectionChanged() {
        // Meaningful only after OK has written pulsewidthStructure in actionPerformed.
        return ((activeIndex != pulsewidthStructure.pulseIndex) || (isLsrBoxcarFilter != pulsewidthStructure.isFilter) || (isLsrGainSplice != pulsewidthStructure.isGainSplice));
    }

    /** Stores the settings of the selected row and closes the dialog. */
    public void actionPerformed(ActionEvent e) {
        // The filter and gain splice cells of the chosen row hold any
        // edits made in the table.
        int row = tblPulsewidth.getSelectedRow();
        if (row < 0) {
            row = activeIndex;
        }

        pulsewidthStructure.pulseIndex = row;
        pulsewidthStructure.isFilter = ((Boolean) tblPulsewidth.getValueAt(row, COL_FILTER))
                .booleanValue();
        pulsewidthStructure.isGainSplice = ((Boolean) tblPulsewidth.getValueAt(row, COL_GAINSPLICE))
                .booleanValue();
        dispose();
    }

    public void show() {
        super.show();
    }

    static class pulseTableModel extends AbstractTableModel {
        private final PopPulsewidth_Int owner;

        pulseTableModel(PopPulsewidth_Int owner) {
            this.owner = owner;
        }

        public String getColumnName(int col) {
            return owner.columnNames[col];
        }

        public Class getColumnClass(int c) {
            // The class is taken from row 0, so Boolean columns render as check boxes; the table
            // needs at least one row.
            return owner.data[0][c].getClass();
        }

        /**
         * Returns the number of columns in the table.
         *
         * @return the number of columns in the <code>model</code>
         * @see #getRowCount
         * @see #getValueAt
         */
        public int getColumnCount() {
            return owner.columnNames.length;
        }

        /**
         * Returns the number of rows in the table.
         *
         * @return the number of rows in the <code>model</code>
         * @see #getColumnCount
         * @see #getValueAt
         */
        public int getRowCount() {
            return owner.data.length;
        }

        /**
         * Returns the value for the cell at <code>columnIndex</code> and
         * <code>rowIndex</code>.
         *
         * @param rowIndex
         *                the row whose value is to be queried
         * @param columnIndex
         *                the column whose value is to be queried
         * @return the value Object at the specified cell
         */
        public Object getValueAt(int rowIndex, int columnIndex) {
            return owner.data[rowIndex][columnIndex];
        }

        /**
         * Stores the value for the given cell.
         *
         * @param value
         *                the new value
         * @param row
         *                the row being changed
         * @param col
         *                the column being changed
         */
        public void setValueAt(Object value, int row, int col) {
            // Edits go straight into data, where actionPerformed reads them back through the
            // table.
            owner.data[row][col] = value;
        }

        public boolean isCellEditable(int row, int col) {
            // The gain splice column is editable only for pulse widths that
            // support gain splice; the filter column is always editable.
            if (col == COL_GAINSPLICE) {
                return owner.pulseTable[row].isGainSplice();
            } else {
                // Pulse width, hi-res and long-haul cells are never editable.
                return (col == COL_FILTER);
            }
        }
    }
}
// class PopPulsewidth_Int
