/*
 * Plain IDL data struct whose public fields systemProcessorHelper streams in the order name,
 * generation, description, clockSpeed.
 */
package com.telromex.cma5000.ont.ut.framework;

public final class systemProcessor implements
		org.omg.CORBA.portable.IDLEntity {

	// Attributes
	public byte name[];
	/**
	 * Travels as an unsigned 32-bit value held in a signed int, so values above 2147483647 read as
	 * negative.
	 */
	public int generation;
	public byte description[];
	/**
	 * Uses the same unsigned 32-bit mapping as generation.
	 */
	public int clockSpeed;

	// Constructors
	public systemProcessor() {
	}

	public systemProcessor(byte[] _name, int _generation,
			byte[] _description, int _clockSpeed) {
		this.name = _name;
		this.generation = _generation;
		this.description = _description;
		this.clockSpeed = _clockSpeed;
	}

}
