package com.telromex.cma5000.ont.ut.framework.components;

import java.awt.Font;

import javax.swing.JTextArea;

public class BigTextArea extends JTextArea
{
    /**
     * Derived at 22 points from a default JTextArea's font. Built once and shared.
     */
    private static final Font font = new JTextArea().getFont().deriveFont(CMA5000Font.COMPONENT_FONT_SIZE);

    /**
     * Creates a text area with no text (blank).
     */
    public BigTextArea ()
    {
        super();
        init();
    }

    /**
     * Creates a text area with the specified number of rows
     * and columns and no text (blank).
     */
    public BigTextArea (int rows, int columns)
    {
        super(rows, columns);
        init();
    }

    /**
     * This method is called by each constructor.
     */
    private void init ()
    {
        setFont(font);
    }

    /**
     * Accessor for the <b>large</b> font that is used in components.
     */
    public static Font getBigFont ()
    {
        // Other components can use this to match the text area's size.
        return font;
    }
}
