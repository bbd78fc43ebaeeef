/*
 * Encodes CE_ModuleType as an IDL long for CORBA streams and Any values. One TypeCode, built at
 * class load with the member names in ordinal order 0..2, is reused for every insert and by the
 * holder class.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class CE_ModuleTypeHelper
{
  private static TypeCode _type = ORB.init().create_enum_tc(id(), "CE_ModuleType", new String[] { "MULTI_MODE_MODULE", "SINGLE_MODE_MODULE", "QUAD_MODULE" });
  
  /**
   * Uses a throwaway output stream so the Any's internal value is read in with the correct
   * TypeCode.
   */
  public static void insert(Any a, CE_ModuleType that) {
    OutputStream out2 = a.create_output_stream();
    a.type(type());
    write(out2, that);
    a.read_value(out2.create_input_stream(), type());
  }
  
  /**
   * Assumes the Any already contains a CE_ModuleType; the TypeCode is not compared.
   */
  public static CE_ModuleType extract(Any a) {
    org.omg.CORBA.portable.InputStream in2 = a.create_input_stream();
    return read(in2);
  }
  
  public static TypeCode type() {
    return _type;
  }
  
  public static String id() {
    return "IDL:com/telromex/cma5000/ont/ut/pluginotdr/CE_ModuleType:1.0";
  }
  
  /**
   * An ordinal greater than 2 or below 0 makes from_int throw BAD_PARAM.
   */
  public static CE_ModuleType read(InputStream in) { int _l_Val = in.read_long();
    return CE_ModuleType.from_int(_l_Val);
  }
  
  public static void write(OutputStream out, CE_ModuleType that) { out.write_long(that.value());
  }
}
