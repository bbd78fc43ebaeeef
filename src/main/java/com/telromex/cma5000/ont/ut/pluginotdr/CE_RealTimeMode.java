/*
 * Represents six real-time modes as shared instances, each wrapping an int code from 0 to 5,
 * alongside int constants that can be used in switch statements. from_int maps a code back to its
 * shared instance and rejects any other code with a CORBA BAD_PARAM. readResolve sends
 * deserialization through the same lookup, so comparing modes with == still works after an object
 * is read from a stream.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

import java.io.ObjectStreamException;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

public final class CE_RealTimeMode implements IDLEntity {
	// IDL enums define their own value
	// internal representation is an int
	private int i_value = -1;

	// constructors
	protected CE_RealTimeMode(int i) {
		i_value = i;
	}

	// returns the int representation of this enum value
	public int value() {
		return i_value;
	}

	//************************************************************************
	// enum values
	//************************************************************************
	public static final int _RealTimeMode_None = 0;
	/**
	 * The class creates these instances and no others, so each int constant, its instance and its
	 * case in from_int must stay in step when a mode is added or renumbered.
	 */
	public static final CE_RealTimeMode RealTimeMode_None = new CE_RealTimeMode(_RealTimeMode_None);
	public static final int _RealTimeMode_GAIN_LO = 1;
	public static final CE_RealTimeMode RealTimeMode_GAIN_LO = new CE_RealTimeMode(_RealTimeMode_GAIN_LO);
	public static final int _RealTimeMode_GAIN_M1 = 2;
	public static final CE_RealTimeMode RealTimeMode_GAIN_M1 = new CE_RealTimeMode(_RealTimeMode_GAIN_M1);
	public static final int _RealTimeMode_GAIN_M2 = 3;
	public static final CE_RealTimeMode RealTimeMode_GAIN_M2 = new CE_RealTimeMode(_RealTimeMode_GAIN_M2);
	public static final int _RealTimeMode_GAIN_M3 = 4;
	public static final CE_RealTimeMode RealTimeMode_GAIN_M3 = new CE_RealTimeMode(_RealTimeMode_GAIN_M3);
	public static final int _RealTimeMode_GAIN_HI = 5;
	public static final CE_RealTimeMode RealTimeMode_GAIN_HI = new CE_RealTimeMode(_RealTimeMode_GAIN_HI);

	//************************************************************************
	// Conversion from int
	//************************************************************************
	public static CE_RealTimeMode from_int(int value) {
		// Example: from_int(3) returns RealTimeMode_GAIN_M2, while from_int(-1) or from_int(6)
		// reaches default and throws.
		switch (value) {
			case _RealTimeMode_None:
				return RealTimeMode_None;
			case _RealTimeMode_GAIN_LO:
				return RealTimeMode_GAIN_LO;
			case _RealTimeMode_GAIN_M1:
				return RealTimeMode_GAIN_M1;
			case _RealTimeMode_GAIN_M2:
				return RealTimeMode_GAIN_M2;
			case _RealTimeMode_GAIN_M3:
				return RealTimeMode_GAIN_M3;
			case _RealTimeMode_GAIN_HI:
				return RealTimeMode_GAIN_HI;
			default:
				throw new BAD_PARAM();
		}
	}

	// keeps deserialized instances identical to the shared constants
	Object readResolve() throws ObjectStreamException {
		// A serialized code outside 0 to 5 makes deserialization fail here with BAD_PARAM rather
		// than yield a stray instance.
		return from_int(value());
	}
}
