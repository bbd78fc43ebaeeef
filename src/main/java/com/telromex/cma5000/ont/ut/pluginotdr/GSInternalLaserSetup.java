package com.telromex.cma5000.ont.ut.pluginotdr;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Flags plus one float, sent as a single struct. Fields with no initializer still start as false
 * or 0.0f by Java default.
 */
public final class GSInternalLaserSetup implements IDLEntity
{
	public boolean LO = false;// LO?
	public boolean M1 = false;// mid1?
	public boolean M2 = false;// mid2?
	public boolean M3 = false;// mid3?
	public boolean HI = false;// HI?
	public boolean allPW = false; // all Test Pulsewidths?
	public boolean autoCorrect;// auto-correct battery level?
	public boolean currentPW;// just current Pulsewidth?
	public boolean processLSR = false;// just one laser?
	public boolean copyPW; // just copy the same pulsewith from some master wavelength?
	public float multiplier; // ratio based on pulsewidth between HI and LO lasers for copying

	public GSInternalLaserSetup()
	{
	}

	/**
	 * Ten boolean parameters in a row, so swapped arguments still compile. Keep call sites in
	 * field order.
	 */
	public GSInternalLaserSetup(boolean LO, boolean M1, boolean M2, boolean M3, boolean HI,
			boolean allPW, boolean autoCorrect, boolean currentPW, boolean processLSR,
			boolean copyPW, float multiplier)
	{
		this.LO = LO;
		this.M1 = M1;
		this.M2 = M2;
		this.M3 = M3;
		this.HI = HI;
		this.allPW = allPW;
		this.autoCorrect = autoCorrect;
		this.currentPW = currentPW;
		this.processLSR = processLSR;
		this.copyPW = copyPW;
		this.multiplier = multiplier;
	}
}
