/*
 * Checked exception that VersionComponent throws when the usage flag is not recognised.
 */
package com.telromex.cma5000.ont.ut.framework;

class VersionComponentException extends Exception {

    VersionComponentException(String string) {
        super(string);
    }
}
