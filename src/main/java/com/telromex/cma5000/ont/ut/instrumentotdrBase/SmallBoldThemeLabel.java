package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import java.awt.Font;

import javax.swing.JLabel;

/**
 * To the outside world, this is just a small and bold version of {@link ThemeLabel}.
 * Since {@link ThemeLabel} has an internal capability to switch between color
 * schemes, this label will be maintained by {@link ThemeLabel}.
 * <p>
 * For a non-bold label with the color look-and-feel maintained, see
 * {@link SmallThemeLabel}. For a small bold label that is not maintained by
 * {@link ThemeLabel}, see {@link SmallBoldLabel}.
 *
 * @see ThemeLabel
 */
public class SmallBoldThemeLabel extends ThemeLabel {

    // Since size matters, we set the size of the labels used in this pane to
    // something a bit smaller that the default size.
    private static final float SMALL_FONT_SIZE = 14.0f;

    ///////////////////////////////////////////////////////////////////////////
    // State values
    ///////////////////////////////////////////////////////////////////////////

    // Set this once and reuse the resource for all labels. This will
    // guarantee dimension consistency for all such label objects.

    private static Font sbFont =
        new JLabel().getFont().deriveFont(Font.BOLD, SMALL_FONT_SIZE);

    ///////////////////////////////////////////////////////////////////////////
    // Constructors and Initializers
    ///////////////////////////////////////////////////////////////////////////

    public SmallBoldThemeLabel() {
        // The ThemeLabel constructor installs the theme listener before init sets the font.
        super();
        init();
    }

    public SmallBoldThemeLabel(String labelText) {
        super(labelText);
        init();
    }

    public SmallBoldThemeLabel(String labelText, int alignment) {
        super(labelText, alignment);
        init();
    }

    /**
     * The theme listener changes only the foreground, so this shared font, fixed when the class
     * loads, survives look-and-feel changes. All instances use the same 14pt bold Font object.
     */
    private void init() {
        setFont(sbFont);
    }
}
