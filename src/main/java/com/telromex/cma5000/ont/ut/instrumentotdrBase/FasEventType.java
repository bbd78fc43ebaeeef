/*
 * Pairs an event type code with its display text, and gives static helpers for editing an event's
 * type. getSelectionList picks the choices an event may switch to: end and questionable-end events
 * get the end list, and every other type gets the general list. getSelectionIndex finds where the
 * event's current type sits in that same list, so a selector can start at it.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrBase;

public class FasEventType {
    private static FasEventType[] endList = T6.getFasEventEndList();
    private static FasEventType[] list = T6.getFasEventList();
    private int eventType;
    private String description;

    static FasEventType[] getSelectionList( FasEditEvent event) {
        FasEventType[] selections = null;

        int eventType = event.getType();
        if (eventType == FasEvent.T6_EV_TYPE_END
            || eventType == FasEvent.T6_EV_TYPE_QT_END) {
            selections = endList;
        } else {
            selections = list;
        }
        return selections;
        } // end getSelectionList()

    static int getSelectionIndex( FasEditEvent event) {
        int index = 0;

        FasEventType[] types = getSelectionList(event);
        int eventType = event.getType();
        // The first entry whose code matches wins, and the index stays 0 when no entry matches, so
        // an unlisted type shows as the first choice.
        for (int i = 0; i < types.length; i++) {
            if (eventType == types[i].getEventType()) {
                index = i;
                break;
            }
        }
        return index;
        } // end getSelectionIndex()

    public FasEventType( int eventType, String description) {
        this.eventType = eventType;
        this.description = description;
        } // end FasEventType()

    public int getEventType() {
        return eventType;
        } // end getEventType()

    public String getDescription() {
        return description;
        } // end getDescription()

    public String toString() {
        return description;
        } // end toString()

    /* end class FasEventType */
}
