package com.telromex.cma5000.ont.ut.framework;

import com.telromex.cma5000.ont.ut.framework.components.BigTextField;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Toolkit;

import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
* <code>AddressEditField</code> a panel that displays an address as a row of
* delimited fields, and allows entry and validation of the fields.
*/
public class AddressEditField
    extends JPanel
{
    private NAddTextField   txt[];
    private NDelimiterLabel lbl[];
    private String          delimiter;
    private GridBagLayout   gbLayout;
    private GridBagConstraints  gbc;                                              

    /**
    * Constuct a AddressEditField component.
    * @param    numFields   the number of delimited fields to draw.
    * @param    cols        the fixed number of characters for each field
    * @param    delim       a optional delimiter.
    * @param    radix       radix, 2 - 36 valid.
    */
    
    public AddressEditField(int numFields, int cols, String delim, int radix) {
        // numFields must be at least 1. With one field there are no delimiters, and that field
        // ends up with only the right-edge border.
        txt          = new NAddTextField[numFields];
        lbl          = new NDelimiterLabel[numFields - 1];
        int     i;

        for(i = 0; i < txt.length; i ++) {
            txt[i]  = new NAddTextField(this, cols, radix);
        }
        txt[0].setBorder(new AddressBorder(true, false));
        txt[txt.length - 1].setBorder(new AddressBorder(false, true));
        Border  topBtmBorder  = new AddressBorder(false, false);

        for(i = 1; i < txt.length - 1; i ++) {
            txt[i].setBorder(topBtmBorder);
        }

        delimiter    = delim;

        for(i = 0; i < lbl.length; i ++) {
            lbl[i]  = new NDelimiterLabel(delimiter);
            lbl[i].setBorder(topBtmBorder);
        }
        gbLayout = new GridBagLayout();
        gbc = new GridBagConstraints();
        gbc.fill = GridBagConstraints.BOTH;

        setLayout(gbLayout);

        for(i = 0; i < lbl.length; i ++) {
            // Everything sits in row 1. Fields take even columns and delimiters odd ones, so 4
            // fields use columns 0, 2, 4 and 6.
            addGridBag(this, txt[i], 1, 2 *(i), 1, 1);
            addGridBag(this, lbl[i], 1, 2 *(i) + 1, 1, 1);
        }
        addGridBag(this, txt[txt.length - 1], 1, 2 * (txt.length -1), 1, 1);
    }
    
    /**
    * Set the focus on the first field.
    */
    public void setFocus() {
        txt[0].requestFocus();
    }
    
    /**
    * Set the address fields..
    * @param     address an address to be parsed into the fields.
    * 
    */
    public void setAddress(String address) {
        int     i, start = 0 , delimIndex = 0;
        int     delimLength = delimiter.length();

        try {

            for(i = 0; i < txt.length - 1; i ++) {
                delimIndex  = address.indexOf(delimiter, start);
                txt[i].setText(address.substring(start, delimIndex));
                start       = delimIndex + delimLength;
            }
            txt[txt.length - 1].setText(address.substring(start, address.length()));
        } catch(Exception doh) {
            doh.printStackTrace();
        }
    }
    
    /**
    * Set the address fields with a single string.
    * @param    address address to be displayed in all the fields.
    */
    public void setAddressFields(String address) {
        for(int i = 0; i < txt.length; i ++) {
            txt[i].setText(address);
        }
    }
    
    /**
    * set the fields.
    * @param    addressFields text fields to be placed in the fields.
    */
    public void setAddressFields(String[] addressFields) {
        try {
            // An array shorter than the field count fills what it can, then stops with a printed
            // exception.
            for(int i = 0; i < txt.length; i ++) {
                txt[i].setText(addressFields[i]);
            }
        } catch(Exception doh) {
            doh.printStackTrace();
        }
    }
    
    public void clear() {
        for(int i = 0; i < txt.length; i ++) {
            txt[i].setText("");
        }
    }
    
    /**
    * Get the address repersented by this control.
    * @return a string made up of all the fields with valid delimiters. This would represent
    * a MIB address such as 255.0.0.0.0.0 for example.
    */
    public String getAddress() {
        String  address = "";

        // Empty fields still get their delimiters, so fields "1", "" and "3" give "1..3".
        for(int i = 0; i < txt.length - 1; i ++) {
            address = new StringBuffer().append(address).append(txt[i].getText())
                .append(delimiter).toString();
        }
        address = new StringBuffer().append(address).append(txt[txt.length - 1]
            .getText()).toString();
        return address;
    }
    
    /**
    * get the text fields as an array of strings.
    */
    public String[] getAddressFields() {
        String[] address = new String[txt.length];
        for(int i = 0; i < txt.length; i ++) {
            address[i] = txt[i].getText();
        }
        return address;
    }
    
    /**
    * Make all the fields enabled or disabled.
    * @param enable make the fields enabled.
    */
    public void enableAllFields(boolean enable) {
        enableFields(0, txt.length, enable);
    }
    
    /**
    * Make the fields between the start index and end index  enabled or disabled.
    * @param enable make the fields enabled.
    */
    public void enableFields(int startIndex, int endIndex, boolean enable) {
        try {
            for(int i = startIndex; i <= endIndex; i++) {
                txt[i].setEnabled(enable);
            }
        } catch(Exception e) {
            
        }
    }

    /**
    * Cycle which field has focus.
    */
    public void cycleNextFocus() {
        int     i = getIndexOfFieldInFocus();

        // Wraps from the last field, or from no focused field, to the first.
        if((i < 0) || (i >= txt.length - 1)) {
            txt[0].select();
        } else {
            txt[i+1].select();
        }
    }
    
    public void cyclePreviousFocus() {
        int     i = getIndexOfFieldInFocus();

        // Wraps from the first field, or from no focused field, to the last.
        if( (i <= 0) || (i > txt.length -1)) {
            txt[txt.length-1].select();
        } else {
            txt[i-1].select();
        }
    }
    
    public void setTextOnFieldInFocus(String text, boolean nextFocus) {
        int     i = getIndexOfFieldInFocus();

        // Does nothing when no field has focus.
        if( i == -1) {
            return;
        }
        txt[i].setText(text);
        if(nextFocus) {
            cycleNextFocus();
        }
    }
    
   /**
    * calculate the index of the field with focus.
    * @return an index of the field with focus.
    */
    private int getIndexOfFieldInFocus() {
        for(int i = 0; i < txt.length; i ++) {
            if(txt[i].hasFocus()) {
                return i;
            }
        }
        return -1;
    }
    
   /**
    * Add a component to the panel at the given grid position and size.
    */
    private void addGridBag(JPanel panel, Component c, int row, int column,
                            int width, int height){
        gbc.gridx   = column;
        gbc.gridy   = row; 
        gbc.gridwidth   = width;
        gbc.gridheight  = height;
        gbLayout.setConstraints(c, gbc);
        panel.add(c);
    }
    
    
    static class NAddTextField extends BigTextField {
        private int                 length;
        private final AddressEditField    addressField;

        NAddTextField(AddressEditField panel, int col, int radix) {
            super(col);
            addressField    = panel;
            length         = col;
            setDocument(new FixedlengthDocument(this, length, radix));
	    setBorder(null);
        }

        /**
         * Selects the whole text, so the next keystroke replaces the field's contents.
         */
        void select() {
            requestFocus();
            setSelectionStart(0);
            setSelectionEnd(getText().length());
        }

        static class FixedlengthDocument extends PlainDocument {
            private int                 maxLength;
            private int                 radix;
            private final NAddTextField       textField;

            FixedlengthDocument(NAddTextField field, int max) {
                textField	= field;
                maxLength	= max;
                radix           = 10;
            }
            
            FixedlengthDocument(NAddTextField field, int max, int iRadix) {
                textField	= field;
                maxLength	= max;
                // Character.digit accepts radix 2 to 36 only, so anything else falls back to
                // decimal.
                if((iRadix < 2) || (iRadix > 36)) {
                    radix           = 10;
                } else {
                    radix           = iRadix;
                }
            }

            public void insertString(int offset, String s, AttributeSet a)
                throws BadLocationException
            {
		int     fullLength  = getLength () + s.length ();

                // A typed "." only moves focus to the next field and is never inserted, whatever
                // the delimiter is.
                if(s.equals(".")) {
                    textField.addressField.cycleNextFocus();
                    return;
                }

                // An insertion that would exceed maxLength is dropped whole, without a beep. One
                // bad character rejects the whole string, with a beep.
                if (fullLength <= maxLength) {
		    boolean good	= true;

		    for (int i = 0; i < s.length (); i++) {
			if (Character.digit (s.charAt (i), radix) == -1)
			    good	= false;
		    }

		    if (good)
			super.insertString(offset, s, a);
		    else
			Toolkit.getDefaultToolkit().beep();
                }

                // Reaching the limit moves focus on. With max 3 and "12" present, typing "5"
                // inserts it and jumps. A rejected overlong insert also jumps.
                if (fullLength >= maxLength) {
                    textField.addressField.cycleNextFocus();
                }
            }
        }
    }
}
