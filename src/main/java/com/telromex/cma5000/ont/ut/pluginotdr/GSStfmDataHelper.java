/*
 * Marshals a GSStfmData as seven strings followed by the wlen array, and passes the array to
 * UnboundedGSStfmWavelengthSeqHelper for both reading and writing. type() builds three nested
 * TypeCodes for wlen: the element struct from GSStfmWavelengthHelper, an unbounded sequence of it,
 * and a named alias of that sequence. It then puts all eight members into a struct TypeCode cached
 * in _type. Calling GSStfmWavelengthHelper.type() during this build also fills that class's own
 * cache. read and write must keep the strings in the same order, since each string is matched back
 * only by position.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

public class GSStfmDataHelper
{
  /**
   * Shared by insert and GSStfmDataHolder._type, and null until the first type() call.
   */
  private static org.omg.CORBA.TypeCode _type = null;
  public static void insert (org.omg.CORBA.Any any, com.telromex.cma5000.ont.ut.pluginotdr.GSStfmData s)
  {
    any.type (type ());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    write (out, s);
  }
  public static com.telromex.cma5000.ont.ut.pluginotdr.GSStfmData extract (org.omg.CORBA.Any any)
  {
    return read (any.create_input_stream ());
  }
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember [8];
      org.omg.CORBA.TypeCode __typeCode = null;
      // All seven string members use bound 0, so none has a length limit in the TypeCode.
      __typeCode = org.omg.CORBA.ORB.init ().create_string_tc (0);
      _members[0] = new org.omg.CORBA.StructMember (
        "fiberType",
        __typeCode,
        null);
      __typeCode = org.omg.CORBA.ORB.init ().create_string_tc (0);
      _members[1] = new org.omg.CORBA.StructMember (
        "connectorType",
        __typeCode,
        null);
      __typeCode = org.omg.CORBA.ORB.init ().create_string_tc (0);
      _members[2] = new org.omg.CORBA.StructMember (
        "serialNumber",
        __typeCode,
        null);
      __typeCode = org.omg.CORBA.ORB.init ().create_string_tc (0);
      _members[3] = new org.omg.CORBA.StructMember (
        "model",
        __typeCode,
        null);
      __typeCode = org.omg.CORBA.ORB.init ().create_string_tc (0);
      _members[4] = new org.omg.CORBA.StructMember (
        "partNumber",
        __typeCode,
        null);
      __typeCode = org.omg.CORBA.ORB.init ().create_string_tc (0);
      _members[5] = new org.omg.CORBA.StructMember (
        "calibrationDate",
        __typeCode,
        null);
      __typeCode = org.omg.CORBA.ORB.init ().create_string_tc (0);
      _members[6] = new org.omg.CORBA.StructMember (
        "id",
        __typeCode,
        null);
      // wlen: alias of an unbounded sequence of GSStfmWavelength structs
      __typeCode = com.telromex.cma5000.ont.ut.pluginotdr.GSStfmWavelengthHelper.type ();
      // The first argument 0 is the sequence bound, meaning unbounded. The element type is the
      // wavelength struct code from the line above.
      __typeCode = org.omg.CORBA.ORB.init ().create_sequence_tc (0, __typeCode);
      // The alias is named UnboundedGSStfmWavelengthSeq and takes its repository id from
      // UnboundedGSStfmWavelengthSeqHelper.id(). The wlen member then refers to this alias, not to
      // the bare sequence.
      __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (com.telromex.cma5000.ont.ut.pluginotdr.UnboundedGSStfmWavelengthSeqHelper.id (), "UnboundedGSStfmWavelengthSeq", __typeCode);
      _members[7] = new org.omg.CORBA.StructMember (
        "wlen",
        __typeCode,
        null);
      _type = org.omg.CORBA.ORB.init ().create_struct_tc (com.telromex.cma5000.ont.ut.pluginotdr.GSStfmDataHelper.id (), "GSStfmData", _members);
    }
    return _type;
  }
  public static String id ()
  {
    return "IDL:com/telromex/cma5000/ont/ut/pluginotdr/GSStfmData:1.0";
  }
  public static com.telromex.cma5000.ont.ut.pluginotdr.GSStfmData read (org.omg.CORBA.portable.InputStream istream)
  {
    com.telromex.cma5000.ont.ut.pluginotdr.GSStfmData value = new com.telromex.cma5000.ont.ut.pluginotdr.GSStfmData ();
    value.fiberType = istream.read_string ();
    value.connectorType = istream.read_string ();
    value.serialNumber = istream.read_string ();
    value.model = istream.read_string ();
    value.partNumber = istream.read_string ();
    value.calibrationDate = istream.read_string ();
    value.id = istream.read_string ();
    // The array is read last, after all seven strings, mirroring write. If the number of strings
    // read here and written below ever differed, the sequence reader would start at the wrong
    // position.
    value.wlen = com.telromex.cma5000.ont.ut.pluginotdr.UnboundedGSStfmWavelengthSeqHelper.read (istream);
    return value;
  }
  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.telromex.cma5000.ont.ut.pluginotdr.GSStfmData value)
  {
    ostream.write_string (value.fiberType);
    ostream.write_string (value.connectorType);
    ostream.write_string (value.serialNumber);
    ostream.write_string (value.model);
    ostream.write_string (value.partNumber);
    ostream.write_string (value.calibrationDate);
    ostream.write_string (value.id);
    com.telromex.cma5000.ont.ut.pluginotdr.UnboundedGSStfmWavelengthSeqHelper.write (ostream, value.wlen);
  }
}
