package com.telromex.ont.graphcontrol;

/**
 * The data structure for this class stores the dimensions and values used to convert pixels to logical
 * values and visa-versa.
 * It also stores the logical minimum/maximum and absolute limits used when scrolling and zooming.
 */

public class ExtentsDimension
{
/*
 * General:
 *    Flags for zoom box creation
 */
  public static final short ZOOMFLAG_SCROLL = 0;
  public static final short ZOOMFLAG_LEFT = 1;
  public static final short ZOOMFLAG_RIGHT = 2;
  public static final short ZOOMFLAG_TOP = 4;
  public static final short ZOOMFLAG_BOTTOM = 8;
  public static final short ZOOMFLAG_NODIRECTION = 16;

  /**
   * HORIZMASK 19 = LEFT|RIGHT|NODIRECTION, VERTMASK 28 = TOP|BOTTOM|NODIRECTION, STARTMASK 25 =
   * LEFT|BOTTOM|NODIRECTION, STOPMASK 6 = RIGHT|TOP.
   */
  public static final short ZOOMFLAG_HORIZMASK = 19;
  public static final short ZOOMFLAG_VERTMASK = 28;

  public static final short ZOOMFLAG_STARTMASK = 25;
  public static final short ZOOMFLAG_STOPMASK = 6;

/*
 * Pixels-to-Logical Conversions
 */
  public short m_iPixelStart = 0;
  /**
   * Pixel positions are shorts, so they are limited to 32767.
   */
  public short m_iPixelStop = 0;

  public double m_lfLogicalStart = 0;
  public double m_lfLogicalStop = 0;

  public double m_lfLogicalMin = 0;
  public double m_lfLogicalMax = 0;

  public double m_lfLogicalAbsMin = 0;
  public double m_lfLogicalAbsMax = 0;

  // value used to determine the maximum zoom factor
  public double m_lfMaxFactor = 200.0;

  public ExtentsDimension()
  {
  }

  // General
  // Occassionally, it is valuable to have the current display extent to help perform scrolling, zooming, etc.
  public double LogicalExtent()
  {
    return m_lfLogicalStop - m_lfLogicalStart;
  }

  public double LogicalMaxMinExtent()
  {
    return m_lfLogicalMax - m_lfLogicalMin;
  }

  // General
  // A helper function that returns the maximum logical value.
  public double LogicalMax()
  {
    return m_lfLogicalMax;
  }

  // General
  // A helper function that returns the minimum logical value.
  public double LogicalMin()
  {
    return m_lfLogicalMin;
  }

  // General
  // This is a helper function that returns the center of the logical extent
  public double LogicalCenter()
  {
    return (m_lfLogicalStart + m_lfLogicalStop) / 2;
  }

  // General
  // Returns the number of pixels covered, counting both ends.
  public short PixelExtent()
  {
    // Example: start 10, stop 0 gives 11.
    return (short) (Math.abs(m_iPixelStop - m_iPixelStart) + 1);
  }

  // General
  // These adjust the lfLogicalStart and lfLogicalStop to the given values.
  public void SetStopFromStart(double lfExtent)
  {
    SetLogicalExtent(m_lfLogicalStart, lfExtent);
  }

  // General
  // These adjust the lfLogicalStart and lfLogicalStop to the given values.
  public void SetStartFromStop(double lfExtent)
  {
    m_lfLogicalStart = m_lfLogicalStop - lfExtent;
  }

  // General
  // These adjust the lfLogicalStart and lfLogicalStop to the given values.
  public void SetStopFromMin(double lfExtent)
  {
    SetLogicalExtent(m_lfLogicalMin, lfExtent);
  }

  // General
  // These adjust the lfLogicalStart and lfLogicalStop to the given values.
  public void SetLogicalExtent(double lfStart, double lfExtent)
  {
    m_lfLogicalStart = lfStart;
    m_lfLogicalStop = lfStart + lfExtent;
  }

  // General
  // Sets the zoom-box from pixel positions using 'pixels-to-logical' conversions.
  // In scroll mode the current logical extent is kept.
  public void Zoombox(int iStart, int iStop, int iZoomFlag)
  {
    double lfTempStart = DPtoLP(iStart);

    // Any flag other than ZOOMFLAG_SCROLL takes the stop from iStop. In scroll mode iStop is
    // ignored and the current width is kept.
    m_lfLogicalStop =
        (ExtentsDimension.ZOOMFLAG_SCROLL == iZoomFlag ?
         m_lfLogicalStop =
         lfTempStart + LogicalExtent() :
         DPtoLP(iStop));

    // Assigned last so that LogicalExtent() above still measures the old range.
    m_lfLogicalStart = lfTempStart;
  }

  // General
  // Determine if this extentsdimension is different from the passed one
  public boolean IsDifferent(ExtentsDimension dimens)
  {
    // Exact double comparison; min and max are not compared.
    return ( (m_lfLogicalStart != dimens.m_lfLogicalStart) || (m_lfLogicalStop != dimens.m_lfLogicalStop));
  }

  // General
  // Scroll the logical extent, clamped to the logical min/max
  public void Scroll(double lfScroll)
  {
    double lfNewStart = m_lfLogicalStart + lfScroll;
    double lfNewStop = m_lfLogicalStop + lfScroll;

    // The min bound is checked first and the width is preserved. Example: 5..15 with min 0
    // scrolled by -8 becomes 0..10.
    if (lfNewStart < m_lfLogicalMin)
    {
      lfScroll = m_lfLogicalMin - m_lfLogicalStart;
    }
    else if (lfNewStop > m_lfLogicalMax)
    {
      lfScroll = m_lfLogicalMax - m_lfLogicalStop;
    }

    m_lfLogicalStart += lfScroll;
    m_lfLogicalStop += lfScroll;
  }

  // General
  // This method states the maximum and minimum values of the data and can be set by the data interpreter.
  public void SetLogicalMaxMin(double lfMax, double lfMin)
  {
    // Argument order is max, then min.
    m_lfLogicalMax = lfMax;
    m_lfLogicalMin = lfMin;
  }

  // General
  // This method states the maximum and minimum values of the data and can be set by the data interpreter.
  public void SetLogicalMaxMin(ExtentsDimension dimens)
  {
    m_lfLogicalMax = dimens.m_lfLogicalMax;
    m_lfLogicalMin = dimens.m_lfLogicalMin;
  }

  // General
  // This member function sets the absolute values used to keep the graph with reasonable values.
  public void SetLogicalAbsolutes(double lfAbsMax, double lfAbsMin)
  {
    m_lfLogicalAbsMin = lfAbsMin;
    m_lfLogicalAbsMax = lfAbsMax;
  }

  // General
  // These indicate when the drawing limits have been reached.
  public boolean Maxed()
  {
    // Maxed and Minned test against min/max, not the absolutes.
    return m_lfLogicalStop >= m_lfLogicalMax;
  }

  // General
  // These indicate when the drawing limits have been reached.
  public boolean Minned()
  {
    return m_lfLogicalStart <= m_lfLogicalMin;
  }


/*****************************************************************************
    In
 *****************************************************************************/
  public boolean In(int iPos)
  {
    // Inclusive at both ends, and true only when m_iPixelStart <= m_iPixelStop.
    return (iPos >= m_iPixelStart) && (iPos <= m_iPixelStop);
  }

  public boolean In(double lfPos)
  {
    return (lfPos >= m_lfLogicalStart) && (lfPos <= m_lfLogicalStop);
  }

  /*****************************************************************************
      Range Conversions
   *****************************************************************************/
  // Pixels-to-Logical Conversions
  // For a reversed pixel range the divisor uses (m_iPixelStart + 1) to compensate for the fencepost.
  public double DPtoLP(int iPixel)
  {
    // Equal pixel ends return 0, not the logical start.
    if (m_iPixelStop == m_iPixelStart)
      return 0;
    if (m_iPixelStop > m_iPixelStart)
    {
      // Example: pixels 0..100 mapped to 0..50 puts pixel 40 at 20.
      return (iPixel - m_iPixelStart) *
          (m_lfLogicalStop - m_lfLogicalStart) /
          (m_iPixelStop - m_iPixelStart) + m_lfLogicalStart;
    }
    else
      return (iPixel - m_iPixelStart) *
          (m_lfLogicalStop - m_lfLogicalStart) /
          (m_iPixelStop - (m_iPixelStart + 1)) + m_lfLogicalStart;
  }

  // Logical-to-Pixels Conversions
  public int LPtoDP(double lfValue)
  {
    // Equal logical ends return pixel 0.
    if (m_lfLogicalStop == m_lfLogicalStart)
      return 0;
    if (m_iPixelStop > m_iPixelStart)
      return (int) java.lang.Math.round( (lfValue - m_lfLogicalStart) * (m_iPixelStop -
          m_iPixelStart) /
                                        (m_lfLogicalStop - m_lfLogicalStart) + m_iPixelStart);
    else
      return (int) java.lang.Math.round( (lfValue - m_lfLogicalStart) * (m_iPixelStop -
          (m_iPixelStart + 1)) /
                                        (m_lfLogicalStop - m_lfLogicalStart) + m_iPixelStart);
  }

  // Pixels-to-Logical Conversions without the start offset
  public double DPtoLPNoOffset(int iPixels)
  {
    // Converts a pixel distance, not a position: 10 px over 100 px per 50 units is 5.
    if (m_iPixelStop == m_iPixelStart)
      return 0;
    if (m_iPixelStop > m_iPixelStart)
      return iPixels * (m_lfLogicalStop - m_lfLogicalStart) / (m_iPixelStop - m_iPixelStart);
    else
      return iPixels * (m_lfLogicalStop - m_lfLogicalStart) / (m_iPixelStop - (m_iPixelStart + 1));
  }

  /**
   * Rescales around the anchor so the anchor keeps its logical value. Example: 0..100 with the
   * anchor at 25 and a new extent of 50 gives 12.5..62.5. The current extent must be non-zero.
   */
  public void AdjustLogicalExtentOnZoom( int iAnchor, double lfExtent )
  {
    // rescale around the anchor so its logical position stays fixed
    double lfAnchor = DPtoLP( iAnchor );

    double lfNewStart = ((m_lfLogicalStart-lfAnchor) * lfExtent / LogicalExtent()) + lfAnchor;

    // now make sure we are within the absolute limits
    if (lfNewStart < m_lfLogicalAbsMin)
    {
      lfNewStart = m_lfLogicalAbsMin;
    }
    else if ((lfNewStart+lfExtent) > m_lfLogicalAbsMax)
    {
      lfNewStart = m_lfLogicalAbsMax - lfExtent;
    }

    SetLogicalExtent( lfNewStart, lfExtent );
  }

}
