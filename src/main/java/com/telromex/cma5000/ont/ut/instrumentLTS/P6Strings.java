/*
 * Plain holder of public String fields with no methods and no constructor logic, so every field
 * stays null until other code assigns it. Callers read and write the fields directly. Nothing here
 * fills them, and nothing checks them.
 */
package com.telromex.cma5000.ont.ut.instrumentLTS;

public class P6Strings {
    /**
     * Fields from here through km hold unit labels, the next three hold dB-style units, and the
     * rest hold text for trace modes, fiber types, speeds, event kinds, distance formats, display
     * references and loss modes.
     */
    public String nm;
    public String usec;
    public String nsec;
    public String mi;
    public String ft;
    public String kft;
    public String m;
    public String km;
    public String db;
    public String dbm;
    public String dbkm;
    public String na;
    public String twoWayAvg;
    public String deltaCompare;
    public String attenuated;
    public String abort;
    public String template;
    public String fas;
    public String smooth;
    public String unknownLoss;
    public String twoPointLoss;
    public String longRange;
    public String hiRes;
    public String singlemode;
    public String multimode;
    public String smAbbr;
    public String mmAbbr;
    public String fast;
    public String medium;
    public String slow;
    public String timed;
    public String autoMode;
    public String outOfRange;
    public String outOfDist;
    /**
     * traceFlagChars and eventTypeChars are single strings, not arrays, so any per-character
     * meaning is left to the code that reads them.
     */
    public String traceFlagChars;
    public String junk;
    public String launch;
    public String reflective;
    public String nonReflective;
    public String group;
    public String end;
    public String questionable;
    public String eventTypeChars;
    public String orlRelToA;
    public String orlRelToOrigin;
    public String distFmtMiles;
    public String distFmtFeet;
    public String distFmtKFeet;
    public String distFmtMeters;
    public String distFmtKMeters;
    public String displayFromOrigin;
    public String displayFromA;
    public String displayFromB;
    public String displayFromAny;
    public String spliceLossMode;
    public String twoPointLossMode;
    public String twoPointLSALossMode;
    public String dBPerKMLossMode;
    public String dBPerKMLSALossMode;
    public String orlLossMode;
    public String twoPointACLossMode;
}
