package com.telromex.cma5000.ont.ut.pluginotdr;

/**
 * Interface for controlling the countdown.
 * <P>
 * When carrying out otdr plugin tests, this interface operates as the
 * mechanism for providing User Interface update data for synchronising
 * test event countdowns. Typically, implementation of this interface
 * should display a progress indicator showing the number of seconds
 * remaining in a test in real time.
 * </P>
 * <P>
 * Use the events from this class to update countdown timer at OTDR Plugin
 * level. For each OTDR test that involves a countdown, <code>cdStart</code>
 * is called at the beginning, <code>cdUpdate</code> is called as the
 * countdown proceeds and <code>cdComplete</code> is called at the end.
 * </P>
 * @see CdEvent
 */
public interface CdListener
{
    /**
     * Method called at start of countdown.
     *
     * @param evt   Initial countdown event
     */
    void cdStart(CdEvent evt);

    /**
     * Method called while counting down from initial time to zero.
     *
     * @param evt   Update event
     * @see     CdListener#cdComplete
     */
    void cdUpdate(CdEvent evt);

    /**
     * Method called at end of countdown at end of test.
     *
     * @param evt   Completed countdown event
     */
    void cdComplete(CdEvent evt);
}
