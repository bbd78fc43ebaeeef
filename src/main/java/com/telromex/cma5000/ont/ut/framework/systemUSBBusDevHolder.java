/*
 * Streamable wrapper holding one systemUSBBusDev for out and inout parameters, with each method
 * forwarding to systemUSBBusDevHelper.
 */
package com.telromex.cma5000.ont.ut.framework;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class systemUSBBusDevHolder implements Streamable {

  /**
   * Null until it is assigned or read. _write with a null value throws from the Helper.
   */
  public systemUSBBusDev value;

  public systemUSBBusDevHolder() {}

  public systemUSBBusDevHolder(
      systemUSBBusDev initialValue) {
    value = initialValue;
  }

  public void _read(InputStream i) {
    value = systemUSBBusDevHelper.read(i);
  }

  public void _write(OutputStream o) {
    systemUSBBusDevHelper.write(o, value);
  }

  public TypeCode _type() {
    return systemUSBBusDevHelper.type();
  }

}
