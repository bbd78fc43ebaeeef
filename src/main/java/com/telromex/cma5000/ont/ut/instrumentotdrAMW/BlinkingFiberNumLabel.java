/*
 * Label that blinks until five seconds after the last blink request and then stops, using a Swing
 * timer to end the blinking.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrAMW;

import com.telromex.cma5000.ont.ut.instrumentotdrBase.BlinkingLabel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

class BlinkingFiberNumLabel extends BlinkingLabel
{
    private Timer timer = new Timer( 5000,
        new ActionListener()
        {
            public void actionPerformed(ActionEvent event)
            {
                // Swing timers repeat, so the timer is stopped here to make each five-second
                // period end only once.
                timer.stop();
                blink(false);
            }
        });

    BlinkingFiberNumLabel()
    {   super("",""); }

    void blink()
    {
        // A call made while already blinking restarts the countdown, so repeated calls extend the
        // blinking to five seconds after the last one.
        if (timer.isRunning())
            timer.restart();
        else
        {   blink(true);
            timer.start();
        }
    }

    void setAllText(String s)
    {   setBlinkingText(s);
        setNonBlinkingText(s);
    }
}
