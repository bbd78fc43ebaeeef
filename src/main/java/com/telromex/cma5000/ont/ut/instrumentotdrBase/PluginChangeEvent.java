package com.telromex.cma5000.ont.ut.instrumentotdrBase;

/**
 * Carries only an integer type; MODULE_CHANGED (100) is the one type defined here.
 */
public class PluginChangeEvent {

	/**
	 * Event indicating the plugin module has changed.
	 */
	public final static int MODULE_CHANGED =					100;

	// event type
	private int eventType = 0;


	/**
	 * Package-scope constructor
	 * @param eventType The event number
	 */
	PluginChangeEvent(int eventType) {
	  		this.eventType = eventType;
	}

	/**
	 * Returns the event type
	 * @return the event type
	 */
	public int getEventType() { return eventType; }


}
