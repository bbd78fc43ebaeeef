package com.telromex.cma5000.ont.ut.framework.components;

import com.telromex.cma5000.ont.ut.util.FixedlengthNumericTextField;

/**
 * A <code>BigTextField</code> subclass that only allows numerals and only <b>maxLength</b>
 * characters.
 *
 */
public class BigFixedLengthNumericTextField extends FixedlengthNumericTextField
{
    /**
     * Constructs a new <code>BigFixedLengthNumericTextField</code> with the specified
     * maximum length and number of columns.
     *
     */
    public BigFixedLengthNumericTextField (int maxLength, int columns)
    {
        // Both limits are passed on unchanged. This class only changes the font.
        super(maxLength, columns);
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
