/*
 * Marshals GSRangeReso over CORBA streams and Any values and exposes the matching struct TypeCode.
 * range and reso are written as floats, followed by resoTableIndex as an unsigned short. insert
 * and extract reuse read and write on the Any's streams.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class GSRangeResoHelper
{
  private static TypeCode _type =
   ORB.init().create_struct_tc(id(), "GSRangeReso",
    new StructMember[] {
     new StructMember(
       "range",
       ORB.init().get_primitive_tc(TCKind.from_int(6)),
       null),
     new StructMember(
       "reso",
       ORB.init().get_primitive_tc(TCKind.from_int(6)),
       null),
     new StructMember(
       "resoTableIndex",
       ORB.init().get_primitive_tc(TCKind.from_int(4)),
       null),
    });
  public GSRangeResoHelper() {}

  public static void insert(Any a, GSRangeReso that) {
    a.type(type());
    write(a.create_output_stream(), that);
  }

  public static GSRangeReso extract(Any a) {
    return read(a.create_input_stream());
  }

  public static TypeCode type() {
    return _type;
  }

  public static String id() {
    return "IDL:com/telromex/cma5000/ont/ut/pluginotdr/GSRangeReso:1.0";
  }

  public static GSRangeReso read(InputStream istream) {
    GSRangeReso value = new GSRangeReso();
    value.range = istream.read_float();
    value.reso = istream.read_float();
    // The index travels as an unsigned short but lands in a Java short, so wire values above 32767
    // read back as negative numbers. For example, 40000 becomes -25536.
    value.resoTableIndex = istream.read_ushort();
    return value;
  }

  public static void write(OutputStream ostream, GSRangeReso value) {
    ostream.write_float(value.range);
    ostream.write_float(value.reso);
    // A negative Java value is sent as its unsigned bit pattern, which is the reverse of the
    // mapping in read.
    ostream.write_ushort(value.resoTableIndex);
  }

}
