/*
 * Carries calculated loss results in wire form: the loss as a raw byte sequence, plus six doubles
 * for the A and B cursor values and their left and right offsets.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

import org.omg.CORBA.portable.IDLEntity;

public final class GSCalcLossData implements IDLEntity
{
  /**
   * The loss text stays as bytes here. CalcLossData turns it into a String with
   * WideChar.byteSeqToString.
   */
  public byte[] loss;
  public double dACursorDB;
  public double dLSALftLftOffDB;
  public double dLSALftRgtOffDB;
  public double dBCursorDB;
  public double dLSARgtLftOffDB;
  public double dLSARgtRgtOffDB;

  public GSCalcLossData()
  {
  }

  public GSCalcLossData(byte[] loss, double dACursorDB, double dLSALftLftOffDB, double dLSALftRgtOffDB, double dBCursorDB, double dLSARgtLftOffDB, double dLSARgtRgtOffDB)
  {
    this.loss = loss;
    this.dACursorDB = dACursorDB;
    this.dLSALftLftOffDB = dLSALftLftOffDB;
    this.dLSALftRgtOffDB = dLSALftRgtOffDB;
    this.dBCursorDB = dBCursorDB;
    this.dLSARgtLftOffDB = dLSARgtLftOffDB;
    this.dLSARgtRgtOffDB = dLSARgtRgtOffDB;
  }
}
