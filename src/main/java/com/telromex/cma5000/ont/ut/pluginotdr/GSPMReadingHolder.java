/*
 * Mutable wrapper that lets a GSPMReading travel as an out or inout parameter. The ORB calls _read
 * and _write, which delegate to GSPMReadingHelper and either replace or send the current value.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class GSPMReadingHolder
    implements org.omg.CORBA.portable.Streamable
{
  public GSPMReading value;

  public GSPMReadingHolder()
  {
  }

  public GSPMReadingHolder(GSPMReading initial)
  {
    value = initial;
  }

  public TypeCode _type()
  {
    return GSPMReadingHelper.type();
  }

  public void _read(InputStream istream)
  {
      value = GSPMReadingHelper.read(istream);
  }

  public void _write(OutputStream ostream)
  {
      GSPMReadingHelper.write(ostream, value);
  }
}
