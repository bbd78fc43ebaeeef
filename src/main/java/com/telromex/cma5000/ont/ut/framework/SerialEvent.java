package com.telromex.cma5000.ont.ut.framework;

import java.io.BufferedReader;
import java.io.DataOutputStream;

class SerialEvent extends PortEvent
{
	SerialEvent(Object eventSource, BufferedReader bufferedReader, DataOutputStream dataOutputStream)
				
	{
		// Same as SocketEvent, except that it passes 1 where SocketEvent passes 2.
		super(eventSource, bufferedReader, dataOutputStream, 1);
	}
}
