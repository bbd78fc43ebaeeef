/*
 * Carries a kind code and a Vector of traces to TraceManagerListener implementations; the
 * constructor is package-private, so only this package creates events.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import java.util.Vector;

public class TraceManagerEvent 
{ 
   /**
    * Kind codes returned by getEventType, starting at 100.
    */
   public static final int TRACE_ADDED   = 100;  
   public static final int TRACE_DROPPED = 101;
   public static final int TRACE_VISIBLE = 102;
   public static final int TRACE_PRIMARY = 103;
   public static final int TRACE_NEWDATA = 104;
   public static final int TRACE_KEEP = 105;   // List of traces to keep
   public static final int TRACE_SECONDARY = 106;
   public static final int TRACE_TEMPLATE = 107;

   private int eventType = 0;
   /**
    * The Vector passed in is stored as given, not copied.
    */
   private Vector traceList;

   TraceManagerEvent(int type, Vector traces)
   {
      eventType = type;
      traceList = traces;
   }

   public int getEventType() { return eventType; }
   
   public Vector getTraceList() { return traceList; }
}
