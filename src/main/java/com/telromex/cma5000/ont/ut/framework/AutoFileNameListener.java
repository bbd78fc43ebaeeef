package com.telromex.cma5000.ont.ut.framework;

/**
 * Interface for the auto file name listener. The client classes should
 * implement this interface if they want to be notified when an order changes.
 * 
 */

public interface AutoFileNameListener extends java.util.EventListener
{

    /**
     * Called when the auto file name order is changed.
     * 
     */
    public void orderChanged(AutoFileNameEvent e);

}	// public interface AutoFileNameListener extends EventListener
