/*
 * Draws each result cell as a panel holding the row number on the left and the value in a centred
 * field, with one panel reused for every cell. The cell's type picks the text. Type 0 is blank, 3
 * and 4 show fixed resource strings, and 1 and 2 show the value. Background then depends on
 * selection, on whether the column is file only, and on whether the column's direction matches the
 * instrument's direction. Modified values are always drawn in red.
 */
package com.telromex.cma5000.ont.ut.instrumentLTS;

import com.telromex.cma5000.ont.ut.framework.CMA5000JNoFocusTextField;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellRenderer;

/**
 * LTSPowerValueCellRenderer. Renderer to print the power values in relative or
 * real. If the pass/fail option is active, it will show these values in bold.
 * If the not in use values are shown, it will indicate it.
 */
public class LTSPowerValueCellRenderer implements TableCellRenderer {
	private JPanel panel = new JPanel();
	private CMA5000JNoFocusTextField text = new CMA5000JNoFocusTextField();
	private JLabel label = new JLabel();
	private LTS instrument;

	public LTSPowerValueCellRenderer(LTS inst) {
		instrument = inst;
		panel.setBorder(null);
		text.setBorder(null);
		label.setBorder(null);
		label.setHorizontalAlignment(JLabel.RIGHT);
		// The label keeps a fixed width of 40 pixels and its natural height, so values line up
		// from row to row.
		label.setPreferredSize(new Dimension(40, label.getPreferredSize().height));
		text.setHorizontalAlignment(JTextField.CENTER);
		panel.setLayout(new BorderLayout());
		panel.add(text, BorderLayout.CENTER);
		panel.add(label, BorderLayout.WEST);
	}

	public Component getTableCellRendererComponent(JTable table,
			Object value,
			boolean isSelected,
			boolean hasFocus,
			int row,
			int column) {
		ColumnInfo info = instrument.getModel().p6.getColumnsInfo();
		DataStringObject loss = (DataStringObject)value;

		// Rows are numbered from 1, so view row 0 shows "1".
		label.setText(""+(row+1)+"");
		text.setForeground(loss.isModified()?Color.red:Color.black);
		if (loss.getType() == 0) {
			text.setFont(text.getFont().deriveFont(Font.PLAIN));
			text.setText("");
		}else if (loss.getType() == 3) {
			text.setFont(text.getFont().deriveFont(Font.PLAIN));
			text.setText(Res.getStringResource("PVCR0"));
		}else if (loss.getType() == 4) {
			text.setFont(text.getFont().deriveFont(Font.PLAIN));
			text.setText(Res.getStringResource("PVCR1"));
		}else if (loss.getType() == 1) {
			text.setFont(text.getFont().deriveFont(Font.PLAIN));
			text.setText(""+loss.getDBValue()+"");
		}else if (loss.getType() == 2) {
			// Type 2 values are bold only while pass/fail is enabled on the instrument, otherwise
			// plain like type 1.
			if (instrument.isPassFailEnabled()) {
				text.setFont(text.getFont().deriveFont(Font.BOLD));
			}else{
				text.setFont(text.getFont().deriveFont(Font.PLAIN));
			}
			text.setText(""+loss.getDBValue()+"");
		}else{
			// Unknown types leave the font from the previous cell, because the field is shared.
			text.setText("");
		}
		// Selection colouring overrides the file-only and direction backgrounds.
		if (isSelected) {
			text.setForeground(loss.isModified()?Color.red:Color.white);
			text.setBackground(new Color(150, 150, 255));
		}else{
			text.setForeground(loss.isModified()?Color.red:Color.black);
			// The file-only check comes first, so a file-only column is yellow even when its
			// direction matches.
			if (instrument.getGui().isColumnFileOnly(table.convertColumnIndexToModel(column))) {
				text.setBackground(Color.yellow);
			}else if (info.getDirections()[table.convertColumnIndexToModel(column)] == instrument.getDirection()) {
				text.setBackground(Color.white);
			}else{
				text.setBackground(Color.lightGray);
			}
		}

		return panel;
	}
}
