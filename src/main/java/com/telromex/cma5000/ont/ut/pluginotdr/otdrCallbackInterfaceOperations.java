package com.telromex.cma5000.ont.ut.pluginotdr;

public interface otdrCallbackInterfaceOperations
{
	/* operations  */

	/**
	 * The acquisition has started with these parameters.
	 */
	void testStart(GSLiveTestParameters params);

	/**
	 * The acquisition could not start; errorCode is one of the ERR_ codes.
	 */
	void testStartFail(int errorCode);

	/**
	 * More averages are done.
	 */
	void dataReady(GSDataReady data);

	/**
	 * The connection check is over and the test proper begins.
	 */
	void advanceToTest(GSAdvanceToTest data);

	/**
	 * The acquisition has ended: status.status is TEST_COMPLETE, TEST_FAIL or TEST_WARNING, data the averages done.
	 */
	void testEnd(GSTestStatus status, GSDataReady data);

	/**
	 * A connection check starts, with the extents of its graph.
	 */
	void connCheckStart(GSStartConnCheck data);

	/**
	 * The connection's present level (0 to 100).
	 */
	void connCheckUpdate(int level, boolean renderRequired);

	/**
	 * The connection check is over.
	 */
	void connCheckComplete();

	/**
	 * The analysis of a fault locate test starts.
	 */
	void faultLocateFasStart();

	/**
	 * The analysis of a fault locate test is done; the summary follows.
	 */
	void faultLocateFasComplete();

	/**
	 * Where the fiber ends or breaks.
	 */
	void faultLocateSummary(GSFlSummaryData data);

	/**
	 * Auto mode has chosen the test settings (indexes into the active laser's tables).
	 */
	void autoModeComplete(GSAutoModeComplete data);

	/**
	 * The laser has been turned on or off.
	 */
	void laserStatus(boolean laserOn);

	/**
	 * Attenuation starts.
	 */
	void rtAttenStart();

	/**
	 * Attenuation progress.
	 */
	void rtAttenUpdate(GSRtAttenUpdate data);

	/**
	 * Attenuation is done.
	 */
	void rtAttenComplete(GSRtAttenComplete data);

	/**
	 * The attenuation has been cleared.
	 */
	void rtAttenCleared();

	/**
	 * A power meter reading.
	 */
	void ltsData(GSPMReading reading);

	/**
	 * The visual fault locator's mode and the seconds left before it turns off (0: no timeout).
	 */
	void vflStatus(int mode, int secondsRemaining);

}
