/*
 * Declares the single operation, ping, that a callback object serves.
 */
package com.telromex.cma5000.ont.ut.framework;

public interface pluginCallbackInterfaceOperations
{
	/* operations  */
	void ping();
}
