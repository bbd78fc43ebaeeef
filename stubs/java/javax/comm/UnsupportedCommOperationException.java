/*
 * Stand-in for the javax.comm API (Java Communications API), which no registry serves.
 * Only what framework/SerialConnection calls; the port itself is handed on to jSerialComm.
 */
package javax.comm;

public class UnsupportedCommOperationException extends Exception
{
	public UnsupportedCommOperationException(String message)
	{
		super(message);
	}
}
