/*
 * Plain data holder whose public fields are read and written field by field, in declaration order,
 * by MainBoardDataHelper, and which MainBoardDataHolder wraps when the struct is passed as an
 * in/out value. The fields are a set of boolean flags, a CE_PLATFORM value, an int date, several
 * strings and four int readings. Nothing is validated or copied, so callers and the helper share
 * the same instance.
 */
package com.telromex.cma5000.ont.ut.framework;

import org.omg.CORBA.portable.IDLEntity;

public final class MainBoardData implements IDLEntity {
	public boolean bJack;
	public com.telromex.cma5000.ont.ut.framework.CE_PLATFORM ePlatform;
	public boolean bWindowsOption;
	public boolean bOTPOption;
	public boolean bNetConfigOption;
	public String oem;
	public int date;
	public String partNumber;
	public String serialNumber;
	public String hostName;
	public String networkName;
	public String macAddress;
	public String ipAddress;
	public String netmask;
	public String gateway;
	public boolean dchpEnabled;
	public int mAmps3_3Volts;
	public int mAmps5_0Volts;
	public int mAmpsPlus12Volts;
	public int mAmpsNeg12Volts;

	/**
	 * Sets every String field to "" so that a fresh instance has no null strings. The booleans
	 * stay false, the ints stay 0 and ePlatform stays null until they are assigned.
	 */
	public MainBoardData() {
		oem = "";
		partNumber = "";
		serialNumber = "";
		hostName = "";
		networkName = "";
		macAddress = "";
		ipAddress = "";
		netmask = "";
		gateway = "";
	}

	/**
	 * Stores each argument exactly as given. Null strings or a null ePlatform are accepted here
	 * and passed on unchanged to whatever later writes the struct.
	 */
	public MainBoardData(boolean bJack, CE_PLATFORM ePlatform, boolean bWindowsOption, boolean bOTPOption, boolean bNetConfigOption, String oem, int date, String partNumber, String serialNumber, String hostName, String networkName, String macAddress, String ipAddress, String netmask, String gateway, boolean dchpEnabled,
	int mAmps3_3Volts, int mAmps5_0Volts, int mAmpsPlus12Volts, int mAmpsNeg12Volts) {
		this.bJack = bJack;
		this.ePlatform = ePlatform;
		this.bWindowsOption = bWindowsOption;
		this.bOTPOption = bOTPOption;
		this.bNetConfigOption = bNetConfigOption;
		this.oem = oem;
		this.date = date;
		this.partNumber = partNumber;
		this.serialNumber = serialNumber;
		this.hostName = hostName;
		this.networkName = networkName;
		this.macAddress = macAddress;
		this.ipAddress = ipAddress;
		this.netmask = netmask;
		this.gateway = gateway;
		this.dchpEnabled = dchpEnabled;
		this.mAmps3_3Volts = mAmps3_3Volts;
		this.mAmps5_0Volts = mAmps5_0Volts;
		this.mAmpsPlus12Volts = mAmpsPlus12Volts;
		this.mAmpsNeg12Volts = mAmpsNeg12Volts;
	}
}
