/*
 * Mirrors a slider's value into the control's text field as a right-aligned, zero-padded number
 * whose width is the width of the buffer, then puts the caret back where the control records it.
 */
package com.telromex.cma5000.ont.ut.framework.components;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SpinControlChangeListener implements ChangeListener {
    private final PopupButton.SpinControl control;
    private final PopupButton button;

    SpinControlChangeListener(PopupButton.SpinControl control,
                                          PopupButton button) {
        this.control = control;
        this.button = button;
    }

    public void stateChanged(ChangeEvent e) {
        // Resets every character to '0' so the buffer keeps its width and no digits from a longer
        // earlier value remain.
        for (int i = 0; i < control.textBuff.length(); i++) {
            control.textBuff.setCharAt(i, '0');
        }

        String valueText =
            Integer.toString(control.slider.getValue()).toUpperCase();

        // Copies digits from the right end of both strings; with width 4 and value 37 the text
        // becomes "0037". The buffer must hold at least as many characters as the value's digits.
        for (int bufIndex = control.textBuff.length() - 1,
                 digitIndex = valueText.length() - 1;
             digitIndex >= 0; digitIndex--, bufIndex--) {
            control.textBuff.setCharAt(bufIndex,
                                        valueText.charAt(digitIndex));
        }

        control.textf.setText(control.textBuff.toString());

        // Restores the caret after the text has been replaced.
        control.setCaretPosition(control.position);
                            
    }

}
