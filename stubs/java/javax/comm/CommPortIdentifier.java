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

	/** Finds a port by its system name (COM1, /dev/ttyS0, ...). */
	public static CommPortIdentifier getPortIdentifier(String name) throws NoSuchPortException
	{
		try
		{
			return new CommPortIdentifier(com.fazecast.jSerialComm.SerialPort.getCommPort(name));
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
