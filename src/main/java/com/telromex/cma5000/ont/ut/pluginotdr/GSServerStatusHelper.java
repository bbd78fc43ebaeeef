/*
 * Marshals a GSServerStatus as a boolean, a string and a 32-bit long, in that order. write, read
 * and the member list built in type() must keep the same order, because the stream carries no
 * field names and no id. insert and extract go through write and read. type() builds the TypeCode
 * once and caches it in _type.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

public class GSServerStatusHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static void insert (org.omg.CORBA.Any any, com.telromex.cma5000.ont.ut.pluginotdr.GSServerStatus s)
  {
    any.type (type ());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    write (out, s);
  }
  public static com.telromex.cma5000.ont.ut.pluginotdr.GSServerStatus extract (org.omg.CORBA.Any any)
  {
    return read (any.create_input_stream ());
  }
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember [3];
      org.omg.CORBA.TypeCode __typeCode = null;
      // Kind 8 is tk_boolean in the standard TCKind numbering, matching read_boolean for complete.
      __typeCode = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (8));
      _members[0] = new org.omg.CORBA.StructMember (
        "complete",
        __typeCode,
        null);
      __typeCode = org.omg.CORBA.ORB.init ().create_string_tc (0);
      _members[1] = new org.omg.CORBA.StructMember (
        "status",
        __typeCode,
        null);
      // Kind 3 is tk_long, the 32-bit integer that read_long returns as a Java int.
      __typeCode = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (3));
      _members[2] = new org.omg.CORBA.StructMember (
        "errCode",
        __typeCode,
        null);
      _type = org.omg.CORBA.ORB.init ().create_struct_tc (com.telromex.cma5000.ont.ut.pluginotdr.GSServerStatusHelper.id (), "GSServerStatus", _members);
    }
    return _type;
  }
  public static String id ()
  {
    return "IDL:com/telromex/cma5000/ont/ut/pluginotdr/GSServerStatus:1.0";
  }
  public static com.telromex.cma5000.ont.ut.pluginotdr.GSServerStatus read (org.omg.CORBA.portable.InputStream istream)
  {
    com.telromex.cma5000.ont.ut.pluginotdr.GSServerStatus value = new com.telromex.cma5000.ont.ut.pluginotdr.GSServerStatus ();
    // Unlike the exception helper, no repository id comes before the fields, so reading starts
    // directly with complete.
    value.complete = istream.read_boolean ();
    value.status = istream.read_string ();
    value.errCode = istream.read_long ();
    return value;
  }
  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.telromex.cma5000.ont.ut.pluginotdr.GSServerStatus value)
  {
    ostream.write_boolean (value.complete);
    ostream.write_string (value.status);
    ostream.write_long (value.errCode);
  }
}
