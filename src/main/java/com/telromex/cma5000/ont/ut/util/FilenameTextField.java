/*
 * Text field whose document refuses any insertion that contains a character reserved in filenames.
 * Every constructor installs a NumericPlainDocument bound to the field. Each insertString checks
 * every character through the field's overridable isValid, which by default calls the static
 * isValidChar; FixedlengthFilenameTextField reuses that method. A refused insertion beeps and
 * inserts nothing.
 */
package com.telromex.cma5000.ont.ut.util;

import java.awt.Toolkit;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * A FilenameTextField extends JTextField and allows only characters that
 * are valid in a filename.  Disallowed characters include:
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
 */
public class FilenameTextField extends JTextField
{
    public FilenameTextField ()
    {
        this ("");
    }

    public FilenameTextField (int columns)
    {
        this ("", columns);
    }

    public FilenameTextField (String text)
    {
        // The document is installed before setText so the initial text passes through the filter
        // too; an initial text that is refused leaves the field empty.
        setDocument (new NumericPlainDocument (this));
        setText (text);
    }

    public FilenameTextField (String text, int columns)
    {
        // super puts the text into the default document; swapping the document discards it, so
        // setText inserts it again under the filter.
        super (text, columns);
        setDocument (new NumericPlainDocument (this));
        setText (text);
    }

    static boolean isValidChar (char character)
    {
        return (character != ':'
             && character != '/'
             && character != '\\'
             && character != '*'
             && character != '?'
             && character != '"'
             && character != '<'
             && character != '>'
             && character != '|');
    }

    /**
     * The document calls this for each inserted character, so a subclass can override it to change
     * the accepted set.
     */
    protected boolean isValid (char character)
    {
        return isValidChar (character);
    }

    static class NumericPlainDocument extends PlainDocument
    {
        private final FilenameTextField textField;

        NumericPlainDocument (FilenameTextField textField)
        {
            this.textField = textField;
        }

        public void insertString (int offset, String string, AttributeSet attr)
            throws BadLocationException
        {
            // All or nothing: pasting "a/b" beeps and drops the whole string rather than inserting
            // "ab".
            int stringLength = string.length ();
            Toolkit toolkit = Toolkit.getDefaultToolkit ();
            for (int i = 0; i < stringLength; i++)
            {
                if (!textField.isValid (string.charAt (i)))
                {
                    toolkit.beep ();
                    return;
                }
            }

            super.insertString (offset, string, attr);
        }
    }
}
