package com.telromex.cma5000.ont.ut.framework;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Streamable holder used to pass a systemOS as an out or inout argument, with marshalling
 * delegated to systemOSHelper.
 */
public final class systemOSHolder implements Streamable {
    public systemOS value;

    public systemOSHolder() {
    }

    public systemOSHolder(systemOS initial) {
        value = initial;
    }

    public TypeCode _type() {
        return systemOSHelper.type();
    }

    public void _read(InputStream _in) {
        // Reading overwrites value with a newly built systemOS.
        value = systemOSHelper.read(_in);
    }

    public void _write(OutputStream _out) {
        systemOSHelper.write(_out, value);
    }
}
