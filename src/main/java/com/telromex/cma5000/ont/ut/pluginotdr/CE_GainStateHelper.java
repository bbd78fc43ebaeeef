/*
 * CORBA marshalling support for CE_GainState, where each value travels as one IDL long equal to
 * its ordinal. The TypeCode is created once when the class loads. Its five member names must stay
 * in the order LO, M1, M2, M3, HI so that positions match the ordinals.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class CE_GainStateHelper
{
  private static TypeCode _type = ORB.init().create_enum_tc(id(), "CE_GainState", new String[] { "GainState_LO", "GainState_M1", "GainState_M2", "GainState_M3", "GainState_HI" });
  
  /**
   * Writes the ordinal into a scratch stream, then makes the Any read it back under the enum
   * TypeCode.
   */
  public static void insert(Any a, CE_GainState that) {
    OutputStream out2 = a.create_output_stream();
    a.type(type());
    write(out2, that);
    a.read_value(out2.create_input_stream(), type());
  }
  
  public static CE_GainState extract(Any a) {
    org.omg.CORBA.portable.InputStream in2 = a.create_input_stream();
    return read(in2);
  }
  
  public static TypeCode type() {
    return _type;
  }
  
  public static String id() {
    return "IDL:com/telromex/cma5000/ont/ut/pluginotdr/CE_GainState:1.0";
  }
  
  /**
   * Values outside 0..4 from the stream throw BAD_PARAM through from_int.
   */
  public static CE_GainState read(InputStream in) { int _l_Val = in.read_long();
    return CE_GainState.from_int(_l_Val);
  }
  
  public static void write(OutputStream out, CE_GainState that) { out.write_long(that.value());
  }
}
