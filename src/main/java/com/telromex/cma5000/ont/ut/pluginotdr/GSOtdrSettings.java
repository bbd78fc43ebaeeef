/*
 * Plain data struct of 24 members: flags, four enum modes, 16-bit indices, float range and
 * resolution, int counts and double thresholds. GSOtdrSettingsHelper reads and writes the members
 * in declaration order, and the full constructor assigns them in that order too.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

import org.omg.CORBA.portable.IDLEntity;

public final class GSOtdrSettings implements IDLEntity {
    public boolean liveFiberTest;

    /**
     * Enum members stay null after the no-argument constructor until they are assigned.
     */
    public CE_ConnectionCheck connectionCheckMode;

    public CE_AutoMode autoMode;

    public CE_PONMode ponMode;

    public boolean faultLocate;

    public CE_RealTimeMode realTimeMode;

    public boolean timedTest;

    public boolean continuousFire;

    public boolean cdTest;

    /**
     * Travels as an IDL unsigned short but is held in a signed Java short, so a wire value of
     * 40000 reads back as -25536. Use (wavelengthIndex & 0xFFFF) when the full range matters.
     * resoTableIndex, pulsewidthIndex, digitalFilter and averageIndex behave the same way.
     */
    public short wavelengthIndex;

    /**
     * range and reso are 32-bit floats on the wire, so they hold fewer digits than the double
     * thresholds below.
     */
    public float range;

    public float reso;

    public short resoTableIndex;

    public short pulsewidthIndex;

    public boolean boxcarFilterFlag;

    public boolean gainSpliceFlag;

    public short digitalFilter;

    public boolean currentGainState;

    public short averageIndex;

    /**
     * scans and seconds travel as IDL long, which is a 32-bit signed value.
     */
    public int scans;

    public int seconds;

    /** Setup's analysis thresholds (dB): loss, reflectance, end of fiber. */
    public double lossThreshold;

    public double reflectanceThreshold;

    public double endOfFiberThreshold;

    public GSOtdrSettings() {}

    /**
     * Assigns every argument directly; enum arguments are stored as given, null included.
     */
    public GSOtdrSettings(boolean _liveFiberTest, CE_ConnectionCheck _connectionCheckMode, CE_AutoMode _autoMode, CE_PONMode _ponMode, boolean _faultLocate, CE_RealTimeMode _realTimeMode, boolean _timedTest, boolean _continuousFire, boolean _cdTest, short _wavelengthIndex, float _range, float _reso, short _resoTableIndex, short _pulsewidthIndex, boolean _boxcarFilterFlag, boolean _gainSpliceFlag, short _digitalFilter, boolean _currentGainState, short _averageIndex, int _scans, int _seconds, double _lossThreshold, double _reflectanceThreshold, double _endOfFiberThreshold) {
        this.liveFiberTest = _liveFiberTest;
        this.connectionCheckMode = _connectionCheckMode;
        this.autoMode = _autoMode;
        this.ponMode = _ponMode;
        this.faultLocate = _faultLocate;
        this.realTimeMode = _realTimeMode;
        this.timedTest = _timedTest;
        this.continuousFire = _continuousFire;
        this.cdTest = _cdTest;
        this.wavelengthIndex = _wavelengthIndex;
        this.range = _range;
        this.reso = _reso;
        this.resoTableIndex = _resoTableIndex;
        this.pulsewidthIndex = _pulsewidthIndex;
        this.boxcarFilterFlag = _boxcarFilterFlag;
        this.gainSpliceFlag = _gainSpliceFlag;
        this.digitalFilter = _digitalFilter;
        this.currentGainState = _currentGainState;
        this.averageIndex = _averageIndex;
        this.scans = _scans;
        this.seconds = _seconds;
        this.lossThreshold = _lossThreshold;
        this.reflectanceThreshold = _reflectanceThreshold;
        this.endOfFiberThreshold = _endOfFiberThreshold;
    }
}
