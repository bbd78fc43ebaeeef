package com.telromex.cma5000.ont.ut.framework;

import java.io.BufferedReader;
import java.io.DataOutputStream;

/**
 * All this does is set up an abstract class that can be used for any external
 * processing.
 */
abstract class ExternalPortMonitor implements Runnable
{
    /** Closes the current connection. */
    abstract void closeConnection();
    
    /**
     * @return DataOutputStream for sending processing through output channel
     * of port.
     */
    abstract DataOutputStream getDataOutputStream();

    /** @return the buffered reader for the port. */
    abstract BufferedReader getBufferedReader();
}
