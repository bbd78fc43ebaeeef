package com.telromex.cma5000.ont.ut.framework;

import java.util.EventListener;

/**
 * Listener interface for establishing serial event listeners
 *
 * @see EventListener
 * @see serialEventAction
 */
interface serialEventListener extends EventListener {


    /**
     * Called when the serial port sends a serial event.
     *
     * @param serialevent The <code>serialEvent</code> object.
     */
    public void serialEventAction(SerialEvent serialevent);
}
