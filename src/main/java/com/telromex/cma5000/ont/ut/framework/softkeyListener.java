package com.telromex.cma5000.ont.ut.framework;

import java.util.EventListener;

/**
 * Listener interface for establishing softkey listeners.
 * 
 * @see softkeyEvent
 */
public interface softkeyListener extends EventListener {


    /**
     * Called when a softkey is clicked on.
     *
     * @param event the softkeyEvent.
     */
    public void keyClicked(softkeyEvent event);
}
