/*
 * Describes and marshals the systemVideoController struct, a name and a modeDescription byte
 * sequence, for CORBA streams and Any values. The TypeCode built at class load and the read/write
 * methods share one field order, which is the only thing that tells the fields apart on the wire.
 * insert and extract wrap write and read, and systemVideoControllerHolder relies on the same
 * methods.
 */
package com.telromex.cma5000.ont.ut.framework;

import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;

public class systemVideoControllerHelper {

  /**
   * Uses the argument-less ORB.init() singleton. Both members alias an unbounded sequence (bound
   * 0) identified by UnboundedOctetSeqHelper.id().
   */
  private static TypeCode _type = org.omg.CORBA.ORB.init().create_struct_tc(id(),
      "systemVideoController", new StructMember[] {
          new StructMember("name", org.omg.CORBA.ORB.init().create_alias_tc(
              com.telromex.cma5000.ont.ut.framework.UnboundedOctetSeqHelper.id(), "UnboundedOctetSeq",
              org.omg.CORBA.ORB.init().create_sequence_tc(0,
                  org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(10)))),
              null),
          new StructMember("modeDescription", org.omg.CORBA.ORB.init().create_alias_tc(
              com.telromex.cma5000.ont.ut.framework.UnboundedOctetSeqHelper.id(), "UnboundedOctetSeq",
              org.omg.CORBA.ORB.init().create_sequence_tc(0,
                  org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(10)))),
              null) });

  public systemVideoControllerHelper() {}

  /**
   * Assigns the TypeCode first, then writes both fields into the Any's output stream. A null s
   * throws NullPointerException.
   */
  public static void insert(org.omg.CORBA.Any any,
      systemVideoController s) {
    any.type(type());
    write(any.create_output_stream(), s);
  }

  /**
   * Reads straight from the Any without comparing its TypeCode, so the Any must already hold this
   * struct.
   */
  public static systemVideoController extract(
      org.omg.CORBA.Any any) {
    return read(any.create_input_stream());
  }

  public static TypeCode type() {
    return _type;
  }

  public static String id() {
    return "IDL:com/telromex/cma5000/ont/ut/framework/systemVideoController:1.0";
  }

  public static systemVideoController read(
      org.omg.CORBA.portable.InputStream _in) {
    // name is read before modeDescription. Swapping the order in read or write alone would
    // exchange the two fields.
    systemVideoController _result = new systemVideoController();
    _result.name = com.telromex.cma5000.ont.ut.framework.UnboundedOctetSeqHelper.read(_in);
    _result.modeDescription = com.telromex.cma5000.ont.ut.framework.UnboundedOctetSeqHelper.read(_in);
    return _result;
  }

  public static void write(org.omg.CORBA.portable.OutputStream _out,
      systemVideoController s) {
    com.telromex.cma5000.ont.ut.framework.UnboundedOctetSeqHelper.write(_out, s.name);
    com.telromex.cma5000.ont.ut.framework.UnboundedOctetSeqHelper.write(_out, s.modeDescription);
  }

}
