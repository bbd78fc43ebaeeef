/*
 * Two-valued IDL enumeration, None = 0 and End = 1, with one shared instance per value. from_int
 * and readResolve make sure that decoding and deserialization both return those instances, so ==
 * comparison works.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

import java.io.ObjectStreamException;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

public final class CE_AutoMode
  implements IDLEntity
{
  private int value = -1;
  public static final int _AutoMode_None = 0;
  public static final CE_AutoMode AutoMode_None = new CE_AutoMode(_AutoMode_None);
  public static final int _AutoMode_End = 1;
  public static final CE_AutoMode AutoMode_End = new CE_AutoMode(_AutoMode_End);
  
  public int value() { return value; }
  
  /**
   * Only 0 and 1 are accepted; for example, 2 or -1 throws CORBA BAD_PARAM.
   */
  public static CE_AutoMode from_int(int value) {
    switch (value) {
    case 0: 
      return AutoMode_None;
    case 1: 
      return AutoMode_End;
    }
    throw new BAD_PARAM();
  }
  
  protected CE_AutoMode(int value) {
    this.value = value;
  }
  
  /**
   * Returns the canonical constant in place of the freshly deserialized object.
   */
  Object readResolve() throws ObjectStreamException { return from_int(value()); }
}
