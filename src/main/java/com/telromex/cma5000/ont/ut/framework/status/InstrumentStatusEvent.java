/*
 * Event that carries an instrument's status to listeners, either as a numeric status code or as a
 * text message with a flag that says whether it blinks.
 */
package com.telromex.cma5000.ont.ut.framework.status;

import com.telromex.cma5000.ont.ut.framework.Instrument;

import java.util.EventObject;

public class InstrumentStatusEvent extends EventObject {

    /**
     * Values held by overallStatus; both text constructors set STATUS_TEXT_MESSAGE.
     */
    public final static int STATUS_OK = 0;
    public final static int STATUS_FAILURE = 1;
    public final static int STATUS_HISTORY = 2;
    public final static int STATUS_TEXT_MESSAGE = 3;

    private int overallStatus;
    private boolean blinking;
    private String text;

    /**
     * Status-code form: text stays null, blinking stays false, and value is not checked against
     * the constants.
     */
    public InstrumentStatusEvent(Instrument source, int value) {
        super(source);
        overallStatus = value;
    }
    
    /**
     * Same result as the three-argument form with blinking false.
     */
    public InstrumentStatusEvent(Instrument source, String text) {
    	super(source);
    	overallStatus = STATUS_TEXT_MESSAGE;
    	blinking = false;
    	this.text = text;
    }
    
    public InstrumentStatusEvent(Instrument source, boolean blinking, String text) {
    	super(source);
    	overallStatus = STATUS_TEXT_MESSAGE;
    	this.blinking = blinking;
    	this.text = text;
    }
    
    public int getOverallStatus() {
    	return overallStatus;
    }
    
    public boolean isBlinking() {
    	return blinking;
    }
    
    public String getText() {
    	return text;
    }
}
