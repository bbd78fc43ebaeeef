/*
 * Text field for integers. NumericPlainDocument checks every insertion against the text as it
 * would read afterwards: the text must parse with Integer.parseInt, must not be zero once
 * setAllowZero(false) has been called, and must respect the sign flags. A lone "-" is let through
 * unless positiveOnly is set. Failures beep and insert nothing; only insertions are checked, not
 * deletions.
 */
package com.telromex.cma5000.ont.ut.util;

import java.awt.Toolkit;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * A NumericTextField extends JTextField and allows only numeric keystrokes.
 * There are optional flags that allow only non-positive, non-negative,
 * or non-zero values to be entered.
 */
public class NumericTextField extends JTextField
{
    private boolean positiveOnly = false;
    private boolean negativeOnly = false;
    /**
     * Default true; setAllowZero changes it at any time, and the change applies to later
     * insertions only.
     */
    private boolean allowZero = true;

    public NumericTextField ()
    {
        this ("0");
    }

    public NumericTextField (boolean positiveOnly)
    {
        this ("0", positiveOnly);
    }

    public NumericTextField (int columns)
    {
        this ("0", columns);
    }

    public NumericTextField (int columns, boolean positiveOnly)
    {
        this ("0", columns, positiveOnly);
    }

    public NumericTextField (String text)
    {
        setDocument (new NumericPlainDocument (this));
        setText (text);
    }

    /**
     * true sets positiveOnly, false sets negativeOnly; zero satisfies both.
     */
    public NumericTextField (String text, boolean positiveOnly)
    {
        this (text);

        this.positiveOnly = positiveOnly;
        negativeOnly = !positiveOnly;
    }

    public NumericTextField (String text, int columns)
    {
        super (text, columns);
        setDocument (new NumericPlainDocument (this));
        setText (text);
    }

    public NumericTextField (String text, int columns, boolean positiveOnly)
    {
        this (text, columns);

        this.positiveOnly = positiveOnly;
        negativeOnly = !positiveOnly;
    }

    /**
     * Enable or disable entering a zero.
     * @param   allowZero   If disabled, entering a zero will beep and the zero
     *                      will be ignored.  The default is <code>true</code>
     *                      which allows any numeric value.
     */
    public void setAllowZero (boolean allowZero)
    {
        this.allowZero = allowZero;
    }

    static class NumericPlainDocument extends PlainDocument
    {
        private final NumericTextField textField;

        NumericPlainDocument (NumericTextField textField)
        {
            this.textField = textField;
        }

        public void insertString (int offset, String newText,
                                  AttributeSet attr)
            throws BadLocationException
        {
            String existingText = getText (0, getLength ());

            StringBuffer sb = new StringBuffer ();
            sb.append (existingText.substring (0, offset));
            sb.append (newText);
            sb.append (existingText.substring (offset, existingText.length ()));
            String proposedText = sb.toString ();
            int proposedTextLen = proposedText.length ();

            // Skips every check, and so allows the insert, for an empty result or for exactly "-"
            // when positiveOnly is false; all other texts are parsed.
            if ((proposedTextLen != 0)
            && ((proposedTextLen != 1)
            || (!proposedText.equals ("-"))
            || (textField.positiveOnly)))
            {
                int proposedValue = 0;
                try
                {
                    // Fails for values outside the int range, such as "2147483648", and for a lone
                    // "+"; "+5" parses.
                    proposedValue = Integer.parseInt (proposedText);
                }
                catch (NumberFormatException exception)
                {
                    Toolkit.getDefaultToolkit ().beep ();
                    return;
                }

                // Refuses any text that parses to zero, such as "0", "00" or "-0"; typing "10"
                // still works, since "1" and then "10" are both non-zero.
                boolean zeroFail = (!textField.allowZero && proposedValue == 0);

                if (zeroFail)
                {
                    Toolkit.getDefaultToolkit ().beep ();
                    return;
                }

                if ((proposedText.equals ("-"))
                && (!textField.positiveOnly))
                { // -- allow
                }
                else
                {
                    // With negativeOnly, "5" is refused while "-5" and "0" are accepted.
                    if ((textField.positiveOnly && proposedValue < 0)
                    || (textField.negativeOnly && proposedValue > 0))
                    {
                        Toolkit.getDefaultToolkit ().beep ();
                        return;
                    }
                }
            }

            // Reached for an empty or lone "-" result and for values that passed every check.
            super.insertString (offset, newText, attr);
        }
    }
}
