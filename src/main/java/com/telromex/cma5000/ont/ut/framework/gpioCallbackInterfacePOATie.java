package com.telromex.cma5000.ont.ut.framework;

/**
 * Servant that forwards every callback to a separate delegate, so the implementation need not
 * extend the POA class.
 */
public class gpioCallbackInterfacePOATie extends gpioCallbackInterfacePOA
{
	//	private member variables
	private gpioCallbackInterfaceOperations _delegate;

	private org.omg.PortableServer.POA _poa;
	public gpioCallbackInterfacePOATie(gpioCallbackInterfaceOperations delegate)
	{
		// The delegate must be set before requests arrive, because each forwarding call
		// dereferences it.
		_delegate = delegate;
	}
	public gpioCallbackInterfacePOATie(gpioCallbackInterfaceOperations delegate, org.omg.PortableServer.POA poa)
	{
		_delegate = delegate;
		_poa = poa;
	}
	public org.omg.PortableServer.POA _default_POA()
	{
		if (_poa != null)
		{
			return _poa;
		}
		return super._default_POA();
	}
	public com.telromex.cma5000.ont.ut.framework.gpioCallbackInterface _this()
	{
		return gpioCallbackInterfaceHelper.narrow(_this_object());
	}
	public com.telromex.cma5000.ont.ut.framework.gpioCallbackInterface _this(org.omg.CORBA.ORB orb)
	{
		return gpioCallbackInterfaceHelper.narrow(_this_object(orb));
	}
	public gpioCallbackInterfaceOperations _delegate()
	{
		return _delegate;
	}
	/**
	 * Replaces the target. Calls made after this go to the new delegate.
	 */
	public void _delegate(gpioCallbackInterfaceOperations delegate)
	{
		_delegate = delegate;
	}
  /**
  * Called when the power state should be set to low
  */
	public void lowPower()
	{
		_delegate.lowPower();
	}
  /**
  * Notification of change in battery state.
  */
	public void batteryStateChange()
	{
		_delegate.batteryStateChange();
	}
  /**
  * boolean bPresent true if the keyboard is present
  */
	public void keyboardStatus (boolean bPresent)
	{
		_delegate.keyboardStatus(bPresent);
	}
  /**
  * Notification of change in external power env.
  */
	public void externalPowerStateChange()
	{
		_delegate.externalPowerStateChange();
	}
  /**
  * Called when the service should prepare for unit power down
  */
	public void powerDown (boolean bPowerKey)
	{
		_delegate.powerDown(bPowerKey);
	}
}
