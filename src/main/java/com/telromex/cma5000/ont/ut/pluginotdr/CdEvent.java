package com.telromex.cma5000.ont.ut.pluginotdr;

import java.util.EventObject;

/**
 * Class for Plugin countdown event. Use these values to update countdown
 * timer at OTDR Plugin level.
 */
public final class CdEvent extends EventObject
{
    private otdr plugIn = null;
    /**
     * Reads 0 until setSecondsRemaining is called.
     */
    private int secondsRemaining = 0;

    /**
     * Create countdown event.
     */
    CdEvent(otdr plugIn)
    {
        // EventObject throws IllegalArgumentException on a null source, so plugIn is never null
        // once this returns.
        super(plugIn);
        this.plugIn = plugIn;
    }

    /**
     * Set number of seconds remaining in count down event. This is a
     * package-private method.
     *
     * @param   seconds Number of specified seconds now remaining
     */
    void setSecondsRemaining(int seconds)
    {
        secondsRemaining = seconds;
    }

    /**
     * Get the Plug-in.
     *
     * @return  OTDR Plug-in for which count down is carried out
     */
    public otdr getPlugin()
    {
        return plugIn;
    }

    /**
     * Get number of seconds remaining.
     *
     * @return  Number of remaining seconds in count down
     */
    public int getSecondsRemaining()
    {
        return secondsRemaining;
    }
}
