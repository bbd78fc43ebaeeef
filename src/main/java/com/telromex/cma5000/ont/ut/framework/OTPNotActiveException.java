package com.telromex.cma5000.ont.ut.framework;

/**
 * Thrown when something relies on a test that is not active.
 */
public class OTPNotActiveException extends Exception {
  /**
   * Takes no message or cause, so getMessage() returns null.
   */
  OTPNotActiveException() {
  }

}
