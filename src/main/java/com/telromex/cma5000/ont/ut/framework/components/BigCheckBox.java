package com.telromex.cma5000.ont.ut.framework.components;

import java.awt.Font;

import javax.swing.JCheckBox;

/**
 * JCheckBox in a 22-point font derived from the default checkbox font.
 */
public class BigCheckBox extends JCheckBox
{
    /**
     * Built once, from a throwaway JCheckBox, and shared by every instance.
     */
    private static final Font font = new JCheckBox().getFont().deriveFont(CMA5000Font.COMPONENT_FONT_SIZE);

    /**
     * Creates an initially unselected check box button with no text, no icon.
     */
    public BigCheckBox ()
    {
        super();
        init();
    }

    /**
     * Creates an initially unselected check box with text.
     */
    public BigCheckBox (String text)
    {
        super(text);
        init();
    }

    /**
     * Creates a check box with text and specifies whether or not it is
     * initially selected.
     */
    public BigCheckBox (String text, boolean selected)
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
