package com.telromex.cma5000.ont.ut.framework.components;

import com.telromex.cma5000.ont.ut.framework.CMA5000JNoFocusButton;

import javax.swing.Icon;

/**
 * Large-font variant of CMA5000JNoFocusButton.
 */
public class BigNoFocusButton extends CMA5000JNoFocusButton
{
    /**
     * Creates a button with no set text or icon.
     */
    public BigNoFocusButton ()
    {
        super();
        init();
    }

    /**
     * Creates a button with text.
     */
    public BigNoFocusButton (String text)
    {
        super(text);
        init();
    }

    /**
     * Creates a button with an icon.
     */
    public BigNoFocusButton (Icon icon)
    {
        super(icon);
        init();
    }

    /**
     * This method is called by each constructor.
     */
    private void init ()
    {
        // Reuses BigButton's font, so both button kinds match in size.
        setFont(BigButton.getBigFont());
    }
}
