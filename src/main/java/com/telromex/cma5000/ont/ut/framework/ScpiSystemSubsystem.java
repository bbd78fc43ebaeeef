/*
 * Registers the SCPI SYSTem commands this subsystem answers and runs them against the shared
 * remote control. The constructor builds one command descriptor per id constant, each with its
 * header pattern and, for the setters, a single required boolean parameter. getCommands exposes
 * that list, and handleCommand switches on the id a descriptor carries. Queries put a reply on the
 * remote control's output queue, while setters change its lock or light state and reply with
 * nothing.
 */
package com.telromex.cma5000.ont.ut.framework;

import java.util.Vector;

public class ScpiSystemSubsystem extends ScpiBaseSubsystem
{
	/**
	 * Each id is stored in its descriptor and read back in handleCommand's switch, so every id
	 * must be distinct and must match the registration that uses it.
	 */
	static final int SYSTem_ERRor_q      			= 0;
	static final int SYSTem_ERRor_NEXT_q			= 1;	
	static final int SYSTem_VERSion_q				= 2;	
	static final int SYSTem_LOCK					= 3;
	static final int SYSTem_LOCK_q					= 4;	
	static final int SYSTem_LIGHt					= 5;	
	static final int SYSTem_LIGHt_q					= 6;	

	/**
	 * Filled once in the constructor; getCommands hands out this same Vector rather than a copy.
	 */
	Vector<ScpiCommand> scpiCommands = new Vector<ScpiCommand>(1);

	public ScpiSystemSubsystem(ScpiRemoteControl rc)
	{
		super(rc);
		System.out.println("ScpiSystemSubsystem()...");
		
			// Parallel arrays with one entry per parameter, reassigned before each registration;
			// all three are null for commands that take no parameters.
			ScpiCommand.ParameterReq[] requirement;
			ScpiCommand.ParameterType[] type;
			ScpiCommand.ParameterUnit[] unit;
			
			requirement = null;
			type = null;
			unit = null;
			scpiCommands.add(new ScpiCommand (this, SYSTem_ERRor_q, "SYSTem:ERRor?", requirement, type, unit));

			requirement = null;
			type = null;
			unit = null;
			// In SCPI notation the brackets mark NEXT as optional, so SYST:ERR? and SYST:ERR:NEXT?
			// both match; handleCommand treats this id the same as the plain query.
			scpiCommands.add(new ScpiCommand (this, SYSTem_ERRor_NEXT_q, "SYSTem:ERRor[:NEXT]?", requirement, type, unit));

			requirement = null;
			type = null;
			unit = null;
			scpiCommands.add(new ScpiCommand (this, SYSTem_VERSion_q, "SYSTem:VERSion?", requirement, type, unit));

			// One mandatory boolean with no unit; handleCommand reads it back as a Boolean at
			// parameter index 0.
			requirement = new ScpiCommand.ParameterReq[] {ScpiCommand.ParameterReq.PARAM_REQ};
			type = new ScpiCommand.ParameterType[] {ScpiCommand.ParameterType.BOOL_DATA};
			unit = new ScpiCommand.ParameterUnit[] {ScpiCommand.ParameterUnit.UNIT_NONE};
			scpiCommands.add(new ScpiCommand (this, SYSTem_LOCK, "SYSTem:LOCK", requirement, type, unit));

			requirement = null;
			type = null;
			unit = null;
			scpiCommands.add(new ScpiCommand (this, SYSTem_LOCK_q, "SYSTem:LOCK?", requirement, type, unit));

			requirement = new ScpiCommand.ParameterReq[] {ScpiCommand.ParameterReq.PARAM_REQ};
			type = new ScpiCommand.ParameterType[] {ScpiCommand.ParameterType.BOOL_DATA};
			unit = new ScpiCommand.ParameterUnit[] {ScpiCommand.ParameterUnit.UNIT_NONE};
			scpiCommands.add(new ScpiCommand (this, SYSTem_LIGHt, "SYSTem:LIGHt", requirement, type, unit));

			requirement = null;
			type = null;
			unit = null;
			scpiCommands.add(new ScpiCommand (this, SYSTem_LIGHt_q, "SYSTem:LIGHt?", requirement, type, unit));

	}

	public Vector<ScpiCommand> getCommands()
	{
		return scpiCommands;
	}

	public void handleCommand(ScpiCommand scpi)
	{
		System.out.println(new StringBuffer().append("ScpiSystemSubsystem() handled command -> ").append(scpi.toString()).toString());

		int err = 0;
				switch(scpi.getCommandId()){
					case SYSTem_ERRor_q:
					case SYSTem_ERRor_NEXT_q:
						// Both error queries share this branch and reply with whatever
						// getNextError returns.
						remoteControl.addMessageToOutputQueue(remoteControl.getNextError());
						break;

					case SYSTem_VERSion_q: //SYST:VERSion?
					 	remoteControl.addMessageToOutputQueue("1990.0");
						break;

					case SYSTem_LOCK: //SYST:LOCK
						// The cast to Boolean relies on the BOOL_DATA type registered for this
						// command.
						remoteControl.setLocked(((Boolean)scpi.getParameterValue(0)).booleanValue(), true);
						// We send nothing
						break;

					case SYSTem_LOCK_q: //SYST:LOCK?
						// Booleans are answered as 1 or 0; for example, a locked instrument
						// replies "1".
						remoteControl.addMessageToOutputQueue(new StringBuffer().append(remoteControl.isLocked() ? 1 : 0).append("").toString());
						break;

					case SYSTem_LIGHt: //SYST:LIGHt
						remoteControl.setLightOn(((Boolean)scpi.getParameterValue(0)).booleanValue());
						// We send nothing
						break;

					case SYSTem_LIGHt_q: //SYST:LIGHt?
						remoteControl.addMessageToOutputQueue(new StringBuffer().append(remoteControl.isLightOn() ? 1 : 0).append("").toString());
						break;

				}
	}

	/**
	 * *RST changes nothing here, so the lock and light states are kept across a reset.
	 */
	public void handleRST()
	{
	}
}
