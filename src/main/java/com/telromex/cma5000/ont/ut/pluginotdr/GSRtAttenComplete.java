/*
 * Struct pairing a CE_Attenuate mode with an int flags field.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

public final class GSRtAttenComplete implements org.omg.CORBA.portable.IDLEntity
{
  public GSRtAttenComplete() {}
  public CE_Attenuate mode;
  public int flags;

  public GSRtAttenComplete(CE_Attenuate _mode, int _flags)
  {
    mode = _mode;
    flags = _flags;
  }
}
