package com.telromex.cma5000.ont.ut.framework;

import java.util.EventListener;

/**
 * The listener interface for receiving socketEvents.
 * The class that is interested in processing a socketEvent
 * implements this interface, and the object created 
 * with that class is registered with a component using the
 * component's addSocketEventListener method. When
 * the socketEvent occurs, that object's
 * soketEventAction method is invoked.
 *
 * @see EventListener
 */
public interface socketEventListener extends EventListener {


    /**
     * Called when the socket sends a socket event.
     *
     * @param event The socketEvent object.
     */
    public void socketEventAction(SocketEvent event);
}
