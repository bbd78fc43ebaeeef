/*
 * Converts systemBIOS values to and from CORBA streams and Any containers, and describes their
 * wire layout as a TypeCode. A value travels as two unbounded octet sequences, version then date,
 * and read, write and the TypeCode all keep that order. insert goes through write and extract
 * through read, and systemBIOSHolder and systemInfoHelper call read and write directly. type
 * builds its TypeCode once and keeps it in a static field for later calls.
 */
package com.telromex.cma5000.ont.ut.framework;

public class systemBIOSHelper
{
  /**
   * Cached TypeCode; it stays null until the first type() call fills it.
   */
  private static org.omg.CORBA.TypeCode _type = null;
  public static void insert (org.omg.CORBA.Any any, com.telromex.cma5000.ont.ut.framework.systemBIOS s)
  {
    any.type (type ());
    write (any.create_output_stream (), s);
  }

  public static com.telromex.cma5000.ont.ut.framework.systemBIOS extract (org.omg.CORBA.Any any)
  {
    return read (any.create_input_stream ());
  }

  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type != null)
      return _type;

    org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init ();

     // begin _type initialization
    org.omg.CORBA.StructMember _members0[] = null;
    _members0 = new org.omg.CORBA.StructMember [2];
    org.omg.CORBA.TypeCode _tcOf_members0 = null;

    // struct member version
    _tcOf_members0 = orb.get_primitive_tc (org.omg.CORBA.TCKind.tk_octet);
    // Bound 0 makes the octet sequence unbounded; the alias then names it UnboundedOctetSeq under
    // UnboundedOctetSeqHelper's repository id.
    _tcOf_members0 = orb.create_sequence_tc (0, _tcOf_members0);
    _tcOf_members0 = orb.create_alias_tc (com.telromex.cma5000.ont.ut.framework.UnboundedOctetSeqHelper.id (), "UnboundedOctetSeq", _tcOf_members0);
    _members0[0] = new org.omg.CORBA.StructMember (
      "version",
      _tcOf_members0,
      null);
    // struct member date
    _tcOf_members0 = orb.get_primitive_tc (org.omg.CORBA.TCKind.tk_octet);
    _tcOf_members0 = orb.create_sequence_tc (0, _tcOf_members0);
    _tcOf_members0 = orb.create_alias_tc (com.telromex.cma5000.ont.ut.framework.UnboundedOctetSeqHelper.id (), "UnboundedOctetSeq", _tcOf_members0);
    _members0[1] = new org.omg.CORBA.StructMember (
      "date",
      _tcOf_members0,
      null);
    _type = orb.create_struct_tc (com.telromex.cma5000.ont.ut.framework.systemBIOSHelper.id (), "systemBIOS", _members0);
    // end _type initialization

    return _type;
  }

  public static String id ()
  {
    return "IDL:com/telromex/cma5000/ont/ut/framework/systemBIOS:1.0";
  }

  public static com.telromex.cma5000.ont.ut.framework.systemBIOS read (org.omg.CORBA.portable.InputStream istream)
  {
    com.telromex.cma5000.ont.ut.framework.systemBIOS value = new com.telromex.cma5000.ont.ut.framework.systemBIOS ();
    // Fields come off the stream in the same order write puts them on, because the struct encoding
    // carries no field names; swapping these two lines would misread the data.
    value.version = com.telromex.cma5000.ont.ut.framework.UnboundedOctetSeqHelper.read (istream);
    value.date = com.telromex.cma5000.ont.ut.framework.UnboundedOctetSeqHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.telromex.cma5000.ont.ut.framework.systemBIOS value)
  {
    // A null value throws NullPointerException here, before anything is written.
    com.telromex.cma5000.ont.ut.framework.UnboundedOctetSeqHelper.write (ostream, value.version);
    com.telromex.cma5000.ont.ut.framework.UnboundedOctetSeqHelper.write (ostream, value.date);
  }

}
