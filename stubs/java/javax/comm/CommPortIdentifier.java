/*
 * Stand-in for the javax.comm API (Java Communications API), which no registry serves.
 * Only what framework/SerialConnection calls; the port itself is handed on to jSerialComm.
 */
package javax.comm;

import com.fazecast.jSerialComm.SerialPortInvalidPortException;

public class CommPortIdentifier
{
	private final com.fazecast.jSerialComm.SerialPort port;

	private CommPortIdentifier(com.fazecast.jSerialComm.SerialPort port)
	{
		this.port = port;
	}

	/**
	 * Finds a port by its name. A Windows name COMn is this machine's /dev/ttyS(n-1), unless the
	 * system property javax.comm.COMn names another device (e.g. a pseudo-terminal).
	 */
	public static CommPortIdentifier getPortIdentifier(String name) throws NoSuchPortException
	{
		String device = name;
		if (name.toUpperCase().matches("COM[1-9][0-9]*"))
			device = System.getProperty("javax.comm." + name.toUpperCase(), "/dev/ttyS" + (Integer.parseInt(name.substring(3)) - 1));
		try
		{
			return new CommPortIdentifier(com.fazecast.jSerialComm.SerialPort.getCommPort(device));
		}
		catch (SerialPortInvalidPortException e)
		{
			throw new NoSuchPortException(name);
		}
	}

	/** Opens the port for appName; a port that can't be opened counts as in use. */
	public CommPort open(String appName, int timeoutMs) throws PortInUseException
	{
		if (!port.openPort(timeoutMs))
			throw new PortInUseException(port.getSystemPortName());
		return new SerialPort(port);
	}
}
