/*
 * Renders each cell by returning the list element itself, a PwBigCheckBox, coloured with the
 * list's selection or normal colours.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrAMW;

import java.awt.Component;

import javax.swing.JList;
import javax.swing.ListCellRenderer;

class PWCellRenderer implements ListCellRenderer {
  //用于使用复选按钮渲染每个列表单元格
  public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus)
    {
      PwBigCheckBox checkbox = (PwBigCheckBox)value;
      
      // Colours follow cellHasFocus rather than isSelected, so only the focused row is
      // highlighted.
      if (cellHasFocus) {
	  	checkbox.setBackground(list.getSelectionBackground());
          checkbox.setForeground(list.getSelectionForeground());
      } else {       
		checkbox.setBackground(list.getBackground());
		checkbox.setForeground(list.getForeground());
    }
      return checkbox;
  }
}
