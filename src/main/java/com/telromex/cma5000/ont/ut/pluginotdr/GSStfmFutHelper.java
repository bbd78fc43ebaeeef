/*
 * Marshals a GSStfmFut as two doubles, startKM then endKM, which take 2 × 8 = 16 bytes. type()
 * builds a two-member struct TypeCode on first use and caches it, and insert and extract go
 * through write and read. Nothing here relates startKM to endKM, so the pair is sent exactly as
 * set.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

public class GSStfmFutHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static void insert (org.omg.CORBA.Any any, com.telromex.cma5000.ont.ut.pluginotdr.GSStfmFut s)
  {
    any.type (type ());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    write (out, s);
  }
  public static com.telromex.cma5000.ont.ut.pluginotdr.GSStfmFut extract (org.omg.CORBA.Any any)
  {
    return read (any.create_input_stream ());
  }
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember [2];
      org.omg.CORBA.TypeCode __typeCode = null;
      // Kind 7 (tk_double) is used for both members, matching read_double and write_double.
      __typeCode = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (7));
      _members[0] = new org.omg.CORBA.StructMember (
        "startKM",
        __typeCode,
        null);
      __typeCode = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (7));
      _members[1] = new org.omg.CORBA.StructMember (
        "endKM",
        __typeCode,
        null);
      _type = org.omg.CORBA.ORB.init ().create_struct_tc (com.telromex.cma5000.ont.ut.pluginotdr.GSStfmFutHelper.id (), "GSStfmFut", _members);
    }
    return _type;
  }
  public static String id ()
  {
    return "IDL:com/telromex/cma5000/ont/ut/pluginotdr/GSStfmFut:1.0";
  }
  public static com.telromex.cma5000.ont.ut.pluginotdr.GSStfmFut read (org.omg.CORBA.portable.InputStream istream)
  {
    com.telromex.cma5000.ont.ut.pluginotdr.GSStfmFut value = new com.telromex.cma5000.ont.ut.pluginotdr.GSStfmFut ();
    // Order matters even though both fields share a type, because swapping these lines would
    // exchange start and end without any error.
    value.startKM = istream.read_double ();
    value.endKM = istream.read_double ();
    return value;
  }
  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.telromex.cma5000.ont.ut.pluginotdr.GSStfmFut value)
  {
    ostream.write_double (value.startKM);
    ostream.write_double (value.endKM);
  }
}
