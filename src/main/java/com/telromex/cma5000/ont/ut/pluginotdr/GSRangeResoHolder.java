/*
 * Holder that lets a GSRangeReso serve as an out or inout parameter. The ORB uses _read and
 * _write, which delegate to GSRangeResoHelper and either replace or send value.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class GSRangeResoHolder
    implements org.omg.CORBA.portable.Streamable
{
  public GSRangeReso value;

  public GSRangeResoHolder()
  {
  }

  public GSRangeResoHolder(GSRangeReso initial)
  {
    value = initial;
  }

  public TypeCode _type()
  {
    return GSRangeResoHelper.type();
  }

  public void _read(InputStream istream)
  {
      value = GSRangeResoHelper.read(istream);
  }

  public void _write(OutputStream ostream)
  {
      GSRangeResoHelper.write(ostream, value);
  }
}
