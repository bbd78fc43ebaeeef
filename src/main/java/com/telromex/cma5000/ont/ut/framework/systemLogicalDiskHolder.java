/*
 * Streamable holder for passing a systemLogicalDisk as an out or inout parameter. _read replaces
 * value, _write emits it, and _type reports the helper's TypeCode, all through
 * systemLogicalDiskHelper.
 */
package com.telromex.cma5000.ont.ut.framework;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
*
* A system Logical Disk entry
*/
public final class systemLogicalDiskHolder implements Streamable {
    public systemLogicalDisk value;

    public systemLogicalDiskHolder() {
    }

    public systemLogicalDiskHolder(systemLogicalDisk initial) {
        value = initial;
    }

    public TypeCode _type() {
        return systemLogicalDiskHelper.type();
    }

    public void _read(InputStream _in) {
        value = systemLogicalDiskHelper.read(_in);
    }

    public void _write(OutputStream _out) {
        // A null value reaches the helper unchanged, which then fails when it reads the first
        // field.
        systemLogicalDiskHelper.write(_out, value);
    }
}
