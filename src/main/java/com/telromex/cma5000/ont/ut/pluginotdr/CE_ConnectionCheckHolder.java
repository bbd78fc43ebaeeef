/*
 * Mutable box letting a CORBA operation return a CE_ConnectionCheck through an out or inout
 * parameter, with marshalling done by CE_ConnectionCheckHelper.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class CE_ConnectionCheckHolder
  implements Streamable
{
  /**
   * Must be set before _write, since the helper dereferences it.
   */
  public CE_ConnectionCheck value = null;
  
  public CE_ConnectionCheckHolder() {}
  
  public CE_ConnectionCheckHolder(CE_ConnectionCheck initial) {
    value = initial;
  }
  
  public TypeCode _type() {
    return CE_ConnectionCheckHelper.type();
  }
  
  public void _read(InputStream in) {
    value = CE_ConnectionCheckHelper.read(in);
  }
  
  public void _write(OutputStream out) {
    CE_ConnectionCheckHelper.write(out, value);
  }
}
