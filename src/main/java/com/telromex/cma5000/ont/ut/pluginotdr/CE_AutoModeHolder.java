/*
 * CORBA holder for passing a CE_AutoMode as an out or inout argument; all streaming goes through
 * CE_AutoModeHelper.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class CE_AutoModeHolder
  implements Streamable
{
  /**
   * Null by default; writing a null value throws NullPointerException inside the helper.
   */
  public CE_AutoMode value = null;
  
  public CE_AutoModeHolder() {}
  
  public CE_AutoModeHolder(CE_AutoMode initial) {
    value = initial;
  }
  
  public TypeCode _type() {
    return CE_AutoModeHelper.type();
  }
  
  public void _read(InputStream in) {
    value = CE_AutoModeHelper.read(in);
  }
  
  public void _write(OutputStream out) {
    CE_AutoModeHelper.write(out, value);
  }
}
