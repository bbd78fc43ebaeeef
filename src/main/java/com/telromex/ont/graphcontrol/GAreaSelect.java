/*
 * Draws a rubber-band selection rectangle on a graph and keeps its corners in m_bounds. One corner
 * is fixed by moveTo or init. The opposite right/bottom corner follows the drag through paint or
 * update. Drawing is done in XOR mode, so painting the same outline a second time restores the
 * pixels underneath; bErase redraws the stored rectangle to remove it before the corner moves.
 * close() then puts the corners in order for area and hitTest.
 */
package com.telromex.ont.graphcontrol;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.geom.Rectangle2D;
import java.io.Serializable;

public class GAreaSelect extends GGraphComponent implements Serializable
{
    protected boolean m_bInit;
    protected RECT m_bounds;
    protected int m_iLineStyle;

    public GAreaSelect()
    {
        super( );

        // The high z-order places the selection above other components. White drawn in XOR mode
        // against black inverts each pixel it covers.
        m_iZOrder = 1000;
        m_iLineStyle = lsSolid;
        setColor(new Color(255, 255, 255));
        m_bounds = new RECT();
        m_rc = new RECT();
    }
    
    public void close( )
    {
        // A drag up or to the left leaves right below left or bottom above top. Swapping the
        // values gives left <= right and top <= bottom.
        if( m_bounds.right < m_bounds.left )
        {
		    int temp = m_bounds.left;       // exchange left and right
		    m_bounds.left = m_bounds.right;
		    m_bounds.right = temp;
        }
        
	    if( m_bounds.bottom < m_bounds.top)
		{
		    int temp = m_bounds.top;        // exchange top and bottom
		    m_bounds.top = m_bounds.bottom;
		    m_bounds.bottom = temp;
		}
    }
    
    /**
     * The result has its sign only after close(); with left 10, right 4, top 0 and bottom 5, it
     * gives 5 * -6 = -30.
     */
    public long area( )
    {
        return (m_bounds.bottom - m_bounds.top) * (m_bounds.right - m_bounds.left);
    }
    
    public void paint( Graphics hdc, int right, int bottom, boolean bErase)
    {
        if( hdc == null )
            return;
            
        Graphics2D g2 = (Graphics2D) hdc;
        
        // Erasing must draw exactly the outline drawn last time, so the stored corner replaces the
        // arguments; otherwise the new corner is saved for the next erase.
        if(bErase)          // erase by redrawing the stored rectangle in XOR mode
        {
            bottom = m_bounds.bottom;
            right = m_bounds.right;
        }
        else
        {
            m_bounds.bottom = bottom;
            m_bounds.right = right;
        }

        Stroke tmp = g2.getStroke();
        // m_iLineStyle is used as an index into m_strokes and must be in range.
        g2.setStroke(m_strokes[m_iLineStyle]);
        
        g2.setPaint(getColor());
        g2.setXORMode(Color.black);
        
        g2.drawLine(m_bounds.left, m_bounds.top, right, m_bounds.top);
        g2.drawLine(right, m_bounds.top, right, bottom);                
        g2.drawLine(right, bottom, m_bounds.left, bottom);
        g2.drawLine(m_bounds.left, bottom, m_bounds.left, m_bounds.top);

        // Returns to paint mode and restores the caller's stroke so later drawing on the same
        // Graphics is not XORed.
        g2.setPaintMode();
        g2.setStroke(tmp);
    }
    
    public void paint(Graphics hdc, RECT rc)  { }
    
    public void paint(Graphics hdc, int ix, int iy, RECT rc)  { }

    public void paint(Graphics hdc, RECT rc, boolean bErase)
    {
        if( hdc == null )
        return;
        
        // When erasing, rc is ignored and the stored bounds are redrawn, which cancels the earlier
        // XOR outline.
        if(!bErase)
        {
            m_bounds.bottom = rc.bottom;
            m_bounds.right = rc.right;
            m_bounds.left = rc.left;
            m_bounds.top = rc.top;
        }

        Graphics2D g2 = (Graphics2D) hdc;
        
        Stroke tmp = g2.getStroke();
        g2.setStroke(m_strokes[m_iLineStyle]);
        
        g2.setPaint(getColor());
        g2.setXORMode(Color.black);

        // drawRect covers width+1 pixels, so subtracting 1 keeps the outline inside right/bottom;
        // left 0 and right 10 give pixels 0..9.
        g2.drawRect(m_bounds.left, m_bounds.top,
                           m_bounds.right - m_bounds.left - 1,
                           m_bounds.bottom - m_bounds.top - 1);

        g2.setPaintMode();
        g2.setStroke(tmp);
    }
       
    public boolean hitTest(int x, int y) 
    { 
        boolean bRc = false;
        
        // Accepts points up to 5 pixels outside the bounds; left 10 and right 20 accept x from 5
        // to 25. This expects bounds already ordered by close().
        if( (x >= m_bounds.left - 5) && (x <= m_bounds.right + 5) )
        {
            if( (y >= m_bounds.top - 5) && (y <= m_bounds.bottom + 5) )
            {
                bRc = true;
            }
        }
        
        return( bRc );
    }

    public void render(ExtentsMap extents) {}
   
    public void updateBounds(Rectangle2D r) {}

    /**
     * Copies rc's values into the existing bounds object, unlike setBound, which keeps rc itself
     * so later changes to rc show through.
     */
    public void init(boolean bFlg, RECT rc)
    {
        m_bInit = bFlg;
        if(! m_bInit)
        {
            m_bounds.bottom = 0;
            m_bounds.left = 0;
            m_bounds.right = 0;
            m_bounds.top = 0;
        }
        else
        {
            m_bounds.bottom = rc.bottom;
            m_bounds.top = rc.top;
            m_bounds.left = rc.left;
            m_bounds.right = rc.right;
        }
    }
    
    /**
     * Passing true leaves the current bounds as they are; only false clears them to zero.
     */
    public void init(boolean bFlg)
    {
        m_bInit = bFlg;
        if(! m_bInit)
        {
            m_bounds.bottom = 0;
            m_bounds.left = 0;
            m_bounds.right = 0;
            m_bounds.top = 0;
        }
    }

    public boolean init()
    {
        return( m_bInit );
    }

    public void  moveTo(int ix, int iy)
    {
        m_bounds.left = ix;
        m_bounds.top = iy;
    }

    protected void fireChangedEvent(int id) { }
    
    protected void firePrePaintEvent(int id) { }
    
    protected void firePostPaintEvent(int id) { }
    
    protected void fireSelectedEvent(int id) { }
    
    protected void fireMovedEvent(int id) { }

    public void setBound(RECT rc) {m_bounds = rc;}

    public RECT getBound() {return(m_bounds);}

    public void setInit(boolean bFlg) {m_bInit = bFlg;}

    public boolean getInit() {return(m_bInit);}

    /**
     * Moves the dragging corner without drawing; a later erase-mode paint will use these values.
     */
    public void update(short bottom, short right)
    {
        m_bounds.bottom = bottom;
        m_bounds.right = right;
    }

    public void setLineStyle(int iVal) { m_iLineStyle = iVal; }

    public int getLineStyle(){ return m_iLineStyle; }
}
