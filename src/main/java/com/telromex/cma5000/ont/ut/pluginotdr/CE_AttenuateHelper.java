/*
 * Converts CE_Attenuate to and from CORBA streams and Any values as a single IDL long holding the
 * ordinal. The enum TypeCode is built once at class load from the repository id and the member
 * names. The names must stay in ordinal order 0..3, because a TypeCode enum member's position is
 * its wire value.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class CE_AttenuateHelper
{
  private static TypeCode _type = ORB.init().create_enum_tc(id(), "CE_Attenuate", new String[] { "Attenuate_None", "Attenuate_At", "Attenuate_From", "Attenuate_Trace" });
  
  /**
   * Writes the value into a scratch output stream, then loads that stream back into the Any tagged
   * with this TypeCode.
   */
  public static void insert(Any a, CE_Attenuate that) {
    OutputStream out2 = a.create_output_stream();
    a.type(type());
    write(out2, that);
    a.read_value(out2.create_input_stream(), type());
  }
  
  /**
   * Reads the ordinal from the Any's stream without checking the Any's type first.
   */
  public static CE_Attenuate extract(Any a) {
    org.omg.CORBA.portable.InputStream in2 = a.create_input_stream();
    return read(in2);
  }
  
  public static TypeCode type() {
    return _type;
  }
  
  public static String id() {
    return "IDL:com/telromex/cma5000/ont/ut/pluginotdr/CE_Attenuate:1.0";
  }
  
  /**
   * A wire value outside 0..3 reaches from_int and throws BAD_PARAM.
   */
  public static CE_Attenuate read(InputStream in) { int _l_Val = in.read_long();
    return CE_Attenuate.from_int(_l_Val);
  }
  
  public static void write(OutputStream out, CE_Attenuate that) { out.write_long(that.value());
  }
}
