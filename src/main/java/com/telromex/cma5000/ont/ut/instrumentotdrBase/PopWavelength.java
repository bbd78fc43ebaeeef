package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import java.awt.BorderLayout;

public class PopWavelength extends PopDisposeListScreen {
    /**
     * List dialog for picking the active laser wavelength by its index in the wavelength list.
     */
    public PopWavelength(otdrBase instrument) {
        // Get the available wavelengths and the active one.
        String[] listWavelength = instrument.getWavelengths_St();
        int actWavelength = instrument.getActiveLaserIndex();

        super.label1.setText(otdrBaseRes.getStringResource("P3"));
        super.jList1.setListData(listWavelength);

        // When the number of elements in the list is 10 or less,
        // set VisibleRowCount to the exact number so that the JList does not
        // show a scrollbar.
        if (listWavelength.length < 11) {
            // With 4 wavelengths the list shows 5 rows.
            super.jList1.setVisibleRowCount((listWavelength.length + 1));
        }

        super.activeIndex = actWavelength;
        super.jList1.setSelectedIndex(super.activeIndex);

        // Add components to the dialog panel.
        panel1.add(label1, BorderLayout.NORTH);
        panel1.add(scrollList1, BorderLayout.CENTER);
        panel1.add(btnCancel, BorderLayout.SOUTH);
        getContentPane().add(panel1);
        pack();
    }

    /**
     * Returns -1 when the wavelength is unchanged or the dialog was cancelled, otherwise the new
     * list index.
     */
    public int getSelectedParameter() {
        int indexWavelength = super.jList1.getSelectedIndex();
        return ((indexWavelength == super.activeIndex) || super.isCancel ? -1
                : indexWavelength);
    }
}
