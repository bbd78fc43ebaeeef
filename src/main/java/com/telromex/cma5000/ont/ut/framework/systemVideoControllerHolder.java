/*
 * Mutable Streamable carrying one systemVideoController for out and inout arguments. _read, _write
 * and _type all forward to systemVideoControllerHelper.
 */
package com.telromex.cma5000.ont.ut.framework;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class systemVideoControllerHolder
    implements Streamable {

  /**
   * Set by the one-argument constructor or by _read, and null otherwise. _write on a null value
   * fails in the Helper.
   */
  public systemVideoController value;

  public systemVideoControllerHolder() {}

  public systemVideoControllerHolder(
      systemVideoController initialValue) {
    value = initialValue;
  }

  public void _read(InputStream i) {
    value = systemVideoControllerHelper.read(i);
  }

  public void _write(OutputStream o) {
    systemVideoControllerHelper.write(o, value);
  }

  public TypeCode _type() {
    return systemVideoControllerHelper.type();
  }

}
