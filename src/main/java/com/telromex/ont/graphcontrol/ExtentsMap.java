/*
 * Keeps a two-way mapping between screen pixels and logical data values for a graph, with one
 * ExtentsDimension per axis. Callers set the pixel window with DataWindowSize or SetWindowSize.
 * They set the visible logical range with the SetLogicalExtents or SetLogicalView family, and the
 * allowed bounds with the max/min setters. Conversions, zooming, scrolling and range queries then
 * delegate to the horizontal or vertical dimension. The vertical pixel start is always taken from
 * the bottom edge and its stop from the top, so logical values grow upward on screen.
 */
package com.telromex.ont.graphcontrol;

public class ExtentsMap
{
    public ExtentsDimension m_Horizontal;
    public ExtentsDimension m_Vertical;

    /**
     * Deep copy: builds fresh dimensions and copies pixel start/stop, logical start/stop and
     * logical min/max for each axis, so later changes to either map do not affect the other. Any
     * other ExtentsDimension state, such as m_lfMaxFactor, keeps the value a new ExtentsDimension
     * gets. The argument must not be null.
     */
    public ExtentsMap(ExtentsMap extents)
    {
        m_Horizontal = new ExtentsDimension();
        m_Vertical = new ExtentsDimension();

        m_Horizontal.m_iPixelStart = extents.m_Horizontal.m_iPixelStart;
        m_Horizontal.m_iPixelStop = extents.m_Horizontal.m_iPixelStop;
        m_Horizontal.m_lfLogicalStart = extents.m_Horizontal.m_lfLogicalStart;
        m_Horizontal.m_lfLogicalStop = extents.m_Horizontal.m_lfLogicalStop;
        m_Horizontal.m_lfLogicalMin = extents.m_Horizontal.m_lfLogicalMin;
        m_Horizontal.m_lfLogicalMax = extents.m_Horizontal.m_lfLogicalMax;

        m_Vertical.m_iPixelStart = extents.m_Vertical.m_iPixelStart;
        m_Vertical.m_iPixelStop = extents.m_Vertical.m_iPixelStop;
        m_Vertical.m_lfLogicalStart = extents.m_Vertical.m_lfLogicalStart;
        m_Vertical.m_lfLogicalStop = extents.m_Vertical.m_lfLogicalStop;
        m_Vertical.m_lfLogicalMin = extents.m_Vertical.m_lfLogicalMin;
        m_Vertical.m_lfLogicalMax = extents.m_Vertical.m_lfLogicalMax;
    }

    public ExtentsMap()
    {
        m_Horizontal = new ExtentsDimension();
        m_Vertical = new ExtentsDimension();
    }

    /**
     * The int edges are narrowed to short, so values outside -32768..32767 wrap; for example 40000
     * becomes -25536.
     */
    public void DataWindowSize(RECT rDeviceRect)
    {
        m_Horizontal.m_iPixelStart = (short)rDeviceRect.left;
        m_Horizontal.m_iPixelStop = (short)rDeviceRect.right;

        // Bottom is the vertical start and top the stop, matching the upward logical axis; Zoombox
        // and LPtoDP keep the same orientation.
        m_Vertical.m_iPixelStart = (short)rDeviceRect.bottom;
        m_Vertical.m_iPixelStop = (short)rDeviceRect.top;
    }

    public void DataWindowSize(short nLeft, short nTop, short nRight, short nBottom)
    {
        m_Horizontal.m_iPixelStart = nLeft;
        m_Horizontal.m_iPixelStop = nRight;

        m_Vertical.m_iPixelStart = nBottom;
        m_Vertical.m_iPixelStop = nTop;
    }

    /**
     * Copies only the visible logical start and stop of each axis; pixel window and min/max bounds
     * are left unchanged.
     */
    public void SetLogicalExtents(ExtentsMap extents)
    {
        m_Horizontal.m_lfLogicalStart = extents.m_Horizontal.m_lfLogicalStart;
        m_Horizontal.m_lfLogicalStop = extents.m_Horizontal.m_lfLogicalStop;
        m_Vertical.m_lfLogicalStart = extents.m_Vertical.m_lfLogicalStart;
        m_Vertical.m_lfLogicalStop = extents.m_Vertical.m_lfLogicalStop;
    }

    public void SetLogicalExtents(double lfXStart, double lfXExtent, double lfYStart, double lfYExtent)
    {
        m_Horizontal.SetLogicalExtent(lfXStart, lfXExtent);
        m_Vertical.SetLogicalExtent(lfYStart, lfYExtent);
    }

    public void SetStopsOnExtents(ExtentsMap extents)
    {
        // Keep the current starts and set the stops so the extents match those of the given map
        m_Horizontal.m_lfLogicalStop = m_Horizontal.m_lfLogicalStart + extents.HorizLogicalExtent();
        m_Vertical.m_lfLogicalStop = m_Vertical.m_lfLogicalStart + extents.VertLogicalExtent();
    }

    /**
     * True when either axis differs; the vertical axis is not checked once the horizontal one
     * differs.
     */
    public boolean IsDifferent(ExtentsMap extents)
    {
        return m_Horizontal.IsDifferent(extents.m_Horizontal) || m_Vertical.IsDifferent(extents.m_Vertical);
    }

    
    /**
     * True only when the visible range covers the whole min..max range; with min 0 and max 100,
     * start -5 and stop 100 give true, while start 0 and stop 99 give false.
     */
    public boolean IsHorizMaxView()
    {
        if(m_Horizontal.m_lfLogicalStart <= m_Horizontal.m_lfLogicalMin)
        {
            if(m_Horizontal.m_lfLogicalStop >= m_Horizontal.m_lfLogicalMax)
            {
                return true;
            }
        }
        return false;
    }
    
    public boolean IsVertMaxView()
    {
        if(m_Vertical.m_lfLogicalStart <= m_Vertical.m_lfLogicalMin)
        {
            if(m_Vertical.m_lfLogicalStop >= m_Vertical.m_lfLogicalMax)
            {
                return true;
            }
        }
        return false;
    }
    
    public short HorizPixelExtent()
    {
        return m_Horizontal.PixelExtent();
    }
    
    public short VertPixelExtent()
    {
        return m_Vertical.PixelExtent();
    }
    
    public double HorizLogicalExtent()
    {
        return m_Horizontal.LogicalExtent();
    }
    
    public double VertLogicalExtent()
    {
        return m_Vertical.LogicalExtent();
    }
    
    public double HorizLogicalMaxMinExtent()
    {
        return m_Horizontal.LogicalMaxMinExtent();
    }
    
    public double VertLogicalMaxMinExtent()
    {
        return m_Vertical.LogicalMaxMinExtent();
    }

    public double VertLogicalMin()
    {
        return m_Vertical.LogicalMin();
    }

    public double VertLogicalMax()
    {
        return m_Vertical.LogicalMax();    
    }
    
    public double HorizLogicalMin()
    {
        return m_Horizontal.LogicalMin();
    }

    public double HorizLogicalMax()
    {
        return m_Horizontal.LogicalMax();    
    }
    
    /**
     * Moves only the start, so the visible extent shrinks by lfInc; pair it with
     * HorizLogicalStopInc of the same amount to pan without resizing.
     */
    public void HorizLogicalStartInc(double lfInc)
    {
        m_Horizontal.m_lfLogicalStart += lfInc;
    }
    
    public void HorizLogicalStopInc(double lfInc) 
    {
        m_Horizontal.m_lfLogicalStop += lfInc; 
    }
    
    public void VertLogicalStartInc(double lfInc) 
    {
        m_Vertical.m_lfLogicalStart += lfInc; 
    }
    
    public void VertLogicalStopInc(double lfInc) 
    {
        m_Vertical.m_lfLogicalStop += lfInc; 
    }

    public double HorizLogStart()
    {
        return m_Horizontal.m_lfLogicalStart;
    }

    public double HorizLogStop()
    {
        return m_Horizontal.m_lfLogicalStop;
    }

    public double VertLogStart()
    {
        return m_Vertical.m_lfLogicalStart;
    }

    public double VertLogStop()
    {
        return m_Vertical.m_lfLogicalStop;
    }

    public void SetHorizLogStart(double dVal)
    {
        m_Horizontal.m_lfLogicalStart = dVal;
    }

    public void SetHorizLogStop(double dVal)
    {
        m_Horizontal.m_lfLogicalStop = dVal;
    }

    public void SetVertLogStart(double dVal)
    {
        m_Vertical.m_lfLogicalStart = dVal;
    }

    public void SetVertLogStop(double dVal)
    {
        m_Vertical.m_lfLogicalStop = dVal;
    }

    public double HorizMaxFactor()
    {
        return m_Horizontal.m_lfMaxFactor;    
    }
    
    public double VertMaxFactor()
    {
        return m_Vertical.m_lfMaxFactor;    
    }

    public void SetHorizStopFromStart(double lfExtent)
    {
        m_Horizontal.SetStopFromStart(lfExtent);
    }
    
    public void SetVertStopFromStart(double lfExtent)
    {
        m_Vertical.SetStopFromStart(lfExtent);
    }
    
    public void SetHorizStartFromStop(double lfExtent)
    {
        m_Horizontal.SetStartFromStop(lfExtent);
    }
    
    public void SetVertStartFromStop(double lfExtent)
    {
        m_Vertical.SetStartFromStop(lfExtent);
    }
    
    public void SetHorizStopFromMin(double lfExtent)
    {
        m_Horizontal.SetStopFromMin(lfExtent);
    }
    
    public void SetVertStopFromMin(double lfExtent)
    {
        m_Vertical.SetStopFromMin(lfExtent);
    }
    
    /**
     * The vertical axis receives bottom before top, in the same start/stop order that
     * DataWindowSize uses.
     */
    public void Zoombox(RECT	Zoomrect, int iZoomFlag)
    {
        m_Horizontal.Zoombox(Zoomrect.left, Zoomrect.right, iZoomFlag);
        m_Vertical.Zoombox(Zoomrect.bottom, Zoomrect.top, iZoomFlag);
    }

    public void ScrollHoriz(double lfScroll)
    {
        m_Horizontal.Scroll(lfScroll); 
    }
    
    public void ScrollVert(double lfScroll)
    {
        m_Vertical.Scroll(lfScroll); 
    }
    
    /**
     * Copies each axis's bounds from the given map through ExtentsDimension.SetLogicalMaxMin; the
     * visible range and pixel window stay as they are.
     */
    public void SetAllLogicalMaxMins(ExtentsMap extents) 
    {
        m_Horizontal.SetLogicalMaxMin(extents.m_Horizontal);
        m_Vertical.SetLogicalMaxMin(extents.m_Vertical);
    }
    
    /**
     * Arguments come in max-before-min order per axis; SetLogicalMinMax takes the min-first order
     * and reorders before calling here.
     */
    public void SetAllLogicalMaxMins(double lfHmax, double lfHmin, double lfVmax, double lfVmin)
    {
        SetHorizLogicalMaxMin(lfHmax, lfHmin);
        SetVertLogicalMaxMin(lfVmax, lfVmin);
    }
    
    public void SetHorizLogicalMaxMin(double lfMax, double lfMin)
    {
        m_Horizontal.SetLogicalMaxMin(lfMax, lfMin);
    }
    
    public void SetVertLogicalMaxMin(double lfMax, double lfMin)
    {
        m_Vertical.SetLogicalMaxMin(lfMax, lfMin);
    }

    public void SetHorizLogicalAbsolutes(double lfAbsMax, double lfAbsMin)
    {
        m_Horizontal.SetLogicalAbsolutes(lfAbsMax, lfAbsMin);
    }
    
    public void SetVertLogicalAbsolutes(double lfAbsMax, double lfAbsMin)
    {
        m_Vertical.SetLogicalAbsolutes(lfAbsMax, lfAbsMin);
    }

    public double HorizLogicalCenter()
    {
        return m_Horizontal.LogicalCenter();
    }
    
    public double VertLogicalCenter()
    {
        return m_Vertical.LogicalCenter();
    }
    
    public boolean VerticalMaxed()
    {
        return m_Vertical.Maxed();
    }
    
    public boolean VerticalMinned()
    {
        return m_Vertical.Minned();
    }
    
    public boolean HorizontalMaxed()
    {
        return m_Horizontal.Maxed();
    }
    
    public boolean HorizontalMinned()
    {
        return m_Horizontal.Minned();
    }
    
    public boolean InHoriz(int iPos)
    {
        return m_Horizontal.In(iPos);
    }
    
    public boolean InVert(int iPos)
    {
        return m_Vertical.In(iPos);
    }
    
    public boolean InHoriz(double lfPos)
    {
        return m_Horizontal.In(lfPos);
    }
    
    public boolean InVert(double lfPos)
    {
        return m_Vertical.In(lfPos);
    }
    
    public double HorizDPtoLP(int iPixel)
    {
        return m_Horizontal.DPtoLP(iPixel);
    }
    
    public int HorizLPtoDP(double lfValue)
    {
        return m_Horizontal.LPtoDP(lfValue);
    }

    public double VertDPtoLP(int iPixel)
    {
        return m_Vertical.DPtoLP(iPixel);
    }
    
    public int VertLPtoDP(double lfValue)
    {
        return m_Vertical.LPtoDP(lfValue);
    }

    public double VertDPtoLPNoOffset(int iPixels)
    {
        return m_Vertical.DPtoLPNoOffset(iPixels);
    }

    /**
     * Maps another map's logical starts and stops to pixels using this map's scaling, writing the
     * result into crect in place. The vertical logical start becomes top and the stop becomes
     * bottom, following the same order as the horizontal axis.
     */
    public void LPtoDP(ExtentsMap extents, RECT crect)
    {
        crect.left = HorizLPtoDP(extents.m_Horizontal.m_lfLogicalStart);
        crect.right = HorizLPtoDP(extents.m_Horizontal.m_lfLogicalStop);
        crect.top = VertLPtoDP(extents.m_Vertical.m_lfLogicalStart);
        crect.bottom = VertLPtoDP(extents.m_Vertical.m_lfLogicalStop);
    }

    public void AdjustLogicalExtentsOnZoom(int iXAnchor,	int iYAnchor, double lfHorizExtent, double lfVertExtent)
    {
        m_Horizontal.AdjustLogicalExtentOnZoom(iXAnchor,	lfHorizExtent);
        m_Vertical.AdjustLogicalExtentOnZoom(iYAnchor, lfVertExtent);    
    }

    /**
     * Reorders min-first arguments into the max-first order that SetAllLogicalMaxMins expects.
     */
    public void SetLogicalMinMax(double dXMin, double dXMax, double dYMin, double dYMax)
    {
        SetAllLogicalMaxMins(dXMax, dXMin, dYMax, dYMin);
    }

    /**
     * Turns a min/max pair into a start plus extent; dXMin 2 and dXMax 8 give start 2 and extent
     * 6. A max below the min gives a negative extent.
     */
    public void SetLogicalView(double dXMin, double dXMax, double dYMin, double dYMax)
    {
        SetLogicalExtents(dXMin, dXMax-dXMin, dYMin, dYMax-dYMin);
    }

    /**
     * Same as the four-short DataWindowSize, so top and bottom follow the same vertical start/stop
     * rule.
     */
    public void SetWindowSize(short nLeft, short nTop, short nRight, short nBottom)
    {
        DataWindowSize(nLeft, nTop, nRight, nBottom);
    }
}
