package com.telromex.cma5000.ont.ut.plaf;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

/**
 * Drawing helpers shared by the UI delegates of this look and feel.
 */
public class CMA5000LookAndFeelUtils {

    private CMA5000LookAndFeelUtils() {
    }

    public static boolean isLeftToRight(Component c) {
        return c.getComponentOrientation().isLeftToRight();
    }

    /**
     * Fills a rectangle with horizontal lines from yBottom upward, each from xLeft to xRight
     * (both included). The bottom line has the base colour and each line above steps toward
     * white by (255 - component) / height.
     */
    public static void drawGradationRect(Graphics g, Color base, int xLeft, int xRight, int yBottom, int height) {
        int red   = base.getRed();
        int green = base.getGreen();
        int blue  = base.getBlue();
        float redInc   = (float)(255 - red)   / (float)height;
        float greenInc = (float)(255 - green) / (float)height;
        float blueInc  = (float)(255 - blue)  / (float)height;

        for (int l = 0; l < height; l++) {
            g.setColor(new Color((int)(red + l * redInc), (int)(green + l * greenInc), (int)(blue + l * blueInc)));
            g.drawLine(xLeft, yBottom - l, xRight, yBottom - l);
        }
    }
}
