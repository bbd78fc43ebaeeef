package com.telromex.cma5000.ont.ut.framework;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Streamable holder that lets a systemMemory travel as an out or inout argument, with all
 * marshalling delegated to systemMemoryHelper.
 */
public final class systemMemoryHolder implements Streamable {
    public systemMemory value;

    public systemMemoryHolder() {
    }

    public systemMemoryHolder(systemMemory initial) {
        value = initial;
    }

    public TypeCode _type() {
        return systemMemoryHelper.type();
    }

    public void _read(InputStream _in) {
        // Each read builds a fresh systemMemory and overwrites value.
        value = systemMemoryHelper.read(_in);
    }

    public void _write(OutputStream _out) {
        systemMemoryHelper.write(_out, value);
    }
}
