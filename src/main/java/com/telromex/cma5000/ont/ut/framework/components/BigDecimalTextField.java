package com.telromex.cma5000.ont.ut.framework.components;

import com.telromex.cma5000.ont.ut.util.NumericDoubleTextField;

import java.awt.Toolkit;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * A text field that only allows non-negative decimal numbers up to
 * a maximum value.
 *
 */
public class BigDecimalTextField extends JTextField
{
    /**
     * Maximum digits after the point. Zero or less rejects any typed '.'.
     */
    private int     decimalPoints;
    /**
     * Inclusive upper limit. Negative values are always rejected.
     */
    private double  maxValue;

    /**
     * Creates a text field that only allows numbers.  Input with more than
     * <code>numDecPoints</code> decimals is rejected.
     */
    public BigDecimalTextField (int numDecPoints, double maxValue)
    {
        super();
        init(numDecPoints, maxValue);
    }

    private void init (int numDecPoints, double maxValue)
    {
        this.decimalPoints = numDecPoints;
        this.maxValue = maxValue;
        // All filtering happens in the document, so setText is checked the same way as typing.
        setDocument(new DecimalDocument(this));
        setFont(BigTextField.getBigFont());
    }

    /**
     * A model for entering decimal numbers.
     */
    static class DecimalDocument extends PlainDocument
    {
        private final BigDecimalTextField textField;

        DecimalDocument (BigDecimalTextField textField)
        {
            this.textField = textField;
        }

        /**
         * Checks the full text as it would read after the insertion. A rejected edit beeps and
         * leaves the text unchanged. Example: with maxValue 100, typing 0 after "10" gives "100",
         * which is accepted; another 0 gives "1000", which is refused.
         */
        public void insertString (int offset, String input, AttributeSet attrs)
            throws BadLocationException
        {
            // Check if input includes 'D' or 'F' character,
            // which can be use to add 'double' or 'float' specifier
            // to the numeric value
            String inputUpR = input.toUpperCase();
            if ( inputUpR.indexOf("D") != -1 ||
                 inputUpR.indexOf("F") != -1 ||
                 ( textField.decimalPoints <= 0 && inputUpR.indexOf(".") != -1) ) {
                Toolkit.getDefaultToolkit().beep();
                return;
            }
            // Construct the result of this insertion and validate it
            String oldString = getText(0, getLength());
            String newString = new StringBuffer().append(oldString.substring(0, offset))
                                                 .append(input)
                                                 .append(oldString.substring(offset, oldString.length()))
                                                 .toString();
            // Allow an empty string or a lone decimal point
            if (newString.length() == 0 || newString.equals(".")) {
                // An empty or lone-point text is accepted as a partial entry, before any parsing.
                super.insertString(offset, input, attrs);
                return;
            }

            double newValue = 0.0;
            try {
                // Negative results are refused by the range check below, even when the parser
                // accepts a minus sign.
                newValue = NumericDoubleTextField.getDoubleValue(newString);
            }
            catch (NumberFormatException nfe) {
                Toolkit.getDefaultToolkit().beep();
                return;
            }
            // Is the size out of range?
            if (newValue < 0.0 || newValue > textField.maxValue) {
                Toolkit.getDefaultToolkit().beep();
                return;
            }
            // Is the number of decimal points greater than max Decimal
            int dotIndex = newString.indexOf(".");
            if (textField.decimalPoints > 0 && dotIndex >= 0)
            {
                String decString = newString.substring(dotIndex, newString.length()-1);
                if(decString.length() > textField.decimalPoints)
                {
                    Toolkit.getDefaultToolkit().beep();
                    return;
                }
            }
            // Value must be OK, so insert string
            super.insertString(offset, input, attrs);
        }

    }
}
