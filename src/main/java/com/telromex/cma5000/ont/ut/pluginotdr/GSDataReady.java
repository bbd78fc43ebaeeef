/*
 * Plain data carrier of two integer counters and a flag, streamed by GSDataReadyHelper in
 * declaration order.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

public final class GSDataReady implements org.omg.CORBA.portable.IDLEntity
{
	public int averages;
	public int secondsRemaining;
	public boolean renderRequired;
	public GSDataReady()
	{
	}
	public GSDataReady(int averages, int secondsRemaining, boolean renderRequired)
	{
		this.averages = averages;
		this.secondsRemaining = secondsRemaining;
		this.renderRequired = renderRequired;
	}
}
