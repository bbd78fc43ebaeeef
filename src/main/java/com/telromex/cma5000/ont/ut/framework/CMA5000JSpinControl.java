/*
 * Shows a number as a fixed-width string in a read-only text field and lets the user edit it one
 * character at a time. The string is a sign, a set count of integer digits, a decimal point and a
 * set count of fraction digits. Left and right, from the arrow buttons or keys, move a
 * one-character selection with wraparound. Up and down toggle the selected sign or roll the
 * selected digit by one, 9 to 0 and 0 to 9, with no carry. Each edit is made in textBuff, parsed
 * and checked against min and max; it is shown only if in range, otherwise the control beeps and
 * textBuff is restored.
 */
package com.telromex.cma5000.ont.ut.framework;

import com.telromex.cma5000.ont.ut.plaf.FrameControls;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.FieldPosition;
import java.text.NumberFormat;

import javax.swing.BorderFactory;
import javax.swing.FocusManager;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

/*
 * Non-algebra controlled "spin" control.
 */
public class CMA5000JSpinControl extends JPanel
    implements KeyListener
{
    /**
     * Read-only display; a mouse press on it hands focus to the panel, which owns the key
     * listener.
     */
    private JTextField      text  = new CMA5000JNoFocusTextField ();
    private arrowButton     upBtn;
    private arrowButton     downBtn;
    private arrowButton     rightBtn;
    private arrowButton     leftBtn;

    /**
     * Raised border while the panel has focus and lowered otherwise, swapped by the focus listener
     * added in the constructor.
     */
    private static final Border     focusBorder     = BorderFactory.createEtchedBorder (EtchedBorder.RAISED);
    private static final Border     noFocusBorder   = BorderFactory.createEtchedBorder (EtchedBorder.LOWERED);
    
    /**
     * Grouping is turned off in the constructor, and init sets equal minimum and maximum digit
     * counts, which fixes the width of the integer and fraction parts that the position fields
     * rely on.
     */
    private CMA5000DecimalFormat            nf = new CMA5000DecimalFormat ();

    private static final ImageIcon      iconUp      = new ImageIcon(CMA5000JSpinControl.class.getResource("CMA5000JSpinControl_up.gif"));
    private static final ImageIcon      iconDown    = new ImageIcon(CMA5000JSpinControl.class.getResource("CMA5000JSpinControl_down.gif"));
    private static final ImageIcon      iconLeft    = new ImageIcon(CMA5000JSpinControl.class.getResource("CMA5000JSpinControl_left.gif"));
    private static final ImageIcon      iconRight   = new ImageIcon(CMA5000JSpinControl.class.getResource("CMA5000JSpinControl_right.gif"));
    
    /**
     * Both limits are replaced by init before any value is shown.
     */
    private double        min                   = Double.MIN_VALUE;
    private double        max                   = Double.MAX_VALUE;
    
    /**
     * Index of the selected character; handleLeft and handleRight keep it between 0 and the text
     * length minus 1, and setNumber reselects it after each new value.
     */
    private int             position              = 0;                      // cursor position in the textBuff
    private int             intDigitFirstPos;                               // first integer digit position in the textBuff
    private int             intDigitLastPos;                                // last integer digit position in the textBuff
    private int             fracDigitFirstPos;                              // first fraction digit position in the textBuff
    private int             fracDigitLastPos;                               // last fraction digit position in the textBuff
    private int             decimalPointPos;                                // decimal point position in the textBuff
    private int             signPos;                                        // plus/minus sign position in the textBuff
    /**
     * After setNumber or an accepted edit it holds the same string as the field; handleUp and
     * handleDown edit it in place, and updateText either copies it to the field or rolls it back.
     */
    private StringBuffer    textBuff = new StringBuffer ();

    /**
     * Non-algebra controlled "spin" control.
     *
     */
    public CMA5000JSpinControl (int numIntDigits, int numFracDigits, double initialNumber,
                                double initialMin, double initialMax)
    {
        text.setBackground (Color.white);
        nf.setGroupingUsed (false);

        // init runs before jbInit, so setNumber selects the character at position 0 before the
        // buttons and layout exist.
        init (numIntDigits, numFracDigits, initialNumber, initialMin, initialMax);

        try
        {
            jbInit ();
        }
        catch (Exception ex)
        {
            ex.printStackTrace ();
        }

        addFocusListener (new FocusListener ()
                {
                    public void focusLost (FocusEvent evt)
                    {
                        setBorder (noFocusBorder);
                    }

                    public void focusGained (FocusEvent evt)
                    {
                        setBorder (focusBorder);
                    }
                });

        // Key presses are taken by the panel, not the text field, and routed to keyPressed.
        addKeyListener (this);

        // A click on the read-only field moves focus to the panel so later key presses reach
        // keyPressed.
        text.addMouseListener (new MouseAdapter ()
                {
                    public void mousePressed (MouseEvent me)
                    {
                        requestFocus ();
                    }
                });
    }   // constructor

    private void init (int numIntDigits, int numFracDigits, double initialNumber, double initialMin, double initialMax)
    {
        // sanity checks
        if (numIntDigits  < 1) {numIntDigits  = 1;}
        if (numFracDigits < 1) {numFracDigits = 1;}
        // An inverted range keeps the given minimum and lifts the maximum to Double.MAX_VALUE; the
        // start value is then clamped into the range.
        if (initialMax < initialMin) {initialMax = Double.MAX_VALUE;}
        if (initialNumber < initialMin) {initialNumber = initialMin;}
        if (initialNumber > initialMax) {initialNumber = initialMax;}

        // sanity checks - both initialMin, initialMax and initialNumber have the same sign
        if (initialMin < 0 && initialMax == 0)
        {
            // Double.compareTo orders -0.0 below 0.0, so with a maximum of -0.0 a '+' sign over
            // all-zero digits fails isValid while '-' zero passes; a zero start value becomes -0.0
            // to match.
            initialMax = -0.0;
            if (initialNumber == 0) {initialNumber = -0.0;}
        }
        else if (initialMin == 0 && initialMax > 0)
        {
            // Turns a -0.0 minimum into +0.0 so that '-' zero is rejected; a -0.0 start value
            // likewise becomes +0.0.
            initialMin = 0;
            if (initialNumber == 0) {initialNumber =  0;}
        }

            //  0         1         2         3
            //  0123456789012345678901234567890
            // "+##########.###############"
        signPos          = 0;
        // Example: 3 integer and 2 fraction digits give the sign at 0, integer digits at 1 to 3,
        // the decimal point at 4 and fraction digits from 5, for text like "+012.50".
        intDigitFirstPos = 1;
        intDigitLastPos  = numIntDigits;
        fracDigitFirstPos = 1 + numIntDigits + 1;
        fracDigitLastPos  = fracDigitFirstPos + numFracDigits;
        decimalPointPos  = intDigitLastPos + 1;

        // configure number format for initial display
        nf.setMinimumIntegerDigits  (numIntDigits);
        nf.setMaximumIntegerDigits  (numIntDigits);
        nf.setMinimumFractionDigits (numFracDigits);
        nf.setMaximumFractionDigits (numFracDigits);

        // Limits are stored first because setNumber clamps the start value against them before
        // rebuilding textBuff and the text.
        setMinNumber (initialMin);
        setMaxNumber (initialMax);
        setNumber (initialNumber);
    }

    private void jbInit () throws Exception
    {
        // The value changes only through handleUp and handleDown, never by typing.
        text.setEditable (false);
        text.setHorizontalAlignment (SwingConstants.CENTER);
        text.setMinimumSize (new Dimension (4,40));

        setLayout (new GridBagLayout ());

        ActionListener      ah = new buttonHandler ();

        // arrow buttons
        upBtn = new arrowButton (this, iconUp, ah);
        rightBtn = new arrowButton (this, iconRight, ah);
        leftBtn = new arrowButton (this, iconLeft, ah);
        downBtn = new arrowButton (this, iconDown, ah);

        setBorder (noFocusBorder);

        // The text spans the top row; the buttons sit below in column order left, up, down, right,
        // with a 4-pixel gap after each of the first three.
        add (text,     new GridBagConstraints (0,0, 5,1, 1.0,1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets  (0,0,0,0), 0,0));
        add (upBtn,    new GridBagConstraints (1,1, 1,1, 1.0,0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets  (0,0,0,4), 0,0));
        add (leftBtn,  new GridBagConstraints (0,1, 1,1, 1.0,0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets  (0,0,0,4), 0,0));
        add (rightBtn, new GridBagConstraints (3,1, 1,1, 1.0,0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets  (0,0,0,0), 0,0));
        add (downBtn,  new GridBagConstraints (2,1, 1,1, 1.0,0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets  (0,0,0,4), 0,0));

        text.getCaret ().setSelectionVisible (true);
        
        // Starts with the sign character at index 0 selected.
        position = 0;
        setCaretPosition (position);
    }

    public void configure (int numIntDigits, int numFracDigits, double initialNumber, double initialMin, double initialMax)
    {
        // Resetting position first keeps the selection that setNumber makes inside the new text,
        // which may be shorter than before.
        position = 0;
        init (numIntDigits, numFracDigits, initialNumber, initialMin, initialMax);
    }

    /**
     * Lets focus traversal reach the panel, which owns the key listener.
     */
    public boolean isFocusTraversable ()
    {
        return true;
    }

    public double getMinNumber ()
    {
        return min;
    }

    private void setMinNumber (double val)
    {
        min = val;
    }

    public double getMaxNumber ()
    {
        return max;
    }

    private void setMaxNumber (double val)
    {
        max = val;
    }

    public double getNumber ()
    {
        // special value check
        if (new Double (text.getText ()).compareTo (new Double (-0.0)) == 0)
        {
            return 0.0;
        }
        return Double.parseDouble (text.getText ());
    }

    public void setNumber (double val)
    {
        // Out-of-range values are clamped to the nearest limit under Double.compareTo ordering,
        // where -0.0 sorts below 0.0.
        if (new Double (val).compareTo (new Double (getMinNumber ())) == -1)
        {
            val = getMinNumber ();
        }
        else if (new Double (val).compareTo (new Double (getMaxNumber ())) == 1)
        {
            val = getMaxNumber ();
        }

        textBuff = new StringBuffer ();
        // Only non-negative values get an explicit '+'; negative ones, including -0.0, get their
        // sign from the formatter.
        if (new Double (val).compareTo (new Double (0)) >= 0)
        {
            textBuff.append ("+");
        }
        
        // The formatted digits are written after the '+' in textBuff and that buffer is shown, so
        // the field and textBuff hold the same string.
        String  window = nf.format (val,textBuff, new FieldPosition (NumberFormat.FRACTION_FIELD)).toString ();
        text.setText (window);
        
        // setText drops the selection, so the character at position is selected again.
        setCaretPosition (position);
    }

    public Font getTextFont ()
    {
        return text.getFont ();
    }

    public void setTextFont (Font fnt)
    {
        text.setFont (fnt);
    }

    public CMA5000DecimalFormat getNumberFormat ()
    {
        return (CMA5000DecimalFormat)nf.clone ();
    }

     /**
     * Handles events generated by the arrow buttons.
     */
    private class buttonHandler
        implements ActionListener
    {
        public void actionPerformed (ActionEvent e)
        {
            Object      src = e.getSource ();

            // Focus moves to the panel first so its border shows focus and later key presses reach
            // keyPressed.
            requestFocus ();

            if (src == upBtn)
            {
                handleUp ();
            }
            else if (src == downBtn)
            {
                handleDown ();
            }
            else if (src == leftBtn)
            {
                    handleLeft ();
            }
            else if (src == rightBtn)
            {
                    handleRight ();
            }
        }
    }   // inner class buttonHandler

    public void keyReleased (KeyEvent ke) {}
    public void keyTyped (KeyEvent ke) {}
    public void keyPressed (KeyEvent ke)
    {
        // FrameControls decides which keys count as each direction or wheel turn; the four
        // directions share the handlers the buttons use.
        if (FrameControls.isControl (ke, FrameControls.LRUD_LEFT))
        {
            handleLeft ();
        }
        else if (FrameControls.isControl (ke, FrameControls.LRUD_RIGHT))
        {
            handleRight ();
        }
        else if (FrameControls.isControl (ke, FrameControls.LRUD_UP))
        {
            handleUp ();
        }
        else if (FrameControls.isControl (ke, FrameControls.LRUD_DOWN))
        {
            handleDown ();
        }
        else if (FrameControls.isWheelLeft (ke))
        {
            // Wheel turns leave the control, moving focus to the previous or next component
            // instead of editing.
            FocusManager					fm = FocusManager.getCurrentManager ();
            
            fm.focusPreviousComponent (this);
        }
        else if (FrameControls.isWheelRight (ke))
        {
            FocusManager					fm = FocusManager.getCurrentManager ();
            
            fm.focusNextComponent (this);
        }
    }   // keyPressed

    public void setEnabled (boolean enabled)
    {
        super.setEnabled (enabled);
        
        // Passes the enabled state on to the four arrow buttons.
        upBtn.setEnabled    (enabled);
        downBtn.setEnabled  (enabled);
        rightBtn.setEnabled (enabled);
        leftBtn.setEnabled  (enabled);
    }

    /*
     * Arrow button with a fixed size and icon.
     */
    private static class arrowButton extends CMA5000JNoFocusButton
    {
        private final CMA5000JSpinControl	owner;

        arrowButton (CMA5000JSpinControl owner, ImageIcon icon, ActionListener ah)
        {
            this.owner = owner;
            
            // Fixed preferred size of 55 by 45 pixels; all four buttons share one handler that
            // tells them apart by event source.
            setPreferredSize (new Dimension (55,45));
            setIcon (icon);

            addActionListener (ah);
        }
    }

    private boolean isValid (double nbr)
    {
        // Inclusive range check under Double.compareTo, so -0.0 counts as below a 0.0 limit and
        // 0.0 as above a -0.0 limit.
        if (new Double (nbr).compareTo (new Double (getMinNumber ())) == -1) {return false;}
        if (new Double (nbr).compareTo (new Double (getMaxNumber ())) ==  1) {return false;}
        
        return true;
    }

    private void setCaretPosition (int position)
    {
        // Selects the single character at position by placing the caret there and moving it one
        // place right; handleUp and handleDown act only when such a selection exists, and position
        // must be at most the text length minus 1 for both caret calls to be legal.
        text.setCaretPosition (position);
        text.moveCaretPosition (position+1);
    }

    /*
     * data modifier helper
     */
    private void handleUp ()
    {
        // if a selection (highlight) is active
        if ((text.getSelectedText () != null) && (text.getSelectedText ().length () > 0))
        {
            // The selection start is the edited index; a selected decimal point matches neither
            // branch below, so nothing changes.
            int             selStrt = text.getSelectionStart ();
            int             selEnd  = text.getSelectionEnd ();
            
            // is the caret position is on the sign sign in the text buffer?
            if (selStrt == signPos)
            {
                // Snapshot so updateText can restore textBuff if the new value is out of range.
                String    goBack = textBuff.toString ();

                // toggle sign
                textBuff.setCharAt (selStrt, ((textBuff.charAt (selStrt) == '-') ? '+' : '-'));

                updateText (goBack);

                // Reselects the character, since an accepted edit replaces the field's text and
                // clears its selection.
                setCaretPosition (selStrt);
            }
            // is the caret position is on a digit in the text buffer?
            else if ( ((selStrt >= intDigitFirstPos) && (selStrt <= intDigitLastPos))
                        ||
                      ((selStrt >= fracDigitFirstPos) && (selStrt <= fracDigitLastPos))
                        )
            {
                String		goBack = textBuff.toString ();
                // Example: on "+012.50" with index 3 selected, '2' becomes '3', giving 13.5; a '9'
                // rolls to '0' without carrying into the digit on its left.
                int			number = Integer.parseInt (textBuff.substring (selStrt, selStrt+1));

                number = (number >= 9) ? 0 : number+1;
                textBuff.setCharAt (selStrt, String.valueOf (number).charAt (0));


                updateText (goBack);

                setCaretPosition (selStrt);
            }
        }
    }   // handleUp

    private void handleDown ()
    {
        // if a selection (highlight) is active
        if ((text.getSelectedText () != null) && (text.getSelectedText ().length () > 0))
        {
            int             selStrt = text.getSelectionStart ();
            int             selEnd  = text.getSelectionEnd ();

            // is the caret position is on the sign sign in the text buffer?
            if (selStrt == signPos)
            {
                String    goBack = textBuff.toString ();

                // toggle sign
                textBuff.setCharAt (selStrt, ((textBuff.charAt (selStrt) == '-') ? '+' : '-'));

                // Flipping the sign negates the value, so it is kept only if the negated value is
                // in range; with a minimum of 0, a '-' on any non-zero value beeps and is undone.
                updateText (goBack);
                setCaretPosition (selStrt);
            }
            // is the caret position is on a digit in the text buffer?
            else if ( ((selStrt >= intDigitFirstPos) && (selStrt <= intDigitLastPos))
                        ||
                      ((selStrt >= fracDigitFirstPos) && (selStrt <= fracDigitLastPos))
                        )
            {
                String		goBack = textBuff.toString ();
                int			number = Integer.parseInt (textBuff.substring (selStrt, selStrt+1));

                // Rolls 0 to 9 with no borrow: on "+010.00", lowering index 3 gives "+019.00",
                // which is kept only if 19 is within the maximum.
                number = (number <= 0) ? 9 : number-1;
                textBuff.setCharAt (selStrt, String.valueOf (number).charAt (0));


                updateText (goBack);

                setCaretPosition (selStrt);
            }
        }
    }   // handleDown

    private void updateText (String goBack)
    {
        // On rejection the field was never changed, so restoring textBuff from goBack brings both
        // back to the old value.
        if (isValid (Double.parseDouble (textBuff.toString ())))
        {
            text.setText (textBuff.toString ());
        }
        else
        {
            Toolkit.getDefaultToolkit ().beep ();
            textBuff.replace (0, textBuff.length (), goBack);
        }
    }

    /*
     * caret movement helper
     */
    private void handleLeft ()
    {
        // Moves one character left, wrapping from index 0 to the last character; for "+012.50",
        // left from 0 selects index 6.
        if (position > 0)
        {
            setCaretPosition (--position);
        }
        else
        {
            position = text.getText ().length () - 1;
            setCaretPosition (position);
        }
    }   // handleLeft

    /*
     * caret movement helper
     */
    private void handleRight ()
    {
        // Moves one character right, wrapping from the last index back to the sign at 0; every
        // index, including the decimal point, can be selected.
        if (position < text.getText ().length () - 1)
        {
            setCaretPosition (++position);
        }
        else
        {
            position = 0;
            setCaretPosition (position);
        }
    }   // handleRight
}   // class CMA5000JSpinControl
