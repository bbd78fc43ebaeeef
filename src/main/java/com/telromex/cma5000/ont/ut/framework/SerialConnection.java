/*
 * Opens a named serial port on a background thread and polls it for input. Whenever bytes arrive,
 * it hands the one registered listener an event carrying the port's reader and writer. The
 * constructor reads the line settings from CMA5000Properties and starts run, which opens the port,
 * applies the settings, wraps the streams and loops on notifyOnDataAvailable until closeConnection
 * is set. Each poll waits 100 ms, checks available() and fires at most one event before returning
 * to run's loop. releaseCommMonitor sets that flag and closes the stream and port from another
 * thread.
 */
package com.telromex.cma5000.ont.ut.framework;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Vector;

import javax.comm.CommPortIdentifier;
import javax.comm.NoSuchPortException;
import javax.comm.PortInUseException;
import javax.comm.SerialPort;
import javax.comm.UnsupportedCommOperationException;

class SerialConnection extends ExternalPortMonitor
{
	private String portName;
	private int baudRate;
	private int flowControlIn;
	private int flowControlOut;
	private int databits;
	private int stopbits;
	private int parity;

	/**
	 * volatile because the monitor thread assigns it and releaseCommMonitor closes it from another
	 * thread.
	 */
	private volatile SerialPort serialPort = null;
	private CommPortIdentifier portId = null;
	private BufferedReader bufferedReader = null;
	private DataOutputStream dataOutputStream = null;
	private InputStream inputStream = null;
	/**
	 * Set only by releaseCommMonitor; run checks it right after opening the port and again on
	 * every poll.
	 */
	private volatile boolean closeConnection = false;

	/**
	 * Static, so every instance shares it; only its first element ever receives events.
	 */
	private static Vector listeners = new Vector(1);

	SerialConnection(String portName)
	{
		this.portName = portName;

		baudRate = CMA5000Properties.getComBaudRate();
		parity = CMA5000Properties.getComParity();
		flowControlIn = CMA5000Properties.getComFlowControlIn();
		flowControlOut = CMA5000Properties.getComFlowControlOut();
		databits = CMA5000Properties.getComDataBits();
		stopbits = CMA5000Properties.getComStopBits();

		// The fields above must be set before the thread starts, because run reads them.
		new Thread(this).start(); // run() will be in a separate thread
	}
	
	private void setConnectionParameters()
	{
		// Port parameters are applied before flow control. Each step logs and swallows an
		// unsupported-operation failure, so opening continues even if a setting is rejected.
		setPortParameters();
		setFlowControl();
	}
	
	private void setPortParameters()
	{
		try
		{
			SystemMonitor.normal(new StringBuffer().append("SerialConnection.setPortParameters: setting parameters -baud [")
									  	           .append(baudRate)
									  	           .append("], databits [")
											       .append(databits)
					  						       .append("], stopbits [")
				  						           .append(stopbits)
                      							   .append("], parity [")
                      							   .append(parity)
                      							   .append("]")
                      							   .toString());
			serialPort.setSerialPortParams(baudRate, databits, stopbits, parity);
		}
		catch (UnsupportedCommOperationException uco)
		{
			SystemMonitor.throwable(uco);
		}
	}
	
	private void setFlowControl()
	{
		try
		{
			SystemMonitor.normal(new StringBuffer().append("SerialConnection.setFlowControl: setting parameters -flowControlIn [")
												   .append(flowControlIn)
												   .append("], flowControlOut [")
												   .append(flowControlOut)
												   .append("]")
												   .toString());
			// The inbound and outbound masks are combined with a bitwise OR into a single mode
			// value.
			serialPort.setFlowControlMode(flowControlIn | flowControlOut);
		}
		catch (UnsupportedCommOperationException uco)
		{
			SystemMonitor.throwable(uco);
		}
	}

	synchronized void addSerialEventListener(serialEventListener listener)
	{
		// Only a first listener is accepted; later calls are ignored until
		// removeSerialEventListener empties the list.
		if(listeners.size() == 0)
			listeners.addElement(listener);
	}

	synchronized void removeSerialEventListener(serialEventListener listener)
	{
		listeners.removeElement(listener);
	}

	public synchronized DataOutputStream getDataOutputStream()
	{
		return dataOutputStream;
	}

	public synchronized BufferedReader getBufferedReader()
	{
		return bufferedReader;
	}

	private synchronized void notifyOnDataAvailable()
	{
		boolean notify=true;
		int dataSize = 0;

		// Loops only until one event is fired, the availability check fails or the connection is
		// closed, then returns to run, which calls it again.
		while(notify && !closeConnection)
		{
			// Waste some time
			synchronized (this)
			{
				try
				{
					// wait releases this object's monitor for up to 100 ms, so the synchronized
					// getters can run between polls.
					wait(100);
				}
				catch (Exception e)
				{
					SystemMonitor.throwable(e);
					return;
				}
			}

			try
			{
				// On IOException the loop ends without firing, because dataSize is still 0.
				dataSize = inputStream.available();
			}
			catch (IOException ioe)
			{
				notify = false;
			}

			if (dataSize > 0)
			{
				notify = false; // force exit from loop after sending event
				// The listener runs on this monitor thread while the lock is held, and the next
				// poll starts only after it returns.
				fire(new SerialEvent(this, bufferedReader, dataOutputStream));
			}
		}
	}

	private synchronized void fire(SerialEvent serialEvent)
	{
		if(listeners.size() == 0)
			return;

		serialEventListener serialEventListener = (serialEventListener) listeners.elementAt(0);
		serialEventListener.serialEventAction(serialEvent);
	}

	public void run()
	{
		try
		{
			SystemMonitor.normal(new StringBuffer().append("Serial Port monitor thread started on port [")
												   .append(portName)
												   .append("]")
												   .toString());
			portId = CommPortIdentifier.getPortIdentifier(portName);
			// Waits up to 10000 ms for a port held by another owner; a PortInUseException ends the
			// thread.
			serialPort = (SerialPort) portId.open("SerialConnection", 10000);
			// Handles a release that arrived while the port was still being opened.
			if (closeConnection)
			{
				serialPort.close();
				return;
			}
			setConnectionParameters();

			// Streams are created only after the parameters are set; the getters return null until
			// then.
			inputStream = serialPort.getInputStream();
			bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
			dataOutputStream = new DataOutputStream(serialPort.getOutputStream());

			// Each call pauses at least 100 ms, so this loop does not spin freely.
			while(!closeConnection)
			{
					notifyOnDataAvailable();
			}
		}
		catch (NoSuchPortException nspe)
		{
			SystemMonitor.throwable(nspe);
		}
		catch (PortInUseException piue)
		{
			SystemMonitor.throwable(piue);
		}
		catch (IOException ioe)
		{
			serialPort.close();
			SystemMonitor.throwable(ioe);
		}

	}

	/**
	 * Does nothing for a serial port; shutdown goes through releaseCommMonitor instead.
	 */
	void closeConnection(){}
	
	void releaseCommMonitor()
	{
		// The flag is set first so the polling loop exits at its next check rather than keep
		// polling the closed stream.
		closeConnection = true;

		try
		{
			if (inputStream != null)
				inputStream.close();
			if (serialPort != null)
				serialPort.close();
		}
		catch (IOException ioe)
		{
			SystemMonitor.throwable(ioe);
		}
	}

}
