/*
 * Groups seven single hardware and software records with five arrays of port, disk and bus-device
 * records into one value, which systemInfoHelper marshals field by field. Both constructors only
 * store references; they check no field and copy nothing.
 */
package com.telromex.cma5000.ont.ut.framework;

public final class systemInfo implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * Every field starts null. systemInfoHelper.write hands each field to a sub-helper, and a null
   * sysBIOS, for example, makes it throw NullPointerException after sysOS has already gone into
   * the stream.
   */
  public com.telromex.cma5000.ont.ut.framework.systemOS sysOS = null;
  public com.telromex.cma5000.ont.ut.framework.systemBIOS sysBIOS = null;
  public com.telromex.cma5000.ont.ut.framework.systemMemory sysMemory = null;
  public com.telromex.cma5000.ont.ut.framework.systemProcessor sysProcessor = null;
  public com.telromex.cma5000.ont.ut.framework.systemVideoController sysVideoController = null;
  public com.telromex.cma5000.ont.ut.framework.systemKeyboard sysKeyboard = null;
  public com.telromex.cma5000.ont.ut.framework.systemMouse sysMouse = null;
  /**
   * The five array fields correspond to the Unbounded...Seq aliases in systemInfoHelper's
   * TypeCode, so their lengths have no upper bound.
   */
  public com.telromex.cma5000.ont.ut.framework.systemParallelPort sysParallelPort[] = null;
  public com.telromex.cma5000.ont.ut.framework.systemSerialPort sysSerialPort[] = null;
  public com.telromex.cma5000.ont.ut.framework.systemLogicalDisk sysLogicalDisk[] = null;
  public com.telromex.cma5000.ont.ut.framework.systemUSBBusDev sysUSBBusDev[] = null;
  public com.telromex.cma5000.ont.ut.framework.systemPCMCIABusDev sysPCMCIABusDev[] = null;

  public systemInfo ()
  {
  } // ctor

  /**
   * Arguments are stored in the same order as the TypeCode members. The arrays are kept by
   * reference, so later changes the caller makes to them show through.
   */
  public systemInfo (com.telromex.cma5000.ont.ut.framework.systemOS _sysOS, com.telromex.cma5000.ont.ut.framework.systemBIOS _sysBIOS, com.telromex.cma5000.ont.ut.framework.systemMemory _sysMemory, com.telromex.cma5000.ont.ut.framework.systemProcessor _sysProcessor, com.telromex.cma5000.ont.ut.framework.systemVideoController _sysVideoController, com.telromex.cma5000.ont.ut.framework.systemKeyboard _sysKeyboard, com.telromex.cma5000.ont.ut.framework.systemMouse _sysMouse, com.telromex.cma5000.ont.ut.framework.systemParallelPort[] _sysParallelPort, com.telromex.cma5000.ont.ut.framework.systemSerialPort[] _sysSerialPort, com.telromex.cma5000.ont.ut.framework.systemLogicalDisk[] _sysLogicalDisk, com.telromex.cma5000.ont.ut.framework.systemUSBBusDev[] _sysUSBBusDev, com.telromex.cma5000.ont.ut.framework.systemPCMCIABusDev[] _sysPCMCIABusDev)
  {
    sysOS = _sysOS;
    sysBIOS = _sysBIOS;
    sysMemory = _sysMemory;
    sysProcessor = _sysProcessor;
    sysVideoController = _sysVideoController;
    sysKeyboard = _sysKeyboard;
    sysMouse = _sysMouse;
    sysParallelPort = _sysParallelPort;
    sysSerialPort = _sysSerialPort;
    sysLogicalDisk = _sysLogicalDisk;
    sysUSBBusDev = _sysUSBBusDev;
    sysPCMCIABusDev = _sysPCMCIABusDev;
  } // ctor

} // class systemInfo
