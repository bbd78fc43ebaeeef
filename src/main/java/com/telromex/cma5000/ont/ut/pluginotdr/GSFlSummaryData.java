/*
 * Plain data carrier for a validity flag, three distance doubles, an end-to-end loss byte array
 * and two range flags. The constructor stores the array reference as given, so changes to it
 * remain visible.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

public final class GSFlSummaryData implements org.omg.CORBA.portable.IDLEntity
{
	public boolean bValid;
	public double faultKM;
	public double faultEndKM;
	public double priorKM;
	public byte endToEndLoss[];
	public boolean outOfRange;
	public boolean outOfDistance;
	public GSFlSummaryData()
	{
	}
	public GSFlSummaryData(boolean bValid, double faultKM, double faultEndKM, double priorKM, byte[] endToEndLoss, boolean outOfRange, boolean outOfDistance)
	{
		this.bValid = bValid;
		this.faultKM = faultKM;
		this.faultEndKM = faultEndKM;
		this.priorKM = priorKM;
		this.endToEndLoss = endToEndLoss;
		this.outOfRange = outOfRange;
		this.outOfDistance = outOfDistance;
	}
}
