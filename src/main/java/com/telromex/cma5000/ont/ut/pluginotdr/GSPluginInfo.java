/*
 * Struct of four descriptive strings, an int array of wavelengths and a CE_ModuleType. The strings
 * start as empty strings, while wavelengths and moduleType start null until they are assigned.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

public final class GSPluginInfo implements org.omg.CORBA.portable.IDLEntity
{
  public GSPluginInfo() {}
  public String model = "";
  public String sn = "";
  public String calibrationDate = "";
  public String partNoAndRev = "";
  public int[] wavelengths;
  public CE_ModuleType moduleType;

  public GSPluginInfo(String _model, String _sn, String _calibrationDate, String _partNoAndRev, int[] _wavelengths, CE_ModuleType _moduleType)
  {
    model = _model;
    sn = _sn;
    calibrationDate = _calibrationDate;
    partNoAndRev = _partNoAndRev;
    wavelengths = _wavelengths;
    moduleType = _moduleType;
  }
}
