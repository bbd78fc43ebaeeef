package com.telromex.cma5000.ont.ut.framework;

import com.telromex.cma5000.ont.ut.plaf.FrameControls;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.text.DecimalFormat;
import java.text.NumberFormat;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Panel that edits a duration held in seconds. The slider owns the value, and the text field shows
 * it as HH:MM:SS or, for ranges over one day, as two day digits, a resource suffix, a space, then
 * HH:MM:SS. The arrow buttons and keys step or select one two-digit field.
 */
public class CMA5000JTimeSpinControl extends JPanel implements KeyListener {
    
    private static final int SECONDS_PER_DAY = 86400;
    
    /**
     * Character offsets of each two-digit field in the text. Hours at 4 only line up if the CNTRL1
     * suffix is one character long, since 2 day digits + suffix + 1 space = 4.
     */
    private static final int INDEX_DAYS = 0;
    private static final int INDEX_HOURS_DAYS = 4;
    private static final int INDEX_MINUTES_DAYS = 7;
    private static final int INDEX_SECONDS_DAYS = 10;
    
    private static final int INDEX_HOURS = 0;
    private static final int INDEX_MINUTES = 3;
    private static final int INDEX_SECONDS = 6;

    // GUI components
    private CMA5000JNoFocusTextField text;
    private CMA5000JNoFocusSlider slider;
    private arrowButton upBtn;
    private arrowButton downBtn;
    private arrowButton rightBtn;
    private arrowButton leftBtn;
    
    /**
     * The icons are found relative to CMA5000JSpinControl.
     */
    private static final ImageIcon iconUp    = new ImageIcon(CMA5000JSpinControl.class.getResource("CMA5000JSpinControl_up.gif"));
    private static final ImageIcon iconDown  = new ImageIcon(CMA5000JSpinControl.class.getResource("CMA5000JSpinControl_down.gif"));
    private static final ImageIcon iconLeft  = new ImageIcon(CMA5000JSpinControl.class.getResource("CMA5000JSpinControl_left.gif"));
    private static final ImageIcon iconRight = new ImageIcon(CMA5000JSpinControl.class.getResource("CMA5000JSpinControl_right.gif"));
    
    // Model
    private int min;
    private int max;
    private int position;
    private int increment;
    private boolean isDaysEnabled; // are the days digets to be included?
    private int lastFieldIndex = INDEX_SECONDS;

    /**
     * Shared by all instances. Pads every field to two digits, so 5 formats as "05" and 0 as "00".
     */
    private static final DecimalFormat durationFormat = (DecimalFormat)NumberFormat.getNumberInstance();
        
    static{
        durationFormat.setMinimumIntegerDigits(2); // format pads left to 2 digits
    }
    

    // Constuctors
    public CMA5000JTimeSpinControl(int number, int min, int max) {
        // Calls the superclass directly because this class overrides setRequestFocusEnabled to do
        // nothing.
        super.setRequestFocusEnabled(false);
        construct(number, min, max, 1);
    }
    
    public CMA5000JTimeSpinControl(int number, int min, int max, int increment) {
        super.setRequestFocusEnabled(false);
        construct(number, min, max, increment);
    }
    
    private void construct(int number, int min, int max, int increment) {
    
        // create text field
        this.text = new CMA5000JNoFocusTextField();
        this.text.setBackground(Color.white);
        this.text.setEditable(false);
        this.text.setHorizontalAlignment(JTextField.CENTER);
        this.text.setMinimumSize(new Dimension(4,40));
        
        // set the text text field caret to be visible so that the
        // cursor position can be seen when we programmatically
        // move the cursor depending on others events
        this.text.getCaret().setSelectionVisible(true);
        
        // create buttons
        ActionListener handler = new buttonHandler();
        // All four buttons share one handler, which tells them apart by event source.
        this.upBtn    = new arrowButton(this, CMA5000JTimeSpinControl.iconUp   , handler);
        this.rightBtn = new arrowButton(this, CMA5000JTimeSpinControl.iconRight, handler);
        this.leftBtn  = new arrowButton(this, CMA5000JTimeSpinControl.iconLeft , handler);
        this.downBtn  = new arrowButton(this, CMA5000JTimeSpinControl.iconDown , handler);
 
        // changes to the slider should be immediately
        // reflected in the text field
        this.slider = new CMA5000JNoFocusSlider();
        // Snapping uses the major tick spacing, which setIncrement keeps equal to the increment.
        this.slider.setSnapToTicks(true);
        this.slider.putClientProperty("JSlider.isFilled", Boolean.TRUE);
        this.slider.addChangeListener(new ChangeListener(){
            public void stateChanged(ChangeEvent e){
                // Fires on every value change, including setValue calls from the arrows and
                // setNumber, so the text always follows the slider.
                text.setText(getDuration(CMA5000JTimeSpinControl.this.slider.getValue()));
                
                // select the last field after the text has been replaced
                setCaretPosition(CMA5000JTimeSpinControl.this.lastFieldIndex);
            }
        });
        
        // layout components          
        this.setLayout(new GridBagLayout());
        // Text spans five columns in row 0, the four arrows fill row 1, and the slider spans row
        // 2.
        this.add(this.text,  new GridBagConstraints(0,0,5,1,1.0,1.0,GridBagConstraints.CENTER,GridBagConstraints.BOTH,new Insets(15,15,15,15),0,0));
        this.add(this.leftBtn, new GridBagConstraints(0,1,1,1,1.0,0.0,GridBagConstraints.CENTER,GridBagConstraints.BOTH,new Insets(0,40,0,40),0,0));
        this.add(this.upBtn, new GridBagConstraints(1,1,1,1,1.0,0.0,GridBagConstraints.CENTER,GridBagConstraints.BOTH,new Insets(0,0,0,40),0,0));
        this.add(this.downBtn, new GridBagConstraints(2,1,1,1,1.0,0.0,GridBagConstraints.CENTER,GridBagConstraints.BOTH,new Insets(0,0,0,40),0,0));
        this.add(this.rightBtn, new GridBagConstraints(3,1,1,1,1.0,0.0,GridBagConstraints.CENTER,GridBagConstraints.BOTH,new Insets(0,0,0,40),0,0));
        this.add(this.slider,  new GridBagConstraints(0,2,5,1,1.0,0.0,GridBagConstraints.CENTER,GridBagConstraints.BOTH,new Insets(15,0,15,0),0,0));

        // Keys reach this listener only while the panel has focus; the button handler requests it.
        this.addKeyListener(this);

        // configure control with initial values
        init(number, min, max, increment);

        // Initial cursor (caret) position is the first field
        this.position = 0;
        setCaretPosition(this.position);
    }


    /**
     * Normalises the arguments in order: negatives become 0, a reversed range is swapped, and an
     * empty range grows by 60. For example, (30, 100, 50, 0) gives min 50, max 100, number 50 and
     * increment 1.
     */
    private void init(int number, int min, int max, int increment) {
        if (number < 0) {
            number = 0;
        }

        if (min < 0) {
            min = 0;
        }

        if (max < 0) {
            max = 0;
        }

        if (max < min) {
            final int temp = min;
            min = max;
            max = temp;
        }
        
        // if min and max are the same then set max to be min + 60
        if (max == min) {
            max = min + 60;
        }

        // out of range increments fall back to 1
        if (increment <= 0 || increment >= 60) {
            increment = 1;
        }

        if (number < min) {
            number = min;
        }

        if (number > max) {
            number = max;
        }
        
        // handle up to 99 days
        int maxTimeAllowed = 99 * SECONDS_PER_DAY;
        // Capped at 99 days so the day count always fits in two digits.
        if(max > maxTimeAllowed){
            max = maxTimeAllowed;
            if (number > max) {
                number = max;
            }
        }

        // check to see if we need to handle days also
        if(max > SECONDS_PER_DAY){
            this.isDaysEnabled = true;
            this.lastFieldIndex = INDEX_SECONDS_DAYS;
        } else{
            this.isDaysEnabled = false;
            this.lastFieldIndex = INDEX_SECONDS;
        }

        // use what ever model the slider uses
        // but make changes apply to both
        this.min = min;
        this.slider.setMinimum(min);

        this.max = max;
        this.slider.setMaximum(max);

        // A slider created with the default model already holds 0..100 at 50, so setting 50 again
        // would fire no change event.
        if(min == 0 && max == 100 && number == 50){
            // adjust number so that change event will be generated
            this.slider.setValue(49);
            this.slider.setValue(number);
        } else{
            this.slider.setValue(number);
        }
        
        setIncrement(increment);

        // Set directly because setValue fires no event when the value is unchanged.
        this.text.setText(getDuration(number));
        
        this.position = this.lastFieldIndex;
        setCaretPosition(this.position);
    }
    

    /** Resets control with some new state values.
     * 
     * @param newNumber new selected value of spin control.
     * @param newMin new minimum number spin control may be set to.
     * @param newMax new maximum number spin control may be set to.
     * @param newIncrement increment of spin control (valid range 1 to 59).
     */
    public void configure(int newNumber, int newMin, int newMax, int newIncrement) {
        init(newNumber, newMin, newMax, newIncrement);		
    }


    /** Adds a ChangeListener to the spin control.
     * 
     * @param l the listener to recieve ChangeEvents when the value changes.
     */	
    public void addChangeListener(ChangeListener l) {
        this.slider.addChangeListener(l);
    }


    // override to prevent focus traversal to this control
    public final boolean isFocusTraversable() {
        return false;
    }
    
    // override to prevent focus traversal to this control
    public void setRequestFocusEnabled(boolean enable){
    }


    public int getMinNumber() {
        return this.min;
    }


    /**
     * Ignored unless it stays below max, so min < max always holds.
     */
    public void setMinNumber(int minNumber) {
        if (minNumber >= this.max) {
            return;
        } 

        this.min = minNumber;		
        this.slider.setMinimum(this.min);

        if (getNumber() < this.min) {
            setNumber(this.min);
        }
    }


    public int getMaxNumber() {
        return this.max;
    }


    /**
     * Ignored unless it stays above min.
     */
    public void setMaxNumber(int maxNumber) {
        if (maxNumber <= this.min) {
            return;
        }

        this.max = maxNumber;
        this.slider.setMaximum(this.max);

        if (getNumber() > this.max) {
            setNumber(this.max);
        }
    }


    public int getNumber() {
        return this.slider.getValue();
    }


    /**
     * Out-of-range values are dropped silently, not clamped.
     */
    public void setNumber(int number) {
        if (number < this.min || number > this.max) {
            return;
        }

        this.slider.setValue(number);
    }


    public int getIncrement() {
        return increment;
    }


    /**
     * Ignored outside 1..59, so the previous increment is kept.
     */
    public void setIncrement(int increment) {
        if(increment >= 60 || increment <= 0){
            return;
        }

        this.slider.setMajorTickSpacing(increment);
        this.increment = increment;
    }


    public Font getTextFont() {
        return this.text.getFont();
    }

    public void setTextFont(Font font) {
        this.text.setFont(font);
    }
    

    // from KeyListener
    public void keyReleased(KeyEvent ke) { }

    public void keyTyped(KeyEvent ke) { }

    // from KeyListener
    public void keyPressed(KeyEvent ke) {
        if (FrameControls.isControl(ke, FrameControls.LRUD_LEFT)) {
            handleLeft();
        } else if (FrameControls.isControl(ke, FrameControls.LRUD_RIGHT)) {
            handleRight();
        } else if (FrameControls.isControl(ke, FrameControls.LRUD_UP)) {
            handleUp();
        } else if (FrameControls.isControl(ke, FrameControls.LRUD_DOWN)) {
            handleDown();
        }
    }


    public void setEnabled(boolean b) {
        super.setEnabled(b);
        // A disabled control shows no highlighted field.
        this.text.getCaret().setSelectionVisible(b);
        this.text.setEnabled(b);
        this.slider.setEnabled(b);
        this.upBtn.setEnabled(b);
        this.downBtn.setEnabled(b);
        this.rightBtn.setEnabled(b);
        this.leftBtn.setEnabled(b);
    }
    
    /**
     * Selects two characters from curPos. For example, 7 selects the minutes in the day layout. If
     * the text is too short, only the caret moves.
     */
    private void setCaretPosition(int curPos){
        // select the two digits of the field starting at curPos
        this.text.setCaretPosition(curPos);
        if(this.text.getText().length() >= (curPos + 2)){
            this.text.moveCaretPosition(curPos + 2);
        }
    }


    /**
     * Seconds to add for the field starting at position. The last field steps by the increment.
     * Any offset that is not a known field start falls through to 60. With days, offset 4 gives
     * 3600.
     */
    private int getChange(int position) {
        if(position == this.lastFieldIndex){
            return this.increment;
        }

        if(this.isDaysEnabled){
            if(position == INDEX_DAYS){
                return SECONDS_PER_DAY;
            } else if(position == INDEX_HOURS_DAYS){
                return 3600;
            } else{
                // minutes
                return 60;
            }
        } else{
            if(position == INDEX_HOURS){
                return 3600;
            } else{
                // minutes
                return 60;
            }
        }
    }

    // Shared action methods
    private void handleUp() {
        // Works from the selection start, not position, so the field under the highlight is the
        // one stepped.
        final int start = this.text.getSelectionStart();
        final int inc   = getChange(start);
        final int currentValue = getNumber();
        int newValue = (currentValue + inc);
        
        // See whether the value has wrapped past the max value
        // if so then set it to the min value range
        if(newValue > this.max){
            newValue = min;
        }

        this.slider.setValue(newValue);
        // Restores the selection because the slider listener has just moved it to the last field.
        setCaretPosition(start);
    }

    private void handleDown() {
        final int start = this.text.getSelectionStart();
        final int inc   = getChange(start);
        final int currentValue = getNumber();
        int newValue = (currentValue - inc);

        // See whether the value has wrapped past the min value
        // if so then set it to the max value range
        if(newValue < this.min){
            newValue = this.max;
        }

        this.slider.setValue(newValue);
        setCaretPosition(start);
    }

    /**
     * Cycles 10→7→4→0→10 with days, or 6→3→0→6 without. A position that is not a field start is
     * left unchanged.
     */
    private void handleLeft(){
        // Move caret cursor left, wrapping from the first field to the last
        if(this.position == 0){
            this.position = this.lastFieldIndex;
            setCaretPosition(this.position);
        } else{
            if(this.isDaysEnabled){
                if(this.position == INDEX_MINUTES_DAYS  || this.position == INDEX_SECONDS_DAYS){
                    this.position = this.position - 3;
                    setCaretPosition(this.position);
                } else if(this.position == INDEX_HOURS_DAYS ){
                    this.position = INDEX_DAYS;
                    setCaretPosition(this.position);
                }
            } else{
                if(this.position == INDEX_MINUTES || this.position == INDEX_SECONDS){
                    this.position = this.position - 3;
                    setCaretPosition(this.position);
                }
            }
        }
    }   

    /**
     * Cycles 0→4→7→10→0 with days, or 0→3→6→0 without.
     */
    private void handleRight(){
        // Move caret cursor right, wrapping from the last field to the first
        if(this.position == this.lastFieldIndex){
            this.position = 0;
            setCaretPosition(this.position);
        } else{
            if(this.isDaysEnabled){
                if(this.position == INDEX_DAYS ){
                    this.position = INDEX_HOURS_DAYS;
                    setCaretPosition(this.position);
                } else if(this.position == INDEX_HOURS_DAYS || this.position == INDEX_MINUTES_DAYS){
                    this.position = this.position + 3;
                    setCaretPosition(this.position);
                }
            } else{
                if(this.position == INDEX_HOURS || this.position == INDEX_MINUTES){
                    this.position = this.position + 3;
                    setCaretPosition(this.position);
                }
            }
        }
    }   

    /** Creates a time string to include
     *  days (if appropriate).
     * 
     * @param durationSeconds number of seconds.
     */
    private String getDuration(int durationSeconds) {
        // calculate hours, minute, seconds
        final int hours = durationSeconds / 3600;
        // Example: 3725 gives hours 1, minutes 2, seconds 3725 - 62*60 = 5, shown as "01:02:05".
        // Without days, hours are not reduced modulo 24.
        final int minutes = (durationSeconds - (hours * 3600)) / 60;
        final int seconds = (durationSeconds - (hours * 60 + minutes) * 60);

        if(this.isDaysEnabled){
            // Example: 90061 gives hours 25, so days 1 and remaining hours 1, shown as "01", the
            // suffix, then " 01:01:01".
            final int days = hours / 24;
            final int remainingHours = hours % 24;
            
            return new StringBuffer().append(durationFormat.format(days))
                                     .append(Res.getStringResource("CNTRL1"))
                                     .append(" ")
                                     .append(
                                         new StringBuffer().append(durationFormat.format(remainingHours))
                                                           .append(":")
                                                           .append(durationFormat.format(minutes))
                                                           .append(":")
                                                           .append(durationFormat.format(seconds)).toString()
                                        ).toString();
        } else{
            return new StringBuffer().append(durationFormat.format(hours))
                                     .append(":")
                                     .append(durationFormat.format(minutes))
                                     .append(":")
                                     .append(durationFormat.format(seconds)).toString();
        }              
    }

    /**
     * Each click runs the same step as the matching arrow key.
     */
    private class buttonHandler implements ActionListener {

        public void actionPerformed(ActionEvent event) {

            Object source = event.getSource();

            // ensure getting focus makes keybinds work
            requestFocus();

            if (source == upBtn) {
                handleUp();
            } else if (source == downBtn) {
                handleDown();
            } else if (source == leftBtn) {
                handleLeft();
            } else if (source == rightBtn) {
                handleRight();
            }
        }
    }

    /**
     * Fixed 55x45 preferred size, so all four arrows are the same size.
     */
    private static class arrowButton extends CMA5000JNoFocusButton {

        private final CMA5000JTimeSpinControl owner;

        arrowButton(CMA5000JTimeSpinControl owner, ImageIcon icon, ActionListener handler) {
            this.owner = owner;
            
            this.setPreferredSize(new Dimension(55,45));
            this.setIcon(icon);
            this.addActionListener(handler);
        }
    }
}
