package com.telromex.cma5000.ont.ut.framework;

/**
 * Calls that a registered client receives. keyboardStatus and powerDown each carry a single
 * boolean argument.
 */
public interface gpioCallbackInterfaceOperations
{
  /**
  * Called when the power state should be set to low
  */
	void lowPower();
  /**
  * Notification of change in battery state.
  */
	void batteryStateChange();
  /**
  * boolean bPresent true if the keyboard is present
  */
	void keyboardStatus (boolean bPresent);
  /**
  * Notification of change in external power env.
  */
	void externalPowerStateChange();
  /**
  * Called when the service should prepare for unit power down
  */
	void powerDown (boolean bPowerKey);
} // interface gpioCallbackInterfaceOperations
