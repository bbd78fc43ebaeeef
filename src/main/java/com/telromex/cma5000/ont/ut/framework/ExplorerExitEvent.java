package com.telromex.cma5000.ont.ut.framework;

import java.util.EventObject;

/**
 * Explorer exit event.
 */
public class ExplorerExitEvent extends EventObject
{

    /**
     * Construct ExplorerExitEvent.
     * 
     * @param source
     *            Object in which this event occurred.
     */
    ExplorerExitEvent(final Object source)
    {
        // source must not be null, because EventObject rejects null.
        super(source);
    }
}
