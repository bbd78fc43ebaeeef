/*
 * Plain data struct with two flags and three int arrays, which GSLtsSetupHelper reads and writes
 * member by member in declaration order.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

import org.omg.CORBA.portable.IDLEntity;

public final class GSLtsSetup implements IDLEntity {
    public boolean powerMeter;
    public boolean lightSource;
    public int[] pmWavelengths;
    public int[] pmOffsets;
    public int[] lsWavelengths;

    public GSLtsSetup() {
    }

    /**
     * Stores the three array references as given, without copying, so later changes made by the
     * caller show through.
     */
    public GSLtsSetup(boolean _powerMeter, boolean _lightSource, int[] _pmWavelengths, int[] _pmOffsets, int[] _lsWavelengths) {
        this.powerMeter = _powerMeter;
        this.lightSource = _lightSource;
        this.pmWavelengths = _pmWavelengths;
        this.pmOffsets = _pmOffsets;
        this.lsWavelengths = _lsWavelengths;
    }
}
