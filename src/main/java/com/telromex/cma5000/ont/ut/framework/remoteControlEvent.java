package com.telromex.cma5000.ont.ut.framework;

import java.util.EventObject;

/**
 * A class for creating objects that contain remote control events.
 *
 * @see remoteControlListener
 * @see remoteCmdServer
 * @see remoteControlEvent
 */
public class remoteControlEvent extends EventObject {

	/**
	 * Constant indicating that the response type is null, i.e. no response.
	 */
	public static final int NONE = 0;
	
	/**
	 * Constant indicating that the response type is a string.
	 */
	public static final int STRING = 1;
	
	/**
	 * Constant indicating that the response type is binary.
	 */
	public static final int BINARY = 2;
	

	private String command;
	/**
	 * Starts as NONE, so isResponse() is false until a setter runs. Each setter overwrites the
	 * type, so the last setter called decides which response is reported.
	 */
	private int responseType = NONE;
	/**
	 * The other response field is never cleared when the type changes. Only the field that matches
	 * responseType is meaningful.
	 */
	private String STRING_Response = "";
	private byte[] BINARY_Response = null;

    /**
     * Create a <code>remoteControlEvent</code> object with the specified command. The command is saved
     * as a <code>String</code>.
     *
     * @param source The object that created the remote control event.
     * @param command The command string of the event.
     */
	remoteControlEvent(Object source, String command) {
		super(source);
		this.command = command;
	} // remoteControlEvent(Object, String)

    /**
     * Get a remote command event.
     *
     * @return String The command <code>String</code> of the remote control object.
     */
	public String getCommand() {
		return command;
	} // getCommand()

    /**
     * Check if there is a response to this remote control event.
     *
     * @return boolean <code>true</code> if there is a response, <code>false</code>
     *      otherwise.
	 */
	boolean isResponse() {
		// True for both STRING and BINARY responses.
		return responseType != NONE;
	} // isResponse();

    /**
     * Check if there is a binary response associated with the remote control event.
     *
     * @return boolean <code>true</code> if there is a binary response, <code>false</code>
     *      otherwise.
     */
	boolean isBinaryResponse() {
		return responseType == BINARY;
	} // isBinaryResponse()

    /**
     * Check if there is a response to this remote control event.
     *
     * @return boolean <code>true</code> if the response is a <code>String</code>,
     *      <code>false</code> otherwise.
     */
	boolean isStringResponse() {
		return responseType == STRING;
	} // isStringResponse()

    /**
     * Get the <code>String</code> response to the remote control event.
     *
     * @return String The response from the command execution.
     */
	String getStringResponse() {
		return STRING_Response;
	} // getStringResponse()

    /**
     * Set the <code>String</code> response of the remote control event.
     *
     * @param response The response to the command execution.
     */
	public void setStringResponse(String response) {
		responseType = STRING;
		STRING_Response = response;
	} // setStringResponse(String)

    /**
     * Get the binary response.
     *
     * @return byte[] The binary response from the command execution.
     */
	byte[] getBinaryResponse() {
		// Returns the stored array itself, so a caller that modifies it changes this event's
		// response.
		return BINARY_Response;
	} // getBinaryResponse()

    /**
     * Set the binary response. This function stores a copy of the binary response.
     * To retrieve the response, use <code>getBinaryResponse()</code>.
     *
     * @param response The binary response from the remote control event.
     */
	public void setBinaryResponse(byte[] response) {
		responseType = BINARY;
		// The response is cloned so later changes to the caller's array do not reach the stored
		// response.
		BINARY_Response = response.clone();
	} // setBinaryResponse(byte[])

    /**
     * Override of the <code>Object</code> method <code>toString()</code> so remote control
     * events can be logged.
     *
     * @return String A <code>String</code> representation of the remote control event.
     */
	public String toString() {
		// setStringResponse may store null, which is printed as "<null>" below.
		String resp = getStringResponse();
		if (resp == null)
			resp = "<null>";
		
		// Binary bytes are never printed, only "<binary>". The string response is printed only
		// when the type is STRING.
		return "Command [" + ((command == null) ? "<null>" : command) + "], "
				+ "Response [" + 
				(isResponse() 
				? (isBinaryResponse() ? "<binary>" : resp) 
				: "<none>") + "]";
	} // toString()
} // class remoteControlEvent
