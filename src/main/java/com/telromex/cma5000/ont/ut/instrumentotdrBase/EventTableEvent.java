/*
 * Notification object for EventTableListener, carrying a FasEvent plus one of two payloads. The
 * first constructor fills a single distance in kilometers and a selection-changed flag. The second
 * fills an event count, a table height and the location and marker-type arrays. Fields the chosen
 * constructor does not set keep their defaults of 0, false or null.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrBase;

import java.util.EventObject;

public class EventTableEvent extends EventObject
{
    private int numEvents;
    private int evtTableHeight;
    private double evtDistance;
    private boolean selectionChanged;

    private double[] eventLocations;
    private int[] eventMkrTypes;
    private FasEvent fasEvent;

    public EventTableEvent(Object source, FasEvent fasEvent, double distanceKM, boolean selectionChanged)
    {
        super(source);
        this.fasEvent = fasEvent;
        this.evtDistance = distanceKM;
        this.selectionChanged = selectionChanged;
    }

    public EventTableEvent(Object source, FasEvent fasEvent, int numEvents, int evtTableHeight, double locations[], int[] mkrTypes)
    {
        super(source);
        this.fasEvent = fasEvent;
        this.numEvents = numEvents;
        this.evtTableHeight = evtTableHeight;
        // The arrays are stored and returned as given, without copying, so later changes by the
        // caller show through.
        eventLocations = locations;
        eventMkrTypes = mkrTypes;
    }

    public double[] getEventLocations()
    {
        return eventLocations;
    }
    public int[] getEventMkrTypes()
    {
        return eventMkrTypes;
    }

    public double getEventLocation()
    {
        return evtDistance;
    }

    public boolean isSelectionChanged()
    {
        return selectionChanged;
    }

    public int getNumberofEvents()
    {
        return numEvents;
    }

    public int getEventTableHeight()
    {
        return evtTableHeight;
    }
    public FasEvent getFasEvent() {return fasEvent;}
}
