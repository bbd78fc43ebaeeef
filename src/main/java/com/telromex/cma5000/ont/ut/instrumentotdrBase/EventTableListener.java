/*
 * Callback pair for event table notifications, each receiving an EventTableEvent.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrBase;

public interface EventTableListener
{
    public void eventSelected(EventTableEvent evt);

    public void eventTableUpdated(EventTableEvent evt);
}
