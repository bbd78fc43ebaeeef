package com.telromex.cma5000.ont.ut.framework;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Two byte-array fields, name and type, making up the struct that systemPCMCIABusDevHelper
 * marshals.
 */
public final class systemPCMCIABusDev implements IDLEntity {
    public byte[] name;
    public byte[] type;

    public systemPCMCIABusDev() {
    }

    public systemPCMCIABusDev(byte[] name, byte[] type) {
        this.name = name;
        this.type = type;
    }
}
