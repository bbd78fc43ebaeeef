package com.telromex.ont.graphcontrol;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.io.Serializable;

/**
 * Horizontal axis. Ticks are drawn one spacing in from the left edge and stop before the right
 * edge, so no tick is drawn at either end. One numeric label is kept for each interior major tick.
 */
public class GHorizontalAxis extends GAxis implements Serializable
{
  public GHorizontalAxis()
  {
    super();
    m_strTitle = "Horizontal Axis";
    m_strUnits = "km";
    // Set before the minor count, because setMinorDiv reads m_nMajDiv to compute minor spacing.
    setMajorDiv((short)(8));
    setMinorDiv((short)(3));
  }

  public GHorizontalAxis(ExtentsMap e)
  {
    this();
    setExtents(e);
    setLogExtents(e.HorizLogStart(), e.HorizLogStop());

  }

  public GHorizontalAxis(ExtentsMap e, short majDiv, short minDiv)
  {
    // setMajorDiv discards the labels built by the default constructor and creates a new set.
    this(e);
    setMajorDiv(majDiv);
    setMinorDiv(minDiv);
  }

  public void paint(Graphics g, RECT rc)
  {
     super.firePrePaintEvent(m_iId);
     if(m_bVisible)
     {
        // Draw the axis and ticks
        Graphics2D g2 = (Graphics2D)g;
        g2.setPaint(getSelected() ? getSelectColor() : getColor());
// Need to alter the axis drawing based on if the labeling is opposite or not
// and if it is opposite whether or not the ticks are outside pof regular axis.
        if(!m_bLabelOppAxis)   // Non-opposite axes
        {
           // Without opposite labelling, an inside axis runs along the bottom edge with ticks
           // pointing up. An outside one runs along the top with ticks pointing down. The opposite
           // branch swaps these two cases.
           if(!m_bOutsideAxisEnabled)  // tick marks are inside regular axis lines
           {
              if(getShowAxis())
                 g2.drawLine(rc.left,rc.bottom,rc.right,rc.bottom);
              if(getShowMinorTicks())
                 for(double i = rc.left + m_dMinSpace; i < rc.right; i += m_dMinSpace)
                    g2.drawLine((int)i,rc.bottom,(int)i,rc.bottom-m_nMinTickLen);
              if(getShowMajorTicks())
                 for(double i = rc.left + m_dMajSpace; i < rc.right; i += m_dMajSpace)
                    g2.drawLine((int)i,rc.bottom,(int)i,rc.bottom-m_nMajTickLen);
           }
           else // ticks are on the outside of the regular axis placement
           {
              if(getShowAxis())
                 g2.drawLine(rc.left,rc.top,rc.right,rc.top);
              if(getShowMinorTicks())
                 for(double i = rc.left + m_dMinSpace; i < rc.right; i += m_dMinSpace)
                    g2.drawLine((int)i,rc.top,(int)i,rc.top+m_nMinTickLen);
              if(getShowMajorTicks())
                 for(double i = rc.left + m_dMajSpace; i < rc.right; i += m_dMajSpace)
                    g2.drawLine((int)i,rc.top,(int)i,rc.top+m_nMajTickLen);
           }
        }
        else// Opposite axes
        {
           if(!m_bOutsideAxisEnabled) // tick marks are inside opposite axis lines
           {
              if(getShowAxis())
                 g2.drawLine(rc.left,rc.top,rc.right,rc.top);
              if(getShowMinorTicks())
                 for(double i = rc.left + m_dMinSpace; i < rc.right; i += m_dMinSpace)
                    g2.drawLine((int)i,rc.top,(int)i,rc.top+m_nMinTickLen);
              if(getShowMajorTicks())
                 for(double i = rc.left + m_dMajSpace; i < rc.right; i += m_dMajSpace)
                    g2.drawLine((int)i,rc.top,(int)i,rc.top+m_nMajTickLen);
           }
           else
           {                         //ticks are on the outside of an opposite axis
              if(getShowAxis())
                 g2.drawLine(rc.left,rc.bottom,rc.right,rc.bottom);
              if(getShowMinorTicks())
                 for(double i = rc.left + m_dMinSpace; i < rc.right; i += m_dMinSpace)
                    g2.drawLine((int)i,rc.bottom,(int)i,rc.bottom-m_nMinTickLen);
              if(getShowMajorTicks())
                 for(double i = rc.left + m_dMajSpace; i < rc.right; i += m_dMajSpace)
                    g2.drawLine((int)i,rc.bottom,(int)i,rc.bottom-m_nMajTickLen);
           }
        }
        // Draw the labels
        if(getShowLabels())
        {
           // Style 0 draws only the units and centre title. Style 1 draws the title plus the
           // numeric labels. Any other value draws no labels.
           if(m_iLabelingStyle == alCenterDivs)
           {
              // Draw the units
              m_unitsLabel.paint(g2,rc);
              // Draw the title in the middle
              m_centerLabel.paint(g2,rc);
           }
           else if(m_iLabelingStyle == alClassicXY)
           {
              // Draw the horizontal title but only once
              m_titleLabel.paint(g2,rc);
              // Draw the individual labels
              for(int i = 0; i < m_vecLabels.size(); i++)
              {
                 GLabel lbl = (GLabel)m_vecLabels.get(i);
                 lbl.paint(g2,rc);
              }
           }
        }

     }
     super.firePostPaintEvent(m_iId);
  }

  public void render(ExtentsMap extents)
  {
    super.render(extents);
  // This rendering doesn't draw to the screen; it updates the log extents
  // and the units per division from the ExtentsMap object.

    setLogExtents(extents.HorizLogStart(),extents.HorizLogStop());
    // Recalculate the divisions value based on the extents width.
    m_dUnitsPerDiv = (extents.HorizLogStop() - extents.HorizLogStart())/getMajorDiv();
  }

  public void updateBounds(Rectangle2D r){}

  public void setPhysExtents(int nX1,int nY1,int nX2,int nY2)
  {
    super.setPhysExtents(nX1,nY1,nX2,nY2);
    // Both pixel edges are inclusive, hence the +1. Example: nX1 0 and nX2 799 give a width of
    // 800; with 8 major and 3 minor divisions, minor space is 800/24, about 33.3, and major space
    // is 100.
    setMinorSpace((double)(nX2-nX1+1)/(m_nMinDiv*m_nMajDiv));
    setMajorSpace((double)(nX2-nX1+1)/m_nMajDiv);
  }

  public void setMinorDiv(short iVal)
  {
    // This uses the incoming iVal rather than the stored minor count, because super.setMinorDiv
    // has not run yet. It reads the current m_nMajDiv.
    setMinorSpace((double)(getPhysExtents().right-getPhysExtents().left+1)/(iVal*m_nMajDiv));
    super.setMinorDiv(iVal);
  }

  public void setMajorDiv(short iVal)
  {
     // All of the labels must be recreated for the number of major divs
     m_vecLabels.clear();
     // Labels are rebuilt for the new count, iVal-1 of them. For 8 divisions that makes 7 labels,
     // one per interior major tick. If iVal is 1 or less, no labels are made.
     setMajorSpace((double)(getPhysExtents().right-getPhysExtents().left+1)/iVal);
     setMinorSpace((double)(getPhysExtents().right-getPhysExtents().left+1)/(m_nMinDiv*iVal));
     // Create a label for each major division, minus one since we start hanging the labels
     // over the first division.
     for(int i = 0; i < (iVal-1); i++)
     {
        GLabel lbl = new GLabel();
        if(m_bLabelOppAxis)
           lbl.setAlignment(laBottom);
        else
           lbl.setAlignment(laTop);
        m_vecLabels.add(lbl);
     }
     super.setMajorDiv(iVal);
  }

  public void updateLabelPositions()
  {
    // Label offsets only include tick length when major ticks are shown. Label height is a fixed
    // 15 pixels, not measured.
    int ticklen = m_bShowMajorTicks ? (int)m_nMajTickLen : 0;
    int lblHeight = 15;
    if(m_vecLabels.size() > 0)
    {
    }
    // The first label anchors on the first major tick, one spacing in from the left, matching the
    // tick loops in paint. Example: left 0 and spacing 100 put labels at 100, 200 and so on up to
    // 700.
    double x = m_rc.left + m_dMajSpace;
    // Position the labels using a fixed label height
    if(m_bLabelOppAxis) // Labels are opposite the tick marks
    {
       if(!m_bOutsideAxisEnabled)     // tick marks are inside opposite axis lines
       {
           // Position the title labels centered on the axes
           m_titleLabel.setAlignment(laBottom);
           m_centerLabel.setAlignment(laBottom);
           m_unitsLabel.setAlignment(laBottom);
           // The title sits one label height further from
           // the axis than the centre label, and the units sit at three quarters of the width.
           m_titleLabel.moveTo((int)(m_rc.left + (m_rc.right-m_rc.left)*0.5),m_rc.top + ticklen+lblHeight);
           m_centerLabel.moveTo((int)(m_rc.left + (m_rc.right-m_rc.left)*0.5),m_rc.top + ticklen);
           m_unitsLabel.moveTo((int)(m_rc.left + (m_rc.right-m_rc.left)*0.75),m_rc.top + ticklen);
           // Position the numerical labels
           for(int i = 0; i < m_vecLabels.size(); i++)
           {
              GLabel lbl = (GLabel)m_vecLabels.get(i);
              lbl.setAlignment(laBottom);
              lbl.moveTo((int)x,m_rc.top+ticklen);
              x += m_dMajSpace;
           }
       }
       else   // Ticks are on the outside of opposite axis lines
       {
           // Position the title labels centered on the axes but in the graph plot area
           m_titleLabel.setAlignment(laTop);
           m_centerLabel.setAlignment(laTop);
           m_unitsLabel.setAlignment(laTop);
           // lblHeight/3 is integer division, giving 5.
           m_titleLabel.moveTo((int)(m_rc.left + (m_rc.right-m_rc.left)*0.5),m_rc.top - ticklen - (lblHeight/3));
           m_centerLabel.moveTo((int)(m_rc.left + (m_rc.right-m_rc.left)*0.5),m_rc.top - ticklen);
           m_unitsLabel.moveTo((int)(m_rc.left + (m_rc.right-m_rc.left)*0.75),m_rc.top - ticklen);
           // Position the numerical labels
           for(int i = 0; i < m_vecLabels.size(); i++)
           {
              GLabel lbl = (GLabel)m_vecLabels.get(i);
              lbl.setAlignment(laTop);
              lbl.moveTo((int)x,m_rc.top);
              x += m_dMajSpace;
           }
       }
    }
    else   // Labels are not opposite the tick marks
    {
      if(!m_bOutsideAxisEnabled) // ticks are inside
      {
         // Position the title labels centered on the axes
         m_titleLabel.setAlignment(laTop);
         m_centerLabel.setAlignment(laTop);
         m_unitsLabel.setAlignment(laTop);
         m_titleLabel.moveTo((int)(m_rc.left + (m_rc.right-m_rc.left)*0.5),m_rc.bottom - ticklen - lblHeight);
         m_centerLabel.moveTo((int)(m_rc.left + (m_rc.right-m_rc.left)*0.5),m_rc.bottom - ticklen);
         m_unitsLabel.moveTo((int)(m_rc.left + (m_rc.right-m_rc.left)*0.75),m_rc.bottom - ticklen);
         // Position the numerical labels
         for(int i = 0; i < m_vecLabels.size(); i++)
         {
            GLabel lbl = (GLabel)m_vecLabels.get(i);
            lbl.setAlignment(laTop);
            lbl.moveTo((int)x,m_rc.bottom-ticklen);
            x += m_dMajSpace;
         }
      }
      else  //    Labels are outside the tick positions
      {
         // Position the title labels centered on the axes
         m_titleLabel.setAlignment(laBottom);
         m_centerLabel.setAlignment(laBottom);
         m_unitsLabel.setAlignment(laBottom);
         // lblHeight/2 is integer division, giving 7, plus a 3 pixel gap.
         m_titleLabel.moveTo((int)(m_rc.left + (m_rc.right-m_rc.left)*0.5),m_rc.bottom + ticklen + lblHeight/2 + 3);
         m_centerLabel.moveTo((int)(m_rc.left + (m_rc.right-m_rc.left)*0.5),m_rc.bottom + ticklen);
         m_unitsLabel.moveTo((int)(m_rc.left + (m_rc.right-m_rc.left)*0.75),m_rc.bottom + ticklen);
         // Position the numerical labels
         for(int i = 0; i < m_vecLabels.size(); i++)
         {
            GLabel lbl = (GLabel)m_vecLabels.get(i);
            lbl.setAlignment(laTop);
            // The anchor is pushed a full label height plus 3 past the ticks. laTop then
            // draws the text above that anchor, just clear of the ticks.
            lbl.moveTo((int)x,m_rc.bottom+ticklen+lblHeight+3);
            x += m_dMajSpace;
         }
      }
    }
  }

  /**
   * The arguments are ignored; the range is always re-read from the extents.
   */
  public void updateLabelText(double dStart, double dStop)
  {
    updateLabelText();
  }

  public void updateLabelText()
  {
    double dStart = m_extents.HorizLogStart();
    double dStop = m_extents.HorizLogStop();
    super.updateLabelText(dStart,dStop);
    updateRoundingFormat(dStart,dStop);

    for(int i = 0; i < getLabelCount(); i++)
    {
       // Convert the label's device x position to a logical value for its text
       double lx = m_extents.HorizDPtoLP( getLabel(i).getX() );
       getLabel(i).setText(m_format.format( (lx-getOffset())*getFactor() ) );
    }
  }
}
