/*
 * Marshals a GSStartConnCheck as long, double, double, double, long, whose values take 2 × 4 + 3 ×
 * 8 = 32 bytes. read, write and the member list in type() must agree on this order, since nothing
 * on the stream names the fields. type() builds its TypeCode on first use and caches it in _type
 * for insert and the holder.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

public class GSStartConnCheckHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static void insert (org.omg.CORBA.Any any, com.telromex.cma5000.ont.ut.pluginotdr.GSStartConnCheck s)
  {
    any.type (type ());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    write (out, s);
  }
  public static com.telromex.cma5000.ont.ut.pluginotdr.GSStartConnCheck extract (org.omg.CORBA.Any any)
  {
    return read (any.create_input_stream ());
  }
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember [5];
      org.omg.CORBA.TypeCode __typeCode = null;
      // Kind 3 (tk_long) is used for dynamicRange, and the same kind is used again for
      // autoAdvanceSeconds.
      __typeCode = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (3));
      _members[0] = new org.omg.CORBA.StructMember (
        "dynamicRange",
        __typeCode,
        null);
      // Kind 7 is tk_double. Each double member repeats the lookup and gets the same primitive
      // kind.
      __typeCode = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (7));
      _members[1] = new org.omg.CORBA.StructMember (
        "xExtent",
        __typeCode,
        null);
      __typeCode = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (7));
      _members[2] = new org.omg.CORBA.StructMember (
        "threshold",
        __typeCode,
        null);
      __typeCode = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (7));
      _members[3] = new org.omg.CORBA.StructMember (
        "division",
        __typeCode,
        null);
      __typeCode = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.from_int (3));
      _members[4] = new org.omg.CORBA.StructMember (
        "autoAdvanceSeconds",
        __typeCode,
        null);
      _type = org.omg.CORBA.ORB.init ().create_struct_tc (com.telromex.cma5000.ont.ut.pluginotdr.GSStartConnCheckHelper.id (), "GSStartConnCheck", _members);
    }
    return _type;
  }
  public static String id ()
  {
    return "IDL:com/telromex/cma5000/ont/ut/pluginotdr/GSStartConnCheck:1.0";
  }
  public static com.telromex.cma5000.ont.ut.pluginotdr.GSStartConnCheck read (org.omg.CORBA.portable.InputStream istream)
  {
    com.telromex.cma5000.ont.ut.pluginotdr.GSStartConnCheck value = new com.telromex.cma5000.ont.ut.pluginotdr.GSStartConnCheck ();
    // Reads must follow write's order exactly. Swapping two doubles would still decode without
    // error but put values in the wrong fields, while moving a long among the doubles shifts every
    // later value.
    value.dynamicRange = istream.read_long ();
    value.xExtent = istream.read_double ();
    value.threshold = istream.read_double ();
    value.division = istream.read_double ();
    value.autoAdvanceSeconds = istream.read_long ();
    return value;
  }
  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.telromex.cma5000.ont.ut.pluginotdr.GSStartConnCheck value)
  {
    ostream.write_long (value.dynamicRange);
    ostream.write_double (value.xExtent);
    ostream.write_double (value.threshold);
    ostream.write_double (value.division);
    ostream.write_long (value.autoAdvanceSeconds);
  }
}
