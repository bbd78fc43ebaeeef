package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import com.telromex.cma5000.ont.ut.framework.InstrumentPropertyChangeEvent;
import com.telromex.cma5000.ont.ut.framework.InstrumentPropertyChangeListener;
import com.telromex.ont.graphcontrol.GLsaMarker;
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
    /** The LSA sections: the left one from A, the right one from A (splice loss modes) or B. */
    private GLsaMarker lsaLeft;
    private GLsaMarker lsaRightA;
    private GLsaMarker lsaRightB;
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
        lsaLeft = addLSAMarker(markerA);
        lsaRightA = addLSAMarker(markerA);
        lsaRightB = addLSAMarker(markerB);
        graphControl.setActiveMarker(markerB);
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
                // the cursor moved (locked cursors move the other, which then follows the view)
                if (markerA.getLogX() != view.getACursorKM())
                    TracePanel.this.instrument.setMarkerA(markerA.getLogX());
                else if (markerB.getLogX() != view.getBCursorKM())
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
                if (type == OTDRInstrumentPropertyChangeEvent.LSA_ON)
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() { placeLSAMarkers(); }
                    });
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
                        placeLSAMarkers();
                    }
                });
            }
        });
        instrument.getProperties().addOtdrPropertyListener(new OTDRPropertyListener() {
            public void otdrPropertyChange(OTDRPropertyEvent event) {
                if (event.getType() == OTDRPropertyEvent.LOSS_MODE_CHANGE)
                    placeLSAMarkers();
            }
        });
    }

    /**
     * An LSA section of the graph, drawn on the least squares line of the primary trace between
     * its ticks and carried along with its cursor.
     */
    private GLsaMarker addLSAMarker(GMarker cursor) {
        GLsaMarker lsa = new GLsaMarker(cursor) {
            public void getLsaValuesAt(double[] x, double[] y) {
                T6 t6 = instrument.getTraceManager().getPrimaryT6();
                double[] line = (t6 == null) ? new double[2] : otdrBase.lsaLine(t6, m_dLeftLogX, m_dRightLogX);
                for (int i = 0; i < x.length; i++)
                    y[i] = line[0] + line[1] * x[i] + ((t6 == null) ? 0 : t6.getVertShiftDB());
            }
        };
        lsa.setMovable(false);
        lsa.setVisible(false);
        graphControl.addLsaMarker(lsa);
        return lsa;
    }

    /**
     * With LSA on, the view's LSA markers of an LSA loss mode are shown on the primary trace.
     */
    private void placeLSAMarkers() {
        View view = instrument.getDefaultView();
        int lossMode = instrument.getLossMode();
        boolean fromA = (lossMode == OTDRProperties.LOSSMODE_SPLICE_LOSS) || (lossMode == OTDRProperties.LOSSMODE_DUALSPLICE);
        boolean show = instrument.isLSAOn() && instrument.getProperties().isLossModeLSAType(lossMode)
                && (view.getLSAMarker(lossMode) != null) && instrument.hasPrimaryTrace();
        lsaLeft.setVisible(show);
        lsaRightA.setVisible(show && fromA);
        lsaRightB.setVisible(show && !fromA);
        if (show) {
            lsaLeft.moveTicksTo(view.getACursorKM() + view.getLSALeftStart(lossMode),
                    view.getACursorKM() + view.getLSALeftEnd(lossMode));
            double km = fromA ? view.getACursorKM() : view.getBCursorKM();
            (fromA ? lsaRightA : lsaRightB).moveTicksTo(km + view.getLSARightStart(lossMode),
                    km + view.getLSARightEnd(lossMode));
        }
        graphControl.render();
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
     * After the primary processing: the LSA markers are placed and the graph is drawn again.
     */
    protected void traceSecondary(TraceManagerEvent tme) {
        placeLSAMarkers();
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
