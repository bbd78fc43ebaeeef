/*
 * Wraps one systemParallelPort in a mutable Streamable so it can serve as an out or inout
 * argument. _read, _write and _type each delegate to systemParallelPortHelper.
 */
package com.telromex.cma5000.ont.ut.framework;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class systemParallelPortHolder implements Streamable {

  /**
   * Stays null until the one-argument constructor or _read sets it. Calling _write while it is
   * null fails in the Helper.
   */
  public systemParallelPort value;

  public systemParallelPortHolder() {}

  public systemParallelPortHolder(
      systemParallelPort initialValue) {
    value = initialValue;
  }

  public void _read(InputStream i) {
    value = systemParallelPortHelper.read(i);
  }

  public void _write(OutputStream o) {
    systemParallelPortHelper.write(o, value);
  }

  public TypeCode _type() {
    return systemParallelPortHelper.type();
  }

}
