package com.telromex.cma5000.ont.ut.instrumentotdrPON;

import com.telromex.cma5000.ont.ut.instrumentotdrBase.UserSaveParams;

/**
 * Save parameters that also carry the cable ID.
 */
class OTPSaveParams extends UserSaveParams {
    String cableID;

    OTPSaveParams(String cableID)
    {
        // Stored as given. The inherited save parameters are left to UserSaveParams.
        this.cableID = cableID;
    }
}
