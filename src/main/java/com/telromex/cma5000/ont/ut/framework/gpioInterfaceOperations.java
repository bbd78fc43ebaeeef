package com.telromex.cma5000.ont.ut.framework;

/**
 * Operations of the service, implemented by servants through gpioInterfacePOA. registerClient
 * returns the client id that closeClient later takes. In the POA, int values travel as CORBA
 * longs, strings as CORBA strings, and the settings and battery arrays as unbounded sequences.
 */
public interface gpioInterfaceOperations
{
  /**
   * Register a callback interface and returns the oid of the callback
   * interface passed in
   *
   * @param cb - reference to the callback interface.
   * @return int the unique id of the callback
   */
	int registerClient (com.telromex.cma5000.ont.ut.framework.gpioCallbackInterface cb);
  /**
   * Given the client id close the references
   */
	void closeClient (int clientID);
  /**
   * Check to see if the jack is local.
   */
	boolean isJackLocal (String hostname);
  /**
   * Check to see if the jack has a floppy drive
   */
	boolean hasJackFloppyDrive ();
  /**
   * Check to see if the jack has a cd drive
   */
	boolean hasJackCdDrive ();
  /**
   * Get the revision number for the Xilinx
   */
	String getXilinxRev ();
  /**
   * Get the revision number for the Pic Chip
   */
	String getPicRev ();
  /**
   * Determine if the system is drawing from an external power source
   */
	boolean isExternalPower ();
  /**
   * Get the information related to the unit's battery status.  This method
   * returns a sequence of battery data structures.  The length of the
   * sequence indicates the number of supported batteries
   */
	com.telromex.cma5000.ont.ut.framework.BatteryData[] getBatteryData ();
  /**
   * Update the power options for the system
   */
	void setPowerOptions (com.telromex.cma5000.ont.ut.framework.PowerOptions options);
  /**
   * Enable the power key switch to reset the unit.
   *
   * @param enable - reset only if true
   */
	void enablePowerKey (boolean enable);
  /**
   * Check if IRDA port is enabled
   */
	boolean isIRDA ();
  /**
   * Enable the IRDA port
   */
	void setIRDA (boolean bFlag);
  /**
   *  Values supported through START UP wizard
   */
	int[] getBrightnessSettings ();
  /**
   * Get the current brightness value
   */
	int getCurrentBrightness ();
  /**
   * Set the brightness value
   */
	void setBrightness (int value);
  /**
   *  Values supported through START UP wizard
   */
	int[] getVolumeSettings ();
  /**
   * Get the current volume value
   */
	int getCurrentVolume ();
  /**
   * Set the volume value
   */
	void setVolume (int value);
} // interface gpioInterfaceOperations
