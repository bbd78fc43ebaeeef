/*
 * Plain value class for one battery's state across CORBA: four status flags plus voltage and
 * percent-full integers. BatteryDataHelper marshals it field by field and BatteryDataHolder wraps
 * one instance.
 */
package com.telromex.cma5000.ont.ut.framework;

/*
 * IDL:com/telromex/cma5000/ont/ut/framework/BatteryData:1.0
 */
public final class BatteryData implements org.omg.CORBA.portable.IDLEntity
{
	public boolean bPresent;
	public boolean bFault;
	public boolean bDischarge;
	public boolean bCheckBattery;
	public int voltage;
	public int percentFull;
	/**
	 * Leaves every flag false and both numbers zero; BatteryDataHelper.read relies on this and
	 * then fills each field from the stream.
	 */
	public BatteryData()
	{
	}
	public BatteryData(boolean bPresent, boolean bFault, boolean bDischarge, boolean bCheckBattery, int voltage, int percentFull)
	{
		this.bPresent = bPresent;
		this.bFault = bFault;
		this.bDischarge = bDischarge;
		this.bCheckBattery = bCheckBattery;
		this.voltage = voltage;
		this.percentFull = percentFull;
	}
}
