/*
 * Marshals the two-flag advance result through CORBA streams and Any values, and builds its struct
 * TypeCode once, when the class loads. insert sets the Any's type before writing, and extract
 * reads back from the Any's stream.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class GSAdvanceToTestHelper
{
  /**
   * Member names and order here must match the order read and write use: success first, then
   * timedTest.
   */
  private static TypeCode _type = ORB.init().create_struct_tc(GSAdvanceToTestHelper.id(), "GSAdvanceToTest", new StructMember[] { new StructMember("success", ORB.init().get_primitive_tc(TCKind.from_int(8)), null), new StructMember("timedTest", ORB.init().get_primitive_tc(TCKind.from_int(8)), null)});

  public static void insert(Any any, GSAdvanceToTest s)
  {
    any.type(type());
    write(any.create_output_stream(), s);
  }

  public static com.telromex.cma5000.ont.ut.pluginotdr.GSAdvanceToTest extract(org.omg.CORBA.Any any)
  {
        return read(any.create_input_stream());
  }

  public static TypeCode type()
  {
    return _type;
  }

  public static String id()
  {
    return "IDL:com/telromex/cma5000/ont/ut/pluginotdr/GSAdvanceToTest:1.0";
  }

  /**
   * Fields are read in the order write sends them. Both are booleans, so swapping the two calls
   * would exchange the flags without any error.
   */
  public static com.telromex.cma5000.ont.ut.pluginotdr.GSAdvanceToTest read(InputStream in)
  {
    GSAdvanceToTest result = new GSAdvanceToTest();
    result.success = in.read_boolean();
    result.timedTest = in.read_boolean();
    return result;
  }

  public static void write(OutputStream out, GSAdvanceToTest s)
  {
    out.write_boolean(s.success);
    out.write_boolean(s.timedTest);
  }
}
