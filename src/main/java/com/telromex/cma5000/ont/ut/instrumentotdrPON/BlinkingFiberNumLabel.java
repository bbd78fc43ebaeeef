/*
 * Label whose text blinks for five seconds after each blink() call; a call made while it is
 * already blinking restarts the five-second countdown instead of starting a new one.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrPON;

import com.telromex.cma5000.ont.ut.instrumentotdrBase.BlinkingLabel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

/*package*/class BlinkingFiberNumLabel extends BlinkingLabel {
    private Timer timer;

    BlinkingFiberNumLabel() {
        super("", "");
        timer = new Timer(5000, new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                // A Swing Timer repeats by default, so it is stopped here to end blinking after
                // one five-second period.
                timer.stop();
                blink(false);
            }
        });
    }

    void blink() {
        if (timer.isRunning())
            timer.restart();
        else {
            blink(true);
            timer.start();
        }
    }

    void setAllText(String text) {
        setBlinkingText(text);
        setNonBlinkingText(text);
    }
}
