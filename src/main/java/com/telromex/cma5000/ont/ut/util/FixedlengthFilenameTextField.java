/*
 * Filename text field with an optional cap on total length. Its FixedlengthPlainDocument first
 * compares the current length plus the inserted length against maxLength, where -1 means no cap.
 * It then checks each character through the field's isValid, which uses
 * FilenameTextField.isValidChar. Failing either check beeps and inserts nothing. setLength changes
 * the cap on the installed document at any time.
 */
package com.telromex.cma5000.ont.ut.util;

import java.awt.Toolkit;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * A FixedlengthFilenameTextField extends JTextField and allows only characters
 * that are valid in a filename.  Disallowed characters include:
 *
 * <ul>
 * <li><code>:</code>
 * <li><code>/</code>
 * <li><code>\</code>
 * <li><code>*</code>
 * <li><code>?</code>
 * <li><code>"</code>
 * <li><code><</code>
 * <li><code>></code>
 * <li><code>|</code>
 * </ul>
 *
 * The length can be set to <code>-1</code> which allows any length filename.
 */
public class FixedlengthFilenameTextField extends JTextField
{
    public FixedlengthFilenameTextField ()
    {
        this ("");
    }

    public FixedlengthFilenameTextField (int columns)
    {
        this ("", columns);
    }

    /**
     * Constructors without a length argument leave the cap at -1.
     */
    public FixedlengthFilenameTextField (String text)
    {
        setDocument (new FixedlengthPlainDocument (this));
        setText (text);
    }

    public FixedlengthFilenameTextField (String text, int columns)
    {
        super (text, columns);
        setDocument (new FixedlengthPlainDocument (this));
        setText (text);
    }

    public FixedlengthFilenameTextField (int length, int columns)
    {
        super ("", columns);
        setDocument (new FixedlengthPlainDocument (this, length));
    }

    /**
     * The cap applies to the initial text as well: with length 3, the text "abcd" is refused and
     * the field starts empty.
     */
    public FixedlengthFilenameTextField (String text, int length, int columns)
    {
        super (text, columns);
        setDocument (new FixedlengthPlainDocument (this, length));
        setText (text);
    }

    /**
     * Shares FilenameTextField's rule; a subclass can override it, since the document calls this
     * per character.
     */
    protected boolean isValid (char character)
    {
        return FilenameTextField.isValidChar (character);
    }

    /**
     * Set the maximum number of characters of the filename.
     */
    public void setLength (int length)
    {
        // The cast holds while the document is the one a constructor installed; after setDocument
        // with another type it throws ClassCastException.
        FixedlengthPlainDocument document =
            (FixedlengthPlainDocument)getDocument ();
        document.setLength (length);
    }

    static class FixedlengthPlainDocument extends PlainDocument
    {
        private int maxLength;
        private final FixedlengthFilenameTextField textField;

        FixedlengthPlainDocument (FixedlengthFilenameTextField textField)
        {
            this.textField = textField;
            maxLength = -1;
        }

        FixedlengthPlainDocument (FixedlengthFilenameTextField textField,
                                  int maxLength)
        {
            this.textField = textField;
            this.maxLength = maxLength;
        }

        public void insertString (int offset, String str, AttributeSet attr)
            throws BadLocationException
        {
            // Checks the total after insertion: with a cap of 8 and 6 characters present, "ab"
            // passes (8) but "abc" beeps (9). Any negative cap other than -1 refuses every
            // insertion.
            if ((maxLength != -1)
            && ((getLength() + str.length()) > maxLength))
            {
                Toolkit.getDefaultToolkit ().beep ();
            }
            else
            {
                insertFilename (offset, str, attr);
            }
        }

        /**
         * Lowering the cap does not trim existing text; it affects only later insertions.
         */
        void setLength (int length)
        {
            maxLength = length;
        }

        private void insertFilename (int offset, String str, AttributeSet attr)
            throws BadLocationException
        {
            int length = str.length ();
            Toolkit toolkit = Toolkit.getDefaultToolkit ();

            // All or nothing: one reserved character drops the whole inserted string.
            for (int i = 0; i < length; i++)
            {
                if (!textField.isValid (str.charAt (i)))
                {
                    toolkit.beep ();
                    return;
                }
            }

            super.insertString (offset, str, attr);
        }
    }
}
