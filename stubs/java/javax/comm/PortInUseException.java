/*
 * Stand-in for the javax.comm API (Java Communications API), which no registry serves.
 * Only what framework/SerialConnection calls; the port itself is handed on to jSerialComm.
 */
package javax.comm;

public class PortInUseException extends Exception
{
	public PortInUseException(String message)
	{
		super(message);
	}
}
