/*
 * Streamable wrapper used to pass a systemKeyboard as an out or inout argument, delegating type,
 * read and write to systemKeyboardHelper.
 */
package com.telromex.cma5000.ont.ut.framework;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class systemKeyboardHolder implements Streamable {
    public systemKeyboard value;

    public systemKeyboardHolder() {
    }

    public systemKeyboardHolder(systemKeyboard initial) {
        value = initial;
    }

    public TypeCode _type() {
        return systemKeyboardHelper.type();
    }

    public void _read(InputStream _in) {
        // Reading replaces value with a newly built struct instead of filling the old one.
        value = systemKeyboardHelper.read(_in);
    }

    public void _write(OutputStream _out) {
        systemKeyboardHelper.write(_out, value);
    }
}
