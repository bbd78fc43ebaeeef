/*
 * Marshals GSPluginInfo over CORBA streams and Any values and publishes its struct TypeCode. The
 * four strings go first, then the wavelengths sequence through UnboundedLongSeqHelper, and last
 * the module type through CE_ModuleTypeHelper. read and write must keep that order, and insert and
 * extract only route an Any's stream through them.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class GSPluginInfoHelper
{
  /**
   * The strings and the sequence use bound 0, meaning unbounded. The sequence is aliased under
   * UnboundedLongSeq's id. The enum labels are listed here in order, so any change to
   * CE_ModuleType's members must be mirrored in this array as well.
   */
  private static TypeCode _type =
   ORB.init().create_struct_tc(id(), "GSPluginInfo",
    new StructMember[] {
     new StructMember(
       "model",
       ORB.init().create_string_tc(0),
       null),
     new StructMember(
       "sn",
       ORB.init().create_string_tc(0),
       null),
     new StructMember(
       "calibrationDate",
       ORB.init().create_string_tc(0),
       null),
     new StructMember(
       "partNoAndRev",
       ORB.init().create_string_tc(0),
       null),
     new StructMember(
       "wavelengths",
       ORB.init().create_alias_tc(
         com.telromex.cma5000.ont.ut.pluginotdr.UnboundedLongSeqHelper.id(),
         "UnboundedLongSeq",
         ORB.init().create_sequence_tc(
           0, 
           ORB.init().get_primitive_tc(TCKind.from_int(3)))),
         null),
     new StructMember(
       "moduleType",
       ORB.init().create_enum_tc(
         com.telromex.cma5000.ont.ut.pluginotdr.CE_ModuleTypeHelper.id(),
         "CE_ModuleType",
         new String[] { "MULTI_MODE_MODULE", "SINGLE_MODE_MODULE", "QUAD_MODULE" }), 
       null),
    });
  public GSPluginInfoHelper() {}

  public static void insert(Any a, GSPluginInfo that) {
    // Setting the type first tags the Any, so a receiver can check it before calling extract.
    a.type(type());
    write(a.create_output_stream(), that);
  }

  public static GSPluginInfo extract(Any a) {
    return read(a.create_input_stream());
  }

  public static TypeCode type() {
    return _type;
  }

  public static String id() {
    return "IDL:com/telromex/cma5000/ont/ut/pluginotdr/GSPluginInfo:1.0";
  }

  /**
   * Reads the fields in exactly the order write produces them.
   */
  public static GSPluginInfo read(InputStream istream) {
    GSPluginInfo value = new GSPluginInfo();
    value.model = istream.read_string();
    value.sn = istream.read_string();
    value.calibrationDate = istream.read_string();
    value.partNoAndRev = istream.read_string();
    // Nested types are delegated to their own helpers, so their wire layout is defined in one
    // place.
    value.wavelengths = com.telromex.cma5000.ont.ut.pluginotdr.UnboundedLongSeqHelper.read(istream);
    value.moduleType = com.telromex.cma5000.ont.ut.pluginotdr.CE_ModuleTypeHelper.read(istream);
    return value;
  }

  public static void write(OutputStream ostream, GSPluginInfo value) {
    ostream.write_string(value.model);
    ostream.write_string(value.sn);
    ostream.write_string(value.calibrationDate);
    ostream.write_string(value.partNoAndRev);
    com.telromex.cma5000.ont.ut.pluginotdr.UnboundedLongSeqHelper.write(ostream, value.wavelengths);
    com.telromex.cma5000.ont.ut.pluginotdr.CE_ModuleTypeHelper.write(ostream, value.moduleType);
  }

}
