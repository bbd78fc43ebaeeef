/*
 * Converts a GSServerException to and from CORBA portable streams and Anys, and describes its
 * layout as a TypeCode. write puts the repository id string and then the reason string on the
 * stream, and read expects that same pair, checks the id and fills a fresh exception. insert and
 * extract route through write and read, and the TypeCode is built once by type() and shared
 * through a static field.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

public class GSServerExceptionHelper
{
  /**
   * Stays null until the first type() call, which builds the TypeCode and stores it here for every
   * later caller.
   */
  private static org.omg.CORBA.TypeCode _type = null;
  public static void insert (org.omg.CORBA.Any any, com.telromex.cma5000.ont.ut.pluginotdr.GSServerException s)
  {
    any.type (type ());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    write (out, s);
  }
  public static com.telromex.cma5000.ont.ut.pluginotdr.GSServerException extract (org.omg.CORBA.Any any)
  {
    return read (any.create_input_stream ());
  }
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember [1];
      org.omg.CORBA.TypeCode __typeCode = null;
      // Bound 0 makes reason an unbounded string in the TypeCode.
      __typeCode = org.omg.CORBA.ORB.init ().create_string_tc (0);
      _members[0] = new org.omg.CORBA.StructMember (
        "reason",
        __typeCode,
        null);
      _type = org.omg.CORBA.ORB.init ().create_exception_tc (com.telromex.cma5000.ont.ut.pluginotdr.GSServerExceptionHelper.id (), "GSServerException", _members);
    }
    return _type;
  }
  public static String id ()
  {
    return "IDL:com/telromex/cma5000/ont/ut/pluginotdr/GSServerException:1.0";
  }
  public static com.telromex.cma5000.ont.ut.pluginotdr.GSServerException read (org.omg.CORBA.portable.InputStream istream)
  {
    com.telromex.cma5000.ont.ut.pluginotdr.GSServerException value = new com.telromex.cma5000.ont.ut.pluginotdr.GSServerException ();
    // The id is read first because write emits id() before reason. A different id means the bytes
    // describe another type, so MARSHAL is thrown before the reason is read.
    String _id = istream.read_string ();
    if (!_id.equals (id ()))
      throw new org.omg.CORBA.MARSHAL ("wrong id");
    value.reason = istream.read_string ();
    return value;
  }
  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.telromex.cma5000.ont.ut.pluginotdr.GSServerException value)
  {
    ostream.write_string (id ());
    ostream.write_string (value.reason);
  }
}
