/*
 * IDL data struct of two byte arrays, streamed by systemVideoControllerHelper in the order name,
 * modeDescription.
 */
package com.telromex.cma5000.ont.ut.framework;

public final class systemVideoController implements
		org.omg.CORBA.portable.IDLEntity {

	// Attributes
	public byte name[];
	public byte modeDescription[];

	// Constructors
	public systemVideoController() {
	}

	public systemVideoController(byte[] _name,
			byte[] _modeDescription) {
		this.name = _name;
		this.modeDescription = _modeDescription;
	}

}
