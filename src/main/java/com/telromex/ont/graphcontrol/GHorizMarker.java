/*
 * Draws a horizontal marker line across the plot at the marker's y position, optionally with a
 * label placed relative to the line. paint first calls adjustLabelPos to refresh the label text
 * and move it, then draws the line and finally the label. The label may show the marker's logical
 * y position scaled by getFactor(), and its placement depends on the alignment, the shift flag and
 * how close the line is to the top or bottom of m_rc. Hit testing uses a thin strip around the
 * line kept up to date by updateBounds.
 */
package com.telromex.ont.graphcontrol;

import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;

public class GHorizMarker extends GMarker {


   /**
    * Constructs a horizontal marker (default).
    */
   public GHorizMarker() {
      super();
      m_iMarkerType = mtHorizontal;
      // A north-resize cursor signals that this marker's position is along the vertical axis.
      setCursor(new Cursor(Cursor.N_RESIZE_CURSOR));
   }



   public GHorizMarker(ExtentsMap e) {
      this();
      setExtents(e);
      // Bounds are a 4-pixel strip centred on the middle of the vertical pixel extent, and the
      // marker starts at the centre of the area.
      m_bounds.setRect(m_rc.left, e.VertPixelExtent() / 2 -2, m_rc.right, 4);
      moveTo(e.HorizPixelExtent() / 2, e.VertPixelExtent() / 2);
   }

   public GHorizMarker(ExtentsMap e, int iX, int iY) {
      this(e);
      // The strip's height runs from two pixels above iY, with iY as its left edge.
      m_bounds.setRect(iX, iY-2, m_rc.right, 4);
      moveTo(iX, iY);
   }


   public void paint(Graphics g, RECT rc) {
      paint(g, getX(), getY(), rc);
   }
   public void paint(Graphics g, int ix, int iy, RECT rc) {
      firePrePaintEvent(m_iId);

      if (m_bVisible) {
         Graphics2D g2 = (Graphics2D)g;
         // now, draw
         Stroke tmp = g2.getStroke();
         g2.setStroke(m_strokes[m_iLineStyle]);
         g2.setPaint((getSelected() == true) ? getSelectColor() : getColor());

         if (m_label != null) {
            // adjust the label position
            adjustLabelPos(g2, m_iX, m_iY);
            // The label's bounds are flagged as updated only for the duration of this paint and
            // cleared after it is drawn.
            m_label.setBoundsUpdated(true);
         }

         // The line is skipped when iy lies on or outside the top or bottom edge of rc.
         if (iy > rc.top && iy < rc.bottom) {
               if (m_label != null) {
                  if (m_iLabelAlign == laLeftMiddle) {
                     // With a left-middle label the line starts after the label, one label width
                     // in, or two widths when shifted, so it does not run through the text.
                     if (m_bLabelShiftedEnabled)
                        g2.drawLine(rc.left + (int)(2.0*m_label.getBoundingBox().getWidth()), iy, rc.right, iy);
                     else
                        g2.drawLine(rc.left + (int)m_label.getBoundingBox().getWidth(), iy, rc.right, iy);
                  } else
                     g2.drawLine(rc.left, iy, rc.right, iy);
               } else {
                  g2.drawLine(rc.left, iy, rc.right, iy);
               }
         }

         g2.setStroke(tmp);

         if (m_label != null) {
            // The label shows a border only while the marker is active.
            m_label.setBorderEnabled(isActive());
            m_label.paint(g, rc);
            m_label.setBoundsUpdated(false);
         }
      }
      firePostPaintEvent(m_iId);
   }


   public boolean hitTest(int ix, int iy) {

      if (getBoundingBox().contains(ix, iy)) {
          return true;
      }
      return false;
   }


   public void updateBounds(Rectangle2D r) {
      if (m_rc != null) {
         m_oldBounds = (Rectangle2D)m_bounds.clone();
         // The strip runs from m_iY - 2 to m_iY + 2, five pixels tall, and the previous bounds are
         // kept in m_oldBounds first.
         m_bounds.setRect(m_rc.left,  m_iY-2, m_rc.right, 5);
      }
   }


   public double getLogPosition() {
      return getLogY();
   }

   public void adjustLabelPos(Graphics2D g2, int nXPos, int nYPos) {

      if (m_label == null) return;

      String sTextValue = "";
      if (m_bDisplayLabelValueEnabled) {
         // Example: a logical position of 2.5 with a factor of 1000 shows name=2500 as formatted
         // by numberFormat.
         double dTextValue = getLogPosition()*getFactor();
         sTextValue = numberFormat.format(dTextValue);
         m_label.setTextNameValue(m_label.getText()+"="+sTextValue);
      }

      // update the label bounds prop
      g2.setFont(m_label.m_font);
      FontRenderContext context = g2.getFontRenderContext();
      // The label bounds are measured from the current text with the label's font before any
      // placement, because lw and lh below depend on them.
      m_label.updateBounds(m_label.m_font.getStringBounds(m_label.getTextNameValue(), context));


      // Two-pixel gap kept between the label and the edge of m_rc.
      int iOffset = 2;


      m_label.getHOffset();
      m_label.getVOffset();
      int lw = (int)m_label.getBoundingBox().getWidth();
      int lh = (int)m_label.getBoundingBox().getHeight();

      // m_iLabelOffset is raised to at least the label width, so a shifted label moves away from
      // the edge by at least its own width.
      if (m_iLabelOffset < lw) m_iLabelOffset = lw;

      switch (m_iLabelAlign) {
      case laLeftTop:
         m_label.setAlignment(laTop);
         // A top label goes above the line unless that would cross m_rc.top; then it flips below.
         // Example: lh = 16, nYPos = 10, top = 0 gives 10 - 16 < 0, so y = 10 + 16 + 4 = 30.
         if ((nYPos-lh) < m_rc.top) {
            if (m_bLabelShiftedEnabled) {
               // The x coordinate places the label half its width in from m_rc.left plus the gap,
               // and shifting adds m_iLabelOffset.
               m_label.moveTo(m_rc.left+lw/2+m_iLabelOffset+iOffset, nYPos+(lh)+(lh/4));
            } else {
               m_label.moveTo(m_rc.left+lw/2+iOffset, nYPos+(lh)+(lh/4));
            }
         } else {
            if (m_bLabelShiftedEnabled) {
               m_label.moveTo(m_rc.left+lw/2+m_iLabelOffset+iOffset, nYPos+lh/2);
            } else {
               m_label.moveTo(m_rc.left+lw/2+iOffset, nYPos+lh/2);
            }
         }
         break;

      case laLeftMiddle:
         m_label.setAlignment(laTop);
         // A middle label is clamped: near the top it is pinned at m_rc.top + lh + 2, near the
         // bottom at m_rc.bottom + lh / 2, and otherwise it sits at nYPos + 0.9 * lh.
         if ((nYPos - (lh/2)) < m_rc.top) {
            if (m_bLabelShiftedEnabled) {
               m_label.moveTo(m_rc.left+lw/2+m_iLabelOffset+iOffset, m_rc.top+lh+iOffset);
            } else {
               m_label.moveTo(m_rc.left+lw/2+iOffset, m_rc.top+lh+iOffset);
            }
         } else
         if ((nYPos + (lh/2)) > m_rc.bottom) {
            if (m_bLabelShiftedEnabled) {
               m_label.moveTo(m_rc.left+lw/2+m_iLabelOffset+iOffset, m_rc.bottom+lh/2);
            } else {
               m_label.moveTo(m_rc.left+lw/2+iOffset, m_rc.bottom+lh/2);
            }
         } else {
            if (m_bLabelShiftedEnabled) {
               m_label.moveTo(m_rc.left+lw/2+m_iLabelOffset+iOffset, (int)(nYPos+(lh*0.9)));
            } else {
               m_label.moveTo(m_rc.left+lw/2+iOffset, (int)(nYPos+(lh*0.9)));
            }
         }
         break;

      case laLeftBottom:
         m_label.setAlignment(laTop);
         // This mirrors case laLeftTop. The label stays below the line unless that would cross
         // m_rc.bottom.
         if ((nYPos+lh) > m_rc.bottom) {
            if (m_bLabelShiftedEnabled) {
               m_label.moveTo(m_rc.left+lw/2+m_iLabelOffset+iOffset, nYPos+lh/2);
            } else {
               m_label.moveTo(m_rc.left+lw/2+iOffset, nYPos+lh/2);
            }
         } else {
            if (m_bLabelShiftedEnabled) {
               m_label.moveTo(m_rc.left+lw/2+m_iLabelOffset+iOffset, nYPos+lh+(lh/4));
            } else {
               m_label.moveTo(m_rc.left+lw/2+iOffset, nYPos+lh+(lh/4));
            }
         }
         break;

      case laTop:
         m_label.setAlignment(laTop);
         if ((nYPos-lh) < m_rc.top) {
            if (m_bLabelShiftedEnabled) {
               // Centred alignments use the horizontal midpoint of m_rc as the x position.
               m_label.moveTo((m_rc.left+m_rc.right)/2+m_iLabelOffset+iOffset, nYPos+(lh)+(lh/4));
            } else {
               m_label.moveTo((m_rc.left+m_rc.right)/2+iOffset, nYPos+(lh)+(lh/4));
            }
         } else {
            if (m_bLabelShiftedEnabled) {
               m_label.moveTo((m_rc.left+m_rc.right)/2+m_iLabelOffset+iOffset, nYPos+lh/2);
            } else {
               m_label.moveTo((m_rc.left+m_rc.right)/2, nYPos+lh/2);
            }
         }
         break;

      case laMiddle:
         m_label.setAlignment(laTop);
         if ((nYPos - (lh/2)) < m_rc.top) {
            if (m_bLabelShiftedEnabled) {
               m_label.moveTo((m_rc.left+m_rc.right)/2+m_iLabelOffset+iOffset, m_rc.top+lh+iOffset);
            } else {
               m_label.moveTo((m_rc.left+m_rc.right)/2, m_rc.top+lh+iOffset);
            }
         } else
         if ((nYPos + (lh/2)) > m_rc.bottom) {
            if (m_bLabelShiftedEnabled) {
               m_label.moveTo((m_rc.left+m_rc.right)/2+m_iLabelOffset+iOffset, m_rc.bottom+lh/2);
            } else {
               m_label.moveTo((m_rc.left+m_rc.right)/2, m_rc.bottom+lh/2);
            }
         } else {
            if (m_bLabelShiftedEnabled) {
               m_label.moveTo((m_rc.left+m_rc.right)/2+m_iLabelOffset+iOffset, (int)(nYPos+(lh*0.9)));
            } else {
               m_label.moveTo((m_rc.left+m_rc.right)/2, (int)(nYPos+(lh*0.9)));
            }
         }
         break;

      case laBottom:
         m_label.setAlignment(laTop);
         if ((nYPos+lh) > m_rc.bottom) {
            if (m_bLabelShiftedEnabled) {
               m_label.moveTo((m_rc.left+m_rc.right)/2+m_iLabelOffset+iOffset, nYPos+lh/2);
            } else {
               m_label.moveTo((m_rc.left+m_rc.right)/2, nYPos+lh/2);
            }
         } else {
            if (m_bLabelShiftedEnabled) {
               m_label.moveTo((m_rc.left+m_rc.right)/2+m_iLabelOffset+iOffset, nYPos+lh+(lh/4));
            } else {
               m_label.moveTo((m_rc.left+m_rc.right)/2, nYPos+lh+(lh/4));
            }
         }
         break;

      case laRightTop:
         m_label.setAlignment(laTop);
         // Right alignments mirror the left ones, measuring half the label width, the gap and any
         // shift inward from m_rc.right.
         if ((nYPos-lh) < m_rc.top) {
            if (m_bLabelShiftedEnabled) {
               m_label.moveTo(m_rc.right-lw/2-m_iLabelOffset-iOffset, nYPos+(lh)+(lh/4));
            } else {
               m_label.moveTo(m_rc.right-lw/2-iOffset, nYPos+(lh)+(lh/4));
            }
         } else {
            if (m_bLabelShiftedEnabled) {
               m_label.moveTo(m_rc.right-lw/2-m_iLabelOffset-iOffset, nYPos+lh/2);
            } else {
               m_label.moveTo(m_rc.right-lw/2-iOffset, nYPos+lh/2);
            }
         }
         break;

      case laRightMiddle:
         m_label.setAlignment(laTop);
         if ((nYPos - (lh/2)) < m_rc.top) {
            if (m_bLabelShiftedEnabled) {
               m_label.moveTo(m_rc.right-lw/2-m_iLabelOffset-iOffset, m_rc.top+lh+iOffset);
            } else {
               m_label.moveTo(m_rc.right-lw/2-iOffset, m_rc.top+lh+iOffset);
            }
         } else
         if ((nYPos + (lh/2)) > m_rc.bottom) {
            if (m_bLabelShiftedEnabled) {
               m_label.moveTo(m_rc.right-lw/2-m_iLabelOffset-iOffset, m_rc.bottom+lh/2);
            } else {
               m_label.moveTo(m_rc.right-lw/2-iOffset, m_rc.bottom+lh/2);
            }
         } else {
            if (m_bLabelShiftedEnabled) {
               m_label.moveTo(m_rc.right-lw/2-m_iLabelOffset-iOffset, (int)(nYPos+(lh*0.9)));
            } else {
               m_label.moveTo(m_rc.right-lw/2-iOffset, (int)(nYPos+(lh*0.9)));
            }
         }
         break;

      case laRightBottom:
         m_label.setAlignment(laTop);
         if ((nYPos + lh) > m_rc.bottom) {
            if (m_bLabelShiftedEnabled) {
               m_label.moveTo(m_rc.right-lw/2-m_iLabelOffset-iOffset, nYPos+lh/2);
            } else {
               m_label.moveTo(m_rc.right-lw/2-iOffset, nYPos+lh/2);
            }
         } else {
            if (m_bLabelShiftedEnabled) {
               m_label.moveTo(m_rc.right-lw/2-m_iLabelOffset-iOffset, nYPos+lh+(lh/4));
            } else {
               m_label.moveTo(m_rc.right-lw/2-iOffset, nYPos+lh+(lh/4));
            }
         }
         break;

      default:
         // Any other alignment value leaves the label where it was.
         break;
      }
   }
}
