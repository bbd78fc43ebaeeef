/*
 * Describes and marshals the systemProcessor struct for CORBA streams and Any values. Two
 * byte-sequence fields alternate with two unsigned 32-bit integers. The static TypeCode, read and
 * write all follow one member order, because the stream holds bare values. insert and extract
 * reuse write and read, and systemProcessorHolder delegates here too.
 */
package com.telromex.cma5000.ont.ut.framework;

import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;

public class systemProcessorHelper {

  /**
   * The member order here must match read and write. name and description are aliases of an
   * unbounded sequence, while generation and clockSpeed are plain primitive members. ORB.init()
   * without arguments gives the singleton ORB, which is enough for creating TypeCodes.
   */
  private static TypeCode _type = org.omg.CORBA.ORB.init().create_struct_tc(id(),
      "systemProcessor", new StructMember[] {
          new StructMember("name", org.omg.CORBA.ORB.init().create_alias_tc(
              com.telromex.cma5000.ont.ut.framework.UnboundedOctetSeqHelper.id(), "UnboundedOctetSeq",
              org.omg.CORBA.ORB.init().create_sequence_tc(0,
                  org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(10)))),
              null),
          new StructMember("generation",
              org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(5)), null),
          new StructMember("description", org.omg.CORBA.ORB.init().create_alias_tc(
              com.telromex.cma5000.ont.ut.framework.UnboundedOctetSeqHelper.id(), "UnboundedOctetSeq",
              org.omg.CORBA.ORB.init().create_sequence_tc(0,
                  org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(10)))),
              null),
          new StructMember("clockSpeed",
              org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.from_int(5)), null) });

  public systemProcessorHelper() {}

  /**
   * Sets the TypeCode on the Any before writing the four fields into the Any's output stream. A
   * null s throws NullPointerException.
   */
  public static void insert(org.omg.CORBA.Any any,
      systemProcessor s) {
    any.type(type());
    write(any.create_output_stream(), s);
  }

  /**
   * Does no TypeCode comparison, so an Any carrying another type is decoded as if it were this
   * struct.
   */
  public static systemProcessor extract(
      org.omg.CORBA.Any any) {
    return read(any.create_input_stream());
  }

  public static TypeCode type() {
    return _type;
  }

  public static String id() {
    return "IDL:com/telromex/cma5000/ont/ut/framework/systemProcessor:1.0";
  }

  public static systemProcessor read(
      org.omg.CORBA.portable.InputStream _in) {
    // Each ulong comes back as a Java int. For example, 3000000000 on the wire is stored as
    // -1294967296.
    systemProcessor _result = new systemProcessor();
    _result.name = com.telromex.cma5000.ont.ut.framework.UnboundedOctetSeqHelper.read(_in);
    _result.generation = _in.read_ulong();
    _result.description = com.telromex.cma5000.ont.ut.framework.UnboundedOctetSeqHelper.read(_in);
    _result.clockSpeed = _in.read_ulong();
    return _result;
  }

  public static void write(org.omg.CORBA.portable.OutputStream _out,
      systemProcessor s) {
    com.telromex.cma5000.ont.ut.framework.UnboundedOctetSeqHelper.write(_out, s.name);
    // write_ulong sends the int's 32 bits unchanged, so -1294967296 goes back out as 3000000000.
    _out.write_ulong(s.generation);
    com.telromex.cma5000.ont.ut.framework.UnboundedOctetSeqHelper.write(_out, s.description);
    _out.write_ulong(s.clockSpeed);
  }

}
