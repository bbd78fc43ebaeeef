/*
 * Marshals the systemUSBBusDev struct, two byte sequences, to and from CORBA streams and Any
 * values. The static TypeCode and the read/write pair depend on one shared field order, since only
 * values are on the wire. insert and extract wrap write and read, and systemUSBBusDevHolder calls
 * the same methods.
 */
package com.telromex.cma5000.ont.ut.framework;

import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;

public class systemUSBBusDevHelper {

  /**
   * Built at class load from the singleton ORB, with each member an alias of an unbounded (bound
   * 0) sequence. Changing the member order here without changing read and write breaks decoding.
   */
  private static TypeCode _type = org.omg.CORBA.ORB.init().create_struct_tc(id(),
      "systemUSBBusDev", new StructMember[] {
          new StructMember("name", org.omg.CORBA.ORB.init().create_alias_tc(
              com.telromex.cma5000.ont.ut.framework.UnboundedOctetSeqHelper.id(), "UnboundedOctetSeq",
              org.omg.CORBA.ORB.init().create_sequence_tc(0,
                  org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(10)))),
              null),
          new StructMember("type", org.omg.CORBA.ORB.init().create_alias_tc(
              com.telromex.cma5000.ont.ut.framework.UnboundedOctetSeqHelper.id(), "UnboundedOctetSeq",
              org.omg.CORBA.ORB.init().create_sequence_tc(0,
                  org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(10)))),
              null) });

  public systemUSBBusDevHelper() {}

  /**
   * Sets the TypeCode before streaming the fields into the Any's output stream. A null s throws
   * NullPointerException.
   */
  public static void insert(org.omg.CORBA.Any any,
      systemUSBBusDev s) {
    any.type(type());
    write(any.create_output_stream(), s);
  }

  /**
   * Skips any TypeCode check and decodes directly from the Any's input stream.
   */
  public static systemUSBBusDev extract(
      org.omg.CORBA.Any any) {
    return read(any.create_input_stream());
  }

  public static TypeCode type() {
    return _type;
  }

  public static String id() {
    return "IDL:com/telromex/cma5000/ont/ut/framework/systemUSBBusDev:1.0";
  }

  public static systemUSBBusDev read(
      org.omg.CORBA.portable.InputStream _in) {
    // The fields are filled in wire order, name then type.
    systemUSBBusDev _result = new systemUSBBusDev();
    _result.name = com.telromex.cma5000.ont.ut.framework.UnboundedOctetSeqHelper.read(_in);
    _result.type = com.telromex.cma5000.ont.ut.framework.UnboundedOctetSeqHelper.read(_in);
    return _result;
  }

  public static void write(org.omg.CORBA.portable.OutputStream _out,
      systemUSBBusDev s) {
    com.telromex.cma5000.ont.ut.framework.UnboundedOctetSeqHelper.write(_out, s.name);
    com.telromex.cma5000.ont.ut.framework.UnboundedOctetSeqHelper.write(_out, s.type);
  }

}
