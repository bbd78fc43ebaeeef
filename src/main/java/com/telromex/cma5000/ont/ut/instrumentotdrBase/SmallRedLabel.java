package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JLabel;

/**
 * This class is a non-bold small label with its color to paint with red.
 */

public class SmallRedLabel extends JLabel {

    // Since size matters, we set the size of the labels used in this pane to
    // something a bit smaller that the default size.
    private static final float SMALL_FONT_SIZE = 14.0f;

    ///////////////////////////////////////////////////////////////////////////
    // State values
    ///////////////////////////////////////////////////////////////////////////

    // Set this once and reuse the resource for all labels. This will
    // guarantee dimension consistency for all such label objects.

    private static Font srFont =
        new JLabel().getFont().deriveFont(SMALL_FONT_SIZE);

    ///////////////////////////////////////////////////////////////////////////
    // Constructors and Initializers
    ///////////////////////////////////////////////////////////////////////////

    public SmallRedLabel() {
        init();
    }

    public SmallRedLabel(String labelText) {
        super(labelText);
        init();
    }

    public SmallRedLabel(String labelText, int alignment) {
        super(labelText, alignment);
        init();
    }

    private void init() {
        // Shares a 14pt font that keeps the default style, fixed when the class loads.
        setFont(srFont);
        // Color.red is not a UIResource, so a look-and-feel update keeps it.
        setForeground(Color.red);
    }
}
