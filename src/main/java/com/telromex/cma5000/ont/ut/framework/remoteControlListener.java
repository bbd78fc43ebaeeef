package com.telromex.cma5000.ont.ut.framework;

import java.util.EventListener;

/**
 * Listener interface for establishing remote control listeners.
 *
 * @see remoteControlObject
 * @see remoteControlEvent
 */
public interface remoteControlListener extends EventListener {


    /**
     * Create a remote control response for command and response passing between sockets.
     *
     * @param event The event containing the command and placeholder for the response.
	 */
	public void requestResponse(remoteControlEvent event);

    /**
     * This event sets the scpi Client connected status to open.
     *
	 */
	public void sessionOpen();

    /**
     * This event sets the scpi Client connected status to close.
     *
	 */
	public void sessionClose();

}
