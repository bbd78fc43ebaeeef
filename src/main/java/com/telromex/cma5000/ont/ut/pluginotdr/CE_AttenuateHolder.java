/*
 * Streamable holder that carries a CE_Attenuate through CORBA out and inout parameters. The type,
 * read and write operations all delegate to CE_AttenuateHelper.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class CE_AttenuateHolder
  implements Streamable
{
  /**
   * Stays null until it is assigned or _read runs; _write needs it non-null, because the helper
   * calls value() on it.
   */
  public CE_Attenuate value = null;
  
  public CE_AttenuateHolder() {}
  
  public CE_AttenuateHolder(CE_Attenuate initial) {
    value = initial;
  }
  
  public TypeCode _type() {
    return CE_AttenuateHelper.type();
  }
  
  public void _read(InputStream in) {
    value = CE_AttenuateHelper.read(in);
  }
  
  public void _write(OutputStream out) {
    CE_AttenuateHelper.write(out, value);
  }
}
