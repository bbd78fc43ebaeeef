package com.telromex.cma5000.ont.ut.framework;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Streamable holder that passes a systemPCMCIABusDev as an out or inout argument, delegating its
 * TypeCode and stream handling to systemPCMCIABusDevHelper.
 */
public final class systemPCMCIABusDevHolder implements Streamable {
    public systemPCMCIABusDev value;

    public systemPCMCIABusDevHolder() {
    }

    public systemPCMCIABusDevHolder(systemPCMCIABusDev initial) {
        value = initial;
    }

    public TypeCode _type() {
        return systemPCMCIABusDevHelper.type();
    }

    public void _read(InputStream _in) {
        // Each call replaces value with a newly read struct instead of updating the existing one.
        value = systemPCMCIABusDevHelper.read(_in);
    }

    public void _write(OutputStream _out) {
        systemPCMCIABusDevHelper.write(_out, value);
    }
}
