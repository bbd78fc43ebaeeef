package com.telromex.ont.graphcontrol;

import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

/**
 *
 *  <h3>Object drawn on a <code>GGraph</code>, that has
 *  the appearance of an up arrow.</h3>
 */
public class GUpEventMarker extends GMarker
{
    /** Constructs the <code>GUpEventMarker</code> object. */
	public GUpEventMarker()
	{
		setCursor(new Cursor(Cursor.MOVE_CURSOR));
    }

    /**
    * <p>
    * Paints the <code>GMarker</code> onto the the <b>
    * <i>Graphics</i></b> <code>Object</code> using the
    * <code>GMarker</code>'s <code>getColor</code>
    * or <code>getSelectColor</code> if selected, and
    * at the location returned by <code>getX</code> and
    * <code>getY</code>.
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
	public void paint(Graphics g,
		RECT rc)
	{
		paint(g, getX(), getY(), rc);
	}

    /**
    * <p>
    * Paints the <code>GMarker</code> onto the the <b>
    * <i>Graphics</i></b> <code>Object</code> using the
    * <code>GMarker</code>'s <code>getColor</code>
    * or <code>getSelectColor</code> if selected, and
    * at the location specified by <b><i>ix</i></b> and
    * <b><i>iy</i></b>.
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
	public void paint(Graphics g,
		int ix,
		int iy,
		RECT rc)
	{
		firePrePaintEvent(m_iId);
		if(m_bVisible)
		{
			Graphics2D g2 = (Graphics2D)g ;
			g2.setPaint(getSelected()==true ? getSelectColor() : getColor());
			// Draws a vertical stroke 3 pixels above and below the point, then a step from iy+10
			// on the left up to iy+6 on the right.
			g2.drawLine(ix,    iy - 3, ix,    iy + 3);
			g2.drawLine(ix - 5,iy + 10,ix - 2,iy + 10);
			g2.drawLine(ix - 1,iy + 10,ix + 1,iy + 6);
			g2.drawLine(ix + 2,iy + 6, ix + 5,iy + 6);
		}
		firePostPaintEvent(m_iId);
	}

    /**
    * <p>
    * Determines if <b><i>ix</i></b> and <b><i>iy</i></b> hit this
    * <code>GMarker</code>.
    * </p>
    *
    * <p>
    * Overwritten by the derived class for faster checks.
    * </p>
    *
    * @param ix The <code>X</code> coordinate
    * @param iy The <code>Y</code> coordinate
    *
    * @return <code>true</code> for a hit, <code>false</code> otherwise.
    *
    * @see #getBoundingBox
    *
	*/
	@Override
	public boolean hitTest(int ix, int iy)
	{
		// Any point in the bounding box counts as a hit, not just the drawn strokes.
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
    * <code>GMarker</code>
    * </p>
    *
    * @parm r The updated bounding rectangle
    *
    * @see GExtents
    *
	*/
	@Override
	public void updateBounds(Rectangle2D r)
	{
		m_oldBounds = (java.awt.geom.Rectangle2D)m_bounds.clone();
		// The box runs from x-5 to x+10 and from y-5 to y+12. This covers the drawing's span of
		// x-5..x+5 and y-3..y+10.
		m_bounds.setRect(m_iX - 5, m_iY - 5, 15, 17);
	}
}
