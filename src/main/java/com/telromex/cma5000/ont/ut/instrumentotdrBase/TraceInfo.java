/*
 * Holds package-visible text, number and flag values with no methods; timed starts false.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrBase;

class TraceInfo
{
	String range_st;
	String wav_st;//测试波长
	String pulse_st;
	String file_st;
	String prop_st;
	String fiber_st;
	String date_st;
	String resol_st;
	double maxKM;
	double DR;
	int avg;
	boolean timed = false;
}
