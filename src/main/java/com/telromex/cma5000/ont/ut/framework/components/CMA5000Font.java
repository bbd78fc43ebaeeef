package com.telromex.cma5000.ont.ut.framework.components;

/**
 * Simple class to determine Font size of text in the CMA5000 UI. All Swing
 * components using the Font property in the CMA5000 should use these values.
 *
 */
public class CMA5000Font {

    /**
     * Most Labels should use this value for font size.
     */
    public static final float LABEL_FONT_SIZE = 18;

    /**
     * Swing components other than Labels should use this value for font size.
     */
    public static final float COMPONENT_FONT_SIZE = 22;
}
