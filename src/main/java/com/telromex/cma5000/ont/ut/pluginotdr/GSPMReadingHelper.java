/*
 * Converts GSPMReading to and from CORBA streams and Any values, and describes it with a struct
 * TypeCode. write and read carry the four fields in one fixed order: dB, dBr, watts, then
 * gainState. insert and extract only pass the Any's own stream to write and read.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class GSPMReadingHelper
{
  /**
   * Built once at class load from the singleton ORB. The member order and kinds must match read
   * and write exactly, or Any values built elsewhere will not decode into the right fields.
   */
  private static TypeCode _type =
   ORB.init().create_struct_tc(id(), "GSPMReading",
    new StructMember[] {
     new StructMember(
       "dB",
       ORB.init().get_primitive_tc(TCKind.from_int(7)),
       null),
     new StructMember(
       "dBr",
       ORB.init().get_primitive_tc(TCKind.from_int(7)),
       null),
     new StructMember(
       "watts",
       ORB.init().get_primitive_tc(TCKind.from_int(7)),
       null),
     new StructMember(
       "gainState",
       ORB.init().get_primitive_tc(TCKind.from_int(3)),
       null),
    });
  public GSPMReadingHelper() {}

  public static void insert(Any a, GSPMReading that) {
    // The Any is typed first so that a receiver can check the TypeCode before extracting.
    a.type(type());
    write(a.create_output_stream(), that);
  }

  /**
   * Reads from the Any's stream without comparing the Any's TypeCode with this helper's.
   */
  public static GSPMReading extract(Any a) {
    return read(a.create_input_stream());
  }

  public static TypeCode type() {
    return _type;
  }

  public static String id() {
    return "IDL:com/telromex/cma5000/ont/ut/pluginotdr/GSPMReading:1.0";
  }

  /**
   * Fills fields in the same order write emits them. Swapping two double reads would exchange
   * values without any error being raised.
   */
  public static GSPMReading read(InputStream istream) {
    GSPMReading value = new GSPMReading();
    value.dB = istream.read_double();
    value.dBr = istream.read_double();
    value.watts = istream.read_double();
    value.gainState = istream.read_long();
    return value;
  }

  public static void write(OutputStream ostream, GSPMReading value) {
    ostream.write_double(value.dB);
    ostream.write_double(value.dBr);
    ostream.write_double(value.watts);
    ostream.write_long(value.gainState);
  }

}
