/*
 * Abstract base for SCPI subsystems that holds the remote control passed at construction plus an
 * instrument and SCPI id set by subclasses, which also supply their command list and handle each
 * command and reset.
 */
package com.telromex.cma5000.ont.ut.framework;

import java.util.Vector;

public abstract class ScpiBaseSubsystem implements ScpiSubsystem {
	protected ScpiRemoteControl remoteControl;
	private Instrument instrument = null;
	/**
	 * Stays -1 until setInstrumentScpiId is called, as instrument stays null until setInstrument.
	 */
	private int scpiInstrumentId = -1;
	
	public ScpiBaseSubsystem(ScpiRemoteControl rc) {
		remoteControl = rc;
	}
	
	protected void setInstrument(Instrument inst) {
		instrument = inst;
	}
	
	public Instrument getInstrument() {
		return instrument;
	}
	
	protected void setInstrumentScpiId(int id) {
		scpiInstrumentId = id;
	}
	
	public int getInstrumentScpiId() {
		return scpiInstrumentId;
	}
	
	abstract public Vector<ScpiCommand> getCommands();
	
	abstract public void handleCommand(ScpiCommand cmd);
	
	abstract public void handleRST();
	
	
}
