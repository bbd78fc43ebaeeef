package com.telromex.ont.graphcontrol;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.Rectangle2D;
import java.io.Serializable;
import java.util.Vector;

//
//      CLASS :  GWaveform
//
//
/**
 * This is a concrete graphic component that manages and draws
 * a set of points.  It's radically different than other graphic
 * components, because it maintains a raw data array _and_ it
 * maintains rendered data (which has been normalized to screen
 * coordinates).  It can be asked to re-render its data coordinates
 * given a new extents map.  Two rendering algorithms are
 * implemented: one is the MinMax algorithm (which
 * applies the integer only, centered on each pixel conversion
 * to the raw data), the other uses straight xy to plot the
 * raw data - which makes a long plot line.  For this, a PlotType
 * variable is defined for this component as follows:
 *   ptMinMax - Plot in min-max fashion as described above
 *   ptXY     - Plot using straight xy to end up with a plot line
 *
 */
public class GWaveform extends GGraphComponent implements Serializable,RendererListener, WaveformListener
{
    // Data Marker Types
    public final static int dmtPixel = 0;
    public final static int dmtPlus = 1;
    public final static int dmtCross = 2;
    public final static int dmtCircle = 3;
    public final static int dmtSquare = 4;
    public final static int dmtTriangle = 5;
    public final static int dmtDiamond = 6;
    public final static int dmtNone = 7;

    // Plot Types
    public final static int ptXY = 0;
    public final static int ptMinMax = 1;
    public final static int ptLine = 2;

    // Point Shapes
    public final static int psDot = 0;
    public final static int psLine = 1;

    protected int m_iDataMarker;
    protected int m_ptPlotType;

    protected int m_count; // The number of points in the component
    protected int m_rdrCount; // The number of rendered points in the component.

    protected double m_dHorizOffset; // Horizontal/Vertical offsets - useful for overlapping sets.
    protected double m_dVertOffset;

    // Logical Point Arrays (raw data)
    protected double xDatad[]; // The x raw data values
    protected double yDatad[]; // The y raw data values

    // Render Data Arrays
    protected int[] xDatad2;
    protected short xData[]; // The min screen x coordinates for the polyline
    protected short yData[]; // The max screen y coordinates for the polyline
    protected double actData[]; // The actual data values

    protected GRenderer m_rend;

    public GWaveform()
    {
        m_iZOrder = 200;
        setColor(new Color(255, 255, 255));
        setSelectColor(new Color(0, 255, 0));
        m_bShowInOverview = true;
    }
    public GWaveform(ExtentsMap e)
    {
        this();
        setExtents(e);
    }
    public GWaveform(ExtentsMap e, int wft)
    {
        this(e);
        m_ptPlotType = wft;
    }
    public GWaveform(ExtentsMap e, GRenderer rdr)
    {
        this(e, ptMinMax); // Override default plot type with internal min-max plot
        // The waveform registers itself so the renderer's dataChanged and renderComplete callbacks
        // reach it.
        m_rend = rdr;
        m_rend.addRendererListener(this);
    }

//
//      FUNCTION :  addWaveformListener
//
    public void addWaveformListener(WaveformListener l)
    {
        listeners.addElement(l);
    }

//
//      FUNCTION :  removeWaveformListener
//
    public void removeWaveformListener(WaveformListener l)
    {
        listeners.removeElement(l);
    }

//
//      FUNCTION :  fireEvent
//
    public void fireEvent(WaveformEvent e)
    {
        WaveformListener listener;

        // Iterates over a copy so a listener that adds or removes listeners during dispatch does
        // not disturb this loop.
        Vector list = (Vector)listeners.clone();
        for (int i = 0; i < list.size(); i++)
        {
        listener = (WaveformListener)list.elementAt(i);
            // Any other id is ignored.
            switch (e.getID()) {
                case WaveformEvent.WFMCHANGED:
                    listener.wfmChanged(e);
                    break;
                case WaveformEvent.WFMPREPAINT:
                    listener.wfmPrePaint(e);
                    break;
                case WaveformEvent.WFMPOSTPAINT:
                    listener.wfmPostPaint(e);
                    break;
                case WaveformEvent.WFMSELECTED:
                    listener.wfmSelected(e);
                    break;
                case WaveformEvent.WFMDATACHANGED:
                    listener.wfmDataChanged(e);
                    break;
                case WaveformEvent.WFMRENDERED:
                    listener.wfmRendered(e);
                    break;
                default:
                    break;
            }
        }
    }

//
//      FUNCTION :  fireChangedEvent
//
    protected void fireChangedEvent(int id)
    {
        // Every fire method is silent while events are off; duplicate relies on this to copy
        // settings without a burst of change events.
        if (getEventsOn())
            fireEvent(new WaveformEvent(this,WaveformEvent.WFMCHANGED,id));
    }

//
//      FUNCTION :  firePrePaintEvent
//
    protected void firePrePaintEvent(int id)
    {
        if (getEventsOn())
            fireEvent(new WaveformEvent(this,WaveformEvent.WFMPREPAINT,id));
    }

//
//      FUNCTION :  firePostPaintEvent
//
    protected void firePostPaintEvent(int id)
    {
        if (getEventsOn())
            fireEvent(new WaveformEvent(this,WaveformEvent.WFMPOSTPAINT,id));
    }

//
//      FUNCTION :  fireSelectedEvent
//
    protected void fireSelectedEvent(int id)
    {
        if (getEventsOn())
            fireEvent(new WaveformEvent(this,WaveformEvent.WFMSELECTED,id));
    }

//
//      FUNCTION :  fireMovedEvent
//
    protected void fireMovedEvent(int id)
    {
    }

//
//      FUNCTION :  fireDataChangedEvent
//
    protected void fireDataChangedEvent(int id)
    {
        if (getEventsOn())
            fireEvent(new WaveformEvent(this,WaveformEvent.WFMDATACHANGED,id));
    }

//
//      FUNCTION :  fireRenderedEvent
//
    protected void fireRenderedEvent(int id)
    {
        if (getEventsOn())
            fireEvent(new WaveformEvent(this,WaveformEvent.WFMRENDERED,id));
    }
//
//      FUNCTION :  clear
//
    public void clear()
    {
        // Resets both rendered and raw data and then fires a single data-changed event.
        m_rdrCount = 0;
        // Clear all raw data arrays
        xData = null;
        yData = null;
        actData = null;

        m_count = 0;
        xDatad = null;
        yDatad = null;

        fireDataChangedEvent(m_iId);
    }
//
//      FUNCTION :  getMinData
//
    public short[] getMinData ()
    {
        short[] tmpArray;

        // Returns a copy of the whole array, which after render can be longer than getRendCount.
        // Returns an empty array, never null, when nothing is rendered.
        if (xData != null)
        {
            tmpArray = new short[xData.length];
            System.arraycopy(xData, 0, tmpArray, 0, xData.length);
        }
        else
            tmpArray = new short[0];

        return tmpArray;
    }
//
//      FUNCTION :  getMaxData
//
    public short[] getMaxData ()
    {
        short[] tmpArray;

        if (yData != null)
        {
            tmpArray = new short[yData.length];
            System.arraycopy(yData, 0, tmpArray, 0, yData.length);
        }
        else
            tmpArray = new short[0];

        return tmpArray;
    }
//
//      FUNCTION :  updateData
//
    public void updateData(short[] min, short[] max)
    {
        updateData(min, max, null);
    }
//
//      FUNCTION :  updateData
//
    public void updateData(short[] min, short[] max, float[] actual)
    {
        int iArraySize = 0;

        // A null min gives a count of 0, which clears the waveform.
        if (min != null)
            iArraySize = min.length;

        updateData(min, max, actual, iArraySize);
    }
//
//      FUNCTION :  updateData
//
        public void updateData(short[] min, short[] max, float[] actual, int count)
        {
            // A count of zero or less clears instead. Otherwise min and max must hold at least
            // count entries, and so must actual when it is given.
            if (count > 0)
            {
                m_rdrCount = count;
                xData = new short[m_rdrCount];
                yData = new short[m_rdrCount];

                if (actual != null)
                {
                    actData = new double[m_rdrCount];

                    for (int i=0; i<m_rdrCount; i++)
                    {
                        xData[i] = min[i];
                        yData[i] = max[i];
                        actData[i] = (double)actual[i];
                    }
                }
                else
                {
                    for (int i=0; i<m_rdrCount; i++)
                    {
                        xData[i] = min[i];
                        yData[i] = max[i];
                    }
                }

                fireDataChangedEvent(m_iId);
            } else
                clear();
        }
//
//      FUNCTION :  updateData
//
    public void updateData(int d[], int dim, int count) {
        // With dim 1, d holds count x values. With dim 2, d holds interleaved pairs, so
        // {x0,y0,x1,y1} with count 2 needs 4 entries.
        int index;

        m_count = count;
        if (dim == 1)
        {
            xDatad = new double[m_count];
            for (int i=0; i<m_count; i++)
            {
                xDatad[i] = d[i];
            }
        } else
        {
            if (dim == 2)
            {
                xDatad = new double[m_count];
                yDatad = new double[m_count];

                index = 0;
                for (int i=0; i<m_count; i++)
                {
                    xDatad[i] = d[index];
                    yDatad[i] = d[index+1];
                    index += 2;
                }
            } else
            {
                return;
            }
        }
        fireDataChangedEvent(m_iId);
    }
//
//      FUNCTION :  updateData
//
    public void updateData(double d[], int dim, int count)
    {
        int index;
        m_count = count;

        if (dim == 1)
        {
            xDatad = new double[m_count];
            for (int i=0; i<m_count; i++)
            {
                xDatad[i] = d[i];
            }
        } else
        {
            if (dim == 2)
            {
                xDatad = new double[m_count];
                yDatad = new double[m_count];

                index = 0;
                for (int i=0; i<m_count; i++)
                {
                    xDatad[i] = d[index];
                    yDatad[i] = d[index+1];
                    index += 2;
                }
            } else
            {
                return;
            }
        }

        fireDataChangedEvent(m_iId);
    }
//
//      FUNCTION :  updateData
//
    public void updateData(double dX[], double dY[])
    {
        // Null, empty or mismatched arrays are rejected without changing any data or firing an
        // event.
        if ((dX == null) || (dY == null) ||
            (dX.length == 0) || (dY.length == 0) ||
                (dX.length != dY.length))
            return;

        // Set count
        m_count = dX.length;
        xDatad = new double[m_count];
        yDatad = new double[m_count];

        // The input is copied so the caller can reuse its arrays afterwards.
        System.arraycopy(dX, 0, xDatad, 0, m_count);
        System.arraycopy(dY, 0, yDatad, 0, m_count);

        fireDataChangedEvent(m_iId);
    }

// Paints the component inside the given rectangle, using the component's own position.
//
//      FUNCTION :  paint
//
    public void paint(Graphics g, RECT rc)
    {
        paint(g,this.getX(),this.getY(),rc);
    }

//
//      FUNCTION :  paint
//
// Paints in min-max fashion when the plot type is ptMinMax
//
    public void paint(Graphics g, int ix, int iy, RECT rc)
    {

        // Pre- and post-paint events fire even when the waveform is invisible.
        firePrePaintEvent(m_iId);
        if (m_bVisible)
        {
            Graphics2D g2;
            Shape shape;
            Rectangle r;

            g2 = (Graphics2D)g;
            g2.setPaint(getSelected() ? getSelectColor() : getColor());

            shape = g2.getClip();
            Stroke s=null, tmp=null;

            // The stroke is only swapped for thickness above 1; the old one is kept in tmp and
            // restored after drawing.
            if (m_iThickness > 1)
            {
                tmp = g2.getStroke();
                s = new BasicStroke(m_iThickness);
                g2.setStroke(s);
            }

            // The clip is one pixel narrower and shorter than rc.
            r = new Rectangle(rc.left,rc.top,rc.getWidth()-1,rc.getHeight()-1);
            g2.setClip(r);

            if (m_rdrCount > 0)
            {
                if (m_rend == null)
                {
                    if (m_ptPlotType == ptMinMax)
                    {
                        // In min-max mode, entry i is the pixel column rc.left+i, drawn as a
                        // vertical line from xData[i] to yData[i].
                        for (int i=0; i<m_rdrCount; i++)
                        {
                            g2.drawLine(i+rc.left,xData[i],i+rc.left,yData[i]);
                        }
                    } else
                    {
                        // In other modes, xData and yData are polyline vertex x and y. They are
                        // widened to int, and only the first m_rdrCount vertices are drawn.
                        int tmpXArray[] = new int[xData.length];
                        for (int i=0; i<xData.length; i++)
                        {
                            tmpXArray[i] = (int)xData[i];
                        }
                        int tmpYArray[] = new int[yData.length];
                        for (int i=0; i<yData.length; i++)
                        {
                            tmpYArray[i] = (int)yData[i];
                        }
                        g2.drawPolyline(tmpXArray,tmpYArray,m_rdrCount);
                    }
                } else
                {
                    // With a renderer the arrays are indexed by absolute pixel column, so columns
                    // left of rc.left are skipped.
                    for (int i=rc.left; i<m_rdrCount; i++)
                        g2.drawLine(i,xData[i],i,yData[i]);
                }
            }

            g2.setClip(shape);

            // Restore the stroke that was replaced to set the line thickness
            if (m_iThickness > 1)
            {
                g2.setStroke(tmp);
            }
        }
        firePostPaintEvent(m_iId);
    }
//
//      FUNCTION :  hitTest
//
    public boolean hitTest(int x, int y)
    {
        // Always false, so a click never selects a waveform.
        return false;
    }
//
//      FUNCTION :  render
//
    // Re-renders the raw data against the given extents.
    public void render(ExtentsMap extents)
    {
        int cnt, i;

        // Extents are stored first because getValueAt later converts through m_extents.
        setExtents(extents);
        if (m_rend == null)
        {
            if (m_count > 0)
            {
                int x, y, oldx, oldy;

                // The first point is always kept, so the count starts at 1.
                cnt = 1;
                if (m_ptPlotType == ptMinMax)
                {
                    int start, stop;

                    start = 0;
                    stop = 0;
                    xData = new short[m_count];
                    yData = new short[m_count];
                    // In min-max mode both raw arrays hold vertical values (the min and the max),
                    // so both go through the vertical mapping.
                    xData[0] = (short)m_extents.VertLPtoDP(xDatad[0] + m_dHorizOffset);
                    yData[0] = (short)m_extents.VertLPtoDP(yDatad[0] + m_dVertOffset);
                    oldx = xData[0];
                    oldy = yData[0];
                    for (i=1; i<m_count; i++)
                    {
                        x =  m_extents.VertLPtoDP(xDatad[i] + m_dHorizOffset);
                        y =  m_extents.VertLPtoDP(yDatad[i] + m_dVertOffset);

                        // Consecutive points that land on the same screen spot are dropped. Points
                        // mapping to (10,5),(10,5),(11,5) give a rendered count of 2. The arrays
                        // keep m_count slots, and the tail is left unused.
                        if ((oldx != x) || (oldy != y))
                        {
                            xData[cnt] = (short)x;
                            yData[cnt] = (short)y;
                            oldx = x;
                            oldy = y;
                            cnt++;
                        }
                    }
                    m_rdrCount = cnt;
                } else if (m_ptPlotType == ptXY)
                {
                    xData = new short[m_count];
                    yData = new short[m_count];
                    xData[0] = (short)m_extents.HorizLPtoDP(xDatad[0] + m_dHorizOffset);
                    yData[0] = (short)m_extents.VertLPtoDP(yDatad[0] + m_dVertOffset);
                    oldx = xData[0];
                    oldy = yData[0];
                    for (i=1; i<m_count; i++)
                    {
                        x =  m_extents.HorizLPtoDP(xDatad[i] + m_dHorizOffset);
                        y =  m_extents.VertLPtoDP(yDatad[i] + m_dVertOffset);

                        if ((oldx != x) || (oldy != y))
                        {
                            xData[cnt] = (short)x;
                            yData[cnt] = (short)y;
                            oldx = x;
                            oldy = y;
                            cnt++;
                        }
                    }
                    m_rdrCount = cnt;
                }
            }
            // Only this path fires rendered here; with a renderer, renderComplete fires it.
            fireRenderedEvent(m_iId);
        } else
        {
            // The vertical pixel bounds are passed stop first and start second, unlike the
            // horizontal pair.
            m_rend.render(0,extents.m_Horizontal.m_iPixelStart,
                extents.m_Vertical.m_iPixelStop,
                extents.m_Horizontal.m_iPixelStop,
                extents.m_Vertical.m_iPixelStart,
                extents.m_Horizontal.m_lfLogicalStart,
                extents.m_Vertical.m_lfLogicalStart,
                extents.m_Horizontal.m_lfLogicalStop,
                extents.m_Vertical.m_lfLogicalStop);
        }
    }
//
//      FUNCTION :  updateBounds
//
    public void updateBounds(Rectangle2D r)
    {
    } // End updateBounds

//
//      FUNCTION :  getLsaValuesAt
//
    //
    //  Returns the data values at given positions.  Inputs are
    //  nPosX[3] is an array of screen pixel locations
    //  nPosY[3] passed in after output from this routine.
    //  nPosY[0], [1] are the time based data values at t[0], t[1].
    //  nPosY[2] is a propagation delay estimate which assumes linear slope based on [0],[1] and [1],[2] extrapolation
    //
    //  This method uses getValueAt to find data values at given positions
    public void getLsaValuesAt(int nPosX[], int nPosY[])
    {
        int iSize;

        // get the array size
        iSize = nPosX.length;

        for (int i=0;i<iSize;++i)
                nPosY[i] = (int)getValueAt(nPosX[i],true);

        // Linear extrapolation from the first two samples. With x {10,20,30} and y0=100, y1=150,
        // the slope is 5, so y2=150+5*10=200. The 1.0 factor keeps the slope fractional. Equal
        // nPosX[0] and nPosX[1] divide by zero in double arithmetic. nPosY needs at least as many
        // entries as nPosX, and at least 3.
        nPosY[2] = (int)(1.0 * (nPosY[1] - nPosY[0]) / (nPosX[1] - nPosX[0]) * (nPosX[2] - nPosX[1])) + nPosY[1];
    } // End getLsaValuesAt
//
//      FUNCTION :  getValueAt
//
    public double getValueAt(int nPos, boolean bUseInterpolated)
    {
        double pVal = 0.0f;
        int size = m_count;

        // With no raw data, nPos indexes the rendered arrays directly; anything outside 0 to
        // m_rdrCount-1 yields 0.
        if(m_count == 0)
        {
            if(nPos < 0 || nPos >= m_rdrCount)
                return pVal;
            if(m_rdrCount <= 0)
                return pVal;
            if(actData != null)
                pVal = actData[nPos];
            else
            if(m_rend != null)
                pVal = m_extents.HorizDPtoLP(nPos);
        } else
        {
            if(m_rend != null)
            {
                // Positions inside m_rc are taken relative to m_rc.left and index the raw y array
                // directly.
                if(bUseInterpolated && nPos >= m_rc.left && nPos <= m_rc.right)
                {
                    nPos -= m_rc.left;
                    if(nPos >= 0 && nPos < size)
                        pVal = yDatad[nPos];
                } else
                {
                    nPos = (int)m_extents.HorizDPtoLP(nPos);
                }
            } else
            if(m_extents != null){
                double lxpos = m_extents.HorizDPtoLP(nPos);
                double lxmin = m_extents.HorizLogicalMin();
                // This assumes raw samples one logical unit apart from the horizontal minimum. For
                // example, 12.6 with a minimum of 10 gives index 3.
                nPos = (int)(lxpos - lxmin + 0.5);	// round to the nearest raw data index
                if(nPos >= 0 && nPos < size)
                    pVal = yDatad[nPos];
            }
        }
        return pVal;
    }

//
//      FUNCTION :  getCount
//
    public int getCount()
    {
        return m_count;
    }

//
//      FUNCTION :  getRendCount
//
    public int getRendCount()
    {
        return m_rdrCount;
    }

//
//      FUNCTION :  setHorizOffset
//
    public void setHorizOffset(double dVal)
    {
        m_dHorizOffset = dVal;
        // The offset is pushed to the renderer too, so both render paths use the same shift.
        if (m_rend != null)
            m_rend.setHorizOffset(dVal);

        fireChangedEvent(m_iId);
    }

//
//      FUNCTION :  getHorizOffset
//
    public double getHorizOffset()
    {
        return m_dHorizOffset;
    }

//
//      FUNCTION :  setVertOffset
//
    public void setVertOffset(double dVal)
    {
        m_dVertOffset = dVal;
        if (m_rend != null)
            m_rend.setVertOffset(dVal);

        fireChangedEvent(m_iId);
    }

//
//      FUNCTION :  getVertOffset
//
    public double getVertOffset()
    {
        return m_dVertOffset;
    }

//
//      FUNCTION :  setPlotType
//
    public void setPlotType(int iVal)
    {
        m_ptPlotType = iVal;
        fireChangedEvent(m_iId);
    }

//
//      FUNCTION :  getPlotType
//
    public int getPlotType()
    {
        return m_ptPlotType;
    }

//
//      FUNCTION :  setDataMarker
//
    public void setDataMarker(int iVal)
    {
        m_iDataMarker = iVal;
        fireChangedEvent(m_iId);
    }

//
//      FUNCTION :  getDataMarker
//
    public int getDataMarker()
    {
        return m_iDataMarker;
    }

//
//      FUNCTION :  setRenderer
//
    public void setRenderer(GRenderer rdr)
    {
        // A null renderer is ignored. The old renderer is detached before the new one is attached,
        // so it stops calling back.
        if (rdr != null)
        {
            if (m_rend != null)
                m_rend.removeRendererListener(this);
            m_rend = rdr;
            m_rend.addRendererListener(this);
            fireDataChangedEvent(m_iId);
        }
    }
//
//      FUNCTION :  getRenderer
//
    public GRenderer getRenderer()
    {
        return m_rend;
    }
//
//      FUNCTION :  getRawData
//
    public void getRawData(double[] xd, double[] yd)
    {
        // xd and yd must each hold at least getCount entries.
        for(int i=0; i<m_count; i++) {
            xd[i] = xDatad[i];
            yd[i] = yDatad[i];
        }
    }
//
//      FUNCTION :  getXPoint
//
    public int getXPoint(int index)
    {
        if ((index >= 0) && (index < m_rdrCount))
            return (int)xData[index];

        return 0;
    }
//
//      FUNCTION :  getYPoint
//
    public int getYPoint(int index)
    {
        if ((index >= 0) && (index < m_rdrCount))
            return (int)yData[index];

        return 0;
    }
//
//      FUNCTION : duplicate
//
    public void duplicate(GWaveform dest)
    {
        if (dest != null)
        {
            // Events on dest are switched off so the four setters below do not each fire a change
            // event.
            super.duplicate(dest);

            dest.setEventsOn(false);
            dest.setDataMarker(m_iDataMarker);
            dest.setPlotType(m_ptPlotType);
            dest.setHorizOffset(m_dHorizOffset);
            dest.setVertOffset(m_dVertOffset);
            dest.setEventsOn(true);
        }
    }

    public void dataChanged(RendererEvent e) {
        render(m_extents);
    }
    public void renderComplete(RendererEvent e) {
        // The renderer's min and max arrays are shared by reference rather than copied.
        m_rdrCount = m_rend.m_w.cElems;
        xData = m_rend.m_w.wfmMin;
        yData = m_rend.m_w.wfmMax;
        fireRenderedEvent(m_iId);
    }
    public void wfmChanged(WaveformEvent e) {
        // Mirrors the source waveform's settings onto this one.
        GWaveform w = (GWaveform)e.getSource();
        w.duplicate(this);
        fireChangedEvent(m_iId);
    }
    public void wfmPrePaint(WaveformEvent e) {}
    public void wfmPostPaint(WaveformEvent e) {}
    public void wfmSelected(WaveformEvent e) {
        GWaveform w = (GWaveform)e.getSource();
        w.duplicate(this);
        fireSelectedEvent(m_iId);
    }
    public void wfmDataChanged(WaveformEvent e) {
        GWaveform w = (GWaveform)e.getSource();
        // Raw data is copied when the source has points. The waveform is cleared only when the
        // source has neither raw nor rendered points.
        if (w.getCount() > 0) {
            xDatad = new double[w.getCount()];
            yDatad = new double[w.getCount()];
            w.getRawData(xDatad,yDatad);
            m_count = w.getCount();
            fireDataChangedEvent(m_iId);
        } else
        if (w.getRendCount() == 0) {
            clear();
            fireDataChangedEvent(m_iId);
        }
    }
    public void wfmRendered(WaveformEvent e) {
    }

    //
    // FUNCTION : setThickness
    //
    public void setThickness(float iVal)
    {
        // Only values strictly between 0 and 100 are accepted; anything else is ignored without an
        // event.
        if ((iVal > 0) && (iVal < 100))
        {
            m_iThickness = iVal;
            fireChangedEvent(m_iId);
        }
    }

    //
    // FUNCTION : getThickness
    //
    public float getThickness()
    {
        return m_iThickness;
    }

    // The line's thickness
    protected float m_iThickness = 1;

}
