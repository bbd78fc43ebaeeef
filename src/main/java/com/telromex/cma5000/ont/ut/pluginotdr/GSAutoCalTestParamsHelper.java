/*
 * Marshals auto-calibration parameters through CORBA streams and Any values as three doubles
 * followed by one string. It also provides the matching struct TypeCode, built once at class load.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class GSAutoCalTestParamsHelper
{
  /**
   * The string member uses a bound of zero, which CORBA treats as unbounded, so the type puts no
   * length limit on gainState.
   */
  private static TypeCode _type = ORB.init().create_struct_tc(GSAutoCalTestParamsHelper.id(), "GSAutoCalTestParams", new StructMember[] { new StructMember("dKm", ORB.init().get_primitive_tc(TCKind.from_int(7)), null), new StructMember("dMinLoss", ORB.init().get_primitive_tc(TCKind.from_int(7)), null), new StructMember("dMaxLoss", ORB.init().get_primitive_tc(TCKind.from_int(7)), null), new StructMember("gainState", ORB.init().create_string_tc(0), null)});

  public static void insert(Any any, GSAutoCalTestParams s)
  {
    any.type(type());
    write(any.create_output_stream(), s);
  }

  public static GSAutoCalTestParams extract(Any any)
  {
        return read(any.create_input_stream());
  }

  public static TypeCode type()
  {
    return _type;
  }

  public static String id()
  {
    return "IDL:com/telromex/cma5000/ont/ut/pluginotdr/GSAutoCalTestParams:1.0";
  }

  /**
   * Read order mirrors write: dKm, dMinLoss, dMaxLoss, then gainState. The three doubles share one
   * type, so an order change on one side would swap values silently.
   */
  public static GSAutoCalTestParams read(InputStream in)
  {
    GSAutoCalTestParams result = new GSAutoCalTestParams();
    result.dKm = in.read_double();
    result.dMinLoss = in.read_double();
    result.dMaxLoss = in.read_double();
    result.gainState = in.read_string();
    return result;
  }

  public static void write(OutputStream out, GSAutoCalTestParams s)
  {
    out.write_double(s.dKm);
    out.write_double(s.dMinLoss);
    out.write_double(s.dMaxLoss);
    out.write_string(s.gainState);
  }
}
