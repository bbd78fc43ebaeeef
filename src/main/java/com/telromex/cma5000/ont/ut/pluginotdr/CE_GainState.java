/*
 * Five-level IDL enumeration of gain states, ordered LO = 0, then M1, M2, M3, and HI = 4. Each
 * level is one shared instance that exposes its ordinal through value(). from_int is the only
 * lookup from an integer, and readResolve routes deserialization through it so no duplicate
 * instances appear.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

import java.io.ObjectStreamException;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

public final class CE_GainState
  implements IDLEntity
{
  /**
   * Ordinal assigned by the constructor; the -1 initializer is always overwritten.
   */
  private int value = -1;
  public static final int _GainState_LO = 0;
  public static final CE_GainState GainState_LO = new CE_GainState(_GainState_LO);
  public static final int _GainState_M1 = 1;
  public static final CE_GainState GainState_M1 = new CE_GainState(_GainState_M1);
  
  public static final int _GainState_M2 = 2;
  public static final CE_GainState GainState_M2 = new CE_GainState(_GainState_M2);
  
  public static final int _GainState_M3 = 3;
  public static final CE_GainState GainState_M3 = new CE_GainState(_GainState_M3);
  
  public static final int _GainState_HI = 4;
  public static final CE_GainState GainState_HI = new CE_GainState(_GainState_HI);
  
  public int value() { return value; }
  
  /**
   * Accepts 0 through 4; for example, 3 yields GainState_M3, while 5 or a negative value throws
   * CORBA BAD_PARAM.
   */
  public static CE_GainState from_int(int value) {
    switch (value) {
    case 0: 
      return GainState_LO;
    case 1: 
      return GainState_M1;
    case 2: 
      return GainState_M2;
    case 3: 
      return GainState_M3;
    case 4: 
      return GainState_HI;
    }
    throw new BAD_PARAM();
  }
  
  /**
   * Protected, so the five constants are normally the only instances.
   */
  protected CE_GainState(int value) {
    this.value = value;
  }
  
  /**
   * Returns the shared constant for the deserialized ordinal, preserving == equality across
   * serialization.
   */
  Object readResolve() throws ObjectStreamException {
    return from_int(value());
  }
}
