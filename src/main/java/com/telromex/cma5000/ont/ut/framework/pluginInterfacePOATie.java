/*
 * Serves the plugin interface without subclassing it: it extends pluginInterfacePOA so _invoke can
 * dispatch requests, and forwards each of the ten operations unchanged to a
 * pluginInterfaceOperations delegate. A POA given at construction becomes the default POA;
 * otherwise the superclass default applies. The delegate can be replaced at run time through the
 * one-argument _delegate method, and later requests then go to the new one.
 */
package com.telromex.cma5000.ont.ut.framework;

public class pluginInterfacePOATie extends pluginInterfacePOA
{
	/**
	 * Must be non-null before any request is dispatched, since every operation method dereferences
	 * it.
	 */
	private pluginInterfaceOperations _delegate;
	private org.omg.PortableServer.POA _poa;
	public pluginInterfacePOATie(pluginInterfaceOperations delegate)
	{
		_delegate = delegate;
	}
	public pluginInterfacePOATie(pluginInterfaceOperations delegate, org.omg.PortableServer.POA poa)
	{
		_delegate = delegate;
		_poa = poa;
	}
	public com.telromex.cma5000.ont.ut.framework.pluginInterface _this()
	{
		return pluginInterfaceHelper.narrow(_this_object());
	}
	public com.telromex.cma5000.ont.ut.framework.pluginInterface _this(org.omg.CORBA.ORB orb)
	{
		return pluginInterfaceHelper.narrow(_this_object(orb));
	}
	public pluginInterfaceOperations _delegate()
	{
		return _delegate;
	}
	public void _delegate(pluginInterfaceOperations delegate)
	{
		_delegate = delegate;
	}
	/**
	 * Returns the POA from the two-argument constructor, or the superclass's default when none was
	 * given.
	 */
	public org.omg.PortableServer.POA _default_POA()
	{
		if (_poa != null)
		{
			return _poa;
		}
		return super._default_POA();
	}
	/* operations */
	public void closeClient(int clientID)
	{
		_delegate.closeClient(clientID);
	}

	/**
	 * The parameter is named sbdf here and bus in the operations interface; the value passes
	 * through unchanged.
	 */
	public void deallocate(int clientID, int sbdf, int pluginId)
	{
		_delegate.deallocate(clientID, sbdf, pluginId);
	}

	public void ping()
	{
		_delegate.ping();
	}

	public int registerClient(pluginCallbackInterface cb)
	{
		// The client ID the delegate returns travels back through _invoke into the reply.
		return _delegate.registerClient(cb);
	}

	public boolean copyJackFile(int clientID, java.lang.String sourceFile, java.lang.String destinationFile)
	{
		return _delegate.copyJackFile(clientID, sourceFile, destinationFile);
	}

	public boolean allocate(int clientID, int sbdf, int pluginId)
	{
		return _delegate.allocate(clientID, sbdf, pluginId);
	}

	/**
	 * startDir and cmdLine match, by position, pathHelloWorld and parameter in the operations
	 * interface and in _invoke.
	 */
	public int createJackProcess(int clientID, java.lang.String startDir, java.lang.String cmdLine)
	{
		return _delegate.createJackProcess(clientID, startDir, cmdLine);
	}

	public boolean lock(int clientID, int sbdf, int pluginId)
	{
		// The boolean from the delegate is exactly what the caller receives.
		return _delegate.lock(clientID, sbdf, pluginId);
	}

	public void closeJackProcess(int clientID, int processId)
	{
		_delegate.closeJackProcess(clientID, processId);
	}

	public void unlock(int clientID)
	{
		// As with every forwarder here, an unchecked exception from the delegate propagates
		// straight up to _invoke.
		_delegate.unlock(clientID);
	}
}
