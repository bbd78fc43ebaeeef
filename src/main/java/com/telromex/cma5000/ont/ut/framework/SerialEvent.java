/*
 * Event carrying the serial port's reader and writer, tagged with the SERIAL source type so that
 * handlers can tell it apart from socket input.
 */
package com.telromex.cma5000.ont.ut.framework;

import java.io.BufferedReader;
import java.io.DataOutputStream;

class SerialEvent extends PortEvent
{
	SerialEvent(Object eventSource, BufferedReader bufferedReader, DataOutputStream dataOutputStream)
				
	{
		super(eventSource, bufferedReader, dataOutputStream, RemoteControl.SERIAL);
	}
}
