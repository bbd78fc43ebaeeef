/*
 * Read-only view of save settings (wavelength, sequence number, full path, direction); package
 * code sets the fields, which start at 0, -1, empty and true.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrBase;

public abstract class UserSaveParams {
    int wavelength = 0;
    int sequenceNo = -1;
    String fullPath = "";
    boolean directionAB = true;

    public int getWavelength() {
        return wavelength;
    }

    public int getSequenceNo() {
        return sequenceNo;
    }

    public String getFullPath() {
        return fullPath;
    }

    public boolean isDirectionAB() {
        return directionAB;
    }
}
