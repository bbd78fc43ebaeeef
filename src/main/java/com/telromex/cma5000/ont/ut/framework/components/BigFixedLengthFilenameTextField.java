package com.telromex.cma5000.ont.ut.framework.components;

import com.telromex.cma5000.ont.ut.util.FixedlengthFilenameTextField;

/**
 * A <code>BigTextField</code> subclass that only allows <b>maxLength</b> characters filenames.
 */
public class BigFixedLengthFilenameTextField extends FixedlengthFilenameTextField
{
    /**
     * Constructs an empty <code>BigFixedLengthFilenameTextField</code> with the specified
     * number of columns and maximum length.
     *
     */
    public BigFixedLengthFilenameTextField (int maxLength, int columns)
    {
        // Starts with empty text. The font is applied after the base constructor.
        super("", maxLength, columns);
        init();
    }

    /**
     * Constructs a new <code>BigFixedLengthFilenameTextField</code> with an initial string.
     *
     */
    public BigFixedLengthFilenameTextField (String text, int maxLength, int columns)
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
