package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import com.telromex.ont.graphcontrol.ExtentsMap;
import com.telromex.ont.graphcontrol.GMarker;
import com.telromex.ont.graphcontrol.RECT;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

/** 
 * Marker that indicates a level on the vertical axis.
 *  
 */
public class OTDRLevelMarker extends GMarker
{
	public OTDRLevelMarker(ExtentsMap e)
	{
		super();

		setMovable(false);
		setColor(Color.red);
		setMarkerType(1);
		
		setExtents(e);
		// The marker starts at the middle of the pixel extents. For example, a 400x300 extent
		// gives (200, 150).
		moveTo(e.HorizPixelExtent()/2, e.VertPixelExtent()/2);
	}

	public void paint(
		Graphics g, int ix, int iy, RECT clipRECT)
	{
		firePrePaintEvent(getId());

		if(getVisible())
		{
			Graphics2D g2 = (Graphics2D)g;

			g2.setPaint(getSelected() ? getSelectColor() : getColor());

			/*
			 *
			 * Draw the marker as a triangle pointing at the left edge
			 * of the clip rect, at the marker's vertical position.
			 * 
			 */

			if(iy > clipRECT.top && iy < clipRECT.bottom)
			{
				// The triangle sits in the 8 pixels left of the clip rect, 6 pixels tall, with its
				// tip on the left edge. A marker exactly on the top or bottom edge is not drawn.
				g2.drawLine(clipRECT.left - 8, iy - 3, clipRECT.left, iy);
				g2.drawLine(clipRECT.left - 8, iy + 3, clipRECT.left, iy);
				g2.drawLine(clipRECT.left - 8, iy - 3, clipRECT.left - 8, iy + 3);
			}
		}

		firePostPaintEvent(getId());
	}
}
