package com.telromex.cma5000.ont.ut.instrumentotdrAMW;

import com.telromex.cma5000.ont.ut.framework.OTPTestPlanEvent;

/**
 * An event fired when the Pulsewidths or other parameter selections are set.
 *
 */
class AMWTestPlanEvent extends OTPTestPlanEvent
{
    /**
     * Values returned by getType to tell listeners which kind of selection changed.
     */
    static final short PARAMETER_SELECTION = 0;
    static final short MULTIPW_SELECTION   = 1;

    private short type;
	/**
	 * Both flags start false and are only changed through the setters, so the sender must set them
	 * before firing.
	 */
	private boolean parameterSelectionManual = false;
	private boolean multiPwSelected = false;


    AMWTestPlanEvent(Object source, short type)
    {
        super(source);
        this.type = type;
    }

    short getType()
    {
        return type;
    }


    //gets whether automatic length selection is enabled and manual selections should be used instead
    boolean isParameterSelectionManual() { return this.parameterSelectionManual; }
  // sets whether automatic length selection is enabled and manual selections should be used instead
   void setParameterSelectionManual( boolean s) { this.parameterSelectionManual = s; }

    // returns true if there is more than one pulsewidth selected
    boolean isMultiPwEnabled() { return multiPwSelected; }
    void setMultiPwEnabled(boolean val) { multiPwSelected = val; }

}
