package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import java.util.Vector;

/**
 *  File trace panel used during analysis.  It handles editing of traces.
 *
 */
public class TraceAnalysisPanel extends TracePanel
{    
    // //////////////////////////////////////////////////////////////////////////
    //
    //    C O N S T R U C T O R S
    //
    // //////////////////////////////////////////////////////////////////////////

        
    /**
     *  Constructor.
     *
     *  @param  otdrInstrument  instrument
     */
    public TraceAnalysisPanel(otdrBase otdrInstrument)
    {
        // Traces are not added when built; they enter the graph only through tracePrimary and
        // traceSecondary.
        super(otdrInstrument);
    }

        
    // //////////////////////////////////////////////////////////////////////////
    //
    //    ABSTRACT METHOD IMPLEMENTATIONS TO NULL OPERATION
    //
    // //////////////////////////////////////////////////////////////////////////
                
        
    /**
     *  Add a trace to graph.
     *
     *  @param  tme     a trace manager event
     */
    protected void addTrace(TraceManagerEvent tme)
    {
    }
        
    /**
     *  Toggles whether a trace is visible.
     *
     *  @param  trace       a Trace
     */
    protected void visibleTrace(Trace trace)
    {
        // A managed trace that has become invisible is removed from the graph.
        if (waveformManager.isManaged(trace) && !trace.isVisible())
		{
            waveformManager.removeWaveform(trace);
		}
    }
        
        
    // //////////////////////////////////////////////////////////////////////////
    //
    //    CONCREATE METHOD IMPLEMENTATIONS
    //
    // //////////////////////////////////////////////////////////////////////////

        
    /**
     *  Do primary event processing.
     *
     *  @param  tme     a trace manager event
     */
    protected Trace tracePrimary(TraceManagerEvent tme)
    {
        // Stays null when no non-transient primary trace is in the list; with several primaries
        // the last one wins.
        Trace result                    = null;
        Vector traces                   = tme.getTraceList();
        int traceCount                  = traces.size();
        Trace trace                     = null;

        // Add primary trace and update Z order
        for (int ix1 = 0; ix1 < traceCount; ix1 += 1)
        {
            trace = (Trace) traces.get(ix1);
            // Transient traces are neither added nor removed here; their graph state is left
            // untouched.
            if (!trace.isTransient())
            {
                if (trace.isPrimary())
                {
                    result = trace;

                    if (!waveformManager.isManaged(trace))
                    {
                        // - add an analysis trace
                        waveformManager.addWaveform(trace);
                        // A newly added trace that is not live is drawn at once; live traces are
                        // not redrawn here.
                        if (!trace.isLive())
						{
                            waveformManager.updateWaveform(trace, true, false);
						}
                    }
                    else
					{
                        // An already managed primary trace is not re-added; the manager is only
                        // told it is primary again.
                        waveformManager.primaryTrace();
					}

                    // Z order and colour are set on every pass, for new and existing traces alike,
                    // so a trace that just became primary is restyled.
                    waveformManager.setZOrder(trace, getZOrder(trace));
                    waveformManager.setWaveformColor(trace);
                }
                else if (!trace.isSecondary())
                {
                    // Remove additiona traces from graph
                    waveformManager.removeWaveform(trace);
                }
            }
        }

        // Secondary traces are left for traceSecondary, which runs after the graph has rendered.
        return result;
    }

    /**
     *  Do secondary event processing AFTER primary processing which has
     *  waited for graph to render.
     *
     *  @param  tme     a trace manager event
     */
    protected void traceSecondary(TraceManagerEvent tme)
    {
        Vector traces                   = tme.getTraceList();
        Trace trace                     = null;
        int traceCount                  = traces.size();

        for (int ix1 = 0; ix1 < traceCount; ix1 += 1)
        {
            trace = (Trace) traces.get(ix1);
            if (!trace.isTransient())
            {
                // - add secondary trace
                if (trace.isSecondary())
                {
                    // Unlike the primary pass, secondary traces are redrawn even when already
                    // managed. The colour is set before the redraw so it uses the current colour.
                    if (!waveformManager.isManaged(trace))
                    {
                        // - add an analysis trace
                        waveformManager.addWaveform(trace);
                    }
                    waveformManager.setWaveformColor(trace);
                    waveformManager.updateWaveform(trace, true, false);
                }
                else if (!trace.isPrimary())
                {
                    // Remove additiona traces from graph
                    waveformManager.removeWaveform(trace);
                }
            }
        }

        // The base processing runs only after this panel has placed its own secondary traces.
        super.traceSecondary(tme);
    }
}
