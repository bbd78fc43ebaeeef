/*
 * Struct of seven string fields and an array wlen of GSStfmWavelength entries, marshalled by
 * GSStfmDataHelper in declaration order. The strings default to empty, but wlen defaults to null.
 * The all-argument constructor stores the caller's array reference itself.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

public final class GSStfmData implements org.omg.CORBA.portable.IDLEntity
{
  public String fiberType = "";
  public String connectorType = "";
  public String serialNumber = "";
  public String model = "";
  public String partNumber = "";
  public String calibrationDate = "";
  public String id = "";
  public com.telromex.cma5000.ont.ut.pluginotdr.GSStfmWavelength wlen[] = null;

  public GSStfmData ()
  {
  } // ctor

  public GSStfmData (String _fiberType, String _connectorType, String _serialNumber, String _model, String _partNumber, String _calibrationDate, String _id, com.telromex.cma5000.ont.ut.pluginotdr.GSStfmWavelength[] _wlen)
  {
    fiberType = _fiberType;
    connectorType = _connectorType;
    serialNumber = _serialNumber;
    model = _model;
    partNumber = _partNumber;
    calibrationDate = _calibrationDate;
    id = _id;
    wlen = _wlen;
  } // ctor

} // class GSStfmData
