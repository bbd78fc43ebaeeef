/*
 * CORBA marshalling support for CE_PLATFORM. The enum TypeCode is built once, when the class
 * loads, with member names in code order 0 to 5. The write method sends the code as an IDL long.
 * The read method maps it back through from_int, so an unknown code raises BAD_PARAM.
 */
package com.telromex.cma5000.ont.ut.framework;

import org.omg.CORBA.Any;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class CE_PLATFORMHelper
{
  private static TypeCode _type = org.omg.CORBA.ORB.init().create_enum_tc(id(), "CE_PLATFORM", new String[] { "PLATFORM_UNKNOWN", "PLATFORM_CMA4500", "PLATFORM_CMA5000", "PLATFORM_CMA5000A", "PLATFORM_MW90010A", "PLATFORM_CABLE_MONITOR"});
  /**
   * The Any's type has to be set before the value is written into its output stream.
   */
  public static void insert(Any a, CE_PLATFORM that)
  {
    a.type(type());
    write(a.create_output_stream(), that);
  }
  public static CE_PLATFORM extract(Any a) {
    return read(a.create_input_stream());
  }
  public static TypeCode type() { return _type; }
  public static String id() { return "IDL:com/telromex/cma5000/ont/ut/framework/CE_PLATFORM:1.0"; }
  public static CE_PLATFORM read(InputStream istream) {
    return CE_PLATFORM.from_int(istream.read_long());
  }
  public static void write(OutputStream ostream, CE_PLATFORM value) {
    ostream.write_long(value.value());
  }
}
