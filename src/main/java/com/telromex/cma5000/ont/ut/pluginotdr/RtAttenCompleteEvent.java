package com.telromex.cma5000.ont.ut.pluginotdr;

import java.util.EventObject;

/**
 *
 * The life cycle event of the execution of the attenuating test or event.
 * <p>This event is supported for both attenuate_trace and attenuate_at. </p>
 *
 * <p><b>Description:</b><br>
 *      {@code RtAttenCompleteEvent} instances indicate that an attenuate_trace
 *      or attenuate_at has completed its execution.
 * </p>
 *
 *
 */
public final class RtAttenCompleteEvent extends EventObject {

    /**
     * Single-bit masks tested against data.flags. They are independent, so both bits can be set in
     * the same event.
     */
    private static int RT_ATTN_TRACE_NOT_SATURATED = 2;
    private static int RT_ATTN_FAILED              = 4;

    /* Stores the associative otdr plug-in that generated this event. */
    private otdr plugIn = null;

    /**
     * Compared by identity with the CE_Attenuate constants. If mode is neither constant, both
     * isAttenuateAt and isAttenuateTrace return false.
     */
    private CE_Attenuate mode;

    private boolean traceNotSat;

    private boolean attenFailed;

    /**
     *  Create an instance of the {@code RtAttenCompleteEvent} class. 
     */
    RtAttenCompleteEvent (otdr plugIn, GSRtAttenComplete data) {

        // EventObject rejects a null source with IllegalArgumentException, so plugIn must not be
        // null.
        super(plugIn);
        this.plugIn = plugIn;

        // Get the data from the CORBA object.
        this.mode = data.mode;
        // The flags are decoded once here. Later changes to data are not reflected in this event.
        this.attenFailed = (data.flags & RT_ATTN_FAILED) == RT_ATTN_FAILED;
        this.traceNotSat = (data.flags & RT_ATTN_TRACE_NOT_SATURATED) ==
                            RT_ATTN_TRACE_NOT_SATURATED;

    }

    /**
     *   Gets the otdr plug-in instance that generated this event.
     *   @return otdr The generating plug-in.
     */
    public otdr getPlugin () {

        return plugIn;
    }

    /**
     *  The success status of the attenuation process.
     *  @return boolean Truth value as to the attenuation success.
     */
    public boolean isSuccess () {

        // Success requires both bits to be clear. For example, flags 0 gives true, while flags 2,
        // 4 or 6 give false.
        return !this.attenFailed && !this.traceNotSat;
    }

    /**
     * Gets the mode of the attenuation test.
     * @return boolean true if this entry pertains to
     *   <code>attenuate_at</code> and false if this entry pertains
     *   to <code>attenuate_trace</code>.
     */
    public boolean isAttenuateAt () {

        return this.mode == CE_Attenuate.Attenuate_At;
    }

    /**
     * Gets the mode of the attenuation test.
     * @return boolean true if this entry pertains to
     *   <code>attenuate_trace</code> and false if this entry pertains
     *   to <code>attenuate_at</code>.
     */
    public boolean isAttenuateTrace () {

        return this.mode == CE_Attenuate.Attenuate_Trace;
    }

    /**
     * Attenuation completed without the saturation of the trace.
     * @return boolean Truth value if trace was not saturated by
     *   the attenuation test.
     */
    public boolean isTraceNotSaturated () {

        return this.traceNotSat;
    }

    /**
    *  Attenuation process failed.
    *  @return boolean status of attenuation process.
    */
    public boolean isAttenuationFailed () {

      return this.attenFailed;
    }

    /**
     *   Gets a string representation of this object.
     */
    public String toString () {

        // The mode is not included in this text, only the status flags.
        StringBuffer msg = new StringBuffer("RtAttenCompleteEvent ");

        msg.append("Success [").append(isSuccess()).append("] ")
           .append("Trace not Saturated [").append(this.traceNotSat)
           .append("] ").append("Attenuation failed [")
           .append(this.attenFailed)
           .append("]\n");

        return msg.toString();
    }
}
