package com.telromex.cma5000.ont.ut.framework.components;

import java.awt.Font;

import javax.swing.Icon;
import javax.swing.JButton;

/**
 * JButton in the shared 22-point large font.
 */
public class BigButton extends JButton
{
    /**
     * Derived once from a default JButton's font, so only the size differs. It is shared by every
     * instance and by getBigFont.
     */
    private static final Font font = new JButton().getFont().deriveFont(CMA5000Font.COMPONENT_FONT_SIZE);

    /**
     * Creates a button with no set text or icon.
     */
    public BigButton ()
    {
        super();
        init();
    }

    /**
     * Creates a button with text.
     */
    public BigButton (String text)
    {
        super(text);
        init();
    }

    /**
     * Creates a button with an icon.
     */
    public BigButton (Icon icon)
    {
        super(icon);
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
        return font;
    }
}
