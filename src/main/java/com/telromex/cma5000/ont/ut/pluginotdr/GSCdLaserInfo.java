/*
 * Plain data carrier of three integers, streamed by GSCdLaserInfoHelper in declaration order.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

public final class GSCdLaserInfo implements org.omg.CORBA.portable.IDLEntity
{
	public int wavelength;
	public int temperature;
	public int refIndex;
	public GSCdLaserInfo()
	{
	}
	public GSCdLaserInfo(int wavelength, int temperature, int refIndex)
	{
		this.wavelength = wavelength;
		this.temperature = temperature;
		this.refIndex = refIndex;
	}
}
