/*
 * Struct of two floats and a short table index, sent over CORBA by GSRangeResoHelper.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

public final class GSRangeReso implements org.omg.CORBA.portable.IDLEntity
{
  public GSRangeReso() {}
  public float range;
  public float reso;
  public short resoTableIndex;

  public GSRangeReso(float _range, float _reso, short _resoTableIndex)
  {
    range = _range;
    reso = _reso;
    resoTableIndex = _resoTableIndex;
  }
}
