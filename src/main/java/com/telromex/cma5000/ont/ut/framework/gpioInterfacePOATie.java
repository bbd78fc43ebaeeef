/*
 * Tie servant that lets any object implementing gpioInterfaceOperations serve gpioInterface
 * requests without subclassing the skeleton. The inherited _invoke calls these overrides, and each
 * one forwards its arguments unchanged to the current delegate and returns its result. An optional
 * POA given at construction replaces the default POA.
 */
package com.telromex.cma5000.ont.ut.framework;

public class gpioInterfacePOATie extends gpioInterfacePOA
{
	//	private member variables
	private gpioInterfaceOperations _delegate;

	/**
	 * Null unless the two-argument constructor supplied it; only _default_POA reads it.
	 */
	private org.omg.PortableServer.POA _poa;
	/**
	 * The delegate must be non-null before requests arrive, since every operation calls it
	 * directly.
	 */
	public gpioInterfacePOATie(gpioInterfaceOperations delegate)
	{
		_delegate = delegate;
	}
	public gpioInterfacePOATie(gpioInterfaceOperations delegate, org.omg.PortableServer.POA poa)
	{
		_delegate = delegate;
		_poa = poa;
	}
	/**
	 * Falls back to the superclass default only when no POA was given.
	 */
	public org.omg.PortableServer.POA _default_POA()
	{
		if (_poa != null)
		{
			return _poa;
		}
		return super._default_POA();
	}
	public com.telromex.cma5000.ont.ut.framework.gpioInterface _this()
	{
		return gpioInterfaceHelper.narrow(_this_object());
	}
	public com.telromex.cma5000.ont.ut.framework.gpioInterface _this(org.omg.CORBA.ORB orb)
	{
		return gpioInterfaceHelper.narrow(_this_object(orb));
	}
	public gpioInterfaceOperations _delegate()
	{
		return _delegate;
	}
	/**
	 * Replaces the target used by every later forwarded call; no other state changes.
	 */
	public void _delegate(gpioInterfaceOperations delegate)
	{
		_delegate = delegate;
	}
	public int getCurrentBrightness()
	{
		return _delegate.getCurrentBrightness();
	}
	public boolean hasJackCdDrive()
	{
		return _delegate.hasJackCdDrive();
	}
	public boolean isJackLocal (String hostname)
	{
		return _delegate.isJackLocal(hostname);
	}
	public String getXilinxRev()
	{
		return _delegate.getXilinxRev();
	}
	public void setBrightness (int value)
	{
		_delegate.setBrightness(value);
	}
	public boolean hasJackFloppyDrive()
	{
		return _delegate.hasJackFloppyDrive();
	}
	public int getCurrentVolume()
	{
		return _delegate.getCurrentVolume();
	}
	public void setIRDA (boolean bFlag)
	{
		_delegate.setIRDA(bFlag);
	}
	public void setPowerOptions (com.telromex.cma5000.ont.ut.framework.PowerOptions options)
	{
		_delegate.setPowerOptions(options);
	}
	/**
	 * The callback reference arrives already narrowed by the skeleton, and the delegate's int
	 * result goes straight back to the caller.
	 */
	public int registerClient (com.telromex.cma5000.ont.ut.framework.gpioCallbackInterface cb)
	{
		return _delegate.registerClient(cb);
	}
	public com.telromex.cma5000.ont.ut.framework.BatteryData[] getBatteryData()
	{
		return _delegate.getBatteryData();
	}
	public void setVolume (int value)
	{
		_delegate.setVolume(value);
	}
	public int[] getBrightnessSettings()
	{
		return _delegate.getBrightnessSettings();
	}
	public int[] getVolumeSettings()
	{
		return _delegate.getVolumeSettings();
	}
	public boolean isIRDA()
	{
		return _delegate.isIRDA();
	}
	public boolean isExternalPower()
	{
		return _delegate.isExternalPower();
	}
	public void enablePowerKey (boolean enable)
	{
		_delegate.enablePowerKey(enable);
	}
	public void closeClient (int clientID)
	{
		_delegate.closeClient(clientID);
	}
	public String getPicRev()
	{
		return _delegate.getPicRev();
	}
}
