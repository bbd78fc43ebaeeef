/*
 * Wraps auto-calibration parameters in a mutable field for CORBA out and inout parameters. _read
 * replaces the field with a struct read from the stream, and _write marshals the current field
 * through GSAutoCalTestParamsHelper.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class GSAutoCalTestParamsHolder 
  implements Streamable
{
  public GSAutoCalTestParams value;

  public GSAutoCalTestParamsHolder()
  {
  }

  public GSAutoCalTestParamsHolder(GSAutoCalTestParams initial)
  {
    value = initial;
  }

  public TypeCode _type()
  {
    return GSAutoCalTestParamsHelper.type();
  }

  public void _read(InputStream _in)
  {
    value = GSAutoCalTestParamsHelper.read(_in);
  }

  public void _write(OutputStream _out)
  {
    GSAutoCalTestParamsHelper.write(_out, value);
  }
}
