/*
 * Text field whose four constructors all end in init, so every instance shows one Font derived
 * once at class load from the look and feel's default text-field font, resized to
 * CMA5000Font.COMPONENT_FONT_SIZE.
 */
package com.telromex.cma5000.ont.ut.framework.components;

import java.awt.Font;

import javax.swing.JTextField;

public class BigTextField extends JTextField {

    private static final Font font;

    static {
        // Takes the default text-field font of the look and feel active at class load.
        font = new JTextField().getFont().deriveFont(CMA5000Font.COMPONENT_FONT_SIZE);
    }

    public BigTextField() {
        init();
    }

    public BigTextField(String text) {
        super(text);
        init();
    }

    public BigTextField(int columns) {
        super(columns);
        init();
    }

    public BigTextField(String text, int columns) {
        super(text, columns);
        init();
    }

    /**
     * Runs after the superclass constructor, so this font replaces the default font that super
     * installed.
     */
    private void init() {
        setFont(font);
    }

    /**
     * Returns the shared instance, so other components can match this size.
     */
    public static Font getBigFont() {
        return font;
    }
}
