/*
 * Carries two byte arrays, version and date, as a CORBA IDL entity with public, unchecked fields.
 */
package com.telromex.cma5000.ont.ut.framework;

import org.omg.CORBA.portable.IDLEntity;

public final class systemBIOS implements IDLEntity{
  public byte[] version;
  public byte[] date;
  public systemBIOS () { }
  /**
   * Keeps the caller's arrays themselves, not copies.
   */
  public systemBIOS (byte[] _version, byte[] _date) {
    version = _version;
    date = _date;
  }
}
