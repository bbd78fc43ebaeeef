package com.telromex.cma5000.ont.ut.framework;

import org.omg.CORBA.portable.IDLEntity;

/** 
 * CORBA structure describing the power supply.
 *
 */

public final class PowerSupplyData implements IDLEntity
{
	/** The manufacturing part number for the power supply */
	public String partNumber = "";
	/** The manufacturing serial number for the power supply */
	public String serialNumber = "";
	/** The number of watts available */
	public int watts = 0;
	/** The number of milliamps available at 3.3 volts */
	public int mAmps3_3Volts = 0;
	/** The number of milliamps available at 5.0 volts */
	public int mAmps5_0Volts = 0;
	/** The number of milliamps available at 12 volts */
	public int mAmpsPlus12Volts = 0;
	/** The number of milliamps available at -12 volts */
	public int mAmpsNeg12Volts = 0;
	
	/**
	 * Leaves empty strings and zeros; PowerSupplyDataHelper.read() fills this in.
	 */
	public PowerSupplyData ()
	{
	} // ctor

	public PowerSupplyData (String partNumber, String serialNumber, int watts, int mAmps3_3Volts, int mAmps5_0Volts,
		int mAmpsPlus12Volts, int mAmpsNeg12Volts)
	{
		this.partNumber = partNumber;
		this.serialNumber = serialNumber;
		this.watts = watts;
		this.mAmps3_3Volts = mAmps3_3Volts;
		this.mAmps5_0Volts = mAmps5_0Volts;
		this.mAmpsPlus12Volts = mAmpsPlus12Volts;
		this.mAmpsNeg12Volts = mAmpsNeg12Volts;
	} // ctor
}
