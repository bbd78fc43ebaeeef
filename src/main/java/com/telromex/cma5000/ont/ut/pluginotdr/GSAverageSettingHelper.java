/*
 * Marshals an averaging setting through CORBA streams and Any values as a boolean followed by a
 * 32-bit long. It provides the struct TypeCode, built once when the class loads.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class GSAverageSettingHelper
{
  private static TypeCode _type = ORB.init().create_struct_tc(GSAverageSettingHelper.id(), "GSAverageSetting", new StructMember[] { new StructMember("timeTest", ORB.init().get_primitive_tc(TCKind.from_int(8)), null), new StructMember("count", ORB.init().get_primitive_tc(TCKind.from_int(3)), null)});

  public static void insert(Any any, GSAverageSetting s)
  {
    any.type(type());
    write(any.create_output_stream(), s);
  }

  public static GSAverageSetting extract(Any any)
  {
        return read(any.create_input_stream());
  }

  public static TypeCode type()
  {
    return _type;
  }

  public static String id()
  {
    return "IDL:com/telromex/cma5000/ont/ut/pluginotdr/GSAverageSetting:1.0";
  }

  /**
   * The flag is read before the count, matching write. Changing the order on one side only would
   * misalign the stream for both fields.
   */
  public static GSAverageSetting read(InputStream in)
  {
    GSAverageSetting result = new GSAverageSetting();
    result.timeTest = in.read_boolean();
    result.count = in.read_long();
    return result;
  }

  public static void write(OutputStream out, GSAverageSetting s)
  {
    out.write_boolean(s.timeTest);
    out.write_long(s.count);
  }
}
