/*
 * Struct of four shorts, iPhysX1 to iPhysY2, and four doubles, dLogX1 to dLogY2.
 * GSRendererSettingsHelper carries them over CORBA in declaration order, shorts first.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

public final class GSRendererSettings implements org.omg.CORBA.portable.IDLEntity
{
  public GSRendererSettings() {}
  public short iPhysX1;
  public short iPhysY1;
  public short iPhysX2;
  public short iPhysY2;
  public double dLogX1;
  public double dLogY1;
  public double dLogX2;
  public double dLogY2;

  public GSRendererSettings(short _iPhysX1, short _iPhysY1, short _iPhysX2, short _iPhysY2, double _dLogX1, double _dLogY1, double _dLogX2, double _dLogY2)
  {
    iPhysX1 = _iPhysX1;
    iPhysY1 = _iPhysY1;
    iPhysX2 = _iPhysX2;
    iPhysY2 = _iPhysY2;
    dLogX1 = _dLogX1;
    dLogY1 = _dLogY1;
    dLogX2 = _dLogX2;
    dLogY2 = _dLogY2;
  }
}
