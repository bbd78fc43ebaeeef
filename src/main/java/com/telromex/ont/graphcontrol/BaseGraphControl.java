/*
 * Keeps graph components in a TreeMap keyed by integer id, plus a LinkedList copy sorted by ZOrder
 * that is used for painting. addGraphComponent and removeGraphComponent change the map and rebuild
 * the sorted list at once, while ZOrder changes only set reOrderFlag, so the list is re-sorted on
 * the next paintComponent. render pushes the shared ExtentsMap to every component in id order, and
 * paintComponent draws them in ZOrder inside m_viewrc. getGraphAreaRect fills m_rc with the full
 * panel size and m_viewrc with that size inset by the border width.
 */
package com.telromex.ont.graphcontrol;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.io.Serializable;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.swing.JPanel;

/**
 * Panel holding a set of graph components keyed by id.
 * The components are painted in ascending ZOrder, so the component with the
 * highest ZOrder is painted last and appears in the foreground.
 */
public class BaseGraphControl extends JPanel implements Serializable, ZOrderChangeListener
{

  public BaseGraphControl()
  {
    super();

    m_bRender = true;
    m_bRenderExt = true;

    m_rc = new RECT();
    m_viewrc = new RECT();

    m_extents = new ExtentsMap();
    m_extents.DataWindowSize(m_rc);
    setCursor(m_defCursor);
    m_nBorderWidth = 0;

    setBounds(0, 0, 100, 75);

    m_bEventsOn = true;

  }


  //////////////////////////////////////////////////////////////////////////////////////
//
// Initialization and Construction
  public int addGraphComponent(GGraphComponent gc)
  {
    // A negative id asks for an automatic one: the loop scans upward from 0 for the first unused
    // key, so with ids 0, 1 and 3 taken the component gets 2. A non-negative id is used as given,
    // and put replaces any component already stored under it.
    int id = gc.getId();

// check ID
    if (id < 0) {
      id = 0;
      while (m_mapObjects.get(new Integer(id)) != null)
        id++;
    }

    // The id is written back so that the component and its map key agree.
    gc.setId(id);

    m_mapObjects.put(new Integer(id), gc);

    // Z-order changes mark the list for reordering
    gc.addZOrderChangeListener(this);

    // The list is rebuilt now rather than deferred, so the new component is included in the next
    // paint.
    orderGraphComponents();

    return id;
  }

  public void orderChanged()
  {
    // Several ZOrder changes between paints lead to a single sort.
    reOrderFlag = true;  // reordering is deferred to paintComponent()
  }

  void orderGraphComponents()
  {
    reOrderFlag = false;
    // The map yields values in ascending id order and Collections.sort is stable, so among
    // components with equal ZOrder the higher id paints later and appears on top.
    m_listObjects = new LinkedList(m_mapObjects.values());
    Collections.sort(m_listObjects,
        new Comparator()
    {
      public int compare(Object o1, Object o2)
      {
        GGraphComponent g1 = (GGraphComponent) o1;
        GGraphComponent g2 = (GGraphComponent) o2;

        int zo1 = g1.getZOrder();
        int zo2 = g2.getZOrder();

        if (zo1 < zo2) {
          return -1;
        } else if (zo1 > zo2) {
          return 1;
        } else {
          return 0;
        }
      }
    }
    );
  }  // end method: orderGraphComponents


  /**************************************************************
   * Accessors
   **************************************************************/
  public TreeMap getGraphObjects()
  {
    return m_mapObjects;
  }

  public GGraphComponent getGraphComponent(int iId)
  {
    return (GGraphComponent) m_mapObjects.get(new Integer(iId));
  }

  public GGraphComponent removeGraphComponent(int iId)
  {
    GGraphComponent o = (GGraphComponent) m_mapObjects.remove(new Integer(iId));
    // The panel stops listening, so later ZOrder changes on the removed component no longer mark
    // this panel for reordering.
    o.removeZOrderChangeListener(this);
    orderGraphComponents();
    repaintGraph();
    return o;
  }

  /**************************************************************
   * Rendering Functions
   **************************************************************/
  public void render()
  {
    // Rendering happens only when the internal flag, the events flag and the external flag are all
    // true; each component then gets the same ExtentsMap, in ascending id order.
    if (!m_bRender)
      return;

    // If events currently disabled return
    if (!m_bEventsOn)
      return;

    // If rendering currently disabled return
    if (!m_bRenderExt)
      return;

    Set entries = m_mapObjects.entrySet();
    Iterator iter = entries.iterator();

    while (iter.hasNext())
    {
      Map.Entry entry = (Map.Entry) iter.next();
      GGraphComponent val = (GGraphComponent) entry.getValue();
      val.render(m_extents);
    }
  }

  public void prePaint(Graphics g)
  {
    // This only clears the background through JPanel's painting and draws no components.
    super.paintComponent(g);
  }

  public void paintComponent(Graphics g)
  {
    super.paintComponent(g);
    Graphics2D g2 = (Graphics2D) g;

    // Until m_bInit is true and the list exists, only the background is painted.
    if (!m_bInit || m_listObjects == null)
    {
      return;
    }

    // apply a deferred reordering
    if(reOrderFlag)
    {
      orderGraphComponents();
    }

    // Components are drawn in ascending ZOrder, so the highest ZOrder lands in the foreground.
    Iterator iter = m_listObjects.iterator();    // DRAW base graph
    while (iter.hasNext())
    {
      GGraphComponent val = (GGraphComponent) iter.next();
      val.paint(g2,m_viewrc);
    }

  }  // end method: paintComponent

  public void postPaint(Graphics g)
  {
  }

  public void repaintGraph()
  {
    // When a view rectangle exists, only the m_rc area is repainted, as last computed by
    // getGraphAreaRect; otherwise the whole panel is repainted.
    if (m_viewrc != null)
      repaint(m_rc.left, m_rc.top, m_rc.getWidth(), m_rc.getHeight());
    else
      repaint();
  }

  protected RECT getGraphAreaRect()
  {
    getGraphics();

    Dimension rc = getSize();
    m_rc.left = 0;
    m_rc.top = 0;
    m_rc.right = rc.width;
    m_rc.bottom = rc.height;

    m_viewrc.left = 0;
    m_viewrc.top = 0;
    m_viewrc.right = rc.width;
    m_viewrc.bottom = rc.height;

    // Each side is inset by the border: a 200x100 panel with border 5 gives a view of left 5, top
    // 5, right 195, bottom 95, while m_rc stays at 0,0,200,100.
    m_viewrc.top += m_nBorderWidth;
    m_viewrc.left += m_nBorderWidth;
    m_viewrc.bottom -= m_nBorderWidth;
    m_viewrc.right -= m_nBorderWidth;

    return m_rc;
  }


  public void setSize(int w, int h)
  {
    super.setSize(w, h);
  }


  public void setBounds(int x, int y, int w, int h)
  {
    super.setBounds(x, y, w, h);
  }


  public ExtentsMap getExtents()
  {
    return m_extents;
  }

  public void setExtents(ExtentsMap e)
  {
    if (e != null)
    {
      // Values are copied into the existing m_extents instead of replacing it, so the object
      // handed to components keeps its identity; a null argument still triggers render.
      m_extents.SetLogicalMinMax(e.HorizLogicalMin(), e.HorizLogicalMax(), e.VertLogicalMin(), e.VertLogicalMax());
      m_extents.SetLogicalView(e.HorizLogStart(), e.HorizLogStop(), e.VertLogStart(), e.VertLogStop());
    }
    render();
  }

  public TreeMap getWaveforms()
  {
    TreeMap m = new TreeMap();
    Set entries = m_mapObjects.entrySet();
    Iterator iter = entries.iterator();
    while (iter.hasNext())
    {
      Map.Entry entry = (Map.Entry) iter.next();
      GGraphComponent val = (GGraphComponent) entry.getValue();
      // Only GWaveform instances are collected, keyed by their ids.
      if (val instanceof GWaveform)
        m.put(new Integer(val.getId()), val);

    }
    return m;
  }

  public void setGraphCursor(Cursor cur)
  {
    if (cur != null)
    {
      // A null cursor is ignored and the previous one stays.
      m_defCursor = cur;
      setCursor(m_defCursor);
    }
  }

  public Cursor getGraphCursor()
  {
    return getCursor();
  }

  public void setBorderWidth(int iVal)
  {
    m_nBorderWidth = iVal;
    repaintGraph();
  }

  public int getBorderWidth()
  {
    return m_nBorderWidth;
  }

  public boolean getEventsOn()
  {
    return m_bEventsOn;
  }

  public void setEventsOn( boolean bVal )
  {
    m_bEventsOn = bVal;
  }

  public void setRenderEnabled(boolean bVal)
  {
    m_bRenderExt = bVal;
    // Enabling rendering renders at once; disabling does not undo anything already rendered.
    if (bVal)
      render();
  }

  public boolean getRenderEnabled()
  {
    return m_bRenderExt;
  }


  //////////////////////////////////////////////////////////////////////////////////////
//
// Construction Properties
  protected boolean m_bInit;  // Flag used to indicate init scaling, etc..
  protected boolean m_bEventsOn;  // Flag used to turn event processing on/off

  /**
   * Owns every component; ascending Integer keys set the order used by render.
   */
  protected TreeMap m_mapObjects = new TreeMap();
  protected Cursor m_defCursor = new Cursor(Cursor.CROSSHAIR_CURSOR);

  protected Color m_clrBorderColor = Color.red;
  protected Color m_clrNoFocusColor = Color.black;

  protected boolean m_bRender;
  protected boolean m_bRenderExt; // this flag is for rendering externally
  protected int m_mouseDX;
  protected int m_mouseDY;

  protected int m_nBorderWidth;

  //////////////////////////////////////////////////////////////////////////////////////
//
// Drawing Properties
  protected RECT m_rc;    // Drawing window coordinates - fixed
  protected RECT m_viewrc;  // Viewing window coordinates

  /**
   * Null until the first component is added; sorted by ZOrder.
   */
  protected LinkedList m_listObjects;
  protected ExtentsMap m_extents;

  /**
   * Set by orderChanged and cleared by orderGraphComponents.
   */
  protected boolean reOrderFlag = false;

  protected GraphDebug gd = new GraphDebug(false);

  public void setGraphDebug(GraphDebug d)
  {
    gd = d;
  }


}
