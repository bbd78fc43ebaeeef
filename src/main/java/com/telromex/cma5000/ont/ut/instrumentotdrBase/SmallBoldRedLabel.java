package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JLabel;

/**
 * This class is a small bold label painted in red.
 */

public class SmallBoldRedLabel extends JLabel {

    // Since size matters, we set the size of the labels used in this pane to
    // something a bit smaller that the default size.
    private static final float SMALL_FONT_SIZE = 14.0f;

    ///////////////////////////////////////////////////////////////////////////
    // State values
    ///////////////////////////////////////////////////////////////////////////

    // Set this once and reuse the resource for all labels. This will
    // guarantee dimension consistency for all such label objects.

    private static Font srbFont =
        new JLabel().getFont().deriveFont(Font.BOLD, SMALL_FONT_SIZE);

    ///////////////////////////////////////////////////////////////////////////
    // Constructors and Initializers
    ///////////////////////////////////////////////////////////////////////////

    public SmallBoldRedLabel() {
        init();
    }

    public SmallBoldRedLabel(String labelText) {
        super(labelText);
        init();
    }

    public SmallBoldRedLabel(String labelText, int alignment) {
        super(labelText, alignment);
        init();
    }

    /**
     * All constructors call this, so each label gets the shared 14pt bold font.
     */
    private void init() {
        setFont(srbFont);
        // Color.red is not a UIResource, so a look-and-feel update does not replace it.
        setForeground(Color.red);
    }
}
