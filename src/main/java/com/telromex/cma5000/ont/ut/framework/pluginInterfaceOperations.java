/*
 * Declares the ten plugin operations a server implements; pluginInterfacePOA dispatches each one
 * by name, and pluginInterfacePOATie forwards each to a delegate.
 */
package com.telromex.cma5000.ont.ut.framework;

public interface pluginInterfaceOperations
{
	/* operations  */

	int registerClient(pluginCallbackInterface cb);

	void closeClient(int clientID);

	void ping();

	/**
	 * lock, allocate and deallocate take the same three ints, which the POA reads in this order.
	 */
	boolean lock(int clientID, int bus, int pluginId);

	void unlock(int clientID);

	boolean allocate(int clientID, int bus, int pluginId);

	void deallocate(int clientID, int bus, int pluginId);

	boolean copyJackFile(int clientID, java.lang.String source, java.lang.String destination);

	int createJackProcess(int clientID, java.lang.String pathHelloWorld, java.lang.String parameter);

	void closeJackProcess(int clientID, int processId);


}
