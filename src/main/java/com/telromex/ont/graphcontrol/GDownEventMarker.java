/*
 * Marker that draws a small fixed-size glyph at its own position, sets a move cursor, and
 * hit-tests against a bounding box recomputed from that position.
 */
package com.telromex.ont.graphcontrol;

import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

public class GDownEventMarker extends GMarker
{
	public GDownEventMarker()
	{super();

		setCursor(new Cursor(Cursor.MOVE_CURSOR));
	} //GDownEventMarker



	public void paint(Graphics g, RECT rc) { paint(g, getX(), getY(), rc); }

	public void paint(Graphics g, int ix, int iy, RECT rc)
	{
		firePrePaintEvent(m_iId);
		if (m_bVisible) {
			Graphics2D g2 = (Graphics2D)g;
			g2.setPaint(getSelected() ? getSelectColor() : getColor());
	        // Drawn from getX/getY rather than ix and iy: a short vertical tick, then a step shape
	        // from x-5 to x+5 going down from y+6 to y+10.
	        g2.drawLine(getX(), getY()-3, getX(), getY()+3);
	        g2.drawLine(getX()-5, getY()+6, getX()-2, getY()+6);
	        g2.drawLine(getX()-1, getY()+6, getX()+1, getY()+10);
	        g2.drawLine(getX()+2, getY()+10, getX()+5, getY()+10);
		}
		firePostPaintEvent(m_iId);
	} //paint

	public boolean hitTest(int ix, int iy)
	{
		if (getBoundingBox().contains(ix, iy))
			return(true);
		else
			return(false);

	} //hitTest

	public void updateBounds(Rectangle2D r) {
		m_oldBounds = (Rectangle2D)m_bounds.clone();
		// The old bounds are copied first; the 15 by 17 box from (x-5, y-5) covers the whole
		// glyph. The argument is not read.
		m_bounds.setRect(m_iX-5, m_iY-5, 15, 17);
	}

}
