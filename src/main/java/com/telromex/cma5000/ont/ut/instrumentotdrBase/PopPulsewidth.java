/*
 * Pulse-width picker with two lists side by side, high-resolution widths on the left and long-haul
 * widths on the right, both built from the instrument's pulse-width table. The optional arrays hr
 * and lh restrict each list to matching widths; in PON mode they are rebuilt from the table so
 * only PON-capable entries appear. Choosing in the right list disposes the dialog and sets
 * list2Selected, which tells getSelectedParameter which list to read. The result is the chosen
 * entry's table index, or -1 when cancelled or unchanged.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import com.telromex.cma5000.ont.ut.pluginotdr.Pulsewidth;
import com.telromex.cma5000.ont.ut.plaf.FrameControls;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

/**
 * @see otdrBase
 */
public class PopPulsewidth extends PopDisposeListScreen {
  JList jList2;
  private Pulsewidth[] pulseTable;
  /**
   * Set by the right list's mouse and key handlers; it must be true for getSelectedParameter to
   * read the long-haul list instead of the left one.
   */
  boolean list2Selected = false;

  /**
   * A null filter accepts every width; otherwise a width is accepted only if it appears in the
   * array.
   */
  private int[] hr = null;
  private int[] lh = null;

  private boolean isValidPwHr(int pw) {
    if (hr == null){
      return true;
    }
    for (int i =0; i < hr.length; i++){
      if(hr[i] == pw){
        return true;
      }
    }
    return false;
  }

  private boolean isValidPwLh(int pw) {
    if (lh == null){
      return true;
    }
    for (int i =0; i < lh.length; i++){
      if(lh[i] == pw){
        return true;
      }
    }
    return false;
  }

  public PopPulsewidth(otdrBase instrument){
    this(instrument,null,null);
  }

  public PopPulsewidth(otdrBase instrument, int[] hr, int[] lh) {

    pulseTable = instrument.getPulsewidthTable();
    this.hr = hr;
    this.lh = lh;
    int p;
    if(instrument.isPonMode()) {
      // In PON mode any passed-in filters are replaced. Entries that are invalid, not PON-capable
      // or of the other kind stay 0, so each array lists only the PON-capable widths of its own
      // kind.
      this.hr = new int[pulseTable.length];
      this.lh = new int[pulseTable.length];

      for(p = 0; p < pulseTable.length; p++) {
        this.hr[p] = 0;
        this.lh[p] = 0;

        if(pulseTable[p].isValid() && pulseTable[p].isPonCapable()) {
          if(pulseTable[p].isHiRes()) {
            this.hr[p] = pulseTable[p].getPulsewidth();
          }
          if(pulseTable[p].isLongHaul()) {
            this.lh[p] = pulseTable[p].getPulsewidth();
          }
        }
      }
    }
    Vector pulsewidthHR = new Vector();
    Vector pulsewidthLH = new Vector();
    for (p = 0; p < pulseTable.length; p++) {
      if (pulseTable[p].isValid()) {
        // A valid entry that is both high-resolution and long-haul can appear in both lists.
        if (pulseTable[p].isHiRes() && isValidPwHr(pulseTable[p].getPulsewidth())) {
          pulsewidthHR.add(pulseTable[p]);
        }
        if (pulseTable[p].isLongHaul() && isValidPwLh(pulseTable[p].getPulsewidth())) {
          pulsewidthLH.add(pulseTable[p]);
        }
      }
    }
    jList1.setListData(pulsewidthHR);
    
    jList2 = new PDisposeList(pulsewidthLH);

    label1.setText(otdrBaseRes.getStringResource("P4"));
    JLabel label2 = new PLabel(this, otdrBaseRes.getStringResource("P5"), JLabel.CENTER);
    JPanel lblPanel = new JPanel(new GridLayout(1,2));
    lblPanel.add(label1);
    lblPanel.add(label2);

    jList2.addMouseListener(new MouseAdapter() {
      public void mouseReleased(MouseEvent e) {
        // locationToIndex returns -1 for an empty list, so a release there does not close the
        // dialog.
        int index = jList2.locationToIndex(e.getPoint());
        if (index >= 0) {
          dispose();
          list2Selected = true;
        }
      }
    });

    jList2.addKeyListener(new KeyAdapter() {
      public void keyPressed(KeyEvent e) {
        if (FrameControls.isControl(e, FrameControls.WHEEL_SELECT) ||
            FrameControls.isControl(e, FrameControls.LRUD_SELECT)) {
          dispose();
          list2Selected = true;
        }
      }
    });

    // Both lists use the larger count, e.g. 4 high-resolution and 7 long-haul widths give 8
    // visible rows each; with 11 or more, the default row count is kept.
    int maxElements = pulsewidthHR.size() > pulsewidthLH.size() ? pulsewidthHR.size() : pulsewidthLH.size();
    if (maxElements < 11) {
      jList2.setVisibleRowCount(maxElements + 1);
      jList1.setVisibleRowCount(maxElements + 1);
    }
    jList1.clearSelection();
    jList2.clearSelection();

    // activeIndex is also used as a position in pulseTable, so the instrument's current index must
    // lie within the table.
    activeIndex = instrument.getPulsewidthIndex();
    final Pulsewidth actPulseClass = pulseTable[activeIndex];

// Make sure we activate the right List
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        if (pulseTable[activeIndex].isHiRes())
          jList1.setSelectedValue(actPulseClass, true);
        else
          jList2.setSelectedValue(actPulseClass, true);
      }
    });

    JScrollPane scrollList2 = new JScrollPane(jList2);
    panel1.setLayout(new BorderLayout());
    JPanel inPanel2 = new JPanel(new GridLayout(1, 2, 1, 0));
    inPanel2.add(scrollList1);
    inPanel2.add(scrollList2);
    panel1.add(lblPanel,BorderLayout.NORTH);
    panel1.add(inPanel2);
    panel1.add(btnCancel,BorderLayout.SOUTH);
    getContentPane().add(panel1);
    pack();
  }

  public int  getSelectedParameter() {
    if (isCancel)
      return -1;

    int indexPulsewidth;
    // The chosen entry's getIndex is compared with activeIndex, so picking the current width
    // returns -1.
    if (list2Selected)
      indexPulsewidth = ((Pulsewidth) jList2.getSelectedValue()).getIndex();
    else
      indexPulsewidth = ((Pulsewidth) jList1.getSelectedValue()).getIndex();

    if (indexPulsewidth == activeIndex)
      return -1;
    else
      return indexPulsewidth;
  }
}
