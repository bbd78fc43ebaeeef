/*
 * Wraps a single VersionInfo so it can be passed as a CORBA in/out parameter, with the type code,
 * read and write all handed to VersionInfoHelper.
 */
package com.telromex.cma5000.ont.ut.framework;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class VersionInfoHolder
    implements Streamable
{
    /**
     * Left null by the no-argument constructor until _read fills it or a caller assigns it.
     */
    public VersionInfo value;

    public VersionInfoHolder()
    {
    }

    public VersionInfoHolder(VersionInfo initialValue)
    {
        value = initialValue;
    }

    public TypeCode _type()
    {
        return VersionInfoHelper.type();
    }

    public void _read(InputStream inputstream)
    {
        value = VersionInfoHelper.read(inputstream);
    }

    public void _write(OutputStream outputstream)
    {
        VersionInfoHelper.write(outputstream, value);
    }
}
