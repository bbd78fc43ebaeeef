/*
 * Wraps an advance result in a mutable field for CORBA out and inout parameters. _read replaces
 * the field with a new struct from the stream, and _write sends whatever the field holds through
 * GSAdvanceToTestHelper.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class GSAdvanceToTestHolder 
  implements Streamable
{
  public GSAdvanceToTest value;

  public GSAdvanceToTestHolder()
  {
  }

  public GSAdvanceToTestHolder(GSAdvanceToTest initial)
  {
    value = initial;
  }

  public TypeCode _type()
  {
    return GSAdvanceToTestHelper.type();
  }

  public void _read(InputStream _in)
  {
    value = GSAdvanceToTestHelper.read(_in);
  }

  public void _write(OutputStream _out)
  {
    GSAdvanceToTestHelper.write(_out, value);
  }
}
