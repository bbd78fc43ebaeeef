/*
 * Text field for a distance in a selectable unit, with each keystroke checked by the nested
 * document. The private constructor builds a non-grouping formatter whose integer and fraction
 * limits depend on units. The document reads those limits on every insert and remove, so the
 * formatter must exist before the document is installed. Public setText does nothing, so text
 * reaches the field only through super.setText, and each such write still passes the document's
 * checks. setUnits and the kilometer accessors convert with the OTDRProperties factor.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import com.telromex.cma5000.ont.ut.framework.CMA5000DecimalFormat;

import java.awt.Toolkit;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class DistanceTextField extends JTextField
{
    private otdrBase instrument;
    private int units = 4;

    private CMA5000DecimalFormat format;

    private boolean positiveOnly = false;

    private static final char minusSign;
    private static final char decimalSeparator;

    static {
        // Minus sign and decimal separator of the formatter's locale, which the document uses to
        // recognise the allowed characters.
        DecimalFormatSymbols symbols = (new CMA5000DecimalFormat()).getDecimalFormatSymbols();
        minusSign = symbols.getMinusSign();
        decimalSeparator = symbols.getDecimalSeparator();
    }

    public DistanceTextField(otdrBase instrument, int maxLen)
    {
        // Installs the document only after the private constructor has built the formatter; a
        // maxLen of zero or less means no length limit.
        this(instrument);
        setDocument(new DistanceTextFieldDocument(this, maxLen));
    }

    public DistanceTextField(otdrBase instrument, String text)
    {
        this(instrument);

        setDocument(new DistanceTextFieldDocument(this));
        // Uses super.setText because this class's setText ignores its argument; the document still
        // checks the text, so an invalid initial string is refused with a beep and the field stays
        // empty.
        super.setText(text);
    }

    private DistanceTextField(otdrBase instrument)
    {
        this.instrument = instrument;
        format = new CMA5000DecimalFormat();
        format.setGroupingUsed(false);
        configureFormatter();
    }

    public static String format(double distKMs, int distUnits, int formatUnits)
    {
        CMA5000DecimalFormat formatter = new CMA5000DecimalFormat();
        formatter.setGroupingUsed(false);
        configureFormatter(formatter, formatUnits);

        // distKMs holds a value in distUnits: it is divided by the distUnits factor and multiplied
        // by the formatUnits factor, and it is left as is when both units match.
        if (distUnits != formatUnits)
        {
            double distUnitsToKM = OTDRProperties.getConversionFactor(distUnits);
            double formatUnitsToKM = OTDRProperties.getConversionFactor(formatUnits);
            distKMs = (distKMs/distUnitsToKM*formatUnitsToKM);
        }
        // The maximum integer digits make DecimalFormat drop high-order digits, so a value that is
        // too large is shown cut short here, while setNumber clears the field instead.
        return formatter.format(distKMs);
    }

    private void configureFormatter()
    {
        configureFormatter(format, units);
    }

    private static void configureFormatter(DecimalFormat format, int units)
    {
        // Units outside 0 to 4 keep this default of 6 integer digits; units 0, 2 and 4 allow 3,
        // and units 1 and 3 allow 6.
        int maxIntDigits = 6;
        int decimalDigits = OTDRProperties.getUnitsNumDecimalDigits(units);

        switch (units) {
            case 0: maxIntDigits = 3; break;
            case 1: maxIntDigits = 6; break;
            case 2: maxIntDigits = 3; break;
            case 3: maxIntDigits = 6; break;
            case 4: maxIntDigits = 3; break;
        }
        // Equal minimum and maximum fraction digits give every formatted value exactly that many
        // decimals; with 2, for example, 5 becomes 5.00.
        format.setMaximumIntegerDigits(maxIntDigits);
        format.setMinimumFractionDigits(decimalDigits);
        format.setMaximumFractionDigits(decimalDigits);
    }

    public void setUnits(int newUnits)
    {
        // Both factors are read before units changes, so the old factor still matches the text
        // being converted; the formatter is reconfigured first so that setNumber formats and
        // range-checks with the new unit's limits.
        double oldUnitsToKM = OTDRProperties.getConversionFactor(units);
        double newUnitsToKM = OTDRProperties.getConversionFactor(newUnits);

        units = newUnits;
        configureFormatter();
        // An empty field stays empty, and text that fails to parse is left unchanged.
        if ((hasDistance()) == false) return;
        try {
            double oldDist = getNumber();
            double kmDist = (oldDist/oldUnitsToKM);
            double newDist = (kmDist*newUnitsToKM);
            setNumber(newDist);
        } catch (ParseException x) {
        }
    }

    public double getDistance() throws ParseException
    {
        return getNumber();
    }

    public void setDistance(double dist, boolean setToNum)
    {
        // With setToNum false the field is cleared whatever dist is.
        if (setToNum) setNumber(dist);
        else super.setText("");
    }

    public double getDistanceKM() throws ParseException
    {
        // Parses the current text and divides by the unit factor; it throws ParseException when
        // the field is empty or not a number.
        double num = getNumber();
        instrument.getProperties();
        return (num / OTDRProperties.getConversionFactor(units));
    }

    public void setDistanceKM(double kmDist, boolean setToNum)
    {
        instrument.getProperties();
        setDistance((kmDist * OTDRProperties.getConversionFactor(units)), setToNum);
    }

    public boolean hasDistance()
    {
        // Whitespace-only text counts as no distance, matching the trim in getNumber.
        return getText().trim().length() > 0;
    }

    // External text changes are ignored; the text is only set through the distance setters
    public void setText(String distText)
    {
    }

    private double getNumber() throws ParseException
    {
        return format.parse(getText().trim()).doubleValue();
    }

    private void setNumber(double num)
    {
       // Clears the field rather than show more integer digits than the formatter allows: with 3
       // integer digits, 1000/1000 = 1.0 clears it, while 999.99 is formatted. Only positive
       // values can reach this limit.
       if ((num/Math.pow( 10.0, (double)format.getMaximumIntegerDigits()) ) >= 1.0) {
           super.setText("");
       }
       else {
          super.setText(format.format(num));
       }
    }

    static class DistanceTextFieldDocument extends PlainDocument
    {
        /**
         * The owning field, whose formatter and positiveOnly flag decide which text is accepted.
         */
        private final DistanceTextField textField;
        /**
         * -1 means no length limit; the second constructor maps any value of zero or less to -1.
         */
        private int maxLength;

        DistanceTextFieldDocument(DistanceTextField textField)
        {
            this.textField = textField;
            maxLength = -1;
        }

        DistanceTextFieldDocument(DistanceTextField textField, int maxLength)
        {
            this.textField = textField;
            this.maxLength = -1;
            this.maxLength = maxLength;
            if (maxLength <= 0) this.maxLength = -1;
        }

        public void insertString(int offset, String incomingText, AttributeSet a) throws BadLocationException
        {
            // Checks the whole trimmed text that would result, not just the inserted piece; any
            // rejection beeps and leaves the document unchanged.
            String existingText = getText(0, getLength());
            String newText = (existingText.substring(0, offset) + incomingText + existingText.substring(offset, existingText.length())).trim();
            int newTextLen = newText.length();

            if ((maxLength != -1) && (newTextLen > maxLength)) {
                Toolkit.getDefaultToolkit().beep();
                return;
            }

            // By operator precedence an empty result is always accepted, while a lone minus sign
            // is accepted only when negatives are allowed; both skip the parse below.
            if ((newTextLen == 0) || ((newTextLen == 1) && (newText.charAt(0) == DistanceTextField.minusSign)) && (textField.positiveOnly == false)) {
                super.insertString(offset, incomingText, a);
                return;
            }

            int numFracDigits = 0;
            int numIntDigits = 0;
            boolean decimal = false;
            boolean posNeg = false;

            // Example with 3 integer and 2 fraction digits: 123.45 passes, while 1234, 12.345, 1-2
            // and 1.2.3 are each rejected in this loop.
            for (int i = 0; i < newTextLen; i++) {
                char c = newText.charAt(i);
                boolean isDigit = Character.isDigit(c);

                if (!isDigit && (c != DistanceTextField.decimalSeparator) && ((c != DistanceTextField.minusSign) || textField.positiveOnly)) {
                    Toolkit.getDefaultToolkit().beep();
                    return;
                }
                else {
                    if (((c == DistanceTextField.minusSign) && posNeg) ||
                        ((c == DistanceTextField.minusSign) && (i != 0)) ||
                        ((c == DistanceTextField.decimalSeparator) && decimal)) {
                        Toolkit.getDefaultToolkit().beep();
                        return;
                    }
                    if (isDigit) {
                        if (decimal) {
                            if (++numFracDigits > textField.format.getMaximumFractionDigits() ) {
                                Toolkit.getDefaultToolkit().beep();
                                return;
                            }
                        }
                        else {
                            if (++numIntDigits > textField.format.getMaximumIntegerDigits() ) {
                                Toolkit.getDefaultToolkit().beep();
                                return;
                            }
                        }
                    }
                    if (c == DistanceTextField.minusSign) posNeg = true;
                    if (c == DistanceTextField.decimalSeparator) decimal = true;
                }
            }
            try {
                // Last check that the formatter can read the text; a failed parse prints a stack
                // trace and beeps.
                textField.format.parse(newText).doubleValue();
            } catch (ParseException pe) {
                (new Exception(newText)).printStackTrace();
                Toolkit.getDefaultToolkit().beep();
                return;
            }
            super.insertString(offset, incomingText, a);
        }

        public void remove(int offset, int length) throws BadLocationException
        {
            String existingText = getText(0, getLength());
            // The digit check runs only for an in-range removal; other ranges go straight to
            // super.remove.
            if ((offset >= 0) && (length >= 0) && (offset + length <= existingText.length())) {
                // Removing the decimal separator can join the fraction digits to the integer part.
                String newText = (existingText.substring(0, offset) + existingText.substring(offset + length)).trim();
                int sep = newText.indexOf(DistanceTextField.decimalSeparator);
                String intPart = (sep < 0) ? newText : newText.substring(0, sep);
                int numIntDigits = 0;
                for (int i = 0; i < intPart.length(); i++) {
                    if (Character.isDigit(intPart.charAt(i))) numIntDigits++;
                }
                // Example with 3 integer digits: deleting the separator from 123.45 would give
                // 12345, five integer digits, so the removal is refused.
                if (numIntDigits > textField.format.getMaximumIntegerDigits()) {
                    Toolkit.getDefaultToolkit().beep();
                    return;
                }
            }
            super.remove(offset, length);
        }
    }
}
