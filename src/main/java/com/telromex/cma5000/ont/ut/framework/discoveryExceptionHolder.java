/*
 * Holds a discoveryException for CORBA out and inout parameters; reading, writing and the TypeCode
 * all go through discoveryExceptionHelper, so the holder uses the same wire layout.
 */
package com.telromex.cma5000.ont.ut.framework;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class discoveryExceptionHolder
    implements Streamable
{
    public discoveryException value;

    public discoveryExceptionHolder()
    {
    }

    public discoveryExceptionHolder(discoveryException initial)
    {
        value = initial;
    }

    public TypeCode _type()
    {
        return discoveryExceptionHelper.type();
    }

    public void _read(InputStream _in)
    {
        value = discoveryExceptionHelper.read(_in);
    }

    public void _write(OutputStream _out)
    {
        discoveryExceptionHelper.write(_out, value);
    }
}
