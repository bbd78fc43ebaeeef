package com.telromex.cma5000.ont.ut.instrumentotdrBase;

// used to store the values for one wavelength of a particular fiber type
class FiberTypeSetting
{
	private int wavelength;
	private double bsc;	// Backscatter coefficient
	private double ior;		// Index of refraction

	/**
	 * The argument order is wavelength, IOR, BSC. Swapping the two doubles still compiles.
	 */
	FiberTypeSetting(int wlen, double ind, double back)
	{
		wavelength = wlen;
		ior = ind;
		bsc = back;
	}

	void update(double ind, double back)
	{
		ior = ind;
		bsc = back;
	}

	int getWavelength()
	{
		return wavelength;
	}

	double getIOR()
	{
		return ior;
	}

	double getBSC()
	{
		return bsc;
	}
}
