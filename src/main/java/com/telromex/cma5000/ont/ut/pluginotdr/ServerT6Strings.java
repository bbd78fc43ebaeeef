/*
 * Carries a group of named strings as a CORBA IDL struct, each held as a public byte array, so no
 * character decoding happens in this class. A receiver either builds an empty instance and assigns
 * fields one at a time, or passes every value to the full constructor, which stores each argument
 * in the field of the same name.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

import org.omg.CORBA.portable.IDLEntity;

/**
 *
 * This struct contains strings used in various places.
 *<br>
 *
 */
public final class ServerT6Strings implements IDLEntity {
    /**
     * Every field is public and mutable, with no check on length or content. Each stays null until
     * it is set, and readers must turn the bytes into text themselves.
     */
    public byte[] nm;
    public byte[] usec;
    public byte[] nsec;
    public byte[] mi;
    public byte[] ft;
    public byte[] kft;
    public byte[] m;
    public byte[] km;
    public byte[] db;
    public byte[] dbm;
    public byte[] dbkm;
    public byte[] na;
    public byte[] twoWayAvg;
    public byte[] deltaCompare;

    public byte[] attenuated;
    public byte[] abort;
    public byte[] templ;

    public byte[] fas;
    public byte[] smooth;
    public byte[] unknownLoss;
    public byte[] twoPointLoss;
    public byte[] longRange;
    public byte[] hiRes;
    public byte[] singlemode;
    public byte[] multimode;
    public byte[] smAbbr;
    public byte[] mmAbbr;
    public byte[] fast;
    public byte[] medium;
    public byte[] slow;
    public byte[] timed;
    public byte[] autoMode;
    public byte[] outOfRange;
    public byte[] outOfDist;
    public byte[] traceFlagChars;

    public byte[] junk;

    public byte[] launch;

    public byte[] reflective;

    public byte[] nonReflective;

    public byte[] group;

    public byte[] end;

    public byte[] questionable;

    /**
     * Fields whose names end in "Chars" are plain byte arrays like the rest; nothing here fixes
     * their length or how individual bytes are to be read.
     */
    public byte[] eventTypeChars;

    public byte[] orlRelToA;

    public byte[] orlRelToOrigin;


    /**
     * Leaves every field null, which suits code that fills the struct field by field; any field
     * not assigned afterwards stays null.
     */
    public ServerT6Strings () { }

    /**
     * Arguments are positional and all of type byte[], so passing two of them in swapped order
     * still compiles and silently stores each value in the other's field. The parameter order
     * follows the field declaration order.
     */
    public ServerT6Strings (byte[] _nm, byte[] _usec, byte[] _nsec,
                            byte[] _mi, byte[] _ft, byte[] _kft,
                            byte[] _m, byte[] _km, byte[] _db,
                            byte[] _dbm, byte[] _dbkm, byte[] _na,
                            byte[] _twoWayAvg, byte[] _deltaCompare,
                            byte[] _attenuated,
                            byte[] _abort, byte[] _templ, byte[] _fas,
                            byte[] _smooth, byte[] _unknownLoss,
                            byte[] _twoPointLoss, byte[] _longRange,
                            byte[] _hiRes, byte[] _singlemode,
                            byte[] _multimode, byte[] _smAbbr,
                            byte[] _mmAbbr, byte[] _fast,
                            byte[] _medium, byte[] _slow,
                            byte[] _timed, byte[] _autoMode,
                            byte[] _outOfRange, byte[] _outOfDist,
                            byte[] _traceFlagChars,
                            byte[] _junk,
                            byte[] _launch,
                            byte[] _reflective,
                            byte[] _nonReflective, byte[] _group,
                            byte[] _end, byte[] _questionable,
                            byte[] _eventTypeChars, byte[] _orlRelToA,
                            byte[] _orlRelToOrigin) {

       // Each assignment copies only the array reference, so the struct and the caller share the
       // same arrays, and a later change to a passed array's bytes shows through this object.
       this.nm               = _nm;
       this.usec             = _usec;
       this.nsec             = _nsec;
       this.mi               = _mi;
       this.ft               = _ft;
       this.kft              = _kft;
       this.m                = _m;
       this.km               = _km;
       this.db               = _db;
       this.dbm              = _dbm;
       this.dbkm             = _dbkm;
       this.na               = _na;
       this.twoWayAvg        = _twoWayAvg;
       this.deltaCompare     = _deltaCompare;
       this.attenuated       = _attenuated;
       this.abort            = _abort;
       this.templ            = _templ;
       this.fas              = _fas;
       this.smooth           = _smooth;
       this.unknownLoss      = _unknownLoss;
       this.twoPointLoss     = _twoPointLoss;
       this.longRange        = _longRange;
       this.hiRes            = _hiRes;
       this.singlemode       = _singlemode;
       this.multimode        = _multimode;
       this.smAbbr           = _smAbbr;
       this.mmAbbr           = _mmAbbr;
       this.fast             = _fast;
       this.medium           = _medium;
       this.slow             = _slow;
       this.timed            = _timed;
       this.autoMode         = _autoMode;
       this.outOfRange       = _outOfRange;
       this.outOfDist        = _outOfDist;
       this.traceFlagChars   = _traceFlagChars;
       this.junk             = _junk;
       this.launch           = _launch;
       this.reflective       = _reflective;
       this.nonReflective    = _nonReflective;
       this.group            = _group;
       this.end              = _end;
       this.questionable     = _questionable ;
       this.eventTypeChars   = _eventTypeChars;
       this.orlRelToA        = _orlRelToA;
       // Nothing is validated or given a default, so a null argument leaves that field null, just
       // as the no-arg constructor would.
       this.orlRelToOrigin   = _orlRelToOrigin;

    }
}
