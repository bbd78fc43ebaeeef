package com.telromex.cma5000.ont.ut.framework.components;

import java.awt.Font;

import javax.swing.Icon;
import javax.swing.JLabel;

/**
 * A label which uses the <i>large</i> font.
 *
 */
public class BigLabel extends JLabel
{
    /**
     * At 18 points, smaller than the 22-point font of the other Big components. Derived once from
     * a default JLabel's font and shared by all labels.
     */
    private static final Font font = new JLabel().getFont().deriveFont(CMA5000Font.LABEL_FONT_SIZE);

    /**
     * Creates a <code>JLabel</code> instance
     * with no image and no text.
     */
    public BigLabel ()
    {
        super();
        init();
    }

    /**
     * Creates a <code>JLabel</code> instance with
     * the specified text.
     * The label is aligned against the leading edge of its display area,
     * and centered vertically.
     * 
     * @param text  The text to be displayed by the label.
     */
    public BigLabel (String text)
    {
        super(text);
        init();
    }

    /**
     * Creates a <code>JLabel</code> instance with
     * the specified text and horizontal alignment.
     * The label is centered vertically in its display area.
     * 
     * @param text  The text to be displayed by the label.
     * @param horizontalAlignment One of the following constants
     *           defined in <code>SwingConstants</code>:
     *           <code>LEFT</code>,
     *           <code>CENTER</code>,
     *           <code>RIGHT</code>,
     *           <code>LEADING</code> or
     *           <code>TRAILING</code>.
     */
    public BigLabel (String text, int horizontalAlignment)
    {
        super(text, horizontalAlignment);
        init();
    }

    /**
     * Creates a <code>JLabel</code> instance with
     * the specified text, icon and horizontal alignment.
     * The label is centered vertically in its display area.
     * 
     * @param text  The text to be displayed by the label.
     * @param icon  The image to be displayed by the label.
     * @param horizontalAlignment One of the following constants
     *           defined in <code>SwingConstants</code>:
     *           <code>LEFT</code>,
     *           <code>CENTER</code>,
     *           <code>RIGHT</code>,
     *           <code>LEADING</code> or
     *           <code>TRAILING</code>.
     */
    public BigLabel (String text, Icon icon, int horizontalAlignment)
    {
        super(text, icon, horizontalAlignment);
        init();
    }

    /**
     * This method is called by each constructor.
     */
    private void init ()
    {
        // Applied after the JLabel constructor, so the text and alignment passed in are kept.
        setFont(font);
    }
}
