/*
 * Holds a discovery reference for CORBA out and inout parameters and types, reads and writes it
 * through discoveryHelper, so a null reference read from a stream stays null.
 */
package com.telromex.cma5000.ont.ut.framework;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public class discoveryHolder
    implements Streamable
{
    public discovery value;

    public discoveryHolder()
    {
    }

    public discoveryHolder(discovery initial)
    {
        value = initial;
    }

    public TypeCode _type()
    {
        return discoveryHelper.type();
    }

    public void _read(InputStream in)
    {
        value = discoveryHelper.read(in);
    }

    public void _write(OutputStream _out)
    {
        discoveryHelper.write(_out, value);
    }
}
