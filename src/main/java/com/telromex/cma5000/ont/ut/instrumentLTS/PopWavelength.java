/*
 * Fills the inherited list pop-up with the given wavelengths as text and preselects the current
 * one. Once the pop-up closes, it reports the chosen list index, or -1 when isHit is false.
 */
package com.telromex.cma5000.ont.ut.instrumentLTS;

import java.awt.BorderLayout;
import java.util.Vector;

public class PopWavelength extends PopScreen {

  public PopWavelength(Vector wavelengths, int actWavelength, String name) {

    super();

    label1.setFont(LTS.COMMONFONT);
    jList1.setFont(LTS.COMMONFONT);
    jList1.setFixedCellHeight(40);
    jList1.setFixedCellWidth(200);

    label1.setText(name);
    String[] listWavelength = new String[wavelengths.size()];
    for (int i = 0; i < wavelengths.size(); i++) {
      listWavelength[i] = wavelengths.elementAt(i).toString();
    }
    jList1.setListData(listWavelength);
    // Asks for one more visible row than there are entries, so every wavelength fits in view with
    // a row to spare.
    jList1.setVisibleRowCount(listWavelength.length + 1);
    // actWavelength is an index into the wavelengths vector, because list rows follow the vector's
    // order; it is not a wavelength value.
    jList1.setSelectedIndex(actWavelength);

    panel1.add(label1, BorderLayout.NORTH);
    panel1.add(scrollList1, BorderLayout.CENTER);
    panel1.add(button1, BorderLayout.SOUTH);
    getContentPane().add(panel1);
    pack();
  }

  public int getSelectedParameter() {
    int indexWavelength = jList1.getSelectedIndex();
    if (isHit) {
      return indexWavelength;
    } else {
      return -1; // aborted
    }
  }
}
