package com.telromex.cma5000.ont.ut.pluginstf;

/**
 * One wavelength of the smart test fiber module: WLG the wavelength (nm), OLG the fiber length, ATN the
 * attenuation, IOR, BSC and CRF the connector reflectance. WLG is a 32-bit integer, the others doubles, sent
 * in this order.
 */
public final class wlData implements org.omg.CORBA.portable.IDLEntity
{
	public int WLG = 0;
	public double OLG = 0.0;
	public double ATN = 0.0;
	public double IOR = 0.0;
	public double BSC = 0.0;
	public double CRF = 0.0;

	public wlData()
	{
	}

	public wlData(int WLG, double OLG, double ATN, double IOR, double BSC, double CRF)
	{
		this.WLG = WLG;
		this.OLG = OLG;
		this.ATN = ATN;
		this.IOR = IOR;
		this.BSC = BSC;
		this.CRF = CRF;
	}
}
