/*
 * Text field that accepts only digit characters, with an optional cap on total length. Its
 * document first checks the cap (-1 for none), then requires every inserted character to pass
 * Character.isDigit; either failure beeps and drops the whole insertion. Constructors without a
 * text argument start with "0".
 */
package com.telromex.cma5000.ont.ut.util;

import java.awt.Toolkit;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * A FixedlengthNumericTextField extends JTextField and allows only numeric
 * keystrokes. The length can be set to <code>-1</code> which allows any
 * length string.
 */
public class FixedlengthNumericTextField extends JTextField
{
    public FixedlengthNumericTextField ()
    {
        this ("0");
    }

    public FixedlengthNumericTextField (int columns)
    {
        this ("0", columns);
    }

    /**
     * The document is installed before setText so the initial text is filtered too; a refused text
     * leaves the field empty.
     */
    public FixedlengthNumericTextField (String text)
    {
        setDocument (new FixedlengthPlainDocument (this));
        setText (text);
    }

    public FixedlengthNumericTextField (String text, int columns)
    {
        super (text, columns);
        setDocument (new FixedlengthPlainDocument (this));
        setText (text);
    }

    public FixedlengthNumericTextField (int length, int columns)
    {
        // With a cap of 0 the initial "0" is refused, so the field starts empty.
        this ("0", length, columns);
    }

    public FixedlengthNumericTextField (String text, int length, int columns)
    {
        super (text, columns);
        setDocument (new FixedlengthPlainDocument (this, length));
        setText (text);
    }

    /**
     * Set the maximum length the text field can contain.
     * @param   length  The maximum number of characters the text field is
     *                  allowed to contain.  Set to <code>-1</code> to allow
     *                  any length.
     */
    public void setLength (int length)
    {
        FixedlengthPlainDocument doc =
            (FixedlengthPlainDocument)getDocument ();
        doc.setLength (length);
    }

    static class FixedlengthPlainDocument extends PlainDocument
    {
        private int maxLength;
        private final FixedlengthNumericTextField textField;

        FixedlengthPlainDocument (FixedlengthNumericTextField textField)
        {
            this.textField = textField;
            maxLength = -1;
        }

        FixedlengthPlainDocument (FixedlengthNumericTextField textField,
                                  int maxLength)
        {
            this.textField = textField;
            this.maxLength = maxLength;
        }

        public void insertString (int offset, String str, AttributeSet attr)
            throws BadLocationException
        {
            // Example: with a cap of 4 and "123" present, inserting "4" passes but "45" beeps.
            if ((maxLength != -1)
            && ((getLength () + str.length ()) > maxLength))
            {
                Toolkit.getDefaultToolkit ().beep ();
            }
            else
            {
                insertNumeric (offset, str, attr);
            }
        }

        /**
         * Affects only later insertions; text already longer than the new cap stays.
         */
        void setLength (int length)
        {
            maxLength = length;
        }

        private void insertNumeric(int offset, String str, AttributeSet attr)
            throws BadLocationException
        {
            int strLen = str.length();
            Toolkit toolkit = Toolkit.getDefaultToolkit ();

            for (int i = 0; i < strLen; i++)
            {
                // Character.isDigit also accepts other Unicode digits but refuses '-', '+' and
                // '.', so negative or decimal input cannot be typed.
                if (!Character.isDigit (str.charAt (i)))
                {
                    toolkit.beep ();
                    return;
                }
            }

            super.insertString (offset, str, attr);
        }
    }

}
