package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import java.awt.BorderLayout;
import java.util.Vector;

import javax.swing.SwingUtilities;

/**
 * Single list of combined range/resolution entries, one row per combined index, so no division
 * into range and resolution is needed.
 */
public class PopRangeResol_Int extends PopDisposeListScreen {
    public PopRangeResol_Int(otdrBase instrument) {
        Vector listRangeResol = instrument.getRangeReso();
        super.label1.setText(otdrBaseRes.getStringResource("L9"));

        // Initialize JList and scroll pane.
        super.jList1.setListData(listRangeResol);

        // Set activeIndex.
        super.activeIndex = instrument.getActRangeIndex();

        // When the number of elements in the list is 10 or less,
        // set VisibleRowCount to the exact number so that the JList does not
        // show a scrollbar.
        if (listRangeResol.size() < 11) {
            super.jList1.setVisibleRowCount((listRangeResol.size() + 1));
        }

        // The combined index maps directly to a list row.
        super.jList1.setSelectedIndex(super.activeIndex);

        // Make sure the active index is visible after the dialog is built
        // and packed.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                jList1.ensureIndexIsVisible(activeIndex);
            }
        });

        // Add components to the dialog panel.
        panel1.add(label1, BorderLayout.NORTH);
        panel1.add(scrollList1, BorderLayout.CENTER);
        panel1.add(btnCancel, BorderLayout.SOUTH);
        getContentPane().add(panel1);
        pack();
    }

    /**
     * Returns -1 when the row is unchanged or the dialog was cancelled.
     */
    public int getSelectedParameter() {
        int indexRange = super.jList1.getSelectedIndex();
        return ((indexRange == super.activeIndex) || super.isCancel ? -1
                : indexRange);
    }
}
// class PopRangeResol_Int
