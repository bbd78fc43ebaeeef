package com.telromex.cma5000.ont.ut.framework.components;

import com.telromex.cma5000.ont.ut.util.FilenameTextField;

/**
 * A filename text field which uses the <i>large</i> font.
 *
 */
public class BigFilenameTextField extends FilenameTextField
{
    /**
     * Constructs a new <code>BigFilenameTextField</code> with the specified
     * number of columns.
     */
    public BigFilenameTextField (int columns)
    {
        super(columns);
        // The large font is applied after the base constructor, so it is the last font set during
        // construction.
        init();
    }

    /**
     * This method is called by each constructor.
     */
    private void init ()
    {
        // Shares BigTextField's font rather than deriving its own.
        setFont(BigTextField.getBigFont());
    }
}
