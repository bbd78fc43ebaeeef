/*
 * Computes and draws an evenly spaced grid over a graph area, either as full division lines or as
 * small crosses at the interior intersections. The spacing is derived from the extents rectangle
 * m_rc and the division counts; render, the division setters and paint each recompute it. Every
 * property change, and each paint, is reported through fireEvent to registered GridListeners when
 * events are enabled. Line positions are taken from the rectangle passed to paint, while their
 * spacing comes from m_rc, so both should describe the same area.
 */
package com.telromex.ont.graphcontrol;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.geom.Rectangle2D;
import java.io.Serializable;
import java.util.Vector;

/**
 *
 * A grid of horizontal and vertical division lines drawn over a graph area.
 *
 */
public class GGrid extends GGraphComponent implements Serializable {

    /**
     * Whether vertical or horizontal lines are drawn; neither flag applies when m_bOnlyInter is
     * set.
     */
    private boolean m_bShowVert;
    private boolean m_bShowHoriz;
    private boolean m_bOnlyInter;

    /**
     * Column and row counts; the setters reject values of zero or below, so the spacing divisions
     * in paint never divide by zero once the constructor has run.
     */
    private short m_iHorizDiv;
    private short m_iVertDiv;

    private int m_iLineStyle;

    /**
     * Pixel distance between horizontal lines (rows) and between vertical lines (columns).
     */
    private double m_dHorizSpace;
    private double m_dVertSpace;

    public GGrid() {
        super();
        m_iZOrder = 100;
        m_rc = new RECT();
        setColor(new Color(127,127,127));
        m_bShowHoriz = true;
        m_bShowVert = true;
        m_iLineStyle = lsSolid;
        // Starts at 8 columns by 6 rows. The spacing is recomputed from m_rc when painting, so it
        // follows extents supplied by render or setExtents.
        setHorizDivisions((short) 8);
        setVertDivisions((short) 6);
    }



    public GGrid(ExtentsMap e) {
        this();
        setExtents(e);
    }

    public GGrid(ExtentsMap e, short horizDivs, short vertDivs) {
        this(e);
        setHorizDivisions(horizDivs);
        setVertDivisions(vertDivs);
    }

    // event ids: 1 = changed, 2 = pre-paint, 3 = post-paint
    protected void fireChangedEvent(int id) {
        // Events are built and dispatched only while getEventsOn() is true, so toggling it off
        // suppresses notifications without any other change.
        if (getEventsOn()) fireEvent(new GridEvent(this, GridEvent.GRIDCHANGED, id));
    }

    protected void firePrePaintEvent(int id) {
        if (getEventsOn()) fireEvent(new GridEvent(this, GridEvent.GRIDPREPAINT, id));
    }

    protected void firePostPaintEvent(int id) {
        if (getEventsOn()) fireEvent(new GridEvent(this, GridEvent.GRIDPOSTPAINT, id));
    }

    protected void fireSelectedEvent(int id) {
    }

    protected void fireMovedEvent(int id) {
    }


    public void paint(Graphics g, RECT rc) {
        paint(g, getX(), getY(), rc);
    }
    public void paint(Graphics g, int ix, int iy, RECT rc) {
        int i, j;

        i = 0;
        j = 0;
        // Spacing follows the current extents, which may have changed since the last render.
        m_dHorizSpace = (double)(m_rc.bottom - m_rc.top + 1) / (double)m_iVertDiv;
        m_dVertSpace = (double)(m_rc.right - m_rc.left + 1) / (double)m_iHorizDiv;
        firePrePaintEvent(m_iId);

        if (m_bVisible) {
            Graphics2D g2 = (Graphics2D) g;
            Stroke tmp = g2.getStroke();
            // m_iLineStyle indexes m_strokes directly; setLineStyle keeps it inside the array
            // bounds.
            g2.setStroke(m_strokes[m_iLineStyle]);
            g2.setPaint((getSelected() == true) ? getSelectColor() : getColor());

            if (m_bOnlyInter) {
                // only paint the intersections of the axes

                double y = rc.bottom - m_dHorizSpace;

                // Only interior points are marked: 8 columns by 6 rows give 7 by 5 = 35 crosses,
                // none on the border.
                while (i < (m_iVertDiv-1)) {

                    j = 0;
                    double x = rc.left + m_dVertSpace;

                    while (j < (m_iHorizDiv-1)) {

                        // Each mark is a 3-pixel horizontal and a 3-pixel vertical stroke centred
                        // on the intersection.
                        g2.drawLine((int)x-1, (int)y, (int)x+1, (int)y);
                        g2.drawLine((int)x, (int)y-1, (int)x, (int)y+1);
                        x += m_dVertSpace;
                        j++;
                    }
                    y -= m_dHorizSpace;
                    i++;
                }

            } else {

                // otherwise paint the horizontal and vertical divisions

                if (m_bShowHoriz) {
                    // Lines start one row above rc.bottom and step upward, so m_iVertDiv - 1 lines
                    // are drawn and the top and bottom edges are left to the surrounding frame.
                    double y = rc.bottom - m_dHorizSpace;
                    while (i < (m_iVertDiv-1)) {
                        g2.drawLine(rc.left, (int)y, rc.right, (int)y);
                        y -= m_dHorizSpace;
                        i++;
                    }
                }

                if (m_bShowVert) {
                    i = 0;
                    // Vertical lines start one column right of rc.left and step right, drawing
                    // m_iHorizDiv - 1 lines.
                    double x = rc.left + m_dVertSpace;
                    while (i < (m_iHorizDiv-1)) {
                        g2.drawLine((int)x, rc.top, (int)x, rc.bottom);
                        x += m_dVertSpace;
                        i++;
                    }
                }
            }

            // Restoring the saved stroke keeps the grid's dash style from leaking into whatever is
            // painted next on the same Graphics.
            g2.setStroke(tmp);

        }
        firePostPaintEvent(m_iId);
    }


    /**
     * a grid object is never selected; users only construct
     * a grid and tell it to render
     */
    public boolean hitTest(int ix, int iy) {
        // Always false, so the grid never takes mouse selection.
        return false;
    }


    /**
     * recomputes the grid spacing for the given extents
     */
    public void render(ExtentsMap extents) {
        setExtents(extents);

        m_dHorizSpace = (double)(m_rc.bottom - m_rc.top + 1) / (double)m_iVertDiv;

        m_dVertSpace = (double)(m_rc.right - m_rc.left + 1) / (double)m_iHorizDiv;

        fireChangedEvent(m_iId);
    }

    public void updateBounds(Rectangle2D r) {
    }

    public void addGridListener(GridListener l) {
        listeners.addElement(l);
    }

    public void removeGridListener(GridListener l) {
        listeners.removeElement(l);
    }

    protected double getHorizSpacing() {
        return m_dHorizSpace;
    }

    protected double getVertSpacing() {
        return m_dVertSpace;
    }


    public boolean getShowVert() {
        return m_bShowVert;
    }

    public void setShowVert(boolean bVal) {
        m_bShowVert = bVal;
        fireChangedEvent(m_iId);
    }


    public boolean getShowHoriz() {
        return m_bShowHoriz;
    }

    public void setShowHoriz(boolean bVal) {
        m_bShowHoriz = bVal;
        fireChangedEvent(m_iId);
    }

    public short getHorizDivisions() {
        return m_iHorizDiv;
    }

    /**
     * The column count determines the spacing of the vertical lines, stored in m_dVertSpace.
     */
    public void setHorizDivisions(short iVal) {
        if (iVal <= 0) return;
        m_iHorizDiv = iVal;

        m_dVertSpace = (double)((m_rc.right - m_rc.left + 1)) / (double)m_iHorizDiv;

        fireChangedEvent(m_iId);
    }

    public short getVertDivisions() {
        return m_iVertDiv;
    }

    public void setVertDivisions(short iVal) {
        if (iVal <= 0) return;
        m_iVertDiv = iVal;
        m_dHorizSpace = (double)(m_rc.bottom - m_rc.top + 1) / (double)m_iVertDiv;

        fireChangedEvent(m_iId);
    }

    public int getLineStyle() {
        return m_iLineStyle;
    }

    public void setLineStyle(int iVal) {

        // Out-of-range styles are ignored, and an unchanged style fires no event.
        if ((iVal >= 0) && (iVal < m_strokes.length)) {
            if (iVal != m_iLineStyle) {
                m_iLineStyle = iVal;
                fireChangedEvent(m_iId);
            }
        }
    }


    public void setOnlyInter(boolean bVal) {
        m_bOnlyInter = bVal;
        fireChangedEvent(m_iId);
    }

    public boolean getOnlyInter() {
        return m_bOnlyInter;
    }


    private void fireEvent(GridEvent e) {

        // Dispatching over a copy lets a listener add or remove listeners during the callback
        // without disturbing this loop.
        Vector list = (Vector) listeners.clone();

        int i;
        int id = e.getID();
        int listSize = list.size();
        GridListener gridListener;

        for (i=0; i<listSize; i++) {
            gridListener = (GridListener) list.elementAt(i);
            switch(id) {
            case GridEvent.GRIDPREPAINT:
                gridListener.gridPrePaint(e);
                break;
            case GridEvent.GRIDPOSTPAINT:
                gridListener.gridPostPaint(e);
                break;
            case GridEvent.GRIDCHANGED:
                gridListener.gridChanged(e);
                break;
            default:
                break;
            }
        }
    }


}
