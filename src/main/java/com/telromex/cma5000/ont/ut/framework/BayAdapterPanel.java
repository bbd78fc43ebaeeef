package com.telromex.cma5000.ont.ut.framework;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Picture of the bay adapter with one button for each plug-in slot, laid out by the row and
 * column the bay adapter gives the plug-in. A click on a slot tells the
 * <code>bayAdapterSelectionListener</code>s which plug-in was chosen.
 */
public class BayAdapterPanel extends JPanel implements ActionListener
{
	/** Picture drawn behind the slot buttons, if any. */
	protected ImageIcon icon = null;

	/** Top of the slot area. */
	protected int y_offset = 70;

	private int[] plugInIds;
	private BayAdapterButton[] buttons;
	private Vector listeners = new Vector();

	public BayAdapterPanel(int[] plugInIds)
	{
		this(plugInIds, null);
	}

	/**
	 * @param plugInIds the plug-ins to show
	 * @param plugInShortNames text shown on each slot, in the order of the ids; null shows "IDLE"
	 */
	public BayAdapterPanel(int[] plugInIds, Object[] plugInShortNames)
	{
		this.plugInIds = plugInIds;
		setLayout(null);
		setBackground(Color.black);
		setPreferredSize(new Dimension(1000, 450));

		buttons = new BayAdapterButton[plugInIds.length];
		for (int i = 0; i < plugInIds.length; i++)
		{
			BayAdapterButton button = new BayAdapterButton();
			PlugIn plugIn = PlugIns.getPlugIn(plugInIds[i]);
			if (plugIn != null)
			{
				try
				{
					button.bayAdapterLabel.setTopLeftLabel(plugIn.getBayAdapterDesc1());
					button.bayAdapterLabel.setTopRightLabel(plugIn.getBayAdapterDesc2());
					button.bayAdapterLabel.setBottomLeftLabel(plugIn.getBayAdapterDesc3());
					button.bayAdapterLabel.setBottomRightLabel(plugIn.getBayAdapterDesc4());
				}
				catch (Throwable t)
				{
					SystemMonitor.throwable(t);
				}
			}
			String text = (plugInShortNames != null && i < plugInShortNames.length && plugInShortNames[i] != null)
				? plugInShortNames[i].toString() : Res.getStringResource("BAY.PANEL.IDLE");
			button.bayAdapterLabel.setCenterLabel(text, Color.white);
			button.addActionListener(this);
			buttons[i] = button;
			add(button);
		}
		addComponentListener(new BayAdapterPanelResizeAdapter(this));
	}

	/**
	 * Lays the slot buttons out in the rows and columns of the bay adapter, below y_offset.
	 * A plug-in whose place is unknown takes the next free column of the first row.
	 */
	public void Resize()
	{
		int rows = Math.max(1, BayAdapter.getNumRows());
		int cols = Math.max(1, BayAdapter.getNumColumns());
		for (int i = 0; i < plugInIds.length; i++)
		{
			rows = Math.max(rows, PlugIns.getBayAdapterRow(plugInIds[i]) + 1);
			cols = Math.max(cols, PlugIns.getBayAdapterCol(plugInIds[i]) + 1);
		}
		int unplaced = 0;
		for (int i = 0; i < plugInIds.length; i++)
		{
			if (PlugIns.getBayAdapterRow(plugInIds[i]) < 0 || PlugIns.getBayAdapterCol(plugInIds[i]) < 0)
			{
				unplaced++;
			}
		}
		cols = Math.max(cols, unplaced);
		int last = -1;
		for (int k = 0; k < unplaced; k++)
		{
			last++;
			while (isTakenInFirstRow(last))
			{
				last++;
			}
		}
		cols = Math.max(cols, last + 1);

		int top = y_offset;
		int height = (icon != null ? icon.getIconHeight() : getHeight() - y_offset - 20);
		int left = (icon != null ? (getWidth() - icon.getIconWidth()) / 2 : 20);
		int width = (icon != null ? icon.getIconWidth() : getWidth() - 40);
		int cellW = width / cols;
		int cellH = Math.min(height / rows, 140);

		int next = 0;
		for (int i = 0; i < plugInIds.length; i++)
		{
			int row = PlugIns.getBayAdapterRow(plugInIds[i]);
			int col = PlugIns.getBayAdapterCol(plugInIds[i]);
			if (row < 0 || col < 0)
			{
				row = 0;
				while (isTakenInFirstRow(next))
				{
					next++;
				}
				col = next++;
			}
			buttons[i].setDefaultBounds(new Rectangle(left + col * cellW + 4, top + row * cellH + 4, cellW - 8, cellH - 8));
		}
		revalidate();
		repaint();
	}

	protected void paintComponent(java.awt.Graphics g)
	{
		super.paintComponent(g);
		if (icon != null)
		{
			icon.paintIcon(this, g, (getWidth() - icon.getIconWidth()) / 2, y_offset);
		}
	}

	private boolean isTakenInFirstRow(int col)
	{
		for (int i = 0; i < plugInIds.length; i++)
		{
			if (PlugIns.getBayAdapterRow(plugInIds[i]) == 0 && PlugIns.getBayAdapterCol(plugInIds[i]) == col)
			{
				return true;
			}
		}
		return false;
	}

	private int indexOf(int plugInId)
	{
		for (int i = 0; i < plugInIds.length; i++)
		{
			if (plugInIds[i] == plugInId)
			{
				return i;
			}
		}
		return -1;
	}

	JButton getButton(int plugInId)
	{
		int i = indexOf(plugInId);
		return i < 0 ? null : buttons[i];
	}

	void setEnabledAll(boolean enabled)
	{
		for (int i = 0; i < buttons.length; i++)
		{
			buttons[i].setEnabled(enabled);
		}
	}

	void setEnabled(int plugInId, boolean enabled)
	{
		int i = indexOf(plugInId);
		if (i >= 0)
		{
			buttons[i].setEnabled(enabled);
		}
	}

	void setLabel(int plugInId, String text)
	{
		int i = indexOf(plugInId);
		if (i >= 0)
		{
			buttons[i].bayAdapterLabel.setCenterLabel(text, Color.white);
		}
	}

	/**
	 * @param bg background of the slot; null leaves it transparent
	 */
	void setLabel(int plugInId, String text, Color fg, Color bg)
	{
		int i = indexOf(plugInId);
		if (i >= 0)
		{
			buttons[i].bayAdapterLabel.setCenterLabel(text, fg, bg);
		}
	}

	/**
	 * Shows a message above the slot text, blinking or not.
	 */
	void setLabel(int plugInId, String text, boolean blinking, String message)
	{
		int i = indexOf(plugInId);
		if (i >= 0)
		{
			buttons[i].bayAdapterLabel.setTopCenterLabel(blinking, message);
		}
	}

	synchronized void addbayAdapterSelectionListener(bayAdapterSelectionListener l)
	{
		listeners.addElement(l);
	}

	public void actionPerformed(ActionEvent e)
	{
		for (int i = 0; i < buttons.length; i++)
		{
			if (e.getSource() == buttons[i])
			{
				Vector l;
				synchronized (this)
				{
					l = (Vector) listeners.clone();
				}
				bayAdapterSelectionEvent event = new bayAdapterSelectionEvent(this, plugInIds[i]);
				for (int j = 0; j < l.size(); j++)
				{
					((bayAdapterSelectionListener) l.elementAt(j)).plugInSelected(event);
				}
				return;
			}
		}
	}
}
