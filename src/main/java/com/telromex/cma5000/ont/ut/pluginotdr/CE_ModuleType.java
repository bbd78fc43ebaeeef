/*
 * IDL enumeration of three module kinds: multi-mode = 0, single-mode = 1 and quad = 2. Each kind
 * is a singleton, from_int translates an integer into the matching singleton, and readResolve
 * returns that singleton after Java deserialization.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

import java.io.ObjectStreamException;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

public final class CE_ModuleType
  implements IDLEntity
{
  private int value = -1;
  public static final int _MULTI_MODE_MODULE = 0;
  public static final CE_ModuleType MULTI_MODE_MODULE = new CE_ModuleType(_MULTI_MODE_MODULE);
  public static final int _SINGLE_MODE_MODULE = 1;
  public static final CE_ModuleType SINGLE_MODE_MODULE = new CE_ModuleType(_SINGLE_MODE_MODULE);
  
  public static final int _QUAD_MODULE = 2;
  public static final CE_ModuleType QUAD_MODULE = new CE_ModuleType(_QUAD_MODULE);
  
  public int value() { return value; }
  
  /**
   * Only 0, 1 and 2 map to a constant; for example, from_int(1) gives SINGLE_MODE_MODULE, and 3
   * throws BAD_PARAM.
   */
  public static CE_ModuleType from_int(int value) {
    switch (value) {
    case 0: 
      return MULTI_MODE_MODULE;
    case 1: 
      return SINGLE_MODE_MODULE;
    case 2: 
      return QUAD_MODULE;
    }
    throw new BAD_PARAM();
  }
  
  protected CE_ModuleType(int value) {
    this.value = value;
  }
  
  /**
   * Ensures that a deserialized module type is the same object as its static constant.
   */
  Object readResolve() throws ObjectStreamException {
    return from_int(value());
  }
}
