/*
 * Draws one event marker on an OTDR trace graph: a small triangle outline at the marker's pixel
 * position, with a line glyph beneath it that is chosen by the event's marker type. The
 * constructor reads that type from the FasEvent once and keeps the ExtentsMap, which paint later
 * reads to decide whether the marker fits. Every call to paint is wrapped in pre- and post-paint
 * events, and both fire even when the marker is hidden or out of range, so listeners see each
 * paint call.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import com.telromex.ont.graphcontrol.ExtentsMap;
import com.telromex.ont.graphcontrol.GMarker;
import com.telromex.ont.graphcontrol.RECT;

import java.awt.Graphics;
import java.awt.Graphics2D;

public class OTDRGraphEventMarker extends GMarker
{

    /**
     * Glyph codes that paint's switch compares with the value from getGraphMarkerType; any value
     * outside 0 to 7 gets only the triangle.
     */
    public static final int EVTMKR_REFLGAIN    = 0;
    public static final int EVTMKR_REFLLOSS    = 1;
    public static final int EVTMKR_NONREFLGAIN = 2;
    public static final int EVTMKR_NONREFLLOSS = 3;
    public static final int EVTMKR_GROUP       = 4;
    public static final int EVTMKR_END         = 5;
    public static final int EVTMKR_QTNEND      = 6;
    public static final int EVTMKR_PON         = 7;

    /**
     * The event this marker stands for, handed back by the package-private getFasEvent.
     */
    private FasEvent fasEvent;
    /**
     * Read once in the constructor, so paint uses the type the event reported at that time.
     */
    private int type;
        /**
         * Kept in this class as well as passed to setExtents, so paint can read VertPixelExtent
         * directly.
         */
        private ExtentsMap extents;

    public OTDRGraphEventMarker(FasEvent fEvent, ExtentsMap ext)
    {
        this.fasEvent = fEvent;
        type = fEvent.getGraphMarkerType();
        this.setMovable(false);
                this.setExtents(ext);
                extents = ext;
    }

    FasEvent getFasEvent()
    {
        return fasEvent;
    }

    @Override
    public void paint(
        Graphics g, int ix, int iy, RECT clipRECT)
    {
        Graphics2D g2;

        // Fired before the visibility test, so it precedes every paint call, drawn or not.
        firePrePaintEvent(this.getId());

        if(this.getVisible())
        {
            g2 = (Graphics2D)g;

            // The selected colour wins over the normal one; the same paint serves both triangle
            // and glyph.
            g2.setPaint(this.getSelected() ? this.getSelectColor() : this.getColor());
            /*
             *  Draw a triangle at the coords, with the event glyph below it
             */

            // Only draw right of x = 80 and inside the vertical extent.

            if (ix >= 80 && iy <= (extents.VertPixelExtent() - 2))
            {


                // Triangle vertices around the point; for ix = 100, iy = 50 they are (96,53),
                // (100,48), (104,53), so the apex sits 2 px above the point and the base 3 px
                // below.
                int[] x1 = new int[3];
                int[] y1 = new int[3];
                x1[0] = ix - 4; y1[0] = iy + 3;
                x1[1] = ix;  y1[1] = iy - 2;
                x1[2] = ix + 4; y1[2] = iy + 3;
                g2.drawPolygon(x1, y1, 3);

                // Each glyph spans x from ix - 4 to ix + 4 and starts at iy + 7, four pixels under
                // the triangle's base, so glyph and triangle do not overlap.
                switch(type)
                {
                    case EVTMKR_REFLGAIN:
                        // Reflective Gain Event ->
                        // "I" with a serif on the end.
                        g2.drawLine(ix - 4, iy + 14, ix - 2, iy + 14);
                        g2.drawLine(ix - 2, iy + 14, ix - 2, iy + 7);
                        g2.drawLine(ix - 2, iy + 7, ix + 2, iy + 7);
                        g2.drawLine(ix + 2, iy + 7, ix + 2, iy + 11);
                        g2.drawLine(ix + 2, iy + 11, ix + 4, iy + 11);

                        break;

                    case EVTMKR_REFLLOSS:
                        // Reflective loss Event ->
                        // "I" with a serif on the end (inverted)
                        g2.drawLine(ix - 4, iy + 11, ix - 2, iy + 11);
                        g2.drawLine(ix - 2, iy + 11, ix - 2, iy + 7);
                        g2.drawLine(ix - 2, iy + 7, ix + 2, iy + 7);
                        g2.drawLine(ix + 2, iy + 7, ix + 2, iy + 14);
                        g2.drawLine(ix + 2, iy + 14, ix + 4, iy + 14);

                        break;

                    case EVTMKR_NONREFLGAIN:
                        // Non-Reflective Gain Event ->
                        // 'I" bottom half plus a slash for the top half
                        g2.drawLine(ix - 4, iy + 14, ix - 2, iy + 14);
                        g2.drawLine(ix - 2, iy + 14, ix + 2, iy + 7);
                        g2.drawLine(ix + 2, iy + 7,  ix + 4, iy + 7);

                        break;

                    case EVTMKR_NONREFLLOSS:
                        // Non-Reflective Loss Event ->
                        // "i" reversed, with a slash for the bottom half
                        g2.drawLine(ix - 4, iy + 7,  ix - 2, iy + 7);
                        g2.drawLine(ix - 2, iy + 7,  ix + 2, iy + 14);
                        g2.drawLine(ix + 2, iy + 14, ix + 4, iy + 14);

                        break;

                    case EVTMKR_GROUP:
                        // Group Event ->
                        // Wave with "I" each side
                        g2.drawLine(ix - 4, iy + 14, ix - 3, iy + 14);
                        // Left upright of the group glyph; the wave between the two uprights dips
                        // to iy + 11 at ix.
                        g2.drawLine(ix - 3, iy + 14, ix - 3, iy + 7);
                        g2.drawLine(ix - 3, iy + 7,  ix - 1, iy + 7);
                        g2.drawLine(ix - 1, iy + 7,  ix - 1, iy + 9);
                        g2.drawLine(ix - 1, iy + 10, ix    , iy + 11);
                        g2.drawLine(ix    , iy + 11, ix + 1, iy + 10);
                        g2.drawLine(ix + 1, iy + 9,  ix + 1, iy + 7);
                        g2.drawLine(ix + 1, iy + 7,  ix + 3, iy + 7);
                        g2.drawLine(ix + 3, iy + 7,  ix + 3, iy + 14);
                        g2.drawLine(ix + 3, iy + 14, ix + 4, iy + 14);

                        break;

                    case EVTMKR_END:
                        // E          -> "I" with end strokes pointing inward
                        g2.drawLine(ix - 4, iy + 14, ix - 2, iy + 14);
                        g2.drawLine(ix - 2, iy + 14, ix - 2, iy + 7);
                        // Top bar runs the full width to ix + 4, and the right leg comes down to
                        // iy + 14, closing the shape on that side.
                        g2.drawLine(ix - 2, iy + 7,  ix + 4, iy + 7);
                        g2.drawLine(ix + 4, iy + 7,  ix + 4, iy + 14);

                        break;

                    case EVTMKR_QTNEND:
                        // QTN End    ->  same rule as E, but Q
                        g2.drawLine(ix - 4, iy + 14, ix - 2, iy + 14);
                        g2.drawLine(ix - 2, iy + 14, ix - 2, iy + 7);
                        g2.drawLine(ix - 2, iy + 7,  ix + 4, iy + 7);
                        g2.drawLine(ix + 4, iy + 7,  ix + 4, iy + 14);
                        // Same outline as the end glyph, then a small loop inside it between ix
                        // and ix + 2 at rows iy + 9 to iy + 11.
                        g2.drawLine(ix, iy + 10,     ix    , iy + 9);
                        g2.drawLine(ix, iy + 9,      ix + 2, iy + 9);
                        g2.drawLine(ix + 2, iy + 9,  ix + 2, iy + 10);
                        g2.drawLine(ix + 2, iy + 10, ix + 1, iy + 11);
                        // Both ends are the same point, so this draws a single pixel at (ix + 1,
                        // iy + 14).
                        g2.drawLine(ix + 1, iy + 14, ix + 1, iy + 14);

                        break;

                    case EVTMKR_PON:
                        // PON event glyph
                        g2.drawLine(ix - 4 , iy + 11, ix - 3, iy + 11);
                        // The PON glyph reaches iy + 15, one row lower than the other glyphs.
                        g2.drawLine(ix - 2 , iy + 9 , ix - 2, iy + 13);
                        g2.drawLine(ix - 1 , iy + 8 , ix    , iy + 7 );
                        g2.drawLine(ix - 1 , iy + 14, ix    , iy + 15);
                        // Zero-length segments here and on the next line draw single pixels.
                        g2.drawLine(ix + 1 , iy + 7 , ix + 1, iy + 7 );
                        g2.drawLine(ix + 1 , iy + 15, ix + 1, iy + 15);
                        g2.drawLine(ix + 2 , iy + 7 , ix + 2, iy + 15);
                        g2.drawLine(ix + 3 , iy + 7 , ix + 4, iy + 7 );
                        g2.drawLine(ix + 3 , iy + 9 , ix + 4, iy + 9 );
                        g2.drawLine(ix + 3 , iy + 11, ix + 4, iy + 11);
                        g2.drawLine(ix + 3 , iy + 13, ix + 4, iy + 13);
                        g2.drawLine(ix + 3 , iy + 15, ix + 4, iy + 15);

                        break;

                    // Unknown types leave only the triangle drawn.
                    default:

                        break;
                }
            }
        }
        // Fired on every path, including hidden markers and points outside the drawing range.
        firePostPaintEvent(this.getId());
    }
}
