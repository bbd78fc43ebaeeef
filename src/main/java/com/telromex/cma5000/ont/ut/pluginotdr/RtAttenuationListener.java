package com.telromex.cma5000.ont.ut.pluginotdr;

/**
 *
 * Interface for listening to plug-in attenuation life cycle events.
 * <p>This life cycle event of executing an <code>attenuate_trace</code> or
 *    <code>attenuate_at</code>
 * </p>
 * <p><b>Description:</b><br>
 *      {@code RtAttenuationListener} instances listen for the start, update
 *      completion and cleared status of attenuate_trace or attenuate_at
 *      executions.
 * </p>
 *
 */
public interface RtAttenuationListener {

    /**
     *   Accept notification of an attenuation execution that has started.
     *   @param anEvent The new execution object.
     */
    void rtAttenuationStart (RtAttenEvent anEvent);

    /**
     *   Accept notification of an attenuation execution that has sent
     *   an update.
     *   @param anEvent The new execution object.
     */
    void rtAttenuationUpdate (RtAttenUpdateEvent anEvent);

    /**
     *   Accept notification of an attenuation execution that has
     *   completed.
     *   @param anEvent The new execution object.
     */
    void rtAttenuationComplete (RtAttenCompleteEvent anEvent);

    /**
     *   Accept notification of an attenuation execution that has
     *   been cleared.
     *   @param anEvent The new execution object.
     */
    void rtAttenuationCleared (RtAttenEvent anEvent);
}
