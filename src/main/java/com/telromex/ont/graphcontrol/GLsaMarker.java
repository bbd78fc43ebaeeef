package com.telromex.ont.graphcontrol;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.Toolkit;
import java.awt.geom.Rectangle2D;

/**
 *
 *  <h3>Abstract base class for objects drawn on a <code>GGraph</code>, that render themselves based on another <code>GMarker</code>
 *  or <code>GWaveform</code> object.
 *  </h3>
 */
public abstract class GLsaMarker extends GMarker implements WaveformListener
    {

    /** Indicates the left marker is being moved*/  
    public static final int  aeLeft = 1;   
    /** Indicates the right marker is being moved*/  
    public static final int  aeRight = 2;   
    /** Indicates the line between the two markers is being moved*/  	    
    public static final int  aeMiddle = 3;   
    /** No active element*/  
    public static final int  aeNone = 4; 
    /**
     * Screen size is read once, when the class loads. clipLine clamps the projection line's
     * endpoints to this area, not to the graph's own size.
     */
    private static final Dimension bound = Toolkit.getDefaultToolkit().getScreenSize();
    /**
     * This is the smallest logical gap allowed between the left and right ticks. Every tick move
     * keeps the right tick at least this far past the left, so the width never reaches zero or
     * goes negative.
     */
    private final static double MIN_TIC_SEP_KM = 0.001;
 
	/** The marker that this LSA marker is rendered against 
	 * @uml.property  name="m_markerProjection"
	 */
	protected GMarker m_markerProjection;
	/** The marker whose move events this object responds to 
	 * @uml.property  name="m_markerRef"
	 */
	protected GMarker m_markerRef;
	
	/**Screen coorinates for the left tic mark and its tick mark rectangle*/
	protected Point m_pointLeft;
	/**Screen coordinates for the right tic mark and its tick mark rectangle*/
	protected Point m_pointRight;
	/** Screen coordinates for the marker object on the GMainMarkerBase */
	protected Point m_pointMarker;
	/** Logical coordinates of the tick mark and its tick mark
	 * rectangle */
	protected double m_dLeftLogX;
	/** Logical coordinates of the right tick mark
	 * rectangle */
	protected double m_dRightLogX;

	protected Rectangle2D m_LeftTickBounds;
	protected Rectangle2D m_RightTickBounds;
	protected Polygon m_MiddleLineBounds;
	   protected int[] m_iPolygonX;
	   protected int[] m_iPolygonY;
	   protected int m_iPolygonPoints;
	
	/** The horizontal distance between the left and right tick marks
	 * in screen pixels */
	protected int m_iHorizDistance;
	/** The horizontal position of the marker object on the Marker
	 * waveform, in logical units */
	protected double m_dMarkerLogX;

	/**The element that's moving, used on mouse moves*/
	protected int m_iActiveElement;


	/**
	 *  Constructs the <code>GLsaMarker</code> object using <code>GMarker</code> <b><i>amarker</i></b>.
	 */
    public GLsaMarker(GMarker amarker)
	{
		// save the marker references
		m_markerProjection = amarker;
		// Projection and reference start as the same marker. markerMoved tells them apart by event
		// source: a move of the reference shifts the ticks, while any other source only
		// re-projects.
		m_markerRef = amarker;
		m_iZOrder--;

    //     register for m_markerReference's events
		m_markerRef.addMarkerListener(this);
      setCursor(new Cursor(Cursor.MOVE_CURSOR));

      m_iMarkerType = mtCompoundLsa;

		// construct the 2 tick point members:
      //   0 is the left tick point
      //   1 is the right tick point
      //   2 is the marker point on the marker waveform
      m_pointLeft = new Point(0,0);
      m_pointRight= new Point(0,0);
      m_pointMarker = new Point(0,0);

   	// construct the 2 tick point bounding rectangles:
      //   0 is the left tick rectangle
      //   1 is the right tick rectangle
      m_LeftTickBounds = new Rectangle(0, 0);
      m_RightTickBounds= new Rectangle(0, 0);
      
      

		// initialize the horizontal distance between the tick marks in
      // screen pixels
      m_iHorizDistance = 20;

		   // initialize the m_MiddleLineBounds polygon:
		   m_iPolygonPoints  = 4;
		   m_iPolygonX = new int[m_iPolygonPoints];
		   m_iPolygonY = new int[m_iPolygonPoints];
		   // Polygon copies these arrays, so refilling them does not move the hit area.
		   // updateBounds therefore builds a new Polygon each time.
		   m_MiddleLineBounds = new Polygon(m_iPolygonX, m_iPolygonY, m_iPolygonPoints);      

		// initialize the physical coordinates of the tick marks
      m_pointLeft.x = 0;
      // The marker's own position (m_iX, m_dLogX) is the left tick. The right tick starts
      // m_iHorizDistance pixels to its right.
      m_iX = m_pointLeft.x;
      m_pointRight.x = m_pointLeft.x + m_iHorizDistance;

      // calculate the logical coordinates for the tick marks
      m_dRightLogX = m_extents.HorizDPtoLP(m_pointRight.x);
      m_dLeftLogX = m_extents.HorizDPtoLP(m_pointLeft.x);
      m_dLogX = m_dLeftLogX;

      // initialize the position of the marker point on the Marker Waveform
      // in logical and physical coordinates relative to the tick marks
      m_dMarkerLogX = m_markerRef.getLogX();
      m_pointMarker.x = m_extents.HorizLPtoDP(m_dMarkerLogX);



      // finish initialization
      m_pointLeft.y = m_pointRight.y = m_pointMarker.y  = 0;
      m_iX = m_pointLeft.x;
      m_iY = m_pointLeft.y;
      m_dLogY = m_extents.VertDPtoLP(m_iY);

		// update the marker bounding rectangle

		updateBounds(m_bounds);

		// fire a marker moved event
    	  fireMovedEvent(m_iId);
	}

	/**
    * <p>
    * Paints the <code>GMarker</code> onto the the <b>
    * <i>Graphics</i></b> <code>Object</code> using the
    * <code>GMarker</code>'s <code>getColor</code>
    *  or <code>getSelectColor</code> if selected, and
    *  at the location returned by <code>getX</code> and
    *  <code>getY</code>.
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
    *  or <code>getSelectColor</code> if selected, and
    *  at the location specified by <b><i>ix</i></b> and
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
	public void paint(Graphics g, int ix, int iy, RECT rc)
	{
		// Pre- and post-paint events fire even when the marker is hidden.
		firePrePaintEvent(m_iId);
		if(m_bVisible)
		{
			Graphics2D g2 = (Graphics2D)g ;

    		g2.setPaint(getSelected()==true ? getSelectColor() : getColor());
    		
         // The cast requires the current clip to be a Rectangle. The clip is restored at the end
         // so later painting is not limited to rc.
         Shape shape = g2.getClip();
			Rectangle r = new Rectangle(rc.left, rc.top, rc.getWidth(), rc.getHeight());
	    	g2.setClip(r.createIntersection((Rectangle)shape));
	    	
	    	// While the middle line is active, both ticks are drawn as crosses.
	    	boolean both = (m_iActiveElement==GLsaMarker.aeMiddle);
			
			if (m_iActiveElement==GLsaMarker.aeLeft || both)
			{
            // The cross spans the same 4x10 box as the filled tick. For a point at (100,50) the
            // lines run between (98,45) and (101,54).
            int l = m_pointLeft.x-2;
            int r1 = l + 4 - 1;
            int t = m_pointLeft.y - 5;
            int b = t + 10 - 1;
	    		g2.drawLine(l, t, r1, b);
	    		g2.drawLine(l, b, r1, t);       
			}
			else
			{
	    		g2.fillRect(m_pointLeft.x-2, m_pointLeft.y-5, 4, 10);       
			}
			
			
			if (m_iActiveElement==GLsaMarker.aeRight || both)
			{
            int l1 = m_pointRight.x-2;
            int r1 = l1 + 4 - 1;
            int t = m_pointRight.y - 5;
            int b = t + 10 - 1;
            g2.drawLine(l1,t,r1,b);
	    		g2.drawLine(l1,b,r1,t);
			}
			else
			{
	    		g2.fillRect(m_pointRight.x-2, m_pointRight.y-5, 4, 10);       
			}
				    	  				    

			// Draws the line between the ticks, then a line from the left tick to the projection
			// marker's x at the LSA value under the reference marker.
			g2.drawLine(m_pointLeft.x, m_pointLeft.y, m_pointRight.x, m_pointRight.y);
	    	// clipLine edits its points in place, so copies are passed to leave m_pointLeft
	    	// unchanged.
	    	Point pt1 = new Point(m_pointLeft);
	    	Point pt2 = new Point(m_markerProjection.getX(), m_pointMarker.y);
	    	clipLine(pt1, pt2, bound);
	    	
	    	g2.drawLine(pt1.x, pt1.y, pt2.x, pt2.y);
		
			g2.setClip(shape);
		}
		firePostPaintEvent(m_iId);
	}
	
	/**
	 * Pulls each endpoint of the segment back along its own line into 0..width by 0..height,
	 * editing the points in place. Vertical and horizontal segments are left unchanged.
	 */
	private void clipLine(Point zero, Point one, Dimension d)
	{
		double xdiff = one.getX()-zero.getX();
		if (xdiff == 0)
			return;
		
		double slope = (one.getY()-zero.getY())/xdiff;
		// A zero slope would divide by zero in the y step.
		if (slope==0.0)
			return;
		
		int width=d.width;
		int height=d.height;

		for(int i=0;i<2;i++) 
		{
			Point pt = i==0 ? zero : one;
			int x=(int)pt.getX();
			int y=(int)pt.getY();
			boolean adj=false;
			if (x<0) { x=0; adj=true; } else if (x>width) {x=width; adj=true;}
			if (adj)
			{
				// Example: with zero at (10,10) and one at (-10,30), the slope is -1. One's x
				// clamps to 0 and its y becomes 10 + (0-10)(-1) = 20.
				pt.move(x, (int)(zero.y+((x-zero.x)*slope)));
				y=(int)pt.getY();
			}
			// When i is 1, the already-moved zero is the anchor. It still lies on the line, up to
			// integer truncation.
			adj = false;
			if (y<0) {y=0; adj=true;} else if (y>height) {y=height; adj=true;}
			if (adj)
				pt.move((int)(zero.x+((y-zero.y)/slope)), y);
		}
	}

    /**
    * <p>
    * Determines if <b><i>ix</i></b> and <b><i>iy</i></b> hit this
    * <code>GMarker</code>.
    * </p>
    *
    * @param ix The <code>X</code> coordinate
    * @param iy The <code>Y</code> coordinate
    *
    * @return <code>true</code> for a hit, <code>false</code> otherwise.
    *
    */
	@Override
	public boolean hitTest(int ix, int iy)
	{
        
		// Ticks are tested before the middle band, so a click where they overlap picks the tick. A
		// hit sets the active element; a miss leaves the previous element and cursor as they were.
		if (m_LeftTickBounds.contains(ix,iy))
		{
			setCursor(new java.awt.Cursor(java.awt.Cursor.TEXT_CURSOR));
			m_iActiveElement = aeLeft;
			return true;
		}
		else if (m_RightTickBounds.contains(ix,iy))
		{
			setCursor(new java.awt.Cursor(java.awt.Cursor.TEXT_CURSOR));
			m_iActiveElement = aeRight;			
			return true;
		}
		else if (m_MiddleLineBounds.contains(ix,iy))
		{
			setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
			m_iActiveElement = aeMiddle;						
			return true;
		}
		else
		{
			return false;
		}
	}



   /**
   * <p> 
   * Sets the <code>GExtents</code> to use for rendering
   * </p>
   * 
   * @parm extents The <code>GExtents</code> to use for rendering
   * 
   * 
   * 
   */
	@Override
	public void render(ExtentsMap extents)
	{
		setExtents(extents);
		// a locked marker keeps its position
		if (getLocked()) return;
		// m_dLogX is used for the left tick here; moveTicksTo keeps it equal to m_dLeftLogX.
		m_pointLeft.x = extents.HorizLPtoDP(m_dLogX);
		m_pointRight.x = extents.HorizLPtoDP(m_dRightLogX);
		m_iHorizDistance = m_pointRight.x - m_pointLeft.x;
		// Must run after the x positions are set, because it sets the y values that the offsets
		// below read.
		GetLsaData();
      // Offsets are taken against the previous m_iX and m_iY before those are overwritten.
      int xoffset = m_pointLeft.x - m_iX;
      int yoffset = m_pointLeft.y - m_iY;
      m_iX = m_pointLeft.x;
      m_iY = m_pointLeft.y;
      m_dLogY = extents.VertDPtoLP(m_iY);
		updateBounds(m_bounds);
		fireMovedEvent(m_iId, m_iX, m_iY, m_dLogX, m_dLogY, 
                xoffset, yoffset);
	}



   /**
   * <p>
   * Updates the bounding rectangle for this
   *  <code>GMarker</code>
   * </p>
   * 
   * @param r The updated bounding rectangle
   * 
   * 
   * 
   */
	@Override
	public void updateBounds(Rectangle2D r)
	{
		// This always works on m_bounds, whatever r is passed.
		m_oldBounds = (Rectangle2D)m_bounds.clone();
        // Tick hit boxes are 6x10, one pixel wider on each side than the drawn 4x10 tick.
        m_LeftTickBounds.setRect(m_pointLeft.x-3, m_pointLeft.y-5, 6, 10);
        m_RightTickBounds.setRect(m_pointRight.x-3, m_pointRight.y-5, 6, 10);
		
   		m_iPolygonX[0] = m_pointLeft.x;
   		m_iPolygonX[1] = m_pointLeft.x;
   		m_iPolygonX[2] = m_pointRight.x;
   		m_iPolygonX[3] = m_pointRight.x;  
   		
   		// The middle hit area is a band two pixels tall that follows the line from tick to tick.
   		m_iPolygonY[0] = m_pointLeft.y+1;
   		m_iPolygonY[1] = m_pointLeft.y-1;
   		m_iPolygonY[2] = m_pointRight.y-1;
   		m_iPolygonY[3] = m_pointRight.y+1;      		

   		m_MiddleLineBounds = new Polygon(m_iPolygonX, m_iPolygonY, m_iPolygonPoints);    		
        
        // Bounds cover a 2x2 box at the marker point plus both tick boxes.
        m_bounds.setRect(m_pointMarker.x-1,m_pointMarker.y-1,2,2);        
        m_bounds.add(m_RightTickBounds);
        m_bounds.add(m_LeftTickBounds);
	}

    /**
    *
    * Move to X,Y coordinates
    *
    * @param ix The x direction screen coordinates.
    * @param iy The y direction screen coordinates.
    *
    *
    */
	@Override
	public void moveTo(int ix, int iy)
	{
	}
	
	/**
	 * Moves both ticks to logical positions. A right value too close is raised: with a left of 5.0
	 * and a right of 5.0005, the right becomes 5.001.
	 */
	public void moveTicksTo(double dleft, double dright)
	{
		if (dright<dleft+MIN_TIC_SEP_KM) dright = dleft+MIN_TIC_SEP_KM;
		m_dLogX = dleft;
		m_dLeftLogX = dleft;
		m_dRightLogX = dright;
		int ixLeft = m_extents.HorizLPtoDP(m_dLeftLogX);
		int ixRight = m_extents.HorizLPtoDP(m_dRightLogX);		
		int xoffset = ixLeft - m_iX;
		m_iX = ixLeft;
		m_pointLeft.x = ixLeft;
		m_pointRight.x = ixRight;
		// The marker x is taken from the projection's current screen position, not from
		// m_dMarkerLogX.
		m_pointMarker.x = m_markerProjection.getX();
		m_iHorizDistance = m_pointRight.x - m_pointLeft.x;
		// Needs the new x values; the y offset is measured from the y values it sets.
		GetLsaData();
		int yoffset = m_pointLeft.y - m_iY;
		m_iY = m_pointLeft.y;
		m_dLogY = m_extents.VertDPtoLP(m_iY);
		updateBounds(m_bounds);
		fireMovedEvent(m_iId, m_iX, m_iY, m_dLogX, m_dLogY, xoffset, yoffset);
	}

	public void moveLeftTickTo(double d)
	{
		// The left tick is held at least MIN_TIC_SEP_KM left of the right tick. The right tick
		// stays put.
		if (d>m_dRightLogX-MIN_TIC_SEP_KM) d = m_dRightLogX-MIN_TIC_SEP_KM;
		moveTicksTo(d, m_dRightLogX);
	}

	public void moveRightTickTo(double d)
	{
		// The right tick is held at least MIN_TIC_SEP_KM right of the left tick. The left tick
		// stays put.
		if (d<m_dLeftLogX+MIN_TIC_SEP_KM) d = m_dLeftLogX+MIN_TIC_SEP_KM;
		moveTicksTo(m_dLeftLogX, d);
	}	

	public void logicalMoveTo(double x, double y)
	{
		// y is not used. An unchanged x, by exact comparison, does nothing. Otherwise the current
		// logical width between the ticks is kept.
		if (m_dLogX==x) return;
		double width = m_dRightLogX-m_dLeftLogX;
		double dleft = x;
		double dright = dleft + width;
		moveTicksTo(dleft, dright);

	}

	/**
	 * Override by descendent class, given an array of x values,
	 * return an array of y values.
	 * @param x
	 * @param y
	 */
	abstract public void getLsaValuesAt(double[] x, double[] y);

	/**
	 * Asks the subclass for values at three x positions: left tick, right tick and the reference
	 * marker. The subclass must fill all three slots of dy, which become screen y values.
	 */
	public void GetLsaData()
	{
		double[] dx = new double[3];
		double[] dy = new double[3];
		
		dx[0] = m_dLeftLogX;
		dx[1] = m_dRightLogX;
		dx[2] = m_markerRef.getLogPosition();
		getLsaValuesAt(dx, dy);
		m_pointLeft.y = m_extents.VertLPtoDP(dy[0]);
		m_pointRight.y = m_extents.VertLPtoDP(dy[1]);
		m_pointMarker.y = m_extents.VertLPtoDP(dy[2]);
	}

    public int getActiveElement() {return m_iActiveElement;}

    public void setActiveElement(int iVal) {m_iActiveElement = iVal;}

    public int getHorizDistance() {return m_iHorizDistance;}

	
    /**
    *
    * Recieve the <b><i>we</i></b> <code>WaveformEvent</code> notifying
    * it that the <code>GRenderedWaveform</code> has changed.
    *
    * Currently not in use by <code>GLsaMarker</code>
    *
    * @param we <code>WaveformEvent</code> notifying it that the
    * <code>GRenderedWaveform</code> has changed.
    *
    *
    */
	@Override
	public void wfmChanged(WaveformEvent we){}
	@Override
	public void wfmPrePaint(WaveformEvent we){}
	@Override
	public void wfmPostPaint(WaveformEvent we){}

	@Override
	public void wfmSelected(WaveformEvent we){}
    /**
    *
    * Recieves the <b><i>we</i></b> <code>WaveformEvent</code> notifying
    * it that the <code>GRenderedWaveform</code> data has changed.
    * Will repaint the <code>GLsaMarker</code>'s position to reflect the
    * moved <code>GRenderedWaveform</code>.
    *
    * @param we <code>WaveformEvent</code> notifying it that the
    * <code>GRenderedWaveform</code>'s data has changed.
    *
    *
    * @see GRenderedWaveform
    *
    */
	@Override
	public void wfmDataChanged(WaveformEvent we)
	{
	   render(m_extents);
	}
	
	@Override
	public void wfmRendered(WaveformEvent we){}

	/** Null method. Necessary implements interface so not abstract <code>GLsaMarker</code>. */
	@Override
		public void markerSelected(MarkerEvent me) {/* Null method*/}
	/** Null method. Necessary implements interface so not abstract <code>GLsaMarker</code>. */
	@Override
		public void markerChanged(MarkerEvent me){/* Null method*/}
	@Override
	public void markerMovedTo(MarkerEvent me) {
		// Handled the same way as markerMoved.
		markerMoved(me);
	}
    /**
    * <p>
    * Invoked when the <code>GMarker</code> moves to a new location.
    * </p>
    *
    * <p>
    * We need to move the Marker object on the 
    * <code>GMarkerBase</code> any time the 
    * <code>GMarker</code> operator is moved.
    * </p>
    *
    * @param me The <code>MarkerEvent</code> caused by a moved
    * <code>GMarker</code>.
    *
    * @see GMarker
    * @see MarkerEvent
    *
    */
	@Override
		public void markerMoved(MarkerEvent me){
         // A reference move shifts both ticks by the same logical amount. For example, if the
         // marker goes from 10 to 12 with the left tick at 8, the left tick moves to 10 and the
         // width is kept.
         if (me.getSource() == m_markerRef) {
             double markerPosition = m_markerRef.getLogX();
             if (m_dMarkerLogX!=markerPosition) {
                 double newLeft = m_dLogX+(markerPosition-m_dMarkerLogX);
                 m_dMarkerLogX = markerPosition;
                 logicalMoveTo(newLeft, 0);
             }
         }
         else {
            // Any other source only updates the projected marker point and re-renders.
            m_pointMarker.x = m_extents.HorizLPtoDP(m_markerProjection.getLogX());
            render(m_extents);
         }
		}

}
