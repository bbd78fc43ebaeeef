/*
 * Turns OTDR softkey presses into setting changes on the instrument, either through a pop-up
 * selection dialog or by calling one setter directly. Each dialog handler takes the instrument
 * from the softkey layer, centers the dialog on the press point, shows it, and then reads the
 * result. A choice is applied only when the dialog returns something other than -1, reports a
 * change, or was not cancelled. The handlers are protected so that concrete subclasses can call
 * them for their keys.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import com.telromex.cma5000.ont.ut.framework.Instrument;
import com.telromex.cma5000.ont.ut.framework.softkeyHandler;

import java.awt.Point;

public abstract class OTDRSoftkeyHandler extends softkeyHandler {
    /**
     * Only handleFiberType reads this field; every other handler fetches the instrument from the
     * softkey layer on each call.
     */
    private otdrBase instrument;
    private OTDRSoftkeyLayer softkeyLayer;

    public OTDRSoftkeyHandler(otdrBase instrument, OTDRSoftkeyLayer softkeyLayer) {
        this.instrument = instrument;
        this.softkeyLayer = softkeyLayer;
    }

    /**
     * The selection is read right after show() returns; -1 means nothing was picked and leaves the
     * wavelength unchanged.
     */
    protected void handleWavelength(Point pt) {
        otdrBase instrument = softkeyLayer.getBaseInstrument();
        PopWavelength dlg = new PopWavelength(instrument);
        // The third argument tells the dialog whether the softkeys sit on the left, so it can be
        // positioned against the pressed key at pt.
        dlg.centerOnY(pt.x, pt.y, (instrument.getSoftkeyOrientation()==Instrument.SOFTKEY_LEFT));
        dlg.show();
        int selectedWavelength = dlg.getSelectedParameter();
        if (selectedWavelength != -1)
            instrument.setWavelength(selectedWavelength);
    }

    protected void handlePulsewidth(Point pt) {
        // Passes null for both arrays, so PopPulsewidth gets no hr or lh lists from this path.
        handlePulsewidth(pt, null, null);
    }
    protected void handlePulsewidth(Point pt, int[] hr, int []lh) {
        otdrBase instrument = softkeyLayer.getBaseInstrument();

        boolean leftOrientation = (instrument.getSoftkeyOrientation() == Instrument.SOFTKEY_LEFT);

        // Non-internal instruments use a dialog that returns one pulsewidth value, or -1 for none;
        // internal ones use a dialog that only reports whether the selection changed.
        if (!instrument.isInternal())
        {

            PopPulsewidth dlg = new PopPulsewidth(instrument, hr, lh);
            dlg.centerOnY(pt.x, pt.y, leftOrientation);
            dlg.show();
            int selectedPulsewidth = dlg.getSelectedParameter();
            if (selectedPulsewidth != -1)
                instrument.setPulsewidth(selectedPulsewidth);
        }
        else
        {
            PopPulsewidth_Int dlg = new PopPulsewidth_Int(instrument);
            dlg.centerOnY(pt.x, pt.y, leftOrientation);
            dlg.show();
            if (dlg.selectionChanged()) {
                // On the internal path the pulse index and the filter and gain-splice flags come
                // from pulsewidthStructure, not from the dialog, and are applied together.
                instrument.setPulsewidth(pulsewidthStructure.pulseIndex,
                    pulsewidthStructure.isFilter, pulsewidthStructure.isGainSplice);
            }
        }
    }

    protected void handleAvgMode(Point pt) {
        otdrBase instrument = softkeyLayer.getBaseInstrument();
        PopAvgMode dlg = new PopAvgMode(instrument);
        dlg.centerOnY(pt.x, pt.y, instrument.getSoftkeyOrientation()==Instrument.SOFTKEY_LEFT);
        dlg.show();
        int selectedAvgMode = dlg.getSelectedParameter();
        // The time is read in every case but applied only with a valid mode, so a cancelled dialog
        // changes neither value.
        int selectedAvgTime = dlg.getSelectedTime();
        if (selectedAvgMode != -1)
            instrument.setAvgMode(selectedAvgMode, selectedAvgTime);
    }

    protected void handleCursLocked() {
        softkeyLayer.getBaseInstrument().setViewCursorsLocked();
    }

    protected void handleDispPoint() {
        softkeyLayer.getBaseInstrument().setViewMode();
    }

    protected void handleRangeResol(Point pt) {
        otdrBase instrument = softkeyLayer.getBaseInstrument();
        boolean internal = instrument.isInternal();
        PopDisposeListScreen dlg;
        // The dialog type depends on internal or PON mode, but applying the choice depends only on
        // internal: a non-internal instrument in PON mode still gets the plain setRange(index)
        // call.
        if (internal || instrument.isPonMode())
            dlg = new PopRangeResol_Int(instrument);
        else
            dlg = new PopRangeResol(instrument);
        dlg.centerOnY(pt.x, pt.y, instrument.getSoftkeyOrientation()==Instrument.SOFTKEY_LEFT);
        dlg.show();
        int selectedRangeIndex = dlg.getSelectedParameter();
        if (selectedRangeIndex != -1) {
            // Internal instruments treat the index as a position in the getRangeReso() list;
            // picking index 2 parses the string at position 2 and sets the range and resolution
            // from it.
            if (internal)
                instrument.setRangeResol( instrument.parseRangeResol((String) instrument.getRangeReso().get(selectedRangeIndex)) );
            else
                instrument.setRange(selectedRangeIndex);
        }
    }

    protected void handleFiberType(Point pt) {
        // The press point is handed to the instrument, which shows its own fiber-type selection;
        // true is always passed.
        instrument.handleFiberType(pt.x, pt.y, true);
    }

    protected void handleNewFasEvent(Point pt) {
        softkeyLayer.getBaseInstrument().newFasEvent(pt);
    }

    protected void handleEditFasEvent(Point pt) {
        softkeyLayer.getBaseInstrument().editFasEvent(pt);
    }

    protected void handleDeleteFasEvent(Point pt) {
        otdrBase instrument = softkeyLayer.getBaseInstrument();
        FasEvent event = instrument.getCurrentFASEvent();
        // With no current FAS event, the key does nothing; otherwise the event is removed from the
        // trace whose ID it carries.
        if (event != null) {
            T6 t6 =
                softkeyLayer.getBaseInstrument().getTraceManager().getT6(event.getTraceID());
            t6.deleteFasEvent(event);
        }
    }

    protected void handleLSA() {
        softkeyLayer.getBaseInstrument().setLSAOn();
    }

    protected void handleLSADefaults() {
        softkeyLayer.getBaseInstrument().setLSADefaults();
    }

    protected void handleStack() {
        softkeyLayer.getBaseInstrument().setStacked();
    }
    protected void handleAlign() {
        softkeyLayer.getBaseInstrument().setAligned();
    }

    protected void handleFlip() {
        softkeyLayer.getBaseInstrument().setFlipped();
    }

    protected void handleDialIOR(Point pt) {
        // Public-style entry that supplies the instrument's dial-IOR trace panel to the private
        // form.
        handleDialIOR(pt, softkeyLayer.getBaseInstrument().getDialIORTracePanel());
    }

    private void handleDialIOR(Point pt, TracePanel tracePanel) {
        otdrBase instrument = softkeyLayer.getBaseInstrument();
        T6 t6 = instrument.getTraceManager().getPrimaryT6();
        // With no primary trace there is nothing to edit, so no dialog is shown.
        if (t6 == null)
            return;

        PopDialIOR dlg = new PopDialIOR (instrument, t6, tracePanel);
        dlg.centerOnY(pt.x, pt.y, instrument.getSoftkeyOrientation()==Instrument.SOFTKEY_LEFT);
        dlg.show();
        if (!dlg.isCancelled())
        {
            // The new IOR is stored against the primary trace's wavelength and fiber mode, as
            // captured before the dialog opened.
            instrument.setOtherIOR(dlg.getOtherIor(), t6.getWavelength(),
                                   t6.getFiberMode());
        }
    }
}
