package com.telromex.cma5000.ont.ut.framework;

import java.util.EventObject;

/**
 * ScpiRemoteControlEvent.
 * @preliminary
 */
public class ScpiRemoteControlEvent extends EventObject {


    /*
     ***********************************************************************
     * Class fields
     ***********************************************************************
     */
    /**
     * Command/query has no response
     */
    public static final int NONE = 0;



    /**
     * String response
     */
    public static final int STRING = 1;



    /**
     * Binary response as byte array
     */
    public static final int BINARY  = 2;



    /**
     * Remote SCPI command
     */
    private String stringCommand;



    /**
     * SCPI command interpreted
     */
    private ScpiCommand scpiCommand;



    /**
    * Response type 
    */
    private int responseType = NONE;



    /**
    * String response 
    */
    private String STRING_Response = "";



    /**
    * Binary response 
    */
    private byte[] BINARY_Response = null;



    /*
     ***********************************************************************
     * Constructors, initializers and main
     ***********************************************************************
     */
    /**
     * Constructor for ScpiRemoteControlEvent
     * @param source source of SCPI command
     * @param command SCPI command
     */
    ScpiRemoteControlEvent(Object source, String command) {
        super(source);
        // The command is kept exactly as received, and may be null when the port delivered no
        // line.
        stringCommand = command;
    }



    /*
     ***********************************************************************
     * Property getters
     ***********************************************************************
     */ 
    /**
     * Returns the remote command/query string, as received from the port interface.
     * @return stringCommand 
     */
    public String getCommand() {
        return stringCommand;
    }
    
    
    
    /**
     * Returns the scpi command/query, as built by the ScpiParser and used by
     * the listening subsystem.
     * @return scpiCommand 
     */
    public ScpiCommand getScpiCommand() {
        return scpiCommand;
    }
   
   
   
    /**
     * Returns true if the command executed has a response
     * @return true if command has a response
     */
    boolean isResponse() {
        // responseType records only the most recent setter, so a later string reply replaces an
        // earlier binary one and vice versa.
        return (responseType != NONE);
    }
   
   
    
    /**
    * Returns true if the command executed has a binary response
    * @return true if command has a binary response      
    */
    boolean isBinaryResponse() {
        return (responseType == BINARY);
     }
    
    
    
    /**
     * Returns true if the command executed has a string response
     * @return true if command has a string response
     */
    boolean isStringResponse() {
        return (responseType == STRING);
    }
    
    
    
    /**
     * Returns the String response to the command executed
     * @return the String response to the command executed
     */
    String getStringResponse() {
        return STRING_Response;
    }
    
    
    
    /**
     * Sets the String response to the command executed
     * @param response String response from command executed
     */
    public void setStringResponse(String response) {
        responseType = STRING;
        // A null response is accepted here, and toString shows it as "<null>".
        STRING_Response = response;
    }
    
    
    
    /**
     * Returns the binary response to the command executed
     * @return the binary response to the command executed
     */
    byte[] getBinaryResponse() {
        return BINARY_Response;
    }
    /**
     * Sets the binary response to the command executed
     * @param response byte[] response from the command executed
     */
    public void setBinaryResponse(byte[] response) {
        responseType = BINARY;
        // The array is cloned, so later changes to the caller's array do not reach the event. A
        // null array throws NullPointerException.
        BINARY_Response = response.clone();
    }



    /*
     ***********************************************************************
     * Methods
     ***********************************************************************
     */
    /**
     * Returns this object in String form.
     * @return this object in String form.
     */
    public String toString() {
        String stringResponse = getStringResponse();
        if (stringResponse == null)
            stringResponse = "<null>";
        return ("Command [" + ((stringCommand == null) ? "<null>" : stringCommand) + "], " +
            "Response [" + (isResponse() ? (isBinaryResponse() ? "<binary>" : stringResponse) : "<none>") + "]");
    }



}
