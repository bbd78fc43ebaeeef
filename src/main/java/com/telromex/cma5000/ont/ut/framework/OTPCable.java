package com.telromex.cma5000.ont.ut.framework;

/**
 * Defines an OTP cable object record.
 * <p>
 * @see		OTP
 * @see		OTPProject
 * @see		OTPNode
 */
public class OTPCable
{
	/**
	 * Cable identifier.
	 */
	private String name;

	/**
	 * First endpoint.
	 */
	private String siteA;

	/**
	 * Second endpoint.
	 */
	private String siteB;

	/**
	 * Number of fibers.
	 */
	private int numFibers;

	/**
	 * Number of splices on cable.
	 */
	private int numSplices;

	/**
	 * Expected cable length.
	 */
	private double expectedLen;

	/**
	 * True if length measurement is based on sheath length; false
	 * if in meters.
	 */
	private boolean lenSheath;

	/**
	 * True if loss measurement is maximum; false
	 * if only expected.
	 */
	private boolean lossMaximum;

	/**
	 * Expected end to end loss for cable.
	 */
	private double endToEndLoss;

	/**
	 * Creates an instance of a cable configuration.
	 *
	 * @param cableID Cable identifier.
	 * @param siteA One endpoint.
	 * @param siteB Other endpoint.
	 * @param numFibers Number of fibers.
	 * @param expLength Expected length of cable.
	 * @param isSheath True if <tt>expLength</tt> is in sheath measurements; 
	 *				false if in meters.
	 * @param expLoss End to end loss of cable in dB.
	 * @param lossMaximum True if <tt>expLoss</tt> is a maximum; false if
	 *				only expected.
	 * @param numSplices Number of splices on cable.
	*/
	OTPCable(String cableID, String siteA, String siteB, int numFibers,
		double expLength, boolean isSheath, 
		double expLoss, boolean lossMaximum, int numSplices)
	{
		// No validation: null sites and negative counts or lengths are stored as given. The
		// expected length is in sheath units or meters according to isSheath.
		this.name = cableID;
		this.siteA = siteA;
		this.siteB = siteB;
		this.numFibers = numFibers;
		this.expectedLen = expLength;
		this.numSplices = numSplices;
		this.lenSheath = isSheath;
		this.lossMaximum = lossMaximum;
		this.endToEndLoss = expLoss;
	} // OTPCable(String, String, String, int, double, boolean, double, boolean, int)

	/**
	 * Gets cable identifier of this cable object.
	 *
	 * @return Returns the cable identifier.
	 */
	public String getName()
	{
		return name;
	} // getName()

	/**
	 * Returns the node name of site a.
	 *
	 * @return	Returns the node name of site a.
	 */
	public String getSiteA()
	{
		return siteA;
	} // getSiteA()

	/**
	 * Returns the node name of site b.
	 *
	 * @return	Returns the node name of site b.
	 */
	public String getSiteB()
	{
		return siteB;
	} // getSiteB()

	/**
	 * Returns the number of fibers contained in this cable.
	 *
	 * @return	Number of fibers in this cable.
	 */
	public int getNumFibers()
	{
		return numFibers;
	} // getNumFibers()

	/**
	 * Returns the expected length of this cable.
	 *
	 * @return	Returns the expected length of this cable.
	 */
	public double getExpectedLen()
	{
		return expectedLen;
	} // getExpectedLen()

	/**
	 * Returns the number of splices of this cable.
	 *
	 * @return	Returns the number of splices of this cable.
	 */
	public int getNumSplices()
	{
		return numSplices;
	} // getNumSplices()

	/**
	 * Returns true if length measurement is based on sheath length.
	 *
	 * @return	Returns True if length is measured in sheath units.
	 */
	public boolean isLenSheath()
	{
		return lenSheath;
	} // isLenSheath()

	/**
	 * Returns true if length measurement is based on optical length. Meters.
	 *
	 * @return	Returns True if length is measured in meters.
	 */
	public boolean isLenOptical()
	{
		// Always the inverse of isLenSheath, so exactly one of the two holds.
		return !lenSheath;
	} // isLenOptical()

	/**
	 * Returns true if loss measurement is maximum.
	 *
	 * @return	Returns True if loss is based on maximum.
	 */
	public boolean isLossMaximum()
	{
		return lossMaximum;
	} // isLossMaximum()

	/**
	 * Returns true if loss measurement is expected.
	 *
	 * @return	Returns True if loss is based on expected.
	 */
	public boolean isLossExpected()
	{
		// Always the inverse of isLossMaximum, so exactly one of the two holds.
		return !lossMaximum;
	} // isLossExpected()

	/**
	 * Returns end-to-end optical loss for this cable in dB.
	 *
	 * @return	end-to-end optical loss for this cable in dB.
	 */
	public double getEndToEndLoss()
	{
		return endToEndLoss;
	} // getEndToEndLoss()

	/**
	 * Returns a string representation of this class.
	 *
	 * @return		String representation.
	 */ 
	public String toString()
	{
		// Components that render items via toString(), such as Swing lists and combo boxes, show
		// the cable identifier.
		return getName();
	} // toString()
} // class OTPCable
