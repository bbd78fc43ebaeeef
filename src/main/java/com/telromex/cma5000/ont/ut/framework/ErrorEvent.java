/*
 * Pairs an error number with its description and formats both as one line of text.
 */
package com.telromex.cma5000.ont.ut.framework;

/**
 * Class that describes an error event.
 */
class ErrorEvent
{
    int iErrorEventNumber = 0;
    String sErrorEventDescription = "No error";

    ErrorEvent(final int err, final String desc)
    {
        this.iErrorEventNumber = err;
        this.sErrorEventDescription = desc;
    }

    public String toString()
    {
        final StringBuffer buf = new StringBuffer();
        // For example, number -350 with description Queue overflow yields -350, "Queue overflow".
        buf.append(this.iErrorEventNumber).append(", \"").append(
                this.sErrorEventDescription).append("\"");
        return buf.toString();
    }
}
