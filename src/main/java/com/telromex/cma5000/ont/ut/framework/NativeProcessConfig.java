/*
 * Holds the window options that NativeProcess applies to a launched program: parent,
 * always-on-top, removal of the system menu and title bar, visibility, resizing, border, position
 * and size. Callers fill it in through the public setters. NativeProcess reads the package-private
 * getters and also writes position and size here when the window is moved.
 */
package com.telromex.cma5000.ont.ut.framework;

import java.awt.Component;

//------------------------------------------------------------------------------
// File: NativeProcessConfig.java
//
// Class: NativeProcessConfig
//------------------------------------------------------------------------------
public class NativeProcessConfig {

    private Component parent = null;
    private boolean bAlwaysOnTop = false;
    private boolean bRemoveSystemMenu = false;
    private boolean bRemoveTitleBar = false;
    private boolean bVisible = true;
    private boolean bResizable = true;
    private boolean bNoBorder = false;
    /**
     * A value of -1 in x, y, width or height means none has been set.
     */
    private int x = -1;
    private int y = -1;
    private int width = -1;
    private int height = -1;

    public void setParent(Component component) {
        parent = component;
    }

    public void setAlwaysOnTop(boolean bFlag) {
        bAlwaysOnTop = bFlag;
    }

    public void setRemoveSystemMenu(boolean bFlag) {
        bRemoveSystemMenu = bFlag;
    }

    public void setRemoveTitleBar(boolean bFlag) {
        bRemoveTitleBar = bFlag;
    }

    public void setVisible(boolean bFlag) {
        bVisible = bFlag;
    }

    public void setResizable(boolean bFlag) {
        bResizable = bFlag;
    }

    /**
     * setNoBorder(true) also clears the resizable flag. setNoBorder(false) leaves that flag as it
     * is, and a later setResizable(true) sets it again.
     */
    public void setNoBorder(boolean bFlag) {
        bNoBorder = bFlag;
        if (bNoBorder)
            bResizable = false;
    }

    public void setWindowPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public void setWindowSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    Component getParent() {
        return parent;
    }

    boolean isAlwaysOnTop() {
        return bAlwaysOnTop;
    }

    boolean isRemoveSystemMenu() {
        return bRemoveSystemMenu;
    }

    boolean isRemoveTitleBar() {
        return bRemoveTitleBar;
    }

    boolean isVisible() {
        return bVisible;
    }

    boolean isResizable() {
        return bResizable;
    }

    boolean isNoBorder() {
        return bNoBorder;
    }

    int getX() {
        return x;
    }

    int getY() {
        return y;
    }

    int getWidth() {
        return width;
    }

    int getHeight() {
        return height;
    }

    /**
     * Produces one labelled line per option, with labels right-aligned, for logging; the parent is
     * reported only as Yes or No.
     */
    public String toString() {
        String line = "          Has parent [" + (parent == null ? "No" : "Yes") + "]\n";
        line += "Window Always on Top [" + bAlwaysOnTop + "]\n";
        line += "  Remove System Menu [" + bRemoveSystemMenu + "]\n";
        line += "    Remove Title Bar [" + bRemoveTitleBar + "]\n";
        line += "      Window Visible [" + bVisible + "]\n";
        line += "    Window Resizable [" + bResizable + "]\n";
        line += "    Window No Border [" + bNoBorder + "]\n";
        line += "      Window Postion [" + x + "," + y + "]\n";
        line += "         Window Size [" + width + "," + height + "]\n";

        return line;
    }
}
