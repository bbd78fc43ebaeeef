/*
 * Holds one systemSerialPort as a Streamable for out and inout arguments, forwarding _read, _write
 * and _type to systemSerialPortHelper.
 */
package com.telromex.cma5000.ont.ut.framework;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class systemSerialPortHolder implements Streamable {

  /**
   * Left null by the no-argument constructor. _write must not be called until it is set, or the
   * Helper throws.
   */
  public systemSerialPort value;

  public systemSerialPortHolder() {}

  public systemSerialPortHolder(
      systemSerialPort initialValue) {
    value = initialValue;
  }

  public void _read(InputStream i) {
    value = systemSerialPortHelper.read(i);
  }

  public void _write(OutputStream o) {
    systemSerialPortHelper.write(o, value);
  }

  public TypeCode _type() {
    return systemSerialPortHelper.type();
  }

}
