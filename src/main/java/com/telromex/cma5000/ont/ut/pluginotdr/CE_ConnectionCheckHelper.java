/*
 * Reads and writes CE_ConnectionCheck as an IDL long and wraps it in Any values. The enum TypeCode
 * is shared by all callers and built once from the repository id and the two member names, listed
 * in ordinal order.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class CE_ConnectionCheckHelper
{
  private static TypeCode _type = ORB.init().create_enum_tc(id(), "CE_ConnectionCheck", new String[] { "ConnectionCheck_None", "ConnectionCheck_Normal" });
  
  /**
   * Encodes into a fresh output stream first, then has the Any read that encoding with the enum
   * TypeCode attached.
   */
  public static void insert(Any a, CE_ConnectionCheck that) {
    OutputStream out2 = a.create_output_stream();
    a.type(type());
    write(out2, that);
    a.read_value(out2.create_input_stream(), type());
  }
  
  /**
   * Decodes straight from the Any's input stream, relying on the Any already holding this enum.
   */
  public static CE_ConnectionCheck extract(Any a) {
    org.omg.CORBA.portable.InputStream in2 = a.create_input_stream();
    return read(in2);
  }
  
  public static TypeCode type() {
    return _type;
  }
  
  public static String id() {
    return "IDL:com/telromex/cma5000/ont/ut/pluginotdr/CE_ConnectionCheck:1.0";
  }
  
  /**
   * Reads one long; a value other than 0 or 1 makes from_int throw BAD_PARAM.
   */
  public static CE_ConnectionCheck read(InputStream in) { int _l_Val = in.read_long();
    return CE_ConnectionCheck.from_int(_l_Val);
  }
  
  public static void write(OutputStream out, CE_ConnectionCheck that) { out.write_long(that.value());
  }
}
