/*
 * Wraps an averaging setting in a mutable field for CORBA out and inout parameters. _read replaces
 * the field from the stream, and _write marshals the current field through GSAverageSettingHelper.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class GSAverageSettingHolder 
  implements Streamable
{
  public GSAverageSetting value;

  public GSAverageSettingHolder()
  {
  }

  public GSAverageSettingHolder(GSAverageSetting initial)
  {
    value = initial;
  }

  public TypeCode _type()
  {
    return GSAverageSettingHelper.type();
  }

  public void _read(InputStream _in)
  {
    value = GSAverageSettingHelper.read(_in);
  }

  public void _write(OutputStream _out)
  {
    GSAverageSettingHelper.write(_out, value);
  }
}
