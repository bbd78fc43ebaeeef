package com.telromex.cma5000.ont.ut.framework;

import java.util.EventListener;

/**
 * This interface is used for swapping from the embedded app to MMI.
 * 
 */
public interface EmbeddedAppSwapListener extends EventListener
{
    /**
     * A request to swap from Embedded app to MMI.
     */
    void swapRequest();
}
