package com.telromex.cma5000.ont.ut.framework;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.util.EventObject;

/**
 * An abstract event that carries a source, a line reader, a data output stream and an int port
 * type. All four are fixed in the constructor and read back through package-level getters, and
 * only subclasses can be created.
 */
abstract class PortEvent extends EventObject {
    private BufferedReader bufferedReader;
    private DataOutputStream dataOutputStream;
    private int portType;

    PortEvent (Object eventSource, BufferedReader br, 
            DataOutputStream ds, int type) {
        super(eventSource);
        bufferedReader = br;
        dataOutputStream = ds;
        portType = type;
    }
    
    BufferedReader getReader () {
      return bufferedReader;
    }
    
    DataOutputStream getWriter () {
      return dataOutputStream;
    }
    
    int getPortType () {
      return portType;
    }
}
