package com.telromex.cma5000.ont.ut.framework;

import java.util.EventListener;

/**
 * Listen for explorer exit events.
 */
public interface ExplorerExitListener extends EventListener
{
    /**
     * Explorer exit requested.
     * 
     * @param event
     *            Explorer exit event.
     */
    void exitRequested(ExplorerExitEvent event);
}
