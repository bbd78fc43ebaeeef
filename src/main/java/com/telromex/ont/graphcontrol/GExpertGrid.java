/*
 * Draws a plot grid whose line positions are the major-division offsets of a horizontal and a
 * vertical axis. It draws either full lines across the given rectangle or small crosses at each
 * intersection. Division counts are read from the axes, so the division setters here store
 * nothing.
 */
package com.telromex.ont.graphcontrol;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Stroke;

public class GExpertGrid extends GGrid
{
	private GHorizontalAxis horzAxis;
	private GVerticalAxis vertAxis;

	public GExpertGrid(ExtentsMap e, GHorizontalAxis hAxis, GVerticalAxis vAxis)
	{super(e);

		 horzAxis = hAxis;
		 vertAxis = vAxis;
	} //GExpertGrid


    public void paint(Graphics g, int ix, int iy, RECT rc)
    {
	    int cnt=0, cnt2=0;

	    // The pre- and post-paint events fire even when the grid is hidden; only the drawing is
	    // skipped.
	    firePrePaintEvent(getId());

		int horzGridCount = horzAxis.getGridCount();
		int vertGridCount = vertAxis.getGridCount();
		int horzPositions[] = horzAxis.getGridPositions();
		int vertPositions[] = vertAxis.getGridPositions();

		if(getVisible()) {
			Graphics2D g2 = (Graphics2D)g;
			// The caller's stroke is saved and restored after drawing, so the grid's line style
			// does not carry into later painting.
			Stroke tmp = g2.getStroke();

			g2.setStroke(m_strokes[getLineStyle()]);

			g2.setPaint(getSelected() ? getSelectColor() : getColor());

			if (getOnlyInter())
			{
				for (cnt2 = 0; cnt2 < vertGridCount; cnt2++)
				{
					for (cnt = 0; cnt < horzGridCount; cnt++)
					{
						// Each intersection gets a 3-pixel horizontal and a 3-pixel vertical
						// stroke. Vertical-axis offsets are measured up from rc.bottom and
						// horizontal-axis offsets right from rc.left, so offset 0 lands on the
						// rectangle's corner edges.
						g2.drawLine(rc.left + horzPositions[cnt] - 1,
									rc.bottom - vertPositions[cnt2],
									rc.left + horzPositions[cnt] + 1,
									rc.bottom - vertPositions[cnt2]);

						g2.drawLine(rc.left + horzPositions[cnt],
									rc.bottom - vertPositions[cnt2] -1,
									rc.left + horzPositions[cnt],
									rc.bottom - vertPositions[cnt2] +1);

					} //for
				} //for
			} //if OnlyInter
			else
			{
				if (getShowHoriz())
				{
					for (cnt2 = 0; cnt2 < vertGridCount; cnt2++)
					{
						g2.drawLine(rc.left,
									rc.bottom - vertPositions[cnt2],
									rc.right,
									rc.bottom - vertPositions[cnt2]);
					}//for
				} //if showHoriz

				if (getShowVert())
				{
					for (cnt = 0; cnt < horzGridCount; cnt++)
					{
						g2.drawLine(rc.left + horzPositions[cnt],
									rc.top,
									rc.left + horzPositions[cnt],
									rc.bottom);
					} //for
				} //if showVert
			} //IF not onlyInter

			g2.setStroke(tmp);

		} //IF visible

		firePostPaintEvent(getId());

    } //paint


	public void setHorizDivisions(short iVal) {} //setHorizDivisions

	public short getHorizDivisions() { return((short)horzAxis.getGridCount()); }

	public void setVertDivisions(short iVal) {} //setVertDivisions

	public short getVertDivisions() { return((short)vertAxis.getGridCount()); }

}
