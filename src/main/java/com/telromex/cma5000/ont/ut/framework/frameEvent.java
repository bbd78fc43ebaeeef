package com.telromex.cma5000.ont.ut.framework;

import java.util.Date;
import java.util.EventObject;

/**
 * Frame request event carrying a type code and the time it was created.
 */
public final class frameEvent extends EventObject {
	public static final int TEST			=	0;
	public static final int PRINT			=	1;
	public static final int FILE			=	2;
	public static final int HELP			=	3;
	/**
	 * SETUP is package private. getTypeString has no branch for it, so SETUP and unknown codes
	 * give an empty type string.
	 */
	static final int SETUP					=	4;
	public static final int STOP			=	6;
	public static final int PRINT_TO_PDF	=	7;
	/**
	 *	Type of event
	 */
	private int type;
	/**
	 *	Get the type string.
	 */
	private String getTypeString() {
		if (isTestRequest()) {
			return "TEST";
		} else if (isPrintRequest()) {
			return "PRINT";
		} else if (isHelpRequest()) {
			return "HELP";
		} else if (isFileRequest()) {
			// FILE requests are reported as "MASS-STORAGE".
			return "MASS-STORAGE";
		} else if (isStopRequest()) {
			return "STOP";
		} else if (isPrintToPdfRequest()) {
			return "PRINT_TO_PDF";
		}
		return "";
	}	
	/**
	 *	Date and time of event.
	 */
	private Date date;
	/**
	 *	Constructor.
	 *
	 *	@param source
	 *	Event source.
	 *	@param type
	 *	Event type.
	 */
	frameEvent(Object source, int type) {
		super(source);
		this.type = type;
		// Stamped when the event is built, not when it is delivered. getDate returns this same
		// Date object.
		date = new Date();
	}
	/** 
	 * 	Returns a string representation of the <code>frameEvent</code>.
	 *
	 *	@return	String representation.
	 */
	public String toString() {
		return super.toString()
			+ "\n"
			+ "\t" 
			+ "type [" 
			+ getTypeString() 
			+ "]," 
			+ "\n"; 
	}
	/**
	 *	Get the type.
	 *
	 *	@return The event type.
	 */
	public int getType () {
		return type;
	}
	/**
	 *	Get the date and time.
	 *
	 *	@return The date and time.
	 */
	public Date getDate () {
		return date;
	}	
	/**
	 *	Test if this request is a test request.
	 *	
	 *	@return true if is a test request.
	 */
	public boolean isTestRequest() {
		return type == TEST;
	}
	/**
	 *	Test if this request is a print request.
	 *	
	 *	@return true if is a print request.
	 */	
	public boolean isPrintRequest() {
		return type == PRINT;
	}
	/**
	 *	Test if this request is a file operation request.
	 *	
	 *	@return true if is a file operation request.
	 */	
	public boolean isFileRequest() {
		return type == FILE;
	}
	
	/**
	 *	Test if this request is a stop request.
	 *	
	 *	@return true if is a stop request.
	 */	
	public boolean isStopRequest() {
		return type == STOP;
	}
	
	/**
	 *	Test if this request is a help request.
	 *	
	 *	@return true if is a help request.
	 */	
	public boolean isHelpRequest() {
		return type == HELP;
	}
	
	/**
	 *	Test if this request is a print to PDF request.
	 *	
	 *	@return true if is a print to PDF request.
	 */	
	public boolean isPrintToPdfRequest() {
		return type == PRINT_TO_PDF;
	}
}
