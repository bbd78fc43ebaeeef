/*
 * Moves GSRtAttenUpdate in and out of CORBA streams and Any values and describes it with a struct
 * TypeCode of six int members. All six fields share one wire kind, so read and write depend only
 * on their order. That order is apd, laserPower, initialLaserPower, maxDV, satLevel, flags,
 * matching the TypeCode's member list.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class GSRtAttenUpdateHelper
{
  /**
   * Built once at class load. Changing the member order here without changing read and write would
   * make Any consumers label values wrongly.
   */
  private static TypeCode _type =
   ORB.init().create_struct_tc(id(), "GSRtAttenUpdate",
    new StructMember[] {
     new StructMember(
       "apd",
       ORB.init().get_primitive_tc(TCKind.from_int(3)),
       null),
     new StructMember(
       "laserPower",
       ORB.init().get_primitive_tc(TCKind.from_int(3)),
       null),
     new StructMember(
       "initialLaserPower",
       ORB.init().get_primitive_tc(TCKind.from_int(3)),
       null),
     new StructMember(
       "maxDV",
       ORB.init().get_primitive_tc(TCKind.from_int(3)),
       null),
     new StructMember(
       "satLevel",
       ORB.init().get_primitive_tc(TCKind.from_int(3)),
       null),
     new StructMember(
       "flags",
       ORB.init().get_primitive_tc(TCKind.from_int(3)),
       null),
    });
  public GSRtAttenUpdateHelper() {}

  public static void insert(Any a, GSRtAttenUpdate that) {
    // The Any is typed before its stream is written, so it carries this struct's TypeCode.
    a.type(type());
    write(a.create_output_stream(), that);
  }

  public static GSRtAttenUpdate extract(Any a) {
    return read(a.create_input_stream());
  }

  public static TypeCode type() {
    return _type;
  }

  public static String id() {
    return "IDL:com/telromex/cma5000/ont/ut/pluginotdr/GSRtAttenUpdate:1.0";
  }

  /**
   * Each int is taken from the stream in sequence. Reordering these lines would raise no error; it
   * would just move values into the wrong fields.
   */
  public static GSRtAttenUpdate read(InputStream istream) {
    GSRtAttenUpdate value = new GSRtAttenUpdate();
    value.apd = istream.read_long();
    value.laserPower = istream.read_long();
    value.initialLaserPower = istream.read_long();
    value.maxDV = istream.read_long();
    value.satLevel = istream.read_long();
    value.flags = istream.read_long();
    return value;
  }

  public static void write(OutputStream ostream, GSRtAttenUpdate value) {
    ostream.write_long(value.apd);
    ostream.write_long(value.laserPower);
    ostream.write_long(value.initialLaserPower);
    ostream.write_long(value.maxDV);
    ostream.write_long(value.satLevel);
    ostream.write_long(value.flags);
  }

}
