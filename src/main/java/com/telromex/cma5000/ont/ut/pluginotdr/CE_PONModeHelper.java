/*
 * Marshals CE_PONMode as a 32-bit long holding its ordinal, either directly on a stream or inside
 * an Any. The static TypeCode lists the three mode names, and their positions must match ordinals
 * 0..2.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class CE_PONModeHelper
{
  private static TypeCode _type = ORB.init().create_enum_tc(id(), "CE_PONMode", new String[] { "PON_Mode_None", "PON_Mode_On", "PON_Mode_Calibrate" });
  
  /**
   * Encodes into an intermediate stream, then loads the Any from that stream along with the
   * TypeCode.
   */
  public static void insert(Any a, CE_PONMode that) {
    OutputStream out2 = a.create_output_stream();
    a.type(type());
    write(out2, that);
    a.read_value(out2.create_input_stream(), type());
  }
  
  public static CE_PONMode extract(Any a) {
    org.omg.CORBA.portable.InputStream in2 = a.create_input_stream();
    return read(in2);
  }
  
  public static TypeCode type() {
    return _type;
  }
  
  public static String id() {
    return "IDL:com/telromex/cma5000/ont/ut/pluginotdr/CE_PONMode:1.0";
  }
  
  /**
   * A stream value outside 0..2 fails in from_int with BAD_PARAM.
   */
  public static CE_PONMode read(InputStream in) { int _l_Val = in.read_long();
    return CE_PONMode.from_int(_l_Val);
  }
  
  public static void write(OutputStream out, CE_PONMode that) { out.write_long(that.value());
  }
}
