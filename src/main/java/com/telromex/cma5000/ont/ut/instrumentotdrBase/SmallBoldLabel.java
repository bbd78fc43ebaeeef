package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import java.awt.Font;

import javax.swing.JLabel;

/**
 * To the outside world, this is just a small and bold version of {@link JLabel}.
 * No color is set by this label, so it keeps the default label color.
 * <p>
 * This label is not updated to the theme color when the look-and-feel
 * changes. If that is required, see {@link SmallBoldThemeLabel},
 * {@link SmallThemeLabel} or {@link ThemeLabel}.
 *
 * @see ThemeLabel
 * @see SmallThemeLabel
 */
public class SmallBoldLabel extends JLabel {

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

    public SmallBoldLabel() {
        // The implicit super() gives a label with empty text.
        init();
    }

    public SmallBoldLabel(String labelText) {
        super(labelText);
        init();
    }

    public SmallBoldLabel(String labelText, int alignment) {
        super(labelText, alignment);
        init();
    }

    /**
     * Every instance shares one Font object. It is derived once, when the class loads, from the
     * look-and-feel active then, so a later look-and-feel change leaves it unchanged. Example: a
     * default 12pt plain font becomes 14pt bold.
     */
    private void init() {
        setFont(sbFont);
    }
}
