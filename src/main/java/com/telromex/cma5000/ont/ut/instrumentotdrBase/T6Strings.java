package com.telromex.cma5000.ont.ut.instrumentotdrBase;

/**
 * Storage class to hold the strings to be used in the T6.
 */

public class T6Strings {

// unit strings

  public byte[] nm;
  /**
   * Every field is public and starts null; nothing in this class fills them, so each must be
   * assigned before it is read.
   */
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

  ////// general trace data

  /**
   * print string to show attenuation value
   */
  public byte[] attenuated;

  /**
   * string to indicate measurement was aborted
   */
  public byte[] abort;

  /**
   * String to identify template trace
   */
  public byte[] template;

  /**
   * String to identify FAS mode
   */
  public byte[] fas;

  /**
   * print string for smooth factor
   */
  public byte[] smooth;

// LOS & loss method types

  /**
   * String for unknown loss measurement
   */
  public byte[] unknownLoss;

  /**
   * Names for the loss measurement methods, alongside unknownLoss.
   */
  public byte[] twoPointLoss;
  public byte[] longRange;
  public byte[] hiRes;

// fiber modes

  /**
   * single mode fiber
   */
  public byte[] singlemode;
  /**
   * multimode pairs with singlemode; smAbbr and mmAbbr hold their short forms.
   */
  public byte[] multimode;
  public byte[] smAbbr;
  public byte[] mmAbbr;

  /**
   * fast pulse string name
   */
  public byte[] fast;

  /**
   * medium pulse string name
   */
  public byte[] medium;

  /**
   * slow pulse string name
   */
  public byte[] slow;

  /**
   * timed string for averages
   */
  public byte[] timed;

  /**
   * auto range measurement mode
   */
  public byte[] autoMode;

  /**
   * String to indicate measurement was out of range
   */
  public byte[] outOfRange;

  /**
   * String to indicate measurement was past the distance of the test.
   */
  public byte[] outOfDist;

// trace: flags

  /**
   * Bytes to represent the trace flags.
   */
  public byte[] traceFlagChars;

// trace: event type

  /**
   * Set of bytes to identify "junk" events
   */
  public byte[] junk;

  /**
   * One name per event type, alongside junk; eventTypeChars holds the single-character forms.
   */
  public byte[] launch;
  public byte[] reflective;
  public byte[] nonReflective;
  public byte[] group;
  public byte[] end;
  public byte[] questionable;

  /** Characters for the various event types */
  public byte[] eventTypeChars;

// general

  /**
   * Set of bytes to identify ORL TO A
   */
  public byte[] orlRelToA;

  /**
   * Set of bytes to identify ORL FROM ORIGIN
   */
  public byte[] orlRelToOrigin;

  /**
   * Set of bytes to represent miles distance units.
   */
  public byte[] distFmtMiles;

  /**
   * Set of bytes to represent feet distance units.
   */
  public byte[] distFmtFeet;

  /**
   * Set of bytes to represent kfeet distance units.
   */
  public byte[] distFmtKFeet;

  /**
   * Set of bytes to represent meters distance units.
   */
  public byte[] distFmtMeters;

  /**
   * Set of bytes to represent kmeters distance units.
   */
  public byte[] distFmtKMeters;

  /**
  * String to indicate that the distance is from origin
  */
  public byte[] displayFromOrigin;

  /**
  * String to indicate that the distance is from marker A
  */
  public byte[] displayFromA;

  /**
  * String to indicate that the distance is from marker B
  */
  public byte[] displayFromB;

  /**
  * String to indicate that the distance is reference to none of the other three
  */
  public byte[] displayFromAny;

// loss mode string

  /**
   * string text for Loss measurements.
   */
  public byte[] spliceLossMode;
  /**
   * Names for each loss mode, alongside spliceLossMode; orlLossMode sits with them, and the ORL
   * reference names are under orlRelToA and orlRelToOrigin.
   */
  public byte[] twoPointLossMode;
  public byte[] twoPointLSALossMode;
  public byte[] dBPerKMLossMode;
  public byte[] dBPerKMLSALossMode;
  public byte[] orlLossMode;

  /**
   * string text for AC 2-point loss measurements.
   */
  public byte[] twoPointACLossMode;

}
