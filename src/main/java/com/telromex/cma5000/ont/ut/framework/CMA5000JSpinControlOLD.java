/*
 * Scroll pane that wraps a JList and shows one row at a time, so scrolling steps through items the
 * way a spinner does. Each constructor builds or takes a JList and passes it to init. init puts
 * the list in the viewport, resizes its cells to the viewport height on every resize, and selects
 * whichever item sits at the top of the visible area whenever the viewport moves.
 */
package com.telromex.cma5000.ont.ut.framework;

import java.awt.Container;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.Vector;

import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class CMA5000JSpinControlOLD extends JScrollPane
{
  private JList list;

  public CMA5000JSpinControlOLD(JList list)
  {
    init(list);
  }

  public CMA5000JSpinControlOLD()
  {
    this(new JList());
  }

  public CMA5000JSpinControlOLD(ListModel model)
  {
    this(new JList(model));
  }

  public CMA5000JSpinControlOLD(Object[] data)
  {
    this(new JList(data));
  }

  public CMA5000JSpinControlOLD(Vector data)
  {
    this(new JList(data));
  }

  private void init(JList scrolledList)
  {
    Container container = getViewport();
    this.list = scrolledList;
    container.add(scrolledList);

    list.setVisibleRowCount(1);

    addComponentListener(new ComponentAdapter()
    {
      public void componentResized(ComponentEvent ce)
      {
        // Keeps each cell exactly as tall as the view, so a single item fills it.
        setCellHeight(getViewport().getHeight());
      }
    });

    getViewport().addChangeListener(new ChangeListener()
    {
      public void stateChanged(ChangeEvent ce)
      {
        // The selection follows scrolling rather than clicks.
        list.setSelectedIndex(list.locationToIndex(list
          .getVisibleRect().getLocation()));
      }
    });
  }

  public JList getList()
  {
    return list;
  }

  final void setCellHeight(int height)
  {
    list.setFixedCellHeight(height);
  }
}
