/*
 * Represents one trace slot: a T6 reference, its trace ID and timestamp, display flags and colors.
 * A slot is either transient, built around one T6 and starting hidden, or a reusable colored slot
 * that starts free and visible. deallocate resets a slot to free, and allocate binds a T6 to it.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import java.awt.Color;

/**
 * Trace class encapsulating a single trace and all its properties
 */
public class Trace {

    /**
     * A value for "unused" trace. This value is used to describe the
     * traceID of an unused trace.
     */
    public static final int TRACE_FREE = -1;

    private T6 t6;
    private int traceID;
    private boolean live;
    private boolean primary;
    private boolean secondary;
    private boolean template;
    private boolean keep;
    private boolean visible;
    private boolean transientTrace;
    private long timestamp;
    private Color color, primaryColor;

   Trace(T6 trace, long time) {
        // transientTrace must be set before deallocate, which reads it to pick the starting
        // visibility.
        transientTrace = true;
        color = null;
        deallocate();
        allocate(trace, time);
    }

    Trace(Color primaryColor, Color color) {
        transientTrace = false;
        this.color = color;
        this.primaryColor = primaryColor;
        deallocate();
    }

    boolean isFree() {
        return traceID == TRACE_FREE;
    }

    public T6 getT6() {
        return t6;
    }

    int getTraceID() {
        return traceID;
    }

    long getTimestamp() {
        return timestamp;
    }

    public boolean isLive() {
        return live;
    }

    public boolean isPrimary() {
        return primary;
    }

    public boolean isSecondary() {
        return secondary;
    }

    boolean isKeep() {
        return keep;
    }

    boolean isVisible() {
        return visible;
    }

    boolean isTransient() {
        return transientTrace;
    }

    boolean isTemplate() {
        return template;
    }

    Color getColor() {
        // Template wins over primary: a template trace is always green, a primary one uses
        // primaryColor, and any other uses color. A transient trace has both colors null, so it
        // yields null unless it is a template.
        return (template?Color.green:(primary?primaryColor:color));
    }

    void setLive(boolean flag) {
        live = flag;
    }

    void setPrimary(boolean flag) {
        primary = flag;
    }

    void setSecondary(boolean flag) {
        secondary = flag;
    }

    void setKeep(boolean flag) {
        keep = flag;
    }

    void setVisible(boolean flag) {
        visible = flag;
    }

    void setTemplate(boolean flag) {
        template = flag;
    }

   void deallocate() {
      t6 = null;
      traceID = TRACE_FREE;
      timestamp = 0;
      keep = false;
      live = false;
      primary = false;
      secondary = false;
      template = false;
      // Transient traces start hidden, others start visible
      if (transientTrace)
         visible = false;
      else
         visible = true;
   }

   /**
    * Only the T6, ID and timestamp change here, and the flags keep their previous values, so a
    * reused slot is normally deallocated first. A null T6 leaves the slot free, since isFree
    * checks only the ID.
    */
   void allocate(T6 newT6, long time) {
      t6 = newT6;
      if (t6 != null)
         traceID = t6.getTraceID();
      else
         traceID = TRACE_FREE;
      timestamp = time;
   }
}
