/*
 * Out and inout parameter holder for CE_ModuleType in CORBA operations; reading, writing and type
 * lookup all defer to CE_ModuleTypeHelper.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class CE_ModuleTypeHolder
  implements Streamable
{
  /**
   * Default null; it must be non-null before _write.
   */
  public CE_ModuleType value = null;
  
  public CE_ModuleTypeHolder() {}
  
  public CE_ModuleTypeHolder(CE_ModuleType initial) {
    value = initial;
  }
  
  public TypeCode _type() {
    return CE_ModuleTypeHelper.type();
  }
  
  public void _read(InputStream in) {
    value = CE_ModuleTypeHelper.read(in);
  }
  
  public void _write(OutputStream out) {
    CE_ModuleTypeHelper.write(out, value);
  }
}
