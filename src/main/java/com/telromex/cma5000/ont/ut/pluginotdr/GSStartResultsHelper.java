/*
 * Moves a GSStartResults between Java and CORBA streams and Anys, field by field in the order
 * success, message, mode. write and read must mirror each other and the member array built in
 * type(). Unlike the exception helper, no id is written or checked. type() creates the TypeCode on
 * first use and caches it.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

public class GSStartResultsHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static void insert (org.omg.CORBA.Any any, com.telromex.cma5000.ont.ut.pluginotdr.GSStartResults s)
  {
    any.type (type ());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    write (out, s);
  }
  public static com.telromex.cma5000.ont.ut.pluginotdr.GSStartResults extract (org.omg.CORBA.Any any)
  {
    return read (any.create_input_stream ());
  }
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember [3];
      org.omg.CORBA.TypeCode __typeCode = null;
      // Kind 8 (tk_boolean) is used for success, and kind 3 (tk_long) further down for mode.
      __typeCode = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (8));
      _members[0] = new org.omg.CORBA.StructMember (
        "success",
        __typeCode,
        null);
      // Bound 0 gives message an unbounded string type.
      __typeCode = org.omg.CORBA.ORB.init ().create_string_tc (0);
      _members[1] = new org.omg.CORBA.StructMember (
        "message",
        __typeCode,
        null);
      __typeCode = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (3));
      _members[2] = new org.omg.CORBA.StructMember (
        "mode",
        __typeCode,
        null);
      _type = org.omg.CORBA.ORB.init ().create_struct_tc (com.telromex.cma5000.ont.ut.pluginotdr.GSStartResultsHelper.id (), "GSStartResults", _members);
    }
    return _type;
  }
  public static String id ()
  {
    return "IDL:com/telromex/cma5000/ont/ut/pluginotdr/GSStartResults:1.0";
  }
  public static com.telromex.cma5000.ont.ut.pluginotdr.GSStartResults read (org.omg.CORBA.portable.InputStream istream)
  {
    com.telromex.cma5000.ont.ut.pluginotdr.GSStartResults value = new com.telromex.cma5000.ont.ut.pluginotdr.GSStartResults ();
    // These three reads match write's three writes in the same order.
    value.success = istream.read_boolean ();
    value.message = istream.read_string ();
    value.mode = istream.read_long ();
    return value;
  }
  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.telromex.cma5000.ont.ut.pluginotdr.GSStartResults value)
  {
    ostream.write_boolean (value.success);
    ostream.write_string (value.message);
    ostream.write_long (value.mode);
  }
}
