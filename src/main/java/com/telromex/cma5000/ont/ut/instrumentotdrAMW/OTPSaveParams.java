/*
 * Extends UserSaveParams with a cable ID string set once by the constructor.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrAMW;

import com.telromex.cma5000.ont.ut.instrumentotdrBase.UserSaveParams;

class OTPSaveParams extends UserSaveParams {
  String cableID;
  OTPSaveParams(String cableID) {
    this.cableID = cableID;
  }
}
