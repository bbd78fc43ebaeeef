/*
 * Supplies fixed Metal theme colours and three extra ones, for the title bar background and
 * foreground and the task bar background, through getters that return protected fields. The fields
 * are not final and every getter reads them at call time, so a subclass that assigns them in its
 * constructor changes each colour this theme reports, the overridden Metal primary and secondary
 * colours included.
 */
package com.telromex.cma5000.ont.ut.plaf;

import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.metal.DefaultMetalTheme;

/**
 * The built-in colour theme, named "Default.theme" like the theme file it stands for when the
 * installation has no themes folder. Besides the Metal colours it holds the colours of the title
 * bar and the task bar.
 */
public class CMA5000ThemeBase extends DefaultMetalTheme {

    /**
     * Returned by getName as the theme's name; a subclass may replace it.
     */
    protected String name = "Default.theme";

    protected ColorUIResource primary1 = new ColorUIResource(51, 102, 153);
    protected ColorUIResource primary2 = new ColorUIResource(102, 153, 204);
    protected ColorUIResource primary3 = new ColorUIResource(153, 204, 255);
    protected ColorUIResource secondary1 = new ColorUIResource(102, 102, 102);
    protected ColorUIResource secondary2 = new ColorUIResource(153, 153, 153);
    protected ColorUIResource secondary3 = new ColorUIResource(204, 204, 204);
    protected ColorUIResource black = new ColorUIResource(0, 0, 0);
    protected ColorUIResource white = new ColorUIResource(255, 255, 255);
    /**
     * These three colours have no counterpart in DefaultMetalTheme and are reached only through
     * the public getters below.
     */
    protected ColorUIResource titleBarBackground = new ColorUIResource(0, 51, 102);
    protected ColorUIResource titleBarForeground = new ColorUIResource(255, 255, 255);
    protected ColorUIResource taskBarBackground = new ColorUIResource(51, 102, 153);

    public CMA5000ThemeBase() {
    }

    public String getName() {
        return name;
    }

    public ColorUIResource getTitleBarBackground() {
        return titleBarBackground;
    }

    public ColorUIResource getTitleBarForeground() {
        return titleBarForeground;
    }

    public ColorUIResource getTaskBarBackground() {
        return taskBarBackground;
    }

    protected ColorUIResource getPrimary1() {
        return primary1;
    }

    protected ColorUIResource getPrimary2() {
        return primary2;
    }

    protected ColorUIResource getPrimary3() {
        return primary3;
    }

    protected ColorUIResource getSecondary1() {
        return secondary1;
    }

    /**
     * getSecondary2, getSecondary3 and getWhite are public, widening the protected Metal methods
     * so code outside the theme can read them.
     */
    public ColorUIResource getSecondary2() {
        return secondary2;
    }

    public ColorUIResource getSecondary3() {
        return secondary3;
    }

    protected ColorUIResource getBlack() {
        return black;
    }

    public ColorUIResource getWhite() {
        return white;
    }
}
