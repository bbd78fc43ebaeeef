/*
 * Marshals GSRtAttenComplete and supplies its struct TypeCode. The mode enum is written through
 * CE_AttenuateHelper, followed by flags as an int. insert and extract reuse read and write on an
 * Any's streams.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class GSRtAttenCompleteHelper
{
  /**
   * The enum TypeCode lists CE_Attenuate's four labels in order here, so adding or reordering
   * labels requires editing this array too.
   */
  private static TypeCode _type =
   ORB.init().create_struct_tc(id(), "GSRtAttenComplete",
    new StructMember[] {
     new StructMember(
       "mode",
       ORB.init().create_enum_tc(
         com.telromex.cma5000.ont.ut.pluginotdr.CE_AttenuateHelper.id(),
         "CE_Attenuate",
         new String[] { "Attenuate_None", "Attenuate_At", "Attenuate_From", "Attenuate_Trace" }), 
       null),
     new StructMember(
       "flags",
       ORB.init().get_primitive_tc(TCKind.from_int(3)),
       null),
    });
  public GSRtAttenCompleteHelper() {}

  public static void insert(Any a, GSRtAttenComplete that) {
    a.type(type());
    write(a.create_output_stream(), that);
  }

  public static GSRtAttenComplete extract(Any a) {
    return read(a.create_input_stream());
  }

  public static TypeCode type() {
    return _type;
  }

  public static String id() {
    return "IDL:com/telromex/cma5000/ont/ut/pluginotdr/GSRtAttenComplete:1.0";
  }

  public static GSRtAttenComplete read(InputStream istream) {
    GSRtAttenComplete value = new GSRtAttenComplete();
    // Mode is read first because write emits it first. The enum's wire form is whatever
    // CE_AttenuateHelper defines.
    value.mode = com.telromex.cma5000.ont.ut.pluginotdr.CE_AttenuateHelper.read(istream);
    value.flags = istream.read_long();
    return value;
  }

  public static void write(OutputStream ostream, GSRtAttenComplete value) {
    com.telromex.cma5000.ont.ut.pluginotdr.CE_AttenuateHelper.write(ostream, value.mode);
    ostream.write_long(value.flags);
  }

}
