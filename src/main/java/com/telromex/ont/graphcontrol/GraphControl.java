package com.telromex.ont.graphcontrol;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.Rectangle2D;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.text.NumberFormat;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Swing graph control built on BaseGraphControl. It adds scroll bars, a zoom-full button, an
 * optional overview, outside or inside axes, rubber-band zoom and mouse dragging of components. It
 * relays its own events and those of its components to GraphControlListeners. Children are
 * positioned by hand from m_rc and m_viewrc.
 */
public class GraphControl 
	extends BaseGraphControl 
	implements Serializable, MouseListener, MouseMotionListener, 
		KeyListener, FocusListener, AdjustmentListener, ActionListener,
		GridListener, AxisListener, LabelListener, WaveformListener,
		MarkerListener, ZoomListener, OverviewListener
{

	static final int WIDTH = 300;
	static final int HEIGHT = 200;
	/**
	 * Overview corners for setOverviewPosition.
	 */
	static final int UPPER_LEFT = 1;
	static final int UPPER_RIGHT = 2;
	static final int LOWER_RIGHT = 3;
	static final int LOWER_LEFT = 4;
	/**
	 * Sides for scroll bars and axes.
	 */
	static final int POS_LEFT = 1;
	static final int POS_RIGHT = 2;
	static final int POS_TOP = 3;
	static final int POS_BOTTOM = 4;
	/**
	 * Scroll bar thickness as a fraction of the control's right edge; 0.04 of 300 is 12 pixels.
	 */
	static final double SCROLL_SIZE_FACTOR = .04;

/**
 * Only markers added through addMarker and addHorizMarker; getActiveMarker searches this list.
 */
private Vector markers = new Vector(2);


	/**
	 * True while bar values are being set or a scroll is being handled; adjustment events are
	 * dropped meanwhile.
	 */
	private boolean	m_bIgnoreScroll;
	/**
	 * Count of waveforms; a waveform added while it is zero is selected.
	 */
	private	int	m_iNumWaveforms;
	private GGraphComponent	m_movingObject;
	private Vector listeners = new Vector();
	/**
	 * Optional; when null, area-select zooms keep no history.
	 */
	private ZoomStack zoomStack = null;

	protected boolean		m_bAreaSelEnabled;
	protected boolean		m_bOutsideAxisEnabled;
	protected boolean		m_bHorizontalAxisTopEnabled;
	protected boolean		m_bVerticalAxisRightEnabled;
	protected boolean		m_bScrollBarsEnabled;
	protected boolean		m_bVerticalScrollBarRightEnabled;
	protected boolean		m_bHorizontalScrollBarTopEnabled;
	protected int				m_iCancelMargin;
	/**
	 * Id of the selected waveform, or -1 for none.
	 */
	protected int				m_iSelectedWfm;
  int m_iActiveMkr;
	protected int				m_iOvrPos;
	protected int				m_iHScrollPos;
	protected int				m_iVScrollPos;
	protected int				m_iHAxisPos;
	protected int				m_iVAxisPos;
	protected int				m_iHorizontalAxisHeight;
	protected int				m_iVerticalAxisWidth;

	/******************************************************************************
	* PROTECTED VARIABLES
	******************************************************************************/
	protected Overview		m_ovr;
	protected GAreaSelect	m_area;
	protected GGrid			m_grid;
	protected Zoom 				m_zoom;

	protected GHorizontalAxis m_hAxis;
	protected GVerticalAxis m_vAxis;

	protected GraphScrollBar m_hScroll;
	protected GraphScrollBar m_vScroll;
	protected GZoomButton 	 m_btnZoomFull;

  /**
   * Minimum rubber-band box size in pixels for an area-select zoom; both must be strictly
   * exceeded.
   */
  private int areaSelectMinWidth  = AREASELECT_MIN_WIDTH_DEFAULT;
  private int areaSelectMinHeight = AREASELECT_MIN_HEIGHT_DEFAULT;

  private static final int AREASELECT_MIN_WIDTH_DEFAULT  = 25;
  private static final int AREASELECT_MIN_HEIGHT_DEFAULT = 25;


  /*****************************************************************************
  * FUNCTION     :  GraphControl                                              *
  * PURPOSE      :  Constructor                                               *
  * EXECUTION    :  -                                                         *
  * INPUT        :                                                            *
  *     Parameter  : -                                                         *
  * OUTPUT       :                                                            *
  *     Return     : -new object reference                                     *
  *****************************************************************************/
	public GraphControl()
	{
		// Default 300 x 200 at the origin.
		this(0,0,WIDTH,HEIGHT);
	}


  /*****************************************************************************
  * FUNCTION     :  GraphControl                                              *
  * PURPOSE      :  Constructor                                               *
  * EXECUTION    :  -                                                         *
  * INPUT        :                                                            *
  *     Parameter  : width - width in pixels of control                         *
  *     Parameter  : height - height in pixels of control                      *
  * OUTPUT       :                                                            *
  *     Return     : -new object reference                                     *
  *****************************************************************************/

	public GraphControl(int width,int height)
	{
		this(0,0,width,height);
	}

  /*****************************************************************************
  * FUNCTION     :  GraphControl                                              *
  * PURPOSE      :  Constructor                                               *
  * EXECUTION    :  -                                                         *
  * INPUT        :                                                            *
  *     Parameter  : sx - left of control                                      *
  *     Parameter  : sy - top of control                                       *
  *     Parameter  : width - width of control                                  *
  *     Parameter  : height - height of control                                *
  * OUTPUT       :                                                            *
  *     Return     : -new object reference                                     *
  *****************************************************************************/

	public GraphControl(int sx,int sy,int width,int height)
	{
		// setBounds is overridden to call updateGraphSize. This runs a layout pass before
		// initialize has created the scroll bars, button or axes, and the null checks in the
		// layout methods cover that pass.
		setBounds(sx,sy,width,height);
		initialize();
	}

  /*****************************************************************************
  * FUNCTION     :  addGraphControlListener
  * PURPOSE      :  Adds a listener to receive Graph Control               
  *                 Events
  * EXECUTION    :  -                                                         
  * INPUT        :                                                            
  *     Parameter  : l - Graph Control Listener  to add
  *****************************************************************************/

	public void addGraphControlListener(GraphControlListener l)
	{
		// The same listener may be added twice and is then called twice. removeElement drops one
		// occurrence.
		listeners.addElement(l);
	}

  /*****************************************************************************
  * FUNCTION     : removeGraphControlListener
  * PURPOSE      :  Removes a listener from the listener list
  * EXECUTION    :  -                                                         
  * INPUT        :                                                            
  *     Parameter  : l - Graph Control Listener  to remove
  *****************************************************************************/

	public void removeGraphControlListener(GraphControlListener l)
	{
		listeners.removeElement(l);
	}

  /*****************************************************************************
  * FUNCTION     : fireEvent
  * PURPOSE      : Fires the given Graph control event to all listeners
  * EXECUTION    :  -                                                         
  * INPUT        :                                                            
  *     Parameter  : e - GraphControl event
  *****************************************************************************/

	public void fireEvent(GraphControlEvent e)
	{
		// Dispatch runs over a copy, so a listener may add or remove listeners during the loop
		// without shifting the indices being walked. Any other ID reaches no callback.
		Vector list = (Vector)listeners.clone();
		for (int i = 0; i < list.size(); i++) {
			GraphControlListener w = (GraphControlListener)list.elementAt(i); 
			switch(e.getID()) {
				case GraphControlEvent.GRAPHVIEWCHANGED:
					w.graphViewChanged(e);
					break;
				case GraphControlEvent.GRAPHVIEWCHANGEDNORDR:
					w.graphViewChangedNoRdr(e);
					break;
				case GraphControlEvent.GRAPHPREPAINT:
					w.graphPrePaint(e);
					break;
				case GraphControlEvent.GRAPHPOSTPAINT:
					w.graphPostPaint(e);
					break;
				case GraphControlEvent.GRAPHMOUSEMOVED:
					w.graphMouseMoved(e);
					break;
				case GraphControlEvent.GRAPHKEYDOWN:
					w.graphKeyDown(e);
					break;
				case GraphControlEvent.GRAPHKEYUP:
					w.graphKeyUp(e);
					break;
			}
		}
	}

  /*****************************************************************************
  * FUNCTION     : fireGraphViewChanged
  * PURPOSE      :  Sends a GRAPH_VIEW_CHANGED event with the given parameters
  * EXECUTION    :  -                                                         
  * INPUT        :                                                            
  *     Parameter  : 	xstart - logical start of x-axis
	*     Parameter  :	xstop - logical stop of x-axis
	*     Parameter  :	ystart - logical start of y-axis
	*     Parameter  :	ystop - logical stop of y-axis
	*     Parameter  :	xmin - logical minimum of x-axis
	*     Parameter  :	xmax - logical maximum of x-axis
	*     Parameter  :	ymin - logical minimum of y-axis
	*     Parameter  :	ymax - logical maximum of y-axis
  *****************************************************************************/
	protected void fireGraphViewChanged(double xstart, double xstop, 
		double ystart, double ystop, double xmin, double xmax, double ymin,
		double ymax)
	{
		// All fire methods send nothing while getEventsOn() is false; the event object is not even
		// built.
		if (getEventsOn())
		  fireEvent(new GraphControlEvent(this,GraphControlEvent.GRAPHVIEWCHANGED, 
			  xstart,xstop,ystart,ystop,xmin,xmax,ymin,ymax));
	}

  /*****************************************************************************
  * FUNCTION     : fireGraphViewChangedNoRdr
  * PURPOSE      :  Sends a GRAPH_VIEW_CHANGED_NORDR event with the given parameters
  * EXECUTION    :  -                                                         
  * INPUT        :                                                            
  *     Parameter  : 	xstart - logical start of x-axis
	*     Parameter  :	xstop - logical stop of x-axis
	*     Parameter  :	ystart - logical start of y-axis
	*     Parameter  :	ystop - logical stop of y-axis
	*     Parameter  :	xmin - logical minimum of x-axis
	*     Parameter  :	xmax - logical maximum of x-axis
	*     Parameter  :	ymin - logical minimum of y-axis
	*     Parameter  :	ymax - logical maximum of y-axis
  *****************************************************************************/
	protected void fireGraphViewChangedNoRdr(double xstart, double xstop, 
		double ystart, double ystop, double xmin, double xmax, double ymin,
		double ymax)
	{
		if (getEventsOn())
		  fireEvent(new GraphControlEvent(this,GraphControlEvent.GRAPHVIEWCHANGEDNORDR, 
			  xstart,xstop,ystart,ystop,xmin,xmax,ymin,ymax));
	}

  /*****************************************************************************
  * FUNCTION     : fireGraphPrePaint
  * PURPOSE      :  Sends a GRAPH_PRE_PAINT event
  * EXECUTION    :  -                                                         
  * INPUT        : -
  *****************************************************************************/
	protected void fireGraphPrePaint()
	{
		if (getEventsOn())
		  fireEvent(new GraphControlEvent(this,GraphControlEvent.GRAPHPREPAINT));
	}

  /*****************************************************************************
  * FUNCTION     : fireGraphPostPaint
  * PURPOSE      :  Sends a GRAPH_POST_PAINT event
  * EXECUTION    :  -                                                         
  * INPUT        : -
  *****************************************************************************/
	protected void fireGraphPostPaint()
	{
		if (getEventsOn())
		  fireEvent(new GraphControlEvent(this,GraphControlEvent.GRAPHPOSTPAINT));
	}

  /*****************************************************************************
  * FUNCTION     : fireGraphMouseMoved
  * PURPOSE      : Sends a GRAPH_MOUSE_MOVED event with the given parameters
  * EXECUTION    :  -                                                         
  * INPUT        :                                                            
  *     Parameter  : x - mouse x-pos
  *     Parameter  : y - mouse y-pos
  *     Parameter  : logx - logical xpos of x-pos at time of event
  *     Parameter  : logy - logical ypos of y-pos at time of event
  *****************************************************************************/
	protected void fireGraphMouseMoved(int x, int y, double logx, double logy)
	{
		if (getEventsOn())
		  fireEvent(new GraphControlEvent(this,GraphControlEvent.GRAPHMOUSEMOVED,
			  x,y,logx,logy));
	}

	protected void fireGraphKeyDown(int kc, String km)
	{
		if (getEventsOn())
		  fireEvent(new GraphControlEvent(this,GraphControlEvent.GRAPHKEYDOWN,
			  kc,km));
	}

	protected void fireGraphKeyUp(int kc, String km)
	{
		if (getEventsOn())
		  fireEvent(new GraphControlEvent(this,GraphControlEvent.GRAPHKEYUP,
			  kc,km));
	}

  /*****************************************************************************
  * FUNCTION     : initialize
  * PURPOSE      :  Sets up inital state of the control  
  * EXECUTION    :  -                                                         
  * INPUT        : - 
  *****************************************************************************/
	protected void initialize()
	{
		// Cleared first so paintComponent skips area-select and axis painting until m_area and the
		// rest exist. It is set true only at the end.
		m_bInit = false;

		m_bOutsideAxisEnabled = true;
		m_bHorizontalAxisTopEnabled = false;
		m_bVerticalAxisRightEnabled = false;
		m_bVerticalScrollBarRightEnabled = true;
		m_bHorizontalScrollBarTopEnabled = false;
		m_bScrollBarsEnabled = true;
		m_iHorizontalAxisHeight = 30;
		m_iVerticalAxisWidth = 80;
		m_iSelectedWfm =  -1;
		m_bEventsOn = true;
		m_bIgnoreScroll = false;

		m_iOvrPos = LOWER_LEFT;
		m_iHScrollPos = POS_BOTTOM;
		m_iVScrollPos = POS_RIGHT;
		m_iHAxisPos = POS_BOTTOM;
		m_iVAxisPos = POS_LEFT;

		setOpaque(true);
		// With no layout manager, the BorderLayout constraints passed to add below are ignored.
		// positionScrollBars sets every child's bounds instead.
		setLayout(null);
		m_iCancelMargin = 16;
		addMouseListener(this);
		addMouseMotionListener(this);
		addKeyListener(this);
		addFocusListener(this);

		getGraphics();
		getSize();

		m_hScroll = new GraphScrollBar(GraphScrollBar.HORIZONTAL);
		m_vScroll = new GraphScrollBar(GraphScrollBar.VERTICAL);

		m_hScroll.setVisible(m_bScrollBarsEnabled);
		m_vScroll.setVisible(m_bScrollBarsEnabled);

		m_hScroll.addAdjustmentListener(this);
		m_vScroll.addAdjustmentListener(this);
		add(m_hScroll,BorderLayout.SOUTH);
		add(m_vScroll,BorderLayout.EAST);

		m_hScroll.setToolTipText("Horizontal Scroll");
		m_vScroll.setToolTipText("Vertical Scroll");


		m_btnZoomFull = new GZoomButton();
		m_btnZoomFull.setIcon(new ImageIcon(GraphControl.class.getResource("ZoomButtonIcon.jpg")));
		m_btnZoomFull.addActionListener(this);
		add(m_btnZoomFull,BorderLayout.SOUTH);
		m_btnZoomFull.setToolTipText("Zoom Full");

		// Runs before m_zoom and m_area exist, so the layout and render path must not touch them.
		updateGraphSize();


		m_zoom = new Zoom();
		m_zoom.addZoomListener(this);
		
		m_bAreaSelEnabled = true;
		// Created after the first layout pass. Mouse handlers use m_area without a null check, and
		// setAreaSelect ignores null.
		m_area = new GAreaSelect();

		// signal to paint method this is completed
		m_bInit = true;
	}

  /*****************************************************************************
  * FUNCTION     : setAreaSelect
  * PURPOSE      :  Sets the area select object used by the control. The area 
	*							select object draws the area select box while the user is       
	*							dragging the mouse with the left button down.                   
  * EXECUTION    :  -                    
  * INPUT        :                                                            
  *     Parameter  : area - area select object to use
  *****************************************************************************/
	public void setAreaSelect(GAreaSelect area)
	{
		// Null is ignored, so m_area stays non-null once initialize has run. Mouse and paint code
		// rely on that.
		if (area != null)
			m_area = area;
	}

  /*****************************************************************************
  * FUNCTION     : getAreaSelect
  * PURPOSE      : Returns the area select object used by the control. 
  * EXECUTION    :  -                    
  * INPUT        : -
  *****************************************************************************/
	public GAreaSelect getAreaSelect()
	{
		return m_area;
	}

  /*****************************************************************************
  * FUNCTION     : setAreaSelectEnabled
  * PURPOSE      :  Enables or disables area select box
  * EXECUTION    :  -                    
  * INPUT        :                                                            
  *     Parameter  : bVal - true to enable, false otherwise
  *****************************************************************************/
	public void setAreaSelectEnabled(boolean bVal)
	{
		m_bAreaSelEnabled = bVal;
	}


  /*****************************************************************************
  * FUNCTION     : getAreaSelectEnabled
  * PURPOSE      :  Returns the enabled status of the area select box
  * EXECUTION    :  -                    
  * INPUT        : -                    
  *****************************************************************************/
	public boolean getAreaSelectEnabled()
	{
		return m_bAreaSelEnabled;
	}

  /*****************************************************************************
  * FUNCTION     : setHScroll
  * PURPOSE      :  Sets the horz. scroll bar used by the control
  * EXECUTION    :  -                    
  * INPUT        :                                                            
  *     Parameter  : sb - scrolllbar to use
  *****************************************************************************/
	public void setHScroll(GraphScrollBar sb)
	{
		// Null is ignored. The listener moves from the old bar to the new one, so only the new bar
		// drives scrolling; the new bar is not added to this container here.
		if (sb != null) {
			m_hScroll.removeAdjustmentListener(this);
			m_hScroll = sb;
			m_hScroll.addAdjustmentListener(this);
			updateGraphSize();
		}
	}

  /*****************************************************************************
  * FUNCTION     : getHScroll
  * PURPOSE      : Returns the Scrollbar used by the control
  * EXECUTION    :  -                    
  * INPUT        : -                                                            
  *****************************************************************************/
	public GraphScrollBar getHScroll()
	{
		return m_hScroll;
	}

  /*****************************************************************************
  * FUNCTION     : setVScroll
  * PURPOSE      :  Sets the vertical scroll bar used by the control
  * EXECUTION    :  -                    
  * INPUT        :                                                            
  *     Parameter  : sb - scrolllbar to use
  *****************************************************************************/
	public void setVScroll(GraphScrollBar sb)
	{
		if (sb != null) {
			m_vScroll.removeAdjustmentListener(this);
			m_vScroll = sb;
			m_vScroll.addAdjustmentListener(this);
			updateGraphSize();
		}
	}


  /*****************************************************************************
  * FUNCTION     : getVScroll
  * PURPOSE      : Returns the Scrollbar used by the control
  * EXECUTION    :  -                    
  * INPUT        : -                                                            
  *****************************************************************************/
	public GraphScrollBar getVScroll()
	{
		return m_vScroll;
	}

  /*****************************************************************************
  * FUNCTION     : setZoomButton
  * PURPOSE      :  Sets the Zoom to full button used by the control 
  * EXECUTION    :  -                    
  * INPUT        :                                                            
  *     Parameter  : b - Button to use
  *****************************************************************************/
	public void setZoomButton(GZoomButton b)
	{
		// b must not be null. There is no check here, unlike setHScroll, and the old button is
		// detached before b is used.
		m_btnZoomFull.removeActionListener(this);
		m_btnZoomFull = b;
		m_btnZoomFull.addActionListener(this);
		repaint();
	}

  /*****************************************************************************
  * FUNCTION     : getZoomButton
  * PURPOSE      : Returns the Zoom to Full button used by the control
  * EXECUTION    :  -                    
  * INPUT        : -                                                            
  *****************************************************************************/
	public GZoomButton getZoomButton()
	{
		return m_btnZoomFull;
	}

  /*****************************************************************************
  * FUNCTION     : setCancelMargin
  * PURPOSE      : Sets the distance the mouse can be outside the control before 
	*								 a current area select box is cancelled.           
  * EXECUTION    :  -                    
  * INPUT        :                                                            
  *     Parameter  : iVal - new cancel margin
  *****************************************************************************/
	public void setCancelMargin(int iVal)
	{
		// Pixels the pointer may go beyond each edge of m_rc during an area-select drag before the
		// box is cancelled. The default is 16.
		m_iCancelMargin = iVal;
	}

  /*****************************************************************************
  * FUNCTION     : getCancelMargin
  * PURPOSE      : Returns the Cancel Margin  
  * EXECUTION    :  -                    
  * INPUT        : -                                                            
  *****************************************************************************/
	public int getCancelMargin()
	{
		return m_iCancelMargin;
	}
	/*****************************************************************************
	* FUNCTION     : getZoom
	* PURPOSE      : Returns the zoom object that handles all the complex     
	*                zooming operations                                        
	* EXECUTION    :  - 
	* INPUT        :                                                            
	*****************************************************************************/
	public Zoom getZoom() {
		return m_zoom;
	}

	/*****************************************************************************
	* FUNCTION     : setZoom
	* PURPOSE      : Sets the zoom object that handles all the complex     
	*                zooming operations                                        
	* EXECUTION    :  - 
	* INPUT        :                                                            
	*     Parameter  : z - zoom object to use
	*****************************************************************************/
	public void setZoom(Zoom z) {
		// Null is ignored. Otherwise this control's zoom listener moves to the new object, so only
		// the current Zoom drives the zoom handlers here.
		if (z != null) {
			m_zoom.removeZoomListener(this);
			m_zoom = z;
			m_zoom.addZoomListener(this);		
		}
	}


  /*****************************************************************************
  * FUNCTION     : addOverview
  * PURPOSE      : Adds a default overview to the control                   
  * EXECUTION    :  -                                                         
  * INPUT        : -   
  *****************************************************************************/
	public Overview addOverview()
	{
		// Replacing an overview undoes all three registrations of the old one: child component,
		// GraphControl listener and overview listener.
		if (m_ovr != null) {
			remove(m_ovr);
			removeGraphControlListener(m_ovr);
			m_ovr.removeOverviewListener(this);
		}

		m_ovr = new Overview();
		if (m_ovr != null) {
			// add listeners
			m_ovr.addOverviewListener(this);
			// As a GraphControlListener, the overview receives the view-change events fired from
			// render().
			addGraphControlListener(m_ovr);

			add(m_ovr);
			m_ovr.setExtents(m_extents);

			// move to default position
			m_ovr.setSize((int)(m_rc.getWidth() * .25),(int)(m_rc.getHeight() * .25));
			// The size set above is a quarter of the control each way, e.g. 175 x 125 for 700 x
			// 500. The location is the lower left of the view, as in the LOWER_LEFT case of
			// positionOverview; the next updateGraphSize applies m_iOvrPos.
			m_ovr.setLocation(m_viewrc.left + 1,m_viewrc.bottom - m_ovr.getHeight());

			// add markers/waveforms to overview
			Set entries = m_mapObjects.entrySet(); 
			// Only existing markers and waveforms are copied into the overview; grid, labels and
			// axes are not. Ones added later reach it through addMarker, addHorizMarker and
			// addWaveform.
			Iterator iter = entries.iterator(); 
			while(iter.hasNext()) { 
				Map.Entry entry = (Map.Entry)iter.next(); 
				GGraphComponent val = (GGraphComponent)entry.getValue(); 
				if (val instanceof GMarker)
					m_ovr.addMarker((GMarker)val);
				else if (val instanceof GWaveform)
					m_ovr.addWaveform((GWaveform)val);
			}

			repaintGraph();
		}
		return m_ovr;
	}


  /*****************************************************************************
  * FUNCTION     : addOverview
  * PURPOSE      : Adds a user defined overview to the control              
  * EXECUTION    :  -                                                         
  * INPUT        :                                                            
  *     Parameter  : ovr - new Overview object
  *****************************************************************************/
	public Overview addOverview(Overview ovr)
	{
		if (m_ovr != null) {
			remove(m_ovr);
			removeGraphControlListener(m_ovr);
			m_ovr.removeOverviewListener(this);
		}

		// A null ovr removes the current overview and leaves none, and the method then returns
		// null. The given overview is not added to this container here, unlike the default one.
		m_ovr = ovr;
		if (m_ovr != null) {
			// add listeners
			m_ovr.addOverviewListener(this);
			addGraphControlListener(m_ovr);

			m_ovr.setExtents(m_extents);

			// move to default position
			m_ovr.setSize((int)(m_rc.getWidth() * .25),(int)(m_rc.getHeight() * .25));
			m_ovr.setLocation(m_viewrc.left + 1,m_viewrc.bottom - m_ovr.getHeight());

			// add markers/waveforms to overview
			Set entries = m_mapObjects.entrySet(); 
			Iterator iter = entries.iterator(); 
			while(iter.hasNext()) { 
				Map.Entry entry = (Map.Entry)iter.next(); 
				GGraphComponent val = (GGraphComponent)entry.getValue(); 
				if (val instanceof GMarker)
					m_ovr.addMarker((GMarker)val);
				else if (val instanceof GWaveform)
					m_ovr.addWaveform((GWaveform)val);
			}

			repaintGraph();
		}
		return m_ovr;
	}

  /*****************************************************************************
  * FUNCTION     : getOverview
  * PURPOSE      : Returns the overview currently being used by the control
  * EXECUTION    :  -                    
  * INPUT        : -                                                            
  *****************************************************************************/
	public Overview getOverview()
	{
		return m_ovr;
	}

//****************************************************************************************
// grid functions
//****************************************************************************************

  /*****************************************************************************
  * FUNCTION     : addGrid
  * PURPOSE      :  Adds a default grid to the control
  * EXECUTION    :  -                    
  * INPUT        : -
  *****************************************************************************/
	public GGrid addGrid()
	{
		m_grid = new GGrid(m_extents);
		if (m_grid != null) {
			addGraphComponent(m_grid);
			m_grid.addGridListener(this);
			updateGraphSize();
		}
		return m_grid;
	}

  /*****************************************************************************
  * FUNCTION     : addGrid
  * PURPOSE      : Adds a default grid with the given number of horizontal 
  *                and vertical divisions                                                                                     
  * EXECUTION    :  -                    
  * INPUT        :                                                            
  *     Parameter  : hDiv - number of horizontal divisions
  *     Parameter  : vDiv - number of vertical divisions
  *****************************************************************************/
	public GGrid addGrid(int hDiv, int vDiv)
	{
		// Division counts are narrowed to short, so values outside -32768..32767 wrap.
		m_grid = new GGrid(m_extents,(short)hDiv,(short)vDiv);
		if (m_grid != null) {
			addGraphComponent(m_grid);
			m_grid.addGridListener(this);
			updateGraphSize();
		}
		return m_grid;
	}


  /*****************************************************************************
  * FUNCTION     : addExpertAxis
  * PURPOSE      : Add an expert axis to the control, passes the axis bounds and 
  *                related axis user defined objects to the axis.  
  * EXECUTION    :  -                    
  * INPUT        :                                                            
  *     Parameter  : iType - type of axis to add (vertical, horizontal)
  *****************************************************************************/
	public GAxis addExpertAxis(int iType)
	{
		// Any other value is horizontal, matching getAxis.
		if (iType == GAxis.VERT_AXIS) {
			m_vAxis = new GExpertVerticalAxis(m_extents);
			if (m_vAxis != null) {
			m_vAxis.setOutsideAxisEnabled(m_bOutsideAxisEnabled);
			// An outside axis is not a graph component: positionAxis lays it out, render() renders
			// it and paintComponent paints it. An inside axis joins the component map like any
			// other.
			if (!m_bOutsideAxisEnabled)
				addGraphComponent(m_vAxis);
				// The listener is added and the graph repainted in both modes. Only the
				// addGraphComponent above depends on the flag.
				m_vAxis.addAxisListener(this);
				repaintGraph();
			}
			return m_vAxis;
		} else {
			m_hAxis = new GExpertHorizontalAxis(m_extents);
			if (m_hAxis != null) {
				m_hAxis.setOutsideAxisEnabled(m_bOutsideAxisEnabled);
			if (!m_bOutsideAxisEnabled)
				addGraphComponent(m_hAxis);
				m_hAxis.addAxisListener(this);
				repaintGraph();
			}
			return m_hAxis;
		}
	}


  /*****************************************************************************
  * FUNCTION     : addExpertGrid
  * PURPOSE      : Adds an expert grid to the control that takes its divisions
  *                from the given axes.  
  * EXECUTION    :  -                    
  * INPUT        : hAxis - horizontal axis bounds are pulled from
	*         Parameter  : vAxis - vertical axis bounds are pulled from
  *****************************************************************************/
	public GGrid addExpertGrid(GHorizontalAxis hAxis, GVerticalAxis vAxis)
	{
		m_grid = new GExpertGrid(m_extents,hAxis,vAxis);
		if (m_grid != null) {
			addGraphComponent(m_grid);
			m_grid.addGridListener(this);
			updateGraphSize();
		}
		return m_grid;
	}

  /*****************************************************************************
  * FUNCTION     : getGrid
  * PURPOSE      : Returns the grid currently used by the graph control      
  * EXECUTION    :  -                    
  * INPUT        : -                                                             
  *****************************************************************************/
	public GGrid getGrid()
	{
		return m_grid;
	}


// axis functions

  /*****************************************************************************
  * FUNCTION     : addAxis
  * PURPOSE      : Adds a basic axis to the control                                
  * EXECUTION    :  -                    
  * INPUT        :                                                            
  *     Parameter  : iType - type of axis to add (vertical, horizontal)
  *****************************************************************************/
	public GAxis addAxis(int iType)
	{
		if (iType == GAxis.VERT_AXIS) {
			m_vAxis = new GVerticalAxis(m_extents);
			if (m_vAxis != null) {
			m_vAxis.setOutsideAxisEnabled(m_bOutsideAxisEnabled);
			if (!m_bOutsideAxisEnabled)
				addGraphComponent(m_vAxis);
				m_vAxis.addAxisListener(this);
				repaintGraph();
			}
			return m_vAxis;
		} else {
			m_hAxis = new GHorizontalAxis(m_extents);
			if (m_hAxis != null) {
				m_hAxis.setOutsideAxisEnabled(m_bOutsideAxisEnabled);
			if (!m_bOutsideAxisEnabled)
				addGraphComponent(m_hAxis);
				m_hAxis.addAxisListener(this);
				repaintGraph();
			}
			return m_hAxis;
		}
	}

  /*****************************************************************************
  * FUNCTION     : addVerticalAxis
  * PURPOSE      : Makes the given GVerticalAxis the vertical axis of the control                              
  * EXECUTION    :  -                    
  * INPUT        :                                                            
  *     Parameter  : vertAxis - vertical axis to use
  *****************************************************************************/
	public void addVerticalAxis(GVerticalAxis vertAxis)
	{
		if (vertAxis != null) {
			m_vAxis = vertAxis;
			m_vAxis.setOutsideAxisEnabled(m_bOutsideAxisEnabled);
			if (!m_bOutsideAxisEnabled)
				addGraphComponent(m_vAxis);
			m_vAxis.addAxisListener(this);
			repaintGraph();
		}
	}

  /*****************************************************************************
  * FUNCTION     : addHorizontalAxis
  * PURPOSE      : Makes the given GHorizontalAxis the horizontal axis of the control                              
  * EXECUTION    :  -                    
  * INPUT        :                                                            
  *     Parameter  : horzAxis - horizontal axis to use
  *****************************************************************************/
	public void addHorizontalAxis(GHorizontalAxis horzAxis)
	{
		if (horzAxis != null) {
			m_hAxis = horzAxis;
			m_hAxis.setOutsideAxisEnabled(m_bOutsideAxisEnabled);
			if (!m_bOutsideAxisEnabled)
				addGraphComponent(m_hAxis);
			m_hAxis.addAxisListener(this);
			repaintGraph();
		}
	}

  /*****************************************************************************
  * FUNCTION     : getAxis
  * PURPOSE      : Returns the axis of the given type used by the control                  
  * EXECUTION    :  -                    
  * INPUT        :                                                            
  *     Parameter  : iType - axis type to use
  *****************************************************************************/
	public GAxis getAxis(int iType)
	{
		if (iType == GAxis.VERT_AXIS) 
			return m_vAxis;
		else
			return m_hAxis;
	}

  /*****************************************************************************
  * FUNCTION     : setOutsideAxisEnabled
  * PURPOSE      :  Turns on or off the axis's being displayed outside the graph area 
  * EXECUTION    :  -                    
  * INPUT        :                                                            
  *     Parameter  : bVal - true to enable, false otherwise
  *****************************************************************************/
	public void setOutsideAxisEnabled(boolean bVal)
	{
		if (m_bOutsideAxisEnabled != bVal) {
			m_bOutsideAxisEnabled = bVal;
			if (m_vAxis != null) {
				m_vAxis.setOutsideAxisEnabled(bVal);
				if (!m_bOutsideAxisEnabled) {
					// Inside mode makes each axis a graph component. Outside mode removes it by
					// id, after which this class renders and paints it.
					addGraphComponent(m_vAxis);
				} else {
					removeGraphComponent(m_vAxis.getId());
				}
			}
			if (m_hAxis != null) {
				m_hAxis.setOutsideAxisEnabled(bVal);
				if (!m_bOutsideAxisEnabled) {
					addGraphComponent(m_hAxis);
				} else {
					removeGraphComponent(m_hAxis.getId());
				}
			}

			// The view rectangle grows or shrinks by the axis width and height, so layout and
			// extents are recomputed.
			updateGraphSize();
		}
	}

  /*****************************************************************************
  * FUNCTION     : setScrollBarsEnabled
  * PURPOSE      : Turns on or off the scroll bars and Zoom to Full button
  * EXECUTION    :  -                    
  * INPUT        :                                                            
  *     Parameter  : bVal - true to display scrollbars, false otherwise
  *****************************************************************************/
	public void setScrollBarsEnabled(boolean bVal)
	{
		// Hiding the bars also hides the zoom button. getGraphAreaRect reserves space only for
		// visible bars, so the view grows by the bar thickness.
		if (m_bScrollBarsEnabled != bVal) {
			m_bScrollBarsEnabled = bVal;

			if (m_hScroll != null)
				m_hScroll.setVisible(bVal);
			if (m_vScroll != null)
				m_vScroll.setVisible(bVal);
			if (m_btnZoomFull != null)
				m_btnZoomFull.setVisible(bVal);

			updateGraphSize();
		}
	}


  /*****************************************************************************
  * FUNCTION     : setHorizontalScrollBarTopEnabled
  * PURPOSE      : Sets the horizontal scroll bar at the top of the control or 
  *                the bottom depending on the setting                                        
  * EXECUTION    :  -                    
  * INPUT        :                                                            
  *     Parameter  : bVal - true to place horz scrollbar at top, false for bottom
  *****************************************************************************/
	public void setHorizontalScrollBarTopEnabled(boolean bVal)
	{
		if (m_bHorizontalScrollBarTopEnabled != bVal) {
			m_bHorizontalScrollBarTopEnabled = bVal;
			// The flag changes even without a bar; the side is recorded only when a bar exists.
			if (m_hScroll != null) {
				if (bVal)
					m_iHScrollPos = POS_TOP;
				else
					m_iHScrollPos = POS_BOTTOM;
			}
			updateGraphSize();
		}
	}

  /*****************************************************************************
  * FUNCTION     : setVerticalScrollBarRightEnabled
  * PURPOSE      : Sets the veritcal scroll bar at the left of the control or 
  *                the righ depending on the setting
  * EXECUTION    :  -                    
  * INPUT        :                                                            
  *     Parameter  : bVal - true to place vert scrollbar at right, false for left
  *****************************************************************************/
	public void setVerticalScrollBarRightEnabled(boolean bVal)
	{
		if (m_bVerticalScrollBarRightEnabled != bVal) {
			m_bVerticalScrollBarRightEnabled = bVal;
			if (m_vScroll != null) {
				if (bVal)
					m_iVScrollPos = POS_RIGHT;
				else
					m_iVScrollPos = POS_LEFT;
			}
			updateGraphSize();
		}
	}

  /*****************************************************************************
  * FUNCTION     : setHorizontalAxisTopEnabled
  * PURPOSE      : Sets the horizontal axis at the top of the control or the
  *                bottom depending on the setting                                
  * EXECUTION    :  -                    
  * INPUT        :                                                            
  *     Parameter  : bVal - true to enable horz axis at top, false for bottom
  *****************************************************************************/
	public void setHorizontalAxisTopEnabled(boolean bVal)
	{
		if (m_bHorizontalAxisTopEnabled != bVal) {
			m_bHorizontalAxisTopEnabled = bVal;
			if (m_hAxis != null)
				m_hAxis.setLabelOppAxis(bVal);
			if (bVal)
				m_iHAxisPos = POS_TOP;
			else
				m_iHAxisPos = POS_BOTTOM;
			// Layout runs first so positionAxis has moved the axis before the repaint.
			updateGraphSize();
			repaint();
		}
	}

  /*****************************************************************************
  * FUNCTION     : setVerticalAxisRightEnabled
  * PURPOSE      : Sets the vertical axis on the right of the control or the
  *                left depending on the setting                                      
  * EXECUTION    :  -                    
  * INPUT        :                                                            
  *     Parameter  : bVal - true to enable on right, false for left
  *****************************************************************************/
	public void setVerticalAxisRightEnabled(boolean bVal)
	{
		if (m_bVerticalAxisRightEnabled != bVal) {
			m_bVerticalAxisRightEnabled = bVal;
			if (m_vAxis != null)
				m_vAxis.setLabelOppAxis(bVal);
			if (bVal)
				m_iVAxisPos = POS_RIGHT;
			else
				m_iVAxisPos = POS_LEFT;
			updateGraphSize();
			repaint();
		}
	}

// marker functions
  /*****************************************************************************
  * FUNCTION     : addMarker
  * PURPOSE      : Adds a default marker to the control                       
  * EXECUTION    :  -                    
  * INPUT        :                                                            
  *     Parameter  : xPos - x-pos of marker
	*     Parameter  : yPos - y-pos of marker
  *****************************************************************************/
	public GMarker addMarker(int xPos, int yPos)
	{
		// Pixel position; the double overload takes logical coordinates.
		return (addMarker(new GMarker(m_extents,xPos,yPos)));
	}

  /*****************************************************************************
  * FUNCTION     : addMarker
  * PURPOSE      : Adds the given marker to the control                             
  * EXECUTION    :  -                    
  * INPUT        : mkr - marker to add
  *****************************************************************************/
	public GMarker addMarker(GMarker mkr)
	{
		if (mkr != null) {
			addGraphComponent(mkr);
			mkr.addMarkerListener(this);
			// Activated before it joins markers, so the getActiveMarker call inside
			// setActiveMarker finds and clears only the previously active one.
			setActiveMarker( mkr );

			if (m_ovr != null)
				m_ovr.addMarker(mkr);

			// markers holds only markers added through addMarker and addHorizMarker.
			// getActiveMarker searches this list alone, while getMarkers scans the whole component
			// map.
			markers.add(mkr);

			repaintGraph();
		}
		return mkr;
	}


  /*****************************************************************************
  * FUNCTION     : addMarker
  * PURPOSE      : Adds a default marker to the control at the given logical position                      
  * EXECUTION    :  -                    
  * INPUT        :                                                            
  *     Parameter  : xPos - logical x-pos of marker
	*     Parameter  : yPos - logical y-pos of marker
  *****************************************************************************/
	public GMarker addMarker(double xPos, double yPos)
	{
		// Logical values are converted to device pixels with the current extents, so the marker
		// lands where that point is shown now.
		int iX = m_extents.m_Horizontal.LPtoDP(xPos);
		int iY = m_extents.m_Vertical.LPtoDP(yPos);
		return addMarker(iX,iY);
	}



  /*****************************************************************************
  * FUNCTION     : addHorizMarker
  * PURPOSE      : Adds a horizontal marker to the control                      
  * EXECUTION    :  -                    
  * INPUT        :                                                            
  *     Parameter  : xPos - x-pos of marker
	*     Parameter  : yPos - y-pos of marker
  *****************************************************************************/
	public GHorizMarker addHorizMarker(int xPos, int yPos)
	{
		GHorizMarker mkr = new GHorizMarker(m_extents,xPos,yPos);
		if (mkr != null) {
			addGraphComponent(mkr);
			mkr.addMarkerListener(this);
			setActiveMarker( mkr );

			if (m_ovr != null)
				m_ovr.addHorizMarker(mkr);

			markers.add(mkr);

			repaintGraph();
		}
		return mkr;
	}



  /*****************************************************************************
  * FUNCTION     : addLsaMarker
  * PURPOSE      : Adds an LSA marker to the control                        
  * EXECUTION    :  -                    
  * INPUT        :                                                            
  *     Parameter  : mkr - marker to add
  *****************************************************************************/
	public void addLsaMarker(GLsaMarker mkr)
	{
		if (mkr != null) {
			// An LSA marker gets the shared extents but is neither put in markers nor passed to
			// the overview. getActiveMarker therefore never returns it.
			mkr.setExtents(m_extents);
			addGraphComponent(mkr);
			mkr.addMarkerListener(this);
			setActiveMarker( mkr );
			repaintGraph();
		}
	}


/*****************************************************************************
* FUNCTION     : removeMarker
* PURPOSE      : Removes the given marker from the graph object
* EXECUTION    :  -                    
* INPUT        :                                                            
*     Parameter  : iId - id of marker to remove
*****************************************************************************/
	public void removeMarker( int iId )
	{
		// Because of the cast, iId must name a marker or nothing. Any other component type at that
		// id throws ClassCastException.
		GMarker o = (GMarker)m_mapObjects.get( new Integer( iId ) );
		if ( o != null )
		{
			if ( m_ovr != null )
				m_ovr.removeMarker( iId );

			o.removeMarkerListener(this);
			// Deactivated before it leaves markers. No other marker is made active in its place.
			o.setActive(false);

			markers.remove( o );
			removeGraphComponent(iId);
		}
	}



  /*****************************************************************************
  * FUNCTION     : getMarkers
  * PURPOSE      : Returns the markers of the control keyed by id
  * EXECUTION    :  -                    
  * INPUT        : -                                                            
  *****************************************************************************/
	public TreeMap getMarkers()
	{
		// Returns a fresh map sorted by id. It includes every GMarker in the component map, even
		// ones added with addGraphComponent directly, and changing it does not affect the control.
		TreeMap m = new TreeMap();

		Set entries = m_mapObjects.entrySet(); 
		Iterator iter = entries.iterator(); 
		while(iter.hasNext()) { 
			Map.Entry entry = (Map.Entry)iter.next(); 
			GGraphComponent val = (GGraphComponent)entry.getValue(); 
			if (val instanceof GMarker)
				m.put(new Integer(val.getId()),val);
		}

		return m;
	}

// label functions
  /*****************************************************************************
  * FUNCTION     : addLabel
  * PURPOSE      : Adds a label to the control                            
  * EXECUTION    :  -                    
  * INPUT        :                                                            
  *     Parameter  : sText - text of label
	*     Parameter  : xPos - x-pos of label
	*     Parameter  : yPos - y-pos of label
  *****************************************************************************/
	public GLabel addLabel(String sText,int xPos,int yPos)
	{
		GLabel lbl = new GLabel(m_extents,sText,xPos,yPos);
		if (lbl != null) {
			addGraphComponent(lbl);
			lbl.setMovable(true);
			lbl.setAlignment(GGraphComponent.laLeftBottom);
			lbl.addLabelListener(this);
			repaintGraph();
		}
		return lbl;
	}


  /*****************************************************************************
  * FUNCTION     : removeLabel
  * PURPOSE      : Removes the given label from the control                  
  * EXECUTION    :  -                    
  * INPUT        :                                                            
  *     Parameter  : iId - id of label to remove
  *****************************************************************************/
	public void removeLabel(int iId)
	{
		GLabel o = (GLabel)m_mapObjects.get(new Integer(iId));
		if (o != null) {
			o.removeLabelListener(this);
			removeGraphComponent(iId);
		}
	}

  /*****************************************************************************
  * FUNCTION     : getLabels
  * PURPOSE      : Returns the labels of the control keyed by id                
  * EXECUTION    :  -                    
  * INPUT        : -                                                            
  *****************************************************************************/
	public TreeMap getLabels()
	{
		TreeMap m = new TreeMap();

		Set entries = m_mapObjects.entrySet(); 
		Iterator iter = entries.iterator(); 
		while(iter.hasNext()) { 
			Map.Entry entry = (Map.Entry)iter.next(); 
			GGraphComponent val = (GGraphComponent)entry.getValue(); 
			if (val instanceof GLabel)
				m.put(new Integer(val.getId()),val);
		}

		return m;
	}


// waveform functions
  /*****************************************************************************
  * FUNCTION     : addWaveform
  * PURPOSE      : Adds an empty waveform of the given type to the control	                                                 
  * EXECUTION    :  -                    
  * INPUT        :                                                            
  *     Parameter  : wft - waveform type
  *****************************************************************************/
	public GWaveform addWaveform(int wft)
	{
		GWaveform wfm =  new GWaveform(m_extents,wft);
		if (wfm != null) {
			// Unlike the data variants, this overload and addWaveform(GWaveform) do not repaint.
			addGraphComponent(wfm);
			wfm.addWaveformListener(this);
			if (m_ovr != null)
				m_ovr.addWaveform(wfm);

			// The first waveform added is selected automatically, as is the first added after
			// removeWaveform brings the count back to zero.
			if (m_iNumWaveforms == 0)
				wfm.setSelected(true);
			m_iNumWaveforms++;
		}
		return wfm;
	}


  /*****************************************************************************
  * FUNCTION     : addWaveform
  * PURPOSE      : Adds a waveform of integer data to the control                   
  * EXECUTION    : -                                                         
  * INPUT        :                                                            
  *     Parameter  : data - data to render
	*     Parameter  : dim	- how the data is represented on the Vertical scale of
	*									this array
	*     Parameter  : size - number of elements in the source array
  *****************************************************************************/
	public GWaveform addWaveform(int[] data, int dim, int size)
	{
		GWaveform wfm = new GWaveform(m_extents);
		if (wfm != null) {
			addGraphComponent(wfm);
			wfm.addWaveformListener(this);
			if (m_ovr != null)
				m_ovr.addWaveform(wfm);

			wfm.updateData(data, dim, size);
			if (m_iNumWaveforms == 0)
				wfm.setSelected(true);
			m_iNumWaveforms++;
			repaintGraph();
		}
		return wfm;
	}


  /*****************************************************************************
  * FUNCTION     : addWaveform
  * PURPOSE      : Adds a waveform of double data to the control                   
  * EXECUTION    : -                                                         
  * INPUT        :                                                            
  *     Parameter  : data - data to render
	*     Parameter  : dim	- how the data is represented on the Vertical scale of
	*									this array
	*     Parameter  : size - number of elements in the source array
  *****************************************************************************/
	public GWaveform addWaveform(double[] data, int dim, int size)
	{
		GWaveform wfm = new GWaveform(m_extents);
		if (wfm != null) {
			addGraphComponent(wfm);
			wfm.addWaveformListener(this);
			if (m_ovr != null)
				m_ovr.addWaveform(wfm);

			wfm.updateData(data, dim, size);
			if (m_iNumWaveforms == 0)
				wfm.setSelected(true);
			m_iNumWaveforms++;
			repaintGraph();
		}
		return wfm;
	}


  /*****************************************************************************
  * FUNCTION     : addWaveform
  * PURPOSE      : Adds a waveform to the control                            
  * EXECUTION    : -                                                         
  * INPUT        :                                                            
  *     Parameter  : wfm - waveform to add
  *****************************************************************************/
	public GWaveform addWaveform(GWaveform wfm)
	{
		if (wfm != null) {
			// The waveform is switched to this control's shared extents, replacing any it had.
			wfm.setExtents(m_extents);
			addGraphComponent(wfm);
			wfm.addWaveformListener(this);
			if (m_ovr != null)
				m_ovr.addWaveform(wfm);

			if (m_iNumWaveforms == 0)
				wfm.setSelected(true);
			m_iNumWaveforms++;
		}
		return wfm;
	}


  /*****************************************************************************
  * FUNCTION     : removeWaveform
  * PURPOSE      : Removes the given waveform from the control                   
  * EXECUTION    : -                                                         
  * INPUT        :                                                            
  *     Parameter  : iId - id of waveforn to remove
  *****************************************************************************/
	public void removeWaveform(int iId)
	{
		// Same cast rule as removeMarker: iId must name a waveform or nothing.
		GWaveform o = (GWaveform)m_mapObjects.get(new Integer(iId));
		if (o != null) {
			if ( m_ovr != null )
				m_ovr.removeWaveform(iId);

			o.removeWaveformListener(this);

			// Keeps the count that decides auto-selection in addWaveform.
			m_iNumWaveforms--;

			removeGraphComponent(iId);
		}
	}

  public GMarker getActiveMarker()
  {
  	// Returns the first active entry of markers, or null. Markers added outside addMarker and
  	// addHorizMarker are not searched.
  	int numMarkers = markers.size();

  	for ( int i = 0; i < numMarkers; i++ ) {
  		GMarker marker = (GMarker)markers.get( i );
  		if (marker.isActive()) 
  			return marker;
  	}
  	return null;
  }
  /*****************************************************************************
  * FUNCTION     : setActiveMarker
  * PURPOSE      : Make the given marker the active marker and clear out any
  *                other active markers                                        
  * EXECUTION    : -                                                         
  * INPUT        :                                                            
  *     Parameter  : marker - marker to use as "the marker"
  *****************************************************************************/
  public void setActiveMarker( GMarker marker )
  {
  	// marker must not be null. The old active marker is cleared first, so at most one listed
  	// marker is active.
  	GMarker activeMarker = getActiveMarker();
  	if (activeMarker != null)
  		activeMarker.setActive(false);
  	marker.setActive( true );
  }


	public GWaveform getSelectedWaveform()
	{
		// The value -1, set in initialize, means no waveform is selected. The id comes from
		// wfmSelected events.
		if (m_iSelectedWfm > -1)
			return (GWaveform)m_mapObjects.get(new Integer(m_iSelectedWfm));
		else
			return null;
	}

  /*****************************************************************************
  * FUNCTION     : render
  * PURPOSE      : Forces all components to update their data                   
  * EXECUTION    : -                                                         
  * INPUT        :                                                            
  *****************************************************************************/

	public void render()
	{
		// The base render runs first. Outside axes are rendered separately here, only in outside
		// mode, because then they are not graph components.
		super.render();

		if (m_bOutsideAxisEnabled) {
			if (m_vAxis != null)
				m_vAxis.render(m_extents);
			if (m_hAxis != null)
				m_hAxis.render(m_extents);
		}

		if (m_ovr != null) {
			// The overview is handed the current extents on every render, so its view box follows
			// zoom and scroll.
			m_ovr.setExtents(m_extents);
			m_ovr.render();
		}

		// The scroll bars are synced after the extents settle and before listeners hear of the
		// change.
		updateScrollBars();

		// m_bRenderExt picks the event: false sends the no-render view change (ID 2), and true
		// sends the full one (ID 1). Both carry the visible start/stop and the logical min/max of
		// each axis.
		if (!m_bRenderExt)
				fireGraphViewChangedNoRdr(m_extents.HorizLogStart(),
					m_extents.HorizLogStop(),m_extents.VertLogStart(),m_extents.VertLogStop(),
					m_extents.HorizLogicalMin(),m_extents.HorizLogicalMax(),
					m_extents.VertLogicalMin(),m_extents.VertLogicalMax());
			else
				fireGraphViewChanged(m_extents.HorizLogStart(),
					m_extents.HorizLogStop(),m_extents.VertLogStart(),m_extents.VertLogStop(),
					m_extents.HorizLogicalMin(),m_extents.HorizLogicalMax(),
					m_extents.VertLogicalMin(),m_extents.VertLogicalMax());
	}




  /*****************************************************************************
  * FUNCTION     : setOverviewPosition
  * PURPOSE      :  Sets the position of the overview window                 
  * EXECUTION    : -                                                         
  * INPUT        :                                                            
  *     Parameter  : iVal - position
  *****************************************************************************/
	public void setOverviewPosition(int iVal)
	{
		// Expects UPPER_LEFT, UPPER_RIGHT, LOWER_RIGHT or LOWER_LEFT. Any other value is placed at
		// the lower left.
		m_iOvrPos = iVal;
		positionOverview();
	}


  /*****************************************************************************
  * FUNCTION     : getOverviewPosition
  * PURPOSE      : Returns the current overview position                    
  * EXECUTION    : -                                                         
  * INPUT        : -                                                            
  *****************************************************************************/
	public int getOverviewPosition()
	{
		return m_iOvrPos;
	}

  /*****************************************************************************
  * FUNCTION     : positionOverview
  * PURPOSE      : Sets the actual coordinates of the position based on the                     
  *                relative position                                                                                     
  * EXECUTION    : -                                                         
  * INPUT        : -                                                            
  *****************************************************************************/
	protected void positionOverview()
	{
		if (m_ovr != null) {
			// Left-hand positions sit one pixel inside the view. Right-hand ones subtract the
			// overview width, e.g. a view right edge of 600 and width 150 give x = 450.
			switch(m_iOvrPos) {
				case UPPER_LEFT:
					m_ovr.setLocation(m_viewrc.left + 1,m_viewrc.top);
					break;
				case UPPER_RIGHT:
					m_ovr.setLocation(m_viewrc.right - m_ovr.getWidth(),m_viewrc.top);
					break;
				case LOWER_RIGHT:
					m_ovr.setLocation(m_viewrc.right - m_ovr.getWidth(),m_viewrc.bottom - m_ovr.getHeight());
					break;
				case LOWER_LEFT:
				default:
					m_ovr.setLocation(m_viewrc.left + 1,m_viewrc.bottom - m_ovr.getHeight());
					break;
			}
		}
	}

  /*****************************************************************************
  * FUNCTION     : setScrollbarPositions
  * PURPOSE      :  Sets the vert. and horiz. scroll bar position               
  * EXECUTION    : -                                                         
  * INPUT        :                                                            
  *     Parameter  : hPos - horz position
	*     Parameter  : vPos - vert position
  *****************************************************************************/
	public void setScrollbarPositions(int hPos, int vPos)
	{
		// Takes POS_* values. The top/right enable flags are not updated here.
		m_iHScrollPos = hPos;
		m_iVScrollPos = vPos;
		updateGraphSize();
	}


  /*****************************************************************************
  * FUNCTION     : getHorizScrollbarPosition
  * PURPOSE      :  Returns the position of horizontal scroll bar     
  * EXECUTION    : -                                                         
  * INPUT        : -                                                            
  *****************************************************************************/
	public int getHorizScrollbarPosition()
	{
		return m_iHScrollPos;
	}

  /*****************************************************************************
  * FUNCTION     : getVertScrollbarPosition
  * PURPOSE      : Returns the position of the vertical scroll bar       
  * EXECUTION    : -                                                         
  * INPUT        : -                                                            
  *****************************************************************************/
	public int getVertScrollbarPosition()
	{
		return m_iVScrollPos;
	}


  /*****************************************************************************
  * FUNCTION     : positionScrollBars
  * PURPOSE      :  Repositions the scroll bars based on the current position     (Horz, Vert)
  * EXECUTION    : -                                                         
  * INPUT        : -                                                            
  *****************************************************************************/
	protected void positionScrollBars()
	{
		// Bar thickness is 4% of the control's right edge, e.g. 28 pixels for 700.
		int w = (int)(m_rc.right * SCROLL_SIZE_FACTOR);

		// With the default sides (horizontal bottom, vertical right) on a 700 x 500 control, the
		// vertical bar sits at 672,0 with size 28 x 472. The horizontal bar sits at 0,472 with
		// size 672 x 28, leaving the 28-pixel corner for the zoom button.
		if (m_hScroll != null) {
			if (m_hScroll.isVisible()) {
				switch(m_iHScrollPos) {
					case POS_TOP:
						if (m_vScroll != null) {
							switch(m_iVScrollPos) {
								case POS_LEFT:
									m_vScroll.setBounds(m_rc.left,m_rc.top + w,
										w,m_rc.bottom - w);
									m_hScroll.setBounds(m_rc.left + w,m_rc.top,
										m_rc.right - w,w);
									break;
								default:
									m_vScroll.setBounds(m_rc.right - w,m_rc.top + w,
										w,m_rc.bottom - w);
									m_hScroll.setBounds(m_rc.left,m_rc.top,
										m_rc.right - w,w);
									break;
							}
						} else {
							m_hScroll.setBounds(m_rc.left + w,m_rc.top,m_rc.right - w,w);
						}
						break;
					default:
						if (m_vScroll != null) {
							switch(m_iVScrollPos) {
								case POS_LEFT:
									m_vScroll.setBounds(m_rc.left,m_rc.top,
										w,m_rc.bottom - w);
									m_hScroll.setBounds(m_rc.left + w,m_rc.bottom - w,
										m_rc.right - w,w);
									break;
								default:
									m_vScroll.setBounds(m_rc.right - w,m_rc.top,
										w,m_rc.bottom - w);
									m_hScroll.setBounds(m_rc.left,m_rc.bottom - w,
										m_rc.right - w,w);
									break;
							}
						} else {
							m_hScroll.setBounds(m_rc.left,m_rc.top,m_rc.right - w,w);
						}
						break;
				}			
			}
		} else if (m_vScroll != null && m_vScroll.isVisible()) {
			switch(m_iVScrollPos) {
				case POS_LEFT:
					if (m_hScroll != null) {
						switch(m_iHScrollPos) {
							case POS_TOP:
								m_vScroll.setBounds(m_rc.left,m_rc.top + w,
									w,m_rc.bottom - w);
								m_hScroll.setBounds(m_rc.left + w,m_rc.top,
									m_rc.right - w,w);
								break;
							default:
								m_vScroll.setBounds(m_rc.left,m_rc.top,
									w,m_rc.bottom - w);
								m_hScroll.setBounds(m_rc.left + w,m_rc.bottom - w,
									m_rc.right - w,w);
								break;
						}
					} else {
						m_vScroll.setBounds(m_rc.left,m_rc.top + w,
							w,m_rc.bottom - w);
					}
					break;
				default:
					break;
			}
			if (m_hScroll != null) {
				switch(m_iVScrollPos) {
					case POS_TOP:
						m_vScroll.setBounds(m_rc.right - w,m_rc.top + w,
							w,m_rc.bottom - w);
						m_hScroll.setBounds(m_rc.left,m_rc.top,
							m_rc.right - w,w);
						break;
					default:
						m_vScroll.setBounds(m_rc.right - w,m_rc.top,
							w,m_rc.bottom - w);
						m_hScroll.setBounds(m_rc.left,m_rc.bottom - w,
							m_rc.right - w,w);
						break;
					}
				} else {
					m_vScroll.setBounds(m_rc.right - w,m_rc.top,
								w,m_rc.bottom - w);
				}
		}

		// The button fills the corner square left between the bars, one pixel larger each way
		// (w+1). Side combinations other than these four leave the button where it was.
		if ( m_btnZoomFull != null && m_btnZoomFull.isVisible() )
		{
			if (m_iHScrollPos == POS_BOTTOM && m_iVScrollPos == POS_RIGHT)
				m_btnZoomFull.setBounds(m_rc.right - w, m_rc.bottom - w, w+1, w+1 );
			else if (m_iHScrollPos == POS_TOP && m_iVScrollPos == POS_RIGHT)
				m_btnZoomFull.setBounds(m_rc.right - w, m_rc.top, w+1, w+1 );
			else if (m_iHScrollPos == POS_TOP && m_iVScrollPos == POS_LEFT)
				m_btnZoomFull.setBounds(m_rc.left, m_rc.top, w+1, w+1 );
			else if (m_iHScrollPos == POS_BOTTOM && m_iVScrollPos == POS_LEFT)
				m_btnZoomFull.setBounds(m_rc.left, m_rc.bottom - w, w+1, w+1 );
		}
	}

  /*****************************************************************************
  * FUNCTION     : positionAxis
  * PURPOSE      :  Positions the outside axis (Vert,Horz)
  * EXECUTION    :  -                                                         
  * INPUT        : - 
  *****************************************************************************/
	protected void positionAxis()
	{
		// Only outside axes get bounds here. An inside axis draws within the view as a graph
		// component.
		if (m_bOutsideAxisEnabled) {
			if (m_hAxis != null) {
				if (m_hAxis.isVisible()) {
					switch(m_iHAxisPos) {
						case POS_TOP:
							m_hAxis.setBounds(m_viewrc.left,
								m_viewrc.top - m_iHorizontalAxisHeight,
								m_viewrc.right,m_viewrc.top);
							break;
						default:
							m_hAxis.setBounds(m_viewrc.left,m_viewrc.bottom,
								m_viewrc.right,m_viewrc.bottom + m_iHorizontalAxisHeight);
							break;
					}			
				}
			}
			if (m_vAxis != null) {
				if (m_vAxis.isVisible()) {
					switch(m_iVAxisPos) {
						case POS_LEFT:
							m_vAxis.setBounds(m_viewrc.left - m_iVerticalAxisWidth,
								m_viewrc.top,m_viewrc.left,
								m_viewrc.bottom);
							break;
						default:
							m_vAxis.setBounds(m_viewrc.right,m_viewrc.top,
								m_viewrc.right + m_iVerticalAxisWidth,
								m_viewrc.bottom);
							break;
					}			
				}							
			}
		}
	}

  /*****************************************************************************
  * FUNCTION     : getGraphAreaRect
  * PURPOSE      : 	Shrinks the clipping region for the actual graph area taking 
	*								into account any scrollbars and axis's present 
	*						    
  * EXECUTION    : -                                                         
  * INPUT        : -                                                            
  *****************************************************************************/
	protected RECT getGraphAreaRect()
	{
		// Starts from the rectangle the base class leaves in m_viewrc and shrinks it by each
		// visible bar and each visible outside axis. From 0,0,700,500 with default sides, axis
		// height 30 and axis width 80, the result is left 80, right 672, bottom 442, top 0.
		super.getGraphAreaRect();
		int w = (int)(m_rc.right * SCROLL_SIZE_FACTOR);
		if (m_hScroll != null) {
			if (m_hScroll.isVisible()) {
				switch(m_iHScrollPos) {
					case POS_TOP:
						m_viewrc.top += w;
						break;
					default:
						m_viewrc.bottom -= w;
						break;
				}			
			}
		}
		if (m_vScroll != null) {
			if (m_vScroll.isVisible()) {
				switch(m_iVScrollPos) {
					case POS_LEFT:
						m_viewrc.left += w;
						break;
					default:
						m_viewrc.right -= w;
						break;
				}			
			}
		}
		if (m_bOutsideAxisEnabled) {
			if (m_hAxis != null) {
				if (m_hAxis.isVisible()) {
					switch(m_iHAxisPos) {
						case POS_TOP:
							m_viewrc.top += m_iHorizontalAxisHeight;
							break;
						default:
							m_viewrc.bottom -= m_iHorizontalAxisHeight;
							break;
					}			
				}
			}
			if (m_vAxis != null) {
				if (m_vAxis.isVisible()) {
					switch(m_iVAxisPos) {
						case POS_LEFT:
							m_viewrc.left += m_iVerticalAxisWidth;
							break;
						default:
							m_viewrc.right -= m_iVerticalAxisWidth;
							break;
					}			
				}
			}
		}
		return m_rc;
	}

  /*****************************************************************************
  * FUNCTION     : updateGraphSize
  * PURPOSE      : 	Based on the current size and position of components, the 
	*								actual clipping size of the graph object is calculated and
	*								all components within the graph are senf the new clip area 
	*						    
  * EXECUTION    : -                                                         
  * INPUT        : -                                                            
  *****************************************************************************/
	protected void updateGraphSize()
	{
		// Order matters. The view rectangle is computed first, and the extents take it as the data
		// window. Bars, axes and overview are then placed from it, every component gets the new
		// physical extents, and render() runs last.
		getGraphAreaRect();
		m_extents.DataWindowSize(m_viewrc);

		positionScrollBars();
		positionAxis();
		positionOverview();

		Set entries = m_mapObjects.entrySet(); 
		Iterator iter = entries.iterator(); 
		while(iter.hasNext()) { 
			Map.Entry entry = (Map.Entry)iter.next(); 
			GGraphComponent val = (GGraphComponent)entry.getValue(); 
			val.setPhysExtents(m_viewrc.left,m_viewrc.top,m_viewrc.right,
				m_viewrc.bottom);
		}
		render();
	}

  /*****************************************************************************
  * FUNCTION     : paintComponent       
  * PURPOSE      : Paints the control, the area select box and the outside
	*								 axes with the given graphics context                                                              
  * EXECUTION    : -                                                         
  * INPUT        : g - Graphics context to draw with
	*****************************************************************************/
	public void paintComponent(Graphics g)
	{

		int x = getX();
		int y = getY();

		int w = getWidth();
		int h = getHeight();

		super.paintComponent(g);

		//paint all GUI related stuff
		Graphics2D g2 = (Graphics2D)g;
	
		// Skipped until initialize has finished, since m_area is created late in it.
		if (m_bInit) {
			if (m_area.init()) {
				m_area.paint(g2,0,0,true);
			}


			// Outside axes are neither children nor graph components, so this is where they are
			// drawn.
			if (m_bOutsideAxisEnabled) {
				if (m_hAxis != null) {
					RECT r = new RECT();
					r.left = (int)m_hAxis.getBounds().getX();
					r.top = (int)m_hAxis.getBounds().getY();
					r.right = (int)m_hAxis.getBounds().getWidth();
					r.bottom = (int)m_hAxis.getBounds().getHeight();
					m_hAxis.paint(g2,r);
				}
				if (m_vAxis != null) {				
					RECT r = new RECT();
					r.left = (int)m_vAxis.getBounds().getX();
					r.top = (int)m_vAxis.getBounds().getY();
					r.right = (int)m_vAxis.getBounds().getWidth();
					r.bottom = (int)m_vAxis.getBounds().getHeight();
					m_vAxis.paint(g2,r);
				}

			}
		}
	}

  /*****************************************************************************
  * FUNCTION     : setSize
  * PURPOSE      :  sets the size of the control                                               
  * EXECUTION    : -                                                         
  * INPUT        :                                                            
  *     Parameter  : w - width of window
  *     Parameter  : h - height of window
  *****************************************************************************/

	public void setSize(int w, int h)
	{
		// Every size change recomputes the view rectangle, child positions and extents.
		super.setSize(w,h);
		updateGraphSize();
	}

  /*****************************************************************************
  * FUNCTION     : setZoomVertMaxFactor
  * PURPOSE      : Sets the vertical zoom max factor limit                    
  * EXECUTION    : -                                                         
  * INPUT        :                                                            
  *     Parameter  : factor - factor to use
  *****************************************************************************/
	public void setZoomVertMaxFactor(double factor)
	{
		// Limit used by vertZoomIn and by area-select zoom: full range over visible range may not
		// exceed it.
		m_extents.m_Vertical.m_lfMaxFactor = factor;
	}

  /*****************************************************************************
  * FUNCTION     : setZoomHorzMaxFactor
  * PURPOSE      : Sets the horizontal zoom max factor limit                  
  * EXECUTION    : -                                                         
  * INPUT        :                                                            
  *     Parameter  : factor - factor to use
  *****************************************************************************/
	public void setZoomHorzMaxFactor(double factor)
	{
		m_extents.m_Horizontal.m_lfMaxFactor = factor;
	}

  /*****************************************************************************
  * FUNCTION     : setBounds
  * PURPOSE      : Sets the size and position of the control                  
  * EXECUTION    : -                                                         
  * INPUT        :                                                            
  *     Parameter  : x - left
  *     Parameter  : y - top
  *     Parameter  : w - widht
  *     Parameter  : h - height 
  *****************************************************************************/

	public void setBounds(int x, int y, int w, int h)
	{
		super.setBounds(x,y,w,h);
		updateGraphSize();
	}

  /*****************************************************************************
  * FUNCTION     : setLogView
  * PURPOSE      : Sets the currently visable start and stop
	*								 loaical values for the axis's                     
  * EXECUTION    : -                                                         
  * INPUT        :                                                            
  *     Parameter  : dXStart - logical start of x-axis
  *     Parameter  : dXStop - logical stop of x-axis
  *     Parameter  : dYStart - logical start of y-axis
  *     Parameter  : dYStop - logical stop of y-axis
  *****************************************************************************/
	public void setLogView(double dXStart, double dXStop, double dYStart, double dYStop)
	{
		m_extents.SetLogicalView(dXStart,dXStop,dYStart,dYStop);
		render();
	}

  /*****************************************************************************
  * FUNCTION     : setLogMinMax
  * PURPOSE      : Sets the min/max values possible logical values for the axis
	*								those extents must be saved when setting zoom start
	*								to zoom limiting may occur                   
  * EXECUTION    : -                                                         
  * INPUT        :                                                            
  *     Parameter  : dXMin - Horizontal logical minimum
  *     Parameter  : dXMax - Horizontal logical maximum
  *     Parameter  : dYMin - Vertical logical minimum
  *     Parameter  : dYMax - Vertical logical maximum
  *****************************************************************************/
	public void setLogMinMax(double dXMin, double dXMax, double dYMin, double dYMax)
	{
		m_extents.SetLogicalMinMax(dXMin,dXMax,dYMin,dYMax);
		render();
	}

  /*****************************************************************************
  * FUNCTION     : horizZoomIn
  * PURPOSE      : Zooms in on the horizontal axis, if an anchor point is                            
  *                is used it will be kept constant when possible             
  * EXECUTION    : -                                                         
  * INPUT        :                                                            
  *     Parameter  : bUseAnchor - true if anchor position is to be used
	*     Parameter  : dAnchor - log X point in axis to keep constant
	*     Parameter  : dFactor - factor to multiply by the current view to get  
	*							   new view (expansion factor)
  *****************************************************************************/
	public void horizZoomIn(boolean bUseAnchor, double dAnchor, double dFactor)
	{
		double delta1 = 0;
		double delta2 = 0;

		// A factor of zero or below is rejected. A factor between 0 and 1 makes the deltas
		// negative and widens the view instead.
		if (dFactor <= 0) return;

		/*
			Steps :
				1. calculate deltas from either edge to the anchor location
				2. increase each side new length =  x' = x/(dFactor)
				
		*/

		if (!bUseAnchor) {
			// Without an anchor, both sides move in by the same amount: extent 100 and factor 2
			// give 25 each, leaving 50 visible.
			delta1 = (m_extents.HorizLogicalExtent() / 2 ) * (1 - (1 / dFactor));
			delta2 = delta1;
		} else {
			// With an anchor, each side shrinks in proportion to its distance from it. Range
			// 0..100, anchor 20 and factor 2 give deltas of 10 and 40, leaving 10..60 with the
			// anchor still a fifth of the way across.
			delta1 = (dAnchor - m_extents.HorizLogStart()) * (1 - (1 / dFactor ));
			delta2 = (m_extents.HorizLogStop() - dAnchor) * (1 - (1 / dFactor ));
		}

		// limit zoom-in based on zoom factor
		double zf = m_extents.HorizLogicalMaxMinExtent() / 
					m_extents.HorizLogicalExtent();

		// The limit is checked on the view before zooming. Full 1000, visible 100 and max factor
		// 10 still pass and end at 50 visible (factor 20); the next call is then refused.
		if (zf <= m_extents.HorizMaxFactor()) {
			m_extents.HorizLogicalStartInc(delta1);
			m_extents.HorizLogicalStopInc(-delta2);
			render();
		}
	}

  /*****************************************************************************
  * FUNCTION     : horizZoomOut
  * PURPOSE      : Zooms out ont he horizontal axis, if an anchor point is used 
	*								it will be kept constant when possible                    
  * EXECUTION    : -                                                         
  * INPUT        :                                                            
  *     Parameter  : bUseAnchor - true if anchor position is to be used
	*     Parameter  : dAnchor - log X point in axis to keep constant
	*     Parameter  : dFactor - factor to multiply by the current view to get  
	*							   new view (expansion factor)
  *****************************************************************************/
	public void horizZoomOut(boolean bUseAnchor, double dAnchor, double dFactor)
	{
		double delta1 = 0;
		double delta2 = 0;

		if (dFactor <= 0) return;

		/*
			Steps :
				1. calculate deltas from either edge to the anchor location
				2. increase each side new length =  x' = x*(dFactor)
				
		*/

		if (!bUseAnchor) {
			// Zooming out widens each side by its distance times (factor - 1). Visible 50 with
			// factor 2 and no anchor adds 25 per side.
			delta1 = m_extents.HorizLogicalExtent() / 2  * ( dFactor - 1);
			delta2 = delta1;
		} else {
			delta1 = (dAnchor - m_extents.HorizLogStart()) * (dFactor - 1);
			delta2 = (m_extents.HorizLogStop() - dAnchor) * (dFactor - 1);
		}

		// Nothing happens when the view already equals the full range. Start and stop are clamped
		// separately, so a side stopped at its limit does not pass its excess to the other side.
		if (m_extents.HorizLogStart() != m_extents.HorizLogicalMin() ||
			m_extents.HorizLogStop() != m_extents.HorizLogicalMax()) {
			m_extents.HorizLogicalStartInc(-delta1);
			if (m_extents.HorizLogStart() < m_extents.HorizLogicalMin())
				m_extents.SetHorizLogStart(m_extents.HorizLogicalMin());
			m_extents.HorizLogicalStopInc(delta2);
			if (m_extents.HorizLogStop() > m_extents.HorizLogicalMax())
				m_extents.SetHorizLogStop(m_extents.HorizLogicalMax());
			render();
		}
	}

  /*****************************************************************************
  * FUNCTION     : vertZoomIn
  * PURPOSE      : Zooms in the vertical axis, if an anchor point is used
	*								it will be kept constant as much as possible       
  * EXECUTION    : -                                                         
  * INPUT        :                                                            
  *     Parameter  : bUseAnchor - true if anchor position is to be used
	*     Parameter  : dAnchor - log Y point in axis to keep constant
	*     Parameter  : dFactor - factor to multiply by the current view to get  
	*							   new view (expansion factor)
  *****************************************************************************/
	public void vertZoomIn(boolean bUseAnchor, double dAnchor, double dFactor)
	{
		double delta1 = 0;
		double delta2 = 0;

		// Same arithmetic and zoom limit as horizZoomIn, applied to the vertical axis.
		if (dFactor <= 0) return;

		/*
			Steps :
				1. calculate deltas from either edge to the anchor location
				2. increase each side new length =  x' = x/(dFactor)
				
		*/

		if (!bUseAnchor) {
			delta1 = (m_extents.VertLogicalExtent() / 2 ) * (1 - (1 / dFactor));
			delta2 = delta1;
		} else {
			delta1 = (dAnchor - m_extents.VertLogStart()) * (1 - (1 / dFactor ));
			delta2 = (m_extents.VertLogStop() - dAnchor) * (1 - (1 / dFactor ));
		}

		// limit zoom-in based on zoom factor
		double zf = m_extents.VertLogicalMaxMinExtent() / 
					m_extents.VertLogicalExtent();

		if (zf <= m_extents.VertMaxFactor()) {
			m_extents.VertLogicalStartInc(delta1);
			m_extents.VertLogicalStopInc(-delta2);
			render();
		}
	}

  /*****************************************************************************
  * FUNCTION     : vertZoomOut
  * PURPOSE      : Zooms out on the vertical axis, if an anchor point is used   
	*								the anchor point is kept constant when possible        
  * EXECUTION    : -                                                         
  * INPUT        :                                                            
  *     Parameter  : bUseAnchor - true if anchor position is to be used
	*     Parameter  : dAnchor - log Y point in axis to keep constant
	*     Parameter  : dFactor - factor to multiply by the current view to get  
	*							   new view (expansion factor)
  *****************************************************************************/
	public void vertZoomOut(boolean bUseAnchor, double dAnchor, double dFactor)
	{
		double delta1 = 0;
		double delta2 = 0;

		// Same arithmetic and clamping as horizZoomOut, applied to the vertical axis.
		if (dFactor <= 0) return;

		/*
			Steps :
				1. calculate deltas from either edge to the anchor location
				2. increase each side new length =  x' = x*(dFactor)
				
		*/

		if (!bUseAnchor) {
			delta1 = m_extents.VertLogicalExtent() / 2  * ( dFactor - 1);
			delta2 = delta1;
		} else {
			delta1 = (dAnchor - m_extents.VertLogStart()) * (dFactor - 1);
			delta2 = (m_extents.VertLogStop() - dAnchor) * (dFactor - 1);
		}

		if (m_extents.VertLogStart() != m_extents.VertLogicalMin() ||
			m_extents.VertLogStop() != m_extents.VertLogicalMax()) {
			m_extents.VertLogicalStartInc(-delta1);
			if (m_extents.VertLogStart() < m_extents.VertLogicalMin())
				m_extents.SetVertLogStart(m_extents.VertLogicalMin());
			m_extents.VertLogicalStopInc(delta2);
			if (m_extents.VertLogStop() > m_extents.VertLogicalMax())
				m_extents.SetVertLogStop(m_extents.VertLogicalMax());
			render();
		}

	}

  /*****************************************************************************
  * FUNCTION     : zoomIn
  * PURPOSE      : Zooms into the graph based on the horizontal and vertical factors       
  * EXECUTION    : -                                                         
  * INPUT        :                                                            
  *     Parameter  : bUseHAnchor - true if horz anchor point is to be used
	*     Parameter  : bUseVAnchor - true if vert anchor is to be used
	*     Parameter  : dHAnchor - logical point to remain constant if 
	*                    possible on the horizontal axis
	*     Parameter  : dVAnchor - logical point to remain constant if 
	*                    possible on the vertical axis
	*     Parameter  : dHFactor - horizontal expansion factor
	*     Parameter  : dVFactor - vertical expansion factor
  *****************************************************************************/
	public void zoomIn(boolean bUseHAnchor, boolean bUseVAnchor, double dHAnchor, double dVAnchor, double dHFactor, double dVFactor)
	{
		// m_bRender is false while both axes change. The single render() after restoring it covers
		// both.
		m_bRender = false;
		vertZoomIn(bUseVAnchor,dVAnchor,dVFactor);
		horizZoomIn(bUseHAnchor,dHAnchor,dHFactor);
		m_bRender = true;
		render();
	}


  /*****************************************************************************
  * FUNCTION     : zoomOut
  * PURPOSE      : Zooms out of the graph for all axis's provided          
  * EXECUTION    : -                                                         
  * INPUT        :                                                            
  *     Parameter  : bUseHAnchor - true if anchor position for x-axis is to be used
	*     Parameter  : bUseVAnchor - true if anchor position for y-axis is to be used
	*     Parameter  : dHAnchor - logical point to keep constant for x-axis if possible
	*     Parameter  : dVAnchor - logical point to keep constant for y-axis if possible
	*     Parameter  : dHFactor - factor to multiply by the current view to get  
	*							   new view for x-axis (expansion factor)
	*     Parameter  : dVFactor - factor to multiply by the current view to get  
	*							   new view for y-axis (expansion factor)
  *****************************************************************************/
	public void zoomOut(boolean bUseHAnchor, boolean bUseVAnchor, double dHAnchor, double dVAnchor, double dHFactor, double dVFactor)
	{
		// m_bRender is false while both axes change. The single render() after restoring it covers
		// both.
		m_bRender = false;
		vertZoomOut(bUseVAnchor,dVAnchor,dVFactor);
		horizZoomOut(bUseHAnchor,dHAnchor,dHFactor);
		m_bRender = true;
		render();
	}

  /*****************************************************************************
  * FUNCTION     : zoomFull
  * PURPOSE      : Zooms out to show a full view of the graph as defined
	*								by the logical max and min values    
  * EXECUTION    : -                                                         
  * INPUT        : -                                                            
  *****************************************************************************/

	public void zoomFull()
	{
		// Shows the whole logical range on both axes.
		setLogView(m_extents.HorizLogicalMin(),m_extents.HorizLogicalMax(),
			m_extents.VertLogicalMin(),m_extents.VertLogicalMax());
	}

  /*****************************************************************************
  * FUNCTION     : OnVScroll
  * PURPOSE      : Event Handler for vertical scrollbar value changed            
  * EXECUTION    : -                                                         
  * INPUT        :                                                            
  *     Parameter  : iVal - value of scroll bar object
  *****************************************************************************/
	public void OnVScroll(int iVal)
	{
		long largeChange = m_vScroll.getBlockIncrement();
		long smallChange = m_vScroll.getUnitIncrement();
		long max = m_vScroll.getMaximum();
		double inc = m_vScroll.getInc();
		max -= largeChange;

		// Inverse of the vertical mapping in updateScrollBars. With maximum 1000 and thumb 250, a
		// value of 650 gives 750 - 650 = 100 steps above VertLogicalMin. The result becomes the
		// new view start.
		double dPos = m_extents.VertLogicalMin() + (max - iVal) * inc;
		vertScrollToPos(dPos,GraphScrollBar.stStart);
	}

  /*****************************************************************************
  * FUNCTION     : OnHScroll
  * PURPOSE      : Event Handler for Horizontal scroll bar value changed         
  * EXECUTION    : -                                                         
  * INPUT        :                                                            
  *     Parameter  : iVal - value of scroll bar object
  *****************************************************************************/
	public void OnHScroll(int iVal)
	{
		long largeChange = m_hScroll.getBlockIncrement();
		long smallChange = m_hScroll.getUnitIncrement();
		long max = m_hScroll.getMaximum();
		double inc = m_hScroll.getInc();
		max -= largeChange;

		// The horizontal bar is not inverted. Value 125 with inc 6.4e-7 puts the view start
		// 0.00008 above HorizLogicalMin.
		double dPos = m_extents.HorizLogicalMin() + iVal * inc;
		horizScrollToPos(dPos,GraphScrollBar.stStart);

	}

  /*****************************************************************************
  * FUNCTION     : updateScrollBars
  * PURPOSE      : Updates the values of the scroll bars horz and vert as       
  * 							 	the zoom changes                                       
  * EXECUTION    : -                                                         
  * INPUT        : -                                                            
  *****************************************************************************/
	public void updateScrollBars()
	{
		// Maps the logical view onto the bars. The range 0..getMaximum() stands for the full
		// logical range, and the thumb (block increment) stands for the visible part. With a
		// maximum of 1000, a full range of 0..0.00064 and a view of 0.00008..0.00024: inc = 6.4e-7
		// per step, ratio = 0.25, block = 250, value = 0.00008 / 6.4e-7 = 125.
		double hminmax = m_extents.HorizLogicalMaxMinExtent();
		double vminmax = m_extents.VertLogicalMaxMinExtent();
		int largeChange = 0;
		double ratio = 0;
		double inc = 0;
		int max = 0;

		// Set while the bars are reprogrammed. The adjustment events raised by setBlockIncrement
		// and setValues are then dropped by adjustmentValueChanged. Otherwise they would scroll
		// the view and call render(), which calls this method again.
		m_bIgnoreScroll = true;

		if (m_hScroll != null) {
			// A zero full range would divide by zero in inc and ratio, so that bar keeps its
			// previous settings.
			if ( hminmax != 0) {
				inc = (hminmax / m_hScroll.getMaximum());
				m_hScroll.setInc(inc);

				ratio = m_extents.HorizLogicalExtent() / hminmax;
				largeChange = (int)(ratio * m_hScroll.getMaximum());

				m_hScroll.setBlockIncrement(largeChange);
				max = m_hScroll.getMaximum() - largeChange;

				// The unit step is 1% of the thumb from 100 up, 10% from 10 up, and 1 below that.
				// A thumb of 250 steps by 2, one of 50 by 5, and one of 7 by 1.
				if (largeChange >= 100)
					m_hScroll.setUnitIncrement(largeChange / 100);
				else if (largeChange >= 10)
					m_hScroll.setUnitIncrement(largeChange / 10);
				else
					m_hScroll.setUnitIncrement(1);

				m_hScroll.setValues((int)((m_extents.HorizLogStart() -
					m_extents.HorizLogicalMin()) / inc),
					largeChange,0,m_hScroll.getMaximum());

				// A bar is disabled once its axis already shows the whole logical range, since
				// there is nothing left to scroll to.
				m_hScroll.setEnabled(!m_extents.IsHorizMaxView());
			}
		}
		if (m_vScroll != null) {
			if ( vminmax != 0) {
				inc = (vminmax / m_vScroll.getMaximum());
				m_vScroll.setInc(inc);

				ratio = m_extents.VertLogicalExtent() / vminmax;
				largeChange = (int)(ratio * m_vScroll.getMaximum());

				m_vScroll.setBlockIncrement(largeChange);
				max = m_vScroll.getMaximum() - largeChange;

				if (largeChange >= 100)
					m_vScroll.setUnitIncrement(largeChange / 100);
				else if (largeChange >= 10)
					m_vScroll.setUnitIncrement(largeChange / 10);
				else
					m_vScroll.setUnitIncrement(1);

				// The vertical bar runs inverted, so value 0 is the top of the logical range. With
				// maximum 1000, thumb 250 and the view starting 100 steps above the minimum, the
				// value is (1000 - 250) - 100 = 650. OnVScroll undoes this.
				m_vScroll.setValues((int)(max - (m_extents.VertLogStart() -
					m_extents.VertLogicalMin()) / inc),
					largeChange,0,m_vScroll.getMaximum()	);

				if (m_extents.IsVertMaxView()) {
					m_vScroll.setEnabled(false);
				} else {
					m_vScroll.setEnabled(true);
				}
			}
		}

		// The zoom-full button is enabled only while at least one axis is zoomed in. It needs both
		// bars present to decide.
		if (m_hScroll != null && m_vScroll != null && m_btnZoomFull != null)
			m_btnZoomFull.setEnabled(m_hScroll.isEnabled() || m_vScroll.isEnabled() );


		// Cleared here even when called from inside adjustmentValueChanged, which clears it again
		// after its handler returns.
		m_bIgnoreScroll = false;
	}

  /*****************************************************************************
  * FUNCTION     : horizScrollToPos
  * PURPOSE      :  Scrolls to the given horizontal position                    
  * EXECUTION    : -                                                         
  * INPUT        :                                                            
  *     Parameter  : dPos - point to center around unless scroll position
	*                     determines otherwise
	*     Parameter  : nType  - type of center to use, start (0) or stop (2). otherwise
	*                           center will be used for actual center location           
  *****************************************************************************/
	public void horizScrollToPos(double dPos, int nType)
	{
		// The visible width is captured first and restored at the end, so only the position of the
		// view changes.
		double extent = m_extents.HorizLogicalExtent();
		double pos = m_extents.HorizLogStart();

		switch(nType) {
			case GraphScrollBar.stStart:
				m_extents.SetHorizLogStart(dPos);
				break;

			case GraphScrollBar.stStop:
				m_extents.SetHorizLogStart(dPos - extent);
				break;

			default:
				// The default type centres the view on dPos.
				m_extents.SetHorizLogStart(dPos - extent / 2.0);
				break;
		}

		// The start is clamped to the logical range. With min 0, max 100, width 30 and a centre of
		// 95, the start of 80 is pulled back to 70 so the view is 70..100.
		if (m_extents.HorizLogStart() < m_extents.HorizLogicalMin())
			m_extents.SetHorizLogStart(m_extents.HorizLogicalMin());
		else if (m_extents.HorizLogStart() + extent > m_extents.HorizLogicalMax())
			m_extents.SetHorizLogStart(m_extents.HorizLogicalMax() - extent);

		m_extents.SetHorizLogStop(m_extents.HorizLogStart() + extent);
		if (m_extents.HorizLogStop() > m_extents.HorizLogicalMax())
			m_extents.SetHorizLogStop(m_extents.HorizLogicalMax());

		render();
	}

  /*****************************************************************************
  * FUNCTION     : vertScrollToPos
  * PURPOSE      :  Scrolls to the given vertical position                                                 
  * EXECUTION    : -                                                         
  * INPUT        :                                                            
  *     Parameter  : dPos - point to center around unless scroll position
	*                     determines otherwise
	*     Parameter  : nType  - type of center to use, start (0) or stop (2). otherwise
	*                           center will be used for actual center location           
  *****************************************************************************/
	public void vertScrollToPos(double dPos, int nType)
	{
		// Same rules as horizScrollToPos, applied to the vertical axis.
		double extent = m_extents.VertLogicalExtent();
		double pos = m_extents.VertLogStart();

		switch(nType) {
			case GraphScrollBar.stStart:
				m_extents.SetVertLogStart(dPos);
				break;

			case GraphScrollBar.stStop:
				m_extents.SetVertLogStart(dPos - extent);
				break;

			default:
				m_extents.SetVertLogStart(dPos - extent / 2.0);
				break;
		}

		if (m_extents.VertLogStart() < m_extents.VertLogicalMin())
			m_extents.SetVertLogStart(m_extents.VertLogicalMin());
		else if (m_extents.VertLogStart() + extent > m_extents.VertLogicalMax())
			m_extents.SetVertLogStart(m_extents.VertLogicalMax() - extent);

		m_extents.SetVertLogStop(m_extents.VertLogStart() + extent);	
		if (m_extents.VertLogStop() > m_extents.VertLogicalMax())
			m_extents.SetVertLogStop(m_extents.VertLogicalMax());

		render();
	}


  /*****************************************************************************
  * FUNCTION     : scrollToPos
  * PURPOSE      :  Scrolls to the given xy position approximately                 
  * EXECUTION    : -                                                         
  * INPUT        :                                                            
  *     Parameter  : dLogicalX - Logical point to center around horizontally
  *     Parameter  : dLogicalY - Logical point to center around vertically
	*     Parameter  : nXType -  Type of horiz. center to use (start, stop, centered)
	*     Parameter  : nYType -  Type of vert. center to use (start, stop, centered)
  *****************************************************************************/
	public void scrollToPos(double dLogicalX, double dLogicalY, int nXType, int nYType)
	{
		// Both axes move with m_bRender false, and one render() follows for the pair.
		m_bRender = false;
		horizScrollToPos(dLogicalX,nXType);
		vertScrollToPos(dLogicalY,nYType);
		m_bRender = true;
		render();
	}

  /*****************************************************************************
  * FUNCTION     : scrollHoriz
  * PURPOSE      : 	Scroll thru the varying extents of the horizontal axis   
	*								by the given delta                               
  * EXECUTION    : -                                                         
  * INPUT        : -                                                            
  *****************************************************************************/
	public void scrollHoriz(double dAmount)
	{
		m_extents.ScrollHoriz(dAmount);
		render();
	}

  /*****************************************************************************
  * FUNCTION     : scrollVert
  * PURPOSE      : 	Scroll thru the varying extents of the vertical axis     
	*								by the given delta          
  * EXECUTION    : -                                                         
  * INPUT        : -                                                            
  *****************************************************************************/
	public void scrollVert(double dAmount)
	{
		m_extents.ScrollVert(dAmount);
		render();
	}


  /*****************************************************************************
  * FUNCTION     : mousePressed
  * PURPOSE      : Event handler for mouse button being pressed                 
  * EXECUTION    : -                                                         
  * INPUT        :                                                            
  *     Parameter  : e - mouse event
  *****************************************************************************/
	// mouse events
	public void mousePressed(MouseEvent e)
	{
		boolean bFoundCom = false;

		int xPos = e.getX();
		int yPos = e.getY();

		/*
			check if left button is pressed
				if so 
					set movingobject and start rubber band sel
			if movable - if so set moving to true and set moveObject 
		*/

		// left button
		if ( ( e.getModifiers() & InputEvent.BUTTON1_MASK ) != 0 ) {
			
			// Components are hit-tested in m_listObjects order, and the first movable one under
			// the pointer is grabbed. Every other selected component is deselected, including
			// later hits, except waveforms, which keep their selection.
			int iSize = m_listObjects.size();

			for (int i = 0; i < iSize; i++) {
				GGraphComponent val = (GGraphComponent)m_listObjects.get(i);
				if (val.hitTest(xPos,yPos) && val.getMovable() && !bFoundCom) {
					if ( val instanceof GLsaMarker )
					{
						GLsaMarker m = (GLsaMarker)val;
						// The grab offset keeps the component from jumping to the pointer when
						// moveTo runs during the drag. For an LSA marker whose active element is
						// aeRight, the offset is taken from getX() plus getHorizDistance().
						if ( m.getActiveElement() == GLsaMarker.aeRight )
							m_mouseDX = xPos - val.getX() - m.getHorizDistance();
						else
							m_mouseDX = xPos - val.getX() ;
					}
					else
						m_mouseDX = xPos - val.getX() ;
					m_mouseDY = yPos - val.getY();
					val.setMoving(true);
					val.setSelected(true);
					m_movingObject  = val;
					bFoundCom = true;
				} else {
					if (val.getSelected() && !(val instanceof GWaveform))
						val.setSelected(false);
				}
			}

			// A rubber-band box starts only when no component was grabbed and area select is
			// enabled. It begins as a zero-size box at the press point.
			if (!bFoundCom) {
				if (m_bAreaSelEnabled) {
					RECT rc = new RECT();
					rc.right = xPos;
					rc.left = xPos;
					rc.top = yPos;
					rc.bottom = yPos;
					m_area.init(true,rc);
					m_area.paint(getGraphics(),xPos,yPos,false);
				}
			}

		}		
	}

  /*****************************************************************************
  * FUNCTION     : mouseReleased
  * PURPOSE      : Event handler for mouse button being released                
  * EXECUTION    : -                                                         
  * INPUT        :                                                            
  *     Parameter  : e - mouse event
  *****************************************************************************/
	public void mouseReleased(MouseEvent e)
	{

		// left button
		if ( ( e.getModifiers() & InputEvent.BUTTON1_MASK ) != 0 ) {
			// Any component drag ends when the left button is released.
			if (m_movingObject != null) {
				m_movingObject.setMoving(false);
				m_movingObject = null;
			}

			// end rubber band selection mode if currently active	 
			if (m_area.init()) {
				m_area.paint(getGraphics(),0,0,true);
				m_area.close();
				m_area.setInit(false);
				
        RECT bound = m_area.getBound();
        int boundLeft   = bound.left;
        int boundRight  = bound.right;
        int boundTop    = bound.top;
        int boundBottom = bound.bottom;
        
        // Both sides must strictly exceed the minimums. With the default of 25, a 26 x 26 box
        // zooms and a 25 x 40 box does not.
        boolean physicalLimitPassed = ( boundRight  - boundLeft > areaSelectMinWidth ) && 
                                      ( boundBottom - boundTop  > areaSelectMinHeight) ;

        if( physicalLimitPassed ){
        
				  double hstart = m_extents.HorizDPtoLP(boundLeft);
				  double hstop = m_extents.HorizDPtoLP(boundRight);
				
				  // Screen y grows downward, so the top edge gives the logical stop and the bottom
				  // edge gives the start.
				  double vstop = m_extents.VertDPtoLP(boundTop);
				  double vstart = m_extents.VertDPtoLP(boundBottom);

          	double logStartX,logStopX,logStartY,logStopY;

				  // The view as it was before this zoom, kept for the zoom stack.
				  logStartX = m_extents.m_Horizontal.m_lfLogicalStart;
				  logStopX =  m_extents.m_Horizontal.m_lfLogicalStop;
				  logStartY = m_extents.m_Vertical.m_lfLogicalStart;
				  logStopY = m_extents.m_Vertical.m_lfLogicalStop;
          
				  boolean brender = false;
          
				  // Each axis is zoomed on its own. A zero span is skipped to avoid dividing by
				  // it, and the zoom applies only if full range over new span stays within that
				  // axis's max factor. For example, full 1000 over a box of 50 gives 20, which a
				  // limit of 10 refuses, while the other axis may still change.
				  if (hstop - hstart != 0 ) {
					  if (m_extents.HorizLogicalMaxMinExtent() / (hstop - hstart) <= m_extents.m_Horizontal.m_lfMaxFactor) {
						  m_extents.m_Horizontal.m_lfLogicalStart = hstart;
						  m_extents.m_Horizontal.m_lfLogicalStop = hstop;
						  brender = true;
					  }
				  }

				  if (vstop - vstart != 0 ) {
					  if (m_extents.VertLogicalMaxMinExtent() / (vstop - vstart) <= m_extents.m_Vertical.m_lfMaxFactor) {
						  m_extents.m_Vertical.m_lfLogicalStart = vstart;
						  m_extents.m_Vertical.m_lfLogicalStop = vstop;
						  brender = true;
					  }
				  }

          // The old view is pushed only when at least one axis changed and only if a zoom stack
          // has been set.
          if (brender) {
            if (zoomStack != null)
							 zoomStack.push(logStartX,logStopX,logStartY,logStopY);
					  render();
				  }
        }
			}
		}
	}
  
  /*****************************************************************************
  * FUNCTION     : getMovingObject
  * PURPOSE      : Returns component that is being dragged by the mouse
  * EXECUTION    : -                                                         
  * INPUT        :                                                            
  *****************************************************************************/
	public GGraphComponent getMovingObject()
	{
		return m_movingObject;
	}
  
  /*****************************************************************************
  * FUNCTION     : setZoomStack
  * PURPOSE      : Sets the zoom stack object used for rubber band zooming       
  * EXECUTION    : -                                                         
  * INPUT        :                                                            
  *     Parameter  : stack - zoom stack to use
  *****************************************************************************/   
  public void setZoomStack(ZoomStack stack)
  {
		zoomStack = stack;
  }
  
  /*****************************************************************************
  * FUNCTION     : getZoomStack
  * PURPOSE      : Returns the zoom stack  
  * EXECUTION    : -                                                         
  * INPUT        : - 
  *****************************************************************************/   
  public ZoomStack getZoomStack()
  {
		return zoomStack;
  }
  
  /*****************************************************************************
  * FUNCTION     : mouseDragged
  * PURPOSE      : Event handler for mouse being dragged
  * EXECUTION    : -                                                         
  * INPUT        :                                                            
  *     Parameter  : e - mouse event
  *****************************************************************************/
	public void mouseDragged(MouseEvent e)
	{
		int xPos = e.getX();
		int yPos = e.getY();
	
		int origX = xPos;
		int origY = yPos;


		// The position is clamped to the view so a dragged component cannot leave the graph area.
		// The unclamped position is kept in origX/origY for the cancel test.
		if (xPos < m_viewrc.left)
			xPos = m_viewrc.left;
		else if (xPos > m_viewrc.right)
			xPos = m_viewrc.right;
		if (yPos < m_viewrc.top)
			yPos = m_viewrc.top;
		else if (yPos > m_viewrc.bottom)
			yPos = m_viewrc.bottom;

		if (m_movingObject != null) {
			if (m_movingObject.getMoving())
				m_movingObject.moveTo(xPos - m_mouseDX,yPos - m_mouseDY);
		}

		if (m_area.init()) {
			//DRAG THE BAND IF WITHIN CANCEL MARGINS
			RECT rc = new RECT(m_rc);
			// The cancel test uses the whole control plus the margin. For a control spanning
			// 0..700 with margin 16, the box survives from -16 to 716 and is cancelled beyond
			// that.
			if (	origX >= rc.left   - m_iCancelMargin && origX <= rc.right  + m_iCancelMargin &&
						origY >= rc.top    - m_iCancelMargin && origY <= rc.bottom + m_iCancelMargin) {
				Graphics g = getGraphics();
				m_area.paint(g,xPos,yPos,true);
				m_area.paint(g,xPos,yPos,false);
				g.dispose();
			} else {
				m_area.paint(getGraphics(),0,0,true);
				m_area.close();
				m_area.init(false);
			}
		}
		fireGraphMouseMoved(xPos,yPos,0,0);
	}

  /*****************************************************************************
  * FUNCTION     : mouseMoved
  * PURPOSE      : Event Handler for mouse move                                 
  * EXECUTION    : -                                                         
  * INPUT        :                                                            
  *     Parameter  : e - mouse event
  *****************************************************************************/
	public void mouseMoved(MouseEvent e)
	{
		int xPos = e.getX();
		int yPos = e.getY();

		// The cursor follows the first movable component under the pointer, otherwise the default
		// cursor. With no components at all, it is left unchanged.
		for (int i = 0; i < m_listObjects.size(); i++) {
			GGraphComponent val = (GGraphComponent)m_listObjects.get(i);
			if (val.hitTest(xPos,yPos) && val.getMovable()) {
				setCursor(val.getCursor());
				break;
			} else {
				setCursor(m_defCursor);
			}
		}

		// Listeners get both the pixel and the logical coordinates of the pointer.
		fireGraphMouseMoved(xPos,yPos,m_extents.HorizDPtoLP(xPos),m_extents.VertDPtoLP(yPos));
	}

  /*****************************************************************************
  * FUNCTION     : mouseClicked
  * PURPOSE      : Event handler for mouse being clicked                        
  * EXECUTION    : -                                                         
  * INPUT        :                                                            
  *     Parameter  : e - mouse event
  *****************************************************************************/
	public void mouseClicked(MouseEvent e){}

  /*****************************************************************************
  * FUNCTION     : mouseEntered
  * PURPOSE      : Event Handler for mouse entering control                     
  * EXECUTION    : -                                                         
  * INPUT        :                                                            
  *     Parameter  : e - mouse event
  *****************************************************************************/
	public void mouseEntered(MouseEvent e){}

  /*****************************************************************************
  * FUNCTION     : mouseExited
  * PURPOSE      : Event Handler for mouse exit control                         
  * EXECUTION    : -                                                         
  * INPUT        :                                                            
  *     Parameter  : e - mouse event
  *****************************************************************************/
	public void mouseExited(MouseEvent e){}

	// focus events
  	
  /*****************************************************************************
  * FUNCTION     : focusGained
  * PURPOSE      : Event Handler for gaining Focus                              
  * EXECUTION    : -                                                         
  * INPUT        :                                                            
  *     Parameter  : e - focus event
  *****************************************************************************/	
  public void focusGained(FocusEvent e)
	{
		repaintGraph();
	}

  /*****************************************************************************
  * FUNCTION     : focusLost
  * PURPOSE      : Handles losing focus event                                   
  * EXECUTION    : -                                                         
  * INPUT        :                                                            
  *     Parameter  : e - focus event
  *****************************************************************************/
	public void focusLost(FocusEvent e)
	{
		repaintGraph();
	}

  /*****************************************************************************
  * FUNCTION     : keyPressed
  * PURPOSE      : Event handler for key being pressed                          
  * EXECUTION    : -                                                         
  * INPUT        :                                                            
  *     Parameter  : e - key event
  *****************************************************************************/
	public void keyPressed(KeyEvent e)
	{
		int kc = e.getKeyCode();
		// Modifiers travel as the text from KeyEvent.getKeyModifiersText, not as a bit mask.
		String kmod = KeyEvent.getKeyModifiersText(e.getModifiers());
    fireGraphKeyDown(kc,kmod);
	}

  /*****************************************************************************
  * FUNCTION     : keyReleased
  * PURPOSE      : Event handler for key being released                         
  * EXECUTION    : -                                                         
  * INPUT        :                                                            
  *     Parameter  : e - key event
  *****************************************************************************/
	public void keyReleased(KeyEvent e)
	{
		int kc = e.getKeyCode();
		String kmod = KeyEvent.getKeyModifiersText(e.getModifiers());
    fireGraphKeyUp(kc,kmod);
	}

  /*****************************************************************************
  * FUNCTION     : keyTyped
  * PURPOSE      : Event handler for key being typed                            
  * EXECUTION    : -                                                         
  * INPUT        :                                                            
  *     Parameter  : e - key event
  *****************************************************************************/
	public void keyTyped(KeyEvent e)
	{
		char key = e.getKeyChar();

		// Either case of z shows the full logical range, like zoomFull.
		if (key == 'z' || key == 'Z') {
			m_extents.SetLogicalView(m_extents.HorizLogicalMin(),m_extents.HorizLogicalMax(),
				m_extents.VertLogicalMin(),m_extents.VertLogicalMax());
			render();
		}
	}

  /*****************************************************************************
  * FUNCTION     : adjustmentValueChanged
  * PURPOSE      : Event handler for Scrollbar value change                     
  * EXECUTION    : -                                                         
  * INPUT        :                                                            
  *     Parameter  : e - scrollbar event
  *****************************************************************************/
	public void adjustmentValueChanged(AdjustmentEvent e)
	{
		// The flag blocks re-entry: OnHScroll and OnVScroll end in render(), whose
		// updateScrollBars raises further adjustment events on these bars. Any source other than
		// the horizontal bar is handled as the vertical one.
		if (!m_bIgnoreScroll) {
			m_bIgnoreScroll = true;
			Object o = e.getSource();
			if (o == m_hScroll) {
				OnHScroll(e.getValue());
			} else {
				OnVScroll(e.getValue());
			}
			m_bIgnoreScroll = false;
		}
	}

  /*****************************************************************************
  * FUNCTION     : actionPerformed
  * PURPOSE      : Event handler when button is pressed                         
  * EXECUTION    : -                                                         
  * INPUT        :                                                            
  *     Parameter  : e - button event
  *****************************************************************************/
	public void actionPerformed(ActionEvent e)
	{
		// Only the zoom-full button is registered with this listener, so every action means zoom
		// full.
		zoomFull();
	}

  /*****************************************************************************
  * FUNCTION     : wfmChanged
  * PURPOSE      : Event handler for waveform being changed                     
  * EXECUTION    : -                                                         
  * INPUT        :                                                            
  *     Parameter  : e - waveform event 
  *****************************************************************************/
	public void wfmChanged(WaveformEvent e)
	{
		repaintGraph();
	}

  /*****************************************************************************
  * FUNCTION     : wfmPrePaint
  * PURPOSE      : Event handler for waveform getting ready to paint            
  * EXECUTION    : -                                                         
  * INPUT        :                                                            
  *     Parameter  : e - waveform event
  *****************************************************************************/
	public void wfmPrePaint(WaveformEvent e)
	{
	}

  /*****************************************************************************
  * FUNCTION     : wfmPostPaint
  * PURPOSE      : Event handler for waveform done with paint                   
  * EXECUTION    : -                                                         
  * INPUT        : 
  *     Parameter  : e - waveform event 
  *****************************************************************************/
	public void wfmPostPaint(WaveformEvent e)
	{
	}

  /*****************************************************************************
  * FUNCTION     : wfmSelected
  * PURPOSE      : Sets the currently selected waveform                                                
  * EXECUTION    : -                                                         
  * INPUT        :                                                            
  *     Parameter  : e - waveform event
  *****************************************************************************/

  public void wfmSelected(WaveformEvent e)
	{
		// Records the id that getSelectedWaveform looks up.
		m_iSelectedWfm = e.getObjID();
		repaintGraph();
	}

	public void wfmDataChanged(WaveformEvent e)
	{
  	GWaveform wfm = (GWaveform)e.getSource();
		// A waveform whose data changed is re-rendered against the shared extents.
		wfm.render(m_extents);
	}
	
	public void wfmRendered(WaveformEvent e)
	{
		repaintGraph();
  }

  public void markerChanged(MarkerEvent e)
	{
		repaintGraph();
	}

	// marker events
	public void markerPrePaint(MarkerEvent e)
	{}

	public void markerPostPaint(MarkerEvent e)
	{}

	public void markerSelected(MarkerEvent e)
	{
		// The event id must name a marker in the component map. It becomes the single active
		// listed marker.
		GMarker marker = (GMarker)getGraphComponent( e.getObjID() );
		setActiveMarker(marker);
		repaintGraph();
	}

	public void markerMoved( MarkerEvent e )
	{
		// Repaints only the area the marker and its label can cover, not the whole graph.
		// getClipArea must return a Rectangle for the casts below.
		GMarker m = ((GMarker)e.getSource());
		Rectangle2D r = m.getClipArea();

		if(m.m_label == null)
		{
			repaint((Rectangle)r);
		}
		else
		{
			Rectangle2D lr = m.m_label.getClipArea();

			Rectangle2D totalRectangle = new Rectangle(0, 0, 0, 0);

			if(m.getMarkerType() == GMarker.mtVertical)
			{
						// For a vertical marker, the area widens by the label width plus offset on
						// both sides. Clip x 100, width 3, label width 40 and offset 5 give x 60
						// and width 93.
						totalRectangle.setRect(r.getX() - lr.getWidth(),
						r.getY(),
						r.getWidth() + 2 * (lr.getWidth() + m.m_label.m_ihOffset),
						r.getHeight());
			}
			else
			{
						if(m.getMarkerType() == GMarker.mtHorizontal)
						{
							// For a horizontal marker, the area grows by the label height above
							// and below. Other marker types leave the rectangle empty.
							totalRectangle.setRect(r.getX(),
							r.getY() - lr.getHeight(),
							r.getWidth(),
							r.getHeight() + 2 * lr.getHeight());
						}
			}

			repaint((Rectangle)totalRectangle);
		}
	}


	public void markerMovedTo( MarkerEvent e )
	{
		markerMoved( e );
	}

	public void markerActivated( MarkerEvent e )
	{
		repaintGraph();
	}

	public void labelChanged(LabelEvent e)
	{
		repaintGraph();
	}
	
	public void labelPrePaint(LabelEvent e)
	{}

	public void labelPostPaint(LabelEvent e)
	{}

	public void labelSelected(LabelEvent e)
	{
		repaintGraph();
	}

	public void labelMoved(LabelEvent e)
	{
		repaintGraph();
	}

	public void axisChanged(AxisEvent e)
	{
		repaintGraph();
	}

	public void axisPrePaint(AxisEvent e)
	{}

	public void axisPostPaint(AxisEvent e)
	{}

	public void gridChanged(GridEvent e)
	{
		repaintGraph();
	}

	public void gridPrePaint(GridEvent e)
	{}

	public void gridPostPaint(GridEvent e)
	{}

	public void zoomIn(ZoomEvent e)
	{
		// Zoom events come from the Zoom object set with setZoom and are routed to the matching
		// public method.
		zoomIn(e.getUseHAnchor(),e.getUseVAnchor(),e.getHAnchor(),e.getVAnchor(),
			e.getHFactor(),e.getVFactor());
	}

	public void zoomOut(ZoomEvent e)
	{
		zoomOut(e.getUseHAnchor(),e.getUseVAnchor(),e.getHAnchor(),e.getVAnchor(),
			e.getHFactor(),e.getVFactor());
	}

	public void horizZoomIn(ZoomEvent e)
	{
		horizZoomIn(e.getUseHAnchor(),e.getHAnchor(),e.getHFactor());
	}

	public void horizZoomOut(ZoomEvent e)
	{
		horizZoomOut(e.getUseHAnchor(),e.getHAnchor(),e.getHFactor());
	}

	public void vertZoomIn(ZoomEvent e)
	{
		vertZoomIn(e.getUseVAnchor(),e.getVAnchor(),e.getVFactor());
	}

	public void vertZoomOut(ZoomEvent e)
	{
		vertZoomOut(e.getUseVAnchor(),e.getVAnchor(),e.getVFactor());
	}

	public void zoomFull(ZoomEvent e)
	{
		zoomFull();
	}

	public void viewBoxChanged(OverviewEvent e)
	{
		// The overview reports its box start. It becomes the new view start on both axes.
		scrollToPos(e.getXStart(),e.getYStart(),GraphScrollBar.stStart,GraphScrollBar.stStart);
	}

	public void prePaint(OverviewEvent e)
	{}

	public void postPaint(OverviewEvent e)
	{}

  /**
  * Sets the minimum width of the AreaSelect box. If the user selects a
  * region with its width greater than this parameter, the view is zoomed
  * to the selected region.
  * @param minWidth the minimum pixel count a selectable AreaSelect box should have
  *
  */   

  public void setAreaSelectMinWidth(int minWidth){
    // Negative values become 0, after which any box wider than zero pixels zooms.
    areaSelectMinWidth = Math.max(minWidth,0);
  }
  
 /**
  * Sets the minimum height of the AreaSelect box. If the user selects a
  * region with its height greater than this parameter, the view is zoomed
  * to the selected region.
  * @param minHeight the minimum pixel count a selectable AreaSelect box should have
  *
  */   
  public void setAreaSelectMinHeight(int minHeight){
    areaSelectMinHeight = Math.max(minHeight,0);
  }
  
 /**
  * Gets the minimum width of the AreaSelect box. If the user selects a
  * region with its width greater than this value, the view is zoomed
  * to the selected region.
  * @return the minimum pixel count value that a selectable AreaSelect box should have
  *
  */   
  public int getAreaSelectMinWidth(){
    return areaSelectMinWidth;
  }
  
 /**
  * Gets the minimum height of the AreaSelect box. If the user selects a
  * region with its height greater than this value, the view is zoomed
  * to the selected region.
  * @return the minimum pixel count value that a selectable AreaSelect box should have
  *
  */    
  public int getAreaSelectMinHeight(){
    return areaSelectMinHeight;
  }

	// main test function
	static class TestFrame extends JFrame implements ActionListener,KeyListener,
		GraphControlListener,MarkerListener,RendererListener
	{

/**
 * 6400 samples are read from the log file.
 */
private static final int DATA_SIZE = 256 * 25;

		private GraphControl gc;
		private Overview ovr;
		private GRenderer rdr;
		private int wfmid = -1;
		private boolean bRendForOvr;
		private InputStream fin;
		private GraphDebug gd = new GraphDebug(true);
		private JButton btn1;
		private JLabel lbl1,lbl2,lbl3;


		public TestFrame()
		{
			super("GraphControl.java Test Driver");
			setBackground(Color.cyan);
			setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			Container contentPane = getContentPane();
			contentPane.setLayout(new BorderLayout());
			addKeyListener(this);

			btn1 = new JButton("Zoom Full");
			contentPane.add(btn1,BorderLayout.SOUTH);
			btn1.addActionListener(this);

			JPanel labelPanel = new JPanel(new GridLayout(1,3));
			contentPane.add(labelPanel,BorderLayout.NORTH);
			lbl1 = new JLabel("X and Y");
			labelPanel.add(lbl1);
			lbl2 = new JLabel("X and Y");
			labelPanel.add(lbl2);
			lbl3 = new JLabel("X and Y");
			labelPanel.add(lbl3);


			gc = new GraphControl();
			contentPane.add(gc,BorderLayout.CENTER);
			gc.setGraphDebug(gd);
			gc.setBackground(Color.darkGray);
			gc.addGraphControlListener(this);
			gc.setLogMinMax(0,0.00064,-30000,30000);	// Timescale in units of 1 clk = .1us
			gc.setLogView(0,0.00064,-30000,30000);	// Timescale in units of 1 clk = .1us
			ovr = gc.addOverview();

			gc.setSize(700,500);


			GMarker mkr1 = gc.addMarker(20,0);
			GMarker mkr2 = gc.addMarker(30,0);
			mkr2.setLineStyle(GGraphComponent.lsDash);
			mkr1.addMarkerListener(this);

			rdr = new GRenderer();
			rdr.addRendererListener(this);

int[] d = new int[DATA_SIZE];
loadData("bcread.log",d,DATA_SIZE);	
			GWaveform wfm = gc.addWaveform(GWaveform.ptMinMax);
			wfmid = wfm.getId();
			rdr.setId(wfmid);
			// The renderer holds the raw samples and fills the waveform through renderComplete;
			// wfmid ties its results to this waveform.
			rdr.updateData(d,DATA_SIZE,1.0e-7,0.0);

			double[] dd = {0.00008,-10000,0.00016,10000};

			GWaveform wfm2 = gc.addWaveform(dd,2,2);
			wfm2.setColor(Color.orange);
	
	
			GHorizontalAxis haxis = (GHorizontalAxis)gc.addAxis(GAxis.HORIZ_AXIS);
			GVerticalAxis vaxis = (GVerticalAxis)gc.addAxis(GAxis.VERT_AXIS);
			haxis.setFactor(100000.0);
			vaxis.setFactor(0.001);
			haxis.setLabelOppAxis(false);
			vaxis.setLabelOppAxis(false);
			haxis.setShowAxis(true);
			vaxis.setShowAxis(true);
			haxis.setLabelingStyle(GAxis.alClassicXY);
			vaxis.setLabelingStyle(GAxis.alClassicXY);

			GLabel lbl1 = gc.addLabel("My Label",150,50);
			GLabel lbl2 = gc.addLabel("Locked Label",150,150);
			lbl1.setLocked(false);
			lbl2.setLocked(true);

			GGrid grid = gc.addGrid();
			grid.setOnlyInter(true);

			GPlusMarker mkr = new GPlusMarker();
			mkr.setExtents(gc.getExtents());
			gc.addGraphComponent(mkr);
			mkr.addMarkerListener(gc);
			mkr.addMarkerListener(this);

			GUpEventMarker umkr = new GUpEventMarker();
			umkr.setExtents(gc.getExtents());
			gc.addGraphComponent(umkr);
			umkr.addMarkerListener(gc);
			umkr.addMarkerListener(this);
			umkr.setColor(Color.cyan);
			umkr.moveTo(150,100);

			GHorizMarker hmkr = new GHorizMarker();
			hmkr.setExtents(gc.getExtents());
			gc.addGraphComponent(hmkr);
			hmkr.addMarkerListener(gc);
			hmkr.addMarkerListener(this);
			hmkr.setColor(Color.magenta);
			hmkr.moveTo(0,200);

			GPlusMarker hmkrx = new GPlusMarker();
			hmkrx.setExtents(gc.getExtents());
			gc.addGraphComponent(hmkrx);
			hmkrx.addMarkerListener(gc);
			hmkrx.addMarkerListener(this);
			hmkrx.setColor(Color.green);
			hmkrx.moveTo(0,230);

			Iterator it = gc.getMarkers().values().iterator();
			while (it.hasNext()) {
				gd.print(String.valueOf(	((GGraphComponent)it.next()).getId()));
			}


			wfm2.clear();

		}

		public void actionPerformed(ActionEvent event)
		{
			if (event.getSource() == btn1)
				gc.getZoom().zoomFull();
		}

		public void graphViewChanged(GraphControlEvent e)
		{
			// Only full view changes (ID 1) re-render. wfmid stays -1 until the waveform exists,
			// so events raised during setup are skipped.
			if (wfmid != -1) {
				bRendForOvr = false;
				rdr.render(wfmid,gc.getExtents().m_Horizontal.m_iPixelStart,
					gc.getExtents().m_Vertical.m_iPixelStop,
					gc.getExtents().m_Horizontal.m_iPixelStop,
					gc.getExtents().m_Vertical.m_iPixelStart,
					gc.getExtents().m_Horizontal.m_lfLogicalStart,
					gc.getExtents().m_Vertical.m_lfLogicalStart,
					gc.getExtents().m_Horizontal.m_lfLogicalStop,
					gc.getExtents().m_Vertical.m_lfLogicalStop);
			}
		}

		public void graphViewChangedNoRdr(GraphControlEvent e)
		{}

		public void graphPrePaint(GraphControlEvent e)
		{}

		public void graphPostPaint(GraphControlEvent e)
		{}

		public void graphMouseMoved(GraphControlEvent e)
		{
			lbl1.setText(String.valueOf(e.getX()) + " " +
				String.valueOf(e.getY()));
		}

		public void graphKeyDown(GraphControlEvent e)
		{}

		public void graphKeyUp(GraphControlEvent e)
		{}

		public void markerChanged(MarkerEvent e)
		{}
	
		// marker events
		public void markerPrePaint(MarkerEvent e)
		{}

		public void markerPostPaint(MarkerEvent e)
		{}

		public void markerSelected(MarkerEvent e)
		{}

		public void markerMoved(MarkerEvent e)
		{
			NumberFormat nf = NumberFormat.getNumberInstance();
			nf.setMaximumFractionDigits(2);
			String x = nf.format(e.getLogicalX() * gc.getAxis(GAxis.HORIZ_AXIS).getFactor());
			String y = nf.format(e.getLogicalY() * gc.getAxis(GAxis.VERT_AXIS).getFactor());
			lbl2.setText(x + " " + y);

			GWaveform w = gc.getSelectedWaveform();
			if (w != null) {
				y = nf.format(w.getValueAt(e.getX(),false) * gc.getAxis(GAxis.VERT_AXIS).getFactor());
				lbl3.setText(y);
			}
		}

		public void markerMovedTo(MarkerEvent e)
		{}

		public void markerActivated(MarkerEvent e)
		{}
	
		// renderer events
		public void dataChanged(RendererEvent e)
		{
			// bRendForOvr tells renderComplete whether a result is for the main graph or the
			// overview. The main graph is rendered first.
			bRendForOvr = false;
			rdr.render(e.getWfmId(),gc.getExtents().m_Horizontal.m_iPixelStart,
				gc.getExtents().m_Vertical.m_iPixelStop,
				gc.getExtents().m_Horizontal.m_iPixelStop,
				gc.getExtents().m_Vertical.m_iPixelStart,
				gc.getExtents().m_Horizontal.m_lfLogicalStart,
				gc.getExtents().m_Vertical.m_lfLogicalStart,
				gc.getExtents().m_Horizontal.m_lfLogicalStop,
				gc.getExtents().m_Vertical.m_lfLogicalStop);
			bRendForOvr = true;
			rdr.render(e.getWfmId(),ovr.getExtents().m_Horizontal.m_iPixelStart,
				ovr.getExtents().m_Vertical.m_iPixelStop,
				ovr.getExtents().m_Horizontal.m_iPixelStop,
				ovr.getExtents().m_Vertical.m_iPixelStart,
				ovr.getExtents().m_Horizontal.m_lfLogicalStart,
				ovr.getExtents().m_Vertical.m_lfLogicalStart,
				ovr.getExtents().m_Horizontal.m_lfLogicalStop,
				ovr.getExtents().m_Vertical.m_lfLogicalStop);
		}
	
		public void renderComplete(RendererEvent e)
		{
			GWaveform w;
			if (bRendForOvr)
				w = (GWaveform)ovr.getGraphComponent(e.getWfmId());
			else
				w = (GWaveform)gc.getGraphComponent(e.getWfmId());
			w.updateData(rdr.getWaveform().wfmMin,rdr.getWaveform().wfmMax,
				rdr.getWaveform().wfmActual,
				rdr.getWaveform().cElems);
		}

		public void keyPressed(KeyEvent ke)
		{}
	
		public void keyReleased(KeyEvent ke)
		{}

		public void keyTyped(KeyEvent ke)
		{
			// e and q zoom in and out by 2 on both axes, z zooms full, and a/d and w/s scroll by
			// one axis division. The lower and upper case of o, h, v, b, t and r turn the layout
			// options off and on.
			char key = ke.getKeyChar();
			if (key == 'e' || key == 'E') {
				gc.getZoom().zoomIn(2.0,2.0);	
			} else if (key == 'q' || key == 'Q') {
				gc.getZoom().zoomOut(2.0,2.0);
			} else if (key == 'z' || key == 'Z') {
				gc.getZoom().zoomFull();
			} else if (key == 'a' || key == 'A') {
				gc.scrollHoriz(-gc.getAxis(GAxis.HORIZ_AXIS).getUnitsPerDiv());
			} else if (key == 'd' || key == 'D') {
				gc.scrollHoriz(gc.getAxis(GAxis.HORIZ_AXIS).getUnitsPerDiv());
			} else if (key == 'w' || key == 'W') {
				gc.scrollVert(gc.getAxis(GAxis.VERT_AXIS).getUnitsPerDiv());
			} else if (key == 's' || key == 'S') {
				gc.scrollVert(-gc.getAxis(GAxis.VERT_AXIS).getUnitsPerDiv());
			} else if (key == 'o') {
				gc.setOutsideAxisEnabled(false);
			} else if (key == 'O') {
				gc.setOutsideAxisEnabled(true);
			} else if (key == 'h') {
				gc.setHorizontalAxisTopEnabled(false);
			} else if (key == 'H') {
				gc.setHorizontalAxisTopEnabled(true);
			} else if (key == 'v') {
				gc.setVerticalAxisRightEnabled(false);
			} else if (key == 'V') {
				gc.setVerticalAxisRightEnabled(true);
			} else if (key == 'b') {
				gc.setScrollBarsEnabled(false);
			} else if (key == 'B') {
				gc.setScrollBarsEnabled(true);
			} else if (key == 't') {
				gc.setHorizontalScrollBarTopEnabled(false);
			} else if (key == 'T') {
				gc.setHorizontalScrollBarTopEnabled(true);
			} else if (key == 'r') {
				gc.setVerticalScrollBarRightEnabled(false);
			} else if (key == 'R') {
				gc.setVerticalScrollBarRightEnabled(true);
			}
		}

		private int loadData( String file, int[] vals, long size )
		{
			byte[] buf = new byte[6];
			int i = 0;
			try {
				fin = new FileInputStream(file);
				int ch;
				int j = 0;
				// Reads up to size values. Each starts after a ':'. Spaces and tabs are skipped,
				// characters are copied up to a carriage return (13) or line feed (10), and the
				// last copied one is dropped before parsing. For ': 1234' followed by CR, j is 5
				// and the stored value is 32000 - 1234 = 30766. Returns the count read, or the
				// count so far on an IO error.
				while ( (ch = fin.read()) != -1 && i < size) {
					if((char)ch == ':') {
						j = 0;
						while ( (ch = fin.read()) != -1 && 
							((char)ch == ' ' || (char)ch == '\t')) 
								;
						do {
							if (j == buf.length) {
								byte[] nb = new byte[j * 2];
								System.arraycopy(buf,0,nb,0,j);
								buf = nb;
							}
							buf [j] = (byte)ch;
							j++;
						} while ( ch != 13 && ch != 10 && (ch = fin.read()) != -1);
							buf[j-1] = (byte)0;

						String st = new String(buf);
						vals [i] = 32000 - Integer.parseInt(st.substring(0,j-1));
						i++;
					}
				}
				fin.close();
			}
			catch ( IOException e ) {
				System.err.println ( "IO ERROR!\n" );
			}
			finally {
				if (fin != null) {
					try { fin.close(); } catch ( IOException e ) {}
				}
			}
			return i;
		}
	}

	public static void main(String[] args)
	{
		TestFrame testFrame = new TestFrame();
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// Half the screen each way, e.g. 960 x 540 on a 1920 x 1080 screen, shifted a quarter of
		// the width in from the left.
		testFrame.setSize(screenSize.width / 2, screenSize.height / 2);
		testFrame.setLocation(screenSize.width / 4, 0);
		testFrame.setVisible(true);
	}

}
