/*
 * Streamable holder around one bayAdapterData, the form CORBA uses for out and inout parameters;
 * every method defers to bayAdapterDataHelper.
 */
package com.telromex.cma5000.ont.ut.framework;

public final class bayAdapterDataHolder implements org.omg.CORBA.portable.Streamable
{
           public bayAdapterData value;

           public bayAdapterDataHolder () {}

    public bayAdapterDataHolder (bayAdapterData initial)
        {
        value = initial;
    }

    public org.omg.CORBA.TypeCode _type ()
        {
        return bayAdapterDataHelper.type ();
    }

    public void _read (org.omg.CORBA.portable.InputStream _in)
        {
        value = bayAdapterDataHelper.read (_in);
    }

    public void _write (org.omg.CORBA.portable.OutputStream _out)
        {
        bayAdapterDataHelper.write (_out, value);
    }
}
