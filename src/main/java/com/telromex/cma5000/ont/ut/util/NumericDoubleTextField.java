/*
 * Text field for decimal numbers in the locale's format. Static setup reads the locale's decimal
 * and grouping separators once and builds the default text from them. NumericDoublePlainDocument
 * checks each insertion: first the length cap, then a ban on 'D' and 'F', then the full proposed
 * text must parse through getDoubleValue and satisfy the sign flags. getDoubleValue maps local
 * separators to US ones before calling Double.parseDouble. A refusal beeps and inserts nothing.
 */
package com.telromex.cma5000.ont.ut.util;

import com.telromex.cma5000.ont.ut.framework.CMA5000DecimalFormat;

import java.awt.Toolkit;
import java.text.DecimalFormatSymbols;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * A NumericDoubleTextField extends JTextField and allows only numeric
 * keystrokes. There are optional flags that allow only non-positive or
 * non-negative values to be entered.
 */
public class NumericDoubleTextField extends JTextField {

    private static CMA5000DecimalFormat formatter = new CMA5000DecimalFormat();

    /* Localized DecimalFormatSymbols */
    private static char localDecimalPoint;
    private static char localGroupingSeparator;

    /* Constants for US number format */
    private static final char usDecimalPoint = '.';
    private static final char usGroupingSeparator = ',';

    private static String defaultValue;

    static {
        // Uses a new format instance rather than formatter; the separators are fixed at class load
        // and used by every field.
        DecimalFormatSymbols decimalSymbols = (new CMA5000DecimalFormat()).
        								getDecimalFormatSymbols();

        localDecimalPoint = decimalSymbols.getDecimalSeparator();
        localGroupingSeparator = decimalSymbols.getGroupingSeparator();

        // With ',' as decimal separator the default text is "0,0".
        defaultValue = new StringBuffer().append("0").append(localDecimalPoint)
                                         .append("0").toString();
    }

    /**
     * Both false by default, so any sign is accepted; each boolean constructor sets exactly one of
     * them.
     */
    private boolean positiveOnly = false;
    private boolean negativeOnly = false;

    public NumericDoubleTextField() {
        this(defaultValue);
    }

    public NumericDoubleTextField(boolean positiveOnly) {
        this(defaultValue, positiveOnly);
    }

    public NumericDoubleTextField(int columns) {
        this(defaultValue, columns);
    }

    public NumericDoubleTextField(int columns, boolean positiveOnly) {
        this(defaultValue, columns, positiveOnly);
    }

    public NumericDoubleTextField(String text) {
        setDocument(new NumericDoublePlainDocument(this));
        setText(text);
    }

    /**
     * true sets positiveOnly, which refuses values below zero; false sets negativeOnly, which
     * refuses values above zero. Zero passes either way.
     */
    public NumericDoubleTextField(String text, boolean positiveOnly) {
        this(text);
        this.positiveOnly = positiveOnly;
        negativeOnly = !positiveOnly;
    }

    public NumericDoubleTextField(String text, int columns) {
        super(text, columns);
        setDocument(new NumericDoublePlainDocument(this));
        setText(text);
    }

    public NumericDoubleTextField(String text, int columns,
                                  boolean positiveOnly) {
        this(text, columns);

        this.positiveOnly = positiveOnly;
        negativeOnly = !positiveOnly;
    }

    /**
     * Get the current value as a double value.
     * @throws NumberFormatException if the value is not a double
     */
    public double getDoubleValue()
                                 throws NumberFormatException {
        return getDoubleValue(getText ().trim ());
    }

    /**
     * Parse the given localized text as a double value.
     * @throws NumberFormatException if the text is not a double
     */
    public static double getDoubleValue(String text)
                                        throws NumberFormatException {
        // The rewrite runs only when a local separator differs from the US one; for example, with
        // ',' as decimal separator, "3,5" becomes "3.5" before parsing.
        if ((localDecimalPoint != usDecimalPoint)
                || (localGroupingSeparator != usGroupingSeparator)) {
            byte[] textBytes = text.getBytes();
            int len = textBytes.length;

            for (int i = 0; i < len; i++) {
                if (textBytes[i] == localDecimalPoint) {
                    textBytes[i] = usDecimalPoint;
                } else if (textBytes[i] == localGroupingSeparator) {
                    textBytes[i] = usGroupingSeparator;
                }
            }

            text = new String(textBytes);
        }

        // Double.parseDouble also accepts forms such as "1e3", "NaN", "Infinity" and a trailing
        // 'd' or 'f' type suffix.
        return Double.parseDouble(text);
    }

    /**
     * Set the maximum length the text field can contain.
     *
     * @param length  The maximum number of characters the text field is
     *                allowed to contain.  Set to <code>-1</code> to allow any
     *                length.
     */
    public void setLength(int length) {
        // The cast holds while the document is the one a constructor installed.
        NumericDoublePlainDocument doc =
                (NumericDoublePlainDocument) getDocument();
        doc.setLength(length);
    }

    static class NumericDoublePlainDocument extends PlainDocument {

        private int maxLength;
        private final NumericDoubleTextField textField;

        NumericDoublePlainDocument(NumericDoubleTextField textField) {
            this.textField = textField;
            maxLength = -1;
        }

        void setLength(int len) {
            maxLength = len;
        }

        public void insertString(int offset, String newText,
                                 AttributeSet attr)
                                 throws BadLocationException {

            // The cap is checked before any parsing, so an over-long paste beeps even if it is a
            // valid number.
            if ((maxLength != -1)
                    && ((getLength () + newText.length()) > maxLength)) {
                Toolkit.getDefaultToolkit().beep();
                return;
            }

            // Refuses 'd' and 'f' in either case, because Double.parseDouble would accept values
            // such as "2d" or "1.5f".
            String upperCaseNewText = newText.toUpperCase();
            if ((upperCaseNewText.indexOf("D") != -1)
                    || (upperCaseNewText.indexOf("F") != -1)) {
                Toolkit.getDefaultToolkit().beep();
                return;
            }

            // Validates the whole text as it would read after the insert, not only the typed
            // characters; inserting "5" at offset 1 of "1.0" gives "15.0".
            int proposedTextLen = 0;
            String existingText = getText(0, getLength());

            StringBuffer sb = new StringBuffer();
            sb.append(existingText.substring(0, offset));
            sb.append(newText);
            sb.append(existingText.substring(offset, existingText.length()));
            String proposedText = sb.toString();

            proposedTextLen = proposedText.length();

            // An empty result arises only when an empty string is inserted into an empty document,
            // and it is passed through.
            if (proposedTextLen == 0) {
                super.insertString(offset, newText, attr);
                return;
            } else if ((proposedText.equals("-")) && (!textField.positiveOnly)) {
                super.insertString(offset, newText, attr);
                return;
            }

            double proposedValue = 0;

            // Partial entries that do not parse are refused; typing '-' after "5" gives "5-" and
            // beeps.
            try {
                proposedValue = getDoubleValue(proposedText);
            } catch (NumberFormatException exception) {
                Toolkit.getDefaultToolkit().beep();
                return;
            }

            // Zero meets both flags, so "0.0" and "-0" are accepted in either mode; -0.0 < 0 is
            // false.
            if (((textField.positiveOnly) && (proposedValue < 0))
                    || ((textField.negativeOnly) && (proposedValue > 0))) {
                Toolkit.getDefaultToolkit().beep();
                return;
            }

            super.insertString(offset, newText, attr);
        }
    }
}
