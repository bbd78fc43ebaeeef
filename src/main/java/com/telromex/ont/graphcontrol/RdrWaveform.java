/*
 * Holds one waveform's samples in Wavform and turns them into per-pixel vertical extents for
 * drawing. preRenderWaveform computes the visible sample range is..ie and pixel range ps..pe for
 * an ExtentsMap, which a caller can pass as renderWaveform's range arguments. renderWaveform walks
 * pixels and samples together, filling wfmMin and wfmMax with the lowest and highest pixel row
 * each column covers, and wfmActual with interpolated values. The output arrays are not allocated
 * here and must cover the pixel range before rendering.
 */
package com.telromex.ont.graphcontrol;

public class RdrWaveform 
{
  public int iNumberOfPoints;
  /**
   * Logical spacing between samples; sample j lies at j*dMetersPerPoint - dFPOffset.
   */
  public double dMetersPerPoint;
  public double dFPOffset;
  public double dHOffset;  //** wfm horizontal offset
  public double dVOffset;  //** wfm vertical offset

  /**
   * Fixed at 65536 entries; preRenderWaveform clamps the range to the first iNumberOfPoints
   * samples.
   */
  public int Wavform[];

  public short pData[];
  public int iWfmHandle = 0;
  public int cElems;
  public short wfmMin[];
  public short wfmMax[];
  public float wfmActual[];
  public int ps;
  public int pe;
  public int is;
  public int ie;
  public ExtentsMap extents;

  public RdrWaveform()
  {
    iNumberOfPoints = 0;
    dMetersPerPoint = 0.0;
    dFPOffset = 0.0;
    Wavform = new int[65536];
    ps = 0;
    pe = 0;
    is = 0;
    ie = 0;
  }

//*** clip waveform data to the vertical view limits
  public void renderWaveform(ExtentsMap e,
                             int pixstart,
                             int pixend,
                             int istart,
                             int iend)
  {
    short sxsize = e.m_Horizontal.PixelExtent();
    double y, y0, y1, x, nextx, xsize = e.m_Horizontal.LogicalExtent(); 
    double xdata, meters_per_pixel = xsize / sxsize;
    short  yi;

    // The vertical offset is truncated to an int and added to every sample.
    int ivofst = (int)dVOffset;

    double lowlim = e.m_Vertical.m_lfLogicalStart;
    double highlim = e.m_Vertical.m_lfLogicalStop;
    // Pixels per logical unit; if the view's start exceeds its stop, the limits are swapped and
    // the scale negated, so clamping still works with low below high.
    double scale = (e.m_Vertical.PixelExtent() - 1)/
                        (highlim - lowlim);

    if(lowlim > highlim)
    {
      double t = lowlim;
      lowlim = highlim;
      highlim = t;
      scale = -scale;
    }


    int i = pixstart;
    int j = istart;
    x = e.m_Horizontal.m_lfLogicalStart + pixstart * meters_per_pixel;

// interpolate1st points
    if(j < iend && x >= j*dMetersPerPoint - dFPOffset)
      j++;
    // Linear interpolation between samples j-1 and j at x, for example spacing 2, offset 0, x 3, j
    // 2 and samples 10 and 20 give 15; this needs istart of at least 1, which preRenderWaveform
    // ensures.
    y0 = Wavform[j-1]+ivofst+(Wavform[j]+ivofst -
      (Wavform[j-1]+ivofst))*
        (x - ((j-1)*dMetersPerPoint - dFPOffset))/dMetersPerPoint;

    wfmActual[i] = (float)y0;

    if(y0 < lowlim)
      y0 = lowlim;
    else if(y0 > highlim)
      y0 = highlim;

    // Maps the clamped value to a pixel row measured from m_iPixelStart; for example, limits
    // 0..100 with PixelExtent 101 give scale 1, so the value 40 maps to m_iPixelStart + 60.
    y0 = y0 - highlim;
    y0 = y0 * scale;
    y0 = e.m_Vertical.m_iPixelStart - y0;

    i = pixstart;
    j = istart;

    xdata = j*dMetersPerPoint - dFPOffset;
    x = e.m_Horizontal.m_lfLogicalStart + pixstart * meters_per_pixel;
    nextx = x + meters_per_pixel;

    // Each pass handles one pixel column: it starts from the interpolated value at the left edge,
    // takes min and max over the samples inside the column, then adds the interpolated value at
    // the right edge, which becomes the next column's start.
    while(i <= pixend  && j <= iend)
    {
      wfmMax[i] = wfmMin[i] =(short)(Math.floor( y0 + 0.5));

      while(j < iend && xdata + dMetersPerPoint < nextx)
      {
        j++;
        xdata += dMetersPerPoint;

        y = Wavform[j]+ivofst;
        if(y < lowlim)
          y = lowlim;
        else if(y > highlim)
          y = highlim;

        y = y - highlim;
        y = y * scale;
        y = e.m_Vertical.m_iPixelStart - y;

        yi = (short)(Math.floor(y + 0.5));

        if(yi > wfmMax[i])
          wfmMax[i] = yi;

        if(yi < wfmMin[i])
          wfmMin[i] = yi;
      }

      if(i < pixend  && j < iend)
      {
// interpolate next point
        y1 = Wavform[j]+ivofst+(Wavform[j+1]+ivofst -
          (Wavform[j]+ivofst))*
            (nextx - (j*dMetersPerPoint - dFPOffset))/dMetersPerPoint;

        wfmActual[i+1] = (float)y1;

        if(y1 < lowlim)
          y1 = lowlim;
        else if(y1 > highlim)
          y1 = highlim;

        y1 = y1 - highlim;
        y1 = y1 * scale;
        y1 = e.m_Vertical.m_iPixelStart - y1;

        yi = (short)(Math.floor(y1 + 0.5));

        if(yi > wfmMax[i])
          wfmMax[i] = yi;

        if(yi < wfmMin[i])
          wfmMin[i] = yi;

        y0 = y1;
      }

      // A flat column is moved to m_iPixelStart - 1 when it ends the data or sits on the start
      // row, and to m_iPixelStop + 1 when it sits on the stop row.
      if(wfmMin[i] == wfmMax[i])
      {
        if(j == iend)
        {
          wfmMin[i] = wfmMax[i] = (short)(e.m_Vertical.m_iPixelStart - 1);
        }
        else if(wfmMin[i] == e.m_Vertical.m_iPixelStart)
        {
          wfmMin[i] = wfmMax[i] = (short)(e.m_Vertical.m_iPixelStart - 1);
        }
        else if(wfmMin[i] == e.m_Vertical.m_iPixelStop)
        {
          wfmMin[i] = wfmMax[i] = (short)(e.m_Vertical.m_iPixelStop + 1);
        }
      }

      i++;
      x = nextx;
      nextx += meters_per_pixel;
    }
  }


  public boolean preRenderWaveform(ExtentsMap e)
  {
    short sxsize = e.m_Horizontal.PixelExtent();
    double xsize = e.m_Horizontal.LogicalExtent(); 
    double meters_per_pixel = xsize / sxsize;

    is = (int)((e.m_Horizontal.m_lfLogicalStart + dFPOffset)/dMetersPerPoint);
    ie = (int)((e.m_Horizontal.m_lfLogicalStop + dFPOffset)/dMetersPerPoint+1);


    ps = 0;
    pe = -1;
    if(is > ie)
    {
      int t = is;
      is = ie;
      ie = t;
    }
    
    // Returns false when the view lies wholly before the data or, below, wholly after it.
    if(ie < 0)
      return false;

    // If the view runs past the last sample, the last pixel is the one under that sample plus one;
    // otherwise it is the view's last pixel.
    if(ie >= iNumberOfPoints)
    {
      ie = iNumberOfPoints - 1;
      pe = (int)((ie*dMetersPerPoint - dFPOffset -
        e.m_Horizontal.m_lfLogicalStart)/meters_per_pixel + 1);
    }
    else
    {
      pe = sxsize - 1;
    }
    if(is >= iNumberOfPoints)
      return false;

    // If the view starts before the data, ps becomes the pixel under logical position -dFPOffset
    // (for example, start -20, offset 0 and 2 units per pixel give 10), and is becomes 1 so that
    // sample is-1 exists.
    if(is <= 0)
    {
      ps = (int)((-e.m_Horizontal.m_lfLogicalStart -
        dFPOffset)/meters_per_pixel);
      is = 1;
    }
    else
      ps = 0;

    // Both pixel bounds are clamped to 0..sxsize-1.
    pe = Math.min(pe, sxsize-1);
    ps = Math.max(ps, 0);
    return true;
  }
}
