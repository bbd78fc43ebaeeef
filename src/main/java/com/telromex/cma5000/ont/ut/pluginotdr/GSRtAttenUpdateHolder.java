/*
 * Holder that lets a GSRtAttenUpdate be passed as an out or inout argument. The ORB calls _read to
 * replace value through GSRtAttenUpdateHelper and _write to send it.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class GSRtAttenUpdateHolder
    implements org.omg.CORBA.portable.Streamable
{
  public GSRtAttenUpdate value;

  public GSRtAttenUpdateHolder()
  {
  }

  public GSRtAttenUpdateHolder(GSRtAttenUpdate initial)
  {
    value = initial;
  }

  public TypeCode _type()
  {
    return GSRtAttenUpdateHelper.type();
  }

  public void _read(InputStream istream)
  {
      value = GSRtAttenUpdateHelper.read(istream);
  }

  public void _write(OutputStream ostream)
  {
      GSRtAttenUpdateHelper.write(ostream, value);
  }
}
