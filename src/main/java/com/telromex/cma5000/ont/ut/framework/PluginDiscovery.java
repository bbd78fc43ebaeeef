/*
 * A CORBA struct value reporting whether plugin discovery has finished and how many seconds
 * remain; PluginDiscoveryHelper marshals it.
 */
package com.telromex.cma5000.ont.ut.framework;

public final class PluginDiscovery implements org.omg.CORBA.portable.IDLEntity
{
	public	boolean	bComplete;
	public	int	secondsRemaining;

	public	PluginDiscovery() {}

	public	PluginDiscovery(
		boolean	bComplete,
		int	secondsRemaining)
	{
		this.bComplete = bComplete;
		this.secondsRemaining = secondsRemaining;
	}
}
