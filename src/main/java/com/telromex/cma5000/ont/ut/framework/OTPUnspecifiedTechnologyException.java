/*
 * Checked exception with no message or state, created only inside this package.
 */
package com.telromex.cma5000.ont.ut.framework;

public class OTPUnspecifiedTechnologyException extends Exception {
    OTPUnspecifiedTechnologyException() {
    }
}
