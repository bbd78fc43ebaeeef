/*
 * Bold tab pane that lets help flip between a designated help tab and the last other tab shown.
 * The change listener records every selection except the help tab, and the help index defaults to
 * 0 until setHelpTabIndex is called.
 */
package com.telromex.cma5000.ont.ut.instrumentLTS;

import com.telromex.cma5000.ont.ut.framework.CMA5000JNoFocusTabbedPane;

import java.awt.Font;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class LTSTabbedPane extends CMA5000JNoFocusTabbedPane {

  private int helpTabIndex = 0;

  private int activeTabIndex = 0;

  public LTSTabbedPane() {
    super();

    this.setFont(this.getFont().deriveFont(Font.BOLD));
    // Add change listener to track active tab
    ChangeListener changeListener = new ChangeListener() {
      public void stateChanged(ChangeEvent changeEvent) {
        int tabIndex = getSelectedIndex();
        if (tabIndex != helpTabIndex) {
          activeTabIndex = tabIndex;
        }
      }
    };
    this.addChangeListener(changeListener);
  }

  public void setHelpTabIndex(int helpTabIndex) {
    this.helpTabIndex = helpTabIndex;
  }

  // Toggles between the help tab and the last active tab
  public void help() {
      // With help at 3 and last active 1, a pane on 3 moves to 1; on any other tab it moves to 3.
      int newTabIndex = (this.getSelectedIndex() == helpTabIndex) ? activeTabIndex : helpTabIndex;
      // A disabled target leaves the selection unchanged.
      if (this.isEnabledAt(newTabIndex)) {
        this.setSelectedIndex(newTabIndex);
      }
  }
}
