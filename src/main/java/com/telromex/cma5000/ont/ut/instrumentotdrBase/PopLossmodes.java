/*
 * List dialog of loss modes with the current mode preselected; getSelectedParameter returns the
 * picked index, or -1 when cancelled or unchanged.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import java.awt.BorderLayout;

/**
 * @see otdrBase
 */
class PopLossmodes extends PopDisposeListScreen {

   PopLossmodes(String[] listlossModes, int actLossmode) {
      label1.setText(otdrBaseRes.getStringResource("L4"));
      jList1.setListData(listlossModes);
      activeIndex = actLossmode;
      jList1.setSelectedIndex(activeIndex);
      // Short lists get one spare row, e.g. 5 modes show 6 rows; 11 or more keep the list's
      // default count.
      if (listlossModes.length < 11)
         jList1.setVisibleRowCount(listlossModes.length + 1);
      panel1.add(label1,BorderLayout.NORTH);
      panel1.add(scrollList1,BorderLayout.CENTER);
      panel1.add(btnCancel,BorderLayout.SOUTH);
      getContentPane().add(panel1);
      pack();
   }

   public int  getSelectedParameter() {
     int indexLossMode = jList1.getSelectedIndex();
     if (indexLossMode == activeIndex || isCancel) {
       return -1;
     } else {
       return indexLossMode;
     }
   }
}
