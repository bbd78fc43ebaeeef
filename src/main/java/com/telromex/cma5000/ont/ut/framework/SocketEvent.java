package com.telromex.cma5000.ont.ut.framework;

import java.io.BufferedReader;
import java.io.DataOutputStream;

class SocketEvent extends PortEvent
{
	SocketEvent(Object eventSource, BufferedReader bufferedReader, DataOutputStream dataOutputStream)
				
	{
		// Same as SerialEvent, except that it passes 2 where SerialEvent passes 1.
		super(eventSource, bufferedReader, dataOutputStream, 2);
	}
}
