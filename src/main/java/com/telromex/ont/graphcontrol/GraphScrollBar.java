package com.telromex.ont.graphcontrol;

import java.io.Serializable;

import javax.swing.JScrollBar;

//
//      CLASS :  GraphScrollBar
//
// This class is a more manageable wrapper for a scrollbar-
// handles a more intuitive interface for GraphControl,
// because it hides the blocks and  increments from GraphControl.
/////////////////////////////////////////////////////////////////////////////

public class GraphScrollBar extends JScrollBar implements Serializable {
    /**
     * The range is 0 to SCROLL_MAX with an extent of SCROLL_MAX, so the thumb fills the bar until
     * the extent changes.
     */
    final static int SCROLL_MAX=100000;

    // Scrollbar types
    public final static int stStart = 0;
    public final static int stCenter = 1;
    public final static int stStop = 2;

    /**
     * Only stored here; the scrollbar itself never reads it.
     */
    private double m_dInc;

    public GraphScrollBar() {
        super(HORIZONTAL,0,SCROLL_MAX,0,SCROLL_MAX);
    }

    public GraphScrollBar(int orientation) {
    super(orientation,0,SCROLL_MAX,0,SCROLL_MAX);
    }

    public double getInc() {
        return m_dInc;
    }

    public void setInc(double dVal) {
        m_dInc = dVal;
    }

}
