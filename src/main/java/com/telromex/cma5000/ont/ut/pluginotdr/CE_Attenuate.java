/*
 * Enum-style wrapper for an IDL enumeration of four attenuation modes. Each constant is one shared
 * instance holding its ordinal, 0 to 3, and from_int maps an integer back to that instance. Since
 * only these instances exist, including after deserialization, callers can compare them with == or
 * switch on value().
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

import java.io.ObjectStreamException;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

public final class CE_Attenuate
  implements IDLEntity
{
  /**
   * Replaced by the constructor argument; -1 is only the initializer default.
   */
  private int value = -1;
  public static final int _Attenuate_None = 0;
  public static final CE_Attenuate Attenuate_None = new CE_Attenuate(_Attenuate_None);
  public static final int _Attenuate_At = 1;
  public static final CE_Attenuate Attenuate_At = new CE_Attenuate(_Attenuate_At);
  
  public static final int _Attenuate_From = 2;
  public static final CE_Attenuate Attenuate_From = new CE_Attenuate(_Attenuate_From);
  
  public static final int _Attenuate_Trace = 3;
  public static final CE_Attenuate Attenuate_Trace = new CE_Attenuate(_Attenuate_Trace);
  
  public int value() { return value; }
  
  /**
   * Any integer outside 0..3 throws CORBA BAD_PARAM; for example, from_int(4) fails and
   * from_int(2) returns Attenuate_From.
   */
  public static CE_Attenuate from_int(int value) {
    switch (value) {
    case 0: 
      return Attenuate_None;
    case 1: 
      return Attenuate_At;
    case 2: 
      return Attenuate_From;
    case 3: 
      return Attenuate_Trace;
    }
    throw new BAD_PARAM();
  }
  
  /**
   * Protected, so new ordinals come only from the static constants or a subclass.
   */
  protected CE_Attenuate(int value) {
    this.value = value;
  }
  
  /**
   * Java deserialization swaps the read copy for the shared constant, which keeps identity
   * comparisons valid.
   */
  Object readResolve() throws ObjectStreamException {
    return from_int(value());
  }
}
