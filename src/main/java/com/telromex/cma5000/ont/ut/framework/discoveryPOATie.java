package com.telromex.cma5000.ont.ut.framework;

import org.omg.PortableServer.POA;

/**
 * Tie servant that forwards every operation to a delegate, so the implementation does not have to
 * extend discoveryPOA.
 */
public class discoveryPOATie extends discoveryPOA
{
    private discoveryOperations _delegate;

    private POA _poa;

    /**
     * The delegate must be set before the first request arrives, or the forwarding methods throw
     * NullPointerException.
     */
    public discoveryPOATie(discoveryOperations delegate)
    {
        _delegate = delegate;
    }

    public discoveryPOATie(discoveryOperations delegate, POA poa)
    {
        _delegate = delegate;
        _poa = poa;
    }

    public discovery _this()
    {
        return discoveryHelper.narrow(_this_object());
    }

    public discovery _this(org.omg.CORBA.ORB orb)
    {
        return discoveryHelper.narrow(_this_object(orb));
    }

    public discoveryOperations _delegate()
    {
        return _delegate;
    }

    /**
     * Later requests go to the new delegate without the servant being activated again.
     */
    public void _delegate(discoveryOperations delegate)
    {
        _delegate = delegate;
    }

    public POA _default_POA()
    {
        if (_poa != null)
        {
            return _poa;
        }
        return super._default_POA();
    }

    /// <p>
    /// Returns information on the specified plugin group server.
    /// </p>
    /// <param name="serverID">ID of plugin group server whose information is to be returned.</param>
    /// <returns>
    /// Information on the specified plugin group server.
    /// </returns>
    public pluginData getPluginData(int serverID)
        throws discoveryException
    {
        // A discoveryException from the delegate passes through to _invoke, which sends it as an
        // exception reply.
        return _delegate.getPluginData(serverID);
    }
    /// <p>
    /// Gets bay adapter data.
    /// </p>
    /// @return
    /// Bay adapter data.
    /// 
    public bayAdapterData getBayAdapterData()
    {
        return _delegate.getBayAdapterData();
    }
    /// <p>
    /// Gets main board data.
    /// </p>
    /// @return
    /// Main board data.
    /// 
    public MainBoardData getMainBoardData()
    {
        return _delegate.getMainBoardData();
    }
    /// <p>
    /// Gets the number of 'up' plugin group servers managed by the discovery group server.
    /// </p>
    /// @return
    /// The number of 'up' plugin group servers managed by the discovery group server.
    /// 
    public int getCount()
    {
        return _delegate.getCount();
    }
    /// <p>
    /// Reads the power supply data.
    /// </p>
    /// @return
    /// Power data.
    /// 
    public byte[] readPowerSupplyData()
    {
        return _delegate.readPowerSupplyData();
    }
    /// <p>
    /// Restarts the specified group server.
    /// </p>
    /// <param name="SBDF">The 32-bit identifier whose low-order word is the segment number and whose high-order word is the bus number.</param>
    /// <returns>
    /// Array of server IDs of the group servers that were affected.
    /// </returns>
    public int[] restartGroupServer(int SBDF)
    {
        // The result lists the ids of every group server affected, which can be more than one.
        return _delegate.restartGroupServer(SBDF);
    }
    /// <p>
    /// Gets power supply data.
    /// </p>
    /// @return
    /// Power supply data.
    /// 
    public PowerSupplyData getPowerSupplyData()
    {
        return _delegate.getPowerSupplyData();
    }
    /// <p>
    /// Returns version information on the specified file.
    /// </p>
    /// <param name="filename">The file name.</param>
    /// <returns>
    /// Version information on the specified file.
    /// </returns>
    public VersionInfo getFileVersionInfo(String filename)
    {
        return _delegate.getFileVersionInfo(filename);
    }
    /// <p>
    /// Reads the bay adapter data rom from the hardware.
    /// </p>
    /// @return
    /// Bay adapter data.
    /// 
    public byte[] readBayAdapterData()
    {
        return _delegate.readBayAdapterData();
    }
    /// <p>
    /// Gets a value indicating whether the current discovery session is complete.
    /// </p>
    /// @return
    /// The completion state of the current discovery session.
    /// 
    public PluginDiscovery isComplete()
    {
        return _delegate.isComplete();
    }
    /// <p>
    /// Gets the IDL revision number for the interface(s) implemented by this servant.
    /// </p>
    /// @return
    /// Returns the IDL revision number for the interface(s) implemented by this servant.
    /// 
    public int getIDLRevision()
    {
        return _delegate.getIDLRevision();
    }
    /// <p>
    /// Reads the main board data rom from the hardware.
    /// </p>
    /// @return
    /// Main board data.
    /// 
    public byte[] readMainBoardData()
    {
        return _delegate.readMainBoardData();
    }
}
