/*
 * Mutable Streamable wrapper around one systemProcessor for out and inout parameters. Every method
 * forwards to systemProcessorHelper.
 */
package com.telromex.cma5000.ont.ut.framework;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class systemProcessorHolder implements Streamable {

  /**
   * Null unless given to the constructor or filled by _read. _write on null fails inside the
   * Helper.
   */
  public systemProcessor value;

  public systemProcessorHolder() {}

  public systemProcessorHolder(
      systemProcessor initialValue) {
    value = initialValue;
  }

  public void _read(InputStream i) {
    value = systemProcessorHelper.read(i);
  }

  public void _write(OutputStream o) {
    systemProcessorHelper.write(o, value);
  }

  public TypeCode _type() {
    return systemProcessorHelper.type();
  }

}
