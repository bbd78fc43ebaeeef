/*
 * IDL data struct of two byte arrays that systemUSBBusDevHelper streams as name then type.
 */
package com.telromex.cma5000.ont.ut.framework;

public final class systemUSBBusDev implements
		org.omg.CORBA.portable.IDLEntity {

	// Attributes
	public byte name[];
	public byte type[];

	// Constructors
	public systemUSBBusDev() {
	}

	public systemUSBBusDev(byte[] _name, byte[] _type) {
		this.name = _name;
		this.type = _type;
	}

}
