/*
 * Pairs an instrument with one of five short state codes, and can turn any code into the name of
 * its constant.
 */
package com.telromex.cma5000.ont.ut.framework;

import java.util.EventObject;

/**
 * Instrument Manager State event.
 */
public class InstrumentManagerEvent
   extends EventObject
{
   private Instrument ins;
	private short state;

	/**
	 * The codes run from 0 to 4, and getStateName maps each one to its constant's name.
	 */
	public static final short STATE_FOREGROUND = 0;
	public static final short STATE_BACKGROUND = 1;
	public static final short STATE_CREATED = 2;
	public static final short STATE_DESTROYED = 3;
	public static final short STATE_MAINMENU = 4;

	/**
	 * The state is stored as given and is not checked against the five codes.
	 */
	InstrumentManagerEvent(Object source, Instrument ins, short state)
	{
		super(source);
		this.ins = ins;
		this.state = state;
	}

	public Instrument getInstrument()
	{
		return ins;
	}

   /**
    * Gets state.
    * @return Returns state constant.
    */
	public short getState()
	{
		return state;
	}

	String getStateName()
	{
		return getStateName(getState());
	}

	static String getStateName(short stateId)
	{
		String stateName = "UNRECOGNIZED";

		// A code outside 0 to 4, such as 5 or -1, matches no case and keeps the default
		// UNRECOGNIZED.
		switch (stateId)
		{
			case STATE_FOREGROUND : stateName = "STATE_FOREGROUND";
												break;

			case STATE_BACKGROUND : stateName = "STATE_BACKGROUND";
												break;

			case STATE_CREATED : stateName = "STATE_CREATED";
												break;

			case STATE_DESTROYED : stateName = "STATE_DESTROYED";
												break;

			case STATE_MAINMENU : stateName = "STATE_MAINMENU";
												break;
		}

		return stateName;
	}//end getStateName

}//end class InstrumentManagerEvent
