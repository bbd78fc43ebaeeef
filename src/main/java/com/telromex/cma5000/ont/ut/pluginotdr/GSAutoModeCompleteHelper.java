/*
 * Marshals the auto-mode completion result through CORBA streams and Any values as three unsigned
 * shorts followed by two 32-bit longs. It supplies the struct TypeCode, built once when the class
 * loads. read builds a new struct, and write sends the fields of the one given, in the same order.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class GSAutoModeCompleteHelper
{
  /**
   * The five members must keep the order that read and write use, and each member's kind must
   * agree with the stream call used for that field.
   */
  private static TypeCode _type = ORB.init().create_struct_tc(GSAutoModeCompleteHelper.id(), "GSAutoModeComplete", new StructMember[] { new StructMember("rangeResoIndex", ORB.init().get_primitive_tc(TCKind.from_int(4)), null), new StructMember("pulsewidthIndex", ORB.init().get_primitive_tc(TCKind.from_int(4)), null), new StructMember("averageMode", ORB.init().get_primitive_tc(TCKind.from_int(4)), null), new StructMember("seconds", ORB.init().get_primitive_tc(TCKind.from_int(3)), null), new StructMember("averages", ORB.init().get_primitive_tc(TCKind.from_int(3)), null)});

  public static void insert(Any any, GSAutoModeComplete s)
  {
    any.type(type());
    write(any.create_output_stream(), s);
  }

  public static GSAutoModeComplete extract(Any any)
  {
        return read(any.create_input_stream());
  }

  public static TypeCode type()
  {
    return _type;
  }

  public static String id()
  {
    return "IDL:com/telromex/cma5000/ont/ut/pluginotdr/GSAutoModeComplete:1.0";
  }

  public static GSAutoModeComplete read(InputStream in)
  {
    GSAutoModeComplete result = new GSAutoModeComplete();
    // Unsigned shorts land in signed Java shorts, so a value above 32767 reads back negative. For
    // example, 40000 arrives as -25536, and masking with 0xFFFF recovers 40000.
    result.rangeResoIndex = in.read_ushort();
    result.pulsewidthIndex = in.read_ushort();
    result.averageMode = in.read_ushort();
    result.seconds = in.read_long();
    result.averages = in.read_long();
    return result;
  }

  public static void write(OutputStream out, GSAutoModeComplete s)
  {
    out.write_ushort(s.rangeResoIndex);
    out.write_ushort(s.pulsewidthIndex);
    out.write_ushort(s.averageMode);
    out.write_long(s.seconds);
    out.write_long(s.averages);
  }
}
