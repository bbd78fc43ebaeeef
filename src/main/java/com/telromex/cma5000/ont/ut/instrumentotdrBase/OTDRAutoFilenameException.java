/*
 * Checked exception with an optional message and package-private constructors only.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrBase;

public class OTDRAutoFilenameException extends Exception {
    
    OTDRAutoFilenameException(String str) { super(str); }

    OTDRAutoFilenameException() { super(); }
 
}
