package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import com.telromex.cma5000.ont.ut.framework.InstrumentPropertyChangeEvent;
import com.telromex.cma5000.ont.ut.framework.InstrumentPropertyChangeListener;
import com.telromex.ont.graphcontrol.GMarker;
import com.telromex.ont.graphcontrol.GraphControl;
import com.telromex.ont.graphcontrol.MarkerEvent;
import com.telromex.ont.graphcontrol.MarkerListener;

import java.awt.BorderLayout;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * A panel showing traces of the trace manager in a graph, with the A cursor. Subclasses decide
 * which traces are shown: the trace manager's changes come to addTrace, visibleTrace,
 * tracePrimary and traceSecondary.
 */
public abstract class TracePanel extends JPanel implements TraceManagerListener, T6Listener {

    protected otdrBase instrument;
    protected GraphControl graphControl;
    protected WaveformManager waveformManager;
    private GMarker markerA;
    private GMarker markerB;
    /** The markers are being moved to the view's cursors. */
    private boolean followingView = false;

    public TracePanel(otdrBase instrument) {
        super(new BorderLayout());
        this.instrument = instrument;
        graphControl = new GraphControl();
        TraceGraphPanel graphPanel = new TraceGraphPanel(instrument, graphControl);
        graphPanel.setHorizontalAxisLabel(instrument.getProperties().getCurrentDistanceShortUnit());
        graphPanel.setVerticalAxisLabel(otdrBaseRes.getStringResource("T609"));
        add(graphPanel, BorderLayout.CENTER);
        waveformManager = new WaveformManager(instrument, graphControl);
        markerA = graphControl.addMarker(instrument.getDefaultView().getACursorKM(), 0.0);
        markerB = graphControl.addMarker(instrument.getDefaultView().getBCursorKM(), 0.0);
        instrument.getTraceManager().addTraceManagerListener(this);
        instrument.addT6Listener(this);
        // the cursors moved on the graph are the view's, and the view's are drawn where they are
        MarkerListener cursors = new MarkerListener() {
            public void markerChanged(MarkerEvent me) { }
            public void markerPrePaint(MarkerEvent me) { }
            public void markerPostPaint(MarkerEvent me) { }
            public void markerSelected(MarkerEvent me) { }
            public void markerActivated(MarkerEvent me) { }
            public void markerMoved(MarkerEvent me) { markerMovedTo(me); }
            public void markerMovedTo(MarkerEvent me) {
                if (followingView)
                    return;
                View view = TracePanel.this.instrument.getDefaultView();
                if (markerA.getLogX() != view.getACursorKM())
                    TracePanel.this.instrument.setMarkerA(markerA.getLogX());
                if (markerB.getLogX() != view.getBCursorKM())
                    TracePanel.this.instrument.setMarkerB(markerB.getLogX());
            }
        };
        markerA.addMarkerListener(cursors);
        markerB.addMarkerListener(cursors);
        // stack, align and flip move the overlays (the whole stack is shown)
        instrument.addInstrumentPropertyChangeListener(new InstrumentPropertyChangeListener() {
            public void instrumentPropertyChange(InstrumentPropertyChangeEvent e) {
                if (!(e instanceof OTDRInstrumentPropertyChangeEvent))
                    return;
                short type = ((OTDRInstrumentPropertyChangeEvent) e).getType();
                if ((type != OTDRInstrumentPropertyChangeEvent.STACK_TRACES)
                        && (type != OTDRInstrumentPropertyChangeEvent.ALIGN_TRACES)
                        && (type != OTDRInstrumentPropertyChangeEvent.FLIP_TRACES))
                    return;
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        Vector traces = TracePanel.this.instrument.getTraceManager().getTraces(true);
                        for (int i = 0; i < traces.size(); i++) {
                            Trace trace = (Trace) traces.get(i);
                            if (waveformManager.isManaged(trace))
                                waveformManager.updateWaveform(trace, false,
                                        type != OTDRInstrumentPropertyChangeEvent.STACK_TRACES);
                        }
                        graphControl.render();
                    }
                });
            }
        });
        instrument.addViewListener(new ViewListener() {
            public void viewChanged(ViewChangedEvent e) {
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        View view = TracePanel.this.instrument.getDefaultView();
                        if ((markerA.getLogX() != view.getACursorKM()) || (markerB.getLogX() != view.getBCursorKM())) {
                            followingView = true;
                            markerA.logicalMoveTo(view.getACursorKM(), markerA.getLogY());
                            markerB.logicalMoveTo(view.getBCursorKM(), markerB.getLogY());
                            followingView = false;
                            graphControl.render();
                        }
                    }
                });
            }
        });
    }

    /**
     * A trace came to the trace manager.
     */
    protected abstract void addTrace(TraceManagerEvent tme);

    /**
     * A trace was shown or hidden.
     */
    protected abstract void visibleTrace(Trace trace);

    /**
     * The primary trace changed.
     * @return the new primary trace, or null
     */
    protected abstract Trace tracePrimary(TraceManagerEvent tme);

    /**
     * After the primary processing: the graph is drawn again.
     */
    protected void traceSecondary(TraceManagerEvent tme) {
        graphControl.render();
    }

    /**
     * The drawing order of a trace (higher in front): 2 for the primary, 1 for the secondary,
     * 0 else.
     */
    protected int getZOrder(Trace trace) {
        return trace.isPrimary() ? 2 : (trace.isSecondary() ? 1 : 0);
    }

    public GraphControl getGraphControl() {
        return graphControl;
    }

    /**
     * The distance (km) of the A cursor.
     */
    public double getMarkerALogX() {
        return markerA.getLogX();
    }

    public void setAMarkerKM(double km) {
        markerA.logicalMoveTo(km, markerA.getLogY());
        instrument.setMarkerA(km);
        graphControl.render();
    }

    /**
     * The trace manager's changes reach the panel on the event thread.
     */
    public void traceManagerNotification(final TraceManagerEvent tme) {
        if (!SwingUtilities.isEventDispatchThread()) {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    traceManagerNotification(tme);
                }
            });
            return;
        }
        Vector traces = tme.getTraceList();
        switch (tme.getEventType()) {
            case TraceManagerEvent.TRACE_ADDED:
                addTrace(tme);
                break;
            case TraceManagerEvent.TRACE_DROPPED:
                for (int i = 0; i < traces.size(); i++)
                    waveformManager.removeWaveform((Trace) traces.get(i));
                break;
            case TraceManagerEvent.TRACE_VISIBLE:
                for (int i = 0; i < traces.size(); i++)
                    visibleTrace((Trace) traces.get(i));
                break;
            case TraceManagerEvent.TRACE_PRIMARY:
                tracePrimary(tme);
                traceSecondary(tme);
                break;
            case TraceManagerEvent.TRACE_SECONDARY:
                traceSecondary(tme);
                break;
            case TraceManagerEvent.TRACE_NEWDATA:
                for (int i = 0; i < traces.size(); i++) {
                    Trace trace = (Trace) traces.get(i);
                    if (waveformManager.isManaged(trace))
                        waveformManager.updateWaveform(trace, true, false);
                }
                break;
            case TraceManagerEvent.TRACE_TEMPLATE:
                for (int i = 0; i < traces.size(); i++)
                    waveformManager.setWaveformColor((Trace) traces.get(i));
                graphControl.render();
                break;
            default:
                break;
        }
    }

    /**
     * A trace's distances or levels changed (IOR, shift, live data): it is drawn again.
     */
    public void T6Changed(final T6Event event) {
        if ((event.getT6() == null) || ((event.getType() != T6Event.FIBER_TYPE)
                && (event.getType() != T6Event.SHIFT_CHANGE) && (event.getType() != T6Event.LIVE_CONVERT)))
            return;
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                Vector traces = instrument.getTraceManager().getTraces(false);
                for (int i = 0; i < traces.size(); i++) {
                    Trace trace = (Trace) traces.get(i);
                    if ((trace.getT6() == event.getT6()) && waveformManager.isManaged(trace))
                        waveformManager.updateWaveform(trace, true, true);
                }
            }
        });
    }
}
