/*
 * Holds plug-in identity text taken from a GSPluginInfo and formats it for display and for remote
 * emulation queries. Fields start as empty strings so the getters work before setPluginInfo.
 * setPluginInfo maps the module type code and builds two wavelength lists with different
 * separators. Display getters add resource strings to the values, while the Scpi getters return
 * the raw values.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

/**
 * This type encapsulates <code>PlugIn</code> information.
 */
class OTDRPluginInfo
{
  private String modelNumber;
  private String serialNumber;
  private String calibrationDate;
  private String partNoAndRev;
  private String bayWavelengths;
  private String availWavelengths;
  private String moduleType;

  OTDRPluginInfo()
  {
    modelNumber = "";
    serialNumber = "";
    calibrationDate = "";
    partNoAndRev = "";
    bayWavelengths = "";
    availWavelengths = "";
    moduleType = "";
  }

  void setPluginInfo(GSPluginInfo pi)
  {
    modelNumber = pi.model;
    serialNumber = pi.sn;
    calibrationDate = pi.calibrationDate;
    partNoAndRev = pi.partNoAndRev;

    // Code 0 maps to multimode and code 2 to quad. Every other code, including 1, falls to the
    // default single-mode text, because where default sits in the switch does not affect matching.
    switch(pi.moduleType.value())
    {
      case 0:
        moduleType = otdr.MultiModeModule;
        break;

      default:
        moduleType = otdr.SingleModeModule;
        break;

      case 2:
        moduleType = otdr.QuadModule;
        break;
    }

    // Index 0 is read unconditionally, so pi.wavelengths must hold at least one entry.
    bayWavelengths = new StringBuffer().append("").append(pi.wavelengths[0]).toString();
    availWavelengths = new StringBuffer().append("").append(pi.wavelengths[0]).toString();

    // For wavelengths {1310, 1550}, bayWavelengths becomes "1310/1550" and availWavelengths
    // becomes "1310 1550".
    for (int i=1;i<pi.wavelengths.length;i++)
    {
      // string returned for display

      bayWavelengths = new StringBuffer().append(bayWavelengths).append("/").append(pi.wavelengths[i]).toString();

      // string returned for remote Emulation

      availWavelengths = new StringBuffer().append(availWavelengths).append(" ").append(pi.wavelengths[i]).toString();
    }

    // format for description field content

    bayWavelengths = new StringBuffer().append(bayWavelengths).append(Res.getStringResource("B2")).toString();
  }

  //
  // description gets

  String getDesc1() {
    // Each call builds a new string from the resource prefix and the model number; before
    // setPluginInfo the model part is empty.
    return new StringBuffer().append(Res.getStringResource("B")).append(modelNumber).toString();
  }

  String getDesc2() {
    return new StringBuffer().append(Res.getStringResource("B1")).append(serialNumber).toString();
  }

  String getDesc3() {
    return bayWavelengths;
  }

  String getDesc4() {
    return moduleType;
  }

  //
  // utility gets

  String getCalibrationDate() {
    return new StringBuffer().append(Res.getStringResource("B4")).append(calibrationDate).toString();
  }

  String getPartNoAndRev() {
    return new StringBuffer().append(Res.getStringResource("B5")).append(partNoAndRev).toString();
  }

  //
  // remote emulation gets

  String getModelNumberScpi() {
    return modelNumber;
  }

  String getSerialNumberScpi() {
    return serialNumber;
  }

  /**
   * Returns the space-separated list, unlike getDesc3, whose text is slash-separated and ends with
   * a resource suffix.
   */
  String getAvailWavelengths() {
    return availWavelengths;
  }
}
