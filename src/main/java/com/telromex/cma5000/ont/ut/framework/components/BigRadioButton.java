package com.telromex.cma5000.ont.ut.framework.components;

import java.awt.Font;

import javax.swing.JRadioButton;

/**
 * JRadioButton in a 22-point font derived from the default radio button font.
 */
public class BigRadioButton extends JRadioButton
{
    /**
     * Built once, from a throwaway JRadioButton, and shared by every instance.
     */
    private static final Font font = new JRadioButton().getFont().deriveFont(CMA5000Font.COMPONENT_FONT_SIZE);

    /**
     * Creates a radio button with no text or icon, and an initially unselected model.
     */
    public BigRadioButton ()
    {
        super();
        init();
    }

    /**
     * Creates an initially unselected radio button with the specified text.
     */
    public BigRadioButton (String text)
    {
        super(text);
        init();
    }

    /**
     * Creates a radio button with the specified text and selection state.
     */
    public BigRadioButton (String text, boolean selected)
    {
        super(text, selected);
        init();
    }

    /**
     * This method is called by each constructor.
     */
    private void init ()
    {
        setFont(font);
    }
}
