package com.telromex.cma5000.ont.ut.util;

import java.awt.Toolkit;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * A FixedlengthTextField extends JTextField and allows any keystrokes.  The
 * length can be set to <code>-1</code> which allows any length string.
 */
public class FixedlengthTextField extends JTextField
{
    public FixedlengthTextField ()
    {
        this ("");
    }

    public FixedlengthTextField (int columns)
    {
        this ("", columns);
    }

    public FixedlengthTextField (String text)
    {
        setDocument (new FixedlengthPlainDocument (this));
        setText (text);
    }

    public FixedlengthTextField (String text, int columns)
    {
        super (text, columns);
        setDocument (new FixedlengthPlainDocument (this));
        setText (text);
    }

    public FixedlengthTextField (int length, int columns)
    {
        // No setText, so the field starts empty.
        super ("", columns);
        setDocument (new FixedlengthPlainDocument (this, length));
    }

    public FixedlengthTextField (String text, int length, int columns)
    {
        // setText runs after the document is installed, so the limit applies to the initial text.
        // Text longer than length leaves the field empty.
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
        // Lowering the limit does not trim text already present.
        doc.setLength (length);
    }

    /**
     * Enforces length only; any character is accepted.
     */
    static class FixedlengthPlainDocument extends PlainDocument
    {
        private int maxLength;
        private final FixedlengthTextField textField;

        FixedlengthPlainDocument (FixedlengthTextField textField)
        {
            this.textField = textField;
            // -1 means no length limit.
            maxLength = -1;
        }

        FixedlengthPlainDocument (FixedlengthTextField textField,
                                  int maxLength)
        {
            this.textField = textField;
            this.maxLength = maxLength;
        }

        /**
         * The whole insert is counted, not truncated. With limit 5 and "abc" present, pasting
         * "def" beeps and keeps "abc". A replaced selection is removed before this runs.
         */
        public void insertString (int offset, String str, AttributeSet attr)
            throws BadLocationException
        {
            if ((maxLength != -1)
            && ((getLength () + str.length ()) > maxLength))
            {
                Toolkit.getDefaultToolkit ().beep ();
            }
            else
            {
                super.insertString (offset, str, attr);
            }
        }

        void setLength (int length)
        {
            maxLength = length;
        }
    }
}
