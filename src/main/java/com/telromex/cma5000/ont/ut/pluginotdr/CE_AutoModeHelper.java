/*
 * Marshals CE_AutoMode as a 32-bit IDL long through plain streams or through an Any. The TypeCode
 * is created once at class initialization, and its member-name array must list AutoMode_None
 * before AutoMode_End to match ordinals 0 and 1.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class CE_AutoModeHelper
{
  private static TypeCode _type = ORB.init().create_enum_tc(id(), "CE_AutoMode", new String[] { "AutoMode_None", "AutoMode_End" });
  
  /**
   * Round-trips the value through a temporary stream so the Any holds both the TypeCode and the
   * encoded ordinal.
   */
  public static void insert(Any a, CE_AutoMode that) {
    OutputStream out2 = a.create_output_stream();
    a.type(type());
    write(out2, that);
    a.read_value(out2.create_input_stream(), type());
  }
  
  public static CE_AutoMode extract(Any a) {
    org.omg.CORBA.portable.InputStream in2 = a.create_input_stream();
    return read(in2);
  }
  
  public static TypeCode type() {
    return _type;
  }
  
  public static String id() {
    return "IDL:com/telromex/cma5000/ont/ut/pluginotdr/CE_AutoMode:1.0";
  }
  
  /**
   * An unknown ordinal on the wire surfaces as BAD_PARAM from from_int.
   */
  public static CE_AutoMode read(InputStream in) { int _l_Val = in.read_long();
    return CE_AutoMode.from_int(_l_Val);
  }
  
  public static void write(OutputStream out, CE_AutoMode that) { out.write_long(that.value());
  }
}
