/*
 * Holder that lets a GSPluginInfo be passed as an out or inout argument. _read replaces value with
 * a freshly decoded struct from GSPluginInfoHelper, and _write sends whatever value currently
 * holds.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class GSPluginInfoHolder
    implements org.omg.CORBA.portable.Streamable
{
  public GSPluginInfo value;

  public GSPluginInfoHolder()
  {
  }

  public GSPluginInfoHolder(GSPluginInfo initial)
  {
    value = initial;
  }

  public TypeCode _type()
  {
    return GSPluginInfoHelper.type();
  }

  public void _read(InputStream istream)
  {
      value = GSPluginInfoHelper.read(istream);
  }

  public void _write(OutputStream ostream)
  {
      GSPluginInfoHelper.write(ostream, value);
  }
}
