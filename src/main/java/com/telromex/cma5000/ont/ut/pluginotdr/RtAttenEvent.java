package com.telromex.cma5000.ont.ut.pluginotdr;

import java.util.EventObject;

/**
 *
 * The life cycle event of the execution of the attenuating test or event.
 * <p>This event is supported for both attenuate_trace and attenuate_at </p>
 * <p><b>Description:</b><br>
 *      <code>RtAttenEvent</code> instances indicate that an
 *      <code>attenuate_trace</code> or <code>attenuate_at</code> command
 *      has started its execution.
 * </p>
 *
 * 
 */
public final class RtAttenEvent extends EventObject {

    /* Stores the associative otdr plug-in that generated this event. */
    private otdr plugIn = null;

    /**
     *  Create an instance of the {@code RtAttenEvent} class. 
     */
    RtAttenEvent (otdr plugIn) {

        // EventObject throws IllegalArgumentException for a null source, so plugIn must not be
        // null. The same class is passed for both the start and the cleared notifications of
        // RtAttenuationListener.
        super(plugIn);
        this.plugIn = plugIn;

    }

    /**
     *   Gets the otdr plug-in instance that generated this event.
     *   @return otdr The otdr plug-in that generated the event.
     */
    public otdr getPlugin () {

        return this.plugIn;
    }
}
