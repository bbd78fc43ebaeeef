/*
 * Event carrying a short type code and a flag that says whether parameter selection is manual.
 * Only PARAMETER_SELECTION (0) is defined here. The manual flag starts false and changes only
 * through its setter.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrPON;

import com.telromex.cma5000.ont.ut.framework.OTPTestPlanEvent;

class PONTestPlanEvent extends OTPTestPlanEvent {
    static final short PARAMETER_SELECTION = 0;
    private short type;
    private boolean parameterSelectionManual = false;

    PONTestPlanEvent(Object src, short type) {
        super(src);
        this.type = type;
    }

    short getType() {
        return type;
    }

    boolean isParameterSelectionManual() {
        return parameterSelectionManual;
    }

    void setParameterSelectionManual(boolean isManual) {
        parameterSelectionManual = isManual;
    }
}
