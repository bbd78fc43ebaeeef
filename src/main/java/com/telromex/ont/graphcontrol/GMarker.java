/*
 * Models a draggable marker line on a graph whose pixel position (m_iX, m_iY) and logical position
 * (m_dLogX, m_dLogY) are kept in step through the current ExtentsMap. Moves enter through moveTo
 * for pixels, logicalMoveTo for logical values, or render when the extents change, and each
 * refreshes the hit strip and fires a moved event. Paint draws a vertical line across the plot
 * rectangle and an optional GLabel showing the name and the scaled logical X value. Because
 * GMarker is itself a MarkerListener, one marker can follow another: it copies the source's
 * position or settings and then re-fires to its own listeners.
 */
package com.telromex.ont.graphcontrol;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;
import java.io.Serializable;
import java.text.NumberFormat;
import java.util.Vector;

public class GMarker extends GGraphComponent implements Serializable, MarkerListener
{
	boolean m_bUseLimits;
	boolean m_bDisplayLabelValueEnabled;
	boolean m_bLabelShiftedEnabled;
	/**
	 * When true, moveTo and logicalMoveTo clamp a vertical marker's X to the X limits and a
	 * horizontal marker's Y to the Y limits; markers of any other type are never clamped.
	 */
	boolean m_bMinMaxLimitsEnabled;
	int	 m_iLabelOffset;
	int		m_iLineStyle;
	int		m_iMarkerType;
	int		m_iLabelAlign;
	float	 m_iThickness;
	/**
	 * The minimum limits start at Java's default of 0, and the constructor sets the maximums, so
	 * the X range starts as 0 to 0.0004.
	 */
	double m_dXMinLimit;
	double m_dXMaxLimit;
	double m_dYMinLimit;
	double m_dYMaxLimit;
	double m_dScale;
	/**
	 * Multiplies the logical X position before it is formatted into the label text: logical X
	 * 0.00025 with factor 1000 shows as 0.25.
	 */
	double m_dFactor;
	Color m_clrBackColor;
	String m_bstrName;
	GLabel m_label;
	Rectangle2D m_r;
	/**
	 * Set through setActive; when it is true and labelBorderEnabled is also true, paint draws the
	 * label with a border.
	 */
	private boolean active = false;
	private boolean labelBorderEnabled = true;

	/**
	 * In the shown code the type only decides the clamping axis: mtVertical clamps X and
	 * mtHorizontal clamps Y.
	 */
	static final int mtVertical = 0;
	static final int mtHorizontal = 1;
	static final int mtAsterisk = 2;
	static final int mtBar = 3;
	static final int mtDiamond = 4;
	static final int mtUpArrow = 5;
	static final int mtDownArrow = 6;
	static final int mtCross = 7;
	static final int mtPlus = 8;
	static final int mtSquare = 9;
	static final int mtCircle = 10;
	static final int mtTriangle = 11;
	static final int mtCompoundLsa = 11;

	/**
	 * Sets the defaults: z-order 450, red normally and yellow when selected, a horizontal-resize
	 * cursor, and the shared defaultFormat, which gives at most 4 fraction digits, for the label
	 * value.
	 */
	public GMarker()
	{
		m_iZOrder = 450;
		m_dScale = 1;
		m_dFactor = 1;
		setMovable(true);
		setColor(new Color(255,0,0));
		setSelectColor(new Color(255,255,0));
		setCursor(new Cursor(Cursor.E_RESIZE_CURSOR));
		m_bounds.setRect(48,m_rc.top,8,m_rc.bottom);
		m_iLineStyle = lsSolid;
		m_iLabelAlign = laRightTop;
		m_bShowInOverview = true;
		m_bDisplayLabelValueEnabled = true;
		m_bLabelShiftedEnabled = false;
		m_iMarkerType = mtVertical;
		m_iThickness = 1;
		m_bMinMaxLimitsEnabled = false;
		m_dXMaxLimit = 0.0004;
		m_dYMaxLimit = 20000;
		moveTo(20,20);
		this.numberFormat = defaultFormat;
	}
	/**
	 * Starts the marker at the centre of the pixel extents. When m_rc is set, moveTo's
	 * updateBounds replaces this strip with one 11 px wide from m_iX - 5, so the strip set here
	 * survives only if the move is skipped because the position is unchanged.
	 */
	public GMarker(ExtentsMap e)
	{
		this();
		setExtents(e);
		m_bounds.setRect(e.HorizPixelExtent()/2 - 2,m_rc.top,8,m_rc.bottom);
		moveTo(e.HorizPixelExtent()/2,e.VertPixelExtent()/2);
	}
	/**
	 * Same as the centred constructor, except that the marker then moves to the given pixel: with
	 * iX 120 the strip starts at 118.
	 */
	public GMarker(ExtentsMap e,int iX, int iY)
	{
		this(e);
		m_bounds.setRect(iX - 2,m_rc.top,8,m_rc.bottom);
		moveTo(iX,iY);
	}
	public void addMarkerListener(MarkerListener l)
	{
		listeners.addElement(l);
	}
	public void removeMarkerListener(MarkerListener l)
	{
		listeners.removeElement(l);
	}
	/**
	 * Every fire method is silent while events are off, which duplicate relies on so that copying
	 * settings does not send one change event per setter.
	 */
	protected void fireChangedEvent(int id)
	{
		if (getEventsOn())
			fireEvent(new MarkerEvent(this,MarkerEvent.MARKERCHANGED,id));
	}
	
	protected void firePrePaintEvent(int id)
	{
		if (getEventsOn())
			fireEvent(new MarkerEvent(this,MarkerEvent.MARKERPREPAINT,id));
	}
	
	protected void firePostPaintEvent(int id)
	{
		if (getEventsOn())
			fireEvent(new MarkerEvent(this,MarkerEvent.MARKERPOSTPAINT,id));
	}
	
	protected void fireSelectedEvent(int id)
	{
		if (getEventsOn())
			fireEvent(new MarkerEvent(this,MarkerEvent.MARKERSELECTED,id));
	}
	protected void fireMovedEvent(int id, int ix, int iy,double dx,double dy, int rx, int ry)
	{
		if (getEventsOn())
			fireEvent(new MarkerEvent(this,MarkerEvent.MARKERMOVED,id,ix,iy,dx,dy,rx,ry));
	}
	protected void fireMovedToEvent(int id, int ix, int iy,double dx,double dy, int rx, int ry)
	{
		if (getEventsOn())
			fireEvent(new MarkerEvent(this,MarkerEvent.MARKERMOVEDTO,id,ix,iy,dx,dy,rx,ry));
	}
	/**
	 * Reports the current pixel and logical position with zero deltas, using m_iId as the id.
	 */
	protected void fireMovedEvent(int id)
	{
		fireMovedEvent(m_iId,m_iX,m_iY,m_dLogX,m_dLogY,0,0);
	}
	public void paint(Graphics g, RECT rc)
	{
		paint(g,getX(),getY(),rc);
	}
	/**
	 * Pre-paint and post-paint events fire even when the marker is hidden. The label is placed
	 * from m_iX and m_iY, while the line is drawn at the ix passed in.
	 */
	public void paint(Graphics g, int ix, int iy, RECT rc)
	{
		firePrePaintEvent(m_iId);
		if (m_bVisible)
		{
			Graphics2D g2 = (Graphics2D) g;
			Stroke tmp = g2.getStroke();
			g2.setStroke(m_strokes[m_iLineStyle]);
			g2.setPaint(getSelected() ?	getSelectColor() : getColor() );
			
			// The label is measured and placed first, so its height is current when the top of the
			// line is computed below.
			if (m_label != null)
			{
				adjustLabelPos(g2, m_iX,m_iY);
				m_label.setBoundsUpdated(false);
			}
			// Strict inequalities: a marker exactly on rc.left or rc.right draws no line, but a
			// visible label is still painted.
			if (ix > rc.left && ix < rc.right)
				if (m_label != null)
				{
					if (m_iLabelAlign == laLeftTop || m_iLabelAlign == laRightTop || m_iLabelAlign == laTop)
					{
						// for labels placed at the top start drawing the marker vertical line just under the label
						if (m_bLabelShiftedEnabled)
							g2.drawLine(ix,rc.top + (int)( 2*m_label.getBoundingBox().getHeight()),ix,rc.bottom);
						else
							g2.drawLine(ix,rc.top + (int)m_label.getBoundingBox().getHeight(),ix,rc.bottom);
					}else 
						g2.drawLine(ix,rc.top,ix,rc.bottom);
				}else 
					g2.drawLine(ix,rc.top,ix,rc.bottom);
			// The previous stroke is restored before the label paints, so the label is not drawn
			// with the marker's dash style.
			g2.setStroke(tmp);
			if (m_label != null) {
				// The label border is shown only while this marker is active and the active-border
				// option is on.
				m_label.setBorderEnabled(isActive() && isActiveMarkerLabelBorderEnabled());
				m_label.paint(g,rc);
				m_label.setBoundsUpdated(false);
				}
		}
		firePostPaintEvent(m_iId);
	}
	/**
	 * Hits against the bounding box, which is normally the 11-px strip that updateBounds places
	 * around m_iX.
	 */
	public boolean hitTest(int ix,int iy)
	{
		if (getBoundingBox().contains(ix,iy))
			return true;
		return false;
	}
	public void render(ExtentsMap extents)
	{
		// keep track of extents and perform necessary rendering operations
		setExtents(extents);
		// moveToLogicalConst keeps the logical position and only recomputes the pixel for the new
		// extents. A locked marker keeps its old pixel, so it shifts in logical terms when the
		// extents change.
		if (getLocked() == false)
			moveToLogicalConst(extents.HorizLPtoDP(getLogX()),extents.VertLPtoDP(getLogY()));
	}
	/**
	 * The argument is not read. With m_rc set, the new bounds run from m_iX - 5 to m_iX + 5, from
	 * m_rc.top with height m_rc.bottom, and the previous rectangle is kept in m_oldBounds.
	 */
	public void updateBounds(Rectangle2D r)
	{
		if (m_rc != null)
		{
			m_oldBounds = (Rectangle2D)m_bounds.clone(); //remember last position
			m_bounds.setRect(m_iX - 5, m_rc.top, 11, m_rc.bottom);
		}
	}
	/**
	 * Takes a pixel position and derives the logical one from the current extents. With limits on,
	 * a vertical marker is clamped in X and a horizontal one in Y. If the
	 * clamped pixel equals the current one, nothing changes and no event fires.
	 */
	public void moveTo(int ix, int iy)
	{
		if (m_iX == ix && m_iY == iy)
			return;
		double dX,dY;
		dX = m_extents.HorizDPtoLP(ix);
		dY = m_extents.VertDPtoLP(iy);
		// With an X maximum of 0.0004, a drag to a pixel that maps to 0.0005 is replaced by the
		// pixel for 0.0004. Only the clamped axis changes: a vertical marker still takes the
		// unclamped iy.
		if (m_bMinMaxLimitsEnabled)
		{
			if(getMarkerType()==mtVertical )
			{
				if (dX < m_dXMinLimit)
				{
					ix = m_extents.HorizLPtoDP(dX = m_dXMinLimit);
					if (ix == m_iX)
						return;
				}
				else if (dX > m_dXMaxLimit)
				{
					ix = m_extents.HorizLPtoDP(dX = m_dXMaxLimit);
					if (ix == m_iX)
						return;
				}
			}else if(getMarkerType()==mtHorizontal )
			{
				if (dY < m_dYMinLimit)
				{
					iy = m_extents.VertLPtoDP(dY = m_dYMinLimit);
					if (iy == m_iY)
						return;
				}
				else if (dY > m_dYMaxLimit)
				{
					iy = m_extents.VertLPtoDP(dY = m_dYMaxLimit);
					if (iy == m_iY)
						return;
				}
			}
		}
		// The deltas are measured from the previous pixel position and travel with the moved event
		// as rx and ry.
		int dx = ix - m_iX;
		int dy = iy - m_iY;
		m_iX = ix;
		m_iY = iy;
		m_dLogX = dX;
		m_dLogY = dY;
		updateBounds(m_bounds);
		fireMovedEvent(m_iId,m_iX,m_iY,m_dLogX,m_dLogY,dx,dy);
	}
	/**
	 * Changes only the pixel position; the logical values stay as they were and no limits are
	 * applied, so a logical position that followed another marker can lie outside this marker's
	 * limits.
	 */
	public void moveToLogicalConst(int ix, int iy)
	{
		if (m_iX == ix && m_iY == iy)
			return;
		int dx = ix - m_iX;
		int dy = iy - m_iY;
		m_iX = ix;
		m_iY = iy;
		updateBounds(m_bounds);
		fireMovedEvent(m_iId,m_iX,m_iY,m_dLogX,m_dLogY,dx,dy);
	}
	public void logicalMoveTo(double dX, double dY)
	{
		// Compares exact double values. A pure logical move fires MARKERMOVEDTO rather than
		// MARKERMOVED, and GMarker listeners handle both the same way.
		if (m_dLogX == dX && m_dLogY == dY)
			return;
		if (m_bMinMaxLimitsEnabled)
		{
			if(getMarkerType()==mtVertical )
			{
				if (dX < m_dXMinLimit)
				{
					dX=m_dXMinLimit;
					if (dX == m_dLogX)
						return;
				}
				else if (dX > m_dXMaxLimit)
				{
					dX=m_dXMaxLimit;
					if (dX == m_dLogX)
						return;
				}
			}else if(getMarkerType()==mtHorizontal )
			{
				if (dY < m_dYMinLimit)
				{
					dY=m_dYMinLimit;
					if (dY == m_dLogY)
						return;
				}
				else if (dY > m_dYMaxLimit)
				{
					dY = m_dYMaxLimit;
					if (dY == m_dLogY)
						return;
				}
			}
		}

		// The pixel is derived from the clamped logical value, so the stored pixel and logical
		// positions agree under the current extents.
		int iX = m_extents.HorizLPtoDP(dX);
		int iY = m_extents.VertLPtoDP(dY);
		int dx = iX - m_iX;
		int dy = iY - m_iY;
		m_iX = iX;
		m_iY = iY;
		m_dLogX = dX;
		m_dLogY = dY;
		updateBounds(m_bounds);
		fireMovedToEvent(m_iId,m_iX,m_iY,m_dLogX,m_dLogY,dx,dy);
	}
	/**
	 * Does nothing while the marker is hidden or for a zero step; otherwise it goes through
	 * moveTo, so limits and events apply.
	 */
	public void moveHoriz(int nAmount)
	{
		if (m_bVisible && nAmount != 0)
			moveTo(m_iX + nAmount,m_iY);
	}
	public void moveVert(int nAmount)
	{
		if (m_bVisible && nAmount != 0)
			moveTo(m_iX,m_iY + nAmount);
	}
	/**
	 * Builds the label text, measures it with the label's font to size the label, then positions
	 * and aligns it according to m_iLabelAlign against m_rc. It is called on every paint, so
	 * alignment changes take effect on the next paint.
	 */
	public void adjustLabelPos(Graphics2D g2,int nXPos, int nYPos)
	{
		if (m_label == null)
			return;

		String sTextValue="";
		if (m_bDisplayLabelValueEnabled)
		{
			// The value is logical X times the factor, formatted in the default locale:
			// 0.000123456 with factor 1 and the default format shows as 0.0001.
			double dTextValue = getLogPosition() * getFactor();
			sTextValue = numberFormat.format(dTextValue);
			m_label.setTextNameValue(m_label.getText() + "=" + sTextValue);
		}
		
		g2.setFont(m_label.m_font);
		FontRenderContext context = g2.getFontRenderContext();
		// The label bounds must be updated before lw and lh are read below, or the edge tests
		// would use the size of the previous text.
		m_label.updateBounds(m_label.m_font.getStringBounds(m_label.getTextNameValue(),context));
		
		// A fixed 2-px gap is added to the label's own horizontal offset between the line and the
		// text.
		int iOffset = 2;
		int iHOffset = m_label.getHOffset();
		m_label.getVOffset();
		int lw =(int) m_label.getBoundingBox().getWidth();
		int lh =(int) m_label.getBoundingBox().getHeight();
		// The left and right alignments put the label to one side at top, middle or bottom. When it
		// would cross the plot edge it moves to the other side and the text becomes value=name. At
		// the top, y is top + 1.5 label heights, e.g. 18 for a height of 12.
		switch (m_iLabelAlign)
		{
			case laLeftTop:
				// With m_rc.left 50, lw 60 and the marker at 100, 100 - 60 = 40 < 50, so the label
				// flips to the right-hand alignment.
				if (nXPos - lw< m_rc.left)
				{
					m_label.setAlignment(m_bLabelShiftedEnabled ? laRightMiddle : laRightTop);
					// When the value display is off, a flipped label shows just the name.
					m_label.setTextNameValue(m_bDisplayLabelValueEnabled ? "" + sTextValue + "=" + m_label.getText() + "" : m_label.getText());
					m_label.moveTo(nXPos - iHOffset - iOffset,m_rc.top + lh + lh/2);
				}
				else
				{
					m_label.setAlignment(m_bLabelShiftedEnabled ? laLeftMiddle : laLeftTop);
					m_label.moveTo(nXPos + iHOffset + iOffset,m_rc.top + lh + lh/2);
				}		
				break;
			case laLeftMiddle:
				if (nXPos - lw < m_rc.left)
				{
					if (m_bLabelShiftedEnabled)
						m_label.setAlignment(laRightMiddle);
					else
						m_label.setAlignment(laRightTop);
					if (m_bDisplayLabelValueEnabled)
						m_label.setTextNameValue("" + sTextValue + "=" + m_label.getText() + "");
					else m_label.setTextNameValue(m_label.getText());
					m_label.moveTo(nXPos - iHOffset - iOffset,(m_rc.top + m_rc.bottom)/2);
				}
				else 
				{
					if (m_bLabelShiftedEnabled)
						m_label.setAlignment(laLeftMiddle);
					else
						m_label.setAlignment(laLeftTop);
					m_label.moveTo(nXPos + iHOffset + iOffset,(m_rc.top + m_rc.bottom)/2);
				}
				break;
			case laLeftBottom:
				if (nXPos - lw < m_rc.left)
				{
					if (m_bLabelShiftedEnabled)
						m_label.setAlignment(laRightMiddle);
					else
						m_label.setAlignment(laRightTop);
					if (m_bDisplayLabelValueEnabled)
						m_label.setTextNameValue("" + sTextValue + "=" + m_label.getText() + "");
					else m_label.setTextNameValue(m_label.getText());
					m_label.moveTo(nXPos - iHOffset - iOffset,m_rc.bottom - lh/2);
				}
				else 
				{
					if (m_bLabelShiftedEnabled)
						m_label.setAlignment(laLeftMiddle);
					else
						m_label.setAlignment(laLeftTop);
					m_label.moveTo(nXPos + iHOffset + iOffset,m_rc.bottom - lh/2);
				}
				break;
			// laTop, laMiddle and laBottom centre the label on the line, held inside the plot while the
			// marker itself is inside. With lw 40, right 500 and the marker at 490, the label goes
			// to x 480.
			case laTop:
				// With shifting on, the centred label uses the middle alignment instead of the top
				// one, like the shifted left and right cases.
				if (m_bLabelShiftedEnabled)
					m_label.setAlignment(laMiddle);
				else
					m_label.setAlignment(laTop);
				if (nXPos + lw / 2 > m_rc.right && nXPos <= m_rc.right)
					m_label.moveTo(m_rc.right - lw / 2,m_rc.top + lh + lh / 2);
				else if (nXPos - lw / 2 < m_rc.left && nXPos >= m_rc.left)
					m_label.moveTo(m_rc.left + lw / 2,m_rc.top + lh + lh / 2);
				else m_label.moveTo(nXPos + iOffset,m_rc.top + lh + lh/2);
				break;
			case laMiddle:
				if (m_bLabelShiftedEnabled)
					m_label.setAlignment(laMiddle);
				else
					m_label.setAlignment(laTop);
				if (nXPos + lw / 2 > m_rc.right && nXPos <= m_rc.right)
					m_label.moveTo(m_rc.right - lw / 2,(m_rc.top + m_rc.bottom)/2);
				else if (nXPos - lw / 2 < m_rc.left && nXPos >= m_rc.left)
					m_label.moveTo(m_rc.left + lw / 2,(m_rc.top + m_rc.bottom)/2);
				else m_label.moveTo(nXPos + iOffset,(m_rc.top + m_rc.bottom)/2);
				break;
			case laBottom:
				if (m_bLabelShiftedEnabled)
					m_label.setAlignment(laMiddle);
				else
					m_label.setAlignment(laTop);
				if (nXPos + lw / 2 > m_rc.right && nXPos <= m_rc.right)
					m_label.moveTo(m_rc.right - lw / 2,m_rc.bottom - lh / 2);
				else if (nXPos - lw / 2 < m_rc.left && nXPos >= m_rc.left)
					m_label.moveTo(m_rc.left + lw / 2,m_rc.bottom - lh / 2);
				else m_label.moveTo(nXPos + iOffset,m_rc.bottom - lh/2);
				break;
			case laRightTop:
				// With m_rc.right 500, lw 60 and the marker at 450, 450 + 60 = 510 > 500, so the
				// label flips to the left-hand alignment with value=name text.
				if (nXPos + lw > m_rc.right)
				{
					if (m_bLabelShiftedEnabled)
						m_label.setAlignment(laLeftMiddle);
					else
						m_label.setAlignment(laLeftTop);
					if (m_bDisplayLabelValueEnabled)
						m_label.setTextNameValue("" + sTextValue + "=" + m_label.getText() + "");
					else m_label.setTextNameValue(m_label.getText());
					m_label.moveTo(nXPos + iHOffset + iOffset,m_rc.top + lh + lh/2);
				}
				else 
				{
					if (m_bLabelShiftedEnabled)
						m_label.setAlignment(laRightMiddle);
					else
						m_label.setAlignment(laRightTop);
					m_label.moveTo(nXPos - iHOffset - iOffset, m_rc.top + lh + lh/2);
				}
				break;
			case laRightMiddle:
				if (nXPos + lw > m_rc.right)
				{
					if (m_bLabelShiftedEnabled)
						m_label.setAlignment(laLeftMiddle);
					else
						m_label.setAlignment(laLeftTop);
					if (m_bDisplayLabelValueEnabled)
						m_label.setTextNameValue("" + sTextValue + "=" + m_label.getText() + "");
					else m_label.setTextNameValue(m_label.getText());
					m_label.moveTo(nXPos + iHOffset + iOffset, (m_rc.top + m_rc.bottom)/2  );
				}
				else 
				{
					if (m_bLabelShiftedEnabled)
						m_label.setAlignment(laRightMiddle);
					else
						m_label.setAlignment(laRightTop);
					m_label.moveTo(nXPos - iHOffset - iOffset,(m_rc.top + m_rc.bottom)/2);
				}
				break;
			case laRightBottom:
				if (nXPos + lw > m_rc.right)
				{
					if (m_bLabelShiftedEnabled)
						m_label.setAlignment(laLeftMiddle);
					else
						m_label.setAlignment(laLeftTop);
					if (m_bDisplayLabelValueEnabled)
						m_label.setTextNameValue("" + sTextValue + "=" + m_label.getText() + "");
					else m_label.setTextNameValue(m_label.getText());
					m_label.moveTo(nXPos + iHOffset + iOffset,m_rc.bottom - lh/2);
				}
				else 
				{
					if (m_bLabelShiftedEnabled)
						m_label.setAlignment(laRightMiddle);
					else
						m_label.setAlignment(laRightTop);
					m_label.moveTo(nXPos - iHOffset - iOffset,m_rc.bottom - lh/2);
				}
				break;
		}
	}
	/**
	 * Changing this flag does not move the marker; clamping applies from the next move.
	 */
	public void setMinMaxLimitsEnabled(boolean bVal)
	{
		m_bMinMaxLimitsEnabled = bVal;
	}
	public boolean getMinMaxLimitsEnabled()
	{
		return m_bMinMaxLimitsEnabled;
	}
	/**
	 * The limit setters fire a change event but do not re-clamp the current position.
	 */
	public void setHorizMinLimit(double dVal)
	{
		m_dXMinLimit = dVal;
		fireChangedEvent(m_iId);
	}
	public double getHorizMinLimit()
	{
		return m_dXMinLimit;
	}
	public void setHorizMaxLimit(double dVal)
	{
		m_dXMaxLimit = dVal;
		fireChangedEvent(m_iId);
	}
	public double getHorizMaxLimit()
	{
		return m_dXMaxLimit;
	}
	public void setVertMinLimit(double dVal)
	{
		m_dYMinLimit = dVal;
		fireChangedEvent(m_iId);
	}
	public double getVertMinLimit()
	{
		return m_dYMinLimit;
	}
	public void setVertMaxLimit(double dVal)
	{
		m_dYMaxLimit = dVal;
		fireChangedEvent(m_iId);
	}
	public double getVertMaxLimit()
	{
		return m_dYMaxLimit;
	}
	public void setDisplayLabelValueEnabled(boolean bVal)
	{
		m_bDisplayLabelValueEnabled = bVal;
	}
	public boolean getDisplayLabelValueEnabled()
	{
		return m_bDisplayLabelValueEnabled;
	}
	public void setLabelShiftedEnabled(boolean bVal)
	{
		m_bLabelShiftedEnabled = bVal;
	}
	public boolean getLabelShiftedEnabled()
	{
		return m_bLabelShiftedEnabled;
	}
	/**
	 * Fires no event; the new label is positioned on the next paint.
	 */
	public void setLabel(GLabel lbl)
	{
		m_label = lbl;		
	}
	public GLabel getLabel()
	{
		return m_label;
	}
	/**
	 * The new factor shows in the label text only when the label is next repositioned during
	 * paint.
	 */
	public void setFactor(double dVal)
	{
		m_dFactor = dVal;
		fireChangedEvent(m_iId);
	}
	public double getFactor()
	{
		return m_dFactor;
	}
	public void setUseLimits(boolean bVal)
	{
		m_bUseLimits = bVal;
		fireChangedEvent(m_iId);
	}
	public boolean getUseLimits()
	{
		return m_bUseLimits;
	}
	/**
	 * Only mtVertical and mtHorizontal affect clamping; other values are stored and reported but
	 * are not clamped.
	 */
	public void setMarkerType(int iVal)
	{
		m_iMarkerType = iVal;
		fireChangedEvent(m_iId);
	}
	public int getMarkerType()
	{
		return m_iMarkerType;
	}
	public void setLineStyle(int iVal)
	{
		m_iLineStyle = iVal;
		fireChangedEvent(m_iId);
	}
	public int getLineStyle()
	{
		return m_iLineStyle;
	}
	public void setScale(double dVal)
	{
		m_dScale = dVal;
		fireChangedEvent(m_iId);
	}
	public double getScale()
	{
		return m_dScale;
	}
	/**
	 * Always the X coordinate, even for a horizontal marker, so the label value shows X.
	 */
	public double getLogPosition()
	{
		return getLogX();
	}
	public void setLabelAlignment(int iVal)
	{
		m_iLabelAlign = iVal;
		fireChangedEvent(m_iId);
	}
	public int getLabelAlignment()
	{
		return m_iLabelAlign;
	}
	/**
	 * Events on dest are switched off while its setters run and are switched on afterwards even if
	 * they were off before. The calls here copy line style, type, thickness, label alignment, the
	 * four limits and scale; factor, the label and the limits-enabled flag are not set by them,
	 * and dest rejects a thickness outside 0 to 100.
	 */
	public void duplicate(GMarker dest)
	{
		if (dest == null)
			return;
		super.duplicate(dest);
		dest.setEventsOn(false);
		dest.setLineStyle(m_iLineStyle);
		dest.setMarkerType(m_iMarkerType);
		dest.setThickness(m_iThickness);
		dest.setLabelAlignment(m_iLabelAlign);
		dest.setVertMinLimit(m_dYMinLimit);
		dest.setVertMaxLimit(m_dYMaxLimit);
		dest.setHorizMinLimit(m_dXMinLimit);
		dest.setHorizMaxLimit(m_dXMaxLimit);
		dest.setScale(m_dScale);
		dest.setEventsOn(true);
	}
	/**
	 * Passing null restores the shared default format, so numberFormat never stays null through
	 * this setter.
	 */
	public void setLabelFormat(NumberFormat format) {
		this.numberFormat = format;
		if(format == null) {
			this.numberFormat = defaultFormat;
		}
			
	}
	
	protected NumberFormat numberFormat;
	/**
	 * One instance is shared by every marker that has no format of its own, so changing it changes
	 * all their labels.
	 */
	private static NumberFormat defaultFormat = NumberFormat.getNumberInstance();
	static {
		defaultFormat.setMaximumFractionDigits(4);
	}
	/**
	 * Values outside the open range 0 to 100, including 0 and negatives, are ignored without an
	 * event.
	 */
	public void setThickness(float iVal)
	{
		if (iVal > 0 && iVal < 100)
		{
			m_iThickness = iVal;
			fireChangedEvent(m_iId);
		}
	}
	public float getThickness()
	{
		return m_iThickness;
	}
	// event recievers
	public void markerChanged(MarkerEvent e)
	{
		// Adopts the source marker's settings and then re-announces the change, so a chain of
		// following markers updates in turn.
		GMarker m = (GMarker)e.getSource();
		m.duplicate(this);
		fireChangedEvent(m_iId);
	}
	public void markerPrePaint(MarkerEvent e)
	{
	}
	public void markerPostPaint(MarkerEvent e)
	{
	}
	public void markerSelected(MarkerEvent e)
	{
		// Copies the source's settings the same way, then reports a selection event to this
		// marker's own listeners.
		GMarker m = (GMarker)e.getSource();
		m.duplicate(this);
		fireSelectedEvent(m_iId);
	}
	public void markerMoved(MarkerEvent e)
	{
		// Takes the source's logical position and maps it through this marker's own extents;
		// render then fires this marker's moved event unless it is locked or the pixel is
		// unchanged.
		GMarker m = (GMarker)e.getSource();
		setLogX(m.getLogX());
		setLogY(m.getLogY());
		render(m_extents);
	}
	public void markerMovedTo(MarkerEvent e)
	{
		this.markerMoved(e);
		return;
	}
	public void markerActivated(MarkerEvent e)
	{
	}
	public void setActiveMarkerLabelBorderEnabled(boolean labelBorderEnabled){
		this.labelBorderEnabled = labelBorderEnabled;		
	}
	
	/**
	 * Fires an activated event only when the marker is turned on; deactivation is silent. Returns
	 * this marker's id in both cases.
	 */
	int setActive(boolean active) {
		this.active = active;
		if(active)
			fireActivatedEvent(getId());
		return getId();
	}
	protected boolean isActive(){
		return this.active;
	}
	public boolean isActiveMarkerLabelBorderEnabled(){
		return this.labelBorderEnabled;
	}
	/**
	 * Listeners are walked over a copy of the list, so a listener may add or remove listeners
	 * while an event is dispatched. The event id picks the callback.
	 */
	private void fireEvent(MarkerEvent e)
	{
		Vector list = (Vector)listeners.clone();
		for (int i = 0; i < list.size(); i++)
		{
			MarkerListener l = (MarkerListener)list.elementAt(i);
			// The event id chooses which callback runs; an id outside the listed cases calls
			// nothing.
			switch(e.getID())
			{
				case MarkerEvent.MARKERCHANGED:
					l.markerChanged(e);
					break;
				case MarkerEvent.MARKERPREPAINT:
					l.markerPrePaint(e);
					break;
				case MarkerEvent.MARKERPOSTPAINT:
					l.markerPostPaint(e);
					break;
				case MarkerEvent.MARKERSELECTED:
					l.markerSelected(e);
					break;
				case MarkerEvent.MARKERMOVED:
					l.markerMoved(e);
					break;
				case MarkerEvent.MARKERMOVEDTO:
					l.markerMovedTo(e);
					break;
				case MarkerEvent.MARKERACTIVATED:
					l.markerActivated(e);
				default:
					break;
			}
		}
	}
	/**
	 * Like the other fire methods, it does nothing while events are off.
	 */
	private void fireActivatedEvent(int id) {
		if (getEventsOn())
			fireEvent(new MarkerEvent(this,MarkerEvent.MARKERACTIVATED,id));
	}
	
}
