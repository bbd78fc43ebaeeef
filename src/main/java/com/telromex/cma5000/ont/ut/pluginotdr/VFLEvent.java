/*
 * Carries one VFL notification from the otdr plug-in: an int type code matching one of the VFL_
 * constants below, plus the VFLParameters passed in.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

import java.util.EventObject;

public final class VFLEvent extends EventObject {
	public final static int VFL_START = 0;
	
	public final static int VFL_MODE_CHANGE = 1;
	
	public final static int VFL_DATA_READY = 2;
	
	public final static int VFL_TIMEOUT = 3;

	private int type;
	private otdr plugIn;
	private VFLParameters params;
	
	public VFLEvent(otdr plugIn, int type, VFLParameters params) {
		// The plug-in becomes the EventObject source, so getSource() and getPlugin() return the
		// same object, and a null plug-in makes this constructor throw IllegalArgumentException.
		super(plugIn);
		this.plugIn = plugIn;
		this.type = type;
		this.params = params;
	}
	public int getType() { return type; }
	public otdr getPlugin() { return plugIn; }
	public VFLParameters getVFLParameters() { return params; }
}
