/*
 * Callbacks through which a listener receives the MainFrame and hears of instruments being added,
 * removed and changing status.
 */
package com.telromex.cma5000.ont.ut.framework;

import com.telromex.cma5000.ont.ut.framework.status.InstrumentStatusEvent;

import java.util.EventListener;

interface StatusListener extends EventListener {
    public void setMainFrame(MainFrame frame);
    public void addInstrument(Instrument instrument);
    public void removeInstrument(Instrument instrument);
    public void statusChanged(InstrumentStatusEvent event);
}
