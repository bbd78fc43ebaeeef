package com.telromex.cma5000.ont.ut.pluginotdr;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Text fields are held as raw byte[] values. This class does no charset conversion, and the
 * constructor keeps the caller's array references.
 */
public final class GSLiveTestParameters implements IDLEntity
{
	public boolean bValid = false;

	public byte[] opticalModuleSN = null; // optical module serial number

	public boolean timedTest = false;// is this a timed test? if not then
										// averages

	public int secondsRemaining = 0; // if timed test, number of seconds left to
										// go

	public int testAverages = 0;// how many averages does this test want (count
								// and timed averages)

	public int year = 0;// What was the date that this test was run?
	public int month = 0;
	public int date = 0;
	public int hour = 0;
	public int minute = 0;
	public int second = 0;
	/**
	 * An int in minutes, so offsets that are not whole hours, such as 330, fit.
	 */
	public int minutesFromGMT = 0;

	public int wavelengthNominal = 0;// What was the wavelength, in nm, that
										// this test was set up for?
	public double wavelengthActual = 0;
	public byte[] wavelengthNominalString = null; // like 1550.000000nm

	public byte[] props = null;// user properties for this test

	public byte[] reso = null;// text describing the resolution
	public byte[] pulsewidth = null;// text describing the pulsewidth
	public int dynamicRange = 0; // What was the dynamic range, in dB, that
									// this test was set up for?
	public double rangeKM = 0;// What was the range, in kilometers, that this
								// test was set up for?
	public double resoM = 0;// What was the actual resolution, in meters, that
							// this test was set up for?
	public double rangeMaxKM = 0;// What was the max range, in kilometers, that
									// this test could do?
	public int pwNS = 0;// What was the pulse width at the time of the test?
						// (in ns)
	public boolean bHiRes = false;// Was this a hi-res test?
	/**
	 * An int here, while GSLaserSetting.fiberMode is a short. Copying this value into that field
	 * needs a narrowing cast.
	 */
	public int averageMode = 0;
	public int fiberMode = 0;
	public byte[] fiberType = null;// This laser's fiber type.
									// '0'==>MULTI(grin), '1'==>MULTI(step),
									// '2'==>SINGLE

	// The following items are the set of OTDR parameters that
	// were in place when this test was taken.

	public double ior = 0;
	public double bsc = 0;
	public double horzShiftKM = 0;
	public double vertShift = 0;
	public double lsaLengthKM = 0;
	public double lsaIntervalKM = 0;
	public int gainState = 0;
	public boolean fiberFill = false;
	public boolean boxcarFilter = false;

	/**
	 * Leaves bValid false, every array null and every number zero.
	 */
	public GSLiveTestParameters()
	{
	}

	/**
	 * 36 parameters, including year through minutesFromGMT as seven ints in a row and long runs of
	 * doubles. Swapped arguments compile without error, so keep the declared order.
	 */
	public GSLiveTestParameters(boolean bValid, byte[] opticalModuleSN, boolean timedTest,
			int secondsRemaining, int testAverages, int year, int month, int date, int hour,
			int minute, int second, int minutesFromGMT, int wavelengthNominal,
			double wavelengthActual, byte[] wavelengthNominalString, byte[] props, byte[] reso,
			byte[] pulsewidth, int dynamicRange, double rangeKM, double resoM, double rangeMaxKM,
			int pwNS, boolean bHiRes, int averageMode, int fiberMode, byte[] fiberType, double ior,
			double bsc, double horzShiftKM, double vertShift, double lsaLengthKM,
			double lsaIntervalKM, int gainState, boolean fiberFill, boolean boxcarFilter)
	{
		this.bValid = bValid;
		this.opticalModuleSN = opticalModuleSN;
		this.timedTest = timedTest;
		this.secondsRemaining = secondsRemaining;
		this.testAverages = testAverages;
		this.year = year;
		this.month = month;
		this.date = date;
		this.hour = hour;
		this.minute = minute;
		this.second = second;
		this.minutesFromGMT = minutesFromGMT;
		this.wavelengthNominal = wavelengthNominal;
		this.wavelengthActual = wavelengthActual;
		this.wavelengthNominalString = wavelengthNominalString;
		this.props = props;
		this.reso = reso;
		this.pulsewidth = pulsewidth;
		this.dynamicRange = dynamicRange;
		this.rangeKM = rangeKM;
		this.resoM = resoM;
		this.rangeMaxKM = rangeMaxKM;
		this.pwNS = pwNS;
		this.bHiRes = bHiRes;
		this.averageMode = averageMode;
		this.fiberMode = fiberMode;
		this.fiberType = fiberType;
		this.ior = ior;
		this.bsc = bsc;
		this.horzShiftKM = horzShiftKM;
		this.vertShift = vertShift;
		this.lsaLengthKM = lsaLengthKM;
		this.lsaIntervalKM = lsaIntervalKM;
		this.gainState = gainState;
		this.fiberFill = fiberFill;
		this.boxcarFilter = boxcarFilter;
	}
}
