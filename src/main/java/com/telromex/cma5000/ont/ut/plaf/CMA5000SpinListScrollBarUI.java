/*
 * Lays out a vertical scroll bar as just its two arrow buttons stacked over the full inner height:
 * decrement on top, increment below. The track gets zero height and the thumb zero size, and both
 * paint methods draw nothing, so only the buttons show. The preferred size fits one button's width
 * and two buttons' height inside the insets.
 */
package com.telromex.cma5000.ont.ut.plaf;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicScrollBarUI;

/**
 * Scroll bar of a spin list: only the up and down arrow buttons, one above the other over the
 * whole height, with no track or thumb.
 */
public class CMA5000SpinListScrollBarUI extends BasicScrollBarUI {

    public Dimension getPreferredSize(JComponent c) {
        Dimension arrow = incrButton.getPreferredSize();
        Insets insets = c.getInsets();
        return new Dimension(arrow.width + insets.left + insets.right,
                2 * arrow.height + insets.top + insets.bottom);
    }

    protected void layoutVScrollbar(javax.swing.JScrollBar sb) {
        Insets insets = sb.getInsets();
        int width = sb.getWidth() - (insets.left + insets.right);
        int height = sb.getHeight() - (insets.top + insets.bottom);
        // With an odd inner height the lower button gets the extra pixel, e.g. a height of 21
        // splits into 10 for decrement and 11 for increment.
        int upHeight = height / 2;

        decrButton.setBounds(insets.left, insets.top, width, upHeight);
        incrButton.setBounds(insets.left, insets.top + upHeight, width, height - upHeight);
        trackRect.setBounds(insets.left, insets.top + upHeight, width, 0);
        setThumbBounds(0, 0, 0, 0);
    }

    protected void paintTrack(Graphics g, JComponent c, Rectangle trackBounds) {
    }

    protected void paintThumb(Graphics g, JComponent c, Rectangle thumbBounds) {
    }
}
