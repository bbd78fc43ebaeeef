package com.telromex.cma5000.ont.ut.framework;

/**
 * Operations shared by the skeleton, the tie and the client side. Only getPluginData declares
 * discoveryException. restartGroupServer packs the bus number into the high 16 bits and the
 * segment into the low 16 bits, so bus 3 segment 1 is (3 << 16) | 1 = 0x00030001 = 196609.
 * getCount counts only plugin group servers that are up.
 */
public interface discoveryOperations
{
    /// <summary>
    /// Gets the IDL revision number for the interface(s) implemented by this servant.
    /// </summary>
    /// <returns>
    /// Returns the IDL revision number for the interface(s) implemented by this servant.
    /// </returns>
    public int getIDLRevision();

    /// <summary>
    /// Gets a value indicating whether the current discovery session is complete.
    /// </summary>
    /// <value>
    /// The completion state of the current discovery session.
    /// </value>
    public PluginDiscovery isComplete();

    /// <summary>
    /// Gets the number of 'up' plugin group servers managed by the discovery group server.
    /// </summary>
    /// <value>
    /// The number of 'up' plugin group servers managed by the discovery group server.
    /// </value>
    public int getCount();

    /// <summary>
    /// Returns information on the specified plugin group server.
    /// </summary>
    /// <param name="serverID">ID of plugin group server whose information is to be returned.</param>
    /// <returns>
    /// Information on the specified plugin group server.
    /// </returns>
    public pluginData getPluginData(int serverID)
        throws discoveryException;

    /// <summary>
    /// Restarts the specified group server.
    /// </summary>
    /// <param name="SBDF">The 32-bit identifier whose low-order word is the segment number and whose high-order word is the bus number.</param>
    /// <returns>
    /// Array of server IDs of the group servers that were affected.
    /// </returns>
    public int[] restartGroupServer(int SBDF);

    /// <summary>
    /// Gets bay adapter data.
    /// </summary>
    /// <value>
    /// Bay adapter data.
    /// </value>
    public bayAdapterData getBayAdapterData();

    /// <summary>
    /// Gets main board data.
    /// </summary>
    /// <value>
    /// Main board data.
    /// </value>
    public MainBoardData getMainBoardData();

    /// <summary>
    /// Gets power supply data.
    /// </summary>
    /// <value>
    /// Power supply data.
    /// </value>
    public PowerSupplyData getPowerSupplyData();

    /// <summary>
    /// Reads the bay adapter data rom from the hardware.
    /// </summary>
    /// <returns>
    /// Bay adapter data.
    /// </returns>
    public byte[] readBayAdapterData();

    /// <summary>
    /// Reads the main board data rom from the hardware.
    /// </summary>
    /// <returns>
    /// Main board data.
    /// </returns>
    public byte[] readMainBoardData();

    /// <summary>
    /// Reads the power supply data.
    /// </summary>
    /// <returns>
    /// Power data.
    /// </returns>
    public byte[] readPowerSupplyData();

    /// <summary>
    /// Returns version information on the specified file.
    /// </summary>
    /// <param name="filename">The file name.</param>
    /// <returns>
    /// Version information on the specified file.
    /// </returns>
    public VersionInfo getFileVersionInfo(String filename);
}
