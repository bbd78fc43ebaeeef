package com.telromex.cma5000.ont.ut.framework.components;

import com.telromex.cma5000.ont.ut.util.NumericDoubleTextField;

import java.awt.Font;

import javax.swing.JLabel;

/**
 * A numeric text field for decimal values which uses the <i>large</i> font.
 *
 */
public class BigNumericDoubleTextField extends NumericDoubleTextField
{
    /**
     * Derived at 22 points from a default JLabel's font, not a text field's. Built once and
     * shared.
     */
    private static final Font font = new JLabel().getFont().deriveFont(CMA5000Font.COMPONENT_FONT_SIZE);

    /**
     * Creates a <code>BigNumericDoubleTextField</code> with a default model, no string,
     * and zero columns.
     *
     * If <b>positiveOnly</b> is <code>true</code>, then the numeric text field will
     * disallow negative values.
     *
     */
    public BigNumericDoubleTextField (boolean positiveOnly)
    {
        // positiveOnly is passed on unchanged. This class only changes the font.
        super(positiveOnly);
        init();
    }

    /**
     * Constructs a new empty <code>BigNumericDoubleTextField</code> with the specified
     * number of columns.  A default model is created and the initial string is set
     * to <code>null</code>.
     *
     */
    public BigNumericDoubleTextField (int columns)
    {
        super(columns);
        init();
    }

    /**
     * Constructs a new empty <code>BigNumericDoubleTextField</code> with the specified
     * number of columns.  A default model is created and the initial string is set
     * to <code>null</code>.
     *
     * If <b>positiveOnly</b> is <code>true</code>, then the numeric text field will
     * disallow negative values.
     *
     */
    public BigNumericDoubleTextField (int columns, boolean positiveOnly)
    {
        super(columns, positiveOnly);
        init();
    }

    /**
     * Constructs a new <code>BigNumericDoubleTextField</code> initialized with the
     * specified string.  A default model is created.
     *
     */
    public BigNumericDoubleTextField (String text)
    {
        super(text);
        init();
    }

    /**
     * Constructs a new <code>BigNumericDoubleTextField</code> initialized with the
     * specified string.  A default model is created.
     *
     * If <b>positiveOnly</b> is <code>true</code>, then the numeric text field will
     * disallow negative values.
     *
     */
    public BigNumericDoubleTextField (String text, boolean positiveOnly)
    {
        super(text, positiveOnly);
        init();
    }

    /**
     * Constructs a new <code>BigNumericDoubleTextField</code> initialized with the
     * specified string and columns.  A default model is created.
     *
     */
    public BigNumericDoubleTextField (String text, int columns)
    {
        super(text, columns);
        init();
    }

    /**
     * Constructs a new <code>BigNumericDoubleTextField</code> initialized with the
     * specified string and columns.  A default model is created.
     *
     * If <b>positiveOnly</b> is <code>true</code>, then the numeric text field will
     * disallow negative values.
     *
     */
    public BigNumericDoubleTextField (String text, int columns, boolean positiveOnly)
    {
        super(text, columns, positiveOnly);
        init();
    }

    /**
     * This method is called by each constructor.
     */
    private void init ()
    {
        // Runs after each base constructor, so the large font is the last one applied.
        setFont(font);
    }
}
