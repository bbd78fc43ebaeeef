/*
 * GLabel draws a text string anchored at a device point, placed by one of nine alignment codes
 * plus horizontal and vertical offsets, optionally boxed or rotated, and clipped to the rectangle
 * passed to paint. The text size comes from the font's string bounds, measured during paint and
 * handed to updateBounds; paint and hitTest then read it through getBoundingBox. Setters for text,
 * font, alignment, offsets and rotation send a changed event to registered LabelListeners when
 * events are on, and paint wraps its drawing in pre- and post-paint events. render maps the
 * logical position to device space only for unlocked labels.
 */
package com.telromex.ont.graphcontrol;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.font.FontRenderContext;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.io.Serializable;
import java.util.Vector;

public class GLabel extends GGraphComponent implements Serializable
{
  /**
   * Read only by the constructor, so a change affects labels created afterward, not existing ones.
   */
  public static int fontSize = 10;
  protected boolean m_bUnderline;
  protected int m_iAlignment;     // Horizontal and vertical alignment
  protected int m_ihOffset;       // Horizontal offset from the anchor point
  protected int m_ivOffset;       // Vertical offset from the anchor point
  /**
   * paint re-measures the text on every call while this is false; only setBoundsUpdated changes
   * it.
   */
  protected boolean m_bBoundsUpdated;// Have to have this flag because the getStringBounds function
                                     // requires a Graphics object that isn't available
  protected Color m_clrBackColor; // NOT IMPLEMENTED
  protected Font m_font;
  /**
   * The string actually measured and drawn. setText sets it together with m_sText, while
   * setTextNameValue sets only this one, so getText can differ from the shown text.
   */
  protected String m_sTextNameValue;
  protected boolean m_bBorderEnabled;
  protected double m_dRotated;// Angle in degrees the label is rotated from horizontal
  /**
   * Baseline point that paint last drew at, after alignment and offsets. hitTest measures from
   * here, so before the first paint it starts from 0,0.
   */
  protected int m_ixWithOfst;
  protected int m_iyWithOfst;

  public GLabel()
  {
    super();
    // The label starts locked, so render keeps its device position instead of recomputing it from
    // logical coordinates.
    m_iZOrder = 300;
    m_iAlignment = laMiddle;
    setLocked(true);
    setColor(new Color(255,255,255)); // Label color
    setSelectColor(new Color(255,255,0)); // Color when selected
    m_clrBackColor = new Color(0,0,0);
    setText("Label");
    m_font = new Font("SansSerif", Font.PLAIN, fontSize);
    setCursor(new Cursor(Cursor.MOVE_CURSOR));
    setEnabled(true);
    setToolTipText("Tool tip");
    m_ihOffset = 6;
    m_ivOffset = 1;
    m_bBoundsUpdated = false;
    m_dRotated = 0.0;
  }

  public GLabel(ExtentsMap e)
  {
    this();
    setExtents(e);
  }

  public GLabel(ExtentsMap e,String sText,int iX, int iY)
  {
    this(e);
    moveTo(iX,iY);
    setText(sText);
  }

  public void addLabelListener(LabelListener l)
  {
    // Vector.addElement accepts duplicates, so a listener added twice is called twice;
    // removeElement drops only the first match.
    listeners.addElement(l);
  }

  public void removeLabelListener(LabelListener l)
  {
    listeners.removeElement(l);
  }

  protected void fireEvent(LabelEvent e)
  {
     // Dispatching over a copy lets a listener add or remove listeners during the loop without
     // disturbing it.
     Vector list = (Vector)listeners.clone();
     for(int i = 0; i < list.size(); i++)
     {
        LabelListener listener = (LabelListener)list.elementAt(i);
        // Other ids are ignored.
        switch(e.getID())
        {
          case LabelEvent.LABELCHANGED:
             listener.labelChanged(e);
             break;
          case LabelEvent.LABELPREPAINT:
             listener.labelPrePaint(e);
             break;
          case LabelEvent.LABELPOSTPAINT:
             listener.labelPostPaint(e);
             break;
          case LabelEvent.LABELSELECTED:
             listener.labelSelected(e);
             break;
          case LabelEvent.LABELMOVED:
             listener.labelMoved(e);
             break;
          default:
             break;
        }
     }
  }

  protected void fireChangedEvent(int id)
  {
     if(getEventsOn())
        fireEvent(new LabelEvent(this,LabelEvent.LABELCHANGED,id));
  }

  protected void firePrePaintEvent(int id)
  {
    if(getEventsOn())
       fireEvent(new LabelEvent(this,LabelEvent.LABELPREPAINT,id));
  }

  protected void firePostPaintEvent(int id)
  {
    if(getEventsOn())
       fireEvent(new LabelEvent(this,LabelEvent.LABELPOSTPAINT,id));
  }

  protected void fireSelectedEvent(int id)
  {
    if(getEventsOn())
       fireEvent(new LabelEvent(this,LabelEvent.LABELSELECTED,id));
  }

  protected void fireMovedEvent(int id,int ix,int iy,double dx, double dy,int rx, int ry)
  {
    if(getEventsOn())
       fireEvent(new LabelEvent(this,LabelEvent.LABELMOVED,id,ix,iy,dx,dy,rx,ry));
  }

  /**
   * The id argument is not used; the event carries this label's own id, position and a relative
   * move of 0,0.
   */
  protected void fireMovedEvent(int id)
  {
      fireMovedEvent(m_iId,m_iX,m_iY,m_dLogX,m_dLogY,0,0);
  }

  public void paint(Graphics g,RECT rc)
  {
       // Draws at the label's stored device position.
       paint(g,getX(),getY(),rc);
  }

  public void paint(Graphics g,int ix, int iy,RECT rc)
  {
     firePrePaintEvent(m_iId);
     if(m_bVisible)
     {
        Graphics2D g2 = (Graphics2D)g;
        g2.setFont(m_font);
        // The box is measured with the same font that will draw the text, so alignment matches
        // what appears on screen.
        if(!m_bBoundsUpdated)
        {
          g2.setFont(m_font);
          FontRenderContext context = g2.getFontRenderContext();
          updateBounds(m_font.getStringBounds(getTextNameValue(),context));
        }
        // Adjust the placement of the label with alignment and offsets
        double xPos=(double)ix;
        double yPos=(double)iy;
        // Half of the box height. Values without a case below draw at the anchor unchanged.
        // Example: width 40, height 12, anchor (100,50), laTop and voffset 1 give (80,43).
        double halfHeight = getBoundingBox().getHeight()/2;
        // Left alignments end the text m_ihOffset pixels left of the anchor, right alignments
        // start it m_ihOffset pixels right, and the others centre it. Example: width 40, anchor x
        // 100, offset 6 gives x 54 for laLeftTop and 106 for laRightTop.
        switch(m_iAlignment)
        {
          case laLeftTop:
             xPos = ix-getBoundingBox().getWidth()-m_ihOffset;
             yPos = iy-halfHeight-m_ivOffset;
             break;
          case laLeftMiddle:
             xPos = ix-getBoundingBox().getWidth()-m_ihOffset;
             // halfHeight/2 is a quarter of the box height, the downward shift for middle rows.
             yPos = iy+halfHeight/2;
             break;
          case laLeftBottom:
             xPos = ix-getBoundingBox().getWidth()-m_ihOffset;
             yPos = iy+halfHeight+m_ivOffset;
             break;
          case laTop:
             xPos = ix-getBoundingBox().getWidth()/2;
             yPos = iy-halfHeight-m_ivOffset;
             break;
          case laMiddle:
             xPos = ix-getBoundingBox().getWidth()/2;
             yPos = iy+halfHeight/2;
             break;
           case laBottom:
             xPos = ix-getBoundingBox().getWidth()/2;
             yPos = iy+halfHeight+m_ivOffset;
             break;
           case laRightTop:
             xPos = ix+m_ihOffset;
             yPos = iy-halfHeight-m_ivOffset;
             break;
           case laRightMiddle:
             xPos = ix+m_ihOffset;
             yPos = iy+halfHeight/2;
             break;
           case laRightBottom:
             xPos = ix+m_ihOffset;
             yPos = iy+halfHeight+m_ivOffset;
             break;
          default:
             break;
        }
        g2.setPaint(getSelected() ? getSelectColor() : getColor());
        Shape shape = g2.getClip();
        // Clips to the given rectangle; the saved clip is put back after drawing so later painting
        // is not limited to it.
        Rectangle r = new Rectangle(rc.left,rc.top,rc.getWidth(),rc.getHeight());
        g2.setClip(r);
        m_ixWithOfst = (int)xPos;
        m_iyWithOfst = (int)yPos;
        // The frame spans the text width plus one pixel each side, and runs from half the box
        // height above the baseline to one pixel below it.
        if(m_bBorderEnabled)
           g2.drawRect(m_ixWithOfst-1,m_iyWithOfst-(int)(getBoundingBox().getHeight()/2)-1,
                       (int)getBoundingBox().getWidth()+2,(int)(getBoundingBox().getHeight()/2)+2);
        if(m_dRotated != 0.0)
        {
           drawRotatedString(g2,getTextNameValue(),m_ixWithOfst,m_iyWithOfst,m_dRotated);
        }
        else
           // Draw the actual text
           g2.drawString(getTextNameValue(),m_ixWithOfst,m_iyWithOfst);
        g2.setClip(shape);
     }
     firePostPaintEvent(m_iId);
  }

  public boolean hitTest(int px, int py)
  {
     // Font.getStringBounds returns a box relative to the baseline, with a negative y for the
     // ascent, so adding it to the drawn baseline gives the on-screen text rectangle. Edges count
     // as hits, and the box is the unrotated one.
     double x = m_ixWithOfst + getBoundingBox().getX();
     double y = m_iyWithOfst + getBoundingBox().getY();
     double right = x+getBoundingBox().getWidth();
     double bottom = y+getBoundingBox().getHeight();
     if(px >= x && px <= right && py >= y && py <= bottom)
        return true;
     else
        return false;
  }

  public void render(ExtentsMap extents)
  {
     setExtents(extents);
     if(!getLocked())
     {
        // Locked labels keep their device position; only unlocked ones follow their logical
        // coordinates through the extents.
        m_iX = extents.HorizLPtoDP(getLogX());
        m_iY = extents.VertLPtoDP(getLogY());
     }
  }

  public void updateBounds(Rectangle2D r)
  {
    // The previous box is kept as a copy, because setRect then overwrites m_bounds in place.
    m_oldBounds = (Rectangle2D)m_bounds.clone();
    m_bounds.setRect(r);
  }

  public void setText(String sText)
  {
     m_sText = sText;
     m_sTextNameValue = sText;
     fireChangedEvent(m_iId);
  }

  public String getText()
  {
     return m_sText;
  }

  public void setTextNameValue(String sText)
  {
     m_sTextNameValue = sText;
  }

  public String getTextNameValue()
  {
     return m_sTextNameValue;
  }

  public void setBackColor(Color clr)
  {
    m_clrBackColor = clr;
    fireChangedEvent(m_iId);
  }

  public Color getBackColor()
  {
    return m_clrBackColor;
  }

  // Set the font with a current font name, style, and pointsize only
  public Font setFont(String sFont,int iStyle, int iSize)
  {
    m_font = new Font(sFont,iStyle,iSize);
    fireChangedEvent(m_iId);
    return m_font;
  }

  public Font getFont()
  {
    return m_font;
  }

  public void setBold(boolean bVal)
  {
    boolean isItalic = m_font.isItalic();
    // deriveFont(int) replaces the whole style, so italic has to be added back. Example: bold
    // italic with setBold(false) becomes PLAIN, then ITALIC.
    m_font = m_font.deriveFont(bVal?Font.BOLD:Font.PLAIN);
    if(isItalic)                        // Keep the italic style
       m_font = m_font.deriveFont(m_font.getStyle() | Font.ITALIC);
    fireChangedEvent(m_iId);
  }

  public boolean getBold()
  {
     return m_font.isBold();
  }

  public void setUnderline(boolean bVal)
  {
     m_bUnderline = bVal;
     fireChangedEvent(m_iId);
  }

  public boolean getUnderline()
  {
     return m_bUnderline;
  }

  public void setItalic(boolean bVal)
  {
    boolean isBold = m_font.isBold();
    // Same as setBold: the style is replaced first, then bold is restored if it was set.
    m_font = m_font.deriveFont((bVal?Font.ITALIC:Font.PLAIN)); // Do italic style
    if(isBold)                             // Keep the bold style
      m_font = m_font.deriveFont(m_font.getStyle() | Font.BOLD);
    fireChangedEvent(m_iId);
  }

  public boolean getItalic()
  {
    return m_font.isItalic();
  }

  public void setPointSize(int iVal)
  {
     // The float cast picks the size overload of deriveFont; an int argument would set the style
     // instead.
     m_font = m_font.deriveFont((float)iVal);
     fireChangedEvent(m_iId);
  }

  public int getPointSize()
  {
     return m_font.getSize();
  }

  public int getAlignment()
  {
     return m_iAlignment;
  }

  public void setAlignment(int iVal)
  {
     m_iAlignment = iVal;
     fireChangedEvent(m_iId);
  }

  public int getHOffset()
  {
    return m_ihOffset;
  }

  public void setHOffset(int iVal)
  {
    m_ihOffset = iVal;
    fireChangedEvent(m_iId);
  }

  public int getVOffset()
  {
    return m_ivOffset;
  }

  public void setVOffset(int iVal)
  {
    m_ivOffset = iVal;
    fireChangedEvent(m_iId);
  }

  public void setBoundsUpdated(boolean bVal)
  {
    m_bBoundsUpdated = bVal;
  }

  public void setBorderEnabled(boolean bVal)
  {
    m_bBorderEnabled = bVal;
  }

  public boolean getBorderEnabled()
  {
    return m_bBorderEnabled;
  }

  public void setRotated(double dVal)
  {
    m_dRotated = dVal;
    fireChangedEvent(m_iId);
  }

  public double getRotated()
  {
    return m_dRotated;
  }

  public void drawRotatedString(Graphics2D g2,String text,int x, int y, double degrees)
  {
     double rad = degrees * (Math.PI/180.0);  // Convert degs to rads
     AffineTransform saved = g2.getTransform();
     // Rotates about the anchor itself, so the text pivots on its start point. With y pointing
     // down, positive degrees turn clockwise on screen; 90 makes the text run downward.
     AffineTransform rotate = AffineTransform.getRotateInstance(rad,x,y);
     g2.transform(rotate);   // Apply the rotation
     g2.drawString(text,x,y);
     // Restoring the saved transform keeps later drawing on this Graphics unrotated.
     g2.setTransform(saved); // restore original transform
  }


}
