/*
 * Wraps an auto-mode completion result in a mutable field for CORBA out and inout parameters.
 * _read replaces the field with a freshly read struct, and _write sends the current field through
 * GSAutoModeCompleteHelper.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class GSAutoModeCompleteHolder 
  implements Streamable
{
  public GSAutoModeComplete value;

  public GSAutoModeCompleteHolder()
  {
  }

  public GSAutoModeCompleteHolder(GSAutoModeComplete initial)
  {
    value = initial;
  }

  public TypeCode _type()
  {
    return GSAutoModeCompleteHelper.type();
  }

  public void _read(InputStream _in)
  {
    value = GSAutoModeCompleteHelper.read(_in);
  }

  public void _write(OutputStream _out)
  {
    GSAutoModeCompleteHelper.write(_out, value);
  }
}
