package com.telromex.cma5000.ont.ut.framework;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.AbstractBorder;

/**
 * Border of one field of an <code>AddressEditField</code>: top and bottom lines, and the left
 * and/or right edge only at the ends, so that the row of fields looks like one box.
 */
class AddressBorder extends AbstractBorder
{
    private boolean leftEdge;
    private boolean rightEdge;

    AddressBorder(boolean leftEdge, boolean rightEdge)
    {
        this.leftEdge = leftEdge;
        this.rightEdge = rightEdge;
    }

    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height)
    {
        Color old = g.getColor();
        g.setColor(Color.gray);
        g.drawLine(x, y, x + width - 1, y);
        g.drawLine(x, y + height - 1, x + width - 1, y + height - 1);
        if (leftEdge)
        {
            g.drawLine(x, y, x, y + height - 1);
        }
        if (rightEdge)
        {
            g.drawLine(x + width - 1, y, x + width - 1, y + height - 1);
        }
        g.setColor(old);
    }

    public Insets getBorderInsets(Component c)
    {
        return new Insets(2, leftEdge ? 3 : 0, 2, rightEdge ? 3 : 0);
    }
}
