/*
 * Toggle button whose text and no-argument constructors apply a single class-wide font, derived
 * once from a default JToggleButton's font at the component size.
 */
package com.telromex.cma5000.ont.ut.framework.components;

import java.awt.Font;

import javax.swing.Icon;
import javax.swing.JToggleButton;

public class BigToggleButton extends JToggleButton {

    private static final Font font;

    static {
        font = new JToggleButton().getFont().deriveFont(CMA5000Font.COMPONENT_FONT_SIZE);
    }

    public BigToggleButton() {
        init();
    }

    public BigToggleButton(String text) {
        super(text);
        init();
    }

    /**
     * Does not call init, so buttons built from an icon keep the look-and-feel default font.
     */
    public BigToggleButton(Icon icon) {
        super(icon);
    }
    
    private void init() {
        setFont(font);
    }
}
