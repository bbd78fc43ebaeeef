/*
 * Holder that lets a GSRendererSettings be passed as an out or inout argument. _read overwrites
 * value from the stream through GSRendererSettingsHelper, and _write marshals the value currently
 * held.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class GSRendererSettingsHolder
    implements org.omg.CORBA.portable.Streamable
{
  public GSRendererSettings value;

  public GSRendererSettingsHolder()
  {
  }

  public GSRendererSettingsHolder(GSRendererSettings initial)
  {
    value = initial;
  }

  public TypeCode _type()
  {
    return GSRendererSettingsHelper.type();
  }

  public void _read(InputStream istream)
  {
      value = GSRendererSettingsHelper.read(istream);
  }

  public void _write(OutputStream ostream)
  {
      GSRendererSettingsHelper.write(ostream, value);
  }
}
