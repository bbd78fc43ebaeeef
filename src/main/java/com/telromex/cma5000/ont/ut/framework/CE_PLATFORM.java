/*
 * An IDL enum mapping for platform types with six shared instances, each paired with its int code
 * from 0 to 5. from_int returns the shared instance for a code and throws BAD_PARAM for any other
 * value. readResolve replaces a deserialized copy with that same shared instance, so comparisons
 * with == keep working after serialization.
 */
package com.telromex.cma5000.ont.ut.framework;

import java.io.ObjectStreamException;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

public final class CE_PLATFORM implements IDLEntity
{
  /**
   * The -1 default is always overwritten by the constructor.
   */
  private        int __value = -1;
  public         int value() { return __value; } 
  public  static final int _PLATFORM_UNKNOWN = 0;
  public  static final CE_PLATFORM PLATFORM_UNKNOWN = new CE_PLATFORM(_PLATFORM_UNKNOWN);

  public  static final int _PLATFORM_CMA4500 = 1;
  public  static final CE_PLATFORM PLATFORM_CMA4500 = new CE_PLATFORM(_PLATFORM_CMA4500);

  public  static final int _PLATFORM_CMA5000 = 2;
  public  static final CE_PLATFORM PLATFORM_CMA5000 = new CE_PLATFORM(_PLATFORM_CMA5000);

  public  static final int _PLATFORM_CMA5000A = 3;
  public  static final CE_PLATFORM PLATFORM_CMA5000A = new CE_PLATFORM(_PLATFORM_CMA5000A);

  public  static final int _PLATFORM_MW90010A = 4;
  public  static final CE_PLATFORM PLATFORM_MW90010A = new CE_PLATFORM(_PLATFORM_MW90010A);

  public  static final int _PLATFORM_CABLE_MONITOR = 5;
  public  static final CE_PLATFORM PLATFORM_CABLE_MONITOR = new CE_PLATFORM(_PLATFORM_CABLE_MONITOR);


 
  public  static CE_PLATFORM from_int(int value) {
    switch (value) {
      case _PLATFORM_UNKNOWN: return PLATFORM_UNKNOWN;
      case _PLATFORM_CMA4500: return PLATFORM_CMA4500;
      case _PLATFORM_CMA5000: return PLATFORM_CMA5000;
      case _PLATFORM_CMA5000A: return PLATFORM_CMA5000A;
      case _PLATFORM_MW90010A: return PLATFORM_MW90010A;
      case _PLATFORM_CABLE_MONITOR: return PLATFORM_CABLE_MONITOR;
      default:        throw new BAD_PARAM();
    }
  }
  protected CE_PLATFORM(int value) {
    __value = value;
  }
  Object readResolve() throws ObjectStreamException {
    return from_int(value());
  }
}
