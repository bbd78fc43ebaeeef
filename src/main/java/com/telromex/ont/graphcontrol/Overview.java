/*
 * Draws a small overview of a graph: copies of registered waveforms and markers plus a movable
 * view box held in m_area. The add methods build a copy on this control's extents, register the
 * copy as a listener of the source and this control as a listener of the copy, so source changes
 * come back here as repaints or re-renders. Dragging the box converts its pixel bounds to logical
 * units and fires VIEWBOXCHANGED to OverviewListeners. An incoming graphViewChanged resets the box
 * unless a drag is in progress. m_mouseDX and m_mouseDY hold the last drag point, or -1 when no
 * drag is active.
 */
package com.telromex.ont.graphcontrol;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.io.Serializable;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;

public
class Overview extends BaseGraphControl 
implements Serializable, MouseListener, MouseMotionListener,
  WaveformListener, MarkerListener, GraphControlListener

{
  /**
   * The view box, in this control's pixel coordinates; setViewExtents re-inits it with new bounds.
   */
  protected GAreaSelect m_area;

//*** constructors
  public Overview()
  {
    super();
    m_mouseDX = -1;
    m_mouseDY = -1;
//** add mouse handlers
    addMouseListener(this);
    addMouseMotionListener(this);


//** set base attributes
    setOpaque(true);
    setBackground(Color.black);

    m_nBorderWidth = 1;
    setBorder(BorderFactory.createLineBorder(m_clrBorderColor, 
      m_nBorderWidth));

// allocate GAreaSelect

    m_area = new GAreaSelect();
    // The box must be movable, or mousePressed never starts a drag and mouseMoved never shows this
    // cursor.
    m_area.setMovable(true);
    m_area.setCursor(new Cursor(Cursor.MOVE_CURSOR));
    // First initialised against m_rc; setViewExtents later re-inits it with a rectangle computed
    // from logical extents.
    m_area.init(false, m_rc);

    // paintComponent draws nothing until this flag is set.
    m_bInit = true;
  }

  public GAreaSelect getAreaSelect() {return m_area;}

//*** listeners
  protected Vector listeners =  new  Vector();

  public void addOverviewListener(OverviewListener l) 
  {
      listeners.addElement(l); 
  }

  public void removeOverviewListener(OverviewListener l) 
  { 
      listeners.removeElement(l); 
  }

  /**
   * Iterates over a clone of the listener list, so a listener that adds or removes listeners
   * during dispatch does not disturb this loop; ids other than the three known kinds are ignored.
   */
  public void fireEvent(OverviewEvent e) 
  { 
      Vector list = (Vector)listeners.clone();
      for (int i=0; i<list.size();i++) 
      { 
        OverviewListener listener  = (OverviewListener)list.elementAt(i);
        switch(e.getID())
        {
          case  OverviewEvent.VIEWBOXCHANGED:
            listener.viewBoxChanged(e);
            break;
          case  OverviewEvent.PREPAINT:
            listener.prePaint(e);
            break;
          case  OverviewEvent.POSTPAINT:
            listener.postPaint(e);
            break;
          default: 
            break;
        }
      }
  }


  /**
   * Takes the x range, then the y range, in the same order as the OverviewEvent constructor;
   * nothing is sent while getEventsOn() is false.
   */
  protected void fireViewBoxChanged(double xstart, double xstop,
                                    double ystart, double ystop)
  {
    if(getEventsOn())
    {
      OverviewEvent o = new OverviewEvent(this,
                                          OverviewEvent.VIEWBOXCHANGED,
                                          xstart, xstop, ystart, ystop);
      fireEvent(o);
    }
  }

  protected void firePrePaint()
  {
    if(getEventsOn())
    {
      OverviewEvent o = new OverviewEvent(this, OverviewEvent.PREPAINT);
      fireEvent(o);
    }
  }

  protected void firePostPaint()
  {
    if(getEventsOn())
    {
      OverviewEvent o = new OverviewEvent(this, OverviewEvent.POSTPAINT);
      fireEvent(o);
    }
  }

 
//*** Marker handling
  public GMarker addMarker(GMarker mkr)
  {
    // A null source gives null with no side effects.
    if(mkr == null)
      return null;

    // The copy is built on this control's own extents, so it is laid out by the overview's
    // mapping.
    GMarker m = new GMarker(m_extents);

    if(m != null)
    {
      m.setId(mkr.getId());
      mkr.duplicate(m);
      // The source notifies the copy, and the copy notifies this control, whose marker callbacks
      // repaint.
      mkr.addMarkerListener(m);
      addGraphComponent(m);
      m.addMarkerListener(this);
      render();
    }
    return m;
  }

  public GGraphComponent removeMarker(int iId)
  {
    GGraphComponent g;

    // Returns null for an unknown id; an id that is present must belong to a GMarker, since the
    // value is cast.
    GMarker o = (GMarker)m_mapObjects.get(new Integer(iId));
    if(o != null)
    {
      o.removeMarkerListener(this);
      g = removeGraphComponent(iId);
      return g;
    }
    return null;
  }

  public GHorizMarker addHorizMarker(GMarker mkr)
  {
    if(mkr == null)
      return null;

    // Same wiring as addMarker, except that the copy is a GHorizMarker although the source is
    // typed GMarker.
    GHorizMarker m = new GHorizMarker(m_extents);

    if(m != null)
    {
      m.setId(mkr.getId());
      mkr.duplicate(m);
      mkr.addMarkerListener(m);
      addGraphComponent(m);
      m.addMarkerListener(this);
      render();
    }
    return m;
  }

//*** Waveform handling
  public GWaveform addWaveform(GWaveform wfm)
  {
    if(wfm == null)
      return null;

    // The copy keeps the source's plot type; unlike the marker methods, this one ends with repaint
    // instead of render.
    GWaveform w = new GWaveform(m_extents, wfm.getPlotType());

    if(w != null)
    {
      w.setId(wfm.getId());
      wfm.duplicate(w);
      wfm.addWaveformListener(w);
      addGraphComponent(w);
      w.addWaveformListener(this);
      repaint();
    }
    return w;
  }

  public GGraphComponent removeWaveform(int iId)
  {
    GGraphComponent g;

    // An id that is present must belong to a GWaveform because of the cast; the listener link is
    // removed before the component itself.
    GWaveform o = (GWaveform)m_mapObjects.get(new Integer(iId));
    if(o != null)
    {
      o.removeWaveformListener(this);
      g = removeGraphComponent(iId);
      return g;
    }
    return null;
  }

  public void paintComponent(Graphics g)
  {
    prePaint(g);
    Graphics2D g2 = (Graphics2D)g;
    if (m_bInit)
    {
      if(m_listObjects != null)
      {
        // Components are re-sorted only when reOrderFlag is set, and before iterating, so the
        // paint order follows the current ordering.
        if(reOrderFlag)
        {
          orderGraphComponents();
        }
        Iterator iter = m_listObjects.iterator();
        GGraphComponent val;
        while(iter.hasNext())
        {
          val = (GGraphComponent)iter.next();
          // Only markers and waveforms flagged for the overview are drawn; other component types
          // are skipped.
          if(val.getShowInOverview())
          {
            if(val instanceof GMarker)
            {
              val.paint(g2, m_viewrc);
            }
            else if(val instanceof GWaveform)
            {
              val.paint(g2, m_viewrc);
            }
          }
        }
      }
      // The view box is painted after the components, so it lies over them.
      m_area.paint(g2, m_viewrc, true);
    }
  }


  public void setSize(int w, int h)
  {
    double xmin=0.0, xmax=0.0, ymin=0.0, ymax=0.0;

    super.setSize(w,h);
    getGraphAreaRect();

// reset rendering area
    if(m_extents != null)
    {
      // The extents' data window is resized to m_viewrc, then the box is recomputed from the
      // current logical view, so it keeps its logical position at the new pixel scale.
      m_extents.DataWindowSize(m_viewrc);
      xmin = m_extents.HorizLogStart();
      xmax = m_extents.HorizLogStop();
      ymin = m_extents.VertLogStart();
      ymax = m_extents.VertLogStop();
      // The arguments go in setViewExtents order: xmin, ymin, xmax, ymax.
      setViewExtents(xmin, ymin, xmax, ymax);
    }
    render();
  }


  public void setViewExtents(double dX1, double dY1, double dX2, double dY2)
  {
    // Does nothing while hidden.
    if(!this.isVisible())
      return;

    RECT rc = new RECT();

    rc.left = m_extents.HorizLPtoDP(dX1);
    rc.bottom = m_extents.VertLPtoDP(dY1);
    rc.right = m_extents.HorizLPtoDP(dX2);
    rc.top = m_extents.VertLPtoDP(dY2);

    // Clamps the box to m_viewrc one edge at a time.
    if(rc.top < m_viewrc.top)
      rc.top = m_viewrc.top;

    if(rc.left < m_viewrc.left)
      rc.left = m_viewrc.left;

    if(rc.right > m_viewrc.right)
      rc.right = m_viewrc.right;

    if(rc.bottom > m_viewrc.bottom)
      rc.bottom = m_viewrc.bottom;

    // Guarantees at least one pixel of width and height; for example, left 120 and right 130 with
    // m_viewrc.right 100 give right 100, then right 121.
    if(rc.left >= rc.right)
    {
      rc.right = rc.left + 1;
    }

    if(rc.top >= rc.bottom)
    {
      rc.bottom = rc.top + 1;
    }

    // The box is re-initialised with the new bounds before it is drawn.
    m_area.init(true, rc);
    paintBox(rc);
  }

  /**
   * Erases the old view box and draws rc with one graphics context, which is then released.
   */
  private void paintBox(RECT rc)
  {
    Graphics g = getGraphics();
    m_area.paint(g, rc, true);
    m_area.paint(g, rc, false);
    if(g != null)
      g.dispose();
  }

  /**
   * Copies only the other map's logical min and max and uses the same range as the logical view;
   * null is ignored, and nothing is repainted here.
   */
  public void setExtents(ExtentsMap e)
  {
    if(e != null)
    {
      m_extents.SetLogicalMinMax(e.HorizLogicalMin(),
        e.HorizLogicalMax(), e.VertLogicalMin(), e.VertLogicalMax());

      m_extents.SetLogicalView(e.HorizLogicalMin(),
        e.HorizLogicalMax(), e.VertLogicalMin(), e.VertLogicalMax());
    }
  }

//***** MouseListener interface
  public void mouseClicked(MouseEvent e){}
  public void mouseEntered(MouseEvent e){}
  public void mouseExited(MouseEvent e){}

  public void mousePressed(MouseEvent e)
  {
    boolean bFoundCom = false;
    int xPos, yPos;

    xPos = e.getX();
    yPos = e.getY();

    // A drag starts only for button 1 on the box, and only when at least one box edge lies inside
    // m_rc, so a box that covers the whole area cannot be moved. The press point becomes the drag
    // reference.
    if((e.getModifiers() & InputEvent.BUTTON1_MASK) != 0)
    {
      if(m_area.getMovable())
      {
        if(m_area.hitTest(xPos, yPos))
        {
          if((m_area.getBound().left > m_rc.left) ||
             (m_area.getBound().right < m_rc.right ) ||
             (m_area.getBound().bottom < m_rc.bottom) ||
             (m_area.getBound().top > m_rc.top))
          {
            m_area.setMoving(true);
            m_mouseDX = xPos;
            m_mouseDY = yPos;
          }
        }
      }
    }
  }


  public void mouseReleased(MouseEvent e)
  {
    int xPos, yPos;

    xPos = e.getX();
    yPos = e.getY();

    // Any button-1 release ends the drag and resets the reference to -1, whether or not a drag was
    // active.
    if((e.getModifiers() & InputEvent.BUTTON1_MASK) != 0)
    {
      m_area.setMoving(false);
      m_mouseDX = -1;
      m_mouseDY = -1;
    }

  }

  public void mouseDragged(MouseEvent e)
  {
    double xstart, ystart, xstop, ystop;
    RECT rc;
    int xPos, yPos;

    xPos = e.getX();
    yPos = e.getY();

    // The pointer is clamped into m_viewrc before the delta is taken.
    if(xPos < m_viewrc.left)
      xPos = m_viewrc.left;
    else if(xPos > m_viewrc.right)
      xPos = m_viewrc.right;

    if(yPos < m_viewrc.top)
      yPos = m_viewrc.top;
    else if(yPos > m_viewrc.bottom)
      yPos = m_viewrc.bottom;

    if(m_area.getMoving())
    {
      rc = new RECT(m_area.getBound());
      int dx = xPos - m_mouseDX;
      int dy = yPos - m_mouseDY;

      // Each axis moves only while the box has not reached the edge on that side; for example,
      // with box left 40 and the pointer going from 50 to 45, dx is -5, so left becomes 35 and
      // right also shifts by 5.
      if(dx < 0)
      {
        if(rc.left > m_viewrc.left)
        {
          rc.left += dx;
          rc.right += dx;
        }
      }
      else if(dx > 0)
      {
        if(rc.right < m_viewrc.right)
        {
          rc.left += dx;
          rc.right += dx;
        }
      }
      if(dy < 0)
      {
        if(rc.top > m_viewrc.top)
        {
          rc.top += dy;
          rc.bottom += dy;
        }
      }
      else if(dy > 0)
      {
        if(rc.bottom < m_viewrc.bottom)
        {
          rc.top += dy;
          rc.bottom += dy;
        }
      }

      paintBox(rc);
      // The moved pixel box is converted back to logical units, with bottom giving the y start and
      // top the y stop.
      xstart = m_extents.HorizDPtoLP(rc.left);
      ystart = m_extents.VertDPtoLP(rc.bottom);
      xstop = m_extents.HorizDPtoLP(rc.right);
      ystop = m_extents.VertDPtoLP(rc.top);
      // The reference advances on every event, so each drag step is measured from the previous
      // one.
      m_mouseDX = xPos;
      m_mouseDY = yPos;
      fireViewBoxChanged(xstart, xstop, ystart, ystop);
    }
  }

  public void mouseMoved(MouseEvent e)
  {
    int xPos, yPos;

    xPos = e.getX();
    yPos = e.getY();

    // Shows the box's move cursor only over a box that could be dragged, using the same edge test
    // as mousePressed, and the default cursor otherwise.
    if(m_area.getMovable())
    {


      if(m_area.hitTest(xPos, yPos))
      {
        if((m_area.getBound().left > m_rc.left) ||
             (m_area.getBound().right < m_rc.right ) ||
             (m_area.getBound().bottom < m_rc.bottom) ||
             (m_area.getBound().top > m_rc.top))
        {
          setCursor(m_area.getCursor());
        }
        else
        {
          setCursor(m_defCursor);
        }
      }
      else
      {
        setCursor(m_defCursor);
      }
    }
    else
    {
      setCursor(m_defCursor);
    }
  }

//****** GraphControlListener interface
  public void graphViewChanged(GraphControlEvent e)
  {
    // Ignored while the user drags the box, so the incoming view does not reset the box being
    // moved.
    if(m_area.getMoving())
      return;

    setViewExtents(e.getXStart(), e.getYStart(), 
      e.getXStop(), e.getYStop());

  }

  public void graphViewChangedNoRdr(GraphControlEvent e){}

 
  public void graphPrePaint(GraphControlEvent e){}
  public void graphPostPaint(GraphControlEvent e){}

  public void graphMouseMoved(GraphControlEvent e)
  {
  }

  public void graphKeyDown(GraphControlEvent e){}
  public void graphKeyUp(GraphControlEvent e){}


//***** WaveformListener interface
public void wfmChanged(WaveformEvent wc)
{
  // A changed waveform re-renders the whole control; selection and render completion only repaint.
  render();
}
public void wfmPrePaint(WaveformEvent wc){}
public void wfmPostPaint(WaveformEvent wc){}
public void wfmSelected(WaveformEvent wc) 
{
  repaint();
}
public void wfmDataChanged(WaveformEvent wc)
{ 
  // The source is the GWaveform copy registered in addWaveform; it is re-rendered against this
  // control's extents.
  GWaveform wfm = (GWaveform)wc.getSource();
  wfm.render(m_extents);
}

public void wfmRendered(WaveformEvent wc) 
{
  repaint();
}

//***** MarkerListener interface
public void markerChanged(MarkerEvent mc)
{
  // Every marker change, selection or move repaints; activation is ignored.
  repaint();
}
 
public void markerPrePaint(MarkerEvent mc){}
public void markerPostPaint(MarkerEvent mc){}
public void markerSelected(MarkerEvent mc)
{
  repaint();
}
public void markerMoved(MarkerEvent mc) 
{
  repaint();
}
public void markerMovedTo(MarkerEvent mc)
{
  repaint();
}
public void markerActivated(MarkerEvent mc) {}


}
