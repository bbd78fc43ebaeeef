package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import com.telromex.cma5000.ont.ut.pluginotdr.GraphData;
import com.telromex.ont.graphcontrol.ExtentsMap;
import com.telromex.ont.graphcontrol.GWaveform;
import com.telromex.ont.graphcontrol.GraphControl;

import java.util.Hashtable;

/**
 * Keeps one waveform of a graph control for each trace a trace panel shows, drawn from the
 * trace's data points in its color; overlays are stacked, aligned or flipped as the instrument
 * is set.
 */
class WaveformManager {
    /** Vertical distance between stacked traces, in dB. */
    private static final double STACK_DB = 3.0;
    /** The drawing order the graph gives its waveforms. */
    private static final int WAVEFORM_Z_ORDER = new GWaveform().getZOrder();

    private final otdrBase instrument;
    private final GraphControl graphControl;
    private final Hashtable waveforms = new Hashtable();

    WaveformManager(otdrBase instrument, GraphControl graphControl) {
        this.instrument = instrument;
        this.graphControl = graphControl;
    }

    boolean isManaged(Trace trace) {
        return waveforms.containsKey(trace);
    }

    void addWaveform(Trace trace) {
        if (!isManaged(trace))
            waveforms.put(trace, graphControl.addWaveform(new GWaveform()));
    }

    void removeWaveform(Trace trace) {
        GWaveform waveform = (GWaveform) waveforms.remove(trace);
        if (waveform != null) {
            graphControl.removeWaveform(waveform.getId());
            graphControl.render();
        }
    }

    /**
     * Draws the trace's data points again; a live trace is drawn as the module renders its
     * running acquisition into the pixels of the graph (over the test's range at first).
     * @param render render the graph afterwards
     * @param keepView keep the part of the graph shown; else show the whole primary trace
     */
    void updateWaveform(Trace trace, boolean render, boolean keepView) {
        GWaveform waveform = (GWaveform) waveforms.get(trace);
        T6 t6 = trace.getT6();
        if ((waveform != null) && (t6 != null) && trace.isLive() && graphControl.isShowing()) {
            ExtentsMap extents = graphControl.getExtents();
            if ((extents.HorizLogicalMin() != 0) || (extents.HorizLogicalMax() != t6.getRangeKM())) {
                graphControl.setLogMinMax(0, t6.getRangeKM(), -t6.getDynamicRange() - 1, 1);
                graphControl.zoomFull();
            }
            GraphData live = otdrBase.getLiveData(instrument.getPlugIn(), extents);
            waveform.clear();
            waveform.setPlotType(GWaveform.ptMinMax);
            waveform.updateData(live.getMin(), live.getMax());
            if (render)
                graphControl.render();
            return;
        }
        if ((waveform == null) || (t6 == null) || (t6.getData().length == 0))
            return;
        double[] data = t6.getData();
        double spacing = t6.getSampleSpacingKM();
        double rangeKM = spacing * (data.length - 1);
        boolean overlay = !trace.isPrimary();
        double offset = t6.getVertShiftDB();
        T6 primary = instrument.getTraceManager().getPrimaryT6();
        if (overlay && instrument.isStackActive())
            offset -= STACK_DB * (instrument.getTraceManager().getTraces(true).indexOf(trace) + 1);
        if (overlay && instrument.isAlignActive() && (primary != null)) {
            double km = instrument.getDefaultView().getACursorKM();
            offset += primary.getLevelAtKm(km) - t6.getLevelAtKm(km);
        }
        boolean flip = overlay && instrument.isFlipActive();
        double[] x = new double[data.length];
        double[] y = new double[data.length];
        for (int i = 0; i < data.length; i++) {
            x[i] = flip ? rangeKM - i * spacing : i * spacing;
            y[i] = data[i] + offset;
        }
        waveform.setPlotType(GWaveform.ptXY);
        waveform.updateData(x, y);
        if (!keepView && trace.isPrimary()) {
            double min = 0, max = -1000;
            for (int i = 0; i < data.length; i++) {
                min = Math.min(min, y[i]);
                max = Math.max(max, y[i]);
            }
            // stacked overlays lie below the primary trace, the last one lowest
            if (instrument.isStackActive())
                min -= STACK_DB * instrument.getTraceManager().getTraces(true).size();
            graphControl.setLogMinMax(0, Math.max(rangeKM, t6.getRangeKM()), min - 1, max + 1);
            graphControl.zoomFull();
        }
        if (render)
            graphControl.render();
    }

    /**
     * The primary trace changed: the graph is drawn again.
     */
    void primaryTrace() {
        graphControl.render();
    }

    /**
     * Sets the drawing order of a trace's waveform among the waveforms (above the grid, below
     * labels and markers); higher orders are drawn over lower ones.
     */
    void setZOrder(Trace trace, int zOrder) {
        GWaveform waveform = (GWaveform) waveforms.get(trace);
        if (waveform != null)
            waveform.setZOrder(WAVEFORM_Z_ORDER + zOrder);
    }

    void setWaveformColor(Trace trace) {
        GWaveform waveform = (GWaveform) waveforms.get(trace);
        if ((waveform != null) && (trace.getColor() != null)) {
            waveform.setColor(trace.getColor());
            // the graph selects its first waveform; a trace keeps its own color then too
            waveform.setSelectColor(trace.getColor());
        }
    }
}
