package com.telromex.cma5000.ont.ut.framework.components;

import java.awt.Color;

/**
 * BigButton drawn with red text.
 */
public class BigRedForegroundButton extends BigButton
{
    /**
     * Creates a button with no set text or icon.
     */
    public BigRedForegroundButton ()
    {
        super();
        init();
    }

    /**
     * Creates a button with text.
     */
    public BigRedForegroundButton (String text)
    {
        super(text);
        init();
    }

    /**
     * This method is called by each constructor.
     */
    private void init ()
    {
        // This private init is separate from BigButton's own init, which has already set the font
        // in super().
        setForeground(Color.red);
    }
}
