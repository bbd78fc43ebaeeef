/*
 * Stand-in for the javax.comm API (Java Communications API), which no registry serves.
 * Only what framework/SerialConnection calls; the port itself is handed on to jSerialComm.
 * Stop bits, parity and flow-control masks take the javax.comm values.
 */
package javax.comm;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SerialPort extends CommPort
{
	private final com.fazecast.jSerialComm.SerialPort port;

	SerialPort(com.fazecast.jSerialComm.SerialPort port)
	{
		this.port = port;
	}

	public void setSerialPortParams(int baud, int dataBits, int stopBits, int parity) throws UnsupportedCommOperationException
	{
		// javax.comm: 1 = one, 2 = two, 3 = one and a half stop bits
		int stop = stopBits == 2 ? com.fazecast.jSerialComm.SerialPort.TWO_STOP_BITS
				: stopBits == 3 ? com.fazecast.jSerialComm.SerialPort.ONE_POINT_FIVE_STOP_BITS
				: com.fazecast.jSerialComm.SerialPort.ONE_STOP_BIT;
		if (!port.setComPortParameters(baud, dataBits, stop, parity))
			throw new UnsupportedCommOperationException(baud + "," + dataBits + "," + stopBits + "," + parity);
	}

	public void setFlowControlMode(int mask) throws UnsupportedCommOperationException
	{
		// javax.comm: RTSCTS_IN = 1, RTSCTS_OUT = 2, XONXOFF_IN = 4, XONXOFF_OUT = 8
		int flow = 0;
		if ((mask & 1) != 0)
			flow |= com.fazecast.jSerialComm.SerialPort.FLOW_CONTROL_CTS_ENABLED;
		if ((mask & 2) != 0)
			flow |= com.fazecast.jSerialComm.SerialPort.FLOW_CONTROL_RTS_ENABLED;
		if ((mask & 4) != 0)
			flow |= com.fazecast.jSerialComm.SerialPort.FLOW_CONTROL_XONXOFF_IN_ENABLED;
		if ((mask & 8) != 0)
			flow |= com.fazecast.jSerialComm.SerialPort.FLOW_CONTROL_XONXOFF_OUT_ENABLED;
		if (!port.setFlowControl(flow))
			throw new UnsupportedCommOperationException("flow control " + mask);
	}

	public InputStream getInputStream() throws IOException
	{
		return port.getInputStream();
	}

	public OutputStream getOutputStream() throws IOException
	{
		return port.getOutputStream();
	}

	public void close()
	{
		port.closePort();
	}
}
