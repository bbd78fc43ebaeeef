/*
 * Listens on a TCP port on a background thread and serves one client at a time. It polls the
 * current client's stream and hands the one registered listener an event with its reader and
 * writer when input arrives. Each accepted socket first closes the previous one and then gets its
 * own handler thread, recorded in handlerThread; an older handler stops once it finds it is no
 * longer that thread. The stream fields are shared and replaced by each new handler, so the
 * getters return the latest client's streams.
 */
package com.telromex.cma5000.ont.ut.framework;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Vector;

class SocketConnection extends ExternalPortMonitor
{
	private int port;
	private Socket socket = null;
	private BufferedReader bufferedReader = null;
	private InputStream inputStream = null;
	private OutputStream outputStream = null;
	private DataOutputStream dataOutputStream = null;
	/**
	 * Set by closeConnection and cleared by each new handler as it starts.
	 */
	private boolean closeConnection = false;
	/**
	 * Identifies the only handler allowed to keep polling; volatile because the accept thread
	 * writes it and the handler threads read it.
	 */
	private volatile Thread handlerThread = null;

	private static Vector listeners = new Vector(1);

	SocketConnection(int port)
	{
		this.port = port;
		new Thread(this).start(); // run() will be in a separate thread
	}

	/**
	 * Same single-listener rule as for serial ports: only a first listener is kept, in a static
	 * list shared by all instances.
	 */
	synchronized void addSocketEventListener(socketEventListener listener)
	{
		if(listeners.size() == 0)
			listeners.addElement(listener);
	}

	synchronized void removeSocketEventListener(socketEventListener listener)
	{
		listeners.removeElement(listener);
	}

	private synchronized void notifyOnDataAvailable()
	{
		boolean notify= true, ready=false;

		while(notify)
		{
			// Checked both before and after the wait, so a handler that is replaced or closed
			// during the pause stops without touching the streams.
			if (closeConnection || handlerThread != Thread.currentThread())
				return;

			// Wait a little before polling for new data
			synchronized (this)
			{
				try
				{
					// wait releases the monitor, which lets closeConnection, also synchronized,
					// run between polls.
					wait(100);
				}
				catch (Exception e)
				{
					SystemMonitor.throwable(e);
					return;
				}
			}

			if (closeConnection || handlerThread != Thread.currentThread())
				return;

			try
			{
				// ready() is true when a read will not block, for example when the client has sent
				// data that is waiting to be read.
				ready = bufferedReader.ready();
			}
			catch (IOException ioe)
			{
				SystemMonitor.normal(new StringBuffer().append("notifyOnDataAvailable() IOException: ")
													   .append(ioe.toString())
													   .toString());
				// The connection just broke
				notify = false;
				// Clearing handlerThread also ends runConnection's loop for this handler. The
				// check keeps it from clearing a newer handler's entry.
				if (handlerThread == Thread.currentThread())
					handlerThread = null;
			}

			if (ready)
			{
				notify = false; // force exit from loop after sending event
				// The listener runs on the handler thread while this object's lock is held.
				fire(new SocketEvent(this, bufferedReader, dataOutputStream));
			}
		}
	}

	private synchronized void fire(SocketEvent socketEvent)
	{
		if(listeners.size() == 0)
			return;

		socketEventListener socketEventListener = (socketEventListener) listeners.elementAt(0);
		socketEventListener.socketEventAction(socketEvent);
	}

	public DataOutputStream getDataOutputStream()
	{
		return dataOutputStream;
	}

	public BufferedReader getBufferedReader()
	{
		return bufferedReader;
	}

	// Server thread to monitor connections and create runConnection thread for each
	public void run()
	{
		try
		{
			SystemMonitor.normal(new StringBuffer().append("Attempting ServerSocket monitor on port [")
												   .append(port)
												   .append("]...")
												   .toString());
			ServerSocket servsock = new ServerSocket(port);

			SystemMonitor.normal(new StringBuffer().append("  ...opened ServerSocket on port [")
												   .append(port)
												   .append("]")
												   .toString());
			SystemMonitor.normal("  ...monitoring");
			while (true)
			{
				// accept blocks until a client connects.
				Socket sock = servsock.accept();			// Wait to accept a new connection
				// Closes the previous client's socket and sets the stop flag before the new
				// handler takes over.
				closeConnection();

				// Fork a runConnection thread for this connection
				runConnection conn_c = new runConnection(sock);
				Thread t = new Thread(conn_c);
				// Recorded before start so the new handler passes its own identity check straight
				// away.
				handlerThread = t;
				t.start();
			}
		}
		catch (Exception e)
		{
			SystemMonitor.normal("ServerSocket monitor terminated due to following throwable...");
			SystemMonitor.throwable(e);
		}
	}

	synchronized void closeConnection()
	{
		System.out.println("closeConnection()...");
		closeConnection = true;
		try
		{
			if (socket != null)
			{
				socket.close();
				socket = null;
			}
		}
		catch (IOException ioe)
		{
			SystemMonitor.throwable(ioe);
		}

	}

	// local (private) thread to handle a single accepted connection
	private class runConnection implements Runnable
	{
		runConnection(Socket sock)			// constructor
		{
			// Replaces the shared socket field on the accept thread, after closeConnection has
			// closed the old socket.
			socket = sock;
		}

		public void run()
		{
			try
			{
				// Clears the stop flag set by the closeConnection call that came just before this
				// connection.
				closeConnection = false;
				inputStream = socket.getInputStream();
				bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
				outputStream = socket.getOutputStream();
				dataOutputStream = new DataOutputStream(outputStream);

				// Exits when the connection is closed, when a newer connection replaces this
				// handler, or when a failed read check cleared handlerThread.
				while (!closeConnection && handlerThread == Thread.currentThread())			// Exit if connection closed
				{
					notifyOnDataAvailable();
				}
			}

			catch (Exception e) 				// Catch all io errors
			{
				SystemMonitor.normal("ServerSocket monitor terminated due to following throwable...");
				SystemMonitor.throwable(e);
			}

		}

	}

}
