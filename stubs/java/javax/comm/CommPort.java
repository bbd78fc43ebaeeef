/*
 * Stand-in for the javax.comm API (Java Communications API), which no registry serves.
 * Only what framework/SerialConnection calls; the port itself is handed on to jSerialComm.
 */
package javax.comm;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class CommPort
{
	public abstract InputStream getInputStream() throws IOException;

	public abstract OutputStream getOutputStream() throws IOException;

	public abstract void close();
}
