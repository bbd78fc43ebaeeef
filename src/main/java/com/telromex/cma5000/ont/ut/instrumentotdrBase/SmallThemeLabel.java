package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import java.awt.Font;

import javax.swing.JLabel;

/**
 * This class is a non-bold small label with its color switch maintained.
 * This should be the default label to use unless the caller specifically
 * needs to have a certain color to use all the time.
 *
 * @see ThemeLabel
 * @see SmallLabel
 */

public class SmallThemeLabel extends ThemeLabel {

    // Since size matters, we set the size of the labels used in this pane to
    // something a bit smaller that the default size.
    private static final float SMALL_FONT_SIZE = 14.0f;

    ///////////////////////////////////////////////////////////////////////////
    // State values
    ///////////////////////////////////////////////////////////////////////////

    // Set this once and reuse the resource for all labels. This will
    // guarantee dimension consistency for all such label objects.

    private static Font stFont =
        new JLabel().getFont().deriveFont(SMALL_FONT_SIZE);

    ///////////////////////////////////////////////////////////////////////////
    // Constructors and Initializers
    ///////////////////////////////////////////////////////////////////////////

    public SmallThemeLabel() {
        // ThemeLabel installs the theme listener; init then only sets the shared 14pt font.
        super();
        init();
    }

    /**
     * There is no single-String constructor; use this one with an alignment.
     */
    public SmallThemeLabel(String labelText, int alignment) {
        super(labelText, alignment);
        init();
    }

    private void init() {
        setFont(stFont);
    }
}
