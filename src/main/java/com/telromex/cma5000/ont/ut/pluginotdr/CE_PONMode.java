/*
 * IDL enumeration for PON mode, with None = 0, On = 1 and Calibrate = 2. Each mode is a single
 * shared instance, from_int maps an integer back to it, and readResolve applies the same mapping
 * during deserialization so identity checks stay reliable.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

import java.io.ObjectStreamException;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

public final class CE_PONMode
  implements IDLEntity
{
  /**
   * Set once by the constructor to the mode's ordinal.
   */
  private int value = -1;
  public static final int _PON_Mode_None = 0;
  public static final CE_PONMode PON_Mode_None = new CE_PONMode(_PON_Mode_None);
  public static final int _PON_Mode_On = 1;
  public static final CE_PONMode PON_Mode_On = new CE_PONMode(_PON_Mode_On);
  public static final int _PON_Mode_Calibrate = 2;
  public static final CE_PONMode PON_Mode_Calibrate = new CE_PONMode(_PON_Mode_Calibrate);
  
  public int value() { return value; }
  
  /**
   * For example, 2 returns PON_Mode_Calibrate; anything outside 0..2 throws CORBA BAD_PARAM.
   */
  public static CE_PONMode from_int(int value) {
    switch (value) {
    case 0: 
      return PON_Mode_None;
    case 1: 
      return PON_Mode_On;
    case 2: 
      return PON_Mode_Calibrate;
    }
    throw new BAD_PARAM();
  }
  
  protected CE_PONMode(int value) {
    this.value = value;
  }
  
  Object readResolve() throws ObjectStreamException { return from_int(value()); }
}
