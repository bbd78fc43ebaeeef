/*
 * Abstract base for drawable graph parts. Each part keeps its position both in device pixels and
 * in logical units, and converts between them through its own ExtentsMap. Setters for visible
 * state report through abstract fire hooks that each subclass implements. Z-order changes go to a
 * separate listener list. Subclasses supply painting, hit testing, rendering and bounds updates;
 * moves call updateBounds before the moved event fires.
 */
package com.telromex.ont.graphcontrol;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.io.Serializable;
import java.util.Vector;

import javax.swing.JComponent;

/**
 * Base class 
 *
 * The GGraphComponent represents a generic graphic component.
 *
 * @see GVerticalAxis
 */
public abstract class GGraphComponent extends JComponent implements Serializable {
  boolean m_bShowInOverview;
  boolean m_bEventsOn;
  boolean m_bMoving;
  boolean m_bSelected;
  boolean m_bMovable;
  boolean m_bLocked;
  boolean m_bVisible;
  int m_iId;
  int m_iX;
  int m_iY;
  int m_iZOrder;
  double m_dLogX;
  double m_dLogY;
  String m_sText;

  Rectangle2D m_bounds;
  Rectangle2D m_oldBounds;
  RECT m_rc;

  Color m_clrColor;
  Color m_selColor;
  Cursor m_cursor;
  ExtentsMap   m_extents = new ExtentsMap();
  
  Image m_image;
  Vector listeners = new Vector();

  private Vector zOrderListeners = new Vector(1);
  
  /**
   * Dash arrays alternate drawn and gap lengths in stroke units. They are used only to build
   * m_strokes below.
   */
  private float dash[] = {10.0f, 10.0f};
  private float dot[] = {2.0f, 3.0f};
  private float dashDot[] = {10.0f, 4.0f, 2.0f, 4.0f};
  private float dashDotDot[] = {10.0f, 4.0f, 2.0f, 3.0f, 2.0f, 4.0f};

  /**
   * Indexed by the ls line-style constants: 0 solid, 1 dash, 2 dot, 3 dash-dot, 4 dash-dot-dot. If
   * you reorder this array, the constants must change to match.
   */
  protected BasicStroke[] m_strokes = 
  {
	new BasicStroke(),
	new BasicStroke(1.0f,
					BasicStroke.CAP_SQUARE,
					BasicStroke.JOIN_BEVEL,
					1.0f,
					dash, 0.0f), 
	new BasicStroke(1.0f,
					BasicStroke.CAP_SQUARE,
					BasicStroke.JOIN_BEVEL,
					1.0f,
					dot, 0.0f), 
	new BasicStroke(1.0f,
					BasicStroke.CAP_SQUARE,
					BasicStroke.JOIN_BEVEL,
					1.0f,
					dashDot, 0.0f), 
	new BasicStroke(1.0f,
					BasicStroke.CAP_SQUARE,
					BasicStroke.JOIN_BEVEL,
					1.0f,
					dashDotDot, 0.0f) 
  };  

  public static final int lsSolid = 0;
  public static final int lsDash = 1;
  public static final int lsDot = 2;
  public static final int lsDashDot = 3;
  public static final int lsDashDotDot = 4;

  /**
   * Alignment codes passed to setAlignment on labels. For example, the vertical axis uses
   * laLeftTop or laRightTop for a tick sitting at pixel offset 0, and the middle variants for the
   * other ticks.
   */
  public static final int laBaseline = 0;
  public static final int laLeftTop = 1;
  public static final int laLeftMiddle = 2;
  public static final int laLeftBottom = 3;
  public static final int laTop = 4;
  public static final int laMiddle = 5;
  public static final int laBottom = 6;
  public static final int laRightTop = 7;
  public static final int laRightMiddle = 8;
  public static final int laRightBottom = 9;    
  public static final int laUserDefined = 10;

  
  

  protected abstract void fireChangedEvent(int id);
  protected abstract void firePrePaintEvent(int id);
  protected abstract void firePostPaintEvent(int id);
  protected abstract void fireSelectedEvent(int id);
  protected abstract void fireMovedEvent(int id);


  public abstract void paint(Graphics g, RECT rc);

  public abstract void paint(Graphics g, int ix, int iy, RECT rc);

  public abstract boolean hitTest(int x, int y);

  public abstract void render(ExtentsMap extents);
  
  public abstract void updateBounds(Rectangle2D bounds);

  /**
   * A new component has id -1, is visible and has events on. Its bounds and physical rectangle
   * start empty rather than null.
   */
  public GGraphComponent() {
    m_iId = -1;
    m_bVisible = true;
    m_bEventsOn = true;
    m_bounds = new Rectangle();
    m_oldBounds = new Rectangle();
    m_rc = new RECT();
  }


  // --- Attributes
  public int getId() { return m_iId; }
  public void setId(int iVal) { m_iId = iVal; }

  public Color getColor() { return m_clrColor; }
  public void setColor(Color clrVal) 
  { 
  	m_clrColor = clrVal;
	fireChangedEvent(m_iId);
  }

  public Color getSelectColor() {return m_selColor; }
  public void setSelectColor(Color clrVal)
  {
  	m_selColor = clrVal;
	fireChangedEvent(m_iId);
  }

  public int getX() { return m_iX; }
  public void setX(int iVal) 
  { 
  	m_iX = iVal;
	fireChangedEvent(m_iId);
  }

  public int getY() { return m_iY; }
  public void setY(int iVal) 
  {
    m_iY = iVal;
	fireChangedEvent(m_iId);
  } 
  
  public double getLogX() { return m_dLogX; }
  public void setLogX(double dVal) 
  { 
  	m_dLogX = dVal;
	fireChangedEvent(m_iId);
  }

  public double getLogY() { return m_dLogY; }
  public void setLogY(double dVal) 
  { 
  	m_dLogY = dVal;
  	fireChangedEvent(m_iId);
  }

  public boolean getMoving() { return m_bMoving; }
  public void setMoving(boolean bVal) { m_bMoving = bVal; }

  
  public boolean getSelected() { return m_bSelected; }
  /**
   * Selecting fires the selected event, while deselecting fires only the changed event.
   */
  public void setSelected(boolean bVal) 
  { 
  	m_bSelected = bVal; 
	if (bVal)
		fireSelectedEvent(m_iId);
	else
	    fireChangedEvent(m_iId);
  }

  public boolean getMovable() { return m_bMovable; }
  public void setMovable(boolean bVal) { m_bMovable = bVal; }

  public boolean getLocked() { return m_bLocked; }
  public void setLocked(boolean bVal) { m_bLocked = bVal; }

  public boolean getVisible() { return m_bVisible; }
  public void setVisible(boolean bVal) 
  { 
  	m_bVisible = bVal; 
	fireChangedEvent(m_iId);
  }

  public Cursor getCursor() { return m_cursor; }
  public void setCursor(Cursor cVal) { m_cursor = cVal; }

  
  public void setPhysExtents(RECT rc)
  {
		// A null argument is ignored, so the previous rectangle stays. Otherwise the caller's
		// object itself is stored, so later edits to it by the caller show up here.
		if (rc != null)
		{
			m_rc = rc;
		}
  }

  public RECT getPhysExtents()
  {
  	return m_rc;
  }

  public void setPhysExtents(int nX1, int nY1, int nX2, int nY2)
  {
	// Unlike the RECT overload, this fills the existing rectangle in place, and creates one only
	// if none exists.
	if (m_rc == null)
	{
		m_rc = new RECT();
	}
	m_rc.left = nX1;
  	m_rc.top = nY1;
	m_rc.right = nX2;
	m_rc.bottom = nY2;
  }

  public void moveTo(int ix, int iy)
  {
  	m_iX = ix;
	m_iY = iy;
	
	// The pixel position is the source here, and the logical position is derived from it through
	// m_extents. logicalMoveTo does the reverse. Both then let the subclass refresh m_bounds
	// before the moved event fires.
	m_dLogX = m_extents.HorizDPtoLP(m_iX);
	m_dLogY = m_extents.VertDPtoLP(m_iY);
	updateBounds(m_bounds);
	fireMovedEvent(m_iId);
  }

  public void logicalMoveTo(double dx, double dy)
  {
	m_dLogX = dx;
	m_dLogY = dy;
	
	m_iX = m_extents.HorizLPtoDP(dx);
	m_iY = m_extents.VertLPtoDP(dy);
	
	updateBounds(m_bounds);
	fireMovedEvent(m_iId);
  }
  

  public void moveBy(int dx, int dy)
  {
  	// Goes through moveTo, so the logical coordinates are recomputed from the shifted pixels.
  	moveTo(m_iX + dx, m_iY + dy);
  }

  public boolean getEventsOn() { return m_bEventsOn; }
  public void setEventsOn(boolean bVal) { m_bEventsOn = bVal; }

  public boolean getShowInOverview() { return m_bShowInOverview; }
  public void setShowInOverview(boolean bVal) 
  { 
  	m_bShowInOverview = bVal; 
	fireChangedEvent(m_iId);
  }

  
  public void setExtents(ExtentsMap e)
  {
		if (e != null)
		{
			  // Keeps its own ExtentsMap built from e, then sets the physical rectangle from the
			  // pixel ranges. The top comes from the vertical pixel stop and the bottom from the
			  // vertical pixel start.
			  m_extents = new ExtentsMap(e);
			  setPhysExtents(e.m_Horizontal.m_iPixelStart,
								  e.m_Vertical.m_iPixelStop,
								  e.m_Horizontal.m_iPixelStop,
								  e.m_Vertical.m_iPixelStart	);
		}
		
  }
  
  public ExtentsMap getExtents()
  {
  	return m_extents;
  }

  public int getZOrder() { return m_iZOrder; }
  public void setZOrder(int iVal) { 
  		m_iZOrder = iVal;
		fireZOrderChanged();
  }

  public void setImage(Image img)
  {
  	m_image = img;
	fireChangedEvent(m_iId);
  }
  
  public Image getImage()
  {
  	return m_image;
  }
  
  public Rectangle2D getBoundingBox()
  {
  	return m_bounds;
  }
  
  public void setBoundingBox(Rectangle2D r2d)
  {
  	m_bounds = r2d;
  }
  
  public Rectangle2D getClipArea()
  {
  	// The union covers both the old and the current bounds, so one repaint clears where the
  	// component was and draws where it is.
  	return m_bounds.createUnion(m_oldBounds);
  }
  
  public void duplicate(GGraphComponent dest) 
  {
    if (dest != null) 
	{
	  // Events on dest are switched off while the properties are copied, then switched on again
	  // whatever their earlier state. Only the logical position is copied; pixel position, id,
	  // movability and z-order are not.
	  dest.setEventsOn(false);
	
	  dest.setShowInOverview (m_bShowInOverview);
	  dest.setVisible (m_bVisible);
	  dest.setSelected (m_bSelected);
	  dest.setLocked (m_bLocked);
	  dest.setLogX (m_dLogX) ;
	  dest.setLogY (m_dLogY);
	  dest.setColor (m_clrColor);
	  dest.setSelectColor (m_selColor); 
      dest.setCursor (m_cursor);
      dest.setEventsOn (true);
    }    
  }



  /**
   * Adding and removing lock on this, the same lock fireZOrderChanged takes while cloning.
   */
  synchronized void addZOrderChangeListener(ZOrderChangeListener listener) 
  {
    zOrderListeners.add(listener);
  }

  synchronized void removeZOrderChangeListener(ZOrderChangeListener listener) 
  {
    zOrderListeners.remove(listener);
  }


void fireZOrderChanged() 
{
  Vector vectorCopy = null;
  
  synchronized(this) 
  {
    // Listeners are notified from a snapshot taken under the lock, so adds or removals during
    // notification do not affect this pass. Null entries are skipped.
    vectorCopy = (Vector) zOrderListeners.clone();
  }
  
  int currentSize = vectorCopy.size();
    
  for (int i = 0; i < currentSize; i++) 
  {
    ZOrderChangeListener listener;
    
    if ((listener = (ZOrderChangeListener) vectorCopy.elementAt(i)) != null) 
	{
      listener.orderChanged();
    }
  }
}
}
