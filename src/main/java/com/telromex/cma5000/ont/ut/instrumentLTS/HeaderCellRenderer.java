/*
 * Renders each result-table header cell as one bold, raised-bevel text area that describes its
 * column for the currently selected row: wavelength with unit, the two location names joined by a
 * direction arrow, the selected cell's reference value and its threshold. The same text area is
 * reused for every header cell, and the text is rebuilt on each call.
 */
package com.telromex.cma5000.ont.ut.instrumentLTS;

import com.telromex.cma5000.ont.ut.framework.CMA5000JNoFocusTextArea;

import java.awt.Component;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

class HeaderCellRenderer implements TableCellRenderer {
	private CMA5000JNoFocusTextArea text = new CMA5000JNoFocusTextArea();
	private JLabel label = new JLabel();

	public HeaderCellRenderer() {
		text.setBorder(BorderFactory.createRaisedBevelBorder());
		text.setBackground(label.getBackground());
		text.setFont(text.getFont().deriveFont(Font.BOLD));
	}

	public Component getTableCellRendererComponent(JTable table,
			Object value,
			boolean isSelected,
			boolean hasFocus,
			int row,
			int col) {
		int cellrow = table.getSelectedRow();

		// With no row selected the header shows a single space instead of column details.
		if (cellrow == -1) {
			text.setText(" ");
		}else{
			P6 p6 = ((LTSTableModel)table.getModel()).p6;
			int[] wls = p6.getColumnsInfo().getWavelengths();
			int[] dirs = p6.getColumnsInfo().getDirections();
			// The wavelength and direction arrays are indexed by model column, so columns the user
			// has moved still match their own data.
			int modelCol = table.convertColumnIndexToModel(col);
			String siteA = p6.getLocName(1);
			String siteB = p6.getLocName(2);
			String dir = "";
			// Direction 0 gives "->", 1 gives "<-", and any other value gives "<->".
			if (dirs[modelCol] == 0) {
				dir += "->";
			}else if (dirs[modelCol] == 1) {
				dir += "<-";
			}else{
				dir += "<->";
			}
			// getValueAt takes view indices, so the view column is passed here and not modelCol.
			DataStringObject data = (DataStringObject)table.getValueAt(cellrow, col);
			String th = p6.getThresholdString(wls[modelCol], dirs[modelCol]);
			text.setText(""+wls[modelCol]+Res.getStringResource("U0")+" "+siteA+dir+siteB+"\n"+Res.getStringResource("PVCR2")+data.getDBRefValue()+"\n"+Res.getStringResource("PVCR3")+th);
		}

		return text;
	}
}
