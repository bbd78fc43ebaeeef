/*
 * CORBA holder carrying one PowerOptions value; its type code, read and write all delegate to
 * PowerOptionsHelper.
 */
package com.telromex.cma5000.ont.ut.framework;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

final public class PowerOptionsHolder implements Streamable
{
    /**
     * Null after the no-argument constructor; _write passes it to PowerOptionsHelper.write, which
     * reads both of its fields.
     */
    public PowerOptions value;

    public PowerOptionsHolder()
    {
    }
    
    public PowerOptionsHolder(PowerOptions initial)
    {
    value = initial;
    }

    public TypeCode _type()
    {
    return PowerOptionsHelper.type();
    }

    public void _read(InputStream in)
    {
    value = PowerOptionsHelper.read(in);
    }

    public void _write(OutputStream out)
    {
    PowerOptionsHelper.write(out, value);
    }
}
