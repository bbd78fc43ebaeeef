/*
 * Lets a plain pluginCallbackInterfaceOperations object serve callback requests by extending the
 * POA base and forwarding ping to a held delegate, optionally tied to a given POA.
 */
package com.telromex.cma5000.ont.ut.framework;

import org.omg.PortableServer.POA;

public class pluginCallbackInterfacePOATie extends pluginCallbackInterfacePOA
{
	private pluginCallbackInterfaceOperations _delegate;
	
	private POA _poa;
	public pluginCallbackInterfacePOATie(final pluginCallbackInterfaceOperations delegate)
	{
		_delegate = delegate;
	}
	
	public pluginCallbackInterfacePOATie(final pluginCallbackInterfaceOperations delegate, final POA poa)
	{
		_delegate = delegate;
		_poa = poa;
	}
	
	/**
	 * Returns the POA from the two-argument constructor, or the superclass's default when none was
	 * given.
	 */
	public POA _default_POA()
	{
		if (_poa != null)
		{
			return _poa;
		}
		return super._default_POA();
	}
	public pluginCallbackInterface _this()
	{
		return pluginCallbackInterfaceHelper.narrow(_this_object());
	}
	
	public pluginCallbackInterface _this(org.omg.CORBA.ORB orb)
	{
		return pluginCallbackInterfaceHelper.narrow(_this_object(orb));
	}
	
	public pluginCallbackInterfaceOperations _delegate()
	{
		return _delegate;
	}
	
	public void _delegate(pluginCallbackInterfaceOperations delegate)
	{
		_delegate = delegate;
	}
	
	/* operations  */
	public void ping()
	{
		// The delegate must be set before a request arrives, or this throws NullPointerException.
		_delegate.ping();
	}
}
