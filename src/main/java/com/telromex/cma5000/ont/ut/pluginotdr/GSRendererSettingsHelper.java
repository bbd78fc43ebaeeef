/*
 * Converts GSRendererSettings to and from CORBA streams and Any values and provides its struct
 * TypeCode. read and write walk the eight fields in one fixed order: X1, Y1, X2, Y2 for the
 * shorts, then the same for the doubles. This is also the member order in the TypeCode. insert and
 * extract only wrap these calls around an Any's output or input stream.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class GSRendererSettingsHelper
{
  /**
   * Created once, when the class first loads, from the singleton ORB. Every call to type() returns
   * this same instance.
   */
  private static TypeCode _type =
   ORB.init().create_struct_tc(id(), "GSRendererSettings",
    new StructMember[] {
     new StructMember(
       "iPhysX1",
       ORB.init().get_primitive_tc(TCKind.from_int(2)),
       null),
     new StructMember(
       "iPhysY1",
       ORB.init().get_primitive_tc(TCKind.from_int(2)),
       null),
     new StructMember(
       "iPhysX2",
       ORB.init().get_primitive_tc(TCKind.from_int(2)),
       null),
     new StructMember(
       "iPhysY2",
       ORB.init().get_primitive_tc(TCKind.from_int(2)),
       null),
     new StructMember(
       "dLogX1",
       ORB.init().get_primitive_tc(TCKind.from_int(7)),
       null),
     new StructMember(
       "dLogY1",
       ORB.init().get_primitive_tc(TCKind.from_int(7)),
       null),
     new StructMember(
       "dLogX2",
       ORB.init().get_primitive_tc(TCKind.from_int(7)),
       null),
     new StructMember(
       "dLogY2",
       ORB.init().get_primitive_tc(TCKind.from_int(7)),
       null),
    });
  public GSRendererSettingsHelper() {}

  public static void insert(Any a, GSRendererSettings that) {
    a.type(type());
    write(a.create_output_stream(), that);
  }

  public static GSRendererSettings extract(Any a) {
    // Decodes from the Any's stream without comparing the Any's TypeCode with this one.
    return read(a.create_input_stream());
  }

  public static TypeCode type() {
    return _type;
  }

  public static String id() {
    return "IDL:com/telromex/cma5000/ont/ut/pluginotdr/GSRendererSettings:1.0";
  }

  /**
   * Fields are filled in wire order. Swapping two reads of the same primitive kind would silently
   * exchange their values rather than fail.
   */
  public static GSRendererSettings read(InputStream istream) {
    GSRendererSettings value = new GSRendererSettings();
    value.iPhysX1 = istream.read_short();
    value.iPhysY1 = istream.read_short();
    value.iPhysX2 = istream.read_short();
    value.iPhysY2 = istream.read_short();
    value.dLogX1 = istream.read_double();
    value.dLogY1 = istream.read_double();
    value.dLogX2 = istream.read_double();
    value.dLogY2 = istream.read_double();
    return value;
  }

  public static void write(OutputStream ostream, GSRendererSettings value) {
    ostream.write_short(value.iPhysX1);
    ostream.write_short(value.iPhysY1);
    ostream.write_short(value.iPhysX2);
    ostream.write_short(value.iPhysY2);
    ostream.write_double(value.dLogX1);
    ostream.write_double(value.dLogY1);
    ostream.write_double(value.dLogX2);
    ostream.write_double(value.dLogY2);
  }

}
