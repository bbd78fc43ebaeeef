package com.telromex.cma5000.ont.ut.framework;

/**
 * This class provides a base for all classes that do a discovery and contains
 * a state machine to describe the discovery.
 */
abstract class DiscoveryStateMachine  
{
    /** Initial state of state machine. */
    protected static final int INITIAL_STATE = 0;

    /** State of state machine. Starts at 0 (initial state). */
    private int state = DiscoveryStateMachine.INITIAL_STATE;

    /**
     * Change to the next state.
     */
    void nextState()
    {
        // States are plain ints with no upper bound. A subclass must number its states in the
        // order nextState steps through them.
        this.state++;
    }

    /**
     * Sets the state of the state machine.
     * 
     * @param aState
     *            The state to set the state machine.
     */
    void setState(final int aState)
    {
        // No range check is made, so any int is accepted as the state.
        this.state = aState;
    }

    /**
     * @return int the state of the state machine.
     */
    int getState()
    {
        return this.state;
    }

}
