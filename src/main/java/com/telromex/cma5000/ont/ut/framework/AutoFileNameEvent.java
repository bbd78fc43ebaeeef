package com.telromex.cma5000.ont.ut.framework;

/**
 * The event generated when an auto file name item is changed.
 * 
 */

public class AutoFileNameEvent extends java.util.EventObject
{

    /**
     * Constructs a new AutoFileNameEvent.
     * 
     * 
     * @param source auto file name item which was changed
     *
     */
    AutoFileNameEvent(Object source)
    {
        // The source is the changed item; EventObject rejects a null source with
        // IllegalArgumentException.
        super(source);
    }

}	// public class AutoFileNameEvent extends java.util.EventObject
