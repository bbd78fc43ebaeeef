/*
 * Marshals a GSStfmWavelength as one 32-bit long followed by five doubles, whose values take 4 + 5
 * × 8 = 44 bytes. Besides its use through insert, extract and the holder, its type() supplies the
 * element TypeCode that GSStfmDataHelper wraps into the wlen sequence. Changing the members here
 * therefore changes that struct's TypeCode too. read, write and the member array must stay in the
 * same order.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

public class GSStfmWavelengthHelper
{
  /**
   * Filled by the first type() call, whether that call comes from this class, its holder or
   * GSStfmDataHelper.
   */
  private static org.omg.CORBA.TypeCode _type = null;
  public static void insert (org.omg.CORBA.Any any, com.telromex.cma5000.ont.ut.pluginotdr.GSStfmWavelength s)
  {
    any.type (type ());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    write (out, s);
  }
  public static com.telromex.cma5000.ont.ut.pluginotdr.GSStfmWavelength extract (org.omg.CORBA.Any any)
  {
    return read (any.create_input_stream ());
  }
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember [6];
      org.omg.CORBA.TypeCode __typeCode = null;
      // Kind 3 (tk_long) is used for wavelength, and the five members after it use kind 7
      // (tk_double).
      __typeCode = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (3));
      _members[0] = new org.omg.CORBA.StructMember (
        "wavelength",
        __typeCode,
        null);
      __typeCode = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (7));
      _members[1] = new org.omg.CORBA.StructMember (
        "lengthKM",
        __typeCode,
        null);
      __typeCode = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (7));
      _members[2] = new org.omg.CORBA.StructMember (
        "attenuation",
        __typeCode,
        null);
      __typeCode = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (7));
      _members[3] = new org.omg.CORBA.StructMember (
        "ior",
        __typeCode,
        null);
      __typeCode = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (7));
      _members[4] = new org.omg.CORBA.StructMember (
        "bsc",
        __typeCode,
        null);
      __typeCode = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (7));
      _members[5] = new org.omg.CORBA.StructMember (
        "connectorReflDB",
        __typeCode,
        null);
      _type = org.omg.CORBA.ORB.init ().create_struct_tc (com.telromex.cma5000.ont.ut.pluginotdr.GSStfmWavelengthHelper.id (), "GSStfmWavelength", _members);
    }
    return _type;
  }
  public static String id ()
  {
    return "IDL:com/telromex/cma5000/ont/ut/pluginotdr/GSStfmWavelength:1.0";
  }
  public static com.telromex.cma5000.ont.ut.pluginotdr.GSStfmWavelength read (org.omg.CORBA.portable.InputStream istream)
  {
    com.telromex.cma5000.ont.ut.pluginotdr.GSStfmWavelength value = new com.telromex.cma5000.ont.ut.pluginotdr.GSStfmWavelength ();
    // wavelength comes first as a long. If it were moved after a double in only one of read and
    // write, every later value would be read from the wrong offset.
    value.wavelength = istream.read_long ();
    value.lengthKM = istream.read_double ();
    value.attenuation = istream.read_double ();
    value.ior = istream.read_double ();
    value.bsc = istream.read_double ();
    value.connectorReflDB = istream.read_double ();
    return value;
  }
  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.telromex.cma5000.ont.ut.pluginotdr.GSStfmWavelength value)
  {
    // Writes in exactly the order that read consumes the values.
    ostream.write_long (value.wavelength);
    ostream.write_double (value.lengthKM);
    ostream.write_double (value.attenuation);
    ostream.write_double (value.ior);
    ostream.write_double (value.bsc);
    ostream.write_double (value.connectorReflDB);
  }
}
