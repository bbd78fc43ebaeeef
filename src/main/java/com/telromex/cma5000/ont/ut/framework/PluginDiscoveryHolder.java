/*
 * A Streamable holder for passing PluginDiscovery as a CORBA out or inout parameter; reading and
 * writing delegate to PluginDiscoveryHelper.
 */
package com.telromex.cma5000.ont.ut.framework;

public final class PluginDiscoveryHolder implements org.omg.CORBA.portable.Streamable
{
	public	PluginDiscovery value;

	public	PluginDiscoveryHolder()
	{
	}

	public PluginDiscoveryHolder(PluginDiscovery initial)
	{
		value = initial;
	}

	public org.omg.CORBA.TypeCode _type() 
	{
		return PluginDiscoveryHelper.type();
	}

	public void _read(org.omg.CORBA.portable.InputStream _in)
	{
		// Replaces value with a new object decoded from the stream.
		value = PluginDiscoveryHelper.read(_in);
	}

	public void _write(org.omg.CORBA.portable.OutputStream _out)
	{
		PluginDiscoveryHelper.write(_out,value);
	}
}
