/*
 * IDL enumeration with two connection-check settings, None = 0 and Normal = 1. Each value is a
 * singleton, from_int turns a received integer into that singleton, and readResolve keeps
 * serialized copies canonical.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

import java.io.ObjectStreamException;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

public final class CE_ConnectionCheck
  implements IDLEntity
{
  /**
   * Holds the ordinal given to the constructor and never changes after construction.
   */
  private int value = -1;
  public static final int _ConnectionCheck_None = 0;
  public static final CE_ConnectionCheck ConnectionCheck_None = new CE_ConnectionCheck(_ConnectionCheck_None);
  public static final int _ConnectionCheck_Normal = 1;
  public static final CE_ConnectionCheck ConnectionCheck_Normal = new CE_ConnectionCheck(_ConnectionCheck_Normal);
  
  public int value() { return value; }
  
  /**
   * Any argument other than 0 or 1 throws BAD_PARAM, so callers decoding untrusted integers must
   * expect that exception.
   */
  public static CE_ConnectionCheck from_int(int value) {
    switch (value) {
    case 0: 
      return ConnectionCheck_None;
    case 1: 
      return ConnectionCheck_Normal;
    }
    throw new BAD_PARAM();
  }
  
  protected CE_ConnectionCheck(int value) {
    this.value = value;
  }
  
  Object readResolve() throws ObjectStreamException { return from_int(value()); }
}
