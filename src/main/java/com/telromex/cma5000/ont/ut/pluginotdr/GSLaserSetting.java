package com.telromex.cma5000.ont.ut.pluginotdr;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Array fields start null. The constructor stores the caller's array references without copying,
 * so later changes to those arrays show through.
 */
public final class GSLaserSetting implements IDLEntity
{
	public float wavelength = 0.0f; // laser wavelength
	public short portNumber = 0; // port number
	public short fiberMode = 0; // fiber mode
	public boolean bPonCapable = false; // is this laser PON capable?
	public int maxDataPoints = 0; // maximum number of data points available
	public double defaultIOR = 0.0; // default index of refraction for this laser/fiber combination
	public double defaultBSC = 0.0; // default backscatter coefficient for this laser/fiber combination
	public float[] resos = null; // resolution table
	public GSRangeReso[] rangeResoKM = null; // range-resolution-pair for kms
	public GSRangeReso[] rangeResoMi = null; // range-resolution-pair for miles
	public GSRangeReso[] rangeResoKft = null; // range-resolution-pair for kfts
	/**
	 * minPPW and maxPPW are shorts, so they cannot hold values above 32767. The pulsewidths table
	 * is int[].
	 */
	public short minPPW = 0; // minimum pulsewidth
	public short maxPPW = 0; // maximum pulsewidth
	public int[] pulsewidths = null; // pulsewidth table
	public int[] dynamicRanges = null; // dynamic range table
	public short[] numGainSwitches = null; // number of gain switches for this laser at index by gainState
	public GSAverageSetting[] countAvg = null; // count-average-pair
	public GSAverageSetting[] timedAvg = null; // time-average-pair
	public int hiResTestIndex = 0;
	public int longHaulTestIndex = 0;

	public GSLaserSetting()
	{
	}

	/**
	 * Several neighbouring parameters share a type: portNumber/fiberMode, the three rangeReso
	 * arrays, minPPW/maxPPW, pulsewidths/dynamicRanges and countAvg/timedAvg. Swapping any of them
	 * still compiles.
	 */
	public GSLaserSetting(float wavelength, short portNumber, short fiberMode,
			boolean bPonCapable, int maxDataPoints, double defaultIOR, double defaultBSC,
			float[] resos, GSRangeReso[] rangeResoKM, GSRangeReso[] rangeResoMi,
			GSRangeReso[] rangeResoKft, short minPPW, short maxPPW, int[] pulsewidths,
			int[] dynamicRanges, short[] numGainSwitches, GSAverageSetting[] countAvg,
			GSAverageSetting[] timedAvg, int hiResTestIndex, int longHaulTestIndex)
	{
		this.wavelength = wavelength;
		this.portNumber = portNumber;
		this.fiberMode = fiberMode;
		this.bPonCapable = bPonCapable;
		this.maxDataPoints = maxDataPoints;
		this.defaultIOR = defaultIOR;
		this.defaultBSC = defaultBSC;
		this.resos = resos;
		this.rangeResoKM = rangeResoKM;
		this.rangeResoMi = rangeResoMi;
		this.rangeResoKft = rangeResoKft;
		this.minPPW = minPPW;
		this.maxPPW = maxPPW;
		this.pulsewidths = pulsewidths;
		this.dynamicRanges = dynamicRanges;
		this.numGainSwitches = numGainSwitches;
		this.countAvg = countAvg;
		this.timedAvg = timedAvg;
		this.hiResTestIndex = hiResTestIndex;
		this.longHaulTestIndex = longHaulTestIndex;
	}
}
