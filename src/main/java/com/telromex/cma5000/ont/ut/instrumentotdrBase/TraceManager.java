package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import com.telromex.cma5000.ont.ut.pluginotdr.LiveTestParameters;
import com.telromex.cma5000.ont.ut.pluginotdr.otdrEvent;
import com.telromex.cma5000.ont.ut.pluginotdr.otdrListener;
import com.telromex.cma5000.ont.ut.pluginotdr.otdrTestChangeEvent;

import java.awt.Color;
import java.util.Date;
import java.util.Vector;

/**
 * TraceManager - Manages trace data requirements for a test system.
 *               
 * Define a set of viewable traces.  Default number is 1.  This means
 * there is a Primary trace but no Secondary trace.
 * 
 * Additional traces may be added to the viewable trace list as permitted
 * by OTDR measurement configuration and display layout configuration.
 * Viewable traces will be rendered on the display.
 * A Secondary (comparison) trace may be identified as one of the viewable
 * traces so that it can be visually compared with the Primary trace
 * 
 * Traces that have been identified as transient (temporary) are managed
 * separately.  
 * 
 */
public class TraceManager implements otdrListener {
    /** The acquisition instrument. */
    private otdrBase instrument;
    static final int INVALID_INDEX = -1;

    /**
     * Viewable trace under acquisition; set by addTrace for live traces and cleared when the test
     * completes or the trace is dropped.
     */
    private Trace liveTrace = null;
    private Trace primaryTrace = null;
    private Trace secondaryTrace = null;
    /**
     * Previous secondary, preferred by setSecondary when it is again visible and not primary.
     */
    private Trace lastSecondaryTrace = null;
    private Trace templateTrace = null;
    private Vector transientTraceList = new Vector();
    /**
     * Fixed-size slots; a slot whose trace ID is Trace.TRACE_FREE is free.
     */
    private Trace[] viewableTraceList;
    private Vector listeners = new Vector(1);

    /** T6 trace listeners supporting data notification. */
    private Vector t6Listeners = new Vector(1);

    /**
     * Class constructor.
     * @param instrument The acquisition instrument
     */
    TraceManager(otdrBase instrument) {
        this.instrument = instrument;
        // Default: a single viewable slot, so there is a primary but never a secondary.
        Vector secondaryColorList = new Vector(1);
        secondaryColorList.addElement(Color.blue);
        initTraceManager(Color.red, secondaryColorList);
    }

    /**
     * Class constructor.
     * @param instrument The acquisition instrument
     * @param primaryColor Primary trace color
     * @param secondaryColorList list of secondary trace color
     */
    TraceManager(otdrBase instrument, Color primaryColor, Vector secondaryColorList) {
        this.instrument = instrument;
        initTraceManager(primaryColor, secondaryColorList);
    }


    /**
     * Configure the trace management settings.
     * @param primaryColor Primary trace color
     * @param secondaryColors  Secondary trace color list
     */
    private void initTraceManager(Color primaryColor, Vector secondaryColors) {
        listeners = new Vector();
        // Create a trace object for each different viewable trace and assign
        // each a different color
        viewableTraceList = new Trace[secondaryColors.size()];
        for (int i = 0; i < secondaryColors.size(); i++)
            viewableTraceList[i] = new Trace(primaryColor, (Color) secondaryColors.elementAt(i));
    }


    /**
     * Helper to activate a new trace instance; the provided T6 instance
     * has been create. Typical use cases are when a trace file has just
     * been loaded so their may receive special display handling or
     * a trace undergoing LIVE acquisition.
     * @param newT6 The new T6 instance.
     * @param bTransient Is a new transient trace.
     * @param bLive Is a new live acquisition trace.
     * @return The new trace' identifier, or 0 if no trace could be added.
     */
    private int newTrace(T6 newT6, boolean bTransient, boolean bLive) {
        int newTraceID = 0;
        Trace newTrace;
        // The identifier comes from the T6; 0 means the trace could not be placed.
        if ((newTrace = addTrace(newT6, bTransient, bLive)) != null)
            newTraceID = newT6.getTraceID();
        return newTraceID;
    }


    /**
     * Load a new trace from a file; the default mode loads the trace as a
     * persistent (viewable trace).
     * @param filename Filesystem name to load the trace from
     * @return The loaded trace's identifier
     */
    int loadTrace(String filename) {
        return (loadTrace(filename, false));
    }


    /**
     * Load a new trace from a file.
     * @param filename Filesystem name to load the trace from
     * @param isTransient Indicates whether the trace is transient
     * @return The loaded trace's identifier, or 0 on failure
     */
    int loadTrace(String filename, boolean isTransient) {
        // Any exception from T6 construction or trace placement is reported as 0.
        try {
            T6 newT6 = new T6(this, filename);
            return (newTrace(newT6, isTransient, false));
        } catch (Exception e) {
            return (0);
        }
    }


    /**
     * Load a new trace from a set of live test parameters
     * @param liveParams Live test parameters
     * @return The created trace's identifier
     */
    int newLiveTrace(LiveTestParameters liveParams) {
        return (newLiveTrace(liveParams, false));
    }


    /**
     * Load a new trace from a set of live test parameters defining whether the
     * trace is transient.
     * @param liveParams Live test parameters
     * @param isTransient Indicates whether the trace is transient
     * @return The created trace's identifier, or 0 on failure
     */
    int newLiveTrace(LiveTestParameters liveParams, boolean isTransient) {

        try {
            T6 newT6 = new T6(this, liveParams);
            return (newTrace(newT6, isTransient, true));
        } catch (Exception e) {
            return (0);
        }
    }


    /**
     * Drop a trace using the trace's id.
     * @param traceID The target trace's id
     */
    public void dropTrace(int traceID) {
        int[] tmpTraceList = new int[1];
        tmpTraceList[0] = traceID;
        dropTrace(tmpTraceList);
    }


    /**
     * Drop one or more traces.
     * @param traceList Identifiers of the traces to be dropped
     */
    public void dropTrace(int[] traceList) {
        // Two passes: the first clears every role reference to a dropped trace and collects the
        // traces for one removal broadcast; the second releases them after listeners have seen
        // them. Unknown IDs are skipped; a repeated ID appears twice in the broadcast.
        Vector dataList = new Vector();

        // Preprocess the drop list
        for (int i = 0; i < traceList.length; i++) {
            Trace trace = findTrace(traceList[i]);
            if (trace == null)
                continue;
            dataList.addElement(trace);
            if ((primaryTrace != null) && (primaryTrace.equals(trace)))
                primaryTrace = null;
            if ((secondaryTrace != null) && (secondaryTrace.equals(trace)))
                secondaryTrace = null;
            if ((lastSecondaryTrace != null) && (lastSecondaryTrace.equals(trace)))
                lastSecondaryTrace = null;
            if ((templateTrace != null) && (templateTrace.equals(trace)))
                templateTrace = null;
        }

        // Notify listeners before the traces are deallocated
        if (dataList.size() > 0)
            removeTrace(dataList);

        // Deallocate the traces
        for (int i = 0; i < traceList.length; i++) {
            Trace trace = findTrace(traceList[i]);
            if (trace == null)
                continue;
            // liveTrace is cleared only here, so it is still set while listeners handle the
            // removal.
            if ((liveTrace != null) && (liveTrace.equals(trace)))
                liveTrace = null;
            // Transient traces only leave the list; viewable slots are released through
            // deallocate().
            if (trace.isTransient())
                transientTraceList.remove(trace);
            else
                trace.deallocate();
        }
        // Rerun last: with the primary dropped the secondary is cleared, and a dropped secondary
        // is replaced. lastSecondaryTrace was cleared above, so a dropped trace is never
        // reselected.
        setSecondary();
    }


    /**
     * Close all the application's viewable and transient traces.
     */
    protected void reset() {
        // Put all the viewable traces on the drop list
        int totalTraces = 0;
        // Counting first sizes dropList exactly, so the fill loops
        // below never overrun it.
        for (int i = 0; i < viewableTraceList.length; i++) {
            if (viewableTraceList[i].getTraceID() != Trace.TRACE_FREE)
                totalTraces++;
        }
        totalTraces += transientTraceList.size();
        if (totalTraces > 0) {
            // Construct a single array of valid trace identifiers
            int[] dropList = new int[totalTraces];
            int currentTrace = 0;
            for (int i = 0; i < viewableTraceList.length; i++) {
                int id = viewableTraceList[i].getTraceID();
                if (id != Trace.TRACE_FREE)
                    dropList[currentTrace++] = id;
            }
            for (int i = 0; i < transientTraceList.size(); i++)
                dropList[currentTrace++] = ((Trace) transientTraceList.elementAt(i)).getTraceID();
            dropTrace(dropList);
        }

    }


    /**
     * Drop all traces except for the template trace from the system
     */
    void dropAllButTemplate() {
        // Put all the viewable traces on the drop list
        int totalTraces = 0;
        for (int i = 0; i < viewableTraceList.length; i++) {
            if ((viewableTraceList[i].getTraceID() != Trace.TRACE_FREE) &&
                    (viewableTraceList[i].isTemplate() == false))
                totalTraces++;
        }
        // Every transient trace is dropped; the template exclusion applies to viewable slots only.
        totalTraces += transientTraceList.size();
        if (totalTraces > 0) {
            // Construct a single array of valid trace identifiers
            int[] dropList = new int[totalTraces];
            int currentTrace = 0;
            for (int i = 0; i < viewableTraceList.length; i++) {
                int id = viewableTraceList[i].getTraceID();
                if ((id != Trace.TRACE_FREE) &&
                        (viewableTraceList[i].isTemplate() == false))
                    dropList[currentTrace++] = id;
            }
            for (int i = 0; i < transientTraceList.size(); i++)
                dropList[currentTrace++] = ((Trace) transientTraceList.elementAt(i)).getTraceID();
            dropTrace(dropList);
        }

    }


    /**
     * Routine to be invoked when the application is "going idle".  This
     * routine will synchronize the native T6 objects with the SME
     * state.
     */
    void nativeSync() {
        // Update viewable traces
        for (int i = 0; i < viewableTraceList.length; i++) {
            Trace trace = viewableTraceList[i];
            // Free slots have nothing to sync, and live traces are still being filled by
            // dataReady, so both are skipped.
            if (trace.isFree() || trace.isLive())
                continue;
            T6 t6 = trace.getT6();
            t6.syncWithNativeT6();
        }

        // Update transient traces if any instances
        for (int i = 0; i < transientTraceList.size(); i++) {
            Trace trace = (Trace) transientTraceList.elementAt(i);
            if (trace.isFree() || trace.isLive())
                continue;
            T6 t6 = trace.getT6();
            t6.syncWithNativeT6();
        }
    }


    /**
     * Select and assign a primary trace from the viewable traces,
     * preferring a visible trace that is not the secondary.
     */
    void selectPrimary() {

        // Already set
        if (primaryTrace != null)
            return;

        // Search viewable traces for candidate primary - Default action
        // will already be the first non-free trace found
        Trace candidatePrimary = null;
        // The search stops at the first visible, non-secondary allocated trace. Otherwise the
        // candidate is the last allocated trace seen, except that once a secondary trace has been
        // taken as candidate it is no longer replaced.
        for (int i = 0; i < viewableTraceList.length; i++) {
            Trace temp = viewableTraceList[i];
            if (temp.isFree())
                continue;
            if ((candidatePrimary == null) || (!candidatePrimary.isSecondary()))
                candidatePrimary = temp;
            // As soon as an existing viewable trace is found, exit search
            if ((candidatePrimary.isVisible()) && (!candidatePrimary.isSecondary()))
                break;
        }

        // No candidate traces available
        if (candidatePrimary == null)
            return;

        // Ensure that the candidate is visible
        int id = candidatePrimary.getTraceID();
        // A primary is always shown; setVisible also broadcasts the visibility change and reruns
        // setSecondary.
        if (!candidatePrimary.isVisible())
            setVisible(id, true);

        // Select the primary
        setPrimary(id);

    }


    /**
     * Set the Primary trace.
     * @param traceID The target trace's id.
     */
    void setPrimary(int traceID) {
        Trace oldPrimary = this.primaryTrace;
        // Only viewable traces can become primary; a transient trace's ID finds nothing and the
        // call does nothing.
        Trace newPrimary = findViewableTrace(traceID);

        // Make sure this isn't already the primary trace
        if ((newPrimary == null) || (newPrimary.isPrimary()))
            return;

        // Unset the old primary and set the new one
        if (oldPrimary != null)
            oldPrimary.setPrimary(false);
        newPrimary.setPrimary(true);
        primaryTrace = newPrimary;
        // Runs after the new primary flag is set, so a secondary that just became primary fails
        // the keep test in setSecondary and is replaced.
        setSecondary();

        // Synchronize range
        primaryTrace(newPrimary, oldPrimary);
        T6 primaryT6 = newPrimary.getT6();
        double maxRangeKM = primaryT6.getRangeKM();
        double maxDynamicRange = primaryT6.getDynamicRange();
        instrument.setViewLimits(maxRangeKM, maxDynamicRange);

        // Widen the limits to the largest range and dynamic range among all allocated viewable
        // traces; e.g. a 20 km primary shown with a 40 km overlay gives 40 km. maxRangeKM and
        // maxDynamicRange start at the primary's values and end as these maxima.
        for (int i = 0; i < viewableTraceList.length; i++) {
            Trace temp = viewableTraceList[i];
            if (temp.getTraceID() == Trace.TRACE_FREE)
                continue;
            T6 t6 = temp.getT6();

            if (t6.getRangeKM() > maxRangeKM) maxRangeKM = t6.getRangeKM();
            if (t6.getDynamicRange() > maxDynamicRange) maxDynamicRange = t6.getDynamicRange();
        }

        instrument.setViewLimits(maxRangeKM, maxDynamicRange);
    }


    /**
     * Set the Secondary trace - base on the following rules.
     * Note - only one viewable trace may be marked SECONDARY at one time.
     * 
     * (a) If primary trace is set, set secondary to template if exists and is not primary,
     * else to the last visible secondary, else to the first visible
     * non-primary trace
     * (b) if no primary must clear secondary
     */
    private void setSecondary() {
        // Clear secondary when it has been invalidated and no primary
        // Cache the reference to the secondary in the last secondary
        if (primaryTrace == null) {
            // Without a primary no trace may be secondary; the old one is cached in
            // lastSecondaryTrace so it can be reselected once a primary returns.
            if (secondaryTrace != null) {
                lastSecondaryTrace = secondaryTrace;
                lastSecondaryTrace.setSecondary(false);
                secondaryTrace = null;
            }
            // Notify the listeners of the change
            secondaryTrace(null, lastSecondaryTrace);
            // The preceding call broadcasts nothing, because secondaryTrace() only notifies when
            // the new secondary is non-null.
            return;
        }

        // Already has secondary
        if ((secondaryTrace != null)
				&& (!secondaryTrace.isPrimary()) && (secondaryTrace.isVisible())
                && ((templateTrace == null) || (templateTrace.isPrimary()) || (templateTrace == secondaryTrace)))
            return;

        // Select the Secondary trace starting with the priority rules
        Trace newSecondary = null;
        // Priority, lowest to highest: the first visible, non-primary allocated slot, then the
        // last secondary if it is still visible and not primary, then the template unless it is
        // primary, which overrides both. The current secondary is kept above only while it is
        // visible, not primary, and no template exists, the template is primary, or it is the
        // template.
        if ((lastSecondaryTrace != null)
				&& (lastSecondaryTrace.isVisible())
				&& (!lastSecondaryTrace.isPrimary()))
            newSecondary = lastSecondaryTrace;
        if ((templateTrace != null) && (!templateTrace.isPrimary())) {
            if (newSecondary != null)
                newSecondary.setSecondary(false);
            newSecondary = templateTrace;
        }

        // Select the first visible trace in the list
        if (newSecondary == null) {
            for (int i = 0; i < viewableTraceList.length; i++) {
                Trace temp = viewableTraceList[i];
				if ((!temp.isFree())
						&& (!temp.isPrimary()) && (temp.isVisible())) {
                    newSecondary = temp;
                    break;
                }
            }
        }

        // Remove the old secondary and assign the new Secondary
        Trace currentSecondary = secondaryTrace;
        if (currentSecondary != null)
            currentSecondary.setSecondary(false);
        // secondaryTrace is reassigned only after this, so both branches store the outgoing
        // secondary; when there was none, the cached last secondary is cleared.
        if (newSecondary != null) {
            newSecondary.setSecondary(true);
            lastSecondaryTrace = currentSecondary;
        } else
            lastSecondaryTrace = secondaryTrace;
        secondaryTrace = newSecondary;

        // Notify the listeners of the change
        secondaryTrace(secondaryTrace, lastSecondaryTrace);
    }


    /**
     * Make visible the primary trace exclusively.
     */
    void isolatePrimary() {
        int totalTraces = viewableTraceList.length;
        int candidateCount = 0;
        for (int i = 0; i < totalTraces; i++) {
            Trace temp = viewableTraceList[i];
            if ((!temp.isPrimary()) && (temp.isVisible()))
                candidateCount++;
        }
        if (candidateCount == 0)
            return;
        // Counted first so hideList is sized exactly; these traces are hidden, not dropped.
        int hideIndex = 0;
        int[] hideList = new int[candidateCount];
        for (int i = 0; i < totalTraces; i++) {
            Trace temp = viewableTraceList[i];
            if ((!temp.isPrimary()) && (temp.isVisible()))
                hideList[hideIndex++] = temp.getTraceID();
        }
        setVisible(hideList, false);
    }


    /**
     * Set the visibility of a trace based on the trace's id.
     * @param traceID The target trace's id
     * @param bStatus Visibility status
     */
    void setVisible(int traceID, boolean bStatus) {
        int[] tmpTraceList = new int[1];
        tmpTraceList[0] = traceID;
        setVisible(tmpTraceList, bStatus);
    }


    /**
     * Set the visibility of one or more traces.
     * @param traceList Traces to be modified
     * @param bStatus Visibility status
     */
    void setVisible(int[] traceList, boolean bStatus) {
        // Preprocess the visibility list
        Vector dataList = new Vector();
        for (int i = 0; i < traceList.length; i++) {
            Trace trace = findTrace(traceList[i]);
            if (trace != null) {
                trace.setVisible(bStatus);
                dataList.addElement(trace);
            }
        }
        visibleTrace(dataList);
        // Always rerun, since hiding the secondary or showing a new trace can change the choice.
        setSecondary();
    }


    /**
     * Assign the template status to an identified instance.
     * @param traceID The target trace' id
     * @param bStatus Template status
     */
    void setTemplate(int traceID, boolean bStatus) {
        // Unset any other templates
        for (int i = 0; i < viewableTraceList.length; i++) {
            // At most one viewable trace is template: all flags are cleared before the target is
            // set, so passing false leaves no viewable template.
            Trace temp = viewableTraceList[i];
            temp.setTemplate(false);
        }
        // Set the trace as a template
        Trace trace = findTrace(traceID);
        // traceID must identify an existing trace; findTrace returns null otherwise and this line
        // throws.
        trace.setTemplate(bStatus);
        // A template is also kept; clearing the template does not clear the keep flag.
        if (bStatus == true)
            trace.setKeep(bStatus);
        templateTrace = (bStatus == true) ? trace : null;

        // Update the T6 template state
        trace.getT6().setTraceTemplate(bStatus);
        // The FAS template is built only when setting, after the T6 template flag is updated.
        if (bStatus == true)
            trace.getT6().buildFASTemplate();
        templateTrace(trace);
        setSecondary();
    }


    /**
     * Retrieve the template trace.
     * @return The trace that is marked as the "template" trace; if no
     * such trace can be found null is returned.
     */
    public Trace getTemplate() {
        return (templateTrace);
    }


    /**
     * Report the trace id of the "template" trace.
     * @return The trace id of the "template" trace; if there is no
     * template trace, -1 is returned.
     */
    public int getTemplateID() {
        int templateID = -1;
        if (getTemplate() != null)
            templateID = templateTrace.getTraceID();
        return templateID;
    }


    /**
     * Assign the Keep flag to an instance based on the trace's id.
     * @param traceID The trace id of the target instance
     * @param bStatus Keep flag setting
     */
    void setKeep(int traceID, boolean bStatus) {
        int[] tmpTraceList = new int[1];
        tmpTraceList[0] = traceID;
        setKeep(tmpTraceList, bStatus);
    }


    /**
     * Assign the Keep flag to an instance.
     * @param traceList Traces to be modified
     * @param bStatus Keep flag setting
     */
    void setKeep(int[] traceList, boolean bStatus) {
        // Preprocess the keep list
        Vector dataList = new Vector();
        for (int i = 0; i < traceList.length; i++) {
            Trace trace = findTrace(traceList[i]);
            if (trace != null) {
                trace.setKeep(bStatus);
                dataList.addElement(trace);
            }
        }
        keepTrace(dataList);
    }


    /**
     * Drop the least recently used viewable trace, if the trace memory
     * is filled.
     * @param liveRendering Indicates whether the drop occurs when the trace is
     * rendering.
     */
    protected void dropViewableTrace(boolean liveRendering) {
        // Bypass the drop if traces are still available.  If the new
        // trace is from a LIVE test, let it take the place of the
        // Primary trace.
        if ((primaryTrace != null) && (liveRendering == true) && (primaryTrace.isKeep() == false))
            dropTrace(primaryTrace.getTraceID());
        // Past this point nothing more is dropped while a slot is free, even if the primary was
        // just dropped to make room for a live trace.
        if (!isFull())
            return;
        // Drop the oldest viewable trace, taking saved unkept traces before
        // unsaved ones and kept ones last; the primary and template traces are never dropped
        Trace oldestKeep = null;
        Trace oldestTrace = null;
        for (int i = 0; i < viewableTraceList.length; i++) {
            // Primary, template and free slots are never candidates. Saved, unkept traces collect
            // in oldestTrace and go first; an unsaved or kept trace (oldestKeep, preferring
            // unkept ones) is dropped only when no saved, unkept one exists. A smaller timestamp
            // means an earlier allocation.
            if ((viewableTraceList[i].isPrimary()) || (viewableTraceList[i].isTemplate()) || (viewableTraceList[i].getTraceID() == Trace.TRACE_FREE))
                continue;
            if ((viewableTraceList[i].getT6().isSaved() == false) || (viewableTraceList[i].isKeep())) {
                if ((oldestKeep == null) || (oldestKeep.isKeep() && !viewableTraceList[i].isKeep())
                        || ((oldestKeep.isKeep() == viewableTraceList[i].isKeep()) && (viewableTraceList[i].getTimestamp() < oldestKeep.getTimestamp())))
                    oldestKeep = viewableTraceList[i];
            } else if ((oldestTrace == null) || (viewableTraceList[i].getTimestamp() < oldestTrace.getTimestamp()))
                oldestTrace = viewableTraceList[i];
        }
        // Example: with one slot holding the primary and no live test, nothing qualifies, the list
        // stays full and addTrace finds no free slot, so the load returns 0.
        if (oldestTrace != null)
            dropTrace(oldestTrace.getTraceID());
        else if (oldestKeep != null)
            dropTrace(oldestKeep.getTraceID());
    }


    /**
     * Report whether the measurement instance is full
     * @return true if the measurement instance is full
     */
    boolean isFull() {
        int viewableTraceCount = 0;
        for (int i = 0; i < viewableTraceList.length; i++) {
            if (viewableTraceList[i].getTraceID() != Trace.TRACE_FREE)
                viewableTraceCount++;
        }
        // A manager built with an empty color list has no slots and is always full, so
        // non-transient traces can never be added.
        return (viewableTraceList.length == viewableTraceCount);
    }


    /**
     * Report whether the instance has been written to a file system.
     * A use case for this is to drop unsaved data when a measurement
     * instance expires.
     * @param traceID Trace identifier for an instance
     * @return true if the measurement instance has been saved.
     */
    boolean isSaved(int traceID) {
        // traceID must identify an existing trace.
        Trace trace = findTrace(traceID);
        return (trace.getT6().isSaved());
    }


    /**
     * Retrieve a Trace object that is currently retaining a FREE T6 object.
     * An object field "traceID" is set to -1.
     * @return A free trace instance, preferably one that is not the primary;
     * a null is returned if there is no free trace.
     */
    Trace getFreeViewableTrace() {
        Trace trace = null;
        for (int i = 0; i < viewableTraceList.length; i++) {
            if (viewableTraceList[i].getTraceID() == Trace.TRACE_FREE) {
                trace = viewableTraceList[i];
                // A free slot still flagged primary is passed over for any other free slot, but is
                // returned when only such slots are free (the last one found).
                if (trace.isPrimary()) {
                    continue;
                }
                break;
            }
        }
        return (trace);
    }


    /**
     * Report the maximum number of viewable traces for this application.
     * @return Number of viewable traces
     */
    public int getMaxViewableTraces() {
        return (viewableTraceList.length);
    }


    /**
     * Allocate/initialize a new trace.  A non-transient trace takes a free
     * viewable slot; a viewable trace is dropped first when needed (the
     * primary trace is dropped when a live trace takes its place).
     * @param t6Instance T6 initialized instance assigned to the new trace
     * @param modeTransient Whether the new trace is transient
     * @param bLive Live trace mode
     * @return A trace object initialized to a specific T6 instance
     */
    protected Trace addTrace(T6 t6Instance, boolean modeTransient, boolean bLive) {
        Trace trace = null;
        if (modeTransient == true) {
            // Transient traces are unbounded and never take a viewable slot or displace another
            // trace.
            trace = new Trace(t6Instance, new Date().getTime());
            transientTraceList.addElement(trace);
        } else {
            boolean setAsTemplate = t6Instance.isTraceTemplate();
            // May drop the primary (for a live trace) or the oldest droppable trace to free a
            // slot.
            dropViewableTrace(bLive);
            trace = getFreeViewableTrace();
            // Null here means no slot could be freed, e.g. when every slot holds the primary or
            // the template; the trace is not added and newTrace reports 0.
            if (trace != null) {
                trace.allocate(t6Instance, new Date().getTime());
                trace.setLive(bLive);
                if (setAsTemplate == true) {
                    // Any other template is cleared through setTemplate, which also resets its T6
                    // flag, broadcasts and reruns setSecondary. The new trace's T6 already reports
                    // itself as template, so only its trace flags are set.
                    for (int i = 0; i < viewableTraceList.length; i++) {
                        Trace temp = viewableTraceList[i];
                        if (temp.isTemplate())
                            setTemplate(temp.getTraceID(), false);
                    }
                    trace.setTemplate(setAsTemplate);
                    trace.setKeep(setAsTemplate);
                    templateTrace = trace;
                    templateTrace(trace);
                }
                // Only a viewable live trace becomes liveTrace; a transient live trace gets no
                // dataReady or testComplete updates.
                if (bLive)
                    liveTrace = trace;
            }
        }
        // The new trace is broadcast before setSecondary, which may then pick it as secondary.
        if (trace != null)
            newTraceAvailable(trace);
        setSecondary();
        return (trace);
    }


    /**
     * Helper to locate a  viewable trace object - null if no such trace exists.
     * @param traceID The target trace's id
     * @return The trace that corresponds to the given trace id
     */
    protected Trace findViewableTrace(int traceID) {
        Trace trace = null;
        for (int i = 0; i < viewableTraceList.length; i++) {
            Trace temp = viewableTraceList[i];
            if (temp.getTraceID() == traceID) {
                trace = temp;
                break;
            }
        }
        return (trace);
    }


    /**
     * Helper to locate a  viewable trace object by returning the corresponding index
     * the viewable trace object.
     * Return INVALID_INDEX if no viewable trace can be found.
     * @param traceID The target trace's id
     * @return The viewable trace array index for the given trace id
     */
    protected int getViewableTraceIndex(int traceID) {
        int traceIndex = INVALID_INDEX;
        for (int i = 0; i < viewableTraceList.length; i++) {
            Trace temp = viewableTraceList[i];
            if (temp.getTraceID() == traceID) {
                traceIndex = i;
                break;
            }
        }
        return (traceIndex);
    }


    /**
     * Helper to locate a Trace.  First search viewable and then transient lists.
     * @param traceID The target trace's id
     * @return The trace that corresponds to the given trace id
     */
    protected Trace findTrace(int traceID) {
        Trace trace = findViewableTrace(traceID);
        if (trace != null)
            return (trace);

        for (int i = 0; i < transientTraceList.size(); i++) {
            Trace temp = (Trace) transientTraceList.elementAt(i);
            if (temp.getTraceID() == traceID) {
                trace = temp;
                break;
            }
        }
        return (trace);
    }


    /**
     * Retrieve the trace identifier of the trace following the primary trace.
     * @param bVisibleOnly If true, then the function will only consider the
     * identifiers of visible traces as candidates.
     * @return The trace identifier of the next trace.  If there is
     * no primary trace or no next trace, -1 is returned.
     */
    int getNextPrimaryTraceId(boolean bVisibleOnly) {
        if (primaryTrace == null)
            return (-1);

        // Make a vector of the traces so that the primary trace can be
        // rotated to the head.
        Vector traceList = getTraces(bVisibleOnly);

        // Rotate the list so that the primary trace is at the head of the collection.
        int primaryIndex = traceList.indexOf(primaryTrace);
        // With bVisibleOnly false the list also holds transient traces, so the next trace may be
        // transient.
        if (primaryIndex < 0)
            return (-1);
        // Rotate so the primary sits at index 0 and the search wraps; e.g. [A, P, B, C] becomes
        // [P, B, C, A], so B is tried first and A last.
        for (int i = 0; i < primaryIndex; i++)
            traceList.add(traceList.remove(0));

        // Get the next trace and return its id to the caller.
        // Return invalid when there are no more visible traces
        int numTraces = traceList.size();
        // The loop runs one past the end: at i = numTraces - 1, get(i + 1) throws
        // ArrayIndexOutOfBoundsException, which ends the search with -1. The primary itself is
        // never returned.
        try {
            for (int i = 0; i < numTraces; i++) {
                Trace candidate = (Trace) traceList.get(i + 1);
                if ((!bVisibleOnly) || (candidate.isVisible()))
                    return (candidate.getTraceID());
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            return (-1);
        }
        return (-1);
    }


    /**
     * Retrieve the T6 instance of a Trace using the trace identifier to
     * identify the trace.
     * @param traceID The target trace's id
     * @return The T6 object associated with the specified trace
     */
    public T6 getT6(int traceID) {
        T6 t6 = null;
        Trace trace;
        if ((trace = findTrace(traceID)) != null)
            t6 = trace.getT6();
        return (t6);
    }


    boolean isValid(int traceID) {
        boolean bFlag = false;
        Trace trace = findTrace(traceID);
        if (trace != null)
            bFlag = true;
        return (bFlag);
    }


    boolean isLive(int traceID) {
        boolean bFlag = false;
        Trace trace = findTrace(traceID);
        if (trace != null)
            bFlag = trace.isLive();
        return (bFlag);
    }


    boolean isPrimary(int traceID) {
        boolean bFlag = false;
        Trace trace = findTrace(traceID);
        if (trace != null)
            bFlag = trace.isPrimary();
        return (bFlag);
    }


    boolean isVisible(int traceID) {
        boolean bFlag = false;
        Trace trace = findTrace(traceID);
        if (trace != null)
            bFlag = trace.isVisible();
        return (bFlag);
    }


    boolean isTransient(int traceID) {
        boolean bFlag = false;
        Trace trace = findTrace(traceID);
        if (trace != null)
            bFlag = trace.isTransient();
        return (bFlag);
    }


    Color getColor(int traceID) {
        Color color = null;
        Trace trace = findTrace(traceID);
        if (trace != null)
            color = trace.getColor();
        return (color);
    }


    /**
     * Returns a Vector containing the allocated viewable traces and,
     * optionally, the transient traces
     * @param viewableOnly If true, transient traces are not part of the returned collection
     * @return A vector containing the trace object
     */
    public Vector getTraces(boolean viewableOnly) {
        Vector traceList = new Vector(1);
        for (int i = 0; i < viewableTraceList.length; i++) {
            Trace temp = viewableTraceList[i];
            if (temp.getTraceID() != Trace.TRACE_FREE)
                traceList.addElement(temp);
        }
        if (!viewableOnly) {
            for (int i = 0; i < transientTraceList.size(); i++)
                traceList.addElement(transientTraceList.elementAt(i));
        }
        return (traceList);
    }


    /**
     * Retrieve the Current LIVE trace if available.
     * @return The current live trace instance
     */
    Trace getLive() {
        return (liveTrace);
    }


    /**
     * Retrieve the current primary trace instance.
     * @return The current primary trace instance
     */
    Trace getPrimary() {
        return (this.primaryTrace);
    }


    /**
     * Retrieve the current secondary trace instance.
     * @return The current secondary trace instance
     */
    Trace getSecondary() {
        return (this.secondaryTrace);
    }


    /**
     * Retrieve the current primary T6 instance.
     * @return The current primary T6 instance
     */
    public T6 getPrimaryT6() {
        T6 primaryT6 = null;
        if (primaryTrace != null)
            primaryT6 = primaryTrace.getT6();
        return (primaryT6);
    }


    /**
     * Check if a trace is actively capturing a measurement
     * @return true if there's a trace currently under acquisition
     */
    public boolean isTestActive() {
        boolean bFlag = false;
        if (liveTrace != null)
            bFlag = liveTrace.isLive();
        return (bFlag);
    }


    /**
     * Report whether the TraceManager has a primary trace.
     * @return true if there's a primary trace; false otherwise
     */
    public boolean hasPrimaryTrace() {
        return (this.primaryTrace != null);
    }


    /**
     * Report whether the TraceManager has a template trace.
     * @return true if there's a template trace; false otherwise
     */
    public boolean hasTemplateTrace() {
        return (this.templateTrace != null);
    }


    /**
     * Report whether the primary trace is the template trace.
     * @return true if the primary trace is a template trace; false otherwise
     */
    public boolean isTemplatePrimary() {
        boolean templatePrimary = false;
        if (primaryTrace != null)
            templatePrimary = primaryTrace.isTemplate();
        return (templatePrimary);
    }


    /**
     * Check is the fiber associated with the primary trace is a single mode fiber
     * @return true if the primary trace is a single mode fiber; false otherwise
     */
    public boolean isPrimarySinglemode() {
        // Requires a primary trace. Only fiber mode 1 counts as single mode.
        return ((primaryTrace.getT6().getFiberMode() == 1) ? true : false);
    }


    /**
     * Return the Trace objects of the visible traces provided in the list.
     * @param traceIDs List of trace identifiers of the traces of interest
     * @return Vector containing the visible traces; an empty vector is returned
     * if no such traces can be identified.
     */
    public Vector getVisibleTraces(int[] traceIDs) {
        Vector visibleTraces = new Vector();
        for (int i = 0; i < traceIDs.length; i++) {
            Trace trace = findTrace(traceIDs[i]);
            if ((trace != null) && (trace.isVisible()))
                visibleTraces.add(trace);
        }
        return (visibleTraces);
    }


    /**
     * Report if there is an overlay trace currently visible in the user
     * interface
     * @return true if there is an overlay trace visible, and false otherwise
     */
    public boolean hasVisibleOverlayTrace() {
        Vector traceList = getTraces(true);
        int numTraces = traceList.size();
        for (int i = 0; i < numTraces; i++) {
            Trace trace = (Trace) traceList.get(i);
            if (!(trace.isPrimary()) && trace.isVisible())
                return (true);
        }
        return (false);
    }


    /**
     * Broadcast a trace available notification.
     * @param trace Trace instance to broadcast
     */
    private void newTraceAvailable(Trace trace) {
        if (trace != null) {
            Vector list = new Vector(1);
            list.addElement(trace);
            notifyListeners(TraceManagerEvent.TRACE_ADDED, list);
        }
    }


    /**
     * Broadcast a trace removed notification.
     * @param traceList List of traces to be removed
     */
    private void removeTrace(Vector traceList) {
        if (traceList.size() > 0)
            notifyListeners(TraceManagerEvent.TRACE_DROPPED, traceList);
    }


    /**
     * Broadcast a trace visibility notification.
     * @param traceList List of traces
     */
    private void visibleTrace(Vector traceList) {
        if (traceList.size() > 0)
            notifyListeners(TraceManagerEvent.TRACE_VISIBLE, traceList);
    }


    /**
     * Broadcast a trace keep notification.
     * @param traceList List of traces
     */
    private void keepTrace(Vector traceList) {
        if (traceList.size() > 0)
            notifyListeners(TraceManagerEvent.TRACE_KEEP, traceList);
    }


    /**
     * Broadcast a trace primary notification.
     * @param newPrimary Primary trace instance
     * @param oldPrimary Former primary trace instance
     */
    private void primaryTrace(Trace newPrimary, Trace oldPrimary) {
        if (newPrimary != null) {
            Vector list = new Vector(2);
            list.addElement(newPrimary);
            if (oldPrimary != null)
                list.addElement(oldPrimary);
            notifyListeners(TraceManagerEvent.TRACE_PRIMARY, list);
        }
    }


    /**
     * Broadcast a trace secondary notification.
     * @param newSecondary Secondary trace instance
     * @param oldSecondary Former secondary trace instance
     */
    private void secondaryTrace(Trace newSecondary, Trace oldSecondary) {
        if (newSecondary != null) {
            Vector list = new Vector(2);
            list.addElement(newSecondary);
            if (oldSecondary != null)
                list.addElement(oldSecondary);
            notifyListeners(TraceManagerEvent.TRACE_SECONDARY, list);
        }
    }


    /**
     * Broadcast a trace new data notification.
     * @param trace Trace instance with new data
     */
    private void newData(Trace trace) {
        Vector list = new Vector(1);
        list.addElement(trace);
        notifyListeners(TraceManagerEvent.TRACE_NEWDATA, list);
    }


    /**
     * Broadcast a trace template notification.
     * @param newTemplate Template trace instance
     */
    private void templateTrace(Trace newTemplate) {
        Vector list = new Vector(1);
        list.addElement(newTemplate);
        notifyListeners(TraceManagerEvent.TRACE_TEMPLATE, list);
    }


    /**
     * Add a TraceManagerListener
     * @param l TraceManagerListener to be added
     */
    public synchronized void addTraceManagerListener(TraceManagerListener l) {
        listeners.addElement(l);
    }


    /**
     * Remove a TraceManagerListener
     * @param l TraceManagerListener to be removed
     */
    public synchronized void removeTraceManagerListener(TraceManagerListener l) {
        listeners.removeElement(l);
    }


    /**
     * Send notification to registered Listeners
     * @param type Traces event type
     * @param traceList Traces to be notified
     */
    @SuppressWarnings("unchecked")
    protected void notifyListeners(int type, Vector traceList) {
        Vector l = null;

        /* We lock the listeners while cloning our vector, so the listeners can't be
         * changed in the middle of things. */
        synchronized (this) {
            l = (Vector) listeners.clone();
        }

        // One event object is shared by all listeners. Callbacks run outside the lock, so a
        // listener may add or remove listeners; such changes take effect from the next
        // notification.
        TraceManagerEvent event = new TraceManagerEvent(type, traceList);

        for (int i = 0, n = l.size(); i < n; i++) {
            TraceManagerListener tml;

            tml = (TraceManagerListener) l.elementAt(i);
            if (tml != null) {
                tml.traceManagerNotification(event);
            }
        }
    }


    /**
     * Notification for a test start
     * @param liveTestParameters Test parameters
     */
    public void testStart(LiveTestParameters liveTestParameters) {
    }


    /**
     * Notification for a test start failure
     * @param errMsg Fail message
     */
    public void testStartFail(String errMsg) {
    }


    public void testFail(otdrEvent event) {
    }


    public void testWarning(otdrEvent event) {
    }


    public void dataReady(otdrEvent event) {
        // Assign data and update the application state
        if (liveTrace != null) {
            // The live T6 takes every data update; listeners hear of it only when a render is
            // required.
            liveTrace.getT6().LiveUpdate(event.getAverages(), event.getSecondsRemaining());
            if (event.isRenderRequired())
                newData(liveTrace);
        }
    }


    public void testComplete(otdrEvent event) {
        // Assign data and update the application state
        if (liveTrace != null) {
            // Cleared first, so the trace is no longer live when listeners get the new-data or
            // removal notice.
            liveTrace.setLive(false);
            if (event.getTraceDataAvailable()) {
                // Retrieve the current view
                View acquisitionView = instrument.getDefaultView();

                // Without an instrument default view, one is built from the trace's own range,
                // dynamic range and default marker settings.
                if (acquisitionView == null) {
                    // initialize view preferences
                    T6 t6 = liveTrace.getT6();
                    acquisitionView = new View(t6.getRangeKM(), t6.getDynamicRange());
                    acquisitionView.initLSAMarkers(t6.getDefaultLSACursorLengthKM(),
                            t6.getDefaultSpliceLossIntervalKM());
                }
                // Update the T6 based on the current view
                liveTrace.getT6().updateFromLiveData(event.getPlugin().getTestResults(), acquisitionView);
                if (liveTrace != null)
                    newData(liveTrace);
            } else
                dropTrace(liveTrace.getTraceID());
            // liveTrace ends null on both paths; dropTrace has already cleared it on the drop
            // path.
            liveTrace = null;
        }
    }


    public void testStatusChange(otdrTestChangeEvent event) {
        // Assign data and update the application state
        if (liveTrace != null)
            liveTrace.getT6().setTimedTest(event.isTimedTest());
    }


    /**
     * Reset the trace header to the standard or Bellcore default
     * @param source Source to report as initiator of the change
     * @param fileFormat File format setting
     */
    public void setStandardHdrActive(Object source, int fileFormat) {
        // These two formats select the Bellcore header; any other value selects the standard
        // header.
        if ((fileFormat == T6.FORMAT_GR196) || (fileFormat == T6.FORMAT_SR4731))
            T6.T6SetBellcoreHdrActive();
        else
            T6.T6SetStandardHdrActive();
        // The header setting is static on T6, so the event carries no T6 instance.
        T6Event te = new T6Event(source, null, T6Event.ACTIVE_HEADER);
        te.setHeader(true, "");
        fireT6Changed(te);
    }


    /**
     * Set the active trace header to a custom setting.
     * @param source Source to report as initiator of the change
     * @param hdrFileName Header file name
     * @return The result of the header setting as per the T6 API
     */
    public int setCustomHdrActive(Object source, String hdrFileName) {
        int rc = T6.T6SetCustomHdrActive(hdrFileName);
        // Listeners hear of the custom header only on success (0); any other code is returned
        // unchanged.
        if (rc == 0) {
            T6Event te = new T6Event(source, null, T6Event.ACTIVE_HEADER);
            te.setHeader(false, hdrFileName);
            fireT6Changed(te);
        }
        return (rc);
    }


    /**
     * Add a T6Listener
     * @param l T6Listener to be added
     */
    synchronized void addT6Listener(T6Listener l) {
        t6Listeners.addElement(l);
    }


    /**
     * Remove a T6Listener
     * @param l T6Listener to be removed
     */
    synchronized void removeT6Listener(T6Listener l) {
        t6Listeners.removeElement(l);
    }


    /**
     * Send notification to T6 listeners
     * @param t6Event t6Event to be communicated
     */
    @SuppressWarnings("unchecked")
    void fireT6Changed(T6Event t6Event) {
        Vector l = null;

        /**
         * We lock the listeners while cloning our vector, so the listeners can't be changed in the middle of things.
         */
        synchronized (this) {
            l = (Vector) t6Listeners.clone();
        }

        for (int i = 0, n = l.size(); i < n; i++) {
            T6Listener tml;

            tml = (T6Listener) l.elementAt(i);
            if (tml != null) {
                tml.T6Changed(t6Event);
            }
        }
    }

}
