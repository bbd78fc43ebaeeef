/*
 * Streamable wrapper that lets a CORBA call hand back a CE_PONMode through an out or inout
 * parameter, with encoding done by CE_PONModeHelper.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class CE_PONModeHolder
  implements Streamable
{
  /**
   * Null until assigned; _write dereferences it, so it must be set first.
   */
  public CE_PONMode value = null;
  
  public CE_PONModeHolder() {}
  
  public CE_PONModeHolder(CE_PONMode initial) {
    value = initial;
  }
  
  public TypeCode _type() {
    return CE_PONModeHelper.type();
  }
  
  public void _read(InputStream in) {
    value = CE_PONModeHelper.read(in);
  }
  
  public void _write(OutputStream out) {
    CE_PONModeHelper.write(out, value);
  }
}
