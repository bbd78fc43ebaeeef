package com.telromex.cma5000.ont.ut.pluginotdr;

/**
 * This class holds the parameters used and produced during a VFL test,
 * such as mode and timeout.
 */
public class VFLParameters {
	/** VFL unit is currently turned off */
	public final static int VFL_OFF = 0;
	
	/** VFL unit is currently producing continuous wave */
	public final static int VFL_CW = 1;
	
	/** VFL unit is currently producing pulsed light wave (modulated) */
	public final static int VFL_MOD = 2;
	
	private int mode = VFL_OFF;
	private int secondsRemaining = 0;
	private boolean timeout = false;
	
	void setMode(int mode) {
		this.mode = mode;
		// Turning the unit off clears the remaining seconds, which also marks the timeout
		// inactive.
		if(mode == VFL_OFF)
			setSecondsRemaining(0);
	}
	
	void setSecondsRemaining(int secondsRemaining) {
		this.secondsRemaining = secondsRemaining;
		// Any nonzero count, even a negative one, marks the timeout active; only zero clears it.
		setTimeoutActive(secondsRemaining != 0);
	}
	
	void setTimeoutActive(boolean timeout) {
		this.timeout = timeout;
	}
	
	public int getMode() { return mode; }
	public int getSecondsRemaining() { return secondsRemaining; }
	public boolean isTimeoutActive() { return timeout; }
}
