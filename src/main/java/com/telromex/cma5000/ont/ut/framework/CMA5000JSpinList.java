/*
 * A one-row scroll pane that lists values, where the scroll position picks the selection: each
 * scroll bar adjustment selects the first visible row, and each resize makes one cell fill the
 * viewport. With looping on, init pads the data with null sentinels at both ends. The adjustment
 * listener and WrappedList.setSelectedIndex then jump from a sentinel to the opposite real end,
 * and the public index accessors shift by one so callers see unpadded indices. A value selected
 * before the pane is showing is remembered and scrolled to after the first paint.
 */
package com.telromex.cma5000.ont.ut.framework;

import com.telromex.cma5000.ont.ut.plaf.CMA5000SpinListScrollBarUI;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Vector;

import javax.swing.JList;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionListener;

public class CMA5000JSpinList extends JScrollPane implements KeyListener
{
	/**
	 * Builds a looping list running from high down to low in steps of 10^-decimals. For example,
	 * decimals 1, low 0 and high 0.3 give "0.3", "0.2", "0.1", "0.0". Decimals below 1 become 1,
	 * and swapped bounds are reordered.
	 */
	public static CMA5000JSpinList create( int decimals, double defaultValue, double low, double high )
	{
		Vector listData = new Vector(1000, 100);
		if(decimals < 1)
			decimals = 1;
		if(low > high)
		{
			double temp = low;
			low = high;
			high = temp;
		}
		
		CMA5000DecimalFormat formatter = new CMA5000DecimalFormat();
		formatter.setMaximumFractionDigits(decimals);
		formatter.setMinimumFractionDigits(decimals);
		
		double increment = 1. / Math.pow(10, decimals);
		
		// Stopping at low minus half a step still lets low itself in when repeated subtraction has
		// drifted slightly below it.
		for(double cnt = high; cnt >= low - increment / 2; cnt -= increment)
		{
			listData.add(formatter.format(cnt));
		}

		CMA5000JSpinList list = new CMA5000JSpinList(listData, true);
		// Selection matches by equals on the formatted string, so the default is found only if it
		// formats to one of the entries.
		list.setSelectedValue(formatter.format(defaultValue));
		return list;
	}
	
	public CMA5000JSpinList(Vector listData)
	{
		this(listData, false);
	}

	public CMA5000JSpinList(Vector listData, boolean loopingEnabled)
	{
		init(listData, loopingEnabled);
	}

	public CMA5000JSpinList(Vector listData, boolean loopingEnabled, Font cellFont, int cellHeight)
	{
		this(listData, loopingEnabled);
		list.setFont(cellFont);
		setCellHeight(cellHeight);
	}
	
	public CMA5000JSpinList(Vector listData, boolean loopingEnabled, Font cellFont, int cellHeight, int cellWidth)
	{
		this(listData, loopingEnabled, cellFont, cellHeight);
		list.setFixedCellWidth(cellWidth);
	}

	public CMA5000JSpinList(Object[] listData)
	{
		this(listData, false);
	}

	public CMA5000JSpinList(Object[] listData, boolean loopingEnabled)
	{
		init(listData, loopingEnabled);
	}

	public CMA5000JSpinList(Object[] listData, boolean loopingEnabled, Font cellFont, int cellHeight)
	{
		this(listData, loopingEnabled);
		list.setFont(cellFont);
		setCellHeight(cellHeight);
	}

	public CMA5000JSpinList(Object[] listData, boolean loopingEnabled, Font cellFont, int cellHeight, int cellWidth)
	{
		this(listData, loopingEnabled, cellFont, cellHeight);
		list.setFixedCellWidth(cellWidth);
	}

	public void keyTyped(KeyEvent event){}
	public void keyReleased(KeyEvent event){}
	public void keyPressed(KeyEvent ke){}

	private void init(Vector listData, boolean loopingEnabled)
	{
		// Copies the vector so that inserting the sentinels does not change the caller's vector.
		this.listData = (Vector)listData.clone();
		init(loopingEnabled);
	}

	private void init(Object[] listData, boolean loopingEnabled)
	{
		int numItems = listData.length;
		this.listData = new Vector(numItems);
		for(int cnt = 0; cnt < numItems; cnt++)
			this.listData.add(listData[cnt]);

		init(loopingEnabled);
	}

	private void init(boolean loopingEnabled)
	{
		this.loopingEnabled = loopingEnabled;

		if(loopingEnabled)
		{
			// From here on the real items sit at indices 1 to size-2, with nulls at 0 and size-1.
			listData.insertElementAt(null, 0);
			listData.add(null);
		}

		setVerticalScrollBar(new CMA5000JSpinListScrollBar(this));
		setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

		// WrappedList keeps a reference to this pane so its setSelectedIndex can read
		// loopingEnabled and listData.
		list = new WrappedList(this, listData);
		getViewport().add(list);

		list.setVisibleRowCount(1);
		list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		getVerticalScrollBar().addAdjustmentListener(new AdjustmentListener()
		{
			public void adjustmentValueChanged(AdjustmentEvent e)
			{
				// Skips adjustments while hidden, so a selection made before display is not
				// replaced during layout.
				if(!isShowing())
					return;

				if(loopingEnabled)
				{
					int firstVisibleIndex = list.getFirstVisibleIndex();
					int listDataSize = listData.size();

					// If the trailing sentinel is on top, the list jumps to the first real item,
					// and if the leading one is, to the last. For example, 5 items padded to 7 map
					// index 6 to 1 and index 0 to 5.
					if(firstVisibleIndex == listDataSize - 1)
						list.scrollRectToVisible(list.getCellBounds(1, 1));
					else if(firstVisibleIndex == 0)
						list.scrollRectToVisible(list.getCellBounds(listDataSize - 2, listDataSize - 2));
				}

				list.setSelectedIndex(list.getFirstVisibleIndex());
			}
		});

		addComponentListener(new ComponentAdapter(){
			public void componentResized( ComponentEvent e )
			{
				// One cell per viewport height keeps exactly one item in view, and then the
				// selection is scrolled back into view.
				setCellHeight(getViewport().getHeight());
				list.ensureIndexIsVisible(list.getSelectedIndex());
			}
		});

		list.setSelectedIndex(loopingEnabled ? 1 : 0);
		list.addKeyListener(this);
	}

	/**
	 * The unit increment equals the cell height, so one arrow step on the scroll bar moves exactly
	 * one item.
	 */
	final void setCellHeight( int cellHeight )
	{
		list.setFixedCellHeight(cellHeight);
		getVerticalScrollBar().setUnitIncrement(cellHeight);
	}

	public int getSelectedIndex()
	{
		int idx = list.getSelectedIndex();
		// With looping, padded index 1 is reported as 0.
		return loopingEnabled ? idx - 1 : idx;
	}

	public void setSelectedIndex(int idx)
	{
		if( loopingEnabled )
			idx += 1;

		// Out-of-range indices are ignored. For example, 3 items with looping (size 5) accept
		// padded 1 to 3, which is caller 0 to 2.
		if( idx < (loopingEnabled ? 1 : 0) || idx > listData.size() - (loopingEnabled ? 2 : 1) )
			return;

		// Selects through setSelectedValue so the list scrolls and, while hidden, the value is
		// remembered; with duplicates the first equal entry wins.
		setSelectedValue(listData.get(idx));
	}

	public Object getSelectedValue()
	{
		return list.getSelectedValue();
	}

	public void setSelectedValue(Object obj)
	{
		list.setSelectedValue(obj, true);
		// The remembered value is used only by the first paintComponent call.
		if(!isShowing())
			defaultValue = obj;
	}

	public void setEnabled(boolean isEnabled)
	{
		super.setEnabled(isEnabled);
		list.setEnabled(isEnabled);
		getVerticalScrollBar().setEnabled(isEnabled);
	}

	public void setCellRenderer( ListCellRenderer renderer )
	{
		list.setCellRenderer(renderer);
	}

	public void addListSelectionListener( ListSelectionListener listener )
	{
		list.addListSelectionListener(listener);
	}

	public void removeListSelectionListener( ListSelectionListener listener )
	{
		list.removeListSelectionListener(listener);
	}

	public void paintComponent( Graphics g )
	{
		super.paintComponent(g);
		// Runs once, and the scroll is deferred with invokeLater so it happens after the current
		// paint.
		if(!initialized)
		{
			try
			{
				SwingUtilities.invokeLater(new Runnable(){
					public void run()
					{
						list.ensureIndexIsVisible( defaultValue == null ? list.getSelectedIndex() : listData.indexOf( defaultValue ));
					}
				});
			}
			catch(NullPointerException e)
			{
			}

			initialized = true;
		}
	}

	/**
	 * Set after the first paint so the deferred scroll is queued only once.
	 */
	private boolean initialized = false;
	private boolean loopingEnabled = false;
	private Object defaultValue = null;
	WrappedList list;
	private Vector listData;

	private static class CMA5000JSpinListScrollBar extends JScrollBar
	{
		private CMA5000JSpinListScrollBar(CMA5000JSpinList spinList)
		{
			this.spinList = spinList;

			setUI(new CMA5000SpinListScrollBarUI());
		}

		private final CMA5000JSpinList spinList;
	}

	/**
	 * A JList whose index selection redirects sentinel indices to the opposite real end, so with
	 * looping the selection never rests on a null.
	 */
	private static class WrappedList extends JList
	{
		WrappedList(CMA5000JSpinList spinList, Vector listData)
		{
			super(listData);
			this.spinList = spinList;
		}

		public void setSelectedIndex(int index)
		{
			if(spinList.loopingEnabled)
			{
				int listDataSize = spinList.listData.size();
				// Index 0 becomes size-2, the last real item, and size-1 becomes 1, the first.
				if(index == 0)
					index = listDataSize - 2;
				else if(index == listDataSize - 1)
					index = 1;
			}
			super.setSelectedIndex(index);
		}

		private final CMA5000JSpinList spinList;
	}
}
