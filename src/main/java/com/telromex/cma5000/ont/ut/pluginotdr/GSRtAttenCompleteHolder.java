/*
 * Holder that lets a GSRtAttenComplete be used as an out or inout parameter. _read replaces value
 * with one decoded by GSRtAttenCompleteHelper, and _write sends the current value through the same
 * helper.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class GSRtAttenCompleteHolder
    implements org.omg.CORBA.portable.Streamable
{
  public GSRtAttenComplete value;

  public GSRtAttenCompleteHolder()
  {
  }

  public GSRtAttenCompleteHolder(GSRtAttenComplete initial)
  {
    value = initial;
  }

  public TypeCode _type()
  {
    return GSRtAttenCompleteHelper.type();
  }

  public void _read(InputStream istream)
  {
      value = GSRtAttenCompleteHelper.read(istream);
  }

  public void _write(OutputStream ostream)
  {
      GSRtAttenCompleteHelper.write(ostream, value);
  }
}
