package com.telromex.cma5000.ont.ut.framework;

import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableModel;

/**
 * Table model that shows the rows of another model in sorted order. Rows are reached through an
 * index array; every change of the wrapped model resets it to the model order.
 * <p>
 * The order follows the rule of <code>fileItem.sort</code>: nulls first, folders before files,
 * then names ignoring case (numbers by value); with <code>ascending</code> false this gives the
 * rising order, true reverses it.
 */
public class TableSorter extends AbstractTableModel implements TableModelListener
{
	private TableModel model;
	private int[] indexes = new int[0];
	private boolean ascending = false;

	public TableSorter(TableModel model)
	{
		this.model = model;
		model.addTableModelListener(this);
		reallocateIndexes();
	}

	private void reallocateIndexes()
	{
		int rows = model.getRowCount();
		indexes = new int[rows];
		for (int i = 0; i < rows; i++)
		{
			indexes[i] = i;
		}
	}

	public void tableChanged(TableModelEvent e)
	{
		reallocateIndexes();
		if (e.getFirstRow() == TableModelEvent.HEADER_ROW)
		{
			fireTableStructureChanged();
		}
		else
		{
			fireTableChanged(new TableModelEvent(this));
		}
	}

	/**
	 * -1, 0 or 1 as the value of row1 comes before, with or after the value of row2 in the
	 * given column, before the direction is applied.
	 */
	private int compare(int row1, int row2, int column)
	{
		Object o1 = model.getValueAt(row1, column);
		Object o2 = model.getValueAt(row2, column);
		int result;
		if (o1 == null && o2 == null)
		{
			result = 0;
		}
		else if (o1 == null)
		{
			result = -1;
		}
		else if (o2 == null)
		{
			result = 1;
		}
		else if (o1 instanceof fileItem && ((fileItem) o1).isFolder() && ((fileItem) o2).isFile())
		{
			result = -1;
		}
		else if (o1 instanceof fileItem && ((fileItem) o1).isFile() && ((fileItem) o2).isFolder())
		{
			result = 1;
		}
		else if (o1 instanceof Number && o2 instanceof Number)
		{
			double d1 = ((Number) o1).doubleValue();
			double d2 = ((Number) o2).doubleValue();
			result = d1 < d2 ? -1 : (d1 > d2 ? 1 : 0);
		}
		else
		{
			int res = o1.toString().compareToIgnoreCase(o2.toString());
			result = res < 0 ? -1 : (res > 0 ? 1 : 0);
		}
		return ascending ? result : -result;
	}

	/**
	 * Sorts the rows by the column; see the class comment for the direction.
	 */
	public void sortByColumn(int column, boolean ascending)
	{
		this.ascending = ascending;
		if (indexes.length != model.getRowCount())
		{
			reallocateIndexes();
		}
		if (column >= 0 && column < model.getColumnCount())
		{
			for (int i = 0; i < indexes.length; i++)
			{
				for (int j = i + 1; j < indexes.length; j++)
				{
					if (compare(indexes[i], indexes[j], column) == -1)
					{
						int tmp = indexes[i];
						indexes[i] = indexes[j];
						indexes[j] = tmp;
					}
				}
			}
		}
		fireTableChanged(new TableModelEvent(this));
	}

	/**
	 * A click on a column header sorts by that column; with Shift held the order is reversed.
	 */
	public void addMouseListenerToHeaderInTable(final JTable table)
	{
		table.setColumnSelectionAllowed(false);
		JTableHeader header = table.getTableHeader();
		header.addMouseListener(new MouseAdapter()
		{
			public void mouseClicked(MouseEvent e)
			{
				int viewColumn = table.getColumnModel().getColumnIndexAtX(e.getX());
				int column = table.convertColumnIndexToModel(viewColumn);
				if (e.getClickCount() == 1 && column != -1)
				{
					sortByColumn(column, (e.getModifiers() & InputEvent.SHIFT_MASK) != 0);
				}
			}
		});
	}

	public int getRowCount()
	{
		return indexes.length;
	}

	public int getColumnCount()
	{
		return model.getColumnCount();
	}

	public String getColumnName(int column)
	{
		return model.getColumnName(column);
	}

	public Class getColumnClass(int column)
	{
		return model.getColumnClass(column);
	}

	public boolean isCellEditable(int row, int column)
	{
		return model.isCellEditable(indexes[row], column);
	}

	public Object getValueAt(int row, int column)
	{
		return model.getValueAt(indexes[row], column);
	}

	public void setValueAt(Object value, int row, int column)
	{
		model.setValueAt(value, indexes[row], column);
	}
}
