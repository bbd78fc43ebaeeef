package com.telromex.cma5000.ont.ut.framework.components;

import com.telromex.cma5000.ont.ut.util.FixedlengthTextField;

/**
 * A <code>BigTextField</code> subclass that only allows <b>maxLength</b> characters.
 */
public class BigFixedLengthTextField extends FixedlengthTextField
{
    /**
     * Constructs an empty <code>BigFixedLengthTextField</code> with the specified
     * number of columns and maximum length.
     *
     */
    public BigFixedLengthTextField (int maxLength, int columns)
    {
        // Starts with empty text. The font is applied after the base constructor.
        super("", maxLength, columns);
        init();
    }

    /**
     * Constructs a new <code>BigFixedLengthTextField</code> with an initial string.
     *
     */
    public BigFixedLengthTextField (String text, int maxLength, int columns)
    {
        super(text, maxLength, columns);
        init();
    }

    /**
     * This method is called by each constructor.
     */
    private void init ()
    {
        // Shares BigTextField's font, so it matches the other large text fields.
        setFont(BigTextField.getBigFont());
    }
}
