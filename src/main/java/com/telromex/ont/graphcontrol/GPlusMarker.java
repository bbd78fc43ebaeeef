package com.telromex.ont.graphcontrol;

import java.awt.BasicStroke;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.geom.Rectangle2D;

/**
 *
 *  <h3>Object drawn on a <code>GGraph</code>, that has the
 *  appearance of a cross hair.</h3>
 */
public class GPlusMarker extends GMarker
    {
	/**
	 * Half-length of each arm in pixels; the default is 4.
	 */
	int m_iRadius;
	
    /**
	 *  Constructs the <code>GPlusMarker</code> object.
	 */
    public GPlusMarker()
	{
		m_iRadius = 4;
		setCursor(new Cursor(Cursor.MOVE_CURSOR));
	}

    /** Set the radius of the GPlusMarker object
    @param <b><i>iVal</i></b> The new value for the radius.
    */
    public void setRadius(int iVal)
	{
		m_iRadius = iVal;
        // Bounds are not recomputed here. They follow the new radius on the next updateBounds.
        fireChangedEvent(m_iId);
	}

    /** Gets the radius of the <code>GPlusMarker</code> object
    @return Radius
    */
    public int getRadius()
	{
		return m_iRadius;
	}
	
    /**
    * <p>
    * Paints the <code>GMarker</code> onto the the <b>
    * <i>Graphics</i></b> <code>Object</code> using the
    * <code>GMarker</code>'s <code>getColor</code>
    *  or <code>getSelectColor</code> if selected, and
    *  at the location returned by <code>getX</code> and
    *  <code>getY</code>
    * </p>
    *
    * <p>
    * If the <code>GMarker</code> is not visible nothing is painted.
    * </p>
    *
    * <p>
    * The <b><i>rc</i></b> <code>Object</code> is the rectangular
    * rendering area on the <code>Graphics</code> surface, passed along
    * to <code>Graphics2D.setClip</code>
    * </p>
    *
    * @param g The <code>Graphics</code> surface to paint onto
    * @param rc The rendering area
    *
    * @see #paint(Graphics,int,int,RECT)
    *
    */
	@Override
	public void paint(Graphics g, RECT rc)
	{
		paint(g, getX(), getY(), rc);
	}   
	
    /**
    * <p>
    * Paints the <code>GMarker</code> onto the the <b>
    * <i>Graphics</i></b> <code>Object</code> using the
    * <code>GMarker</code>'s <code>getColor</code>
    *  or <code>getSelectColor</code> if selected, and
    *  at the location returned at <b><i>ix</i></b> and
    *<b><i>iy</i></b>.
    * </p>
    *
    * <p>
    * If the <code>GMarker</code> is not visible nothing is painted.
    * </p>
    *
    * <p>
    * The <b><i>rc</i></b> <code>Object</code> is the rectangular
    * rendering area on the <code>Graphics</code> surface, passed along
    * to <code>Graphics2D.setClip</code>
    * </p>
    *
    * @param g The <code>Graphics</code> surface to paint onto
    * @param ix The <code>X</code> coordinate of the
    * <code>GMarker</code>
    * @param iy The <code>Y</code> coordinate of the
    * <code>GMarker</code>
    * @param rc The rendering area
    *
    * @see #paint(Graphics2D,RECT)
    *
    */
	@Override
	public void paint(Graphics g, int ix, int iy, RECT rc)
	{
		firePrePaintEvent(m_iId);
		if(m_bVisible)
		{
			Graphics2D g2 = (Graphics2D)g ;
			g2.setPaint(getSelected()==true ? getSelectColor() : getColor());
			// The previous stroke is saved and restored only when a thicker stroke replaces it.
			Stroke s=null, tmp=null;

			if(m_iThickness > 1.0f)
			{
				tmp = g2.getStroke();
				s = new BasicStroke(m_iThickness);
				g2.setStroke(s);
			}

			// Arms span the point plus or minus the radius: radius 4 gives a cross 9 pixels wide.
			g2.drawLine(ix-m_iRadius, iy, ix+m_iRadius, iy);
			g2.drawLine(ix, iy-m_iRadius, ix, iy+m_iRadius);

			if(m_iThickness > 1.0f)
			{
				g2.setStroke(tmp);
			}

		}
		firePostPaintEvent(m_iId);
	}


    /**
    * <p>
    * Determines if <b><i>ix</i></b> and <b><i>iy</i></b> hit this
    * <code>GMarker</code>.
    * </p>
    *
    * Marker specific hit detection.
    *
    * @parm ix The <code>X</code> coordinate
    * @parm iy The <code>Y</code> coordinate
    *
    * @return <code>true</code> for a hit, <code>false</code> otherwise.
    *
    * @see #getBoundingBox
    *
    */
	@Override
	public boolean hitTest(int ix, int iy)
	{
		// The whole bounding box counts as a hit, including the corners between the arms.
		if (getBoundingBox().contains(ix,iy))
		{	
			return true;	
		}
		else
		{
			return false;
		}
	}

   /**
   * <p>
   * Updates the bounding rectangle for this
   *  <code>GMarker</code>
   * </p>
   *
   * @param r The updated bounding rectangle
   *
   * @see GExtents
   *
   */
	@Override
	public void updateBounds(Rectangle2D r)
	{
		m_oldBounds = (Rectangle2D)m_bounds.clone();
		// The box reaches one pixel past each arm. With radius 4 at (50,50), it runs from 45 to 55
		// on each axis.
		m_bounds.setRect(m_iX-m_iRadius-1, m_iY-m_iRadius-1, (m_iRadius+1)*2, (m_iRadius+1)*2);
	}


    }
