/*
 * Callback registered through addTraceManagerListener to receive trace manager events.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import java.util.EventListener;

public interface TraceManagerListener extends EventListener
{
   void traceManagerNotification(TraceManagerEvent tme);
}
