package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import java.awt.Font;

import javax.swing.JLabel;

/**
 * This is an extension of the {@link javax.swing.JLabel JLabel} class
 * whose font is derived from the default {@link JLabel} font with a
 * smaller size and the same style.
 */

class SmallLabel extends JLabel {

    /**
     * This value specify the size of the font for the label.
     */
    private static final float SMALL_FONT_SIZE = 14.0f;

    ///////////////////////////////////////////////////////////////////////////
    // State values
    ///////////////////////////////////////////////////////////////////////////

    // Set this once and reuse the resource for all labels. This will
    // guarantee dimension consistency for all such label objects.

    private static Font sbFont =
        new JLabel().getFont().deriveFont(SMALL_FONT_SIZE);

    ///////////////////////////////////////////////////////////////////////////
    // Constructors and Initializers
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Create a small label.
     */
    SmallLabel() {
        // The implicit super() gives a label with empty text.
        init();
    }

    /**
     * Create a small label with the specified label.
     *
     * @param labelText the label's texts
     */
    SmallLabel(String labelText) {
        super(labelText);
        init();
    }

    /**
     * Create a small label with the specified alignment and specified
     * label.
     *
     * @param labelText the label's texts
     * @param alignment the alignment of the label
     */
    SmallLabel(String labelText, int alignment) {
        // alignment takes the JLabel horizontal alignment constants.
        super(labelText, alignment);
        init();
    }

    /**
     * Applies the initialization tasks to the current instance.
     */
    private void init() {
        // deriveFont(float) changes only the size, so a bold default font stays bold; every
        // instance shares this one 14pt Font object, derived when the class loads.
        setFont(sbFont);
    }
}
