/*
 * Holder type for CE_GainState out and inout parameters in CORBA calls, with each Streamable
 * method forwarding to CE_GainStateHelper.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class CE_GainStateHolder
  implements Streamable
{
  /**
   * Null until assigned or read; _write with null fails when the helper calls value().
   */
  public CE_GainState value = null;
  
  public CE_GainStateHolder() {}
  
  public CE_GainStateHolder(CE_GainState initial) {
    value = initial;
  }
  
  public TypeCode _type() {
    return CE_GainStateHelper.type();
  }
  
  public void _read(InputStream in) {
    value = CE_GainStateHelper.read(in);
  }
  
  public void _write(OutputStream out) {
    CE_GainStateHelper.write(out, value);
  }
}
