package com.telromex.cma5000.ont.ut.framework;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Streamable holder for a systemMouse out or inout argument; it delegates its type, read and write
 * to systemMouseHelper.
 */
public final class systemMouseHolder implements Streamable {
    public systemMouse value;

    public systemMouseHolder() {
    }

    public systemMouseHolder(systemMouse initial) {
        value = initial;
    }

    public TypeCode _type() {
        return systemMouseHelper.type();
    }

    public void _read(InputStream _in) {
        // value is replaced by a newly read struct on every call.
        value = systemMouseHelper.read(_in);
    }

    public void _write(OutputStream _out) {
        systemMouseHelper.write(_out, value);
    }
}
